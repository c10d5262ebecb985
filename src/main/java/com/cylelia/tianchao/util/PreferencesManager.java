/*
 * Stores the app's sound settings, first-launch and feature flags, level pass and first-pass
 * flags, per-level and per-quiz scores, answer count, ad flag and gold count in one private
 * SharedPreferences file. One process-wide instance is built by initLocalFile from a Context and
 * then fetched through getInstance. Every getter reads straight from that file, falling back to a
 * default from Constants when the key is absent. Every setter goes through one of the two
 * synchronized saveValue overloads, which commit at once. Flags and the answer count are kept as
 * strings, while scores and gold are ints, so each key must always be read with the same type it
 * was written with.
 */
package com.cylelia.tianchao.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The class is final and its only constructor is private, so the sole instance comes from
 * initLocalFile and no subclass can add another.
 */
public final class PreferencesManager {

    /*** 配置文件名 */
    public static final String SETTING_STYLE = "SETTING_STYLE";

    /**
     * Holds the single instance and stays null until initLocalFile has run. Until then getInstance
     * returns null, and any caller that chains a method on it, such as the receiver's gold update,
     * fails with a NullPointerException.
     */
    private static volatile PreferencesManager localFile = null;
    /**
     * Reassigned on every write inside the synchronized saveValue methods. It carries nothing from
     * one write to the next.
     */
    private SharedPreferences.Editor editor;
    /**
     * The handle every getter reads from. It is set once in the constructor and never replaced.
     */
    private SharedPreferences settingPreferences;

    /**
     * 禁止类被实例化
     */
    private PreferencesManager(Context context) {
        // The constant doubles as the preferences file name. MODE_PRIVATE keeps the file private
        // to this app. Only the SharedPreferences handle is kept, not the Context itself.
        settingPreferences = context.getSharedPreferences(SETTING_STYLE,
                Context.MODE_PRIVATE);
    }

    /**
     * The first call wins. Later calls, even with a different Context, leave the existing instance
     * untouched. It should run early, before any code calls getInstance.
     */
    public static void initLocalFile(Context context) {
        if (localFile == null) {
            localFile = new PreferencesManager(context);
        }
    }

    /**
     * Does no lazy creation. It only returns whatever initLocalFile stored, which may be null.
     */
    public static PreferencesManager getInstance() {
        return localFile;
    }

    /*** 背景音乐是否开启 */
    public static final String MEDIA_ISOPEN = "MEDIA_ISOPEN";

    /**
     * Returns the stored string rather than a boolean, so callers must compare it against the
     * Constants values. With nothing saved yet it yields MEDIA_OPEN_YES.
     */
    public String isMediaOpen() {
        // The default applies only when the key is absent. If the key holds a non-string value,
        // getString throws ClassCastException.
        return settingPreferences.getString(MEDIA_ISOPEN, Constants.MEDIA_OPEN_YES);
    }

    /**
     * Any string is accepted and stored as is. Only values that match the Constants flags will be
     * recognised by readers.
     */
    public void saveIsMediaOpen(String isMediaOpen) {
        saveValue(MEDIA_ISOPEN, isMediaOpen);
    }

    /*** 游戏音效是否开启 */
    public static final String SOUND_ISOPEN = "SOUND_ISOPEN";

    /**
     * Sound effects default to SOUND_OPEN_YES, so a fresh install reads as sound on until
     * saveIsSoundOpen stores something else.
     */
    public String isSoundOpen() {
        return settingPreferences.getString(SOUND_ISOPEN, Constants.SOUND_OPEN_YES);
    }

    public void saveIsSoundOpen(String isSoundOpen) {
        saveValue(SOUND_ISOPEN, isSoundOpen);
    }

    /*** 第一次打开应用 */
    public static final String FIRST_OPEN = "FIRST_OPEN";

    /**
     * A fresh install reads FIRST_OPEN_YES from isFirstOpen until this stores another value.
     * Saving after the first launch is what makes later launches differ.
     */
    public void saveIsFirstOpen(String isFirstOpen) {
        saveValue(FIRST_OPEN, isFirstOpen);
    }

