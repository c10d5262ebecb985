/*
 * Drives the topic quiz and PK modes the way a player does: screens open by tapping, answers are
 * picked from the options, and each run's result is read from the dialog it ends with. Stored
 * bests live in the PreferencesManager singleton and running counters on the TianChao application,
 * so tests set them before a run and read them after. The DialogView result dialogs are also shown
 * directly on a host screen, to check where each button stores the score and which screen it opens
 * next.
 */
package com.cylelia.tianchao;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.cylelia.tianchao.activity.GameActivity;
import com.cylelia.tianchao.baike.AnswerBaikeActivity;
import com.cylelia.tianchao.baike.BaikeActivity;
import com.cylelia.tianchao.data.GameItem;
import com.cylelia.tianchao.pk.AnswerPkActivity;
import com.cylelia.tianchao.pk.PkActivity;
import com.cylelia.tianchao.util.DialogView;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BaikePkTest extends GameTestBase {

	/** The first question is answered in its last second, and counts once. */
	@Test
	public void topicRunsTwentyFiveQuestionsAndRestartStoresTheScoreAndRerunsIt() throws Exception {
		launch();
		// The best is stored before the topic screen is opened, so the screen's score text has it
		// to show.
		prefs().saveSanguoScore(40);
		BaikeActivity topics = topics();
		assertEquals("40", text(topics, R.id.sanguoScoreText));
		AnswerBaikeActivity answer = press(topics, R.id.sanguoButton, AnswerBaikeActivity.class);

		// The first answer lands in the countdown's last second; the numberTi image then shows
		// question 2, so the answer counted once and was not also taken as a timeout.
		answerInLastSecond(answer, true);
		assertEquals(R.drawable.number_2, backgroundRes(answer.findViewById(R.id.numberTi)));
		// The other 24 questions: i from 1 to 19 is right, so the run totals 20 right (with the
		// first) and 5 wrong over 25.
		for (int i = 1; i < 25; i++) {
			answer(answer, i < 20);
		}
		Dialog result = dialogOf(answer);
		assertEquals("20", text(result, R.id.rightText));
		assertEquals("5", text(result, R.id.worngText));
		// One right answer is worth 4 (see RestoreTest), so 20 right gives 80.
		assertEquals("80", text(result, R.id.scort));

		tap(result, R.id.restartButton);
		// Restart replaces the stored 40 with this run's 80 before the topic reruns.
		assertEquals(80, prefs().getSanguoScore());
		AnswerBaikeActivity again = next(answer, AnswerBaikeActivity.class);
		// The sanguo topic reruns with the same gradeKey and key it opened with, and the running
		// score starts again from 0.
		assertEquals("201", again.getIntent().getStringExtra("gradeKey"));
		assertEquals("2", again.getIntent().getStringExtra("key"));
		assertEquals(0, app.getBaikeScore());
	}

	@Test
	public void resultStoresTheScoreUnderItsTopicByRestartAndByMenu() {
		BaikeActivity host = topics();
		DialogView.showBaikeMessage("3", "22", "12", "200", host);
		tap(ShadowDialog.getLatestDialog(), R.id.restartButton);
		assertEquals(12, prefs().getHongloumengScore());
		assertEquals("1", next(host, AnswerBaikeActivity.class).getIntent().getStringExtra("key"));

		// The second dialog goes through the menu button and stores 28 under nuobeier only,
		// leaving the sanguo best at 0.
		DialogView.showBaikeMessage("7", "18", "28", "214", host);
		tap(ShadowDialog.getLatestDialog(), R.id.menuButton);
		assertEquals(28, prefs().getNuobeierScore());
		assertEquals(0, prefs().getSanguoScore());
		next(host, GameActivity.class);
	}

	/** Topic key k, question pick p: data_page2 entry (k - 1) * 25 + p, of that topic. */
	@Test
	public void topicQuestionsComeFromTheTopicsBlock() {
		launch();
		// Every one of the 25 picks is 24, so each topic's first question is its block's entry 24.
		app.setBaikeSubStr(new ArrayList<Integer>(Collections.nCopies(25, 24)));
		for (int key = 1; key <= 15; key++) {
			// gradeKey is 199 + key: key 1 gives 200 and entry 24; key 15 gives 214 and entry 14 *
			// 25 + 24 = 374, the last of the 375 entries.
			Intent intent = new Intent().putExtra("key", String.valueOf(key)).putExtra("gradeKey", String.valueOf(199 + key));
			AnswerBaikeActivity answer = open(AnswerBaikeActivity.class, intent);
			GameItem item = app.getmGameItems2().get((key - 1) * 25 + 24);
			assertEquals(item.getmQuestion(), text(answer, R.id.answerText));
			// The entry's category id equals the key, so the block holds that topic's questions.
			assertEquals(String.valueOf(key), item.getmCategoryid());
		}
	}

	/**
	 * Right adds a light up to five, also in the last second, a timeout or a miss takes two, and
	 * none left ends the run.
	 */
	@Test
	public void pkRunEndsWhenTheLightsAreOutAndKeepsTheBestForTheMenu() throws Exception {
		AnswerPkActivity pk = pkRun();
		// The PK shuffle covers all 150 PK questions, and the first pick decides the question
		// shown first.
		assertEquals(150, app.getPkSubStr().size());
		assertEquals(app.getmGameItems3().get(app.getPkSubStr().get(0)).getmQuestion(), text(pk, R.id.answerText));

		answerInLastSecond(pk, true);
		// A right answer in the last second leaves five lights on.
		assertEquals(5, lightsOn(pk));
		assertEquals("1", text(pk, R.id.numberText));
		// Lets the options slide in, then waits without answering until the countdown runs out and
		// the next question replaces the view.
		run(1000);
		View question = pk.findViewById(R.id.answerText);
		waitUntil(() -> pk.findViewById(R.id.answerText) != question, 25000);
		// The timeout took two lights, leaving 3 of 5.
		assertEquals(3, lightsOn(pk));
		// Each miss takes two more: 3 leaves 1, and the next miss leaves none, which ends the run.
		answer(pk, false);
		assertEquals(1, lightsOn(pk));
		answer(pk, false);

		Dialog result = dialogOf(pk);
		// The options' entry animation plays behind the result and the countdown stays stopped.
		long shown = System.currentTimeMillis();
		waitUntil(() -> System.currentTimeMillis() > shown + 500, 2000);
		assertEquals(100, ((ProgressBar) pk.findViewById(R.id.answerTimer)).getProgress());
		assertEquals(result, dialogOf(pk));
		assertEquals("1", text(result, R.id.rightText));
		assertEquals("2", text(result, R.id.scort));
		assertEquals(4, prefs().pkScore());
		tap(result, R.id.menuButton);
		// The menu's pkRightCount shows the stored PK best.
		assertEquals("4", text(next(pk, GameActivity.class), R.id.pkRightCount));
	}

	@Test
	public void pkBestIsKeptOnlyWhenHigherAndRestartOpensPk() {
		GameActivity host = menu();
		prefs().savePkScore(4);
		// The first argument is set against the stored best of 4: 3 leaves it at 4, and 5 further
		// down replaces it.
		DialogView.showPkMessage(3, "1", "2", "300", host);
		assertEquals(4, prefs().pkScore());
		tap(ShadowDialog.getLatestDialog(), R.id.restartButton);
		// Restart opens the PK start screen with gradeKey 300.
		assertEquals("300", next(host, PkActivity.class).getIntent().getStringExtra("gradeKey"));

		DialogView.showPkMessage(5, "3", "6", "300", host);
		assertEquals(5, prefs().pkScore());
	}
}
