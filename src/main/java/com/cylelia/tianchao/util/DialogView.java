/*
 * Builds and shows the game's full-window dialogs: the per-question result, the end-of-round
 * result, the encyclopedia and PK summaries, and the reset, exit, back and share prompts. Every
 * method is static and takes the host Activity, which supplies the assets, the TianChao
 * application object that holds in-memory round counters, and the context for starting the next
 * screen. The school flow chains two dialogs. showCustomMessageOK either returns to ChooseActivity
 * or, once the round counter reads 5, hands over to showResult, which decides pass or fail and
 * saves scores through PreferencesManager. The summary dialogs zero the matching counters on
 * TianChao before navigating, and three of them follow show() with an interstitial ad unless ads
 * are turned off.
 */
package com.cylelia.tianchao.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mediav.ads.sdk.adcore.Mvad;
import com.cylelia.tianchao.R;
import com.cylelia.tianchao.activity.ChooseActivity;
import com.cylelia.tianchao.activity.GameActivity;
import com.cylelia.tianchao.activity.SchoolActivity;
import com.cylelia.tianchao.baike.AnswerBaikeActivity;
import com.cylelia.tianchao.pk.PkActivity;

/**
 * Declares no fields or instance methods; every helper is static and builds its own Dialog on the
 * passed activity. The casts to TianChao require that activity's application object to be of that
 * class, or they throw ClassCastException.
 */
