/*
 * Runs a timed quiz round. Each question comes from the application's third item list, looked up
 * through the pkSubStr index list at position count. refresh inflates the screen and fills in the
 * question, and the end of the fourth button's entry animation starts a one-second Timer. The
 * timer thread only posts messages to mHandler, so every view change happens on the main thread.
 * An answer, a hint or a timeout cancels the timer, changes the lives in pkcount and the score
 * kept in TianChao, and a short background thread then posts to refreshHandler to load the next
 * question or show the result dialog.
 */
package com.cylelia.tianchao.pk;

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
import com.cylelia.tianchao.activity.PauseActivity;
import com.cylelia.tianchao.data.GameItem;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.Constants;
import com.cylelia.tianchao.util.DialogView;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

import java.util.Timer;
import java.util.TimerTask;

/**
 * PK模块
 */
public class AnswerPkActivity extends Activity {

	private RelativeLayout adContainer = null;
	private TianChao mApp;
	private Button aButton;
	private Button bButton;
	private Button cButton;
	private Button dButton;
	private Button backButton;
	private Button rightButton;
	private TextView zhuanjiaText;
	private TextView numberText;
	private TextView answerText;
	private TextView timerText;
	private GameItem mGameItem;
	private Bundle mBundle;
	private IMvBannerAd bannerad = null;
	private String textRight;
	private Animation animationA;
	private Animation animationB;
	private Animation animationC;
	private Animation animationD;
	/**
	 * Index of the current question in pkSubStr, shown as-is in numberText; it stops rising at
	 * 149, so a round has at most 150 questions.
	 */
	private int count = 0;
	/**
	 * Lives shown by the five lights. A right answer adds one up to 5, and a wrong answer or a
	 * timeout takes two.
	 */
	private int pkcount = 5;
	private float mProgress = 0;
	private ImageView light1;
	private ImageView light2;
	private ImageView light3;
	private ImageView light4;
	private ImageView light5;
	private Timer mDownTimer;
	private TimerTask mDownTimerTask;
	private ProgressBar answerTimer;
	/**
	 * Ticks shown for the current question; refresh resets it to 0, but a pause keeps it, so the
	 * same question resumes where it stopped.
	 */
	private int mDownProgress = 0;

	/**
	 * startDownCountDown and cancelDownTimer set this flag and isDownTimerScheduled together. Both
	 * start false, so onResume starts nothing before the first schedule and onPause has nothing to
	 * cancel.
	 */
	private boolean isDownTimerCanceled;
	private boolean isDownTimerScheduled;
	/**
	 * Set only by showDialog and never cleared here, so once the result dialog is up the round
	 * stays stopped.
	 */
	private boolean isShowCustomMessageOK;
	private PowerManager.WakeLock mWakeLock;

	/** 屏幕唤醒处于监听状态 */
	@Override
	protected void onResume() {
		super.onResume();
		// Held from onResume to onPause, so the screen stays fully on while a question is being
		// timed.
		mWakeLock.acquire();
		// Restarts a countdown that onPause or an answer stopped; once the result dialog is up
		// the round stays stopped.
		if (isDownTimerCanceled && !isShowCustomMessageOK)
			startDownCountDown();

		CommonUtils.MainPlayerStart(this);
		zhuanjiaText = (TextView) findViewById(R.id.zhuanjiaText);
		// Re-read on every return so the label matches the stored hint count.
		zhuanjiaText.setText(PreferencesManager.getInstance().answerCount());
	}

	/** 屏幕唤醒处于监听暂停 */
	@Override
	protected void onPause() {
		super.onPause();
		mWakeLock.release();
		// Time away from the screen, for example in PauseActivity opened by the back button, does
		// not count against the question.
		if (isDownTimerScheduled)
			cancelDownTimer();
		CommonUtils.MainPlayerPause(this);
	}