    public String isFirstOpen() {
        return settingPreferences.getString(FIRST_OPEN, Constants.FIRST_OPEN_YES);
    }
    /*** 大队长是否开启 */
    public static final String DADUIZHANG_ISOPEN = "DADUIZHANG_ISOPEN";

    /**
     * Unlike media and sound, this flag and the two feature flags after it default to their NO
     * constants. They read as closed until a value is saved.
     */
    public void saveIsDaduizhangOpen(String isDaduizhangOpen) {
        saveValue(DADUIZHANG_ISOPEN, isDaduizhangOpen);
    }

    public String isDaduizhangOpen() {
        return settingPreferences.getString(DADUIZHANG_ISOPEN, Constants.DADUIZHANG_OPEN_NO);
    }
    /*** 红领巾是否开启 */
    public static final String HONGLINJING_ISOPEN = "HONGLINJING_ISOPEN";

    public void saveIsHonglinjingOpen(String isHonglinjingOpen) {
        saveValue(HONGLINJING_ISOPEN, isHonglinjingOpen);
    }

    public String isHonglinjingOpen() {
        return settingPreferences.getString(HONGLINJING_ISOPEN, Constants.HONGLINJING_OPEN_NO);
    }
    /*** 百科是否开启 */
    private static final String BAIKE_ISOPEN = "BAIKE_ISOPEN";

    /**
     * The key constant is private, unlike the earlier flag keys, so other classes can reach this
     * flag only through this pair of methods.
     */
    public void saveIsBaikeOpen(String isBaikeOpen) {
        saveValue(BAIKE_ISOPEN, isBaikeOpen);
    }

    public String isBaikeOpen() {
        return settingPreferences.getString(BAIKE_ISOPEN, Constants.BAIKE_OPEN_NO);
    }

    /*** 幼儿园是否通过 */
    private static final String YOUERYUAN_ISPASS ="YOUERYUAN_ISPASS";
    /**
     * Each level has its own pass key. Saving one level's flag leaves every other level unchanged.
     */
    public void saveIsYoueryuanPass(String isYoueryuanPass) {
        saveValue(YOUERYUAN_ISPASS, isYoueryuanPass);
    }
    public String isYoueryuanPass() {
        // An unplayed level reads YOUERYUAN_PASS_NO. The same default-to-NO pattern repeats for
        // each later level's pass flag.
        return settingPreferences.getString(YOUERYUAN_ISPASS, Constants.YOUERYUAN_PASS_NO);
    }

    /*** 小学是否通过 */
    private static final String XIAOXUESHENG_ISPASS ="XIAOXUESHENG_ISPASS";
    public void saveIsXiaoxueshengPass(String isXiaoxueshengPass) {
        saveValue(XIAOXUESHENG_ISPASS, isXiaoxueshengPass);
    }
    public String isXiaoxueshengPass() {
        return settingPreferences.getString(XIAOXUESHENG_ISPASS, Constants.XIAOXUESHENG_PASS_NO);
    }

    /*** 初中是否通过 */
    private static final String CHUZHONGSHENG_ISPASS ="CHUZHONGSHENG_ISPASS";
    public void saveIsChuzhongshengPass(String isChuzhongshengPass) {
        saveValue(CHUZHONGSHENG_ISPASS, isChuzhongshengPass);
    }
    public String isChuzhongshengPass() {
        return settingPreferences.getString(CHUZHONGSHENG_ISPASS, Constants.CHUZHONGSHENG_PASS_NO);
    }

    /*** 高中生是否通过 */
    private static final String GAOZHONGSHENG_ISPASS ="GAOZHONGSHENG_ISPASS";

    public void saveIsGaozhongshengPass(String isGaozhongshengPass) {
        saveValue(GAOZHONGSHENG_ISPASS, isGaozhongshengPass);
    }

