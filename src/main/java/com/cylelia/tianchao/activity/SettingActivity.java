/*
 * Settings screen that turns background music and button sounds on or off, saves each choice
 * through PreferencesManager, and opens a reset dialog. Quiz progress and the music player are
 * shared with other screens through the TianChao application object. onSaveInstanceState copies
 * four shuffled index lists and eleven counters out of that object. onCreate writes them back only
 * when the process has restarted and the application's data is empty. onResume and onPause start
 * and pause the shared music with the screen's visibility, and initView sets each toggle's look
 * from the stored preference before any click can change it.
 */
package com.cylelia.tianchao.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.cylelia.tianchao.R;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.Constants;
import com.cylelia.tianchao.util.DialogView;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

/**
 * 设置界面
 */
public class SettingActivity extends Activity{
	/**
	 * Application instance cast in onCreate; its getters and setters hold the game state saved and
	 * restored here, and its player is the one the music toggle stops or replaces.
	 */
	private TianChao mApp;
	private Button backButton;//返回按钮
	private Button resetButton;//重置按钮
	private Button isOpenMediaButton;//是否播放背景音乐
	private Button isOpenSoundButton;//是否开启按钮的声音
	
	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the shared background music whenever this screen comes to the front; paired with
		// the pause in onPause so the music follows the visible screen.
		CommonUtils.MainPlayerStart(SettingActivity.this);
	}
	
	@Override
	 protected  void  onPause() {
		super.onPause();
		CommonUtils.MainPlayerPause(SettingActivity.this);
	 }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keys written here must match the keys read back in onCreate; a key that does not match
		// reads back as null for a list and 0 for an int.
		outState.putIntegerArrayList("SchoolSubStr", mApp.getSchoolSubStr());//存储学校题库乱序后的集合
		outState.putIntegerArrayList("VectorSchool", mApp.getVectorSchool());//存储学校要挑战关卡的集合
		outState.putIntegerArrayList("baikeSubStr", mApp.getBaikeSubStr());//存储百科乱序后的集合
		outState.putIntegerArrayList("pkSubStr", mApp.getPkSubStr());//存储PK乱序的集合
		
		outState.putInt("SchooleRightCount", mApp.getSchooleRightCount());//存储学校正确题数的问题集合中的位置
		outState.putInt("SchooleTempCount", mApp.getSchooleTempCount());//存储学校题临时变量
		outState.putInt("SchooleScore", mApp.getSchooleScore());//存储学校得分数
		outState.putInt("SchooleScoreCount", mApp.getSchooleScoreCount());//每次下标表示开启下一关卡(没答对的题目算起)
		outState.putInt("BaikeCount", mApp.getBaikeCount());//自动换提示
		outState.putInt("BaikeCountRight", mApp.getBaikeCountRight());//存储百科正确题数
		outState.putInt("BaikeScore", mApp.getBaikeScore());//获取百科当前多少题的得分
		outState.putInt("BaikeScoreCount", mApp.getBaikeScoreCount());//获取百科当前多少题
		outState.putInt("pkCountRight", mApp.getPkCountRight());//存储PK正确率
		outState.putInt("pkScoreCount", mApp.getPkScoreCount());//存储PK存储总得分
		outState.putInt("pkCount", mApp.getPkCount());//存储总答对的题数
		
	}
	
	 //程序重启数据回复
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 //去掉应用程序的标题
	    	requestWindowFeature(Window.FEATURE_NO_TITLE); 
	        // requestWindowFeature above must run before setContentView, because Android rejects
	        // window features once content has been set.
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.set_main);
	        
	        mApp = (TianChao) getApplication(); 
	        
	        // A null item set is taken as the sign that the process was recreated and the
	        // application lost its data, so the services are rebuilt in this order before state is
	        // restored; when the data is still present, the saved Bundle is ignored.
	        if (mApp.getmGameItems1() == null) {
	        	CommonUtils.initAppOffer(SettingActivity.this);
	    		//初始化本地参数
	    		PreferencesManager.initLocalFile(SettingActivity.this);
	    		//声音初始化
	        	CommonUtils.initSound(SettingActivity.this);
	        	//初始化背景声音
	        	CommonUtils.initMainMedia(SettingActivity.this);
	        	//初始化资源
	    		CommonUtils.loadData(SettingActivity.this);
	    		
	        	// The setters run after loadData, so the saved values are the last ones written;
	        	// on a fresh start with no Bundle, the freshly loaded values stay.
	        	if (savedInstanceState != null) {
	        	mApp.setSchoolSubStr(savedInstanceState.getIntegerArrayList("SchoolSubStr"));//存储学校题库乱序后的集合
	    		mApp.setVectorSchool(savedInstanceState.getIntegerArrayList("VectorSchool"));//存储学校要挑战关卡的集合
	    		mApp.setBaikeSubStr(savedInstanceState.getIntegerArrayList("baikeSubStr"));//存储百科乱序后的集合
	    		mApp.setPkSubStr(savedInstanceState.getIntegerArrayList("pkSubStr"));//存储PK乱序的集合
	    		
	    		mApp.setSchooleRightCount(savedInstanceState.getInt("SchooleRightCount"));//存储学校正确题数的问题集合中的位置
	    		mApp.setSchooleTempCount(savedInstanceState.getInt("SchooleTempCount"));//存储学校题临时变量
	    		mApp.setSchooleScore(savedInstanceState.getInt("SchooleScore"));//存储学校得分数
	    		mApp.setSchooleScoreCount(savedInstanceState.getInt("SchooleScoreCount"));//每次下标表示开启下一关卡(没答对的题目算起)
	    		mApp.setBaikeCount(savedInstanceState.getInt("BaikeCount"));//自动换提示
	    		mApp.setBaikeCountRight(savedInstanceState.getInt("BaikeCountRight"));//存储百科正确题数
	    		mApp.setBaikeScore(savedInstanceState.getInt("BaikeScore"));//获取百科当前多少题的得分
	    		mApp.setBaikeScoreCount(savedInstanceState.getInt("BaikeScoreCount"));//获取百科当前多少题
	    		mApp.setPkCountRight(savedInstanceState.getInt("pkCountRight"));//存储PK正确率
	    		mApp.setPkScoreCount(savedInstanceState.getInt("pkScoreCount"));//存储PK存储总得分
	    		mApp.setPkCount(savedInstanceState.getInt("pkCount"));//存储总答对的题数
	        	}
	        }
		    
	    //控件初始化的代码
	    initView();
	}
	
	/**
	 * 控件初始化的代码
	 */
	private void initView() {
		backButton = (Button) findViewById(R.id.backButton);
		resetButton = (Button) findViewById(R.id.resetButton);
		
		backButton.setOnClickListener(new BackButtonOnClickListener());
		resetButton.setOnClickListener(new ResetButtonOnClickListener());
		
		isOpenMediaButton = (Button) findViewById(R.id.isOpenMediaButton);
		isOpenMediaButton.setOnClickListener(new OpenMediaButtonOnClickListener());
		
		isOpenSoundButton  =  (Button) findViewById(R.id.isOpenSoundButton);
		isOpenSoundButton.setOnClickListener(new OpenSoundButtonOnClickListener());
		
		// Both toggles start from the stored preferences rather than from the player state, so
		// each button's look matches what was last saved.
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
	
	/** 按下返回按键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns true so the key is consumed, and only backButton closes this screen. Home
		// is consumed as well; every other key returns false without calling super.
		if(KeyEvent.KEYCODE_BACK == keyCode){
			return true;
		}
		//当HOME按键返回
		if(KeyEvent.KEYCODE_HOME == keyCode){
			return true;
		}
		return false;
	}
	
	//返回按键监听
	private class BackButtonOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(SettingActivity.this);
			// finish returns to the activity below this one; since onKeyDown consumes Back, this
			// button is the way out.
			finish();
		}
		
	}
	
	//修改背景音乐的播放
	private class OpenMediaButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(SettingActivity.this);
			// The branch follows whether the player is playing right now, not the stored
			// preference; if the music is paused or stopped, a click turns it on.
			if (mApp.getPlayer().isPlaying()) {
				mApp.getPlayer().stop();
				isOpenMediaButton.setBackgroundResource(R.drawable.set_off);
				//数据的保存
				PreferencesManager.getInstance().saveIsMediaOpen(Constants.MEDIA_OPEN_NO);
			} else {
				// The new player replaces the one held by mApp, which is released. setLooping(true)
				// keeps the music repeating until it is switched off here.
				mApp.getPlayer().release();
				// A stopped MediaPlayer cannot start again without being prepared, so the on
				// branch builds a new one with MediaPlayer.create instead of calling start on the
				// old one.
				mApp.setPlayer(MediaPlayer.create(SettingActivity.this, R.raw.background_music));
				mApp.getPlayer().setLooping(true);
				mApp.getPlayer().start();
				isOpenMediaButton.setBackgroundResource(R.drawable.set_on);
				PreferencesManager.getInstance().saveIsMediaOpen(Constants.MEDIA_OPEN_YES);
			}
		}
	}
	
	//按钮声音的播放
	private class OpenSoundButtonOnClickListener  implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(SettingActivity.this);
			// Unlike the music toggle, this flips the stored preference itself; the click sound is
			// requested before the value changes.
			if (PreferencesManager.getInstance().isSoundOpen().equals(Constants.SOUND_OPEN_YES)) {
				isOpenSoundButton.setBackgroundResource(R.drawable.set_off);
				PreferencesManager.getInstance().saveIsSoundOpen(Constants.SOUND_OPEN_NO);
			} else {
				isOpenSoundButton.setBackgroundResource(R.drawable.set_on);
				PreferencesManager.getInstance().saveIsSoundOpen(Constants.SOUND_OPEN_YES);
			}
		}
		
	}
	
	//重置按钮监听
	private class ResetButtonOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Nothing is reset in this listener; it only passes this activity to
			// DialogView.showReset.
			DialogView.showReset(SettingActivity.this);
		}
		
	}

}
