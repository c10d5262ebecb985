/*
 * Runs one quiz round of five questions. Each question is taken from the Application's shared item
 * list, using the "key" extra and a per-round index list, and shown with four option buttons. A
 * one-second Timer times each question, and its ticks are passed to a main-thread Handler. The
 * entry animation of the fourth option starts the countdown and enables input. An answer, the paid
 * hint button or a timeout locks input and cancels the timer, then after a short background delay
 * either rebuilds the screen for the next question or, after the fifth, shows the score dialog.
 * Scores and counters live in the Application object, are copied into the instance-state Bundle,
 * and are put back when the process is rebuilt; onPause and onResume pause and restart the wake
 * lock and the countdown.
 */
package com.cylelia.tianchao.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mediav.ads.sdk.adcore.Mvad;
import com.mediav.ads.sdk.interfaces.IMvBannerAd;
import com.cylelia.tianchao.R;
import com.cylelia.tianchao.data.GameItem;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.Constants;
import com.cylelia.tianchao.util.DialogView;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

import java.util.Timer;
import java.util.TimerTask;

public class AnswerActivity extends Activity {
	/**
	 * Holds the item list, the per-round index lists and every score counter this screen reads and
	 * writes; onSaveInstanceState copies these out, and onCreate restores them.
	 */
	private TianChao mApp;// 全局变量

	private RelativeLayout adContainer = null;
	private IMvBannerAd bannerad = null;

	/**
	 * True from startDownCountDown until cancelDownTimer. It stops a second Timer being created
	 * while one is ticking, and it tells onPause whether there is anything to cancel.
	 */
	private boolean isDownTimerScheduled;// 是否已初始化定时器
	/**
	 * Set only by cancelDownTimer and cleared on each start. onResume restarts the countdown only
	 * while this is true, and the timer task sends the timeout message only while it is false.
	 */
	private boolean isDownTimerCanceled;// 定时器是否已被取消
	/**
	 * Set once the score dialog is shown and never cleared here, so coming back to the screen
	 * afterwards does not restart the countdown.
	 */
	private boolean isShowCustomMessageOK;// CustomMessageOK是否已显示

	/**
	 * Created in onCreate, acquired in onResume and released in onPause; the two calls must stay
	 * paired across the lifecycle.
	 */
	private PowerManager.WakeLock mWakeLock;// 屏幕长亮设置

	/**
	 * A cancelled java.util.Timer cannot schedule again, so reInitDownTimerAndTimerTask builds a
	 * new Timer and task for every start.
	 */
	private Timer mDownTimer;
	private TimerTask mDownTimerTask;

	private Animation animationA;// 菜单按钮动画
	private Animation animationB;// 菜单按钮动画
	private Animation animationC;// 菜单按钮动画
	private Animation animationD;// 菜单按钮动画

	private Button aButton;
	private Button bButton;
	private Button cButton;
	private Button dButton;

	private ImageView projectText;// 项目
	private ImageView stageText;// 阶段选择标题
	private TextView answerText;// 问题

	private Button backButton;
	private ImageView numberTi;// 档次
	private TextView numberText;// 数字
	private TextView timerText;// 计时
	private TextView zhuanjiaText;// 专家
	private Button rightButton;// 正确

	private ProgressBar answerTimer;// 计时器