	/** 当意外情况APP被杀死时，保存数据 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The question order lists and counters of every mode live in the application object,
		// which goes away with the process. They are saved here and put back in onCreate only when
		// the app data has to be reloaded.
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

		// Only the question index and lives are saved for this screen; the timer is not, so a
		// recreated screen gives its question the full 20 seconds.
		outState.putInt("Count", count);
		outState.putInt("pkcount", pkcount);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
				.newWakeLock(PowerManager.FULL_WAKE_LOCK, getPackageName());

		mApp = (TianChao) getApplication();
		// A null first item list means the application object is new, so sounds, media,
		// preferences and question data are set up again before the saved counters are restored
		// into it.
		if (mApp.getmGameItems1() == null) {
			CommonUtils.initAppOffer(this);
			PreferencesManager.initLocalFile(this);
			CommonUtils.initSound(this);
			CommonUtils.initMainMedia(this);
			CommonUtils.loadData(this);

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
			mApp.setBaikeCountRight(savedInstanceState
					.getInt("BaikeCountRight"));
			mApp.setBaikeScore(savedInstanceState.getInt("BaikeScore"));
			mApp.setBaikeScoreCount(savedInstanceState
					.getInt("BaikeScoreCount"));
			mApp.setPkCountRight(savedInstanceState.getInt("pkCountRight"));
			mApp.setPkScoreCount(savedInstanceState.getInt("pkScoreCount"));
			mApp.setPkCount(savedInstanceState.getInt("pkCount"));
			}
		}

		// The extras carry gradeKey, which showDialog hands to the result dialog.
		mBundle = this.getIntent().getExtras();
		// A screen recreated from its saved state carries on at its question with its lives.
		if (savedInstanceState == null) {
			startRefresh();
		} else {
			count = savedInstanceState.getInt("Count");
			pkcount = savedInstanceState.getInt("pkcount");
			refresh();
		}
	}

	/** 开始刷新界面 */
	private void startRefresh() {
		// A fresh round adds one to the app's round counter and clears the round's right count and
		// score, which buttonRightCommon then raises.
		mApp.setPkCount(mApp.getPkCount() + 1);
		mApp.setPkCountRight(0);
		mApp.setPkScoreCount(0);

		refresh();
	}

	private void refresh() {
		// Inflating the layout again resets every view for the next question, including the answer
		// backgrounds and the timer bar. mDownProgress restarts at 0 so the timer counts this
		// question down from 20.
		setContentView(R.layout.pk_answer_main);
		mDownProgress = 0;
		initView();
		initDateBase();

		// The banner is attached again on each refresh because setContentView replaced the old
		// container.
		adContainer = (RelativeLayout) findViewById(R.id.banner_adcontainer);
		bannerad = Mvad.showBanner(adContainer, AnswerPkActivity.this,
				"MVAD_BANNER_ID_PLACEHOLDER", false);
		bannerad.showAds(AnswerPkActivity.this);
	}

	/** 初始化以及启动倒计时 */
	private void startDownCountDown() {
		// The guard keeps a second schedule off a running timer. An answer or a timeout cancels
		// the timer, so the next question's entry animation starts a fresh one. Once the result
		// dialog is up, no countdown starts again, not even from the entry animation of the
		// screen that showed it.
		if (!isDownTimerScheduled && !isShowCustomMessageOK) {
			reInitDownTimerAndTimerTask();
			// A delay of 0 makes the first tick show 20 at once; later ticks follow every 1000 ms.
			mDownTimer.schedule(mDownTimerTask, 0, 1000);
			isDownTimerCanceled = false;
			isDownTimerScheduled = true;
		}
	}

	/** 复位以及设定倒计时 */
	private void reInitDownTimerAndTimerTask() {
		// A cancelled java.util.Timer cannot be scheduled again, so each start builds a new Timer
		// and a new task.
		mDownTimer = new Timer();
		mDownTimerTask = new TimerTask() {
			@Override
			public void run() {
				// The handler raises mDownProgress by one per message 2. So the test for 15 is
				// usually met on the sixteenth tick, when the label shows 5, and the test for 20
				// about twenty seconds after the start, after the label has shown 1.
				mHandler.sendEmptyMessage(2);
				if (mDownProgress == 15) {
					mHandler.sendEmptyMessage(3);
				} else if (mDownProgress == 20) {
					// A tick still running after cancelDownTimer must not report a timeout for a
					// question that was already answered.
					if (!isDownTimerCanceled)
						mHandler.sendEmptyMessage(4);
				}
			}
		};
	}

