/*
 * Runs one round of the baike quiz: twenty-five four-choice questions, each with a twenty-second
 * countdown. onCreate either starts a fresh round or, after recreation, resumes at the saved
 * question. refresh then rebuilds the layout, starts the countdown and loads the question for
 * count. A java.util.Timer ticks once a second on its own thread and posts messages to mHandler,
 * which updates the clock and, on timeout, moves on. An answer, a spent expert hint or a timeout
 * each ends in a delayed worker thread that posts to refreshHandler, for the next question or,
 * after the last, the result dialog; scores and round counters live in the shared TianChao
 * application object.
 */
package com.cylelia.tianchao.baike;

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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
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
import com.cylelia.tianchao.activity.PauseActivity;
import com.cylelia.tianchao.data.GameItem;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.Constants;
import com.cylelia.tianchao.util.DialogView;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AnswerBaikeActivity extends Activity {
	private Bundle mBundle;
	/**
	 * Stage key from the launching intent; "200" through "214" select stage images 1 to 15 and are
	 * passed on to the pause screen and the result dialog.
	 */
	private String gradeKey;
	private TianChao mApp;
	private ImageView stageText;
	// 答题,计时,专家,进度条
	private TextView answerText, timerText, zhuanjiaText;
	private ProgressBar answerTimer;
	// 四个选项按钮
	private Button aButton, bButton, cButton, dButton;
	// 返回按钮,请教专家按钮
	private Button backButton, rightButton;
	// 第X题标头
	private ImageView numberTi;
	private TextView numberText;
	// 第X题
	private int count = 0;
	// 动画
	private Animation animationA, animationB, animationC, animationD;
	// 当前题目
	private GameItem mGameItem;
	// 答案
	private String textRight;
	// 广告
	private RelativeLayout adContainer = null;
	private IMvBannerAd bannerad = null;
	/**
	 * A fresh Timer is built for every start, because a cancelled java.util.Timer cannot take new
	 * tasks.
	 */
	private Timer mDownTimer;
	private TimerTask mDownTimerTask;
	/**
	 * isDownTimerScheduled keeps two timers from running at once; isDownTimerCanceled tells
	 * onResume that a countdown was stopped; isShowCustomMessageOK marks that the result dialog is
	 * up, so no countdown restarts.
	 */
	private boolean isDownTimerCanceled, isShowCustomMessageOK,
			isDownTimerScheduled;
	/**
	 * Seconds elapsed on the current question. refresh resets it to 0 and only mHandler raises it,
	 * on the main thread; the timer thread reads it to decide on the flash at 15 and the timeout
	 * at 20.
	 */
	private int mDownProgress = 0;
	/**
	 * Full wake lock held from onResume to onPause, so the screen stays on while a question counts
	 * down.
	 */
	private PowerManager.WakeLock mWakeLock;

	@Override
	protected void onResume() {
		super.onResume();
		// 锁屏获取，不会自动休眠
		mWakeLock.acquire();
		// Restarts a countdown that onPause stopped, continuing from mDownProgress rather than
		// from zero; once the result dialog is shown it stays stopped. On the first onResume after
		// onCreate the timer is still running, so nothing restarts.
		if (isDownTimerCanceled && !isShowCustomMessageOK) {
			startDownCountDown();
		}
		CommonUtils.MainPlayerStart(this);
		// The view is looked up again so the expert-hint count shows any value saved while this
		// screen was away.
		zhuanjiaText = (TextView) findViewById(R.id.zhuanjiaText);
		zhuanjiaText.setText(PreferencesManager.getInstance().answerCount());
	}

	@Override
	protected void onPause() {
		super.onPause();
		mWakeLock.release();
		// Stopping the timer here keeps the clock from running out while the screen is paused.
		if (isDownTimerScheduled) {
			cancelDownTimer();
		}
		CommonUtils.MainPlayerPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The round's state lives in the application object, which is lost with the process, so it
		// is copied into the bundle along with the question index.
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
		outState.putInt("Count", count);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before any content is set, which refresh does later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				getPackageName());
		mApp = (TianChao) getApplication();
		// 数据未初始化时（如进程被回收），重新初始化并从保存的状态恢复
		if (mApp.getmGameItems1() == null) {
			CommonUtils.initAppOffer(this);
			PreferencesManager.initLocalFile(this);
			CommonUtils.initSound(this);
			CommonUtils.initMainMedia(this);
			CommonUtils.loadData(this);
			// Restored counters overwrite the values from loadData only when the process was
			// recreated; if the application data survived, the bundle is used only for Count.
			if (savedInstanceState != null) {
			mApp.setSchoolSubStr(savedInstanceState
					.getIntegerArrayList("SchoolSubStr"));
			mApp.setVectorSchool(savedInstanceState
					.getIntegerArrayList("VectorSchool"));
			mApp.setBaikeSubStr(savedInstanceState
					.getIntegerArrayList("baikeSubStr"));
			mApp.setPkSubStr(savedInstanceState.getIntegerArrayList("pkSubStr"));

			mApp.setSchooleRightCount(savedInstanceState
					.getInt("SchooleRightCount"));
			mApp.setSchooleTempCount(savedInstanceState
					.getInt("SchooleTempCount"));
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
		mBundle = getIntent().getExtras();
		gradeKey = mBundle.getString("gradeKey");
		// A screen recreated from its saved state carries on at its question.
		if (savedInstanceState == null) {
			startRefresh();
		} else {
			count = savedInstanceState.getInt("Count");
			refresh();
		}
	}

	private void startRefresh() {
		// This resets the per-round score and correct count, and counts one more round played.
		// Only onCreate calls it, and not for a screen restored from its saved state.
		mApp.setBaikeCountRight(0);
		mApp.setBaikeScore(0);
		mApp.setBaikeCount(mApp.getBaikeCount() + 1);
		refresh();
	}

	/**
	 * Shows the question at index count. setContentView replaces the whole layout each time, so
	 * initView must find and wire every view again. The countdown starts before initView, but its
	 * first tick only posts a message, which mHandler handles on the main thread after refresh
	 * returns and the new views are in place.
	 */
	private void refresh() {
		setContentView(R.layout.baike_answer_main);
		mDownProgress = 0;
		startDownCountDown();
		initView();
		initDateBase();
		adContainer = (RelativeLayout) findViewById(R.id.banner_adcontainer);
		bannerad = Mvad.showBanner(adContainer, this, "YOUR_BANNER_AD_ID", false);
		bannerad.showAds(this);
	}

	/**
	 * Does nothing while a timer is scheduled, which makes the later call at the end of the
	 * D-button animation a no-op unless the countdown was stopped in between. The first tick runs
	 * at once, then one every 1000 ms.
	 */
	private void startDownCountDown() {
		if (!isDownTimerScheduled) {
			reInitDownTimerAndTimerTask();
			mDownTimer.schedule(mDownTimerTask, 0, 1000);
			isDownTimerCanceled = false;
			isDownTimerScheduled = true;
		}
	}

	private void reInitDownTimerAndTimerTask() {
		mDownTimer = new Timer();
		mDownTimerTask = new TimerTask() {
			@Override
			public void run() {
				// 倒计时
				mHandler.sendEmptyMessage(2);
				// 闪烁请教专家按钮
				if (mDownProgress == 15) {
					mHandler.sendEmptyMessage(3);
				} else if (mDownProgress == 20 && isDownTimerCanceled == false) {
					mHandler.sendEmptyMessage(4);
				}
			}
		};
	}

	/**
	 * Acts only on a live timer. Clearing isDownTimerScheduled lets startDownCountDown build a new
	 * timer, and isDownTimerCanceled tells onResume a countdown was stopped.
	 */
	private void cancelDownTimer() {
		if (mDownTimer != null && isDownTimerCanceled == false) {
			mDownTimer.cancel();
			isDownTimerCanceled = true;
			isDownTimerScheduled = false;
		}
	}

	/**
	 * Created on the main thread, so messages posted from the timer thread are handled where views
	 * may be touched.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mProgress++;
				break;
			// 倒计时
			case 2:
				// Tick trace: the first tick shows 20 and sets mDownProgress to 1; the twentieth
				// shows 1. Each tick takes 5 off the bar, so twenty ticks take 100 off.
				timerText.setText(String.valueOf(20 - mDownProgress));
				mDownProgress = mDownProgress + 1;
				answerTimer.incrementProgressBy(-5);
				break;
			// 闪烁请教专家按钮
			case 3:
				rightButton();
				break;
			// 超时
			case 4:
				// A timeout scores nothing, so it counts as wrong in the result dialog, which
				// derives wrong answers as 25 minus right. count 24 is the twenty-fifth and last
				// question, so it goes straight to the result.
				cancelDownTimer();
				aButton.setClickable(false);
				bButton.setClickable(false);
				cButton.setClickable(false);
				dButton.setClickable(false);
				rightButton.setClickable(false);
				if (count >= 24) {
					showDialog();
				} else {
					count++;
					Thread get = new Thread(new RefreshThread());
					get.start();
				}
				break;
			}
		}
	};

	/**
	 * Receives the delayed posts from RefreshThread (0, next question) and ShowDialoogThread (1,
	 * result dialog) on the main thread.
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
	private float mProgress = 0;

	private void initView() {
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/TektonPro-BoldCond.otf");
		stageText = (ImageView) findViewById(R.id.stageText);
		answerText = (TextView) findViewById(R.id.answerText);
		timerText = (TextView) findViewById(R.id.timerText);
		zhuanjiaText = (TextView) findViewById(R.id.zhuanjiaText);
		answerTimer = (ProgressBar) findViewById(R.id.answerTimer);
		aButton = (Button) findViewById(R.id.answeraButton);
		bButton = (Button) findViewById(R.id.answerbButton);
		cButton = (Button) findViewById(R.id.answercButton);
		dButton = (Button) findViewById(R.id.answerdButton);
		backButton = (Button) findViewById(R.id.backButton);
		rightButton = (Button) findViewById(R.id.rightButton);
		numberTi = (ImageView) findViewById(R.id.numberTi);
		numberText = (TextView) findViewById(R.id.numberText);
		numberText.setTypeface(typeFace);
		aButton.setOnClickListener(new AButtonOnClickListener());
		bButton.setOnClickListener(new BButtonOnClickListener());
		cButton.setOnClickListener(new CButtonOnClickListener());
		dButton.setOnClickListener(new DButtonOnClickListener());
		backButton.setOnClickListener(new BackButtonOnClickListener());
		rightButton.setOnClickListener(new RightButtonOnClickListener());
		// Every button stays disabled while the slide-in animations run; the listener on D's
		// animation enables them and makes sure a countdown is running when that animation ends.
		rightButton.setClickable(false);
		aButton.setClickable(false);
		bButton.setClickable(false);
		cButton.setClickable(false);
		dButton.setClickable(false);
		animationA = AnimationUtils.loadAnimation(this, R.anim.menu_in_a);
		aButton.startAnimation(animationA);
		animationB = AnimationUtils.loadAnimation(this, R.anim.menu_in_b);
		bButton.startAnimation(animationB);
		animationC = AnimationUtils.loadAnimation(this, R.anim.menu_in_c);
		cButton.startAnimation(animationC);
		animationD = AnimationUtils.loadAnimation(this, R.anim.menu_in_d);
		dButton.startAnimation(animationD);
		animationD.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				startDownCountDown();
				rightButton.setClickable(true);
				aButton.setClickable(true);
				bButton.setClickable(true);
				cButton.setClickable(true);
				dButton.setClickable(true);
			}
		});
		zhuanjiaText.setText(PreferencesManager.getInstance().answerCount());
		// Shows question number count + 1: count 0 shows number_1 and count 24 shows number_25.
		// Any other value keeps the layout's default.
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
		} else if (count == 5) {
			numberTi.setBackgroundResource(R.drawable.number_6);
		} else if (count == 6) {
			numberTi.setBackgroundResource(R.drawable.number_7);
		} else if (count == 7) {
			numberTi.setBackgroundResource(R.drawable.number_8);
		} else if (count == 8) {
			numberTi.setBackgroundResource(R.drawable.number_9);
		} else if (count == 9) {
			numberTi.setBackgroundResource(R.drawable.number_10);
		} else if (count == 10) {
			numberTi.setBackgroundResource(R.drawable.number_11);
		} else if (count == 11) {
			numberTi.setBackgroundResource(R.drawable.number_12);
		} else if (count == 12) {
			numberTi.setBackgroundResource(R.drawable.number_13);
		} else if (count == 13) {
			numberTi.setBackgroundResource(R.drawable.number_14);
		} else if (count == 14) {
			numberTi.setBackgroundResource(R.drawable.number_15);
		} else if (count == 15) {
			numberTi.setBackgroundResource(R.drawable.number_16);
		} else if (count == 16) {
			numberTi.setBackgroundResource(R.drawable.number_17);
		} else if (count == 17) {
			numberTi.setBackgroundResource(R.drawable.number_18);
		} else if (count == 18) {
			numberTi.setBackgroundResource(R.drawable.number_19);
		} else if (count == 19) {
			numberTi.setBackgroundResource(R.drawable.number_20);
		} else if (count == 20) {
			numberTi.setBackgroundResource(R.drawable.number_21);
		} else if (count == 21) {
			numberTi.setBackgroundResource(R.drawable.number_22);
		} else if (count == 22) {
			numberTi.setBackgroundResource(R.drawable.number_23);
		} else if (count == 23) {
			numberTi.setBackgroundResource(R.drawable.number_24);
		} else if (count == 24) {
			numberTi.setBackgroundResource(R.drawable.number_25);
		}
		// Total baike score across rounds, not the current round's score.
		numberText.setText(String.valueOf(mApp.getBaikeScoreCount()));
		// Keys "200" to "214" pick stage images 1 to 15; any other key leaves the layout's image.
		if (gradeKey.equals("200")) {
			stageText.setImageResource(R.drawable.text_baike_stage1);
		} else if (gradeKey.equals("201")) {
			stageText.setImageResource(R.drawable.text_baike_stage2);
		} else if (gradeKey.equals("202")) {
			stageText.setImageResource(R.drawable.text_baike_stage3);
		} else if (gradeKey.equals("203")) {
			stageText.setImageResource(R.drawable.text_baike_stage4);
		} else if (gradeKey.equals("204")) {
			stageText.setImageResource(R.drawable.text_baike_stage5);
		} else if (gradeKey.equals("205")) {
			stageText.setImageResource(R.drawable.text_baike_stage6);
		} else if (gradeKey.equals("206")) {
			stageText.setImageResource(R.drawable.text_baike_stage7);
		} else if (gradeKey.equals("207")) {
			stageText.setImageResource(R.drawable.text_baike_stage8);
		} else if (gradeKey.equals("208")) {
			stageText.setImageResource(R.drawable.text_baike_stage9);
		} else if (gradeKey.equals("209")) {
			stageText.setImageResource(R.drawable.text_baike_stage10);
		} else if (gradeKey.equals("210")) {
			stageText.setImageResource(R.drawable.text_baike_stage11);
		} else if (gradeKey.equals("211")) {
			stageText.setImageResource(R.drawable.text_baike_stage12);
		} else if (gradeKey.equals("212")) {
			stageText.setImageResource(R.drawable.text_baike_stage13);
		} else if (gradeKey.equals("213")) {
			stageText.setImageResource(R.drawable.text_baike_stage14);
		} else if (gradeKey.equals("214")) {
			stageText.setImageResource(R.drawable.text_baike_stage15);
		}
	}

	/**
	 * Answer codes "1" to "4" stand for buttons A to D. On a wrong pick the correct button may be
	 * lit first, then the chosen one is marked wrong; either way buttonCommon ends the question.
	 */
	private class DButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Taps that CommonUtils.isFastDoubleClick reports are dropped before any scoring; the
			// other answer listeners do the same.
			if (CommonUtils.isFastDoubleClick()) {
				return;
			}
			if (textRight.equals("4")) {
				dButton.setBackgroundResource(R.drawable.answerbr_d);
				buttonRightCommon();
			} else {
				buttonWrongCommon();
				dButton.setBackgroundResource(R.drawable.answerx_d);
			}
			buttonCommon();
		}
	}

	private class BButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (CommonUtils.isFastDoubleClick()) {
				return;
			}
			if (textRight.equals("2")) {
				bButton.setBackgroundResource(R.drawable.answerbr_b);
				buttonRightCommon();
			} else {
				buttonWrongCommon();
				bButton.setBackgroundResource(R.drawable.answerx_b);
			}
			buttonCommon();
		}
	}

	private class CButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (CommonUtils.isFastDoubleClick()) {
				return;
			}
			if (textRight.equals("3")) {
				cButton.setBackgroundResource(R.drawable.answerbr_c);
				buttonRightCommon();
			} else {
				buttonWrongCommon();
				cButton.setBackgroundResource(R.drawable.answerx_c);
			}
			buttonCommon();
		}
	}

	private class AButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (CommonUtils.isFastDoubleClick()) {
				return;
			}
			if (textRight.equals("1")) {
				aButton.setBackgroundResource(R.drawable.answerbr_a);
				buttonRightCommon();
			} else {
				buttonWrongCommon();
				aButton.setBackgroundResource(R.drawable.answerx_a);
			}
			buttonCommon();
		}
	}

	/**
	 * Expert hint: spends one stored hint to score the question as correct and light the right
	 * button. The hint count is kept as a string, so it is parsed, decremented, saved back and
	 * shown. With 0 hints left nothing is scored and the countdown keeps going.
	 */
	private class RightButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (CommonUtils.isFastDoubleClick()) {
				return;
			}
			int k = Integer.valueOf(PreferencesManager.getInstance()
					.answerCount());
			if (k >= 1) {
				k--;
				PreferencesManager.getInstance()
						.saveAnswerCount(String.valueOf(k));
				zhuanjiaText.setText(PreferencesManager.getInstance()
						.answerCount());
				if (PreferencesManager.getInstance().isSoundOpen().equals(Constants.SOUND_OPEN_YES)) {
					mApp.getSoundPlay().play(Constants.ID_SOUND_ANSWERTRUE, 0);
				}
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
				if (PreferencesManager.getInstance().isSoundOpen().equals(Constants.SOUND_OPEN_YES)) {
					mApp.getSoundPlay().play(Constants.ID_SOUND_ANSWERFALSE, 0);
				}
				Toast.makeText(AnswerBaikeActivity.this, "请教专家道具不足，请补充",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Flashes the expert-hint button when the countdown reaches 15 seconds; each pass lasts 100 ms
	 * and plays back in reverse.
	 */
	private void rightButton() {
		Animation animatin = AnimationUtils.loadAnimation(this,
				R.anim.right_button);
		animatin.setDuration(100);
		animatin.setRepeatMode(Animation.REVERSE);
		rightButton.startAnimation(animatin);
		animatin.start();
	}

	/**
	 * The "key" extra selects a block of 25 questions, and baikeSubStr maps the slot count to an
	 * offset within it. Example: key "3", count 0 and an entry of 7 give (3 - 1) * 25 + 7 = 57 in
	 * getmGameItems2.
	 */
	public void initDateBase() {
		ArrayList<GameItem> game = mApp.getmGameItems2();
		int gradeItem = (Integer.parseInt(mBundle.getString("key")) - 1) * 25;
		mGameItem = game.get(mApp.getBaikeSubStr().get(count) + gradeItem);
		textRight = mGameItem.getmRight();
		answerText.setText(mGameItem.getmQuestion());
		aButton.setText(mGameItem.getmAnswera());
		bButton.setText(mGameItem.getmAnswerb());
		cButton.setText(mGameItem.getmAnswerc());
		dButton.setText(mGameItem.getmAnswerd());
	}

	/**
	 * Stops the countdown and shows the result: right answers, 25 minus those as wrong, and this
	 * round's score. Setting isShowCustomMessageOK keeps onResume from restarting the timer behind
	 * the dialog.
	 */
	private void showDialog() {
		cancelDownTimer();
		numberText.setText(String.valueOf(mApp.getBaikeScoreCount()));
		DialogView.showBaikeMessage(String.valueOf(mApp.getBaikeCountRight()),
				String.valueOf(25 - mApp.getBaikeCountRight()),
				String.valueOf(mApp.getBaikeScore()),
				mBundle.getString("gradeKey"), this);
		isShowCustomMessageOK = true;
	}

	/**
	 * Each correct answer adds 4 to the round score and to the running total, so a full round of
	 * 25 scores 100.
	 */
	private void buttonRightCommon() {
		if (PreferencesManager.getInstance().isSoundOpen().equals(Constants.SOUND_OPEN_YES)) {
			mApp.getSoundPlay().play(Constants.ID_SOUND_ANSWERTRUE, 0);
		}
		mApp.setBaikeScore(mApp.getBaikeScore() + 4);
		mApp.setBaikeScoreCount(mApp.getBaikeScoreCount() + 4);
		mApp.setBaikeCountRight(mApp.getBaikeCountRight() + 1);
	}

	/**
	 * Plays the wrong sound and, when the honglinjing setting is on, lights the correct answer as
	 * well.
	 */
	private void buttonWrongCommon() {
		if (PreferencesManager.getInstance().isSoundOpen().equals(Constants.SOUND_OPEN_YES)) {
			mApp.getSoundPlay().play(Constants.ID_SOUND_ANSWERFALSE, 0);
		}
		if (PreferencesManager.getInstance().isHonglinjingOpen().equals(Constants.HONGLINJING_OPEN_YES)) {
			hongRight();
		}
	}

	private void buttonCommon() {
		// The answer stops the countdown, so no timeout fires during the wait; refresh starts a
		// new one for the next question.
		cancelDownTimer();
		// After the last question (count 24) the result follows in 500 ms; otherwise count moves
		// on and the next question loads in 800 ms, leaving the marked buttons on view meanwhile.
		if (count >= 24) {
			Thread show = new Thread(new ShowDialoogThread());
			show.start();
		} else {
			count++;
			Thread get = new Thread(new RefreshThread());
			get.start();
		}
		// Disabling every button stops a second answer during that wait; initView for the next
		// question sets them up again.
		rightButton.setClickable(false);
		aButton.setClickable(false);
		bButton.setClickable(false);
		cButton.setClickable(false);
		dButton.setClickable(false);
	}

	private class ShowDialoogThread implements Runnable {
		@Override
		public void run() {
			// An interrupted sleep is only logged, and the message is still posted, just sooner.
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			refreshHandler.sendEmptyMessage(1);
		}
	}

	private class RefreshThread implements Runnable {
		@Override
		public void run() {
			// Same as above: an interruption only shortens the wait before the next question.
			try {
				Thread.sleep(800);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			refreshHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Lights the correct button from textRight; a code outside "1" to "4" lights none.
	 */
	private void hongRight() {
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both keys bring up the back dialog from DialogView; super.onKeyDown is not called and
		// false is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_HOME == keyCode) {
			DialogView.showBack(AnswerBaikeActivity.this);
		}
		return false;
	}
	/**
	 * Opens PauseActivity with the same stage key; a key outside "200" to "214" sends an empty
	 * bundle. The countdown is not stopped here; onPause stops it once the new screen covers this
	 * one.
	 */
	private class BackButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(AnswerBaikeActivity.this);
			Intent intent = new Intent();
			intent.setClass(AnswerBaikeActivity.this, PauseActivity.class);
			// This local bundle shadows the field that holds the intent extras.
			Bundle mBundle = new Bundle();
			if (gradeKey.equals("200")) {
				mBundle.putString("gradeKey", "200");
			} else if (gradeKey.equals("201")) {
				mBundle.putString("gradeKey", "201");
			} else if (gradeKey.equals("202")) {
				mBundle.putString("gradeKey", "202");
			} else if (gradeKey.equals("203")) {
				mBundle.putString("gradeKey", "203");
			} else if (gradeKey.equals("204")) {
				mBundle.putString("gradeKey", "204");
			} else if (gradeKey.equals("205")) {
				mBundle.putString("gradeKey", "205");
			} else if (gradeKey.equals("206")) {
				mBundle.putString("gradeKey", "206");
			} else if (gradeKey.equals("207")) {
				mBundle.putString("gradeKey", "207");
			} else if (gradeKey.equals("208")) {
				mBundle.putString("gradeKey", "208");
			} else if (gradeKey.equals("209")) {
				mBundle.putString("gradeKey", "209");
			} else if (gradeKey.equals("210")) {
				mBundle.putString("gradeKey", "210");
			} else if (gradeKey.equals("211")) {
				mBundle.putString("gradeKey", "211");
			} else if (gradeKey.equals("212")) {
				mBundle.putString("gradeKey", "212");
			} else if (gradeKey.equals("213")) {
				mBundle.putString("gradeKey", "213");
			} else if (gradeKey.equals("214")) {
				mBundle.putString("gradeKey", "214");
			}
			intent.putExtras(mBundle);
			AnswerBaikeActivity.this.startActivity(intent);
			AnswerBaikeActivity.this.overridePendingTransition(R.anim.zoomin,
					R.anim.zoomout);
		}
	}
}