	private GameItem mGameItem;
	/**
	 * Correct option as one of the strings "1" to "4", read from the current item. The option
	 * listeners, the hint button and hongRight compare it with their own digit.
	 */
	private String textRight;// 答案
	/**
	 * Extras of the starting Intent; both "key" and "gradeKey" are read and compared without null
	 * checks, so the caller must always supply them.
	 */
	private Bundle mBundle;
	private String gradeKey;// 阶段keyvalue
	/**
	 * Index of the current question in the round, 0 to 4. It picks the entry of the school index
	 * list, the question-number image, and whether the next step is another question or the score
	 * dialog.
	 */
	private int count = 0;
	private float mProgress = 0;
	/**
	 * Seconds counted on the current question. refresh resets it, message 2 advances it, and the
	 * timer task reads it to choose the tick for the hint animation (15) and the timeout (20).
	 */
	private int mDownProgress = 0;
	/**
	 * Built during activity construction on the main thread, so messages posted from the Timer's
	 * own thread are handled where views may be changed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mProgress = mProgress + 1;
				break;
			case 2:
				// The counter shows the seconds left before the increment, so the first tick shows
				// 20 and the sixteenth shows 5. Each tick also takes 5 off the progress bar.
				timerText.setText(String.valueOf(20 - mDownProgress));
				mDownProgress = mDownProgress + 1;
				answerTimer.incrementProgressBy(-5);
				break;
			case 3:
				// Arrives on the tick after 15 seconds have been counted, when the counter reads
				// 5.
				rightButton();
				break;
			case 4:
				// Timeout: no score is added. Input is locked so a late tap cannot score, then the
				// next step matches buttonCommon, except that the score dialog opens at once
				// instead of after 500 ms.
				cancelDownTimer();
				aButton.setClickable(false);
				bButton.setClickable(false);
				cButton.setClickable(false);
				dButton.setClickable(false);
				rightButton.setClickable(false);

				if (count >= 4) {
					// 显示对话框并算分，做全局控制
					showDialog();
				} else {
					count = count + 1;
					new Thread(new RefreshThread()).start();// 页面刷新按钮动画
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Receives the delayed messages from the two Runnables below, so that refresh and showDialog,
	 * which both replace or change views, run on the main thread.
	 */
	private Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				refresh();
				break;
			case 1:
				showDialog();
				break;
			}
		}
	};

	// 延时显示分数对话框
	private class ShowDialoogThread implements Runnable {
		@Override
		public void run() {
			// Waits half a second so the marked options stay visible, then asks the main thread to
			// open the score dialog.
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			refreshHandler.sendEmptyMessage(1);
		}
	}

	// 延时刷新页面
	private class RefreshThread implements Runnable {
		@Override
		public void run() {
			try {
				// 800 ms pause, after which the screen is rebuilt for the question chosen by the
				// already incremented count.
				Thread.sleep(800);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			refreshHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * 重写onResume()--开启屏幕长亮;开启倒计时
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Keeps the screen on while the quiz is visible; released again in onPause.
		mWakeLock.acquire();// 屏幕长亮

		// 定时器开启
		if (isDownTimerCanceled && (!isShowCustomMessageOK)) {
			// Resumes only a countdown that onPause stopped. mDownProgress is not reset here, so
			// the question continues with the seconds already used. On first display the flag is
			// still false, and the entry animation starts the timer instead.
			startDownCountDown();
		}

		// 背景音乐播放
		CommonUtils.MainPlayerStart(this);
		// 我顶我 专家key
		zhuanjiaText = (TextView) findViewById(R.id.zhuanjiaText);
		// Re-reads the remaining hint count from preferences each time the screen comes back.
		zhuanjiaText.setText(PreferencesManager.getInstance().answerCount());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releases the lock taken in onResume, so an acquire is never left unmatched when the
		// screen is covered.
		mWakeLock.release();// 释放屏幕长亮

		// 定时器关闭
		if (isDownTimerScheduled) {
			cancelDownTimer();
		}
		// ---暂停背景音乐---
		CommonUtils.MainPlayerPause(this);

	}

	/**
	 * 全局变量的数据切换系统，防止数据丢失,做本地临时缓存
	 * 
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the Application's index lists, the three groups of counters and the question
		// index. onCreate copies them back only when the Application has lost its item list.
		super.onSaveInstanceState(outState);

		// ---初始列表---
		outState.putIntegerArrayList("SchoolSubStr", mApp.getSchoolSubStr());
		outState.putIntegerArrayList("VectorSchool", mApp.getVectorSchool());
		outState.putIntegerArrayList("baikeSubStr", mApp.getBaikeSubStr());
		outState.putIntegerArrayList("pkSubStr", mApp.getPkSubStr());

		// ---全局变量---
		// ---学校---
		outState.putInt("SchooleRightCount", mApp.getSchooleRightCount());
		outState.putInt("SchooleTempCount", mApp.getSchooleTempCount());
		outState.putInt("SchooleScore", mApp.getSchooleScore());
		outState.putInt("SchooleScoreCount", mApp.getSchooleScoreCount());

		// ---百科---
		outState.putInt("BaikeCount", mApp.getBaikeCount());
		outState.putInt("BaikeCountRight", mApp.getBaikeCountRight());
		outState.putInt("BaikeScore", mApp.getBaikeScore());
		outState.putInt("BaikeScoreCount", mApp.getBaikeScoreCount());
		// ---pk---
		outState.putInt("pkCountRight", mApp.getPkCountRight());
		outState.putInt("pkScoreCount", mApp.getPkScoreCount());
		outState.putInt("pkCount", mApp.getPkCount());

		// ---本局题数---
		outState.putInt("Count", count);
	}

	/**
	 * 重写onCreate() --- 初始化SD卡设置；可以接受全局整体数据库资源；播放声音设置;接受bundle数据;
	 * 初始化屏幕亮度;系统常态设置;初始化第一页数据
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before any content is set; refresh calls setContentView later in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// When the Application's item list is null, the process has been rebuilt. Shared resources
		// are reloaded and the saved counters are restored before the round starts or goes on.
		super.onCreate(savedInstanceState);
		// 抽象的Application请求
		mApp = (TianChao) getApplication();
		// 取出全局整体数据库
		if (mApp.getmGameItems1() == null) {

			// ---初始广告---
			CommonUtils.initAppOffer(this);

			// 初始化用本地SD卡存储
			PreferencesManager.initLocalFile(this);

			// 初始化声音
			CommonUtils.initSound(this);
			// 初始化背景音乐
			CommonUtils.initMainMedia(this);

			// 读取游戏数据库
			CommonUtils.loadData(this);

			// Runs after loadData, so the saved lists and counters replace whatever the reload may
			// have set.
			if (savedInstanceState != null) {
			// ----重新获取列表索引---
			mApp.setSchoolSubStr(savedInstanceState
					.getIntegerArrayList("SchoolSubStr"));
			mApp.setVectorSchool(savedInstanceState
					.getIntegerArrayList("VectorSchool"));
			mApp.setBaikeSubStr(savedInstanceState
					.getIntegerArrayList("baikeSubStr"));
			mApp.setPkSubStr(savedInstanceState.getIntegerArrayList("pkSubStr"));
			// 学校
			mApp.setSchooleRightCount(savedInstanceState
					.getInt("SchooleRightCount"));
			mApp.setSchooleTempCount(savedInstanceState
					.getInt("SchooleTempCount"));
			mApp.setSchooleScore(savedInstanceState.getInt("SchooleScore"));
			mApp.setSchooleScoreCount(savedInstanceState
					.getInt("SchooleScoreCount"));
			// ---百科---
			mApp.setBaikeCount(savedInstanceState.getInt("BaikeCount"));
			mApp.setBaikeCountRight(savedInstanceState.getInt("BaikeCountRight"));
			mApp.setBaikeScore(savedInstanceState.getInt("BaikeScore"));
			mApp.setBaikeScoreCount(savedInstanceState.getInt("BaikeScoreCount"));
			// ---pk---
			mApp.setPkCountRight(savedInstanceState.getInt("pkCountRight"));
			mApp.setPkScoreCount(savedInstanceState.getInt("pkScoreCount"));
			mApp.setPkCount(savedInstanceState.getInt("pkCount"));
			}
		}

		// FULL_WAKE_LOCK keeps the screen on at full brightness while held; the package name
		// serves as the lock's tag.
		mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
				.newWakeLock(PowerManager.FULL_WAKE_LOCK,
						getPackageName());

		// 得到传递中转数据
		mBundle = getIntent().getExtras();
		// 读取具体分阶段数值
		gradeKey = mBundle.getString("gradeKey");

		// 数据分配
		// A screen recreated from its saved state carries on at its question.
		if (savedInstanceState == null) {
			// A fresh start begins a new round at question 0.
			startRefresh();
		} else {
			// Restores the question index before refresh, so the same item and question-number
			// image come back. The countdown starts again from 20, because refresh zeroes
			// mDownProgress.
			count = savedInstanceState.getInt("Count");
			refresh();
		}
	}

	/** 游戏分配(分割) */
	private void startRefresh() {
		// Only the round counters start at zero; the cumulative score count is left alone, so it
		// grows across rounds.
		mApp.setSchooleRightCount(0);// 记录正确题数
		mApp.setSchooleScore(0);// 每题正确加4分

		// Counts rounds started; a restored screen goes on with its round and counts none.
		mApp.setSchooleTempCount(mApp.getSchooleTempCount() + 1);

		// 刷新主界面
		refresh();
	}

	/** 应用数据刷新 */
	private void refresh() {
		// 设置主视图
		setContentView(R.layout.answer_main);

		// Zeroed before the new layout's countdown can start, so each question gets the full 20
		// ticks.
		mDownProgress = 0;
		// Must run before initDateBase. setContentView replaced every view, and initDateBase
		// writes into the newly looked-up question text and option buttons.
		initView();

		// 调用分阶段题库资源分配
		initDateBase();

		adContainer = (RelativeLayout) findViewById(R.id.banner_adcontainer);
		// A new banner is requested into the freshly inflated container every time the layout is
		// rebuilt, which happens once per question.
		bannerad = Mvad.showBanner(adContainer, this, "FFk6FnGifR", false);
		bannerad.showAds(this);
	}

	/**
	 * 开启倒计时
	 */
	private void startDownCountDown() {
		// Without this guard a repeat call would create a second Timer while the first kept
		// ticking, doubling the countdown speed.
		if (!isDownTimerScheduled) {
			reInitDownTimerAndTimerTask();
			// Initial delay 0, so the first tick (showing 20) runs at once, then once every 1000
			// ms on the Timer's own thread.
			mDownTimer.schedule(mDownTimerTask, 0, 1000);// 每隔一秒计时一次
			isDownTimerCanceled = false;
			isDownTimerScheduled = true;
		}
	}

	/**
	 * Builds a fresh Timer and task. The task only posts messages, and every view change is left
	 * to mHandler on the main thread.
	 */
	private void reInitDownTimerAndTimerTask() {
		// 设置定时器Timer
		mDownTimer = new Timer();
		mDownTimerTask = new TimerTask() {

			@Override
			public void run() {
				mHandler.sendEmptyMessage(2);

				// The check reads the count left by ticks already handled on the main thread, so
				// 15 is seen on the sixteenth tick and 20 on the twenty-first, after the counter
				// has shown 0.
				if (mDownProgress == 15) {
					mHandler.sendEmptyMessage(3);
				} else {
					// Skipped once cancelDownTimer has set the flag, so a tick that was already
					// running when an answer cancelled the timer does not also end the question.
					if ((mDownProgress == 20) && (!isDownTimerCanceled)) {
						mHandler.sendEmptyMessage(4);
					}
				}
			}
		};
	}

	/**
	 * After the first call the flag turns later calls into no-ops until startDownCountDown runs
	 * again. That is why the answer, timeout and dialog paths can each call it.
	 */
	private void cancelDownTimer() {
		// 取消计时器
		if (mDownTimer != null && (!isDownTimerCanceled)) {
			mDownTimer.cancel();
			isDownTimerCanceled = true;
			isDownTimerScheduled = false;
		}
	}

	/**
	 * 页面布局分配
	 */
	private void initView() {

		// Loaded from assets on every refresh and applied only to the cumulative score counter.
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/TektonPro-BoldCond.otf");

		// 项目
		projectText = (ImageView) findViewById(R.id.projectText);
		// 阶段
		stageText = (ImageView) findViewById(R.id.stageText);
		// 问题
		answerText = (TextView) findViewById(R.id.answerText);
		// 时间
		timerText = (TextView) findViewById(R.id.timerText);

		zhuanjiaText = (TextView) findViewById(R.id.zhuanjiaText);
		// 计时器
		answerTimer = (ProgressBar) findViewById(R.id.answerTimer);
		// A，B，C，D选项按钮
		aButton = (Button) findViewById(R.id.answeraButton);
		bButton = (Button) findViewById(R.id.answerbButton);
		cButton = (Button) findViewById(R.id.answercButton);
		dButton = (Button) findViewById(R.id.answerdButton);

		// 取消按钮
		backButton = (Button) findViewById(R.id.backButton);
		// 我顶我，正确按钮
		rightButton = (Button) findViewById(R.id.rightButton);
		// 档次
		numberTi = (ImageView) findViewById(R.id.numberTi);
		// 显示数字
		numberText = (TextView) findViewById(R.id.numberText);
		// 自定义字体
		numberText.setTypeface(typeFace);

		// A,B,C,D选项
		aButton.setOnClickListener(new AButtonOnClickListener());
		bButton.setOnClickListener(new BButtonOnClickListener());
		cButton.setOnClickListener(new CButtonOnClickListener());
		dButton.setOnClickListener(new DButtonOnClickListener());

		// 分阶段的回退
		backButton.setOnClickListener(new BackButtonOnClickListener());
		// 正确按钮
		rightButton.setOnClickListener(new RightButtonOnClickListener());
		// All five buttons stay disabled until the fourth option's entry animation ends, so no
		// answer can be given before the countdown exists.
		rightButton.setClickable(false);// 等页面加载完成,可以点击
		// 禁用四个按钮
		aButton.setClickable(false);
		bButton.setClickable(false);
		cButton.setClickable(false);
		dButton.setClickable(false);

		// --选择的菜单按钮动画设置--
		animationA = AnimationUtils.loadAnimation(this, R.anim.menu_in_a);
		aButton.startAnimation(animationA);
		animationB = AnimationUtils.loadAnimation(this, R.anim.menu_in_b);
		bButton.startAnimation(animationB);
		animationC = AnimationUtils.loadAnimation(this, R.anim.menu_in_c);
		cButton.startAnimation(animationC);
		animationD = AnimationUtils.loadAnimation(this, R.anim.menu_in_d);
		dButton.startAnimation(animationD);

		/**
		 * 动画监听设置
		 */
		animationD.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 定义定时器启动
				startDownCountDown();
				// 开启正确按钮
				rightButton.setClickable(true);
				// 开启四个按钮
				aButton.setClickable(true);
				bButton.setClickable(true);
				cButton.setClickable(true);
				dButton.setClickable(true);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		// 我顶我 专家key
		zhuanjiaText.setText(PreferencesManager.getInstance().answerCount());

		// count 0 to 4 picks images number_1 to number_5; any other value leaves the layout's
		// image.
		if (count == 0) {
			numberTi.setBackgroundResource(R.drawable.number_1);
		} else if (count == 1) {
			numberTi.setBackgroundResource(R.drawable.number_2);
		} else if (count == 2) {
			numberTi.setBackgroundResource(R.drawable.number_3);
		} else if (count == 3) {
			numberTi.setBackgroundResource(R.drawable.number_4);
		} else if (count == 4) {
			numberTi.setBackgroundResource(R.drawable.number_5);
		}

		// Shows the cumulative score, which includes earlier rounds, not just this one.
		numberText.setText(String.valueOf(mApp.getSchooleScoreCount()));

		/**
		 * *****************************************************************
		 * xxxxxxxxxxxxxxxxx*根据不同阶段的key值分配状态栏信息*xxxxxxxxxxxxxxxxxx
		 * *****************
		 * *************************************************************
		 */
		if (gradeKey.equals("1")) {
			// Within grade g the accepted keys run from 11(g-1)+1 to 11(g-1)+10 and map to image
			// projectsmall(key - (g-1)). For example, grade 2 with key 12 gives projectsmall11,
			// and grade 9 with key 98 gives projectsmall90. A key outside its grade's list keeps
			// the layout's image.
			stageText.setImageResource(R.drawable.text_stage1);
			if (mBundle.getString("key").equals("1")) {
				projectText.setImageResource(R.drawable.projectsmall1);
			} else if (mBundle.getString("key").equals("2")) {
				projectText.setImageResource(R.drawable.projectsmall2);
			} else if (mBundle.getString("key").equals("3")) {
				projectText.setImageResource(R.drawable.projectsmall3);
			} else if (mBundle.getString("key").equals("4")) {
				projectText.setImageResource(R.drawable.projectsmall4);
			} else if (mBundle.getString("key").equals("5")) {
				projectText.setImageResource(R.drawable.projectsmall5);
			} else if (mBundle.getString("key").equals("6")) {
				projectText.setImageResource(R.drawable.projectsmall6);
			} else if (mBundle.getString("key").equals("7")) {
				projectText.setImageResource(R.drawable.projectsmall7);
			} else if (mBundle.getString("key").equals("8")) {
				projectText.setImageResource(R.drawable.projectsmall8);
			} else if (mBundle.getString("key").equals("9")) {
				projectText.setImageResource(R.drawable.projectsmall9);
			} else if (mBundle.getString("key").equals("10")) {
				projectText.setImageResource(R.drawable.projectsmall10);
			}
		} else if (gradeKey.equals("2")) {
			stageText.setImageResource(R.drawable.text_stage2);
			if (mBundle.getString("key").equals("12")) {
				projectText.setImageResource(R.drawable.projectsmall11);
			} else if (mBundle.getString("key").equals("13")) {
				projectText.setImageResource(R.drawable.projectsmall12);
			} else if (mBundle.getString("key").equals("14")) {
				projectText.setImageResource(R.drawable.projectsmall13);
			} else if (mBundle.getString("key").equals("15")) {
				projectText.setImageResource(R.drawable.projectsmall14);
			} else if (mBundle.getString("key").equals("16")) {
				projectText.setImageResource(R.drawable.projectsmall15);
			} else if (mBundle.getString("key").equals("17")) {
				projectText.setImageResource(R.drawable.projectsmall16);
			} else if (mBundle.getString("key").equals("18")) {
				projectText.setImageResource(R.drawable.projectsmall17);
			} else if (mBundle.getString("key").equals("19")) {
				projectText.setImageResource(R.drawable.projectsmall18);
			} else if (mBundle.getString("key").equals("20")) {
				projectText.setImageResource(R.drawable.projectsmall19);
			} else if (mBundle.getString("key").equals("21")) {
				projectText.setImageResource(R.drawable.projectsmall20);
			}
		} else if (gradeKey.equals("3")) {
			stageText.setImageResource(R.drawable.text_stage3);
			if (mBundle.getString("key").equals("23")) {
				projectText.setImageResource(R.drawable.projectsmall21);
			} else if (mBundle.getString("key").equals("24")) {
				projectText.setImageResource(R.drawable.projectsmall22);
			} else if (mBundle.getString("key").equals("25")) {
				projectText.setImageResource(R.drawable.projectsmall23);
			} else if (mBundle.getString("key").equals("26")) {
				projectText.setImageResource(R.drawable.projectsmall24);
			} else if (mBundle.getString("key").equals("27")) {
				projectText.setImageResource(R.drawable.projectsmall25);
			} else if (mBundle.getString("key").equals("28")) {
				projectText.setImageResource(R.drawable.projectsmall26);
			} else if (mBundle.getString("key").equals("29")) {
				projectText.setImageResource(R.drawable.projectsmall27);
			} else if (mBundle.getString("key").equals("30")) {
				projectText.setImageResource(R.drawable.projectsmall28);
			} else if (mBundle.getString("key").equals("31")) {
				projectText.setImageResource(R.drawable.projectsmall29);
			} else if (mBundle.getString("key").equals("32")) {
				projectText.setImageResource(R.drawable.projectsmall30);
			}

		} else if (gradeKey.equals("4")) {
			stageText.setImageResource(R.drawable.text_stage4);
			if (mBundle.getString("key").equals("34")) {
				projectText.setImageResource(R.drawable.projectsmall31);
			} else if (mBundle.getString("key").equals("35")) {
				projectText.setImageResource(R.drawable.projectsmall32);
			} else if (mBundle.getString("key").equals("36")) {
				projectText.setImageResource(R.drawable.projectsmall33);
			} else if (mBundle.getString("key").equals("37")) {
				projectText.setImageResource(R.drawable.projectsmall34);
			} else if (mBundle.getString("key").equals("38")) {
				projectText.setImageResource(R.drawable.projectsmall35);
			} else if (mBundle.getString("key").equals("39")) {
				projectText.setImageResource(R.drawable.projectsmall36);
			} else if (mBundle.getString("key").equals("40")) {
				projectText.setImageResource(R.drawable.projectsmall37);
			} else if (mBundle.getString("key").equals("41")) {
				projectText.setImageResource(R.drawable.projectsmall38);
			} else if (mBundle.getString("key").equals("42")) {
				projectText.setImageResource(R.drawable.projectsmall39);
			} else if (mBundle.getString("key").equals("43")) {
				projectText.setImageResource(R.drawable.projectsmall40);
			}
		} else if (gradeKey.equals("5")) {
			stageText.setImageResource(R.drawable.text_stage5);
			if (mBundle.getString("key").equals("45")) {
				projectText.setImageResource(R.drawable.projectsmall41);
			} else if (mBundle.getString("key").equals("46")) {
				projectText.setImageResource(R.drawable.projectsmall42);
			} else if (mBundle.getString("key").equals("47")) {
				projectText.setImageResource(R.drawable.projectsmall43);
			} else if (mBundle.getString("key").equals("48")) {
				projectText.setImageResource(R.drawable.projectsmall44);
			} else if (mBundle.getString("key").equals("49")) {
				projectText.setImageResource(R.drawable.projectsmall45);
			} else if (mBundle.getString("key").equals("50")) {
				projectText.setImageResource(R.drawable.projectsmall46);
			} else if (mBundle.getString("key").equals("51")) {
				projectText.setImageResource(R.drawable.projectsmall47);
			} else if (mBundle.getString("key").equals("52")) {
				projectText.setImageResource(R.drawable.projectsmall48);
			} else if (mBundle.getString("key").equals("53")) {
				projectText.setImageResource(R.drawable.projectsmall49);
			} else if (mBundle.getString("key").equals("54")) {
				projectText.setImageResource(R.drawable.projectsmall50);
			}
		} else if (gradeKey.equals("6")) {
			stageText.setImageResource(R.drawable.text_stage6);
			if (mBundle.getString("key").equals("56")) {
				projectText.setImageResource(R.drawable.projectsmall51);
			} else if (mBundle.getString("key").equals("57")) {
				projectText.setImageResource(R.drawable.projectsmall52);
			} else if (mBundle.getString("key").equals("58")) {
				projectText.setImageResource(R.drawable.projectsmall53);
			} else if (mBundle.getString("key").equals("59")) {
				projectText.setImageResource(R.drawable.projectsmall54);
			} else if (mBundle.getString("key").equals("60")) {
				projectText.setImageResource(R.drawable.projectsmall55);
			} else if (mBundle.getString("key").equals("61")) {
				projectText.setImageResource(R.drawable.projectsmall56);
			} else if (mBundle.getString("key").equals("62")) {
				projectText.setImageResource(R.drawable.projectsmall57);
			} else if (mBundle.getString("key").equals("63")) {
				projectText.setImageResource(R.drawable.projectsmall58);
			} else if (mBundle.getString("key").equals("64")) {
				projectText.setImageResource(R.drawable.projectsmall59);
			} else if (mBundle.getString("key").equals("65")) {
				projectText.setImageResource(R.drawable.projectsmall60);
			}
		} else if (gradeKey.equals("7")) {
			stageText.setImageResource(R.drawable.text_stage7);
			if (mBundle.getString("key").equals("67")) {
				projectText.setImageResource(R.drawable.projectsmall61);
			} else if (mBundle.getString("key").equals("68")) {
				projectText.setImageResource(R.drawable.projectsmall62);
			} else if (mBundle.getString("key").equals("69")) {
				projectText.setImageResource(R.drawable.projectsmall63);
			} else if (mBundle.getString("key").equals("70")) {
				projectText.setImageResource(R.drawable.projectsmall64);
			} else if (mBundle.getString("key").equals("71")) {
				projectText.setImageResource(R.drawable.projectsmall65);
			} else if (mBundle.getString("key").equals("72")) {
				projectText.setImageResource(R.drawable.projectsmall66);
			} else if (mBundle.getString("key").equals("73")) {
				projectText.setImageResource(R.drawable.projectsmall67);
			} else if (mBundle.getString("key").equals("74")) {
				projectText.setImageResource(R.drawable.projectsmall68);
			} else if (mBundle.getString("key").equals("75")) {
				projectText.setImageResource(R.drawable.projectsmall69);
			} else if (mBundle.getString("key").equals("76")) {
				projectText.setImageResource(R.drawable.projectsmall70);
			}
		} else if (gradeKey.equals("8")) {
			stageText.setImageResource(R.drawable.text_stage8);
			if (mBundle.getString("key").equals("78")) {
				projectText.setImageResource(R.drawable.projectsmall71);
			} else if (mBundle.getString("key").equals("79")) {
				projectText.setImageResource(R.drawable.projectsmall72);
			} else if (mBundle.getString("key").equals("80")) {
				projectText.setImageResource(R.drawable.projectsmall73);
			} else if (mBundle.getString("key").equals("81")) {
				projectText.setImageResource(R.drawable.projectsmall74);
			} else if (mBundle.getString("key").equals("82")) {
				projectText.setImageResource(R.drawable.projectsmall75);
			} else if (mBundle.getString("key").equals("83")) {
				projectText.setImageResource(R.drawable.projectsmall76);
			} else if (mBundle.getString("key").equals("84")) {
				projectText.setImageResource(R.drawable.projectsmall77);
			} else if (mBundle.getString("key").equals("85")) {
				projectText.setImageResource(R.drawable.projectsmall78);
			} else if (mBundle.getString("key").equals("86")) {
				projectText.setImageResource(R.drawable.projectsmall79);
			} else if (mBundle.getString("key").equals("87")) {
				projectText.setImageResource(R.drawable.projectsmall80);
			}
		} else if (gradeKey.equals("9")) {
			stageText.setImageResource(R.drawable.text_stage9);
			if (mBundle.getString("key").equals("89")) {
				projectText.setImageResource(R.drawable.projectsmall81);
			} else if (mBundle.getString("key").equals("90")) {
				projectText.setImageResource(R.drawable.projectsmall82);
			} else if (mBundle.getString("key").equals("91")) {
				projectText.setImageResource(R.drawable.projectsmall83);
			} else if (mBundle.getString("key").equals("92")) {
				projectText.setImageResource(R.drawable.projectsmall84);
			} else if (mBundle.getString("key").equals("93")) {
				projectText.setImageResource(R.drawable.projectsmall85);
			} else if (mBundle.getString("key").equals("94")) {
				projectText.setImageResource(R.drawable.projectsmall86);
			} else if (mBundle.getString("key").equals("95")) {
				projectText.setImageResource(R.drawable.projectsmall87);
			} else if (mBundle.getString("key").equals("96")) {
				projectText.setImageResource(R.drawable.projectsmall88);
			} else if (mBundle.getString("key").equals("97")) {
				projectText.setImageResource(R.drawable.projectsmall89);
			} else if (mBundle.getString("key").equals("98")) {
				projectText.setImageResource(R.drawable.projectsmall90);
			}
		}
		// ****************************************************************

	}

	// =======================选项A按钮=================================
	private class AButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// 判断对错
			if (textRight.equals("1")) {
				// buttonRightCommon adds the score and plays the sound, then this option shows its
				// correct image. Both branches end in buttonCommon, which locks input and moves
				// on.
				buttonRightCommon();
				aButton.setBackgroundResource(R.drawable.answerbr_a);
			} else {
				buttonWrongCommon();
				aButton.setBackgroundResource(R.drawable.answerx_a);
			}
			buttonCommon();
		}
	}

	// =======================选项B按钮=================================
	private class BButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// 判断对错
			if (textRight.equals("2")) {
				buttonRightCommon();
				bButton.setBackgroundResource(R.drawable.answerbr_b);
			} else {
				buttonWrongCommon();
				bButton.setBackgroundResource(R.drawable.answerx_b);
			}
			buttonCommon();
		}
	}

	// =======================选项C按钮=================================
	private class CButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// 判断对错
			if (textRight.equals("3")) {
				buttonRightCommon();
				cButton.setBackgroundResource(R.drawable.answerbr_c);
			} else {
				buttonWrongCommon();
				cButton.setBackgroundResource(R.drawable.answerx_c);
			}
			buttonCommon();
		}
	}

	// =======================选项D按钮=================================
	private class DButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			// A fast repeat tap returns at once, with no sound, score or lock.
			if (CommonUtils.isFastDoubleClick()) {
				return;
			} else {
				// 判断对错
				if (textRight.equals("4")) {
					dButton.setBackgroundResource(R.drawable.answerbr_d);
					buttonRightCommon();
				} else {
					dButton.setBackgroundResource(R.drawable.answerx_d);
					buttonWrongCommon();
				}
				buttonCommon();
			}

		}
	}

	// =====================回退按钮========================
	private class BackButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			// A fast repeat tap is ignored, so only one PauseActivity is started.
			if (CommonUtils.isFastDoubleClick()) {
				return;
			} else {
				// 播放按钮声音
				CommonUtils.SoundClick(AnswerActivity.this);

				Intent mIntent = new Intent(AnswerActivity.this,
						PauseActivity.class);
				// This local Bundle hides the field of the same name. Only gradeKey is passed on,
				// and only for the values 1 to 9.
				Bundle mBundle = new Bundle();

				// 判断取出阶段的key，并传递给PauseActivity
				if (gradeKey.equals("1")) {
					mBundle.putString("gradeKey", "1");
				} else if (gradeKey.equals("2")) {
					mBundle.putString("gradeKey", "2");
				} else if (gradeKey.equals("3")) {
					mBundle.putString("gradeKey", "3");
				} else if (gradeKey.equals("4")) {
					mBundle.putString("gradeKey", "4");
				} else if (gradeKey.equals("5")) {
					mBundle.putString("gradeKey", "5");
				} else if (gradeKey.equals("6")) {
					mBundle.putString("gradeKey", "6");
				} else if (gradeKey.equals("7")) {
					mBundle.putString("gradeKey", "7");
				} else if (gradeKey.equals("8")) {
					mBundle.putString("gradeKey", "8");
				} else if (gradeKey.equals("9")) {
					mBundle.putString("gradeKey", "9");
				}
				mIntent.putExtras(mBundle);

				// The countdown is not touched here; onPause runs when PauseActivity covers this
				// screen and cancels it there.
				startActivity(mIntent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}

		}
	}

	// =====================右方正确按钮上点击事件========================
	private class RightButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (CommonUtils.isFastDoubleClick()) {
				return;
			} else {
				// The hint count is stored as a string in preferences and parsed here; a
				// non-numeric value would throw NumberFormatException.
				int numberrighte = Integer.valueOf(PreferencesManager
						.getInstance().answerCount());
				// Spends one hint and scores the question exactly as a correct tap would (sound,
				// +4, right count), then marks the correct option and locks input.
				if (numberrighte >= 1) {
					numberrighte = numberrighte - 1;
					PreferencesManager.getInstance().saveAnswerCount(
							String.valueOf(numberrighte));

					// 底部字刷新
					zhuanjiaText.setText(PreferencesManager.getInstance()
							.answerCount());

					// 找个正确的答案，并判断对错，加分
					buttonRightCommon();

					if (textRight.equals("1")) {
						aButton.setBackgroundResource(R.drawable.answerbr_a);
					} else if (textRight.equals("2")) {
						bButton.setBackgroundResource(R.drawable.answerbr_b);
					} else if (textRight.equals("3")) {
						cButton.setBackgroundResource(R.drawable.answerbr_c);
					} else if (textRight.equals("4")) {
						dButton.setBackgroundResource(R.drawable.answerbr_d);
					}

					buttonCommon();
				} else {
					// 道具次数不足时做提示
					if (PreferencesManager.getInstance().isSoundOpen().equals(Constants.SOUND_OPEN_YES)) {
						// With no hints left nothing is scored or locked: the countdown keeps
						// running and the options stay clickable.
						mApp.getSoundPlay().play(Constants.ID_SOUND_PROP, 0);
					}
					Toast.makeText(AnswerActivity.this, "请教专家道具不足，请补充", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	// =====================正确按钮动画改变========================
	private void rightButton() {
		// Runs the hint button's attention animation, started by the tick that shows 5. It is
		// loaded fresh each time with a 100 ms duration and reversing repeat mode; the repeat
		// count comes from the resource.
		Animation animatin = AnimationUtils.loadAnimation(this,
				R.anim.right_button);
		animatin.setDuration(100);
		animatin.setRepeatMode(Animation.REVERSE);
		rightButton.startAnimation(animatin);
		animatin.start();
	}

	// =======================================================
	// ---------------------分阶段题库资源分配----------------------
	public void initDateBase() {
		
		// Assumes a numeric "key" extra; Integer.parseInt throws on anything else.
		int k = Integer.parseInt(mBundle.getString("key"));
		
		// Keys come in blocks of ten per grade, with one value skipped between blocks (11, 22, …
		// 88). Subtracting the grade number closes those gaps, so the item offset is (k - g) * 10
		// plus the index list's entry for this question. For example, k = 10 gives 90, k = 12
		// gives 100, and k = 98 gives 890. A key in no range leaves mGameItem as it was.
		if ((0 < k) && (k < 11)) {
			mGameItem = mApp.getmGameItems1().get((k - 1) * 10 + mApp.getSchoolSubStr().get(count));
		} else if ((11 < k) && (k < 22)) {
			mGameItem = mApp.getmGameItems1().get((k - 2) * 10 + mApp.getSchoolSubStr().get(count));
		} else if ((22 < k) && (k < 33)) {
			mGameItem = mApp.getmGameItems1().get((k - 3) * 10 + mApp.getSchoolSubStr().get(count));
		} else if ((33 < k) && (k < 44)) {
			mGameItem = mApp.getmGameItems1().get((k - 4) * 10 + mApp.getSchoolSubStr().get(count));
		} else if ((44 < k) && (k < 55)) {
			mGameItem = mApp.getmGameItems1().get((k - 5) * 10 + mApp.getSchoolSubStr().get(count));
		} else if ((55 < k) && (k < 66)) {
			mGameItem = mApp.getmGameItems1().get((k - 6) * 10 + mApp.getSchoolSubStr().get(count));
		} else if ((66 < k) && (k < 77)) {
			mGameItem = mApp.getmGameItems1().get((k - 7) * 10 + mApp.getSchoolSubStr().get(count));
		} else if ((77 < k) && (k < 88)) {
			mGameItem = mApp.getmGameItems1().get((k - 8) * 10 + mApp.getSchoolSubStr().get(count));
		} else if ((88 < k) && (k < 99)) {
			mGameItem = mApp.getmGameItems1().get((k - 9) * 10 + mApp.getSchoolSubStr().get(count));
		}

		// 正确答案
		textRight = mGameItem.getmRight();
		// 问题
		answerText.setText(mGameItem.getmQuestion());
		// 选项A
		aButton.setText(mGameItem.getmAnswera());
		// 选项B
		bButton.setText(mGameItem.getmAnswerb());
		// 选项C
		cButton.setText(mGameItem.getmAnswerc());
		// 选项D
		dButton.setText(mGameItem.getmAnswerd());
	}

	// 显示分数对话框
	private void showDialog() {

		// Already stopped on the answer and timeout paths; the flag makes this call a no-op then.
		cancelDownTimer();

		numberText.setText(String.valueOf(mApp.getSchooleScoreCount()));

		// The wrong count is derived as 5 minus the right count, so timed-out questions count as
		// wrong. For example, 3 right gives 2 wrong and a round score of 12.
		DialogView.showCustomMessageOK(
				String.valueOf(mApp.getSchooleRightCount()),
				String.valueOf(5 - mApp.getSchooleRightCount()),
				String.valueOf(mApp.getSchooleScore()),
				mBundle.getString("gradeKey"), this);
		// Keeps onResume from restarting the countdown behind the dialog.
		isShowCustomMessageOK = true;
	}

	// =======复用设置======
	// ---答对不同音乐设置
	private void buttonRightCommon() {
		// Plays the sound only when the sound preference is on.
		if (PreferencesManager.getInstance().isSoundOpen().equals(Constants.SOUND_OPEN_YES)) {
			mApp.getSoundPlay().play(Constants.ID_SOUND_ANSWERTRUE, 0);
		}
		// Each correct answer adds 4 to both the round score and the cumulative score, plus 1 to
		// the right count, so a perfect round of five adds 20.
		mApp.setSchooleScore(mApp.getSchooleScore() + 4);
		// 加积分
		mApp.setSchooleScoreCount(mApp.getSchooleScoreCount() + 4);
		mApp.setSchooleRightCount(mApp.getSchooleRightCount() + 1);
	}

	// ---答错不同音乐设置
	private void buttonWrongCommon() {
		if (PreferencesManager.getInstance().isSoundOpen().equals(Constants.SOUND_OPEN_YES)) {
			mApp.getSoundPlay().play(Constants.ID_SOUND_ANSWERFALSE, 0);
		}

		// With this preference on, a wrong answer also marks the correct option.
		if (PreferencesManager.getInstance().isHonglinjingOpen().equals(Constants.HONGLINJING_OPEN_YES)) {
			hongRight();
		}
	}

	// ---答对与错的公共操作
	private void buttonCommon() {
		// The answer stops the countdown, so no timeout fires during the wait; the next
		// question's entry animation starts a new one.
		cancelDownTimer();
		// count 4 is the fifth question, so the dialog follows after 500 ms. Otherwise count moves
		// on first, so the refresh 800 ms later loads the next item and image.
		if (count >= 4) {
			// 显示对话框并算分，做全局控制
			new Thread(new ShowDialoogThread()).start();
		} else {
			count = count + 1;
			new Thread(new RefreshThread()).start();// 页面刷新按钮动画
		}
		// Locks all five buttons for the wait. refresh then replaces them with new ones that
		// initView also starts disabled.
		rightButton.setClickable(false);
		aButton.setClickable(false);
		bButton.setClickable(false);
		cButton.setClickable(false);
		dButton.setClickable(false);
	}

	// ---正确答案红色显示
	private void hongRight() {
		// Marks only the correct option; the tapped wrong option still gets its wrong image from
		// its listener, so both show.
		if (textRight.equals("1")) {
			aButton.setBackgroundResource(R.drawable.answerbr_a);
		} else if (textRight.equals("2")) {
			bButton.setBackgroundResource(R.drawable.answerbr_b);
		} else if (textRight.equals("3")) {
			cButton.setBackgroundResource(R.drawable.answerbr_c);
		} else if (textRight.equals("4")) {
			dButton.setBackgroundResource(R.drawable.answerbr_d);
		}
	}

	// ==================手机导航键设置回退==============================
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and home open the back dialog.
		if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_HOME == keyCode) {
			// Both keys only open the back dialog; the countdown and score are left as they are.
			DialogView.showBack(this);
		}
		// Returning false reports the key as not consumed by this method.
		return false;
	}

}
