/*
 * Shows a static help screen whose only control, the back button, plays the click sound and
 * finishes the activity. It follows GameActivity's lifecycle pattern: music resumes in onResume
 * and pauses in onPause. The TianChao progress is written to the bundle on save and restored in
 * onCreate when the application's item list is null.
 */
package com.cylelia.tianchao.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.cylelia.tianchao.R;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

public class HelpActivity extends Activity {
	
	private Button backButton;
	
	/**
	 * finish returns to the screen that launched this one, such as GameActivity's help button.
	 */
	public class BackButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(HelpActivity.this);
			finish();
		}
	}
	
	private TianChao mApp;
	
	@Override
	protected void onResume() {
		super.onResume();
		// The same MainPlayerStart and MainPlayerPause pair as GameActivity, so the track follows
		// whichever of them is in front.
		CommonUtils.MainPlayerStart(this);

	}
	
	@Override
	protected void onPause() {
		super.onPause();

		CommonUtils.MainPlayerPause(this);

	}
	
	/**
	 * Uses exactly the same keys as GameActivity, so whichever of the two Android recreates first
	 * can restore the same progress.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putIntegerArrayList("SchoolSubStr",
				mApp.getSchoolSubStr());
		outState.putIntegerArrayList("VectorSchool",
				mApp.getVectorSchool());
		outState.putIntegerArrayList("baikeSubStr",
				mApp.getBaikeSubStr());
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

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must come before setContentView, or Android throws.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.help_main);
		mApp = (TianChao) this.getApplication();
		// Application state was lost: reinitialise and restore it from the saved bundle
		if (mApp.getmGameItems1() == null) {
			
			// The same setup sequence as GameActivity.onCreate, so this screen works on its own
			// after the application state has been lost.
			CommonUtils.initAppOffer(HelpActivity.this);
			PreferencesManager.initLocalFile(HelpActivity.this);
			CommonUtils.initSound(HelpActivity.this);
			CommonUtils.initMainMedia(HelpActivity.this);
			CommonUtils.loadData(HelpActivity.this);
			
			// With no bundle nothing is restored, and the values loaded by loadData stand.
			if (savedInstanceState != null) {
			mApp.setSchoolSubStr(savedInstanceState
					.getIntegerArrayList("SchoolSubStr"));
			mApp.setVectorSchool(savedInstanceState
					.getIntegerArrayList("VectorSchool"));
			mApp.setBaikeSubStr(savedInstanceState
					.getIntegerArrayList("baikeSubStr"));
			mApp.setPkSubStr(savedInstanceState
					.getIntegerArrayList("pkSubStr"));
			mApp.setSchooleRightCount(savedInstanceState
					.getInt("SchooleRightCount"));
			mApp.setSchooleTempCount(savedInstanceState.getInt("SchooleTempCount"));
			mApp.setSchooleScore(savedInstanceState.getInt("SchooleScore"));
			mApp.setSchooleScoreCount(savedInstanceState
					.getInt("SchooleScoreCount"));
			mApp.setBaikeCount(savedInstanceState.getInt("BaikeCount"));
			mApp.setBaikeCountRight(savedInstanceState.getInt("BaikeCountRight"));
			mApp.setBaikeScore(savedInstanceState.getInt("BaikeScore"));
			mApp.setBaikeScoreCount(savedInstanceState.getInt("BaikeScoreCount"));
			mApp.setPkCountRight(savedInstanceState.getInt("pkCountRight"));
			mApp.setPkScoreCount(savedInstanceState.getInt("pkScoreCount"));
			mApp.setPkCount(savedInstanceState.getInt("pkCount"));
			}
			
		}
		
		initView();
	
	}
	
	private void initView(){
		backButton = (Button)findViewById(R.id.backButton);
		backButton.setOnClickListener(new BackButtonOnClickListener());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and home keys are consumed; the back button closes this screen
		return keyCode == KeyEvent.KEYCODE_BACK
				|| KeyEvent.KEYCODE_HOME == keyCode;
	}
	

}