    public String isGaozhongshengPass() {
        return settingPreferences.getString(GAOZHONGSHENG_ISPASS, Constants.GAOZHONGSHENG_PASS_NO);
    }
    /*** 本科生是否通过 */
    private static final String BENKESHENG_ISPASS ="BENKESHENG_ISPASS";
    public void saveIsBenkeshengPass(String isBenkeshengPass) {
        saveValue(BENKESHENG_ISPASS, isBenkeshengPass);
    }
    public String isBenkeshengPass() {
        return settingPreferences.getString(BENKESHENG_ISPASS, Constants.BENKESHENG_PASS_NO);
    }
    /*** 研究生是否通过 */
    private static final String YANJIUSHENG_ISPASS ="YANJIUSHENG_ISPASS";
    public void saveIsYanjiushengPass(String isYanjiushengPass) {
        saveValue(YANJIUSHENG_ISPASS, isYanjiushengPass);
    }
    public String isYanjiushengPass() {
        return settingPreferences.getString(YANJIUSHENG_ISPASS, Constants.YANJIUSHENG_PASS_NO);
    }
    /*** 博士生是否通过 */
    private static final String BOSHISHENG_ISPASS ="BOSHISHENG_ISPASS";
    public void saveIsBoshishengPass(String isBoshishengPass) {
        saveValue(BOSHISHENG_ISPASS, isBoshishengPass);
    }
    public String isBoshishengPass() {
        return settingPreferences.getString(BOSHISHENG_ISPASS, Constants.BOSHISHENG_PASS_NO);
    }
    /*** 博士后是否通过 */
    private static final String BOSHIHOU_ISPASS ="BOSHIHOU_ISPASS";
    public void saveIsBoshihouPass(String isBoshihouPass) {
        saveValue(BOSHIHOU_ISPASS, isBoshihouPass);
    }
    public String isBoshihouPass() {
        return settingPreferences.getString(BOSHIHOU_ISPASS, Constants.BOSHIHOU_PASS_NO);
    }

    /*** 幼儿园是否首次通过 */
    private static final String YOUERYUAN_ISFIRST_PASS ="YOUERYUAN_ISFIRST_PASS";
    /**
     * First-pass flags use keys separate from the plain pass flags. Writing one never changes the
     * other, so both must be saved when both should change.
     */
    public void saveIsYoueryuanFirstPass(String isYoueryuanFirstPass) {
        saveValue(YOUERYUAN_ISFIRST_PASS, isYoueryuanFirstPass);
    }
    public String isYoueryuanFirstPass() {
        // Defaults to the level's FIRST_PASS_NO constant. The same holds for each later level's
        // first-pass flag.
        return settingPreferences.getString(YOUERYUAN_ISFIRST_PASS, Constants.YOUERYUAN_FIRST_PASS_NO);
    }

    /*** 小学是否首次通过 */
    private static final String XIAOXUESHENG_ISFIRST_PASS ="XIAOXUESHENG_ISFIRST_PASS";
    public void saveIsXiaoxueshengFirstPass(String isXiaoxueshengFirstPass) {
        saveValue(XIAOXUESHENG_ISFIRST_PASS, isXiaoxueshengFirstPass);
    }
    public String isXiaoxueshengFirstPass() {
        return settingPreferences.getString(XIAOXUESHENG_ISFIRST_PASS, Constants.XIAOXUESHENG_FIRST_PASS_NO);
    }

    /*** 初中是否首次通过 */
    private static final String CHUZHONGSHENG_ISFIRST_PASS ="CHUZHONGSHENG_ISFIRST_PASS";
    public void saveIsChuzhongshengFirstPass(String isChuzhongshengFirstPass) {
        saveValue(CHUZHONGSHENG_ISFIRST_PASS, isChuzhongshengFirstPass);
    }
    public String isChuzhongshengFirstPass() {
        return settingPreferences.getString(CHUZHONGSHENG_ISFIRST_PASS, Constants.CHUZHONGSHENG_FIRST_PASS_NO);
    }

    /*** 高中生是否首次通过 */
    private static final String GAOZHONGSHENG_ISFIRST_PASS ="GAOZHONGSHENG_ISFIRST_PASS";

    public void saveIsGaozhongshengFirstPass(String isGaozhongshengFirstPass) {
        saveValue(GAOZHONGSHENG_ISFIRST_PASS, isGaozhongshengFirstPass);
    }

