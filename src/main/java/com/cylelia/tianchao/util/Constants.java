/*
 * Shared compile-time constants: per-category starting scores, string flags in which "1" means yes
 * and "0" means no, sound identifiers and a few counts. Classes read them by qualified name, such
 * as Constants.SOUND_OPEN_YES, or by implementing the interface.
 */
package com.cylelia.tianchao.util;

/**
 * Interface fields are implicitly public, static and final, so each value is a compile-time
 * constant copied into the classes that use it; changing one needs those classes recompiled.
 */
public interface Constants {
	/**
	 * Every *_SCORE field in this interface starts at 0, and each category that has pass flags
	 * repeats the same FIRST_PASS and PASS pairs with "1" and "0".
	 */
	public int CHUZHONGSHENG_SCORE = 0;
	/**
	 * Flags are Strings rather than booleans, so a value read back from storage should be compared
	 * with equals, e.g. CHUZHONGSHENG_FIRST_PASS_YES.equals(value).
	 */
	public String CHUZHONGSHENG_FIRST_PASS_YES = "1";
	public String CHUZHONGSHENG_FIRST_PASS_NO="0";
	public String CHUZHONGSHENG_PASS_YES = "1";
	public String CHUZHONGSHENG_PASS_NO = "0";

	public int GAOZHONGSHENG_SCORE = 0;
	public String GAOZHONGSHENG_FIRST_PASS_YES = "1";
	public String GAOZHONGSHENG_FIRST_PASS_NO = "0";
	public String GAOZHONGSHENG_PASS_YES = "1";
	public String GAOZHONGSHENG_PASS_NO = "0";

	public int XIAOXUESHENG_SCORE = 0;
	public String XIAOXUESHENG_FIRST_PASS_YES = "1";
	public String XIAOXUESHENG_FIRST_PASS_NO = "0";
	public String XIAOXUESHENG_PASS_YES = "1";
	public String XIAOXUESHENG_PASS_NO = "0";

	public int BENKESHENG_SCORE = 0;
	public String BENKESHENG_FIRST_PASS_YES = "1";
	public String BENKESHENG_FIRST_PASS_NO = "0";
	public String BENKESHENG_PASS_YES = "1";
	public String BENKESHENG_PASS_NO = "0";

	public int YANJIUSHENG_SCORE = 0;
	public String YANJIUSHENG_FIRST_PASS_YES = "1";
	public String YANJIUSHENG_FIRST_PASS_NO = "0";
	public String YANJIUSHENG_PASS_YES = "1";
	public String YANJIUSHENG_PASS_NO = "0";

	public int BOSHISHENG_SCORE = 0;
	public String BOSHISHENG_FIRST_PASS_YES = "1";
	public String BOSHISHENG_FIRST_PASS_NO = "0";
	public String BOSHISHENG_PASS_YES = "1";
	public String BOSHISHENG_PASS_NO = "0";
	
	public int BOSHIHOU_SCORE = 0;
	public String BOSHIHOU_FIRST_PASS_YES = "1";
	public String BOSHIHOU_FIRST_PASS_NO = "0";
	public String BOSHIHOU_PASS_YES = "1";
	public String BOSHIHOU_PASS_NO = "0";

	/**
	 * From here the scores stand alone, with no pass flags beside them.
	 */
	public int FEICHENGWURAO_SCORE = 0;

	public int PK_SCORE = 0;
	
	public int NUOBEIER_SCORE = 0;

	public int TIYU_SCORE = 0;

	public int YINSHI_SCORE = 0;

	public int WENXUE_SCORE = 0;

	public int DIANYING_SCORE = 0;

	public int YUANSHI_SCORE = 0;

	public int HONGLOUMENG_SCORE = 0;

	public int SANGUO_SCORE = 0;

	public int XIYOUJI_SCORE = 0;

	public int CYUYAN_SCORE = 0;

	public int HAOSHENGYIN_SCORE = 0;

	public int SHUIHUZHUAN_SCORE = 0;

	public int JUNSHIWUQI_SCORE = 0;

	public int DILI_SCORE = 0;

	public int ZHENHUANZHUAN_SCORE = 0;

	public int YOUERYUAN_SCORE = 0;
	public String YOUERYUAN_FIRST_PASS_YES = "1";
	public String YOUERYUAN_FIRST_PASS_NO = "0";
	public String YOUERYUAN_PASS_YES = "1";
	public String YOUERYUAN_PASS_NO = "0";

	/**
	 * Each *_OPEN pair uses the same "1"/"0" convention as the pass flags.
	 */
	public String SOUND_OPEN_YES = "1";
	public String SOUND_OPEN_NO = "0";

	public String MEDIA_OPEN_YES = "1";
	public String MEDIA_OPEN_NO = "0";

	public String BAIKE_OPEN_YES = "1";
	public String BAIKE_OPEN_NO = "0";

	public String FIRST_OPEN_YES = "1";
	public String FIRST_OPEN_NO = "0";

	public String GAME_ALL_OPEN_YES = "1";
	public String GAME_ALL_OPEN_NO = "0";

	/**
	 * Sound identifiers are distinct consecutive ints from 0 to 4.
	 */
	public int ID_SOUND_CLICKBUTTON = 0;
	public int ID_SOUND_ANSWERTRUE = 1;
	public int ID_SOUND_START = 2;
	public int ID_SOUND_ANSWERFALSE = 3;
	public int ID_SOUND_PROP = 4;

	/**
	 * ANSWER_COUNT is a String holding "5", so numeric use needs Integer.parseInt, which yields 5.
	 */
	public String ANSWER_COUNT = "5";
	public int GOLD_COUNT = 0;

	public String HONGLINJING_OPEN_YES = "1";
	public String HONGLINJING_OPEN_NO = "0";

	public String DADUIZHANG_OPEN_YES = "1";
	public String DADUIZHANG_OPEN_NO = "0";
	
	/**
	 * The ad flag follows the same "1" for yes, "0" for no convention.
	 */
	public String DELETE_AD_YES = "1";
	public String DELETE_AD_NO = "0";

}
