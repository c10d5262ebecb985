/*
 * Category menu of a quiz game: it shows fifteen topic buttons, each with a stored score label,
 * and tapping a topic plays a short button animation and then opens AnswerBaikeActivity with two
 * string extras that identify the topic. Shared quiz progress lives in the TianChao application
 * object. onSaveInstanceState copies that progress into the Bundle, and onCreate copies it back
 * only when getmGameItems1 returns null, after rerunning the CommonUtils and PreferencesManager
 * setup. onCreate ends with initView, which wires every listener and then calls setTextScore, so
 * labels and click handlers exist only once creation has finished. Toolbar buttons open help,
 * settings, shop, sharing and a comment screen, and two static helpers build small dialogs for any
 * Activity.
 */
package com.cylelia.tianchao.baike;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.qihoo.gamead.QihooAdAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.cylelia.tianchao.R;
import com.cylelia.tianchao.activity.HelpActivity;
import com.cylelia.tianchao.activity.SettingActivity;
import com.cylelia.tianchao.activity.ShopActivity;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.DialogView;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

/**
 * Each topic listener finishes this activity right after starting the quiz screen, so the menu is
 * not left on the back stack under it; the back and home keys are swallowed in onKeyDown, so the
 * toolbar back button is the in-screen way out.
 */