    public String isGaozhongshengFirstPass() {
        return settingPreferences.getString(GAOZHONGSHENG_ISFIRST_PASS, Constants.GAOZHONGSHENG_FIRST_PASS_NO);
    }
    /*** 本科生是否首次通过 */
    private static final String BENKESHENG_ISFIRST_PASS ="BENKESHENG_ISFIRST_PASS";
    public void saveIsBenkeshengFirstPass(String isBenkeshengFirstPass) {
        saveValue(BENKESHENG_ISFIRST_PASS, isBenkeshengFirstPass);
    }
    public String isBenkeshengFirstPass() {
        return settingPreferences.getString(BENKESHENG_ISFIRST_PASS, Constants.BENKESHENG_FIRST_PASS_NO);
    }
    /*** 研究生是否首次通过 */
    private static final String YANJIUSHENG_ISFIRST_PASS ="YANJIUSHENG_ISFIRST_PASS";
    public void saveIsYanjiushengFirstPass(String isYanjiushengFirstPass) {
        saveValue(YANJIUSHENG_ISFIRST_PASS, isYanjiushengFirstPass);
    }
    public String isYanjiushengFirstPass() {
        return settingPreferences.getString(YANJIUSHENG_ISFIRST_PASS, Constants.YANJIUSHENG_FIRST_PASS_NO);
    }
    /*** 博士生是否首次通过 */
    private static final String BOSHISHENG_ISFIRST_PASS ="BOSHISHENG_ISFIRST_PASS";
    public void saveIsBoshishengFirstPass(String isBoshishengFirstPass) {
        saveValue(BOSHISHENG_ISFIRST_PASS, isBoshishengFirstPass);
    }
    public String isBoshishengFirstPass() {
        return settingPreferences.getString(BOSHISHENG_ISFIRST_PASS, Constants.BOSHISHENG_FIRST_PASS_NO);
    }
    /*** 博士后是否首次通过 */
    private static final String BOSHIHOU_ISFIRST_PASS ="BOSHIHOU_ISFIRST_PASS";
    public void saveIsBoshihouFirstPass(String isBoshihouFirstPass) {
        saveValue(BOSHIHOU_ISFIRST_PASS, isBoshihouFirstPass);
    }
    public String isBoshihouFirstPass() {
        return settingPreferences.getString(BOSHIHOU_ISFIRST_PASS, Constants.BOSHIHOU_FIRST_PASS_NO);
    }

/*********************************************** 成绩 ***************************************************************/
    /*** 幼儿园得分  */
    private static final String YOUERYUAN_SCORE = "YOUERYUAN_SCORE";

    /**
     * Passing an int selects the int overload of saveValue, so this key is stored as an int and
     * must be read with getInt.
     */
    public void saveYoueryuanScore(int youeryuanScore) {
        saveValue(YOUERYUAN_SCORE, youeryuanScore);
    }

    public int youeryuanScore() {
        // Returns Constants.YOUERYUAN_SCORE when no score has been saved. The same
        // default-from-Constants rule holds for every score getter below.
        return settingPreferences.getInt(YOUERYUAN_SCORE, Constants.YOUERYUAN_SCORE);
    }

    /*** 小学得分  */
    private static final String XIAOXUESHENG_SCORE = "XIAOXUESHENG_SCORE";
    public void saveXiaoxueshengScore(int xiaoxueshengScore) {
        saveValue(XIAOXUESHENG_SCORE, xiaoxueshengScore);
    }
    /**
     * The getter takes no parameters and simply returns the saved score or its default. It neither
     * compares with nor keeps a best value.
     */
    public int xiaoxueshengScore() {
        return settingPreferences.getInt(XIAOXUESHENG_SCORE, Constants.XIAOXUESHENG_SCORE);
    }

    /*** 初中得分  */
    private static final String CHUZHONGSHENG_SCORE = "CHUZHONGSHENG_SCORE";
    public void saveChuzhongshengScore(int chuzhongshengScore) {
        saveValue(CHUZHONGSHENG_SCORE, chuzhongshengScore);
    }
    public int chuzhongshengScore() {
        return settingPreferences.getInt(CHUZHONGSHENG_SCORE, Constants.CHUZHONGSHENG_SCORE);
    }
    /*** 高中得分  */
    private static final String GAOZHONGSHENG_SCORE = "GAOZHONGSHENG_SCORE";
    public void saveGaozhongshengScore(int gaozhongshengScore) {
        saveValue(GAOZHONGSHENG_SCORE, gaozhongshengScore);
    }

