package com.cylelia.tianchao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cylelia.tianchao.activity.AnswerActivity;
import com.cylelia.tianchao.activity.ChooseActivity;
import com.cylelia.tianchao.activity.GameActivity;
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
		for (Field field : TianChao.class.getDeclaredFields()) {
			field.setAccessible(true);
			field.set(app, field.get(fresh));
		}
		ReflectionHelpers.setStaticField(PreferencesManager.class, "localFile", null);
		assertNull(app.getmGameItems1());
	}

	@Test
	public void answerScreenMidRoundComesBackAtItsQuestion() throws Exception {
		AnswerActivity answer = roll(dice(levelMap(), R.id.youeryuanButton));
		answer(answer, true);
		answer(answer, false);
		String question = text(answer, R.id.answerText);
		ArrayList<Integer> picks = app.getSchoolSubStr();
		ArrayList<Integer> projects = app.getVectorSchool();
		Bundle saved = save(answer);
		home(answer);
		loseProcess();

		AnswerActivity restored = open(AnswerActivity.class, answer.getIntent(), saved);

		assertEquals(900, app.getmGameItems1().size());
		assertEquals(picks, app.getSchoolSubStr());
		assertEquals(projects, app.getVectorSchool());
		assertEquals(4, app.getSchooleScoreCount());
		assertEquals(2, app.getSchooleTempCount());
		assertEquals(question, text(restored, R.id.answerText));
		assertEquals(R.drawable.number_3, backgroundRes(restored.findViewById(R.id.numberTi)));
	}

	@Test
	public void diceComesBackWithTheProjectsLeft() throws Exception {
		AnswerActivity answer = roll(dice(levelMap(), R.id.youeryuanButton));
		for (int i = 0; i < 5; i++) {
			answer(answer, true);
		}
		tap(dialogOf(answer), R.id.ok);
		ChooseActivity choose = next(answer, ChooseActivity.class);
		ArrayList<Integer> projects = app.getVectorSchool();
		Bundle saved = save(choose);
		home(choose);
		loseProcess();

		ChooseActivity restored = open(ChooseActivity.class, choose.getIntent(), saved);

		assertEquals(projects, app.getVectorSchool());
		assertEquals(10, projects.size());
		assertEquals(1, app.getSchooleTempCount());
		assertEquals("20", text(restored, R.id.numberText));
		for (int tile = 1; tile <= 10; tile++) {
			View view = restored.findViewById(restored.getResources().getIdentifier("dice" + tile, "id", restored.getPackageName()));
			assertEquals(projects.contains(tile) ? View.VISIBLE : View.INVISIBLE, view.getVisibility());
		}
	}

	@Test
	public void mainMenuComesBackWithEveryCounter() throws Exception {
		GameActivity menu = menu();
		app.setBaikeSubStr(new ArrayList<Integer>(Arrays.asList(4, 0, 2)));
		app.setPkSubStr(new ArrayList<Integer>(Arrays.asList(9, 1)));
		app.setBaikeScoreCount(16);
		app.setPkCount(2);
		app.setPkCountRight(5);
		Bundle saved = save(menu);
		home(menu);
		loseProcess();

		open(GameActivity.class, new Intent(), saved);

		assertEquals(375, app.getmGameItems2().size());
		assertEquals(Arrays.asList(4, 0, 2), app.getBaikeSubStr());
		assertEquals(Arrays.asList(9, 1), app.getPkSubStr());
		assertEquals(16, app.getBaikeScoreCount());
		assertEquals(2, app.getPkCount());
		assertEquals(5, app.getPkCountRight());
	}
}
