/*
 * Runs the game's main menu: each button's listener plays a click sound, then opens another
 * screen, swaps the info picture, or opens sharing or comments. The three mode buttons play the
 * game_button animation first and navigate only when it ends, and CommonUtils.isFastDoubleClick
 * guards them. Game progress lives in the TianChao application object. onSaveInstanceState copies
 * it into the bundle, and onCreate copies it back only when the application's item list is null,
 * after re-running the CommonUtils and PreferencesManager setup. onResume and onPause start and
 * pause the background music and refresh the unlock images and the PK score.
 */
package com.cylelia.tianchao.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qihoo.gamead.QihooAdAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.update.UmengUpdateAgent;
import com.cylelia.tianchao.R;
import com.cylelia.tianchao.baike.BaikeActivity;
import com.cylelia.tianchao.pk.PkActivity;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.Constants;
import com.cylelia.tianchao.util.DialogView;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

public class GameActivity extends Activity {
	
	/**
	 * Assigned in initView and also used as the view the press animation runs on, so initView must
	 * run before any click arrives.
	 */
	private Button shengxuezhiluButton;
	
	/**
	 * Opens SchoolActivity, but only from the animation's end callback, so navigation waits until
	 * the press animation has finished playing.
	 */
	public class ShengxuezhiluButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// A tap that CommonUtils treats as a fast repeat is dropped completely, with no sound
			// and no animation, so a double tap does not queue two navigations.
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(GameActivity.this);
				// A fresh Animation is loaded on each accepted click, so each tap gets its own
				// listener bound to this one navigation.
				Animation tAnimation = AnimationUtils.loadAnimation(
						GameActivity.this, R.anim.game_button);
				tAnimation.setRepeatMode(Animation.REVERSE);
				tAnimation
						.setAnimationListener(new AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
							@Override
							public void onAnimationEnd(Animation animation) {
								// Runs on the UI thread from the animation callback;
								// overridePendingTransition must come straight after startActivity
								// to replace the default transition with the zoom pair.
								Intent intent = new Intent(GameActivity.this, SchoolActivity.class);  
						        startActivity(intent); 
						        overridePendingTransition (R.anim.zoomin, R.anim.zoomout); 
							}
						});
				// startAnimation attaches the animation to the button, and the start() call that
				// follows resets its start time.
				shengxuezhiluButton.startAnimation(tAnimation);
				tAnimation.start();
				
			}
		}
	}
	
	private Button feichangwendaButton;
	
	/**
	 * Same animate-then-navigate flow as the SchoolActivity button, ending in BaikeActivity.
	 */
	public class FeichangwendaButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(GameActivity.this);
				Animation tAnimation = AnimationUtils.loadAnimation(
						GameActivity.this, R.anim.game_button);
				tAnimation.setRepeatMode(Animation.REVERSE);
				tAnimation
						.setAnimationListener(new AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
							@Override
							public void onAnimationEnd(Animation animation) {
								Intent intent = new Intent(GameActivity.this, BaikeActivity.class);  
						        startActivity(intent);
								overridePendingTransition (R.anim.zoomin, R.anim.zoomout); 
							}
						});
				feichangwendaButton.startAnimation(tAnimation);
				tAnimation.start();
				}
			
		}
	}
	
	private Button tianchaodabaikeButton;
	
	/**
	 * Same flow again; the destination here is PkActivity.
	 */
	public class TianchaodabaikeButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(GameActivity.this);
				Animation tAnimation = AnimationUtils.loadAnimation(
						GameActivity.this, R.anim.game_button);
				tAnimation.setRepeatMode(Animation.REVERSE);
				tAnimation
						.setAnimationListener(new AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
							@Override
							public void onAnimationEnd(Animation animation) {
								Intent intent = new Intent(GameActivity.this, PkActivity.class);  
						        startActivity(intent);
								overridePendingTransition (R.anim.zoomin, R.anim.zoomout); 
							}
						});
				tianchaodabaikeButton.startAnimation(tAnimation);
				tAnimation.start();
				}
			
		}
	}
	
	private Button daduizhangButton;
	
	/**
	 * Shows the duizhang picture in gameinfoImage; there is no fast-click check here, so each tap
	 * plays the sound.
	 */
	public class DaduizhangButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(GameActivity.this);
			// Only gameinfoImage changes; the button's own unlocked image is set in onResume.
			gameinfoImage.setBackgroundResource(R.drawable.game_info_duizhang);		
		}
	}
	
	private Button honglinjingButton;
	
	/**
	 * Swaps gameinfoImage to the honglingjin picture and skips taps that CommonUtils reports as
	 * fast repeats.
	 */
	public class HonglinjingButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
			CommonUtils.SoundClick(GameActivity.this);
			gameinfoImage.setBackgroundResource(R.drawable.game_info_honglingjin);
			}
		}
	}
	
	
	private Button shareButton;
	
	public class ShareButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(GameActivity.this);
			DialogView.showShare(GameActivity.this);
		}
	}
	
	private Button chengjiuButton;
	
	public class ChengjiuButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(GameActivity.this);
			// The service is looked up by the descriptor string and RequestType.SOCIAL, and the
			// lookup below passes the identical pair before opening the comment screen.
			UMSocialService controller = UMServiceFactory.getUMSocialService(
					"天朝智力快车", RequestType.SOCIAL);
			// Turns off the default share-location setting before the comment screen is opened.
			controller.getConfig().setDefaultShareLocation(false);
			UMServiceFactory.getUMSocialService("天朝智力快车",
					RequestType.SOCIAL)
					.openComment(GameActivity.this, false);
		}
	}
	
	private Button helpButton;
	
	/**
	 * Help, settings and shop open immediately with the zoom transition, with no press animation
	 * and no fast-click guard.
	 */
	public class HelpButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(GameActivity.this);
			Intent intent = new Intent(GameActivity.this, HelpActivity.class);  
	        startActivity(intent); 
	        overridePendingTransition (R.anim.zoomin, R.anim.zoomout); 
		}
	}
	
	private Button setButton;
	
	public class SetButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(GameActivity.this);
			Intent intent = new Intent(GameActivity.this, SettingActivity.class);  
	        startActivity(intent); 
	        overridePendingTransition (R.anim.zoomin, R.anim.zoomout); 
		}
	}
	
	private Button shopButton;
	
	public class ShopButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(GameActivity.this);
			Intent intent = new Intent(GameActivity.this, ShopActivity.class);  
	        startActivity(intent); 
	        overridePendingTransition (R.anim.zoomin, R.anim.zoomout); 
		}
	}
	
	private Button jinbiButton;
	/**
	 * A second route into ShopActivity, this one guarded against fast repeated taps.
	 */
	public class JinbiButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
			CommonUtils.SoundClick(GameActivity.this);
			Intent intent = new Intent(GameActivity.this, ShopActivity.class);  
	        startActivity(intent); 
	        overridePendingTransition (R.anim.zoomin, R.anim.zoomout); 
			}
		}
	}
	
	/**
	 * Shared display for the two info buttons; each click replaces its background.
	 */
	private ImageView gameinfoImage;
	
	/**
	 * Shows the PK score from PreferencesManager; initView writes it first and each onResume
	 * rewrites it, so a score changed on another screen shows on return.
	 */
	private TextView pkRightCount;
	
	/**
	 * Application object that holds the progress saved in onSaveInstanceState and restored in
	 * onCreate.
	 */
	private TianChao mApp;
	
	@Override
	protected void onResume(){
		super.onResume();
	
		// Each unlock flag is compared with its Constants YES value, and a match switches the
		// button to its open image; with no else branch, a button does not go back to the locked
		// image during this activity's life.
		if(PreferencesManager.getInstance().isDaduizhangOpen().equals(Constants.DADUIZHANG_OPEN_YES)){
			daduizhangButton.setBackgroundResource(R.drawable.game_techangsheng_open);
		}
		if(PreferencesManager.getInstance().isHonglinjingOpen().equals(Constants.HONGLINJING_OPEN_YES)){
			honglinjingButton.setBackgroundResource(R.drawable.game_fuduji_open);
		}
		
		if(pkRightCount != null){
			pkRightCount.setText(String.valueOf(PreferencesManager.getInstance().pkScore()));
		}
		// Pairs with MainPlayerPause in onPause; HelpActivity makes the same pair of calls, so the
		// track resumes in whichever of them comes to the front.
		CommonUtils.MainPlayerStart(this);
	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	
		CommonUtils.MainPlayerPause(this);
	}
	
	/**
	 * Copies mApp's progress into the bundle. Each key must match the one read back in onCreate
	 * exactly, including the spelling SchooleRightCount, because a missing key silently yields 0
	 * from getInt and null from getIntegerArrayList.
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

		// requestWindowFeature must come before setContentView or Android throws; here it also
		// precedes super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.game_main);
		// The cast works only while the manifest names TianChao as the application class.
		mApp = (TianChao) this.getApplication();
		
		// Application state was lost: reinitialise and restore it from the saved bundle
		if (mApp.getmGameItems1() == null) {
			// initLocalFile runs here, before initView and onResume read
			// PreferencesManager.getInstance(); loadData comes last in the setup sequence.
			CommonUtils.initAppOffer(GameActivity.this);
			PreferencesManager.initLocalFile(GameActivity.this);
			CommonUtils.initSound(GameActivity.this);
			CommonUtils.initMainMedia(GameActivity.this);
			CommonUtils.loadData(GameActivity.this);
			

			
			// A null bundle means a fresh start, so the data from loadData stays; otherwise each
			// saved value overwrites it.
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
		
		// initView runs after any restore and before onResume, which dereferences the buttons it
		// assigns.
		initView();
		// Checks for an update through UmengUpdateAgent each time this screen is created.
		UmengUpdateAgent.update(this);
					
	}
	
	/**
	 * Looks up each view from game_main and attaches a new listener instance; an id missing from
	 * the layout makes the chained setOnClickListener call throw NullPointerException.
	 */
	private void initView(){
		shengxuezhiluButton = (Button)findViewById(R.id.shengxuezhiluButton);
		shengxuezhiluButton.setOnClickListener(new ShengxuezhiluButtonOnClickListener());
		
		feichangwendaButton = (Button)findViewById(R.id.feichangwendaButton);
		feichangwendaButton.setOnClickListener(new FeichangwendaButtonOnClickListener());
		
		tianchaodabaikeButton = (Button)findViewById(R.id.tianchaodabaikeButton);
		tianchaodabaikeButton.setOnClickListener(new TianchaodabaikeButtonOnClickListener());
		
		gameinfoImage = (ImageView)findViewById(R.id.gameinfoImage);
		
		daduizhangButton = (Button)findViewById(R.id.daduizhangButton);
		daduizhangButton.setOnClickListener(new DaduizhangButtonOnClickListener());
		
		honglinjingButton = (Button)findViewById(R.id.honglinjingButton);
		honglinjingButton.setOnClickListener(new HonglinjingButtonOnClickListener());
		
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
		
		jinbiButton = (Button)findViewById(R.id.jinbiButton);
		jinbiButton.setOnClickListener(new JinbiButtonOnClickListener());
		
		pkRightCount = (TextView)findViewById(R.id.pkRightCount);
		// Initial score text; onResume writes the same value again.
		pkRightCount.setText(String.valueOf(PreferencesManager.getInstance().pkScore()));
		
		
	}


	
    /**
     * Shows a translucent, title-less dialog built from ok_dialog_main, whose ok button only
     * dismisses it; the dialog uses the passed activity as its context.
     */
    public void OkDialog(final Activity activity) {
		
		
		final Dialog lDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.ok_dialog_main);
	
		Button ok = (Button) lDialog.findViewById(R.id.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lDialog.dismiss();

			}
		});
				
		lDialog.show();
		
	}

    /**
     * Two-button dialog from spend_dialog_main: cancel only dismisses, while ok calls
     * QihooAdAgent.setADWallMode(3) and then loadAd with the passed activity before dismissing.
     */
    public void SpendDialog(final Activity activity) {
    	
    	
		final Dialog lDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.spend_dialog_main);
    	
	
		Button cancel = (Button) lDialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lDialog.dismiss();

			}
		});
		
		
		Button ok = (Button) lDialog.findViewById(R.id.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				QihooAdAgent.setADWallMode(3);
				QihooAdAgent.loadAd(activity);
				
				lDialog.dismiss();

			}
		});
		
		
				
		lDialog.show();
		
	}

	
	/**
	 * Back and home both open DialogView's exit dialog, and the method returns false for every
	 * key, those two included, so no key is reported as handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| KeyEvent.KEYCODE_HOME == keyCode) {

			DialogView.showExit(this);

			return false;
		}

		return false;
	}

}
