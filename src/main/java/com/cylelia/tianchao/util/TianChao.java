/*
 * Keeps game state in the Android Application object, so it outlives individual screens for as
 * long as the process runs. It holds separate counters and scores for three quiz modes (school,
 * baike, pk), integer lists for each mode, three GameItem lists, and shared MediaPlayer and
 * SoundPlay references. There is no logic beyond plain getters and setters: callers read a value,
 * compute the new one, and write it back. Nothing is persisted, so all values return to their
 * declared defaults when the process is recreated.
 */
package com.cylelia.tianchao.util;

import android.app.Application;
import android.media.MediaPlayer;

import com.cylelia.tianchao.data.GameItem;

import java.util.ArrayList;

public class TianChao extends Application {
	
	private String appValue;
	/**
	 * Both audio references start null and are only filled through their setters, so readers must
	 * handle null until some caller has stored an instance.
	 */
	private MediaPlayer player = null;
	private SoundPlay soundPlay = null;
	
	/**
	 * Only this list starts non-null; it can be read and appended to before any setter runs.
	 */
	private ArrayList<Integer> vectorSchool = new ArrayList<Integer>();
	
	/**
	 * Counters start at zero and nothing here resets them; callers reset a mode by passing 0 to
	 * its setters, and any int, including a negative one, is accepted.
	 */
	private int SchooleRightCount = 0;
	private int SchooleTempCount = 0;
	private int SchooleScore = 0;
	private int SchooleScoreCount = 0;
	
	private int BaikeCount = 0;
	private int BaikeCountRight = 0;
	private int BaikeScore = 0;
	private int BaikeScoreCount = 0;
	
	private int pkCountRight = 0;
	private int pkScoreCount = 0;
	private int pkCount = 0;
	
	/**
	 * These lists stay null until set, so a getter called earlier returns null rather than an
	 * empty list.
	 */
	private ArrayList<GameItem> mGameItems1;
	private ArrayList<GameItem> mGameItems2;
	private ArrayList<GameItem> mGameItems3;
	
	private ArrayList<Integer> baikeSubStr;
	private ArrayList<Integer> pkSubStr;
	private ArrayList<Integer> schoolSubStr;
	
	/**
	 * Adds nothing to the base startup, so every field keeps the default from its declaration.
	 */
	@Override
	public void onCreate() {
		
		super.onCreate();
		
	}

	public int getSchooleRightCount() {
		return SchooleRightCount;
	}

	public void setSchooleRightCount(int schooleRightCount) {
		SchooleRightCount = schooleRightCount;
	}

	public int getSchooleTempCount() {
		return SchooleTempCount;
	}

	public void setSchooleTempCount(int schooleTempCount) {
		SchooleTempCount = schooleTempCount;
	}

	public int getSchooleScore() {
		return SchooleScore;
	}

	public void setSchooleScore(int schooleScore) {
		SchooleScore = schooleScore;
	}

	public int getSchooleScoreCount() {
		return SchooleScoreCount;
	}

	public void setSchooleScoreCount(int schooleScoreCount) {
		SchooleScoreCount = schooleScoreCount;
	}

	public int getBaikeCount() {
		return BaikeCount;
	}

	public void setBaikeCount(int baikeCount) {
		BaikeCount = baikeCount;
	}

	public int getBaikeCountRight() {
		return BaikeCountRight;
	}

	public void setBaikeCountRight(int baikeCountRight) {
		BaikeCountRight = baikeCountRight;
	}

	public int getBaikeScore() {
		return BaikeScore;
	}

	public void setBaikeScore(int baikeScore) {
		BaikeScore = baikeScore;
	}

	public int getBaikeScoreCount() {
		return BaikeScoreCount;
	}

	public void setBaikeScoreCount(int baikeScoreCount) {
		BaikeScoreCount = baikeScoreCount;
	}

	public String getAppValue() {
		return appValue;
	}

	public void setAppValue(String appValue) {
		this.appValue = appValue;
	}

	public int getPkCount() {
		return pkCount;
	}

	public void setPkCount(int pkCount) {
		this.pkCount = pkCount;
	}

	public int getPkScoreCount() {
		return pkScoreCount;
	}

	public void setPkScoreCount(int pkScoreCount) {
		this.pkScoreCount = pkScoreCount;
	}

	public int getPkCountRight() {
		return pkCountRight;
	}

	public void setPkCountRight(int pkCountRight) {
		this.pkCountRight = pkCountRight;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes are seen by every other reader.
	 */
	public ArrayList<Integer> getVectorSchool() {
		return vectorSchool;
	}

	/**
	 * Replaces the stored list; references obtained earlier from the getter still point at the old
	 * list.
	 */
	public void setVectorSchool(ArrayList<Integer> vectorSchool) {
		this.vectorSchool = vectorSchool;
	}

	public ArrayList<Integer> getBaikeSubStr() {
		return baikeSubStr;
	}

	public void setBaikeSubStr(ArrayList<Integer> baikeSubStr) {
		this.baikeSubStr = baikeSubStr;
	}

	public ArrayList<Integer> getPkSubStr() {
		return pkSubStr;
	}

	public void setPkSubStr(ArrayList<Integer> pkSubStr) {
		this.pkSubStr = pkSubStr;
	}

	public ArrayList<Integer> getSchoolSubStr() {
		return schoolSubStr;
	}

	public void setSchoolSubStr(ArrayList<Integer> schoolSubStr) {
		this.schoolSubStr = schoolSubStr;
	}

	public MediaPlayer getPlayer() {
		return player;
	}

	public void setPlayer(MediaPlayer player) {
		this.player = player;
	}

	public SoundPlay getSoundPlay() {
		return soundPlay;
	}

	public void setSoundPlay(SoundPlay soundPlay) {
		this.soundPlay = soundPlay;
	}

	public ArrayList<GameItem> getmGameItems1() {
		return mGameItems1;
	}

	public void setmGameItems1(ArrayList<GameItem> mGameItems1) {
		this.mGameItems1 = mGameItems1;
	}

	public ArrayList<GameItem> getmGameItems2() {
		return mGameItems2;
	}

	public void setmGameItems2(ArrayList<GameItem> mGameItems2) {
		this.mGameItems2 = mGameItems2;
	}

	public ArrayList<GameItem> getmGameItems3() {
		return mGameItems3;
	}

	public void setmGameItems3(ArrayList<GameItem> mGameItems3) {
		this.mGameItems3 = mGameItems3;
	}
	
	
	
}