    public int gaozhongshengScore() {
        return settingPreferences.getInt(GAOZHONGSHENG_SCORE, Constants.GAOZHONGSHENG_SCORE);
    }
    /*** 本科得分  */
    private static final String BENKESHENG_SCORE = "BENKESHENG_SCORE";
    public void saveBenkeshengScore(int benkeshengScore) {
        saveValue(BENKESHENG_SCORE, benkeshengScore);
    }
    public int benkeshengScore() {
        return settingPreferences.getInt(BENKESHENG_SCORE, Constants.BENKESHENG_SCORE);
    }
    /*** 研究生得分  */
    private static final String YANJIUSHENG_SCORE = "YANJIUSHENG_SCORE";
    public void saveYanjiushengScore(int yanjiushengScore) {
        saveValue(YANJIUSHENG_SCORE, yanjiushengScore);
    }
    public int yanjiushengScore() {
        return settingPreferences.getInt(YANJIUSHENG_SCORE, Constants.YANJIUSHENG_SCORE);
    }
    /*** 博士生得分  */
    private static final String BOSHISHENG_SCORE = "BOSHISHENG_SCORE";
    public void saveBoshishengScore(int boshishengScore) {
        saveValue(BOSHISHENG_SCORE, boshishengScore);
    }
    public int boshishengScore() {
        return settingPreferences.getInt(BOSHISHENG_SCORE, Constants.BOSHISHENG_SCORE);
    }
    /*** 博士后得分  */
    private static final String BOSHIHOU_SCORE = "BOSHIHOU_SCORE";
    public void saveBoshihouScore(int boshihouScore) {
        saveValue(BOSHIHOU_SCORE, boshihouScore);
    }
    public int boshihouScore() {
        return settingPreferences.getInt(BOSHIHOU_SCORE, Constants.BOSHIHOU_SCORE);
    }
    /*** 远视  */
    private static final String YUANSHI_SCORE = "YUANSHI_SCORE";
    /**
     * Scores for the themed quizzes follow here. They use the same int storage as the level
     * scores, each under its own key.
     */
    public void saveYuanshiScore(int yuanshiScore) {
        saveValue(YUANSHI_SCORE, yuanshiScore);
    }
    public int yuanshiScore() {
        return settingPreferences.getInt(YUANSHI_SCORE, Constants.YUANSHI_SCORE);
    }
    /*** pk  */
    private static final String PK_SCORE = "PK_SCORE";
    public void savePkScore(int pkScore) {
        saveValue(PK_SCORE, pkScore);
    }
    public int pkScore() {
        return settingPreferences.getInt(PK_SCORE, Constants.PK_SCORE);
    }
    /*** 红楼梦  */
    private static final String HONGLOUMENG_SCORE = "HONGLOUMENG_SCORE";
    public void saveHongloumengScore(int hongloumengScore) {
        saveValue(HONGLOUMENG_SCORE, hongloumengScore);
    }
    /**
     * From here the getters carry a get prefix. They behave exactly like the unprefixed score
     * getters above.
     */
    public int getHongloumengScore() {
        return settingPreferences.getInt(HONGLOUMENG_SCORE, Constants.HONGLOUMENG_SCORE);
    }
    /*** 三国  */
    private static final String SANGUO_SCORE = "SANGUO_SCORE";
    public void saveSanguoScore(int sanguoScore) {
        saveValue(SANGUO_SCORE, sanguoScore);
    }
    public int getSanguoScore() {
        return settingPreferences.getInt(SANGUO_SCORE, Constants.SANGUO_SCORE);
    }
    /*** 水浒 */
    private static final String SHUIHUZHUAN_SCORE = "SHUIHUZHUAN_SCORE";
    public void saveShuihuzhuanScore(int shuihuzhuanScore) {
        saveValue(SHUIHUZHUAN_SCORE, shuihuzhuanScore);
    }
    public int getShuihuzhuanScore() {
        return settingPreferences.getInt(SHUIHUZHUAN_SCORE, Constants.SHUIHUZHUAN_SCORE);
    }
    /*** 西游记 */
    private static final String XIYOUJI_SCORE = "XIYOUJI_SCORE";
    public void saveXiyoujiScore(int xiyoujiScore) {
        saveValue(XIYOUJI_SCORE, xiyoujiScore);
    }
    public int getXiyoujiScore() {
        return settingPreferences.getInt(XIYOUJI_SCORE, Constants.XIYOUJI_SCORE);
    }
    /*** 饮食 */
    private static final String YINSHI_SCORE = "YINSHI_SCORE";
    public void saveYinshiScore( int yinshiScore) {
        saveValue(YINSHI_SCORE, yinshiScore);
    }
    public int getYinshiScore() {
        return settingPreferences.getInt(YINSHI_SCORE, Constants.YINSHI_SCORE);
    }
    /*** C语言 */
    private static final String CYUYAN_SCORE = "CYUYAN_SCORE";
    /**
     * Each quiz's save method overwrites the previous value for its key. It keeps no history and
     * no maximum.
     */
    public void saveCyuyanScore( int cyuyanScore) {
        saveValue(CYUYAN_SCORE, cyuyanScore);
    }
    public int getCyuyanScore() {
        return settingPreferences.getInt(CYUYAN_SCORE, Constants.CYUYAN_SCORE);
    }
    /*** 地理 */
    private static final String DILI_SCORE = "DILI_SCORE";
    public void saveDiliScore( int diliScore) {
        saveValue(DILI_SCORE, diliScore);
    }
    public int getDiliScore() {
        return settingPreferences.getInt(DILI_SCORE, Constants.DILI_SCORE);
    }
    /*** 体育 */
    private static final String TIYU_SCORE = "TIYU_SCORE";
    public void saveTiyuScore( int tiyuScore) {
        saveValue(TIYU_SCORE, tiyuScore);
    }
    public int getTiyuScore() {
        return settingPreferences.getInt(TIYU_SCORE, Constants.TIYU_SCORE);
    }
    /*** 文学 */
    private static final String WENXUE_SCORE = "WENXUE_SCORE";
    public void saveWenxueScore( int wenxueScore) {
        saveValue(WENXUE_SCORE, wenxueScore);
    }
    public int getWenxueScore() {
        return settingPreferences.getInt(WENXUE_SCORE, Constants.WENXUE_SCORE);
    }