public class BaikeActivity extends Activity{
	/**
	 * The first nine topic buttons are typed as Button; together with the six below they give
	 * fifteen topics, each matched by name to one listener class, one score label and one
	 * PreferencesManager getter.
	 */
	private Button hongloumengButton;
	private Button sanguoButton;
	private Button shuihuzhuanButton;
	private Button xiyoujiButton;
	private Button yinshiButton;
	private Button cyuyanButton;
	private Button diliButton;
	private Button tiyuButton;
	private Button wenxueButton;
	/**
	 * These six topic fields are typed as TextView, but initView assigns them from Button casts.
	 * That compiles because Button extends TextView, and setOnClickListener and startAnimation are
	 * all the code needs from them.
	 */
	private TextView haoshengyinButton;
	private TextView feichengwuraoButton;
	private TextView zhenhuanzhuanButton;
	private TextView dianyingButton;
	private TextView junshiwuqiButton;
	private TextView nuobeierButton;
	/**
	 * Toolbar controls. Each one is bound to its own listener class below.
	 */
	private Button backButton;
	private Button shareButton;
	private Button chengjiuButton;
	private Button helpButton;
	private Button setButton;
	private Button shopButton;
	/**
	 * Score labels, one per topic, filled by setTextScore from stored preferences and drawn in the
	 * bundled font.
	 */
	private TextView hongloumengScoreText;
	private TextView sanguoScoreText;
	private TextView shuihuzhuanScoreText;
	private TextView xiyoujiScoreText;
	private TextView yinshiScoreText;
	private TextView cyuyanScoreText;
	private TextView diliScoreText;
	private TextView tiyuScoreText;
	private TextView wenxueScoreText;
	private TextView haoshengyinScoreText;
	private TextView feichengwuraoScoreText;
	private TextView zhenhuanzhuanScoreText;
	private TextView dianyingScoreText;
	private TextView junshiwuqiScoreText;
	private TextView nuobeierScoreText;
	/**
	 * The fifteen score values read in setTextScore, in topic order: score is hongloumeng, score1
	 * is sanguo, and so on up to score14 for nuobeier. They are only used inside setTextScore.
	 */
	private int score,score1,score2,score3,score4,score5;
	private int score6,score7,score8,score9,score10;
	private int score11,score12,score13,score14;
	/**
	 * Set in onCreate before any other use. onSaveInstanceState reads through it, which relies on
	 * onCreate having run first, as the activity lifecycle ensures.
	 */
	private TianChao mApp;
	/**
	 * Starts the main player whenever the screen comes to the front, and onPause pauses it again,
	 * so the music follows the screen's visibility.
	 */
	protected void onResume(){
		super.onResume();
		CommonUtils.MainPlayerStart(this);
	}
	protected void onPause(){
		super.onPause();
		CommonUtils.MainPlayerPause(this);
	}
	/**
	 * Writes four integer lists and eleven ints from the application object into the Bundle. The
	 * key strings must match the ones read in onCreate character for character, including
	 * "SchooleRightCount" and the lowercase "baikeSubStr" and "pkSubStr". If a key does not match,
	 * the restore gets a null list or 0 instead of an error.
	 */
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		outState.putIntegerArrayList("SchoolSubStr",mApp.getSchoolSubStr());
		outState.putIntegerArrayList("VectorSchool",mApp.getVectorSchool());
		outState.putIntegerArrayList("baikeSubStr",mApp.getBaikeSubStr());
		outState.putIntegerArrayList("pkSubStr",mApp.getPkSubStr());
		outState.putInt("SchooleRightCount",mApp.getSchooleRightCount());
		outState.putInt("SchooleTempCount",mApp.getSchooleTempCount());
		outState.putInt("SchooleScore",mApp.getSchooleScore());
		outState.putInt("SchooleScoreCount",mApp.getSchooleScoreCount());
		outState.putInt("BaikeCount",mApp.getBaikeCount());
		outState.putInt("BaikeCountRight",mApp.getBaikeCountRight());
		outState.putInt("BaikeScore",mApp.getBaikeScore());
		outState.putInt("BaikeScoreCount",mApp.getBaikeScoreCount());
		outState.putInt("pkCountRight",mApp.getPkCountRight());
		outState.putInt("pkScoreCount",mApp.getPkScoreCount());
		outState.putInt("pkCount",mApp.getPkCount());
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView. Android throws if a window
		// feature is requested after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.baike_main);
		// The cast only succeeds when the manifest declares TianChao as the application class;
		// otherwise it throws ClassCastException here.
		mApp = (TianChao)this.getApplication();
		// A null result is taken to mean the shared application state is empty, so the block
		// rebuilds it in order: ad offers, the local preference file, sounds, main media, then
		// data. When the result is non-null, none of this runs and any savedInstanceState is
		// ignored.
		if(mApp.getmGameItems1() == null){
			CommonUtils.initAppOffer(this);
			// Preferences are set up before loadData and before setTextScore, which calls
			// PreferencesManager.getInstance() for every score.
			PreferencesManager.initLocalFile(this);
			CommonUtils.initSound(this);
			CommonUtils.initMainMedia(this);
			CommonUtils.loadData(this);
			// The Bundle is null on a first launch and non-null only when the system recreates the
			// screen. A missing int key reads as 0, and a missing list key reads as null.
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
		// Runs on every creation, and after any restore above, so it sees the restored application
		// state.
		CommonUtils.BaikeRandom(this);
		// Runs after setContentView so that findViewById can locate the views of baike_main.
		this.initView();
	}
	/**
	 * Looks up each view by id and gives it a new listener instance, then fills the score labels.
	 * If an id is missing from the layout, findViewById returns null and the following
	 * setOnClickListener throws NullPointerException.
	 */
	private void initView(){
		this.hongloumengButton = (Button)this.findViewById(R.id.hongloumengButton);
		this.hongloumengButton.setOnClickListener(new HongloumengButtonOnClickListener());
		this.sanguoButton = (Button)this.findViewById(R.id.sanguoButton);
		this.sanguoButton.setOnClickListener(new SanguoButtonOnClickListener());
		this.shuihuzhuanButton = (Button)this.findViewById(R.id.shuihuzhuanButton);
		this.shuihuzhuanButton.setOnClickListener(new ShuihuzhuanButtonOnClickListener());
		this.xiyoujiButton = (Button)this.findViewById(R.id.xiyoujiButton);
		this.xiyoujiButton.setOnClickListener(new XiyoujiButtonOnClickListener());
		this.yinshiButton = (Button)this.findViewById(R.id.yinshiButton);
		this.yinshiButton.setOnClickListener(new YinshiButtonOnClickListener());
		this.cyuyanButton = (Button)this.findViewById(R.id.cyuyanButton);
		this.cyuyanButton.setOnClickListener(new CyuyanButtonOnClickListener());
		this.diliButton = (Button)this.findViewById(R.id.diliButton);
		this.diliButton.setOnClickListener(new DiliButtonOnClickListener());
		this.tiyuButton = (Button)this.findViewById(R.id.tiyuButton);
		this.tiyuButton.setOnClickListener(new TiyuButtonOnClickListener());
		this.wenxueButton = (Button)this.findViewById(R.id.wenxueButton);
		this.wenxueButton.setOnClickListener(new WenxueButtonOnClickListener());
		// The cast checks that the layout element really is a Button; if the XML used a plain
		// TextView here, this would throw ClassCastException even though the field itself is a
		// TextView.
		this.haoshengyinButton = (Button)this.findViewById(R.id.haoshengyinButton);
		this.haoshengyinButton.setOnClickListener(new HaoshengyinButtonOnClickListener());
		this.feichengwuraoButton = (Button)this.findViewById(R.id.feichengwuraoButton);
		this.feichengwuraoButton.setOnClickListener(new FeichengwuraoButtonOnClickListener());
		this.zhenhuanzhuanButton = (Button)this.findViewById(R.id.zhenhuanzhuanButton);
		this.zhenhuanzhuanButton.setOnClickListener(new ZhenhuanzhuanButtonOnClickListener());
		this.dianyingButton = (Button)this.findViewById(R.id.dianyingButton);
		this.dianyingButton.setOnClickListener(new DianyingButtonOnClickListener());
		this.junshiwuqiButton = (Button)this.findViewById(R.id.junshiwuqiButton);
		this.junshiwuqiButton.setOnClickListener(new JunshiwuqiButtonOnClickListener());
		this.nuobeierButton = (Button)this.findViewById(R.id.nuobeierButton);
		this.nuobeierButton.setOnClickListener(new NuobeierButtonOnClickListener());
		// Toolbar wiring. Help and shop leave this screen open, while settings finishes it.
		this.backButton = (Button)this.findViewById(R.id.backButton);
		this.backButton.setOnClickListener(new BackButtonOnClickListener());
		this.shareButton = (Button)this.findViewById(R.id.shareButton);
		this.shareButton.setOnClickListener(new ShareButtonOnClickListener());
		this.chengjiuButton = (Button)this.findViewById(R.id.chengjiuButton);
		this.chengjiuButton.setOnClickListener(new ChengjiuButtonOnClickListener());
		this.helpButton = (Button) this.findViewById(R.id.helpButton);
		this.helpButton.setOnClickListener(new HelpButtonOnClickListener());
		this.setButton = (Button)this.findViewById(R.id.setButton);
		this.setButton.setOnClickListener(new SetButtonOnClickListener());
		this.shopButton = (Button)this.findViewById(R.id.shopButton);
		this.shopButton.setOnClickListener(new ShopButtonOnClickListener());
		// Called last, so the labels are filled only after every listener is attached.
		this.setTextScore();
	}
	/**
	 * Loads the font once, applies it to all fifteen labels, then reads each stored score and
	 * writes it only when it is non-zero.
	 */
	private void setTextScore(){
		// The path is relative to the APK's assets folder. All fifteen labels share this single
		// Typeface object.
		Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/TektonPro-BoldCond.otf");
		this.hongloumengScoreText = (TextView)this.findViewById(R.id.hongloumengScoreText);
		this.sanguoScoreText = (TextView)this.findViewById(R.id.sanguoScoreText);
		this.shuihuzhuanScoreText = (TextView)this.findViewById(R.id.shuihuzhuanScoreText);
		this.xiyoujiScoreText = (TextView)this.findViewById(R.id.xiyoujiScoreText);
		this.yinshiScoreText = (TextView)this.findViewById(R.id.yinshiScoreText);
		this.cyuyanScoreText = (TextView)this.findViewById(R.id.cyuyanScoreText);
		this.diliScoreText = (TextView)this.findViewById(R.id.diliScoreText);
		this.tiyuScoreText = (TextView)this.findViewById(R.id.tiyuScoreText);
		this.wenxueScoreText = (TextView)this.findViewById(R.id.wenxueScoreText);
		this.haoshengyinScoreText = (TextView)this.findViewById(R.id.haoshengyinScoreText);
		this.feichengwuraoScoreText = (TextView)this.findViewById(R.id.feichengwuraoScoreText);
		this.zhenhuanzhuanScoreText = (TextView)this.findViewById(R.id.zhenhuanzhuanScoreText);
		this.dianyingScoreText = (TextView)this.findViewById(R.id.dianyingScoreText);
		this.junshiwuqiScoreText = (TextView)this.findViewById(R.id.junshiwuqiScoreText);
		this.nuobeierScoreText = (TextView)this.findViewById(R.id.nuobeierScoreText);
		this.hongloumengScoreText.setTypeface(typeFace);
		this.sanguoScoreText.setTypeface(typeFace);
		this.shuihuzhuanScoreText.setTypeface(typeFace);
		this.xiyoujiScoreText.setTypeface(typeFace);
		this.yinshiScoreText.setTypeface(typeFace);
		this.cyuyanScoreText.setTypeface(typeFace);
		this.diliScoreText.setTypeface(typeFace);
		this.tiyuScoreText.setTypeface(typeFace);
		this.wenxueScoreText.setTypeface(typeFace);
		this.haoshengyinScoreText.setTypeface(typeFace);
		this.feichengwuraoScoreText.setTypeface(typeFace);
		this.zhenhuanzhuanScoreText.setTypeface(typeFace);
		this.dianyingScoreText.setTypeface(typeFace);
		this.junshiwuqiScoreText.setTypeface(typeFace);
		this.nuobeierScoreText.setTypeface(typeFace);
		// Each getter goes through getInstance(), which depends on the PreferencesManager setup
		// having run in this process, either earlier in the app or in the null branch of onCreate.
		score = PreferencesManager.getInstance().getHongloumengScore();
		score1 = PreferencesManager.getInstance().getSanguoScore();
		score2 = PreferencesManager.getInstance().getShuihuzhuanScore();
		score3 = PreferencesManager.getInstance().getXiyoujiScore();
		score4 = PreferencesManager.getInstance().getYinshiScore();
		score5 = PreferencesManager.getInstance().getCyuyanScore();
		score6 = PreferencesManager.getInstance().getDiliScore();
		score7 = PreferencesManager.getInstance().getTiyuScore();
		score8 = PreferencesManager.getInstance().getWenxueScore();
		score9 = PreferencesManager.getInstance().getHaoshengyinScore();
		score10 = PreferencesManager.getInstance().getFeichengwuraoScore();
		score11 = PreferencesManager.getInstance().getZhenhuanzhuanScore();
		score12 = PreferencesManager.getInstance().getDianyingScore();
		score13 = PreferencesManager.getInstance().getJunshiwuqiScore();
		score14 = PreferencesManager.getInstance().getNuobeierScore();
		// A zero score leaves the label with whatever text the layout gives it. For example, 0
		// keeps the XML text, 87 shows "87", and a negative value such as -5 would show "-5".
		if(score != 0){
			this.hongloumengScoreText.setText(String.valueOf(score));
		}
		if(score1 != 0){
			this.sanguoScoreText.setText(String.valueOf(score1));
		}
		if(score2 != 0){
			this.shuihuzhuanScoreText.setText(String.valueOf(score2));
		}
		if(score3 != 0){
			this.xiyoujiScoreText.setText(String.valueOf(score3));
		}
		if(score4 != 0){
			this.yinshiScoreText.setText(String.valueOf(score4));
		}
		if(score5 != 0){
			this.cyuyanScoreText.setText(String.valueOf(score5));
		}
		if(score6 != 0){
			this.diliScoreText.setText(String.valueOf(score6));
		}
		if(score7 != 0){
			this.tiyuScoreText.setText(String.valueOf(score7));
		}
		if(score8 != 0){
			this.wenxueScoreText.setText(String.valueOf(score8));
		}
		if(score9 != 0){
			this.haoshengyinScoreText.setText(String.valueOf(score9));
		}
		if(score10 != 0){
			this.feichengwuraoScoreText.setText(String.valueOf(score10));
		}
		if(score11 != 0){
			this.zhenhuanzhuanScoreText.setText(String.valueOf(score11));
		}
		if(score12 != 0){
			this.dianyingScoreText.setText(String.valueOf(score12));
		}
		if(score13 != 0){
			this.junshiwuqiScoreText.setText(String.valueOf(score13));
		}
		if(score14 != 0){
			this.nuobeierScoreText.setText(String.valueOf(score14));
		}
	}
	/**
	 * Finishing without starting anything else hands control back to whatever activity sits below
	 * this one in the task.
	 */
	private class BackButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			// isFastDoubleClick filters out taps that come too close together, so one burst of
			// taps triggers the sound and finish once.
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				BaikeActivity.this.finish();
		    }
		}
	}
	/**
	 * The pattern every topic uses: play the click sound, load the game_button animation, and when
	 * it ends call RandomYoueryuan, then start AnswerBaikeActivity with gradeKey and key extras,
	 * finish, and set the zoom transition. Across the fifteen topics gradeKey is always 199 plus
	 * key, so key "1" pairs with "200" here and key "15" with "214".
	 */
	public class HongloumengButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			CommonUtils.SoundClick(BaikeActivity.this);
			// A new Animation is loaded for each tap, so the listener attached below belongs only
			// to this tap's animation.
			Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
			// REVERSE only changes anything if the game_button resource sets a non-zero repeat
			// count; otherwise the animation plays once forward.
			animatin.setRepeatMode(Animation.REVERSE);
			animatin.setAnimationListener(new AnimationListener() {
				// Navigation waits until the animation ends, so the press effect finishes on
				// screen before the quiz opens.
				public void onAnimationEnd(Animation animation) {
					CommonUtils.RandomYoueryuan(BaikeActivity.this);
					Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
					Bundle mBundle = new Bundle();
					// Both values are put as Strings, so the receiving screen has to read them
					// with getString rather than getInt.
					mBundle.putString("gradeKey","200");
					mBundle.putString("key","1");
					intent.putExtras(mBundle);
					BaikeActivity.this.startActivity(intent);
					// Finishing right after startActivity removes this menu from the back stack
					// beneath the quiz.
					BaikeActivity.this.finish();
					// Called immediately after startActivity and finish, so the zoom animations
					// replace the default activity transition.
					BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
				public void onAnimationRepeat(Animation animation){}
				public void onAnimationStart(Animation animation){}
			});
			BaikeActivity.this.hongloumengButton.startAnimation(animatin);
			animatin.start();
		}
	}
	/**
	 * Same flow as the first topic, with key "2" and gradeKey "201".
	 */
	public class SanguoButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
				animatin.setRepeatMode(Animation.REVERSE);
				animatin.setAnimationListener(new AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						CommonUtils.RandomYoueryuan(BaikeActivity.this);
						Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("gradeKey","201");
						mBundle.putString("key","2");
						intent.putExtras(mBundle);
						BaikeActivity.this.startActivity(intent);
						BaikeActivity.this.finish();
						BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					}
					public void onAnimationRepeat(Animation animation){}
					public void onAnimationStart(Animation animation){}
				});
				BaikeActivity.this.sanguoButton.startAnimation(animatin);
				animatin.start();
		     }	
		}
	}
	/**
	 * Same flow, with key "3" and gradeKey "202" (199 + 3).
	 */
	public class ShuihuzhuanButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
			   CommonUtils.SoundClick(BaikeActivity.this);
			   Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
			   animatin.setRepeatMode(Animation.REVERSE);
			   animatin.setAnimationListener(new AnimationListener() {
				   public void onAnimationEnd(Animation animation) {
					CommonUtils.RandomYoueryuan(BaikeActivity.this);
					Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putString("gradeKey","202");
					mBundle.putString("key","3");
					intent.putExtras(mBundle);
					BaikeActivity.this.startActivity(intent);
					BaikeActivity.this.finish();
					BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
				public void onAnimationRepeat(Animation animation){}
				public void onAnimationStart(Animation animation){}
			   });
			  BaikeActivity.this.shuihuzhuanButton.startAnimation(animatin);
			  animatin.start();
		    }
		}
	}
	/**
	 * Same flow, with key "4" and gradeKey "203".
	 */
	public class XiyoujiButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
			 CommonUtils.SoundClick(BaikeActivity.this);
			 Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
			 animatin.setRepeatMode(Animation.REVERSE);
			 animatin.setAnimationListener(new AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					CommonUtils.RandomYoueryuan(BaikeActivity.this);
					Intent intent = new Intent(BaikeActivity.this, AnswerBaikeActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putString("gradeKey","203");
					mBundle.putString("key","4");
					intent.putExtras(mBundle);
					BaikeActivity.this.startActivity(intent);
					BaikeActivity.this.finish();
					BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				 }
				 public void onAnimationRepeat(Animation animation){}
				 public void onAnimationStart(Animation animation){}
			 });
			 BaikeActivity.this.xiyoujiButton.startAnimation(animatin);
			 animatin.start();
		   }
		}
	}
	/**
	 * Same flow, with key "5" and gradeKey "204".
	 */
	public class YinshiButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
				animatin.setRepeatMode(Animation.REVERSE);
				animatin.setAnimationListener(new AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						CommonUtils.RandomYoueryuan(BaikeActivity.this);
						Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("gradeKey","204");
						mBundle.putString("key","5");
						intent.putExtras(mBundle);
						BaikeActivity.this.startActivity(intent);
						BaikeActivity.this.finish();
						BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				   }
				   public void onAnimationRepeat(Animation animation){}
				   public void onAnimationStart(Animation animation){}
				});
				BaikeActivity.this.yinshiButton.startAnimation(animatin);
				animatin.start();
		  }
	 }
	}
	/**
	 * Same flow, with key "6" and gradeKey "205".
	 */
	public class CyuyanButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
			   CommonUtils.SoundClick(BaikeActivity.this);
			   Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
			   animatin.setRepeatMode(Animation.REVERSE);
			   animatin.setAnimationListener(new AnimationListener() {
				   public void onAnimationEnd(Animation animation) {
					CommonUtils.RandomYoueryuan(BaikeActivity.this);
					Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putString("gradeKey","205");
					mBundle.putString("key","6");
					intent.putExtras(mBundle);
					BaikeActivity.this.startActivity(intent);
					BaikeActivity.this.finish();
					BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
				public void onAnimationRepeat(Animation animation){}
				public void onAnimationStart(Animation animation){}
			   });
			   BaikeActivity.this.cyuyanButton.startAnimation(animatin);
			   animatin.start();
		}
	  }
	}
	/**
	 * Same flow, with key "7" and gradeKey "206".
	 */
	public class DiliButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
				animatin.setRepeatMode(Animation.REVERSE);
				animatin.setAnimationListener(new AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						CommonUtils.RandomYoueryuan(BaikeActivity.this);
						Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("gradeKey","206");
						mBundle.putString("key","7");
						intent.putExtras(mBundle);
						BaikeActivity.this.startActivity(intent);
						BaikeActivity.this.finish();
						BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				      }
				      public void onAnimationRepeat(Animation animation){}
				      public void onAnimationStart(Animation animation){}
				});
				BaikeActivity.this.diliButton.startAnimation(animatin);
				animatin.start();
		 }
	 }
	}
	/**
	 * Same flow, with key "8" and gradeKey "207".
	 */
	public class TiyuButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
				animatin.setRepeatMode(Animation.REVERSE);
				animatin.setAnimationListener(new AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						CommonUtils.RandomYoueryuan(BaikeActivity.this);
						Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("gradeKey","207");
						mBundle.putString("key","8");
						intent.putExtras(mBundle);
						BaikeActivity.this.startActivity(intent);
						BaikeActivity.this.finish();
						BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
				public void onAnimationRepeat(Animation animation){}
				public void onAnimationStart(Animation animation){}
				});
				BaikeActivity.this.tiyuButton.startAnimation(animatin);
				animatin.start();
		 }
	 }
	}
	/**
	 * Same flow, with key "9" and gradeKey "208".
	 */
	public class WenxueButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
				animatin.setRepeatMode(Animation.REVERSE);
				animatin.setAnimationListener(new AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						CommonUtils.RandomYoueryuan(BaikeActivity.this);
						Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("gradeKey","208");
						mBundle.putString("key","9");
						intent.putExtras(mBundle);
						BaikeActivity.this.startActivity(intent);
						BaikeActivity.this.finish();
						BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					}
					public void onAnimationRepeat(Animation animation){}
					public void onAnimationStart(Animation animation){}
				});
				BaikeActivity.this.wenxueButton.startAnimation(animatin);
				animatin.start();
		 }
	 }
	}
	/**
	 * The first of the TextView-typed topics. It follows the same flow, with key "10" and gradeKey
	 * "209"; startAnimation is available because it is defined on View.
	 */
	public class HaoshengyinButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
				animatin.setRepeatMode(Animation.REVERSE);
				animatin.setAnimationListener(new AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						CommonUtils.RandomYoueryuan(BaikeActivity.this);
						Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("gradeKey","209");
						mBundle.putString("key","10");
						intent.putExtras(mBundle);
						BaikeActivity.this.startActivity(intent);
						BaikeActivity.this.finish();
						BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					 }
					 public void onAnimationRepeat(Animation animation){}
					 public void onAnimationStart(Animation animation){}
				});
				BaikeActivity.this.haoshengyinButton.startAnimation(animatin);
				animatin.start();
		 }
	 }
	}
	/**
	 * Same flow, with key "11" and gradeKey "210".
	 */
	public class FeichengwuraoButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
				animatin.setRepeatMode(Animation.REVERSE);
				animatin.setAnimationListener(new AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						CommonUtils.RandomYoueryuan(BaikeActivity.this);
						Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("gradeKey","210");
						mBundle.putString("key","11");
						intent.putExtras(mBundle);
						BaikeActivity.this.startActivity(intent);
						BaikeActivity.this.finish();
						BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					}
					public void onAnimationRepeat(Animation animation){}
					public void onAnimationStart(Animation animation){}
				});
				BaikeActivity.this.feichengwuraoButton.startAnimation(animatin);
				animatin.start();
		}
	}
  }
	/**
	 * Same flow, with key "12" and gradeKey "211".
	 */
	public class ZhenhuanzhuanButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
				animatin.setRepeatMode(Animation.REVERSE);
				animatin.setAnimationListener(new AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						CommonUtils.RandomYoueryuan(BaikeActivity.this);
						Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("gradeKey","211");
						mBundle.putString("key","12");
						intent.putExtras(mBundle);
						BaikeActivity.this.startActivity(intent);
						BaikeActivity.this.finish();
						BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					}
					public void onAnimationRepeat(Animation animation){}
					public void onAnimationStart(Animation animation){}
				});
				BaikeActivity.this.zhenhuanzhuanButton.startAnimation(animatin);
				animatin.start();
		}
	}
  }
	/**
	 * Same flow, with key "13" and gradeKey "212".
	 */
	public class DianyingButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
				animatin.setRepeatMode(Animation.REVERSE);
				animatin.setAnimationListener(new AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						CommonUtils.RandomYoueryuan(BaikeActivity.this);
						Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("gradeKey","212");
						mBundle.putString("key","13");
						intent.putExtras(mBundle);
						BaikeActivity.this.startActivity(intent);
						BaikeActivity.this.finish();
						BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					}
					public void onAnimationRepeat(Animation animation){}
					public void onAnimationStart(Animation animation){}
				});
				BaikeActivity.this.dianyingButton.startAnimation(animatin);
				animatin.start();
			}
		}
	}
	/**
	 * Same flow, with key "14" and gradeKey "213".
	 */
	public class JunshiwuqiButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
				animatin.setRepeatMode(Animation.REVERSE);
				animatin.setAnimationListener(new AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						CommonUtils.RandomYoueryuan(BaikeActivity.this);
						Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("gradeKey","213");
						mBundle.putString("key","14");
						intent.putExtras(mBundle);
						BaikeActivity.this.startActivity(intent);
						BaikeActivity.this.finish();
						BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					}
					public void onAnimationRepeat(Animation animation){}
					public void onAnimationStart(Animation animation){}
				});
				BaikeActivity.this.junshiwuqiButton.startAnimation(animatin);
				animatin.start();
		}
	}
  }
	/**
	 * The last topic, with key "15" and gradeKey "214", the upper end of the 200–214 range.
	 */
	public class NuobeierButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Animation animatin = AnimationUtils.loadAnimation(BaikeActivity.this, R.anim.game_button);
				animatin.setRepeatMode(Animation.REVERSE);
				animatin.setAnimationListener(new AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						CommonUtils.RandomYoueryuan(BaikeActivity.this);
						Intent intent = new Intent(BaikeActivity.this,AnswerBaikeActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("gradeKey","214");
						mBundle.putString("key","15");
						intent.putExtras(mBundle);
						BaikeActivity.this.startActivity(intent);
						BaikeActivity.this.finish();
						BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					}
					public void onAnimationRepeat(Animation animation){}
					public void onAnimationStart(Animation animation){}
				});
				BaikeActivity.this.nuobeierButton.startAnimation(animatin);
				animatin.start();
		}
	}
  }
	/**
	 * Opens HelpActivity without finishing this screen, so leaving help comes back to this menu.
	 */
	public class HelpButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Intent intent = new Intent(BaikeActivity.this,HelpActivity.class);
				BaikeActivity.this.startActivity(intent);
				BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}
	}
	/**
	 * Gets a UMSocialService for a fixed descriptor string and RequestType.SOCIAL, and opens its
	 * comment screen over this activity. A new service reference is fetched on every tap.
	 */
	public class ChengjiuButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				UMSocialService mController = UMServiceFactory.getUMSocialService("天朝智力快车", RequestType.SOCIAL);
				mController.openComment(BaikeActivity.this,false);
			}
		}
	}
	/**
	 * The share dialog is built entirely by DialogView.showShare; this listener only adds the
	 * click guard and the sound.
	 */
	public class ShareButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				DialogView.showShare(BaikeActivity.this);
			}
		}
	}
	/**
	 * Unlike help and shop, settings replaces this screen. The transition is set after
	 * startActivity and before finish, so the zoom applies to the switch.
	 */
	public class SetButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Intent intent = new Intent(BaikeActivity.this,SettingActivity.class);
				BaikeActivity.this.startActivity(intent);    
				BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				BaikeActivity.this.finish();
			}
		}
	}
	/**
	 * Opens ShopActivity and keeps this menu on the back stack, so returning from the shop shows
	 * it again.
	 */
	public class ShopButtonOnClickListener implements OnClickListener{
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick()){
				CommonUtils.SoundClick(BaikeActivity.this);
				Intent intent = new Intent(BaikeActivity.this,ShopActivity.class);
				BaikeActivity.this.startActivity(intent);    
				BaikeActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}
	}	
	/**
	 * Static, so it needs an Activity to attach the dialog to rather than this instance. It builds
	 * a translucent, untitled dialog from ok_dialog_main whose single OK button closes it.
	 */
	public static void OkDialog(final Activity activity){
		 final Dialog lDialog = new Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar);
		 // On a Dialog, as on an Activity, the window feature has to be requested before
		 // setContentView.
		 lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 lDialog.setContentView(R.layout.ok_dialog_main);
		 // ok_dialog_main must contain a view with id ok, or this lookup returns null and
		 // setOnClickListener throws.
		 Button okButton=(Button)lDialog.findViewById(R.id.ok);
		 okButton.setOnClickListener(new OnClickListener() {
			 public void onClick(View v){
				lDialog.dismiss();
			  }
		   });
		 lDialog.show();
	   }
	   /**
	    * Static helper that shows spend_dialog_main with two buttons. Cancel only closes the
	    * dialog, while OK asks QihooAdAgent to load its ad wall for the given activity and then
	    * closes it.
	    */
	   public static void SpendDialog(final Activity activity){
		    final Dialog lDialog = new Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar);
			lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        lDialog.setContentView(R.layout.spend_dialog_main);
	        Button cancel=(Button)lDialog.findViewById(R.id.cancel);
	        cancel.setOnClickListener(new OnClickListener() {	
			public void onClick(View v){
			  lDialog.dismiss();
		    }
	   });
	   Button ok=(Button)lDialog.findViewById(R.id.ok);
	   ok.setOnClickListener(new OnClickListener() {	
			public void onClick(View v){
				// The mode value is passed to QihooAdAgent unchanged before loadAd is called, so
				// the mode is set first.
				QihooAdAgent.setADWallMode(3);
			    QihooAdAgent.loadAd(activity);
			    // The dialog closes after loadAd returns, whatever happens with the ad request.
			    lDialog.dismiss();
			}
	  });
	   lDialog.show();
	 }
	 /**
	  * Returning true consumes the event, so the hardware back and home keys do nothing on
	  * this screen. Every other key returns false without calling super, so this activity does not
	  * handle it either.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event){
		 if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_HOME == keyCode){
			 return true;
		 }
		 return false;
	 }
}
