/*
 * Shows the school grade-selection screen: nine grade buttons from kindergarten to academician
 * with their best scores, plus share, achievement, help, settings, shop and back buttons. onCreate
 * rebuilds app-wide state when the application data is gone, then initView finds the views,
 * setTextScore fills in the stored scores, and setIsPass swaps in unlocked images, grants one-time
 * gold rewards and attaches the grade listeners. A grade tap plays a zoom animation; when it ends,
 * the previous grade's stored pass flag is checked, the school counters on the TianChao
 * application are zeroed, that grade's CommonUtils.Random* helper runs, and ChooseActivity opens
 * with a gradeKey from "1" to "9". Quiz counters on the application object go into the instance
 * bundle and are read back only when the application data was lost. SpendDialog lets the player
 * buy a grade's pass flag for 5 gold and then reruns setIsPass.
 */
package com.cylelia.tianchao.activity;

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
import android.widget.Toast;

import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.cylelia.tianchao.R;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.Constants;
import com.cylelia.tianchao.util.DialogView;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

/**
 * Keeps no quiz progress of its own beyond view references and a score snapshot; progress counters
 * live on the TianChao application, and pass flags, gold and scores live in PreferencesManager.
 */
public class SchoolActivity extends Activity {
	private Button youeryuanButton;// 幼儿园
	private Button xiaoxueshengButton;// 小学生
	private Button chuzhongshengButton;// 初中生
	private Button gaozhongshengButton;// 高中生
	private Button benkeshengButton;// 本科生
	private Button yanjiushengButton;// 研究生
	private Button boshishengButton;// 博士生
	private Button boshihouButton;// 博士后
	private Button yuanshiButton;// 院士

	/**
	 * Snapshot of the nine stored best scores, refilled on each setTextScore call, in grade order
	 * from kindergarten (score) to academician (score8); they are used only to fill the labels.
	 */
	private int score, score1, score2, score3, score4, score5, score6, score7, score8;
	/**
	 * Score labels under each grade button; a label keeps its layout text while the matching score
	 * is 0.
	 */
	private TextView youeryuanScoreText, xiaoxueshengScoreText, chuzhongshengScoreText, gaozhongshengScoreText,
			benkeshengScoreText, yanjiushengScoreText, boshishengScoreText, boshihouScoreText, yuanshiScoreText;
	private Button backButton;
	private Button shareButton;
	private Button chengjiuButton;
	private Button helpButton;
	private Button setButton;
	private Button shopButton;

	/**
	 * The Application instance cast to TianChao in onCreate; it carries the school, baike and pk
	 * quiz counters that other activities also read, so it must be set before initView or any
	 * listener runs.
	 */
	private TianChao mApp;

	@Override
	protected void onResume() {
		super.onResume();
		// Starts the background music through CommonUtils on every resume, paired with the pause
		// call in onPause.
		CommonUtils.MainPlayerStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the background music whenever the screen leaves the foreground, including when
		// help or shop is opened on top of it.
		CommonUtils.MainPlayerPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Copies the application-level school, baike and pk lists and counters into the bundle so
		// they can be restored if the process is killed while this screen is in the background.
		// The keys must match the ones read in onCreate exactly, or the restore gets null lists
		// and zero counts.
		super.onSaveInstanceState(outState);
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
		// Must come before setContentView; requesting a window feature after content has been
		// added throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.school_main);
		// The cast throws ClassCastException unless the application object is a TianChao.
		mApp = (TianChao) getApplication();
		// A null game-item list is taken as the sign that the application object came back empty,
		// so preferences, sound, music and local data are rebuilt before any view code reads them.
		if (mApp.getmGameItems1() == null) {// 程序被Android系统回收了
			CommonUtils.initAppOffer(this);
			PreferencesManager.initLocalFile(this); // 初始化配置文件
			CommonUtils.initSound(this);// 初始化声音
			CommonUtils.initMainMedia(this);// 初始化背景音乐
			CommonUtils.loadData(this);// 加载本地数据
			// The bundle is read only inside this branch: when the application survived, its own
			// counters are current and the saved copy is ignored. The restore follows loadData, so
			// the bundle values are the last ones written to mApp here. A missing list key yields
			// null and a missing int key yields 0.
			if (savedInstanceState != null) {
			mApp.setSchoolSubStr(savedInstanceState.getIntegerArrayList("SchoolSubStr"));
			mApp.setVectorSchool((savedInstanceState.getIntegerArrayList("VectorSchool")));
			mApp.setBaikeSubStr(savedInstanceState.getIntegerArrayList("baikeSubStr"));
			mApp.setPkSubStr(savedInstanceState.getIntegerArrayList("pkSubStr"));
			mApp.setSchooleRightCount(savedInstanceState.getInt("SchooleRightCount"));
			mApp.setSchooleTempCount((savedInstanceState.getInt("SchooleTempCount")));
			mApp.setSchooleScore(savedInstanceState.getInt("SchooleScore"));
			mApp.setSchooleScoreCount((savedInstanceState.getInt("SchooleScoreCount")));
			mApp.setBaikeCount(savedInstanceState.getInt("BaikeCount"));
			mApp.setBaikeCountRight((savedInstanceState.getInt("BaikeCountRight")));
			mApp.setBaikeScore(savedInstanceState.getInt("BaikeScore"));
			mApp.setBaikeScoreCount((savedInstanceState.getInt("BaikeScoreCount")));
			mApp.setPkCountRight((savedInstanceState.getInt("pkCountRight")));
			mApp.setPkScoreCount((savedInstanceState.getInt("pkScoreCount")));
			mApp.setPkCount((savedInstanceState.getInt("pkCount")));
			}
		}
		// Runs on both paths and after any restore, so the scores and pass flags it reads come
		// from the rebuilt state.
		initView();// 初始化界面视图
	}

