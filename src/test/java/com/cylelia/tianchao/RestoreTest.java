/*
 * Simulates the system killing the process behind a screen: the screen's state is saved and the
 * screen sent home, then loseProcess resets every TianChao field to a fresh instance's value and
 * drops the preferences singleton. The screen is rebuilt from its intent and saved bundle, and the
 * tests check that the question data is loaded again and the counters, picks and current question
 * come back. One case reopens a topic screen while the app keeps its data, as on a rotation, and
 * one opens a screen anew with no bundle.
 */
package com.cylelia.tianchao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cylelia.tianchao.activity.AnswerActivity;
import com.cylelia.tianchao.activity.ChooseActivity;
import com.cylelia.tianchao.activity.GameActivity;
import com.cylelia.tianchao.baike.AnswerBaikeActivity;
import com.cylelia.tianchao.baike.BaikeActivity;
import com.cylelia.tianchao.pk.AnswerPkActivity;
import com.cylelia.tianchao.pk.PkActivity;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The system kills the process behind a screen, then recreates the screen from its saved state. */
public class RestoreTest extends GameTestBase {

	private void loseProcess() throws Exception {
		TianChao fresh = new TianChao();
		// Copies each declared field from a new TianChao, so loaded data and counters go back to
		// their initial values, data lists to null.
		for (Field field : TianChao.class.getDeclaredFields()) {
			field.setAccessible(true);
			field.set(app, field.get(fresh));
		}
		// The next PreferencesManager.getInstance() then builds a new singleton, as a new process
		// would.
		ReflectionHelpers.setStaticField(PreferencesManager.class, "localFile", null);
		assertNull(app.getmGameItems1());
	}

	@Test
	public void answerScreenMidRoundComesBackAtItsQuestion() throws Exception {
		AnswerActivity answer = roll(dice(levelMap(), R.id.youeryuanButton));
		// One right and one wrong: the screen is on question 3, with score 4 from the single right
		// answer.
		answer(answer, true);
		answer(answer, false);
		String question = text(answer, R.id.answerText);
		// Held as they were before the loss; after restore they must be equal again, now rebuilt
		// from the bundle.
		ArrayList<Integer> picks = app.getSchoolSubStr();
		ArrayList<Integer> projects = app.getVectorSchool();
		Bundle saved = save(answer);
		home(answer);
		loseProcess();

		AnswerActivity restored = open(AnswerActivity.class, answer.getIntent(), saved);

		// All 900 school questions were read again before the screen showed its question.
		assertEquals(900, app.getmGameItems1().size());
		assertEquals(picks, app.getSchoolSubStr());
		assertEquals(projects, app.getVectorSchool());
		assertEquals(4, app.getSchooleScoreCount());
		assertEquals(4, app.getSchooleScore());
		assertEquals(1, app.getSchooleRightCount());
		assertEquals(1, app.getSchooleTempCount());
		assertEquals(question, text(restored, R.id.answerText));
		assertEquals(R.drawable.number_3, backgroundRes(restored.findViewById(R.id.numberTi)));
	}

	/** Made again while the app keeps its data, as on a rotation, or after the process was lost. */
	@Test
	public void topicAndPkScreensComeBackAtTheirQuestionWithScoreAndLives() throws Exception {
		AnswerBaikeActivity topic = press(topics(), R.id.sanguoButton, AnswerBaikeActivity.class);
		answer(topic, true);
		answer(topic, false);
		Bundle saved = save(topic);
		home(topic);

		// Without loseProcess the app keeps its data and only the screen is rebuilt from its
		// bundle.
		AnswerBaikeActivity again = open(AnswerBaikeActivity.class, topic.getIntent(), saved);

		assertEquals(R.drawable.number_3, backgroundRes(again.findViewById(R.id.numberTi)));
		assertEquals(1, app.getBaikeCountRight());
		assertEquals(4, app.getBaikeScore());
		assertEquals(1, app.getBaikeCount());

		AnswerPkActivity pk = pkRun();
		answer(pk, true);
		answer(pk, false);
		saved = save(pk);
		home(pk);
		// This time the process is lost behind the PK screen too.
		loseProcess();

		AnswerPkActivity restored = open(AnswerPkActivity.class, pk.getIntent(), saved);

		assertEquals("2", text(restored, R.id.numberText));
		// One right and one miss leave three lights, and the restored screen shows the same.
		assertEquals(3, lightsOn(restored));
		assertEquals(1, app.getPkCountRight());
		assertEquals(1, app.getPkCount());
	}

	/** The process is lost and the screen is opened anew, with no saved state to restore. */
	@Test
	public void screensOpenedAnewAfterTheProcessWasLostLoadTheData() throws Exception {
		// A screen opened before the loss; after it, PkActivity opens with no bundle and must load
		// both data sets on its own.
		open(BaikeActivity.class, new Intent());
		loseProcess();
		open(PkActivity.class, new Intent());
		assertEquals(900, app.getmGameItems1().size());
		assertEquals(150, app.getmGameItems3().size());
	}

	@Test
	public void diceComesBackWithTheProjectsLeft() throws Exception {
		AnswerActivity answer = roll(dice(levelMap(), R.id.youeryuanButton));
		// All five right, then ok returns to the dice with the played project removed.
		tap(playRound(answer, 5), R.id.ok);
		ChooseActivity choose = next(answer, ChooseActivity.class);
		ArrayList<Integer> projects = app.getVectorSchool();
		Bundle saved = save(choose);
		home(choose);
		loseProcess();

		ChooseActivity restored = open(ChooseActivity.class, choose.getIntent(), saved);

		assertEquals(projects, app.getVectorSchool());
		// Ten of the eleven projects are left.
		assertEquals(10, projects.size());
		assertEquals(1, app.getSchooleTempCount());
		assertEquals("20", text(restored, R.id.numberText));
		// Tiles dice1 to dice10 are found by resource name; a tile shows only while its project is
		// still left.
		for (int tile = 1; tile <= 10; tile++) {
			View view = restored.findViewById(restored.getResources().getIdentifier("dice" + tile, "id", restored.getPackageName()));
			assertEquals(projects.contains(tile) ? View.VISIBLE : View.INVISIBLE, view.getVisibility());
		}
	}

	@Test
	public void mainMenuComesBackWithEveryCounter() throws Exception {
		GameActivity menu = menu();
		// Values that cannot appear by chance, so each restored counter can be told from a fresh
		// default.
		app.setBaikeSubStr(new ArrayList<Integer>(Arrays.asList(4, 0, 2)));
		app.setPkSubStr(new ArrayList<Integer>(Arrays.asList(9, 1)));
		app.setBaikeScoreCount(16);
		app.setPkCount(2);
		app.setPkCountRight(5);
		Bundle saved = save(menu);
		home(menu);
		loseProcess();

		open(GameActivity.class, new Intent(), saved);

		// All 375 topic questions are loaded again along with the counters.
		assertEquals(375, app.getmGameItems2().size());
		assertEquals(Arrays.asList(4, 0, 2), app.getBaikeSubStr());
		assertEquals(Arrays.asList(9, 1), app.getPkSubStr());
		assertEquals(16, app.getBaikeScoreCount());
		assertEquals(2, app.getPkCount());
		assertEquals(5, app.getPkCountRight());
	}
}