	/** 取消倒计时 */
	private void cancelDownTimer() {
		// mDownTimer is null before the first start, and the flag makes a second call do nothing.
		if (mDownTimer != null && !isDownTimerCanceled) {
			mDownTimer.cancel();
			isDownTimerCanceled = true;
			isDownTimerScheduled = false;
		}
	}

	/** 初始化控件 */
	private void initView() {
		Typeface typeFace = Typeface.createFromAsset(AnswerPkActivity.this
				.getAssets(), "fonts/TektonPro-BoldCond.otf");

		light1 = (ImageView) findViewById(R.id.light1);
		light2 = (ImageView) findViewById(R.id.light2);
		light3 = (ImageView) findViewById(R.id.light3);
		light4 = (ImageView) findViewById(R.id.light4);
		light5 = (ImageView) findViewById(R.id.light5);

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
		numberText = (TextView) findViewById(R.id.numberText);
		numberText.setTypeface(typeFace);

		aButton.setOnClickListener(new AButtonOnClickListener());
		bButton.setOnClickListener(new BButtonOnClickListener());
		cButton.setOnClickListener(new CButtonOnClickListener());
		dButton.setOnClickListener(new DButtonOnClickListener());
		backButton.setOnClickListener(new BackButtonOnClickListener());
		rightButton.setOnClickListener(new RightButtonOnClickListener());

		// The answer and hint buttons stay inert until the entry animation ends, so nothing can be
		// answered before the countdown exists.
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
		// The countdown and the clickable buttons both wait for the fourth button's entry
		// animation to end.
		animationD.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				startDownCountDown();
				rightButton.setClickable(true);
				aButton.setClickable(true);
				bButton.setClickable(true);
				cButton.setClickable(true);
				dButton.setClickable(true);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});

		zhuanjiaText.setText(PreferencesManager.getInstance().answerCount());

		numberText.setText(String.valueOf(count));

		light();

		// Lives at zero or below mean the last answer ended the round, so the freshly built screen
		// shows the result at once.
		if (pkcount <= 0) {
			showDialog();
		}
	}

	/**
	 * Every light is first reset to its background image, then the first pkcount lights are lit.
	 * For example, 3 lights lights one to three, and 0 or a negative count lights none.
	 */
	private void light() {
		light1.setImageResource(R.drawable.pk_light_bg);
		light2.setImageResource(R.drawable.pk_light_bg);
		light3.setImageResource(R.drawable.pk_light_bg);
		light4.setImageResource(R.drawable.pk_light_bg);
		light5.setImageResource(R.drawable.pk_light_bg);

		for (int i = 0; i < pkcount; i++) {
			if (i == 0) {
				light1.setImageResource(R.drawable.pk_light);
			} else if (i == 1) {
				light2.setImageResource(R.drawable.pk_light);
			} else if (i == 2) {
				light3.setImageResource(R.drawable.pk_light);
			} else if (i == 3) {
				light4.setImageResource(R.drawable.pk_light);
			} else if (i == 4) {
				light5.setImageResource(R.drawable.pk_light);
			}
		}

	}

	private void lightRight() {
		if (pkcount < 5) {
			pkcount += 1;
		}
	}

	private void lightWrong() {
		// For example, 2 lives become 0 and 1 life becomes -1; either way initView's check ends
		// the round on the next screen.
		if (pkcount >= 1) {
			pkcount -= 2;
		}
	}

	/**
	 * Pulses the hint button when the countdown reaches the five-second mark (message 3); the 100
	 * ms duration replaces the one in the animation resource.
	 */
	private void rightButton() {
		Animation aniButton = AnimationUtils.loadAnimation(this,
				R.anim.right_button);
		aniButton.setDuration(100);
		aniButton.setRepeatMode(Animation.REVERSE);
		rightButton.startAnimation(aniButton);
		aniButton.start();
	}

	public void initDateBase() {
		// count picks an entry of pkSubStr, and that entry picks the item. textRight keeps the
		// right answer as "1" to "4", which the listeners compare against.
		mGameItem = mApp.getmGameItems3().get(mApp.getPkSubStr().get(count));
		textRight = mGameItem.getmRight();
		answerText.setText(mGameItem.getmQuestion());
		aButton.setText(mGameItem.getmAnswera());
		bButton.setText(mGameItem.getmAnswerb());
		cButton.setText(mGameItem.getmAnswerc());
		dButton.setText(mGameItem.getmAnswerd());
	}

	/** 0: 进度, 2: 倒计时, 3: 提示按钮动画, 4: 超时 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mProgress += 1;
				break;
			case 2:
				// The label is set before the increment, so the first tick shows 20 and the
				// twentieth shows 1. Each tick takes 5 off the bar, 100 in total over twenty
				// ticks.
				timerText.setText(String.valueOf(20 - mDownProgress));
				mDownProgress += 1;
				answerTimer.incrementProgressBy(-5);
				break;
			case 3:
				rightButton();
				break;
			case 4:
				// A timeout costs lives like a wrong answer, but plays no sound, reveals nothing
				// and adds no score.
				cancelDownTimer();
				lightWrong();
				aButton.setClickable(false);
				bButton.setClickable(false);
				cButton.setClickable(false);
				dButton.setClickable(false);
				rightButton.setClickable(false);
				// At the last index the dialog opens at once; otherwise the next question loads
				// 800 ms later through RefreshThread.
				if (count >= 149) {
					showDialog();
				} else {
					count += 1;
					Thread startThread = new Thread(new RefreshThread());
					startThread.start();

				}
				break;
			default:
				break;
			}
		}
	};

	/** 0: 刷新题目, 1: 显示结果对话框 */
	private Handler refreshHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				refresh();
				break;
			case 1:
				showDialog();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The 500 ms sleep leaves the last answer's colouring on screen before the result dialog
	 * covers it.
	 */
	private class ShowDialoogThread implements Runnable {
		public void run() {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			refreshHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * isShowCustomMessageOK keeps onResume, the entry animation and buttonCommon from restarting
	 * the timer or moving on once the result is shown.
	 */
	private void showDialog() {
		cancelDownTimer();
		// The dialog gets the reached index, the round's right count and score, and the gradeKey
		// from the launch extras.
		DialogView.showPkMessage(count, String.valueOf(mApp.getPkCountRight()),
				String.valueOf(mApp.getPkScoreCount()), mBundle
						.getString("gradeKey"), this);
		isShowCustomMessageOK = true;
	}

	/**
	 * Each right answer adds 2 to the score and 1 to the right count, so three right answers give
	 * a score of 6.
	 */
	private void buttonRightCommon() {
		if (PreferencesManager.getInstance().isSoundOpen()
				.equals(Constants.SOUND_OPEN_YES)) {
			mApp.getSoundPlay().play(Constants.ID_SOUND_ANSWERTRUE, 0);
		}
		lightRight();
		mApp.setPkScoreCount(mApp.getPkScoreCount() + 2);
		mApp.setPkCountRight(mApp.getPkCountRight() + 1);
	}

	/**
	 * When the reveal option is on, a wrong pick also shows which answer was right.
	 */
	private void buttonWrongCommon() {
		if (PreferencesManager.getInstance().isSoundOpen()
				.equals(Constants.SOUND_OPEN_YES)) {
			mApp.getSoundPlay().play(Constants.ID_SOUND_ANSWERFALSE, 0);
		}
		if (PreferencesManager.getInstance().isHonglinjingOpen()
				.equals(Constants.HONGLINJING_OPEN_YES)) {
			hongRight();
		}
		lightWrong();
	}

	private void buttonCommon() {
		// The answer stops the countdown, so no timeout fires during the wait; the next
		// question's entry animation starts a new one.
		cancelDownTimer();
		// Index 149 is the last question, so reaching it ends the round after a short delay
		// instead of moving on.
		if (count >= 149) {
			Thread showThread = new Thread(new ShowDialoogThread());
			showThread.start();
		} else {
			if (!isShowCustomMessageOK) {
				count = count + 1;
				Thread startThread = new Thread(new RefreshThread());
				startThread.start();
			}
		}
		rightButton.setClickable(false);
		aButton.setClickable(false);
		bButton.setClickable(false);
		cButton.setClickable(false);
		dButton.setClickable(false);
		// Redraws the lights at once from the changed pkcount, before the next screen is built.
		light();
	}

	private class RefreshThread implements Runnable {
		public void run() {
			try {
				// The 800 ms sleep keeps the answer's colouring visible; the handler then rebuilds
				// the screen on the main thread.
				Thread.sleep(800);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			refreshHandler.sendEmptyMessage(0);
		}
	}

	private void hongRight() {

		// Values other than "1" to "4" colour no button.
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
		// Back and home both open the leave dialog, and every key returns false without reaching
		// the superclass.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			DialogView.showBack(this);
			return false;
		} else if (KeyEvent.KEYCODE_HOME == keyCode) {
			DialogView.showBack(this);
			return false;
		}
		return false;
	}

	private class AButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {

				// A pick is judged by comparing its digit with textRight; A is "1", and B, C and D
				// follow with "2", "3" and "4".
				if (textRight.equals("1")) {
					buttonRightCommon();
					aButton.setBackgroundResource(R.drawable.answerbr_a);
				} else {
					buttonWrongCommon();
					aButton.setBackgroundResource(R.drawable.answerx_a);
				}
				// Right or wrong, buttonCommon stops the timer and moves on to the next question
				// or to the result.
				buttonCommon();
			}
		}
	}

	private class BButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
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
	}

	private class CButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {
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
	}

	private class DButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {

				if (textRight.equals("4")) {
					buttonRightCommon();
					dButton.setBackgroundResource(R.drawable.answerbr_d);
				} else {
					buttonWrongCommon();
					dButton.setBackgroundResource(R.drawable.answerx_d);
				}
				buttonCommon();

			}
		}
	}

	private class BackButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {

				CommonUtils.SoundClick(AnswerPkActivity.this);
				Intent intent = new Intent();
				// Opening the pause screen triggers onPause, which stops the countdown until this
				// screen resumes.
				intent.setClass(AnswerPkActivity.this, PauseActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("gradeKey", "300");
				intent.putExtras(mBundle);
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}
	}

	private class RightButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {

				// The hint count is stored as a string. Using a hint takes one away, so a stored
				// "3" becomes "2".
				int k = Integer.valueOf(PreferencesManager.getInstance()
						.answerCount());
				if (k >= 1) {
					k--;
					PreferencesManager.getInstance().saveAnswerCount(
							String.valueOf(k));
					zhuanjiaText.setText(PreferencesManager.getInstance()
							.answerCount());
					if (PreferencesManager.getInstance().isSoundOpen().equals(
							Constants.SOUND_OPEN_YES)) {
						mApp.getSoundPlay().play(Constants.ID_SOUND_ANSWERTRUE, 0);
					}
					// A hint counts as a right answer: it earns score and a life and colours the
					// right button.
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
					if (PreferencesManager.getInstance().isSoundOpen().equals(
							Constants.SOUND_OPEN_YES)) {
						mApp.getSoundPlay().play(Constants.ID_SOUND_ANSWERFALSE, 0);
					}
					// With no hints left, the question and its countdown simply continue.
					Toast.makeText(AnswerPkActivity.this, "请教专家道具不足，请补充",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

}