	private void initView() {
		// Kindergarten is the first grade and is never locked, so its listener is attached here
		// without a check; the other eight grade buttons get theirs in setIsPass.
		youeryuanButton = (Button) this.findViewById(R.id.youeryuanButton);
		youeryuanButton.setOnClickListener(new YoueryuanButtonOnClickListener());
		xiaoxueshengButton = (Button) this.findViewById(R.id.xiaoxueshengButton);
		chuzhongshengButton = (Button) this.findViewById(R.id.chuzhongshengButton);
		gaozhongshengButton = (Button) this.findViewById(R.id.gaozhongshengButton);
		benkeshengButton = (Button) this.findViewById(R.id.benkeshengButton);
		yanjiushengButton = (Button) this.findViewById(R.id.yanjiushengButton);
		boshishengButton = (Button) this.findViewById(R.id.boshishengButton);
		boshihouButton = (Button) this.findViewById(R.id.boshihouButton);
		yuanshiButton = (Button) this.findViewById(R.id.yuanshiButton);
		// ----------------
		backButton = (Button) this.findViewById(R.id.backButton);// 返回
		// The hardware back key is swallowed in onKeyDown, so this listener is the on-screen way
		// out.
		backButton.setOnClickListener(new BackButtonOnClickListener());
		// ---------------
		shareButton = (Button) this.findViewById(R.id.shareButton);// 分享
		shareButton.setOnClickListener(new ShareButtonOnClickListener());
		// ---------------
		chengjiuButton = (Button) this.findViewById(R.id.chengjiuButton);// 成就
		chengjiuButton.setOnClickListener(new ChengjiuButtonOnClickListener());
		// ---------------
		helpButton = (Button) this.findViewById(R.id.helpButton);// 帮助
		helpButton.setOnClickListener(new HelpButtonOnClickListener());
		// ---------------
		setButton = (Button) this.findViewById(R.id.setButton);// 设置
		setButton.setOnClickListener(new SetButtonOnClickListener());
		// ---------------
		shopButton = (Button) this.findViewById(R.id.shopButton);// 商店
		shopButton.setOnClickListener(new ShopButtonOnClickListener());
		// ---------------
		setTextScore();
		setIsPass();
	}

