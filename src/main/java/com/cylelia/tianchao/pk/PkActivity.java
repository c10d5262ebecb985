/*
 * Shows the PK mode menu and sends each button to the answer screen, sharing, comments, help,
 * settings or shop. Game progress is kept in the TianChao application object, not in this
 * activity. onSaveInstanceState copies those lists and counters into the bundle. onCreate copies
 * them back only when the application's first question bank is null, which it treats as a sign
 * that the process was rebuilt and everything must be reloaded. onResume and onPause start and
 * pause the shared background music, and every button first passes through
 * CommonUtils.isFastDoubleClick.
 */
package com.cylelia.tianchao.pk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.cylelia.tianchao.R;
import com.cylelia.tianchao.activity.HelpActivity;
import com.cylelia.tianchao.activity.SettingActivity;
import com.cylelia.tianchao.activity.ShopActivity;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.DialogView;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

public class PkActivity extends Activity {

	private Button startButton;
	
	private Button backButton;
	
	private Button shareButton;
	
	private Button chengjiuButton;
	
	private Button helpButton;
	
	private Button setButton;
	
	private Button shopButton;
	
	/**
	 * Application object that owns all shared game state; it is cast in onCreate and read by
	 * onSaveInstanceState, so it must be set before any state is saved.
	 */
	private TianChao mApp;
	
	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the looping background track only when a player exists and the media preference
		// is on.
		CommonUtils.MainPlayerStart(this);
	}	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Relies on initMainMedia having already created the player, because the pause path reads
		// it directly when the media preference is on.
		CommonUtils.MainPlayerPause(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Each key written here must match the key read back in onCreate; a key that does not
		// match comes back as null for the lists and 0 for the ints.
		outState.putIntegerArrayList("SchoolSubStr", mApp.getSchoolSubStr());
		outState.putIntegerArrayList("VectorSchool", mApp.getVectorSchool());
		outState.putIntegerArrayList("baikeSubStr", mApp.getBaikeSubStr());
		outState.putIntegerArrayList("pkSubStr", mApp.getPkSubStr());
		
		outState.putInt("SchooleRightCount", mApp.getSchooleRightCount());
		outState.putInt("SchooleTempCount", mApp.getSchooleTempCount());
		outState.putInt("SchooleScore", mApp.getSchooleScore());
		outState.putInt("SchooleScoreCount", mApp.getSchooleScoreCount());
		
		outState.putInt("BaikeCount", mApp.getBaikeCount());
		outState.putInt("BaikeCountRight", mApp.getBaikeCountRight());
		outState.putInt("BaikeScore", mApp.getBaikeScore());
		outState.putInt("BaikeScoreCount", mApp.getBaikeScoreCount());
		
		outState.putInt("pkCountRight", mApp.getPkCountRight());
		outState.putInt("pkScoreCount", mApp.getPkScoreCount());
		outState.putInt("pkCount", mApp.getPkCount());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Must come before setContentView, because window features cannot be requested once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.pk_main);
		mApp = (TianChao) this.getApplication();
		// Application data is gone (process was recreated): reload resources and restore saved state
		if (mApp.getmGameItems1() == null) {
			// loadData sets mGameItems1 again, so this block normally runs once per process; if
			// page 1 fails to load, the bank stays null and the next onCreate repeats the whole
			// setup.
			CommonUtils.initAppOffer(this);
			PreferencesManager.initLocalFile(this);
			CommonUtils.initSound(this);
			CommonUtils.initMainMedia(this);
			CommonUtils.loadData(this);
			
			// On a cold start there is no bundle, so the counters keep whatever the application
			// object already holds; getInt returns 0 for any key absent from a non-null bundle.
			if (savedInstanceState != null) {
			mApp.setSchoolSubStr(savedInstanceState.getIntegerArrayList("SchoolSubStr"));
			mApp.setVectorSchool(savedInstanceState.getIntegerArrayList("VectorSchool"));
			mApp.setBaikeSubStr(savedInstanceState.getIntegerArrayList("baikeSubStr"));
			mApp.setPkSubStr(savedInstanceState.getIntegerArrayList("pkSubStr"));
			
			mApp.setSchooleRightCount(savedInstanceState.getInt("SchooleRightCount"));
			mApp.setSchooleTempCount(savedInstanceState.getInt("SchooleTempCount"));
			mApp.setSchooleScore(savedInstanceState.getInt("SchooleScore"));
			mApp.setSchooleScoreCount(savedInstanceState.getInt("SchooleScoreCount"));
			
			mApp.setBaikeCount(savedInstanceState.getInt("BaikeCount"));
			mApp.setBaikeCountRight(savedInstanceState.getInt("BaikeCountRight"));
			mApp.setBaikeScore(savedInstanceState.getInt("BaikeScore"));
			mApp.setBaikeScoreCount(savedInstanceState.getInt("BaikeScoreCount"));
			
			mApp.setPkCountRight(savedInstanceState.getInt("pkCountRight"));
			mApp.setPkScoreCount(savedInstanceState.getInt("pkScoreCount"));
			mApp.setPkCount(savedInstanceState.getInt("pkCount"));
			}
		}

		// Runs after setContentView so that findViewById can resolve the buttons declared in
		// pk_main.
		initView();
	}

	private void initView() {
		startButton = (Button)findViewById(R.id.startButton);
		startButton.setOnClickListener(new StartButtonOnClickListener());
		
		backButton = (Button)findViewById(R.id.backButton);
		backButton.setOnClickListener(new BackButtonOnClickListener());
		
		shareButton = (Button)findViewById(R.id.shareButton);
		shareButton.setOnClickListener(new ShareButtonOnClickListener());
		
		chengjiuButton = (Button)findViewById(R.id.chengjiuButton);
		chengjiuButton.setOnClickListener(new ChengjiuButtonOnClickListener());
		
		helpButton = (Button)findViewById(R.id.helpButton);
		helpButton.setOnClickListener(new HelpButtonOnClickListener());
		
		setButton = (Button)findViewById(R.id.setButton);
		setButton.setOnClickListener(new SetButtonOnClickListener());
		
		shopButton = (Button)findViewById(R.id.shopButton);
		shopButton.setOnClickListener(new ShopButtonOnClickListener());
	}
	
	private class BackButtonOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// All buttons share one static timestamp, so a tap on any button within 300 ms of the
			// last accepted tap on another is also ignored.
			if(!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(PkActivity.this);
				finish();
			}
		}
		
	}
	
	// Swallow the back and home keys
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key so that Back does not close the menu; all other keys
		// return false without reaching super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_HOME == keyCode) {
			return true;
		}
		return false;
	}
	
	private class StartButtonOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()) {
				// Reshuffles pkSubStr into a new order of 0 to 149 before the answer screen
				// starts, so each round begins with a fresh question order; unlike the other
				// buttons, this one plays no click sound.
				CommonUtils.PkRandom(PkActivity.this);
				Intent intent = new Intent(PkActivity.this, AnswerPkActivity.class);
				Bundle mBundle = new Bundle();
				// Passed as a String, not an int, so the receiving activity has to read it with
				// getString.
				mBundle.putString("gradeKey", "300");
				intent.putExtras(mBundle);
				startActivity(intent);
				// Finishing here means this menu is not left on the back stack beneath the answer
				// screen.
				PkActivity.this.finish();
				// Called after startActivity so that the zoom animation replaces the default
				// transition for this switch.
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}
		
	}
	
	public class ShareButtonOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(PkActivity.this);
				DialogView.showShare(PkActivity.this);
			}
		}
		
	}
	
	public class ChengjiuButtonOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(PkActivity.this);
				// Gets the social service registered under this descriptor and opens its comment
				// screen over this activity.
				UMServiceFactory.getUMSocialService("天朝智力快车",RequestType.SOCIAL)
						.openComment(PkActivity.this,false);
			}
		}
		
	}
	
	public class HelpButtonOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(PkActivity.this);
				Intent intent = new Intent(PkActivity.this, HelpActivity.class);
				// Help, settings and shop start without finishing this menu, so Back from them
				// returns here.
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}
		
	}
	
	public class SetButtonOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(PkActivity.this);
				Intent intent = new Intent(PkActivity.this, SettingActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}
		
	}
	
	public class ShopButtonOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(PkActivity.this);
				Intent intent = new Intent(PkActivity.this, ShopActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}
		
	}
}
