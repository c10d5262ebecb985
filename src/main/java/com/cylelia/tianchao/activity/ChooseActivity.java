/*
 * Runs a dice screen that picks one entry of the application-wide VectorSchool list and opens
 * AnswerActivity for it. A background ImagesThread posts a message every 100 ms, and the
 * main-thread handler changes the dice face each time and keeps key equal to the face's number. A
 * tap sets diceStop, which ends that thread and freezes key. ChooseThread then waits one second
 * and posts the message that blinks the first key+1 listed dice in turn and grows the last one.
 * When that grow ends, the chosen entry goes to AnswerActivity as "key", is removed from the list
 * by position, and this screen finishes.
 */
package com.cylelia.tianchao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylelia.tianchao.R;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.Constants;
import com.cylelia.tianchao.util.DialogView;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

public class ChooseActivity extends Activity
{
	private Button pauseButton, diceButton; //状态界面按钮
	private Thread thread;
	private TextView numberText; //分数
	private LinearLayout chooseLayout; //布局
	private Bundle mBundle;
	
	/**
	 * Holds the dice views for every grade in one array: grade g fills slots 11*(g-1) through
	 * 11*(g-1)+10, so grade 3 uses 22 to 32 and grade 9 ends at 98. Entries of VectorSchool are
	 * indexes into this array, and slots outside the current grade stay null.
	 */
	private ImageView[] dice = new ImageView[100]; //骰子view
	private AlphaAnimation alphaAnimation; //透明度动画
	/**
	 * Number of the face last drawn, 1 to 6, which is also the list position that gets chosen; it
	 * starts at 3, so a tap before the first tick still has a value.
	 */
	private int key = 3; //随机结果
	/**
	 * Index of the next face to draw; it runs 0 to 6, and the value 6 only triggers a reset to 0.
	 */
	private int diceKey = 0; //骰子图片循环数字
	/**
	 * Written on the main thread by the tap handler and read by ImagesThread; 0 keeps the faces
	 * cycling, and 1 stops them for the rest of this screen's life.
	 */
	private int diceStop = 0; //骰子停止表示
	private ImagesThread imagesThread;
	private TianChao mApp;
	private ImageView chooseImage;
	private String gradeKey; //难度key
	
	int count = 9;

	/**
	 * Index n shows the face numbered n+1, which matches key = diceKey + 1 in the handler.
	 */
	private int[] diceBackground = new int[] { R.drawable.dice1,
			R.drawable.dice2, R.drawable.dice3, R.drawable.dice4,
			R.drawable.dice5, R.drawable.dice6 }; //骰子背景图片

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the shared main player whenever the screen comes to the front, paired with the
		// pause in onPause.
		CommonUtils.MainPlayerStart(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		CommonUtils.MainPlayerPause(this);
	}