	// ------------设置分数-------------
	private void setTextScore() {
		// 设置字体
		Typeface typeFace;
		// The typeface is loaded from the assets on each call and shared by all nine labels.
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/TektonPro-BoldCond.otf");
		youeryuanScoreText = (TextView) findViewById(R.id.youeryuanScoreText);
		xiaoxueshengScoreText = (TextView) findViewById(R.id.xiaoxueshengScoreText);
		chuzhongshengScoreText = (TextView) findViewById(R.id.chuzhongshengScoreText);
		gaozhongshengScoreText = (TextView) findViewById(R.id.gaozhongshengScoreText);
		benkeshengScoreText = (TextView) findViewById(R.id.benkeshengScoreText);
		yanjiushengScoreText = (TextView) findViewById(R.id.yanjiushengScoreText);
		boshishengScoreText = (TextView) findViewById(R.id.boshishengScoreText);
		boshihouScoreText = (TextView) findViewById(R.id.boshihouScoreText);
		yuanshiScoreText = (TextView) findViewById(R.id.yuanshiScoreText);

		youeryuanScoreText.setTypeface(typeFace);
		xiaoxueshengScoreText.setTypeface(typeFace);
		chuzhongshengScoreText.setTypeface(typeFace);
		gaozhongshengScoreText.setTypeface(typeFace);
		benkeshengScoreText.setTypeface(typeFace);
		yanjiushengScoreText.setTypeface(typeFace);
		boshishengScoreText.setTypeface(typeFace);
		boshihouScoreText.setTypeface(typeFace);
		yuanshiScoreText.setTypeface(typeFace);
		// Each grade's best score is read from PreferencesManager in the same order as the labels;
		// 0 is treated as no score yet.
		score = PreferencesManager.getInstance().youeryuanScore();
		score1 = PreferencesManager.getInstance().xiaoxueshengScore();
		score2 = PreferencesManager.getInstance().chuzhongshengScore();
		score3 = PreferencesManager.getInstance().gaozhongshengScore();
		score4 = PreferencesManager.getInstance().benkeshengScore();
		score5 = PreferencesManager.getInstance().yanjiushengScore();
		score6 = PreferencesManager.getInstance().boshishengScore();
		score7 = PreferencesManager.getInstance().boshihouScore();
		score8 = PreferencesManager.getInstance().yuanshiScore();
		// 如果有得分
		if (score != 0) {
			// Example: score 85 sets the kindergarten label to "85", while score 0 skips this call
			// and leaves the layout text showing.
			youeryuanScoreText.setText(String.valueOf(score));
		}
		if (score1 != 0) {
			xiaoxueshengScoreText.setText(String.valueOf(score1));
		}
		if (score2 != 0) {
			chuzhongshengScoreText.setText(String.valueOf(score2));
		}
		if (score3 != 0) {
			gaozhongshengScoreText.setText(String.valueOf(score3));
		}
		if (score4 != 0) {
			benkeshengScoreText.setText(String.valueOf(score4));
		}
		if (score5 != 0) {
			yanjiushengScoreText.setText(String.valueOf(score5));
		}
		if (score6 != 0) {
			boshishengScoreText.setText(String.valueOf(score6));
		}
		if (score7 != 0) {
			boshihouScoreText.setText(String.valueOf(score7));
		}
		if (score8 != 0) {
			yuanshiScoreText.setText(String.valueOf(score8));
		}
	}

	// 点击事件监听器，点击事件响应动作---------------------