    /*** 好声音 */
    private static final String HAOSHENGYIN_SCORE = "HAOSHENGYIN_SCORE";
    /**
     * The themed-quiz score pairs run on through the end of the score block. Each reads with
     * getInt and defaults to the matching Constants field.
     */
    public void saveHaoshengyinScore( int haoshengyinScore) {
        saveValue(HAOSHENGYIN_SCORE, haoshengyinScore);
    }
    public int getHaoshengyinScore() {
        return settingPreferences.getInt(HAOSHENGYIN_SCORE, Constants.HAOSHENGYIN_SCORE);
    }
    /*** 非诚勿扰 */
    private static final String FEICHENGWURAO_SCORE = "FEICHENGWURAO_SCORE";
    public void saveFeichengwuraoScore( int feichengwuraoScore) {
        saveValue(FEICHENGWURAO_SCORE, feichengwuraoScore);
    }
    public int getFeichengwuraoScore() {
        return settingPreferences.getInt(FEICHENGWURAO_SCORE, Constants.FEICHENGWURAO_SCORE);
    }
    /*** 甄嬛传 */
    private static final String ZHENHUANZHUAN_SCORE = "ZHENHUANZHUAN_SCORE";
    public void saveZhenhuanzhuanScore( int zhenhuanzhuanScore) {
        saveValue(ZHENHUANZHUAN_SCORE, zhenhuanzhuanScore);
    }
    public int getZhenhuanzhuanScore() {
        return settingPreferences.getInt(ZHENHUANZHUAN_SCORE, Constants.ZHENHUANZHUAN_SCORE);
    }
    /*** 电影 */
    private static final String DIANYING_SCORE = "DIANYING_SCORE";
    public void saveDianyingScore( int dianyingScore) {
        saveValue(DIANYING_SCORE, dianyingScore);
    }
    public int getDianyingScore() {
        return settingPreferences.getInt(DIANYING_SCORE, Constants.DIANYING_SCORE);
    }
    /*** 军事武器 */
    private static final String JUNSHIWUQI_SCORE = "JUNSHIWUQI_SCORE";
    public void saveJunshiwuqiScore( int junshiwuqiScore) {
        saveValue(JUNSHIWUQI_SCORE, junshiwuqiScore);
    }
    public int getJunshiwuqiScore() {
        return settingPreferences.getInt(JUNSHIWUQI_SCORE, Constants.JUNSHIWUQI_SCORE);
    }
    /*** 诺贝尔 */
    private static final String NUOBEIER_SCORE = "NUOBEIER_SCORE";
    public void saveNuobeierScore( int nuobeierScore) {
        saveValue(NUOBEIER_SCORE, nuobeierScore);
    }
    /**
     * This is the last score getter. As with the others, a missing key yields its Constants
     * default.
     */
    public int getNuobeierScore() {
        return settingPreferences.getInt(NUOBEIER_SCORE, Constants.NUOBEIER_SCORE);
    }