public class DialogView extends Activity {
	/** 在对话框上显示提示信息 */
	public static void showCustomMessageOK(String countRight,final String countWrong,final String score,final String gradeKey,final Activity activity) {
		// The font is loaded from assets on every call rather than cached, then applied to the
		// three numeric text views below.
		final Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/TektonPro-BoldCond.otf");
		// With the translucent no-title theme the dialog covers the whole window, and only the
		// layout's own drawing shows over the activity.
		final Dialog lDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		// A window feature must be requested before setContentView, because the window rejects
		// feature requests once content has been added.
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.answer_okdialogview);
		((TextView)lDialog.findViewById(R.id.rightText)).setText(countRight);
		((TextView)lDialog.findViewById(R.id.worngText)).setText(countWrong);
		((TextView)lDialog.findViewById(R.id.scort)).setText(score);
		((TextView)lDialog.findViewById(R.id.rightText)).setTypeface(typeFace);
		((TextView)lDialog.findViewById(R.id.worngText)).setTypeface(typeFace);
		((TextView)lDialog.findViewById(R.id.scort)).setTypeface(typeFace);
		//文字动画
		TranslateAnimation animationRight = new TranslateAnimation(150, 0, 0, 0);  
		// The three views start 150, 200 and 250 pixels to the right of their place and all finish
		// in the same 300 ms. The later ones therefore travel farther at a higher speed, and all
		// three land together in a staggered sweep.
		animationRight.setDuration(300);
		lDialog.findViewById(R.id.rightText).setAnimation(animationRight);
		// Attaching the animation with setAnimation and then calling start() means it runs on the
		// view's next draw, which happens once the dialog is shown below.
		animationRight.start();
		TranslateAnimation animationWorng = new TranslateAnimation(200, 0, 0, 0);  
		animationWorng.setDuration(300);
		lDialog.findViewById(R.id.worngText).setAnimation(animationWorng);
		animationWorng.start();
		TranslateAnimation animationScort = new TranslateAnimation(250, 0, 0, 0);  
		animationScort.setDuration(300);
		lDialog.findViewById(R.id.scort).setAnimation(animationScort);
		animationScort.start();
		// The ok button is the only way out of this dialog, because the back key is swallowed by
		// the key listener set after show().
		lDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonUtils.SoundClick(activity);
				// The round counter is read from the application object and is not changed here.
				// When it equals 5, the accumulated score count is passed to showResult, not the
				// per-question score argument. Any other value, including values above 5, sends
				// the player back to choose the next question.
				if (((TianChao)activity.getApplication()).getSchooleTempCount()==5) {
					//五题一结束，统计总分
					lDialog.dismiss();
					// The score count is turned into text with String.valueOf, and showResult
					// parses it back with Integer.valueOf.
					DialogView.showResult(String.valueOf(((TianChao)activity.getApplication()).getSchooleScoreCount()),gradeKey,activity);
				}
				else {
					lDialog.dismiss();
					// Return path: reopen ChooseActivity for the same grade, then close the
					// current activity.
					Intent intent = new Intent(activity, ChooseActivity.class);
					Bundle mBundle = new Bundle();
					// Copies gradeKey only when it is one of "1" to "9". Any other value leaves
					// the bundle empty, so ChooseActivity gets no gradeKey extra. A null gradeKey
					// throws NullPointerException at the first equals.
					if (gradeKey.equals("1")) {
						mBundle.putString("gradeKey", "1");
					}
					else if (gradeKey.equals("2")) {
						mBundle.putString("gradeKey", "2");
					}
					else if (gradeKey.equals("3")) {
						mBundle.putString("gradeKey", "3");
					}
					else if (gradeKey.equals("4")) {
						mBundle.putString("gradeKey", "4");
					}
					else if (gradeKey.equals("5")) {
						mBundle.putString("gradeKey", "5");
					}
					else if (gradeKey.equals("6")) {
						mBundle.putString("gradeKey", "6");
					}
					else if (gradeKey.equals("7")) {
						mBundle.putString("gradeKey", "7");
					}
					else if (gradeKey.equals("8")) {
						mBundle.putString("gradeKey", "8");
					}
					else if (gradeKey.equals("9")) {
						mBundle.putString("gradeKey", "9");
					}
					intent.putExtras(mBundle);
					activity.startActivity(intent);
					// Must come right after startActivity to swap the default transition for the
					// zoom pair on this launch.
					activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout); 
					// Finishing removes the question screen, so it does not stay on the back stack
					// beneath ChooseActivity.
					activity.finish();
				}
			}
		});
		// The key listener is attached after show() and still applies to every key pressed from
		// then on.
		lDialog.show();
		lDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				// Returning true consumes every back key event, so the dialog can be left only
				// through its button. Other keys return false and get default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		
		/**插屏广告 */
		if (PreferencesManager.getInstance().isDeleteAd().equals(Constants.DELETE_AD_NO)) {
			// The interstitial is requested in the same call, right after the dialog is shown,
			// whenever the stored ad flag equals DELETE_AD_NO.
			Mvad.showInterstitial(activity, "YOUR_MVAD_ADSPACE_ID", false);
		}
		
	}
	/**显示结果 */
	public static void showResult(final String score,final String gradeKey,final Activity activity) {
		// The end-of-round dialog shows one total score, a pass or reject stamp, and a single
		// button whose meaning depends on the result.
		final Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/TektonPro-BoldCond.otf");
		final Dialog showResultDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		showResultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		showResultDialog.setContentView(R.layout.answer_result);
		// isPass holds the stamp image, whose pass or reject background is chosen below.
		final ImageView view = (ImageView) showResultDialog.findViewById(R.id.isPass);
		((TextView)showResultDialog.findViewById(R.id.scort)).setTypeface(typeFace);
		// scoreNew is the value used for the pass test and for storage. It adds the bonus that the
		// text only displays as a suffix.
		int scoreNew=0;
		// With the bonus switch on, a score of "56" is shown as "56+4" and scoreNew becomes 60,
		// which passes. Integer.valueOf throws NumberFormatException on a non-numeric score
		// string.
		if (PreferencesManager.getInstance().isDaduizhangOpen().equals(Constants.DADUIZHANG_OPEN_YES)) {
			showResultDialog.findViewById(R.id.isSix).setBackgroundResource(R.drawable.sign_six);
			((TextView)showResultDialog.findViewById(R.id.scort)).setText(score + "+4");
			scoreNew = Integer.valueOf(score)+4;
		}
		else {
			((TextView)showResultDialog.findViewById(R.id.scort)).setText(score);
			// Without the bonus, the text and scoreNew agree; for example "72" is shown and counts
			// as 72.
			scoreNew = Integer.valueOf(score);
		}
		//分数超过60，进入下一关，否则重新学
		if (scoreNew>=60) {
			// Both the button background and the stamp follow the same 60 threshold that the click
			// handler tests again on finalScore. So 59 without the bonus fails, while 56 with it
			// passes.
			showResultDialog.findViewById(R.id.ok).setBackgroundResource(R.drawable.bg_btn_continue);
			view.setBackgroundResource(R.drawable.chapter_pass);
		}
		else {
			showResultDialog.findViewById(R.id.ok).setBackgroundResource(R.drawable.bg_btn_restart);
			view.setBackgroundResource(R.drawable.chapter_reject);
		}
		// Unlike the horizontal text sweeps, the stamp rises from 100 pixels below its place.
		TranslateAnimation animationPass = new TranslateAnimation(0, 0, 100, 0);//显示过关
		animationPass.setDuration(300);
		view.setAnimation(animationPass);
		animationPass.start();
		TranslateAnimation animationScort = new TranslateAnimation(250, 0, 0, 0);  
		animationScort.setDuration(300);
		showResultDialog.findViewById(R.id.scort).setAnimation(animationScort);
		animationScort.start();
		// The copy is needed because scoreNew is reassigned above, and an anonymous class may
		// capture only a final local.
		final int finalScore = scoreNew;
		showResultDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonUtils.SoundClick(activity);
				// The dialog is dismissed before branching, and activity.finish() after the
				// branches runs on both paths.
				showResultDialog.dismiss();
				//分数超过60，进入下一关从新开始，否则回到章节界面重新学习
				if (finalScore>=60) {
					// Pass: write the grade's pass flag and score, clear the round's right, score,
					// total and round counters, and open SchoolActivity for the same grade.
					Intent intent = new Intent(activity, SchoolActivity.class);
					Bundle mBundle = new Bundle();
					// Grades "1" to "8" each call their CommonUtils Random helper, set their pass
					// flag to the YES constant, and store finalScore, replacing any earlier stored
					// score. Grade "9" has no pass flag and only stores its score. An unknown key
					// writes nothing and leaves the bundle without gradeKey.
					if (gradeKey.equals("1")) {
						CommonUtils.RandomYoueryuan(activity);
						PreferencesManager.getInstance().saveIsYoueryuanPass(Constants.YOUERYUAN_PASS_YES);
						PreferencesManager.getInstance().saveYoueryuanScore(finalScore);
						mBundle.putString("gradeKey", "1");
					}
					else if (gradeKey.equals("2")) {
						CommonUtils.RandomXiaoxue(activity);
						PreferencesManager.getInstance().saveIsXiaoxueshengPass(Constants.XIAOXUESHENG_PASS_YES);
						PreferencesManager.getInstance().saveXiaoxueshengScore(finalScore);
						mBundle.putString("gradeKey", "2");
					}
					else if (gradeKey.equals("3")) {
						CommonUtils.RandomChuzhongsheng(activity);
						PreferencesManager.getInstance().saveIsChuzhongshengPass(Constants.CHUZHONGSHENG_PASS_YES);
						PreferencesManager.getInstance().saveChuzhongshengScore(finalScore);
						mBundle.putString("gradeKey", "3");
					}
					else if (gradeKey.equals("4")) {
						CommonUtils.RandomGaozhong(activity);
						PreferencesManager.getInstance().saveIsGaozhongshengPass(Constants.GAOZHONGSHENG_PASS_YES);
						PreferencesManager.getInstance().saveGaozhongshengScore(finalScore);
						mBundle.putString("gradeKey", "4");
					}
					else if (gradeKey.equals("5")) {
						CommonUtils.RandomBenkesheng(activity);
						PreferencesManager.getInstance().saveIsBenkeshengPass(Constants.BENKESHENG_PASS_YES);
						PreferencesManager.getInstance().saveBenkeshengScore(finalScore);
						mBundle.putString("gradeKey", "5");
					}
					else if (gradeKey.equals("6")) {
						CommonUtils.RandomYanjiusheng(activity);
						PreferencesManager.getInstance().saveIsYanjiushengPass(Constants.YANJIUSHENG_PASS_YES);
						PreferencesManager.getInstance().saveYanjiushengScore(finalScore);
						mBundle.putString("gradeKey", "6");
					}
					else if (gradeKey.equals("7")) {
						CommonUtils.RandomBoshi(activity);
						PreferencesManager.getInstance().saveIsBoshishengPass(Constants.BOSHISHENG_PASS_YES);
						PreferencesManager.getInstance().saveBoshishengScore(finalScore);
						mBundle.putString("gradeKey", "7");
					}
					else if (gradeKey.equals("8")) {
						CommonUtils.RandomBoshihou(activity);
						PreferencesManager.getInstance().saveIsBoshihouPass(Constants.BOSHIHOU_PASS_YES);
						PreferencesManager.getInstance().saveBoshihouScore(finalScore);
						mBundle.putString("gradeKey", "8");
					}
					else if (gradeKey.equals("9")) {
						CommonUtils.RandomYuanshi(activity);
						PreferencesManager.getInstance().saveYuanshiScore(finalScore);
						mBundle.putString("gradeKey", "9");
					}
					((TianChao)activity.getApplication()).setSchooleRightCount(0);
					((TianChao)activity.getApplication()).setSchooleScore(0);
					((TianChao)activity.getApplication()).setSchooleScoreCount(0);
					((TianChao)activity.getApplication()).setSchooleTempCount(0);
					// Extras are attached after the if chain, so the bundle holds whichever
					// gradeKey the chain set, or none.
					intent.putExtras(mBundle);
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
				else {
					// Fail path: reopen ChooseActivity for the same grade. No pass flag is
					// written, so a flag saved earlier keeps its value, but the stored score is
					// replaced by this result even if the earlier one was higher.
					Intent intent = new Intent(activity, ChooseActivity.class);
					Bundle mBundle = new Bundle();
					// Uses the same grade mapping and Random helper calls as the pass path,
					// without the pass flag.
					if (gradeKey.equals("1")) {
						CommonUtils.RandomYoueryuan(activity);
						PreferencesManager.getInstance().saveYoueryuanScore(finalScore);
						mBundle.putString("gradeKey", "1");
					}
					else if (gradeKey.equals("2")) {
						CommonUtils.RandomXiaoxue(activity);
						PreferencesManager.getInstance().saveXiaoxueshengScore(finalScore);
						mBundle.putString("gradeKey", "2");
					}
					else if (gradeKey.equals("3")) {
						CommonUtils.RandomChuzhongsheng(activity);
						PreferencesManager.getInstance().saveChuzhongshengScore(finalScore);
						mBundle.putString("gradeKey", "3");
					}
					else if (gradeKey.equals("4")) {
						CommonUtils.RandomGaozhong(activity);
						PreferencesManager.getInstance().saveGaozhongshengScore(finalScore);
						mBundle.putString("gradeKey", "4");
					}
					else if (gradeKey.equals("5")) {
						CommonUtils.RandomBenkesheng(activity);
						PreferencesManager.getInstance().saveBenkeshengScore(finalScore);
						mBundle.putString("gradeKey", "5");
					}
					else if (gradeKey.equals("6")) {
						CommonUtils.RandomYanjiusheng(activity);
						PreferencesManager.getInstance().saveYanjiushengScore(finalScore);
						mBundle.putString("gradeKey", "6");
					}
					else if (gradeKey.equals("7")) {
						CommonUtils.RandomBoshi(activity);
						PreferencesManager.getInstance().saveBoshishengScore(finalScore);
						mBundle.putString("gradeKey", "7");
					}
					else if (gradeKey.equals("8")) {
						CommonUtils.RandomBoshihou(activity);
						PreferencesManager.getInstance().saveBoshihouScore(finalScore);
						mBundle.putString("gradeKey", "8");
					}
					else if (gradeKey.equals("9")) {
						CommonUtils.RandomYuanshi(activity);
						PreferencesManager.getInstance().saveYuanshiScore(finalScore);
						mBundle.putString("gradeKey", "9");
					}
					((TianChao)activity.getApplication()).setSchooleRightCount(0);
					((TianChao)activity.getApplication()).setSchooleScore(0);
					((TianChao)activity.getApplication()).setSchooleScoreCount(0);
					((TianChao)activity.getApplication()).setSchooleTempCount(0);
					// Both branches zero the same four school counters before launching, so the
					// next round starts with a fresh tally and a round counter of 0.
					intent.putExtras(mBundle);
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout); 
				}
				// Closes the activity that hosted the round once the next screen has been
				// launched, whichever branch ran.
				activity.finish();
				
			}
		});
		showResultDialog.show();
		// Applies the same back-key lock as the per-question dialog, so the result can be left
		// only through its button.
		showResultDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
	}
	/** 在对话框上显示提示信息 */
	public static void showBaikeMessage(String countRight,final String countWrong,final String score,final String gradeKey,final Activity activity) {
		// The encyclopedia summary uses the same font, theme and three-field slide-in as the
		// school dialog, with its own layout and two buttons instead of one.
		final Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/TektonPro-BoldCond.otf");
		final Dialog lDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.baike_answer_okdialogview);
		((TextView)lDialog.findViewById(R.id.rightText)).setText(countRight);
		((TextView)lDialog.findViewById(R.id.worngText)).setText(countWrong);
		((TextView)lDialog.findViewById(R.id.scort)).setText(score);
		((TextView)lDialog.findViewById(R.id.rightText)).setTypeface(typeFace);
		((TextView)lDialog.findViewById(R.id.worngText)).setTypeface(typeFace);
		((TextView)lDialog.findViewById(R.id.scort)).setTypeface(typeFace);
		//文字动画
		TranslateAnimation animationRight = new TranslateAnimation(150, 0, 0, 0);  
		animationRight.setDuration(300);
		lDialog.findViewById(R.id.rightText).setAnimation(animationRight);
		animationRight.start();
		TranslateAnimation animationWorng = new TranslateAnimation(200, 0, 0, 0);  
		animationWorng.setDuration(300);
		lDialog.findViewById(R.id.worngText).setAnimation(animationWorng);
		animationWorng.start();
		TranslateAnimation animationScort = new TranslateAnimation(250, 0, 0, 0);  
		animationScort.setDuration(300);
		lDialog.findViewById(R.id.scort).setAnimation(animationScort);
		animationScort.start();
		// Restart zeroes the four encyclopedia counters, saves the topic's score, and opens
		// AnswerBaikeActivity for the same topic. This handler does not finish the host activity.
		lDialog.findViewById(R.id.restartButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonUtils.SoundClick(activity);
				//恢复成初始数据
				((TianChao)activity.getApplication()).setBaikeCount(0);
				((TianChao)activity.getApplication()).setBaikeCountRight(0);
				((TianChao)activity.getApplication()).setBaikeScore(0);
				((TianChao)activity.getApplication()).setBaikeScoreCount(0);
				
				lDialog.dismiss();
				Intent intent = new Intent(activity, AnswerBaikeActivity.class);
				Bundle mBundle = new Bundle();
				// Topic keys "200" to "214" each map to one score setter and to a "key" extra from
				// "1" to "15", so key equals gradeKey minus 199. For example, "205" stores through
				// saveCyuyanScore and passes key "6". Any other gradeKey saves nothing and sends
				// an empty bundle.
				if (gradeKey.equals("200")) {
					// The score is written on every click, whether or not it beats the value
					// already stored.
					PreferencesManager.getInstance().saveHongloumengScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "200");
					mBundle.putString("key", "1");
				}
				else if (gradeKey.equals("201")) {
					PreferencesManager.getInstance().saveSanguoScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "201");
					mBundle.putString("key", "2");
				}
				else if (gradeKey.equals("202")) {
					PreferencesManager.getInstance().saveShuihuzhuanScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "202");
					mBundle.putString("key", "3");
				}
				else if (gradeKey.equals("203")) {
					PreferencesManager.getInstance().saveXiyoujiScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "203");
					mBundle.putString("key", "4");
				}
				else if (gradeKey.equals("204")) {
					PreferencesManager.getInstance().saveYinshiScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "204");
					mBundle.putString("key", "5");
				}
				else if (gradeKey.equals("205")) {
					PreferencesManager.getInstance().saveCyuyanScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "205");
					mBundle.putString("key", "6");
				}
				else if (gradeKey.equals("206")) {
					PreferencesManager.getInstance().saveDiliScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "206");
					mBundle.putString("key", "7");
				}
				else if (gradeKey.equals("207")) {
					PreferencesManager.getInstance().saveTiyuScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "207");
					mBundle.putString("key", "8");
				}
				else if (gradeKey.equals("208")) {
					PreferencesManager.getInstance().saveWenxueScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "208");
					mBundle.putString("key", "9");
				}
				else if (gradeKey.equals("209")) {
					PreferencesManager.getInstance().saveHaoshengyinScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "209");
					mBundle.putString("key", "10");
				}
				else if (gradeKey.equals("210")) {
					PreferencesManager.getInstance().saveFeichengwuraoScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "210");
					mBundle.putString("key", "11");
				}
				else if (gradeKey.equals("211")) {
					PreferencesManager.getInstance().saveZhenhuanzhuanScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "211");
					mBundle.putString("key", "12");
				}
				else if (gradeKey.equals("212")) {
					PreferencesManager.getInstance().saveDianyingScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "212");
					mBundle.putString("key", "13");
				}
				else if (gradeKey.equals("213")) {
					PreferencesManager.getInstance().saveJunshiwuqiScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "213");
					mBundle.putString("key", "14");
				}
				else if (gradeKey.equals("214")) {
					PreferencesManager.getInstance().saveNuobeierScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "214");
					mBundle.putString("key", "15");
				}
				// The bundle is attached after the chain, carrying both gradeKey and key, or
				// nothing for an unmatched topic.
				intent.putExtras(mBundle);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout); 
			}
		});
		// Menu performs the same counter reset and score save as restart, with the same key
		// mapping, but goes to GameActivity. Here the dialog is dismissed before the counters are
		// zeroed, which changes nothing because neither step reads the other.
		lDialog.findViewById(R.id.menuButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonUtils.SoundClick(activity);
				lDialog.dismiss();
				//恢复成初始数据
				((TianChao)activity.getApplication()).setBaikeCount(0);
				((TianChao)activity.getApplication()).setBaikeCountRight(0);
				((TianChao)activity.getApplication()).setBaikeScore(0);
				((TianChao)activity.getApplication()).setBaikeScoreCount(0);
				
				Intent intent = new Intent(activity, GameActivity.class);
				Bundle mBundle = new Bundle();
				if (gradeKey.equals("200")) {
					PreferencesManager.getInstance().saveHongloumengScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "200");
					mBundle.putString("key", "1");
				}
				else if (gradeKey.equals("201")) {
					PreferencesManager.getInstance().saveSanguoScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "201");
					mBundle.putString("key", "2");
				}
				else if (gradeKey.equals("202")) {
					PreferencesManager.getInstance().saveShuihuzhuanScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "202");
					mBundle.putString("key", "3");
				}
				else if (gradeKey.equals("203")) {
					PreferencesManager.getInstance().saveXiyoujiScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "203");
					mBundle.putString("key", "4");
				}
				else if (gradeKey.equals("204")) {
					PreferencesManager.getInstance().saveYinshiScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "204");
					mBundle.putString("key", "5");
				}
				else if (gradeKey.equals("205")) {
					PreferencesManager.getInstance().saveCyuyanScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "205");
					mBundle.putString("key", "6");
				}
				else if (gradeKey.equals("206")) {
					PreferencesManager.getInstance().saveDiliScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "206");
					mBundle.putString("key", "7");
				}
				else if (gradeKey.equals("207")) {
					PreferencesManager.getInstance().saveTiyuScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "207");
					mBundle.putString("key", "8");
				}
				else if (gradeKey.equals("208")) {
					PreferencesManager.getInstance().saveWenxueScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "208");
					mBundle.putString("key", "9");
				}
				else if (gradeKey.equals("209")) {
					PreferencesManager.getInstance().saveHaoshengyinScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "209");
					mBundle.putString("key", "10");
				}
				else if (gradeKey.equals("210")) {
					PreferencesManager.getInstance().saveFeichengwuraoScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "210");
					mBundle.putString("key", "11");
				}
				else if (gradeKey.equals("211")) {
					PreferencesManager.getInstance().saveZhenhuanzhuanScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "211");
					mBundle.putString("key", "12");
				}
				else if (gradeKey.equals("212")) {
					PreferencesManager.getInstance().saveDianyingScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "212");
					mBundle.putString("key", "13");
				}
				else if (gradeKey.equals("213")) {
					PreferencesManager.getInstance().saveJunshiwuqiScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "213");
					mBundle.putString("key", "14");
				}
				else if (gradeKey.equals("214")) {
					PreferencesManager.getInstance().saveNuobeierScore(Integer.valueOf(score));
					mBundle.putString("gradeKey", "214");
					mBundle.putString("key", "15");
				}
				intent.putExtras(mBundle);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout); 
			}
		});
		// The dialog is shown only after both listeners are attached, so a click can never reach a
		// button that has no handler.
		lDialog.show();
		// The back key is locked here too, leaving restart and menu as the only exits.
		lDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		
		/**插屏广告 */
		if (PreferencesManager.getInstance().isDeleteAd().equals(Constants.DELETE_AD_NO)) {
			Mvad.showInterstitial(activity, "YOUR_MVAD_ADSPACE_ID", false);
		}
		
	}
	/** 在对话框上显示提示信息 */
	public static void showPkMessage(int passPkCount,String countRight,final String score,final String gradeKey,final Activity activity) {
		// The PK summary shows only the correct count and the score. passPkCount is used solely
		// for the stored best and for hiding the restart button, and gradeKey is not read anywhere
		// in this method.
		final Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/TektonPro-BoldCond.otf");
		final Dialog lDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.pk_answer_okdialogview);
		((TextView)lDialog.findViewById(R.id.rightText)).setText(countRight);
		((TextView)lDialog.findViewById(R.id.scort)).setText(score);
		((TextView)lDialog.findViewById(R.id.rightText)).setTypeface(typeFace);
		((TextView)lDialog.findViewById(R.id.scort)).setTypeface(typeFace);
		//文字动画
		TranslateAnimation animationRight = new TranslateAnimation(150, 0, 0, 0);  
		animationRight.setDuration(300);
		lDialog.findViewById(R.id.rightText).setAnimation(animationRight);
		animationRight.start();
		TranslateAnimation animationScort = new TranslateAnimation(250, 0, 0, 0);  
		animationScort.setDuration(300);
		lDialog.findViewById(R.id.scort).setAnimation(animationScort);
		animationScort.start();
		//保存pk最高分
		if (passPkCount>PreferencesManager.getInstance().pkScore()) {
			PreferencesManager.getInstance().savePkScore(passPkCount);
		}
		//通关要关闭这个按钮
		if (passPkCount==150) {
			lDialog.findViewById(R.id.restartButton).setVisibility(View.GONE);
		}

		// Restart zeroes the three PK counters on the application object and opens PkActivity with
		// the fixed gradeKey "300", whatever gradeKey was passed in.
		lDialog.findViewById(R.id.restartButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonUtils.SoundClick(activity);
				//恢复成初始数据
				((TianChao)activity.getApplication()).setPkCount(0);
				((TianChao)activity.getApplication()).setPkCountRight(0);
				((TianChao)activity.getApplication()).setPkScoreCount(0);

				lDialog.dismiss();
				Intent intent = new Intent(activity, PkActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("gradeKey", "300");
				intent.putExtras(mBundle);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout); 
			}
		});
		// Menu zeroes the same three counters and opens GameActivity with an empty bundle.
		lDialog.findViewById(R.id.menuButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonUtils.SoundClick(activity);
				lDialog.dismiss();
				//恢复成初始数据
				((TianChao)activity.getApplication()).setPkCount(0);
				((TianChao)activity.getApplication()).setPkCountRight(0);
				((TianChao)activity.getApplication()).setPkScoreCount(0);

				Intent intent = new Intent(activity, GameActivity.class);
				Bundle mBundle = new Bundle();
				intent.putExtras(mBundle);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout); 
			}
		});
		lDialog.show();
		lDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		
		/**插屏广告 */
		if (PreferencesManager.getInstance().isDeleteAd().equals(Constants.DELETE_AD_NO)) {
			// This is the same ad gate as the other summaries, checked after the dialog is shown.
			Mvad.showInterstitial(activity, "YOUR_MVAD_ADSPACE_ID", false);
		}
		
	}
	
	/** 在对话框上显示提示信息 */
	public static void showReset (final Activity activity) {
		// The reset confirmation reuses the exit layout and replaces its message with the reset
		// text.
		final Dialog lDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.exit_dialog_main);
		((TextView)lDialog.findViewById(R.id.dialog_message)).setText(R.string.reset_message);
		// Cancel only closes the dialog, and nothing is written.
		lDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lDialog.dismiss();
			}
		});
		lDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Rewrites every stored progress value. The eight pass flags are set to their NO
				// constants, and the nine grade scores, fifteen topic scores and the PK best are
				// set to their default score constants. The in-memory round counters on the
				// application object are left as they are.
				PreferencesManager.getInstance().saveIsYoueryuanPass(Constants.YOUERYUAN_PASS_NO);
				PreferencesManager.getInstance().saveYoueryuanScore(Constants.YOUERYUAN_SCORE);
				PreferencesManager.getInstance().saveIsXiaoxueshengPass(Constants.XIAOXUESHENG_PASS_NO);
				PreferencesManager.getInstance().saveXiaoxueshengScore(Constants.XIAOXUESHENG_SCORE);
				PreferencesManager.getInstance().saveIsChuzhongshengPass(Constants.CHUZHONGSHENG_PASS_NO);
				PreferencesManager.getInstance().saveChuzhongshengScore(Constants.CHUZHONGSHENG_SCORE);
				PreferencesManager.getInstance().saveIsGaozhongshengPass(Constants.GAOZHONGSHENG_PASS_NO);
				PreferencesManager.getInstance().saveGaozhongshengScore(Constants.GAOZHONGSHENG_SCORE);
				PreferencesManager.getInstance().saveIsBenkeshengPass(Constants.BENKESHENG_PASS_NO);
				PreferencesManager.getInstance().saveBenkeshengScore(Constants.BENKESHENG_SCORE);
				PreferencesManager.getInstance().saveIsYanjiushengPass(Constants.YANJIUSHENG_PASS_NO);
				PreferencesManager.getInstance().saveYanjiushengScore(Constants.YANJIUSHENG_SCORE);
				PreferencesManager.getInstance().saveIsBoshishengPass(Constants.BOSHISHENG_PASS_NO);
				PreferencesManager.getInstance().saveBoshishengScore(Constants.BOSHISHENG_SCORE);
				PreferencesManager.getInstance().saveIsBoshihouPass(Constants.BOSHIHOU_PASS_NO);
				PreferencesManager.getInstance().saveBoshihouScore(Constants.BOSHIHOU_SCORE);
				PreferencesManager.getInstance().saveYuanshiScore(Constants.YUANSHI_SCORE);
				PreferencesManager.getInstance().saveHongloumengScore(Constants.HONGLOUMENG_SCORE);
				PreferencesManager.getInstance().saveSanguoScore(Constants.SANGUO_SCORE);
				PreferencesManager.getInstance().saveShuihuzhuanScore(Constants.SHUIHUZHUAN_SCORE);
				PreferencesManager.getInstance().saveXiyoujiScore(Constants.XIYOUJI_SCORE);
				PreferencesManager.getInstance().saveYinshiScore(Constants.YINSHI_SCORE);
				PreferencesManager.getInstance().saveCyuyanScore(Constants.CYUYAN_SCORE);
				PreferencesManager.getInstance().saveDiliScore(Constants.DILI_SCORE);
				PreferencesManager.getInstance().saveTiyuScore(Constants.TIYU_SCORE);
				PreferencesManager.getInstance().saveWenxueScore(Constants.WENXUE_SCORE);
				PreferencesManager.getInstance().saveHaoshengyinScore(Constants.HAOSHENGYIN_SCORE);
				PreferencesManager.getInstance().saveFeichengwuraoScore(Constants.FEICHENGWURAO_SCORE);
				PreferencesManager.getInstance().saveZhenhuanzhuanScore(Constants.ZHENHUANZHUAN_SCORE);
				PreferencesManager.getInstance().saveDianyingScore(Constants.DIANYING_SCORE);
				PreferencesManager.getInstance().saveJunshiwuqiScore(Constants.JUNSHIWUQI_SCORE);
				PreferencesManager.getInstance().saveNuobeierScore(Constants.NUOBEIER_SCORE);
				
				PreferencesManager.getInstance().savePkScore(Constants.PK_SCORE);
				
				lDialog.dismiss();
				// The toast is shown after the dialog closes, as the only confirmation that the
				// writes were made.
				Toast.makeText(activity, R.string.reset_ok,Toast.LENGTH_SHORT).show();
			}
		});
		lDialog.show();
	}
	
	/** 在对话框上显示提示信息 */
	public static void showExit( final Activity activity) {
		// The exit prompt uses the same layout as reset but keeps the layout's own message.
		final Dialog lDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.exit_dialog_main);
		lDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lDialog.dismiss();
			}
		});
		// Confirm zeroes the school score, score count and right count, the four encyclopedia
		// counters and the three PK counters held in memory. No stored preference is touched.
		lDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((TianChao)activity.getApplication()).setSchooleScore(0);
				((TianChao)activity.getApplication()).setSchooleScoreCount(0);
				((TianChao)activity.getApplication()).setSchooleRightCount(0);
				
				((TianChao)activity.getApplication()).setBaikeCount(0);
				((TianChao)activity.getApplication()).setBaikeCountRight(0);
				((TianChao)activity.getApplication()).setBaikeScore(0);
				((TianChao)activity.getApplication()).setBaikeScoreCount(0);
				
				((TianChao)activity.getApplication()).setPkCount(0);
				((TianChao)activity.getApplication()).setPkCountRight(0);
				((TianChao)activity.getApplication()).setPkScoreCount(0);
				lDialog.dismiss();
				// Only the host activity is finished, and no new screen is started.
				activity.finish();
			}
		});
		lDialog.show();
	}
	/** 在对话框上显示提示信息 */
	public static void showBack( final Activity activity) {
		// The back prompt has its own layout, and its window animations are set through
		// getWindow() after the content is in place.
		final Dialog lDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.back_dialog_main);
		// alertStyle supplies the enter and exit animations of this dialog's window, in place of
		// the theme's defaults.
		lDialog.getWindow().setWindowAnimations (R.style.alertStyle);
		lDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lDialog.dismiss();
			}
		});
		lDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			// Confirm zeroes all four school counters, including the round counter, plus the
			// encyclopedia and PK counters, so any later round starts from zero.
			public void onClick(View v) {
				((TianChao)activity.getApplication()).setSchooleScore(0);
				((TianChao)activity.getApplication()).setSchooleScoreCount(0);
				((TianChao)activity.getApplication()).setSchooleTempCount(0);
				((TianChao)activity.getApplication()).setSchooleRightCount(0);
				
				((TianChao)activity.getApplication()).setBaikeCount(0);
				((TianChao)activity.getApplication()).setBaikeCountRight(0);
				((TianChao)activity.getApplication()).setBaikeScore(0);
				((TianChao)activity.getApplication()).setBaikeScoreCount(0);
				
				((TianChao)activity.getApplication()).setPkCount(0);
				((TianChao)activity.getApplication()).setPkCountRight(0);
				((TianChao)activity.getApplication()).setPkScoreCount(0);
				// 显示加载框
				final Dialog mProgressDialog = new Dialog(activity, R.style.theme_dialog_alert);
				// The loading dialog uses theme_dialog_alert and cannot be cancelled with the back
				// key.
				mProgressDialog.setContentView(R.layout.load_dialog);
				mProgressDialog.setCancelable(false);
				mProgressDialog.show();

				lDialog.dismiss();
				// startActivity only queues the launch and returns at once, so the loading dialog
				// shown above is dismissed within this same click, and then the host activity
				// finishes.
				Intent intent = new Intent(activity, GameActivity.class);
				activity.startActivity(intent);
				mProgressDialog.dismiss();
				activity.finish();
			}
		});
		lDialog.show();
	}
	/** 在对话框上显示分享图片 */
	public static void showShare (final Activity activity) {
		// The share dialog shows the share layout in a translucent full window with the alertStyle
		// animations, and its ok button only closes it.
		final Dialog lDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			lDialog.setContentView(R.layout.share_dialog_main);
			lDialog.getWindow().setWindowAnimations (R.style.alertStyle);
			lDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					lDialog.dismiss();
				}
			});
			lDialog.show();
	}
}