	// 遍历关卡是否通过：通过则解锁下一关的按钮图片，首次通过奖励2个金币；并设置各关卡按钮的点击事件
	private void setIsPass() {
		// 幼儿园
		if (PreferencesManager.getInstance().isYoueryuanPass().equals(Constants.YOUERYUAN_PASS_YES)) {
			// Passing a grade only swaps the next grade's button to its unlocked image; nothing
			// here switches an image back, so the locked look comes from the layout alone.
			xiaoxueshengButton.setBackgroundResource(R.drawable.school_xiaoxuesheng);
			// The first-pass flag makes the 2-gold reward one-time per grade: it is saved as YES
			// right after the gold, so later runs of setIsPass, from onCreate or from SpendDialog,
			// skip the reward.
			if (PreferencesManager.getInstance().isYoueryuanFirstPass().equals(Constants.YOUERYUAN_FIRST_PASS_NO)) {
				// Gold is re-read before every grant, so rewards for several grades in one call
				// add up: gold 3 with kindergarten and primary both newly passed ends at 7, with
				// two toasts.
				int num = PreferencesManager.getInstance().getGoldCount();
				PreferencesManager.getInstance().saveGoldCount(num + 2);
				PreferencesManager.getInstance().saveIsYoueryuanFirstPass(Constants.YOUERYUAN_FIRST_PASS_YES);
				Toast.makeText(this, "您获得了2个金币的奖励，继续加油通关哦！", Toast.LENGTH_SHORT).show();
			}
		}
		// The listener is attached whether or not the previous grade is passed; the lock is
		// enforced when the click animation ends, not by disabling the button. A rerun of
		// setIsPass replaces each listener with a new instance.
		xiaoxueshengButton.setOnClickListener(new XiaoxueshengButtonOnClickListener());
		if (PreferencesManager.getInstance().isXiaoxueshengPass().equals(Constants.XIAOXUESHENG_PASS_YES)) {
			chuzhongshengButton.setBackgroundResource(R.drawable.school_zhuzhong);
			if (PreferencesManager.getInstance().isXiaoxueshengFirstPass().equals(Constants.XIAOXUESHENG_FIRST_PASS_NO)) {
				int num = PreferencesManager.getInstance().getGoldCount();
				PreferencesManager.getInstance().saveGoldCount(num + 2);
				PreferencesManager.getInstance().saveIsXiaoxueshengFirstPass(Constants.XIAOXUESHENG_FIRST_PASS_YES);
				Toast.makeText(this, "您获得了2个金币的奖励，继续加油通关哦！", Toast.LENGTH_SHORT).show();
			}
		}
		chuzhongshengButton.setOnClickListener(new ChuzhongshengButtonOnClickListener());
		if (PreferencesManager.getInstance().isChuzhongshengPass().equals(Constants.CHUZHONGSHENG_PASS_YES)) {
			gaozhongshengButton.setBackgroundResource(R.drawable.school_gaozhongsheng);
			if (PreferencesManager.getInstance().isChuzhongshengFirstPass().equals(Constants.CHUZHONGSHENG_FIRST_PASS_NO)) {
				int num = PreferencesManager.getInstance().getGoldCount();
				PreferencesManager.getInstance().saveGoldCount(num + 2);
				PreferencesManager.getInstance().saveIsChuzhongshengFirstPass(Constants.CHUZHONGSHENG_FIRST_PASS_YES);
				Toast.makeText(this, "您获得了2个金币的奖励，继续加油通关哦！", Toast.LENGTH_SHORT).show();
			}
		}
		gaozhongshengButton.setOnClickListener(new GaozhongshengButtonOnClickListener());

		if (PreferencesManager.getInstance().isGaozhongshengPass().equals(Constants.GAOZHONGSHENG_PASS_YES)) {
			benkeshengButton.setBackgroundResource(R.drawable.school_benkesheng);
			if (PreferencesManager.getInstance().isGaozhongshengFirstPass().equals(Constants.GAOZHONGSHENG_FIRST_PASS_NO)) {
				int num = PreferencesManager.getInstance().getGoldCount();
				PreferencesManager.getInstance().saveGoldCount(num + 2);
				PreferencesManager.getInstance().saveIsGaozhongshengFirstPass(Constants.GAOZHONGSHENG_FIRST_PASS_YES);
				Toast.makeText(this, "您获得了2个金币的奖励，继续加油通关哦！", Toast.LENGTH_SHORT).show();
			}
		}
		benkeshengButton.setOnClickListener(new BenkeshengButtonOnClickListener());

		if (PreferencesManager.getInstance().isBenkeshengPass().equals(Constants.BENKESHENG_PASS_YES)) {
			yanjiushengButton.setBackgroundResource(R.drawable.school_yanjiusheng);
			if (PreferencesManager.getInstance().isBenkeshengFirstPass().equals(Constants.BENKESHENG_FIRST_PASS_NO)) {
				int num = PreferencesManager.getInstance().getGoldCount();
				PreferencesManager.getInstance().saveGoldCount(num + 2);
				PreferencesManager.getInstance().saveIsBenkeshengFirstPass(Constants.BENKESHENG_FIRST_PASS_YES);
				Toast.makeText(this, "您获得了2个金币的奖励，继续加油通关哦！", Toast.LENGTH_SHORT).show();
			}
		}
		yanjiushengButton.setOnClickListener(new YanjiushengButtonOnClickListener());
		if (PreferencesManager.getInstance().isYanjiushengPass().equals(Constants.YANJIUSHENG_PASS_YES)) {
			boshishengButton.setBackgroundResource(R.drawable.school_boshisheng);
			if (PreferencesManager.getInstance().isYanjiushengFirstPass().equals(Constants.YANJIUSHENG_FIRST_PASS_NO)) {
				int num = PreferencesManager.getInstance().getGoldCount();
				PreferencesManager.getInstance().saveGoldCount(num + 2);
				PreferencesManager.getInstance().saveIsYanjiushengFirstPass(Constants.YANJIUSHENG_FIRST_PASS_YES);
				Toast.makeText(this, "您获得了2个金币的奖励，继续加油通关哦！", Toast.LENGTH_SHORT).show();
			}
		}
		boshishengButton.setOnClickListener(new BoshishengButtonOnClickListener());
		if (PreferencesManager.getInstance().isBoshishengPass().equals(Constants.BOSHISHENG_PASS_YES)) {
			boshihouButton.setBackgroundResource(R.drawable.school_boshihou);
			if (PreferencesManager.getInstance().isBoshishengFirstPass().equals(Constants.BOSHISHENG_FIRST_PASS_NO)) {
				int num = PreferencesManager.getInstance().getGoldCount();
				PreferencesManager.getInstance().saveGoldCount(num + 2);
				PreferencesManager.getInstance().saveIsBoshishengFirstPass(Constants.BOSHISHENG_FIRST_PASS_YES);
				Toast.makeText(this, "您获得了2个金币的奖励，继续加油通关哦！", Toast.LENGTH_SHORT).show();
			}
		}
		boshihouButton.setOnClickListener(new BoshihouButtonOnClickListener());
		// The last check unlocks the academician image from the post-doctoral pass; no pass flag
		// of the academician grade is read anywhere in this screen.
		if (PreferencesManager.getInstance().isBoshihouPass().equals(Constants.BOSHIHOU_PASS_YES)) {
			yuanshiButton.setBackgroundResource(R.drawable.school_yuanshi);
			if (PreferencesManager.getInstance().isBoshihouFirstPass().equals(Constants.BOSHIHOU_FIRST_PASS_NO)) {
				int num = PreferencesManager.getInstance().getGoldCount();
				PreferencesManager.getInstance().saveGoldCount(num + 2);
				PreferencesManager.getInstance().saveIsBoshihouFirstPass(Constants.BOSHIHOU_FIRST_PASS_YES);
				Toast.makeText(this, "您获得了2个金币的奖励，继续加油通关哦！", Toast.LENGTH_SHORT).show();
			}
		}
		// Eight pass checks, kindergarten through post-doctoral, each unlock the following button,
		// covering the nine grade buttons together with the kindergarten one.
		yuanshiButton.setOnClickListener(new YuanshiButtonOnClickListener());

	}

