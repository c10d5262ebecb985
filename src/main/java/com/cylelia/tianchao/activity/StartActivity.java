/*
 * Runs the launch screen: on creation it sets up ads, local preferences, sound effects and
 * background music, and it may load the question data and restore saved progress into the shared
 * TianChao application object. It then starts a pulsing start button and an animated loading
 * image. Music follows the activity's visibility through onResume and onPause. onSaveInstanceState
 * copies the application's quiz progress into the bundle under the same keys onCreate reads back.
 * A click on the start button opens GameActivity and finishes this screen.
 */
package com.cylelia.tianchao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.update.UmengUpdateAgent;
import com.cylelia.tianchao.R;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.DialogView;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

public class StartActivity extends Activity {
	private Button startButton;
	private ImageView loadingImage;
	private TianChao mApp;

	/* 播放音乐 */
	@Override
	protected void onResume() {
		super.onResume();
		CommonUtils.MainPlayerStart(StartActivity.this);
	}

	/* 暂停音乐 */
	@Override
	protected void onPause() {
		super.onPause();
		CommonUtils.MainPlayerPause(StartActivity.this);
	}

	/**
	 * Saves the application-wide progress (question index lists and the right/score counters for
	 * the school, baike and pk modes) so that onCreate can put it back into mApp when the activity
	 * is recreated; each key here must match the key read in onCreate.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// 校园知识展示
		outState.putIntegerArrayList("SchoolSubStr", mApp.getSchoolSubStr());
		outState.putIntegerArrayList("VectorSchool", mApp.getVectorSchool());

        // 百科知识展示
		outState.putIntegerArrayList("baikeSubStr", mApp.getBaikeSubStr());

		// 挑战
		outState.putIntegerArrayList("pkSubStr", mApp.getPkSubStr());

		// 和学校有关的变量
		outState.putInt("SchooleRightCount", mApp.getSchooleRightCount());
		outState.putInt("SchooleTempCount", mApp.getSchooleTempCount());
		outState.putInt("SchooleScore", mApp.getSchooleScore());
		outState.putInt("SchooleScoreCount", mApp.getSchooleScoreCount());
		// 和百科有关的变量
		outState.putInt("BaikeCount", mApp.getBaikeCount());
		outState.putInt("BaikeCountRight", mApp.getBaikeCountRight());
		outState.putInt("BaikeScore", mApp.getBaikeScore());
		outState.putInt("BaikeScoreCount", mApp.getBaikeScoreCount());
		// 和PK有关的变量
		outState.putInt("pkCountRight", mApp.getPkCountRight());
		outState.putInt("pkScoreCount", mApp.getPkScoreCount());
        // 挑战
		outState.putInt("pkCount", mApp.getPkCount());
	}

	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_main);
		
		// The application object holds the quiz state shared across activities, so the save and
		// restore code reads and writes it rather than fields of this activity.
		mApp=(TianChao)getApplication();
		
		//广告
		CommonUtils.initAppOffer(StartActivity.this);
		//本地文件
		PreferencesManager.initLocalFile(this);
		//音效
		CommonUtils.initSound(StartActivity.this);
		//背景音乐
		CommonUtils.initMainMedia(StartActivity.this);

		// The question data is loaded, and the bundle restored, only when mApp.getmGameItems1()
		// returns null; otherwise the state already held by mApp is kept and the bundle is
		// ignored.
		if(mApp.getmGameItems1()==null){
			//初始广告
			CommonUtils.initAppOffer(this);
			//初始化本地文件
			PreferencesManager.initLocalFile(this);
			//初始音效
			CommonUtils.initSound(this);
			//初始音乐
			CommonUtils.initMainMedia(this);
			//加载数据文件
			CommonUtils.loadData(StartActivity.this);
			// A null bundle means a fresh start, so the counters keep whatever state loadData
			// leaves rather than saved values.
			if (savedInstanceState != null) {
			// 校园知识展示
			mApp.setSchoolSubStr(savedInstanceState
					.getIntegerArrayList("SchoolSubStr"));
			mApp.setVectorSchool(savedInstanceState
					.getIntegerArrayList("VectorSchool"));

			// 百科知识展示
			mApp.setBaikeSubStr(savedInstanceState
					.getIntegerArrayList("baikeSubStr"));

			// 挑战
			mApp.setPkSubStr(savedInstanceState.getIntegerArrayList("pkSubStr"));

			// 和学校有关的变量
			mApp.setSchooleRightCount(savedInstanceState
					.getInt("SchooleRightCount"));
			mApp.setSchooleTempCount(savedInstanceState
					.getInt("SchooleTempCount"));
			mApp.setSchooleScore(savedInstanceState.getInt("SchooleScore"));
			mApp.setSchooleScoreCount(savedInstanceState
					.getInt("SchooleScoreCount"));
			// 和百科有关的变量
			mApp.setBaikeCount(savedInstanceState.getInt("BaikeCount"));
			mApp.setBaikeCountRight(savedInstanceState.getInt("BaikeCountRight"));
			mApp.setBaikeScore(savedInstanceState.getInt("BaikeScore"));
			mApp.setBaikeScoreCount(savedInstanceState.getInt("BaikeScoreCount"));
			// 和PK有关的变量
			mApp.setPkCountRight(savedInstanceState.getInt("pkCountRight"));
			mApp.setPkScoreCount(savedInstanceState.getInt("pkScoreCount"));
			// 挑战
			mApp.setPkCount(savedInstanceState.getInt("pkCount"));
			}
		}
		// initView must run before onWindowFocusChanged, which reads the loadingImage background
		// it sets.
		initView();
		//umeng update
		UmengUpdateAgent.update(this);

	}

	/**
	 * Binds the start button and sets the loading image background to an animation drawable. The
	 * button's alpha goes from 0.1 to 1.0 in 1000 ms and then reverses, repeating without end, so
	 * it pulses once every 2 seconds.
	 */
	private void initView() {
		startButton = (Button) findViewById(R.id.startButton);
		startButton.setOnClickListener(new StartButtonOnClickListener());
		loadingImage = (ImageView) findViewById(R.id.loadingGirl);
		loadingImage.setBackgroundResource(R.drawable.loading_animation_boy);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setDuration(1000);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		startButton.startAnimation(alphaAnimation);
		alphaAnimation.start();
	}

	// 加载动画
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The cast relies on the drawable set in initView being an AnimationDrawable; the frames
		// run only while the window has focus and stop when it loses focus.
		AnimationDrawable animation = (AnimationDrawable) loadingImage
				.getBackground();

		if (hasFocus) {
			animation.start();
		} else {
			animation.stop();
		}
	}

	public class StartButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// A second tap that arrives too soon is dropped, so a double tap cannot start
			// GameActivity twice.
			if(!CommonUtils.isFastDoubleClick()){
			CommonUtils.SoundClick(StartActivity.this);
			Intent intent = new Intent(StartActivity.this, GameActivity.class);
			startActivity(intent);
			// Finishing this activity takes the start screen off the back stack. The zoom
			// transition is set right after startActivity and finish, so it applies to this
			// switch.
			StartActivity.this.finish();
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}

	}

	/**
	 * The back and home keys both show the exit dialog. The method returns false for every key, so
	 * no key event is reported as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| KeyEvent.KEYCODE_HOME == keyCode) {
			DialogView.showExit(StartActivity.this);
		}
		return false;
	}

}
