/*
 * Shows the pause screen over a running quiz and lets the player resume, restart the round, go to
 * the main menu or open the shop. The caller passes a gradeKey extra, and initView uses it to pick
 * one of three restart listeners: keys 200 to 214 get the encyclopedia restart, 300 gets PK, and
 * anything else gets the school-grade restart. Each restart listener zeroes its mode's counters in
 * the shared TianChao application object before starting the next activity. onSaveInstanceState
 * copies those counters and index lists into the Bundle, and onCreate copies them back only when
 * the application state was lost. The music and sound toggles write their choice to
 * PreferencesManager and swap the button background.
 */
package com.cylelia.tianchao.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.mediav.ads.sdk.adcore.Mvad;
import com.cylelia.tianchao.R;
import com.cylelia.tianchao.baike.AnswerBaikeActivity;
import com.cylelia.tianchao.pk.AnswerPkActivity;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.Constants;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

/**
 * 加载暂停界面
 */

public class PauseActivity extends Activity {

	private Button backButton;
	private Button restartButton;
	private Button menuButton;
	private Button shopButton;
	private Button isOpenMediaButton;
	private Button isOpenSoundButton;
	/**
	 * Extras of the launching intent; onCreate reads gradeKey from them directly, so the caller
	 * must always supply extras.
	 */
	private Bundle mBundle;
	/**
	 * Mode and level key from the launching intent; it decides which restart listener is installed
	 * and which extras are forwarded to the next screen.
	 */
	private String gradeKey;
	/**
	 * Shared application object holding the music player, question index lists and score counters;
	 * every listener here reads or resets it.
	 */
	private TianChao mApp;

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MainPlayerPause in onPause, so music handling follows whether this screen is
		// in the foreground.
		CommonUtils.MainPlayerStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonUtils.MainPlayerPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves each mode's question index lists and counters so a killed process can resume the
		// paused round; the keys must match the ones read back in onCreate, including the SchooleX
		// spelling.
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
		// The no-title feature has to be requested before setContentView below, or the window
		// rejects the request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pause_main);
		mApp = ((TianChao) this.getApplication());
		// 应用数据已丢失时重新初始化并从保存的状态恢复
		if (mApp.getmGameItems1() == null) {
			// Rebuilds app-wide resources in a fixed order: offers, local preferences file, sound,
			// music, then question data; initLocalFile runs before the
			// PreferencesManager.getInstance calls further down.
			CommonUtils.initAppOffer(this);
			PreferencesManager.initLocalFile(this);
			//加载游戏音效
			CommonUtils.initSound(this);
			//加载游戏主背景音乐
			CommonUtils.initMainMedia(this);
			//加载题库数据
			CommonUtils.loadData(this);
			 // Counters are put back only when a saved state exists; getInt yields 0 for any key
			 // that was not saved.
			 if (savedInstanceState != null) {
			 mApp.setSchoolSubStr(savedInstanceState
			 .getIntegerArrayList("SchoolSubStr"));
			 mApp.setVectorSchool(savedInstanceState
			 .getIntegerArrayList("VectorSchool"));
			 mApp.setBaikeSubStr(savedInstanceState
			 .getIntegerArrayList("baikeSubStr"));
			 mApp.setPkSubStr(savedInstanceState
			 .getIntegerArrayList("pkSubStr"));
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
		mBundle = this.getIntent().getExtras();
		// Callers must pass gradeKey, because initView calls equals on it without a null check.
		gradeKey = mBundle.getString("gradeKey");
		initView();
		//加载插屏广告
		if (PreferencesManager.getInstance().isDeleteAd().equals(Constants.DELETE_AD_NO)) {
			Mvad.showInterstitial(this, "55kQunvi0n", false);
		}
	}

	private void initView() {
		backButton = (Button) this.findViewById(R.id.backButton);
		restartButton = (Button) this.findViewById(R.id.restartButton);
		menuButton = (Button) this.findViewById(R.id.menuButton);
		backButton.setOnClickListener(new BackButtonOnClickListener());
		// Keys 200 through 214 all install the encyclopedia restart, 300 installs PK, and every
		// other key, including 1 to 9, falls through to the school-grade restart; for example, 207
		// installs RestartBaikeButtonOnClickListener, which later forwards key 8.
		if (gradeKey.equals("200")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("201")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("202")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("203")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("204")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("205")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("206")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("207")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("208")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("209")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("210")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("211")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("212")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("213")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("214")) {
			restartButton.setOnClickListener(new RestartBaikeButtonOnClickListener());
		} else if (gradeKey.equals("300")) {
			restartButton.setOnClickListener(new RestartPkButtonOnClickListener());
		} else {
			restartButton.setOnClickListener(new RestartButtonOnClickListener());
		}
		menuButton.setOnClickListener(new MenuButtonOnClickListener());
		shopButton = (Button) this.findViewById(R.id.shopButton);
		shopButton.setOnClickListener(new ShopButtonOnClickListener());
		isOpenMediaButton = (Button) this.findViewById(R.id.isOpenMediaButton);
		isOpenMediaButton
				.setOnClickListener(new OpenMediaButtonOnClickListener());
		isOpenSoundButton = (Button) this.findViewById(R.id.isOpenSoundButton);
		isOpenSoundButton
				.setOnClickListener(new OpenSoundButtonOnClickListener());
		// The initial images come from the stored preferences, while the music toggle's own branch
		// checks isPlaying on the live player.
		if (PreferencesManager.getInstance().isMediaOpen().equals(Constants.MEDIA_OPEN_YES)) {
			isOpenMediaButton.setBackgroundResource(R.drawable.set_on);
		} else {
			isOpenMediaButton.setBackgroundResource(R.drawable.set_off);
		}
		if (PreferencesManager.getInstance().isSoundOpen().equals(Constants.SOUND_OPEN_YES)) {
			isOpenSoundButton.setBackgroundResource(R.drawable.set_on);
		} else {
			isOpenSoundButton.setBackgroundResource(R.drawable.set_off);
		}
	}

	/**
	 * 屏蔽返回键和home键
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes these keys, so the pause screen is normally left only through
		// its buttons; every other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| KeyEvent.KEYCODE_HOME == keyCode) {
			return true;
		} else {
			return false;
		}
	}

	// 返回当前游戏
	private class BackButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(PauseActivity.this);
			// Finishing without touching mApp leaves the paused round's counters exactly as they
			// were.
			PauseActivity.this.finish();
		}
	}

	// 重新开始
	private class RestartButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(PauseActivity.this);
			// Only the school-grade counters are reset here; the encyclopedia and PK counters in
			// mApp keep their values.
			mApp.setSchooleRightCount(0);
			mApp.setSchooleScore(0);
			mApp.setSchooleScoreCount(0);
			mApp.setSchooleTempCount(0);
			Intent intent = new Intent(PauseActivity.this, ChooseActivity.class);
			Bundle mBundle = new Bundle();
			// Each grade from 1 to 9 reshuffles its own questions through the matching CommonUtils
			// call and passes the same key on to ChooseActivity; any other key skips both, so the
			// extras carry no gradeKey.
			if (gradeKey.equals("1")) {
				CommonUtils.RandomYoueryuan(PauseActivity.this);
				mBundle.putString("gradeKey", "1");
			} else if (gradeKey.equals("2")) {
				CommonUtils.RandomXiaoxue(PauseActivity.this);
				mBundle.putString("gradeKey", "2");
			} else if (gradeKey.equals("3")) {
				CommonUtils.RandomChuzhongsheng(PauseActivity.this);
				mBundle.putString("gradeKey", "3");
			} else if (gradeKey.equals("4")) {
				CommonUtils.RandomGaozhong(PauseActivity.this);
				mBundle.putString("gradeKey", "4");
			} else if (gradeKey.equals("5")) {
				CommonUtils.RandomBenkesheng(PauseActivity.this);
				mBundle.putString("gradeKey", "5");
			} else if (gradeKey.equals("6")) {
				CommonUtils.RandomYanjiusheng(PauseActivity.this);
				mBundle.putString("gradeKey", "6");
			} else if (gradeKey.equals("7")) {
				CommonUtils.RandomBoshi(PauseActivity.this);
				mBundle.putString("gradeKey", "7");
			} else if (gradeKey.equals("8")) {
				CommonUtils.RandomBoshihou(PauseActivity.this);
				mBundle.putString("gradeKey", "8");
			} else if (gradeKey.equals("9")) {
				CommonUtils.RandomYuanshi(PauseActivity.this);
				mBundle.putString("gradeKey", "9");
			}
			intent.putExtras(mBundle);
			startActivity(intent);
			// overridePendingTransition has to come right after startActivity or finish to replace
			// the default animation for this switch with the zoom pair.
			PauseActivity.this.finish();
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
	}

	// 重新开始百科
	private class RestartBaikeButtonOnClickListener implements
			OnClickListener {
		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(PauseActivity.this);
			// All four encyclopedia counters are zeroed before the new round starts.
			mApp.setBaikeCount(0);
			mApp.setBaikeCountRight(0);
			mApp.setBaikeScore(0);
			mApp.setBaikeScoreCount(0);
			Intent intent = new Intent(PauseActivity.this,
					AnswerBaikeActivity.class);
			Bundle mBundle = new Bundle();
			// A single shuffle serves all fifteen encyclopedia levels; the level is then forwarded
			// both as gradeKey and as key, where key equals gradeKey minus 199, so 200 gives key 1
			// and 214 gives key 15.
			CommonUtils.BaikeRandom(PauseActivity.this);
			if (gradeKey.equals("200")) {
				mBundle.putString("gradeKey", "200");
				mBundle.putString("key", "1");
			} else if (gradeKey.equals("201")) {
				mBundle.putString("gradeKey", "201");
				mBundle.putString("key", "2");
			} else if (gradeKey.equals("202")) {
				mBundle.putString("gradeKey", "202");
				mBundle.putString("key", "3");
			} else if (gradeKey.equals("203")) {
				mBundle.putString("gradeKey", "203");
				mBundle.putString("key", "4");
			} else if (gradeKey.equals("204")) {
				mBundle.putString("gradeKey", "204");
				mBundle.putString("key", "5");
			} else if (gradeKey.equals("205")) {
				mBundle.putString("gradeKey", "205");
				mBundle.putString("key", "6");
			} else if (gradeKey.equals("206")) {
				mBundle.putString("gradeKey", "206");
				mBundle.putString("key", "7");
			} else if (gradeKey.equals("207")) {
				mBundle.putString("gradeKey", "207");
				mBundle.putString("key", "8");
			} else if (gradeKey.equals("208")) {
				mBundle.putString("gradeKey", "208");
				mBundle.putString("key", "9");
			} else if (gradeKey.equals("209")) {
				mBundle.putString("gradeKey", "209");
				mBundle.putString("key", "10");
			} else if (gradeKey.equals("210")) {
				mBundle.putString("gradeKey", "210");
				mBundle.putString("key", "11");
			} else if (gradeKey.equals("211")) {
				mBundle.putString("gradeKey", "211");
				mBundle.putString("key", "12");
			} else if (gradeKey.equals("212")) {
				mBundle.putString("gradeKey", "212");
				mBundle.putString("key", "13");
			} else if (gradeKey.equals("213")) {
				mBundle.putString("gradeKey", "213");
				mBundle.putString("key", "14");
			} else if (gradeKey.equals("214")) {
				mBundle.putString("gradeKey", "214");
				mBundle.putString("key", "15");
			}
			intent.putExtras(mBundle);
			startActivity(intent);
			PauseActivity.this.finish();
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
	}

	// 重新开始PK
	private class RestartPkButtonOnClickListener implements
			OnClickListener {
		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(PauseActivity.this);
			// PK keeps three counters, and all of them are zeroed here; its questions are
			// reshuffled with the same BaikeRandom call that the encyclopedia restart uses.
			mApp.setPkCountRight(0);
			mApp.setPkCount(0);
			mApp.setPkScoreCount(0);
			Intent intent = new Intent(PauseActivity.this,
					AnswerPkActivity.class);
			Bundle mBundle = new Bundle();
			CommonUtils.BaikeRandom(PauseActivity.this);
			// gradeKey is always 300 here, since initView installs this listener only for that
			// key.
			mBundle.putString("gradeKey", "300");
			intent.putExtras(mBundle);
			startActivity(intent);
			PauseActivity.this.finish();
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
	}

	// 回到主菜单界面
	private class MenuButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(PauseActivity.this);
			// The counters of all three modes are zeroed because the menu can lead into any mode;
			// unlike the other navigation listeners, this one does not call finish.
			mApp.setSchooleTempCount(0);
			mApp.setSchooleRightCount(0);
			mApp.setSchooleScore(0);
			mApp.setSchooleScoreCount(0);
			mApp.setBaikeCount(0);
			mApp.setBaikeCountRight(0);
			mApp.setBaikeScore(0);
			mApp.setBaikeScoreCount(0);
			mApp.setPkCountRight(0);
			mApp.setPkScoreCount(0);
			mApp.setPkCount(0);
			Intent intent = new Intent(PauseActivity.this, GameActivity.class);
			startActivity(intent);
			PauseActivity.this.overridePendingTransition(R.anim.zoomin,
					R.anim.zoomout);
		}
	}

	// 设置音乐开启和关闭
	private class OpenMediaButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(PauseActivity.this);
			// The branch follows the live player state rather than the stored preference, so a
			// player that was stopped elsewhere counts as off.
			if (mApp.getPlayer().isPlaying()) {
				mApp.getPlayer().stop();
				isOpenMediaButton.setBackgroundResource(R.drawable.set_off);
				PreferencesManager.getInstance().saveIsMediaOpen(Constants.MEDIA_OPEN_NO);
			} else {
				// A stopped MediaPlayer cannot start again without being prepared, so a new
				// looping player is created instead of restarting the old one, which is released.
				mApp.getPlayer().release();
				// MediaPlayer.create returns an already prepared player, which is why start can
				// follow at once; the new instance is stored back into mApp so other screens use
				// it.
				mApp.setPlayer(MediaPlayer.create(PauseActivity.this,
						R.raw.background_music));
				mApp.getPlayer().setLooping(true);
				mApp.getPlayer().start();
				isOpenMediaButton.setBackgroundResource(R.drawable.set_on);
				PreferencesManager.getInstance().saveIsMediaOpen(Constants.MEDIA_OPEN_YES);
			}
		}
	}

	// 设置声音开启和关闭
	private class OpenSoundButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(PauseActivity.this);
			// Only the stored flag and the button image change; the click sound at the top is
			// requested before the flag flips.
			if (PreferencesManager.getInstance().isSoundOpen().equals(Constants.SOUND_OPEN_YES)) {
				isOpenSoundButton.setBackgroundResource(R.drawable.set_off);
				PreferencesManager.getInstance().saveIsSoundOpen(Constants.SOUND_OPEN_NO);
			} else {
				isOpenSoundButton.setBackgroundResource(R.drawable.set_on);
				PreferencesManager.getInstance().saveIsSoundOpen(Constants.SOUND_OPEN_YES);
			}
		}
	}

	// 设置商店按钮
	private class ShopButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(PauseActivity.this);
			Intent intent = new Intent();
			intent.setClass(PauseActivity.this, ShopActivity.class);
			startActivity(intent);
			// Finishing here means that leaving the shop does not return to this pause screen.
			PauseActivity.this.finish();
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
	}

}