	// ---------------------
	// 点击事件监听器实现 作为内部类
	public class YoueryuanButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// isFastDoubleClick filters rapid repeat taps so one tap starts only one animation and
			// one navigation.
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 加放大动画
				Animation zoomIn = AnimationUtils.loadAnimation(SchoolActivity.this, R.anim.game_button);
				// REVERSE plays every repeat backwards when the loaded animation resource repeats;
				// without a repeat count it changes nothing.
				zoomIn.setRepeatMode(Animation.REVERSE);
				zoomIn.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Navigation waits for the animation to end so the zoom is visible. Unlike
						// every later grade, no pass check and no reset of the school counters
						// happen before the helper runs and ChooseActivity opens.
						CommonUtils.RandomYoueryuan(SchoolActivity.this);
						Intent intent = new Intent(SchoolActivity.this, ChooseActivity.class);
						Bundle mBundle = new Bundle();
						// gradeKey is a String, "1" for kindergarten up to "9" for academician, so
						// ChooseActivity must read it as a String extra.
						mBundle.putString("gradeKey", "1");
						intent.putExtras(mBundle);
						startActivity(intent);
						// finish() drops this screen from the back stack;
						// overridePendingTransition follows startActivity so the zoom transition
						// replaces the default one.
						SchoolActivity.this.finish();
						overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					}
				});
				// startAnimation attaches the animation to the tapped button; the listener set
				// above fires on its end.
				youeryuanButton.startAnimation(zoomIn);
				zoomIn.start();
			}
		}
	}

	//
	public class XiaoxueshengButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {

			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 加放大动画
				Animation zoomIn = AnimationUtils.loadAnimation(SchoolActivity.this, R.anim.game_button);
				zoomIn.setRepeatMode(Animation.REVERSE);
				zoomIn.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// The gate reads the stored kindergarten pass flag at animation end, so
						// the click sound and zoom play even for a locked grade.
						if (PreferencesManager.getInstance().isYoueryuanPass().equals(Constants.YOUERYUAN_PASS_YES)) {
							// The four school counters on the application object are zeroed before
							// a new run, so right count, score, score count and temp count start
							// at 0 instead of carrying numbers from an earlier run.
							mApp.setSchooleRightCount(0);
							mApp.setSchooleScore(0);
							mApp.setSchooleScoreCount(0);
							mApp.setSchooleTempCount(0);
							CommonUtils.RandomXiaoxue(SchoolActivity.this);
							Intent intent = new Intent(SchoolActivity.this, ChooseActivity.class);
							Bundle mBundle = new Bundle();
							mBundle.putString("gradeKey", "2");
							intent.putExtras(mBundle);
							startActivity(intent);
							SchoolActivity.this.finish();
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else {
							// Locked path: only a toast asking to clear the previous grade; the
							// screen stays open and no counters change.
							Toast.makeText(SchoolActivity.this, "亲，请先通过上一关哦！", Toast.LENGTH_SHORT).show();
						}
					}
				});
				xiaoxueshengButton.startAnimation(zoomIn);
				zoomIn.start();
			}
		}
	}

	public class ChuzhongshengButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 加放大动画
				Animation zoomIn = AnimationUtils.loadAnimation(SchoolActivity.this, R.anim.game_button);
				zoomIn.setRepeatMode(Animation.REVERSE);
				zoomIn.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Same pattern as primary, gated on the primary pass flag and sending
						// gradeKey "3".
						if (PreferencesManager.getInstance().isXiaoxueshengPass().equals(Constants.XIAOXUESHENG_PASS_YES)) {
							mApp.setSchooleRightCount(0);
							mApp.setSchooleScore(0);
							mApp.setSchooleScoreCount(0);
							mApp.setSchooleTempCount(0);
							CommonUtils.RandomChuzhongsheng(SchoolActivity.this);
							Intent intent = new Intent(SchoolActivity.this, ChooseActivity.class);
							Bundle mBundle = new Bundle();
							mBundle.putString("gradeKey", "3");
							intent.putExtras(mBundle);
							startActivity(intent);
							SchoolActivity.this.finish();
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else {
							Toast.makeText(SchoolActivity.this, "亲，请先通过上一关哦！", Toast.LENGTH_SHORT).show();
						}
					}
				});
				chuzhongshengButton.startAnimation(zoomIn);
				zoomIn.start();
			}
		}
	}

	public class GaozhongshengButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 加放大动画
				Animation zoomIn = AnimationUtils.loadAnimation(SchoolActivity.this, R.anim.game_button);
				zoomIn.setRepeatMode(Animation.REVERSE);
				zoomIn.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Gated on the junior-middle pass flag; sends gradeKey "4".
						if (PreferencesManager.getInstance().isChuzhongshengPass().equals(Constants.CHUZHONGSHENG_PASS_YES)) {
							mApp.setSchooleRightCount(0);
							mApp.setSchooleScore(0);
							mApp.setSchooleScoreCount(0);
							mApp.setSchooleTempCount(0);
							CommonUtils.RandomGaozhong(SchoolActivity.this);
							Intent intent = new Intent(SchoolActivity.this, ChooseActivity.class);
							Bundle mBundle = new Bundle();
							mBundle.putString("gradeKey", "4");
							intent.putExtras(mBundle);
							startActivity(intent);
							SchoolActivity.this.finish();
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else {
							Toast.makeText(SchoolActivity.this, "亲，请先通过上一关哦！", Toast.LENGTH_SHORT).show();
						}
					}
				});
				gaozhongshengButton.startAnimation(zoomIn);
				zoomIn.start();
			}
		}
	}

	public class BenkeshengButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 加放大动画
				Animation zoomIn = AnimationUtils.loadAnimation(SchoolActivity.this, R.anim.game_button);
				zoomIn.setRepeatMode(Animation.REVERSE);
				zoomIn.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Gated on the senior-high pass flag; sends gradeKey "5".
						if (PreferencesManager.getInstance().isGaozhongshengPass().equals(Constants.GAOZHONGSHENG_PASS_YES)) {
							mApp.setSchooleRightCount(0);
							mApp.setSchooleScore(0);
							mApp.setSchooleScoreCount(0);
							mApp.setSchooleTempCount(0);
							CommonUtils.RandomBenkesheng(SchoolActivity.this);
							Intent intent = new Intent(SchoolActivity.this, ChooseActivity.class);
							Bundle mBundle = new Bundle();
							mBundle.putString("gradeKey", "5");
							intent.putExtras(mBundle);
							startActivity(intent);
							SchoolActivity.this.finish();
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else {
							Toast.makeText(SchoolActivity.this, "亲，请先通过上一关哦！", Toast.LENGTH_SHORT).show();
						}
					}
				});
				benkeshengButton.startAnimation(zoomIn);
				zoomIn.start();
			}
		}
	}

	public class YanjiushengButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 加放大动画
				Animation zoomIn = AnimationUtils.loadAnimation(SchoolActivity.this, R.anim.game_button);
				zoomIn.setRepeatMode(Animation.REVERSE);
				zoomIn.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Gated on the undergraduate pass flag; sends gradeKey "6".
						if (PreferencesManager.getInstance().isBenkeshengPass().equals(Constants.BENKESHENG_PASS_YES)) {
							mApp.setSchooleRightCount(0);
							mApp.setSchooleScore(0);
							mApp.setSchooleScoreCount(0);
							mApp.setSchooleTempCount(0);
							CommonUtils.RandomYanjiusheng(SchoolActivity.this);
							Intent intent = new Intent(SchoolActivity.this, ChooseActivity.class);
							Bundle mBundle = new Bundle();
							mBundle.putString("gradeKey", "6");
							intent.putExtras(mBundle);
							startActivity(intent);
							SchoolActivity.this.finish();
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else {
							Toast.makeText(SchoolActivity.this, "亲，请先通过上一关哦！", Toast.LENGTH_SHORT).show();
						}
					}
				});
				yanjiushengButton.startAnimation(zoomIn);
				zoomIn.start();
			}
		}
	}

	public class BoshishengButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 加放大动画
				Animation zoomIn = AnimationUtils.loadAnimation(SchoolActivity.this, R.anim.game_button);
				zoomIn.setRepeatMode(Animation.REVERSE);
				zoomIn.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Gated on the master's pass flag; sends gradeKey "7".
						if (PreferencesManager.getInstance().isYanjiushengPass().equals(Constants.YANJIUSHENG_PASS_YES)) {
							mApp.setSchooleRightCount(0);
							mApp.setSchooleScore(0);
							mApp.setSchooleScoreCount(0);
							mApp.setSchooleTempCount(0);
							CommonUtils.RandomBoshi(SchoolActivity.this);
							Intent intent = new Intent(SchoolActivity.this, ChooseActivity.class);
							Bundle mBundle = new Bundle();
							mBundle.putString("gradeKey", "7");
							intent.putExtras(mBundle);
							startActivity(intent);
							SchoolActivity.this.finish();
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else {
							Toast.makeText(SchoolActivity.this, "亲，请先通过上一关哦！", Toast.LENGTH_SHORT).show();
						}
					}
				});
				boshishengButton.startAnimation(zoomIn);
				zoomIn.start();
			}
		}
	}

	public class BoshihouButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 加放大动画
				Animation zoomIn = AnimationUtils.loadAnimation(SchoolActivity.this, R.anim.game_button);
				zoomIn.setRepeatMode(Animation.REVERSE);
				zoomIn.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Gated on the doctoral pass flag; sends gradeKey "8".
						if (PreferencesManager.getInstance().isBoshishengPass().equals(Constants.BOSHISHENG_PASS_YES)) {
							mApp.setSchooleRightCount(0);
							mApp.setSchooleScore(0);
							mApp.setSchooleScoreCount(0);
							mApp.setSchooleTempCount(0);
							CommonUtils.RandomBoshihou(SchoolActivity.this);
							Intent intent = new Intent(SchoolActivity.this, ChooseActivity.class);
							Bundle mBundle = new Bundle();
							mBundle.putString("gradeKey", "8");
							intent.putExtras(mBundle);
							startActivity(intent);
							SchoolActivity.this.finish();
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else {
							Toast.makeText(SchoolActivity.this, "亲，请先通过上一关哦！", Toast.LENGTH_SHORT).show();
						}
					}
				});
				boshihouButton.startAnimation(zoomIn);
				zoomIn.start();
			}
		}
	}

	public class YuanshiButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 加放大动画
				Animation zoomIn = AnimationUtils.loadAnimation(SchoolActivity.this, R.anim.game_button);
				zoomIn.setRepeatMode(Animation.REVERSE);
				zoomIn.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// The last grade, gated on the post-doctoral flag, the same flag setIsPass
						// uses to show its unlocked image; sends gradeKey "9".
						if (PreferencesManager.getInstance().isBoshihouPass().equals(Constants.BOSHIHOU_PASS_YES)) {
							mApp.setSchooleRightCount(0);
							mApp.setSchooleScore(0);
							mApp.setSchooleScoreCount(0);
							mApp.setSchooleTempCount(0);
							CommonUtils.RandomYuanshi(SchoolActivity.this);
							Intent intent = new Intent(SchoolActivity.this, ChooseActivity.class);
							Bundle mBundle = new Bundle();
							mBundle.putString("gradeKey", "9");
							intent.putExtras(mBundle);
							startActivity(intent);
							SchoolActivity.this.finish();
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else {
							Toast.makeText(SchoolActivity.this, "亲，请先通过上一关哦！", Toast.LENGTH_SHORT).show();
						}

					}
				});
				yuanshiButton.startAnimation(zoomIn);
				zoomIn.start();
			}
		}
	}

	// --------------
	public class ShareButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Opens the share dialog over this screen; nothing is finished and no other screen
			// opens.
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 打开分享对话框
				DialogView.showShare(SchoolActivity.this);
			}
		}
	}

	public class ChengjiuButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// Gets the social service from UMServiceFactory with a social request type and
				// opens its comment page on this activity, passing false as the second argument.
				UMServiceFactory.getUMSocialService("天朝智力快车", RequestType.SOCIAL)
						.openComment(SchoolActivity.this, false);
			}
		}
	}

	public class HelpButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 打开帮助界面
				Intent intent = new Intent(SchoolActivity.this, HelpActivity.class);
				// This screen is not finished, so back from help returns here.
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}
	}

	public class SetButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 打开设置界面
				Intent intent = new Intent(SchoolActivity.this, SettingActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				// Unlike help and shop, settings replaces this screen: finish() runs after the
				// transition has been set.
				SchoolActivity.this.finish();
			}
		}
	}

	public class ShopButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 打开商店Shop
				Intent intent = new Intent(SchoolActivity.this, ShopActivity.class);
				// Not finished, so this screen shows again after the shop; onResume restarts the
				// music, but the labels and unlocked images refresh only through onCreate or
				// SpendDialog.
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}
	}

	private class BackButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Closes the screen without starting another one.
			if (!CommonUtils.isFastDoubleClick()) {
				CommonUtils.SoundClick(SchoolActivity.this); // 点击按钮
				// 结束当前界面
				SchoolActivity.this.finish();
			}
		}
	}


	/**
	 * Shows the unlock dialog. i from 1 to 8 sets the pass flag of that grade, kindergarten to
	 * post-doctoral, and any other value only closes the dialog. The unlock costs 5 of the stored
	 * gold: gold 12 becomes 7, and with less than 5 it only toasts.
	 */
	public void SpendDialog(Activity activity, final int i) {
		// The translucent no-title theme lets the dialog layout draw over the screen; the passed
		// activity is only the dialog's context, while toasts use this activity.
		final Dialog lDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		// As in onCreate, the no-title request must come before setContentView.
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.school_spend_dialog_main);
		Button cancel = (Button) lDialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel leaves gold and pass flags untouched.
				lDialog.dismiss();

			}
		});

		Button ok = (Button) lDialog.findViewById(R.id.ok);
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The gate reads the stored gold once, and each branch reads it again before
				// taking 5. Example: gold 12 with i = 1 saves the kindergarten pass flag and gold
				// 7, then setIsPass finds the first-pass flag still NO and adds 2, leaving 9 with
				// a reward toast.
				if (PreferencesManager.getInstance().getGoldCount() >= 5) {
					// i names the grade whose pass flag is bought, so i = 1 unlocks primary; a
					// value outside 1 to 8 matches no branch and takes no gold.
					if (i == 1) {
						PreferencesManager.getInstance().saveIsYoueryuanPass(Constants.YOUERYUAN_PASS_YES);
						int num = PreferencesManager.getInstance().getGoldCount();
						PreferencesManager.getInstance().saveGoldCount(num - 5);
						// Rerunning setIsPass updates the button images at once and reattaches the
						// grade listeners.
						setIsPass();
					} else if (i == 2) {
						PreferencesManager.getInstance().saveIsXiaoxueshengPass(Constants.XIAOXUESHENG_PASS_YES);
						int num = PreferencesManager.getInstance().getGoldCount();
						PreferencesManager.getInstance().saveGoldCount(num - 5);
						setIsPass();
					} else if (i == 3) {
						PreferencesManager.getInstance().saveIsChuzhongshengPass(Constants.CHUZHONGSHENG_PASS_YES);
						int num = PreferencesManager.getInstance().getGoldCount();
						PreferencesManager.getInstance().saveGoldCount(num - 5);
						setIsPass();
					} else if (i == 4) {
						PreferencesManager.getInstance().saveIsGaozhongshengPass(Constants.GAOZHONGSHENG_PASS_YES);
						int num = PreferencesManager.getInstance().getGoldCount();
						PreferencesManager.getInstance().saveGoldCount(num - 5);
						setIsPass();
					} else if (i == 5) {
						PreferencesManager.getInstance().saveIsBenkeshengPass(Constants.BENKESHENG_PASS_YES);
						int num = PreferencesManager.getInstance().getGoldCount();
						PreferencesManager.getInstance().saveGoldCount(num - 5);
						setIsPass();
					} else if (i == 6) {
						PreferencesManager.getInstance().saveIsYanjiushengPass(Constants.YANJIUSHENG_PASS_YES);
						int num = PreferencesManager.getInstance().getGoldCount();
						PreferencesManager.getInstance().saveGoldCount(num - 5);
						setIsPass();
					} else if (i == 7) {
						PreferencesManager.getInstance().saveIsBoshishengPass(Constants.BOSHISHENG_PASS_YES);
						int num = PreferencesManager.getInstance().getGoldCount();
						PreferencesManager.getInstance().saveGoldCount(num - 5);
						setIsPass();
					} else if (i == 8) {
						PreferencesManager.getInstance().saveIsBoshihouPass(Constants.BOSHIHOU_PASS_YES);
						int num = PreferencesManager.getInstance().getGoldCount();
						PreferencesManager.getInstance().saveGoldCount(num - 5);
						setIsPass();
					}
				} else {
					// Short of gold: only a toast pointing to the shop; no flag or gold changes.
					Toast.makeText(SchoolActivity.this, "您的积分不足，您可以去商店免费获取金币", Toast.LENGTH_SHORT).show();
				}
				// The dialog closes on both the bought and the short-of-gold paths.
				lDialog.dismiss();
			}
		});
		// Shown without being stored, so the dialog's own buttons are the only way it is closed
		// from this code.
		lDialog.show();

	}

	/**
	 * Point-total callback. The unlock dialog checks the stored gold, so nothing here keeps the
	 * total.
	 */
	public void getUpdatePoints(String currencyName, int pointTotal) {
	}

	/**
	 * Failure callback; the error text is ignored and no state changes.
	 */
	public void getUpdatePointsFailed(String error) {

	}

	// 屏蔽返回键和Home键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks back and home as consumed by this activity, so back takes no
		// default action here.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_HOME == keyCode) {
			return true;
		}
		// Any other key returns false without calling super, reporting it as not handled here.
		return false;
	}
}