	/**
	 * Copies the lists and counters held by the application object into the bundle so onCreate can
	 * restore them; each key string here must match the one read back in onCreate.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putIntegerArrayList("SchoolSubStr",
				mApp.getSchoolSubStr()); // 学校减去的题目
		outState.putIntegerArrayList("VectorSchool",
				mApp.getVectorSchool()); // 学校还剩下的选择
		outState.putIntegerArrayList("baikeSubStr", mApp.getBaikeSubStr()); // 百科减去的题目
		outState.putIntegerArrayList("pkSubStr", mApp.getPkSubStr()); // pk减去的题目
		outState.putInt("SchooleRightCount", mApp.getSchooleRightCount()); // 学校回答题目正确个数
		outState.putInt("SchooleTempCount", mApp.getSchooleTempCount()); // 学校回答题目总数
		outState.putInt("SchooleScore", mApp.getSchooleScore()); // 学校获取的分数
		outState.putInt("SchooleScoreCount", mApp.getSchooleScoreCount()); // 学校总得分数
		outState.putInt("BaikeCount", mApp.getBaikeCount()); // 百科闯关答对的题
		outState.putInt("BaikeCountRight", mApp.getBaikeCountRight()); // 百科闯关总数量
		outState.putInt("BaikeScore", mApp.getBaikeScore()); // 百科闯关获得的分数
		outState.putInt("BaikeScoreCount", mApp.getBaikeScoreCount()); // 百科总得分
		outState.putInt("pkCountRight", mApp.getPkCountRight()); //pk答对数
		outState.putInt("pkScoreCount", mApp.getPkScoreCount()); //pk总得分
		outState.putInt("pkCount", mApp.getPkCount()); //pk题总数
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before any content view is set, and that happens later in initMainLayout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		mApp = (TianChao) getApplication();
		// A null item set is taken as a sign that application state was lost, so everything is
		// loaded again; only in that case are saved counters restored, and only when a bundle
		// exists.
		if (mApp.getmGameItems1() == null) {
			CommonUtils.initAppOffer(this);
			PreferencesManager.initLocalFile(this);
			CommonUtils.initSound(this);
			CommonUtils.initMainMedia(this);
			CommonUtils.loadData(this);

			// Runs after loadData, so the saved values replace the freshly loaded ones.
			if (savedInstanceState != null) {
			mApp.setSchoolSubStr(savedInstanceState
					.getIntegerArrayList("SchoolSubStr")); // 学校减去的题目
			mApp.setVectorSchool(savedInstanceState
					.getIntegerArrayList("VectorSchool")); // 学校还剩下的选择
			mApp.setBaikeSubStr(savedInstanceState
					.getIntegerArrayList("baikeSubStr")); // 百科减去的题目
			mApp.setPkSubStr(savedInstanceState.getIntegerArrayList("pkSubStr")); // pk减去的题目
			mApp.setSchooleRightCount(savedInstanceState
					.getInt("SchooleRightCount")); // 学校回答题目正确个数
			mApp.setSchooleTempCount(savedInstanceState.getInt("SchooleTempCount")); // 学校回答题目总数
			mApp.setSchooleScore(savedInstanceState.getInt("SchooleScore")); // 学校获取的分数
			mApp.setSchooleScoreCount(savedInstanceState
					.getInt("SchooleScoreCount")); // 学校总得分数
			mApp.setBaikeCount(savedInstanceState.getInt("BaikeCount")); // 百科闯关答对的题
			mApp.setBaikeCountRight(savedInstanceState.getInt("BaikeCountRight")); // 百科闯关总数量
			mApp.setBaikeScore(savedInstanceState.getInt("BaikeScore")); // 百科闯关获得的分数
			mApp.setBaikeScoreCount(savedInstanceState.getInt("BaikeScoreCount")); // 百科总得分
			mApp.setPkCountRight(savedInstanceState.getInt("pkCountRight")); //pk答对数
			mApp.setPkScoreCount(savedInstanceState.getInt("pkScoreCount")); //pk总得分
			mApp.setPkCount(savedInstanceState.getInt("pkCount")); //pk题总数
			}
		}
		// Called on every create, before initView reads VectorSchool.
		CommonUtils.RandomFive(this);
		// initMainLayout must run first, because it sets gradeKey and the content view that
		// initView searches.
		initMainLayout();
		initView();
	}

	// 初始化主界面
	private void initMainLayout() {
		// The extras must hold "gradeKey". Each value "1" to "9" selects its own layout, and any
		// other value sets no layout.
		mBundle =this.getIntent().getExtras();
		gradeKey = mBundle.getString("gradeKey");
		if(gradeKey.equals("1")){
			setContentView(R.layout.choose_main);
		}else if(gradeKey.equals("2")){
			setContentView(R.layout.choose_xiaoxue_main);
		}else if(gradeKey.equals("3")){
			setContentView(R.layout.choose_chuzhong_main);
		}else if(gradeKey.equals("4")){
			setContentView(R.layout.choose_gaozhong_main);
		}else if(gradeKey.equals("5")){
			setContentView(R.layout.choose_benkesheng_main);
		}else if(gradeKey.equals("6")){
			setContentView(R.layout.choose_yanjiusheng_main);
		}else if(gradeKey.equals("7")){
			setContentView(R.layout.choose_boshisheng_main);
		}else if(gradeKey.equals("8")){
			setContentView(R.layout.choose_boshihou_main);
		}else if(gradeKey.equals("9")){
			setContentView(R.layout.choose_yuanshi_main);
		}
		// The face-cycling thread starts here; its first message arrives after a 100 ms sleep.
		imagesThread = new ImagesThread();
		thread = new Thread(imagesThread);
		thread.start();
	}

	// 初始各个控件
	private void initView() {
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/TektonPro-BoldCond.otf");
		chooseImage = (ImageView) findViewById(R.id.chooseImage);
		// This background is cast to AnimationDrawable and started when the dice is tapped, so the
		// resource must be an animation list.
		chooseImage
				.setBackgroundResource(R.drawable.choose_animation_boy);
		pauseButton = (Button) findViewById(R.id.pauseButton);
		numberText = (TextView) findViewById(R.id.numberText);
		numberText.setTypeface(typeFace);
		diceButton = (Button) findViewById(R.id.diceButton);
		
		pauseButton.setOnClickListener(new PauseButtonOnClickListener());
		
		// Grade 1 maps ids dice0 to dice10 to slots 0 to 10; every other grade maps dice0 and
		// dice11 to dice20 to its own eleven slots.
		if(gradeKey.equals("1")){
			dice[0] = (ImageView) findViewById(R.id.dice0);
			dice[1] = (ImageView) findViewById(R.id.dice1);
			dice[2] = (ImageView) findViewById(R.id.dice2);
			dice[3] = (ImageView) findViewById(R.id.dice3);
			dice[4] = (ImageView) findViewById(R.id.dice4);
			dice[5] = (ImageView) findViewById(R.id.dice5);
			dice[6] = (ImageView) findViewById(R.id.dice6);
			dice[7] = (ImageView) findViewById(R.id.dice7);
			dice[8] = (ImageView) findViewById(R.id.dice8);
			dice[9] = (ImageView) findViewById(R.id.dice9);
			dice[10] = (ImageView) findViewById(R.id.dice10);
		}else if(gradeKey.equals("2")){
			dice[11] = (ImageView) findViewById(R.id.dice0);
			dice[12] = (ImageView) findViewById(R.id.dice11);
			dice[13] = (ImageView) findViewById(R.id.dice12);
			dice[14] = (ImageView) findViewById(R.id.dice13);
			dice[15] = (ImageView) findViewById(R.id.dice14);
			dice[16] = (ImageView) findViewById(R.id.dice15);
			dice[17] = (ImageView) findViewById(R.id.dice16);
			dice[18] = (ImageView) findViewById(R.id.dice17);
			dice[19] = (ImageView) findViewById(R.id.dice18);
			dice[20] = (ImageView) findViewById(R.id.dice19);
			dice[21] = (ImageView) findViewById(R.id.dice20);
		}else if(gradeKey.equals("3")){
			dice[22] = (ImageView) findViewById(R.id.dice0);
			dice[23] = (ImageView) findViewById(R.id.dice11);
			dice[24] = (ImageView) findViewById(R.id.dice12);
			dice[25] = (ImageView) findViewById(R.id.dice13);
			dice[26] = (ImageView) findViewById(R.id.dice14);
			dice[27] = (ImageView) findViewById(R.id.dice15);
			dice[28] = (ImageView) findViewById(R.id.dice16);
			dice[29] = (ImageView) findViewById(R.id.dice17);
			dice[30] = (ImageView) findViewById(R.id.dice18);
			dice[31] = (ImageView) findViewById(R.id.dice19);
			dice[32] = (ImageView) findViewById(R.id.dice20);
		}else if(gradeKey.equals("4")){
			dice[33] = (ImageView) findViewById(R.id.dice0);
			dice[34] = (ImageView) findViewById(R.id.dice11);
			dice[35] = (ImageView) findViewById(R.id.dice12);
			dice[36] = (ImageView) findViewById(R.id.dice13);
			dice[37] = (ImageView) findViewById(R.id.dice14);
			dice[38] = (ImageView) findViewById(R.id.dice15);
			dice[39] = (ImageView) findViewById(R.id.dice16);
			dice[40] = (ImageView) findViewById(R.id.dice17);
			dice[41] = (ImageView) findViewById(R.id.dice18);
			dice[42] = (ImageView) findViewById(R.id.dice19);
			dice[43] = (ImageView) findViewById(R.id.dice20);
		}else if(gradeKey.equals("5")){
			dice[44] = (ImageView) findViewById(R.id.dice0);
			dice[45] = (ImageView) findViewById(R.id.dice11);
			dice[46] = (ImageView) findViewById(R.id.dice12);
			dice[47] = (ImageView) findViewById(R.id.dice13);
			dice[48] = (ImageView) findViewById(R.id.dice14);
			dice[49] = (ImageView) findViewById(R.id.dice15);
			dice[50] = (ImageView) findViewById(R.id.dice16);
			dice[51] = (ImageView) findViewById(R.id.dice17);
			dice[52] = (ImageView) findViewById(R.id.dice18);
			dice[53] = (ImageView) findViewById(R.id.dice19);
			dice[54] = (ImageView) findViewById(R.id.dice20);
		}else if(gradeKey.equals("6")){
			dice[55] = (ImageView) findViewById(R.id.dice0);
			dice[56] = (ImageView) findViewById(R.id.dice11);
			dice[57] = (ImageView) findViewById(R.id.dice12);
			dice[58] = (ImageView) findViewById(R.id.dice13);
			dice[59] = (ImageView) findViewById(R.id.dice14);
			dice[60] = (ImageView) findViewById(R.id.dice15);
			dice[61] = (ImageView) findViewById(R.id.dice16);
			dice[62] = (ImageView) findViewById(R.id.dice17);
			dice[63] = (ImageView) findViewById(R.id.dice18);
			dice[64] = (ImageView) findViewById(R.id.dice19);
			dice[65] = (ImageView) findViewById(R.id.dice20);
		}else if(gradeKey.equals("7")){
			dice[66] = (ImageView) findViewById(R.id.dice0);
			dice[67] = (ImageView) findViewById(R.id.dice11);
			dice[68] = (ImageView) findViewById(R.id.dice12);
			dice[69] = (ImageView) findViewById(R.id.dice13);
			dice[70] = (ImageView) findViewById(R.id.dice14);
			dice[71] = (ImageView) findViewById(R.id.dice15);
			dice[72] = (ImageView) findViewById(R.id.dice16);
			dice[73] = (ImageView) findViewById(R.id.dice17);
			dice[74] = (ImageView) findViewById(R.id.dice18);
			dice[75] = (ImageView) findViewById(R.id.dice19);
			dice[76] = (ImageView) findViewById(R.id.dice20);
		}else if(gradeKey.equals("8")){
			dice[77] = (ImageView) findViewById(R.id.dice0);
			dice[78] = (ImageView) findViewById(R.id.dice11);
			dice[79] = (ImageView) findViewById(R.id.dice12);
			dice[80] = (ImageView) findViewById(R.id.dice13);
			dice[81] = (ImageView) findViewById(R.id.dice14);
			dice[82] = (ImageView) findViewById(R.id.dice15);
			dice[83] = (ImageView) findViewById(R.id.dice16);
			dice[84] = (ImageView) findViewById(R.id.dice17);
			dice[85] = (ImageView) findViewById(R.id.dice18);
			dice[86] = (ImageView) findViewById(R.id.dice19);
			dice[87] = (ImageView) findViewById(R.id.dice20);
		}else if(gradeKey.equals("9")){
			dice[88] = (ImageView) findViewById(R.id.dice0);
			dice[89] = (ImageView) findViewById(R.id.dice11);
			dice[90] = (ImageView) findViewById(R.id.dice12);
			dice[91] = (ImageView) findViewById(R.id.dice13);
			dice[92] = (ImageView) findViewById(R.id.dice14);
			dice[93] = (ImageView) findViewById(R.id.dice15);
			dice[94] = (ImageView) findViewById(R.id.dice16);
			dice[95] = (ImageView) findViewById(R.id.dice17);
			dice[96] = (ImageView) findViewById(R.id.dice18);
			dice[97] = (ImageView) findViewById(R.id.dice19);
			dice[98] = (ImageView) findViewById(R.id.dice20);
		}
		// Makes visible each die whose slot number is stored in VectorSchool; a stored 0 is
		// skipped.
		for (int i = 0; i < mApp.getVectorSchool().size(); i++) {
			if(mApp.getVectorSchool().get(i)!=0){
				dice[mApp.getVectorSchool().get(i)].setVisibility(View.VISIBLE);
			}
		}
		// Shows the running total score kept in the application object.
		numberText.setText(String.valueOf(mApp.getSchooleScoreCount()));
		diceButton.setOnClickListener(new DiceButtonOnClickListener());
		
		chooseLayout = (LinearLayout) findViewById(R.id.chooseLayout);
		// Tapping anywhere on the layout does the same as tapping the dice button.
		chooseLayout.setOnClickListener(new DiceButtonOnClickListener());
	}

	// 骰子图片循环线程类
	private class ImagesThread implements Runnable {
		/**
		 * Posts a face change every 100 ms to the handler, because views may only be changed on
		 * the main thread. Once diceStop is 1 it posts nothing more and ends, so the last face
		 * stays.
		 */
		public void run() {
			while (diceStop == 0) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (diceStop == 0) { // 骰子未停止时继续切换图片
					hotHandler.sendEmptyMessage(0);
				}
			}
		}
	}

	// 延时后开始选择动画的线程类
	private class ChooseThread implements Runnable {
		/**
		 * Sleeps off the main thread so drawing goes on, then posts message 1, which starts the
		 * blinking sequence on the main thread.
		 */
		public void run() {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			hotHandler.sendEmptyMessage(1);
		}
	}

	// 退出游戏
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and home both open the exit dialog. The method returns false for every key,
		// including those two, so it never reports a key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| KeyEvent.KEYCODE_HOME == keyCode) {
			DialogView.showBack(this);
		}
		return false;
	}

	// 主线程
	private Handler hotHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Each tick draws face diceKey and sets key to its number. The tick after face 6
				// only resets diceKey, so a full cycle is seven ticks, or 700 ms, and face 6 with
				// key 6 stays for two ticks.
				if (diceKey > 5) {
					diceKey = 0;
				} else {
					if (diceKey == 0) {
						diceButton.setBackgroundResource(diceBackground[0]);
					} else if (diceKey == 1) {
						diceButton.setBackgroundResource(diceBackground[1]);
					} else if (diceKey == 2) {
						diceButton.setBackgroundResource(diceBackground[2]);
					} else if (diceKey == 3) {
						diceButton.setBackgroundResource(diceBackground[3]);
					} else if (diceKey == 4) {
						diceButton.setBackgroundResource(diceBackground[4]);
					} else if (diceKey == 5) {
						diceButton.setBackgroundResource(diceBackground[5]);
					}
					// Because key is set together with the face, it always equals the number shown
					// when the cycling stops.
					key = diceKey + 1;
					diceKey++;
				}
				break;
			case 1:
				// Blinks list positions 0 through key, one every 400 ms; key = 4 gives five dice
				// starting at 0, 400, 800, 1200 and 1600 ms. VectorSchool needs at least key + 1
				// entries, and each of those entries' slots must hold a view.
				for (int i = 0; i < key + 1; i++) {
					alphaAnimation = new AlphaAnimation(1f, 0.1f);
					alphaAnimation.setDuration(200);
					alphaAnimation.setRepeatMode(Animation.REVERSE);
					alphaAnimation.setStartOffset(i * 400);
					dice[mApp.getVectorSchool().get(i)].startAnimation(alphaAnimation);
					alphaAnimation.start();
				}
				// Only the last animation built, the one for position key, gets this listener, so
				// the next step waits for the final blink; with key = 4 that ends at 1600 + 200 =
				// 1800 ms.
				alphaAnimation
						.setAnimationListener(new Animation.AnimationListener() {
							public void onAnimationStart(Animation animation) {
							}

							public void onAnimationRepeat(Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								ScaleAnimation scaleAnimation = new ScaleAnimation(
										0.5f, 1f, 0.5f, 1f,
										Animation.RELATIVE_TO_SELF, 0.5f,
										Animation.RELATIVE_TO_SELF, 0.5f);
								scaleAnimation.setDuration(1500);
								// Grows the chosen die from half size about its centre over 1.5 s.
								dice[mApp.getVectorSchool().get(key)]
										.startAnimation(scaleAnimation);
								scaleAnimation.start();
								scaleAnimation
										.setAnimationListener(new Animation.AnimationListener() {
											public void onAnimationStart(
													Animation animation) {
											}

											public void onAnimationRepeat(
													Animation animation) {
											}

											@Override
											public void onAnimationEnd(
													Animation animation) {
												// The answer screen starts only after the grow
												// finishes.
												Intent intent = new Intent(
														ChooseActivity.this,
														AnswerActivity.class);
												Bundle mBundle = new Bundle();
												// Passes the slot number stored at position key, not
												// key itself; with the list [22, 25, 27, 30] and key
												// 3, "30" is sent.
												mBundle.putString("key",
														mApp.getVectorSchool().get(key)
																.toString());
												// Copies gradeKey through for "1" to "9"; any other
												// value leaves it out of the new bundle.
												if(gradeKey.equals("1")){
													mBundle.putString("gradeKey", "1");
												}else if(gradeKey.equals("2")){
													mBundle.putString("gradeKey", "2");
												}else if(gradeKey.equals("3")){
													mBundle.putString("gradeKey", "3");
												}else if(gradeKey.equals("4")){
													mBundle.putString("gradeKey", "4");
												}else if(gradeKey.equals("5")){
													mBundle.putString("gradeKey", "5");
												}else if(gradeKey.equals("6")){
													mBundle.putString("gradeKey", "6");
												}else if(gradeKey.equals("7")){
													mBundle.putString("gradeKey", "7");
												}else if(gradeKey.equals("8")){
													mBundle.putString("gradeKey", "8");
												}else if(gradeKey.equals("9")){
													mBundle.putString("gradeKey", "9");
												}
												intent.putExtras(mBundle);
												startActivity(intent);
												overridePendingTransition(
														R.anim.zoomin,
														R.anim.zoomout);
												// key is an int, so this removes by position and
												// drops the entry just sent. The list lives in the
												// application object, so the next dice screen
												// neither shows nor offers it.
												mApp.getVectorSchool().remove(
														key);
												// Finishing here means leaving the answer screen
												// does not return to this one.
												finish();
											}
										});
							}
						});
				break;
			}
		}
	};

	// 开始
	public class DiceButtonOnClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// A tap is ignored when CommonUtils.isFastDoubleClick reports a fast repeat. Both tap
			// targets are then disabled, so the roll starts only once per screen.
			if (!CommonUtils.isFastDoubleClick()) {
				diceButton.setClickable(false);
				chooseLayout.setClickable(false);
				if (PreferencesManager.getInstance().isSoundOpen().equals(Constants.SOUND_OPEN_YES)) {
					mApp.getSoundPlay().play(Constants.ID_SOUND_START, 0);
				}
				// Stops ImagesThread, which freezes key at the face shown; ChooseThread reads it
				// one second later through the handler.
				diceStop = 1;
				new Thread(new ChooseThread()).start();
				AnimationDrawable animation1 = (AnimationDrawable) chooseImage
						.getBackground();
				// Plays the frames set on chooseImage in initView.
				animation1.start();
			}
		}
	}

	// 暂停
	private class PauseButtonOnClickListener implements View.OnClickListener {
		/**
		 * Opens PauseActivity with the same gradeKey. This screen is not finished, and the cycling
		 * thread is not stopped here.
		 */
		public void onClick(View v) {
			if (!CommonUtils.isFastDoubleClick()) {	
				CommonUtils.SoundClick(ChooseActivity.this);
				Intent intent = new Intent(ChooseActivity.this,
						PauseActivity.class);
				Bundle mBundle = new Bundle();
				if(gradeKey.equals("1")){
					mBundle.putString("gradeKey", "1");
				}else if(gradeKey.equals("2")){
					mBundle.putString("gradeKey", "2");
				}else if(gradeKey.equals("3")){
					mBundle.putString("gradeKey", "3");
				}else if(gradeKey.equals("4")){
					mBundle.putString("gradeKey", "4");
				}else if(gradeKey.equals("5")){
					mBundle.putString("gradeKey", "5");
				}else if(gradeKey.equals("6")){
					mBundle.putString("gradeKey", "6");
				}else if(gradeKey.equals("7")){
					mBundle.putString("gradeKey", "7");
				}else if(gradeKey.equals("8")){
					mBundle.putString("gradeKey", "8");
				}else if(gradeKey.equals("9")){
					mBundle.putString("gradeKey", "9");
				}
				intent.putExtras(mBundle);
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}
	}
}
