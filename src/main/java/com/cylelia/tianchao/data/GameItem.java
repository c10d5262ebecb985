/*
 * Holds one quiz question read from the game data: its category and category id, the question
 * text, four answer options and the marker for the right option. It is a plain value holder, and
 * every field can be read or replaced through a getter and setter pair.
 */
package com.cylelia.tianchao.data;

public class GameItem {

	private String mCategory; //【范围】
	private String mCategoryid;
	private String mQuestion; // 题目,
	private String mAnswera; //第1个答案,
	private String mAnswerb; //第2个答案 ,
	private String mAnswerc; //第3个答案,
	private String mAnswerd; //第4个答案,
	/**
	 * Kept as a String, so callers must convert it before comparing it with an option position.
	 */
	private String mRight; //正确答案是第几项

	/**
	 * Arguments are taken in the order category, categoryid, question, answers a to d, right; each
	 * is stored as given, with no checks on its value.
	 */
	public GameItem(String category,String categoryid,
			String question, String answera, String answerb,
			String answerc,String answerd,String right) {
		
		mCategory=category;
		mCategoryid=categoryid;
		mQuestion=question;
		mAnswera=answera;
		mAnswerb=answerb;
		mAnswerc=answerc;
		mAnswerd=answerd;
		mRight=right;

	}

	public String getmCategory() {
		return mCategory;
	}

	public void setmCategory(String mCategory) {
		this.mCategory = mCategory;
	}

	public String getmCategoryid() {
		return mCategoryid;
	}

	public void setmCategoryid(String mCategoryid) {
		this.mCategoryid = mCategoryid;
	}

	public String getmQuestion() {
		return mQuestion;
	}

	public void setmQuestion(String mQuestion) {
		this.mQuestion = mQuestion;
	}

	public String getmAnswera() {
		return mAnswera;
	}

	public void setmAnswera(String mAnswera) {
		this.mAnswera = mAnswera;
	}

	public String getmAnswerb() {
		return mAnswerb;
	}

	public void setmAnswerb(String mAnswerb) {
		this.mAnswerb = mAnswerb;
	}

	public String getmAnswerc() {
		return mAnswerc;
	}

	public void setmAnswerc(String mAnswerc) {
		this.mAnswerc = mAnswerc;
	}

	public String getmAnswerd() {
		return mAnswerd;
	}

	public void setmAnswerd(String mAnswerd) {
		this.mAnswerd = mAnswerd;
	}

	public String getmRight() {
		return mRight;
	}

	public void setmRight(String mRight) {
		this.mRight = mRight;
	}

}