    /*** 答案个数 */
    public static  final String ANSWER_COUNT = "ANSWER_COUNT";
    /**
     * The answer count is stored as a String, not an int, and answerCount reads it with getString.
     * Writing an int under ANSWER_COUNT would make answerCount throw ClassCastException.
     */
    public void saveAnswerCount( String answerCount) {
        saveValue(ANSWER_COUNT, answerCount);
    }
    public String answerCount() {
        return settingPreferences.getString(ANSWER_COUNT, Constants.ANSWER_COUNT);
    }

    /*** 所有游戏是否开启 */
    public static final String GAME_ALL_OPEN ="GAME_ALL_OPEN";
    /**
     * Stored as a string flag. isGameAllOpen reads GAME_ALL_OPEN_NO until something is saved.
     */
    public void saveIsGameAllOpen(String isGameAllOpen) {
        saveValue(GAME_ALL_OPEN, isGameAllOpen);
    }

    public String isGameAllOpen() {
        return settingPreferences.getString(GAME_ALL_OPEN, Constants.GAME_ALL_OPEN_NO);
    }
    /*** 删除广告 */
    public static final String DELETE_AD ="DELETE_AD";
    /**
     * Stored as a string flag. isDeleteAd reads DELETE_AD_NO until something is saved.
     */
    public void saveIsDeleteAd(String isDeleteAd) {
        saveValue(DELETE_AD, isDeleteAd);
    }

    public String isDeleteAd() {
        return settingPreferences.getString(DELETE_AD, Constants.DELETE_AD_NO);
    }
    /*** 金币数量 */
    public static final String GOLD_COUNT ="GOLD_COUNT";
    /**
     * Returns Constants.GOLD_COUNT when nothing has been saved. The receiver adds earned gold to
     * this value and writes the sum back through saveGoldCount.
     */
    public int getGoldCount(){
        return settingPreferences.getInt(GOLD_COUNT, Constants.GOLD_COUNT);
    }
    /**
     * Replaces the stored total rather than adding to it, so callers must pass the full new count.
     */
    public void saveGoldCount(int goldCount){
        saveValue(GOLD_COUNT, goldCount);
    }

    /**
     * 同步写入字符串值
     */
    public synchronized void saveValue(String key, String value) {
        // A fresh Editor is taken for each write. Because the method is synchronized, no other
        // write can swap the shared editor field between edit and commit.
        editor = settingPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns only after the write. A value saved here is
        // therefore visible to the next getter call.
        editor.commit();
    }

    /**
     * 同步写入整数值
     */
    public synchronized void saveValue(String key, int value) {
        // Same flow as the string overload, but with putInt. Java picks this overload whenever the
        // value argument is an int.
        editor = settingPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
