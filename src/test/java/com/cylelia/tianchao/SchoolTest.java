/*
 * Drives the school mode end to end under Robolectric: the level map with its best scores and
 * locked grades, the dice screen that picks a project, the answer screen with its hints and timer,
 * and the round and result dialogs. Each test works through the real activities and checks the
 * results in three places: stored preferences, the app's shared counters (temp count, score count,
 * project list), and the latest toast or started activity. Some tests wait on background threads
 * with waitUntil, so those time limits bound how long a dice cycle or a question may take.
 */
package com.cylelia.tianchao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cylelia.tianchao.activity.AnswerActivity;
import com.cylelia.tianchao.activity.ChooseActivity;
import com.cylelia.tianchao.activity.GameActivity;
import com.cylelia.tianchao.activity.PauseActivity;
import com.cylelia.tianchao.activity.SchoolActivity;
import com.cylelia.tianchao.data.GameItem;
import com.cylelia.tianchao.util.DialogView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class SchoolTest extends GameTestBase {

	@Test
	public void levelMapShowsBestScoresAndPaysFirstPassOnce() {
		launch();
		// The first grade is marked passed with a best score of 64 before the map opens. The map
		// should then show 64 and the second grade's unlocked picture.
		prefs().saveIsYoueryuanPass("1");
		prefs().saveYoueryuanScore(64);
		SchoolActivity school = levelMap();

		assertEquals("64", text(school, R.id.youeryuanScoreText));
		assertEquals(R.drawable.school_xiaoxuesheng, backgroundRes(school.findViewById(R.id.xiaoxueshengButton)));
		// The first pass pays 2 gold with a toast. Opening the map again below must pay nothing
		// more, so gold stays 2.
		assertEquals(2, prefs().getGoldCount());
		assertEquals("您获得了2个金币的奖励，继续加油通关哦！", ShadowToast.getTextOfLatestToast());

		// Clearing the toast record is what lets the null check prove that the second opening
		// showed no toast.
		ShadowToast.reset();
		open(SchoolActivity.class, new Intent());
		assertEquals(2, prefs().getGoldCount());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lockedGradeAnswersWithToastAndOpensNothing() {
		SchoolActivity school = levelMap();
		// No grade is passed yet, so this grade is locked. The check expects a toast and no
		// started activity.
		tap(school, R.id.chuzhongshengButton);
		run(500);
		assertEquals("亲，请先通过上一关哦！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(school).getNextStartedActivity());
	}

	@Test
	public void openGradeResetsCountersAndOpensDiceWithItsProjects() {
		SchoolActivity school = levelMap();
		prefs().saveIsYoueryuanPass("1");
		// Stale counters are set before the grade is chosen, to show that opening a grade sets
		// both back to zero.
		app.setSchooleTempCount(3);
		app.setSchooleScoreCount(20);

		ChooseActivity choose = dice(school, R.id.xiaoxueshengButton);

		assertEquals("2", choose.getIntent().getStringExtra("gradeKey"));
		assertEquals(0, app.getSchooleTempCount());
		assertEquals(0, app.getSchooleScoreCount());
		// The second grade's project keys run from 11 to 21, eleven keys. This matches (grade - 1)
		// * 11 + 10 = 21 used as the last key in the question index test.
		assertEquals(Arrays.asList(11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21), app.getVectorSchool());
		assertEquals(View.VISIBLE, choose.findViewById(R.id.dice20).getVisibility());
	}

	@Test
	public void diceCyclesStopsOnTapAndOpensTheChosenProject() {
		ChooseActivity choose = dice(levelMap(), R.id.youeryuanButton);
		View dice = choose.findViewById(R.id.diceButton);
		// The first face is recorded, then the test waits up to 3 s for it to change, which proves
		// the dice is cycling before the tap.
		int face = backgroundRes(dice);
		waitUntil(() -> backgroundRes(dice) != face, 3000);
		// The list is copied before the roll so the drawn key can be checked against it.
		ArrayList<Integer> before = new ArrayList<Integer>(app.getVectorSchool());

		AnswerActivity answer = roll(choose);
		// The private field "thread" is read by reflection and must end within 1 s of the roll, so
		// the tap stops the cycle. Renaming the field breaks this test.
		Thread cycling = ReflectionHelpers.getField(choose, "thread");
		waitUntil(() -> !cycling.isAlive(), 1000);

		String key = answer.getIntent().getStringExtra("key");
		assertEquals("1", answer.getIntent().getStringExtra("gradeKey"));
		// The drawn key must have been in the list and must be gone from it afterwards, so a
		// project is not drawn twice in one level.
		assertTrue(before.remove(Integer.valueOf(key)));
		assertEquals(before, app.getVectorSchool());
		assertTrue(choose.isFinishing());
	}

	@Test
	public void dicePauseOpensPauseForTheGrade() {
		ChooseActivity choose = dice(levelMap(), R.id.youeryuanButton);
		tap(choose, R.id.pauseButton);
		assertEquals("1", next(choose, PauseActivity.class).getIntent().getStringExtra("gradeKey"));
	}

	@Test
	public void backDialogCancelStaysAndOkClearsCountersAndOpensMenu() {
		ChooseActivity choose = dice(levelMap(), R.id.youeryuanButton);
		AnswerActivity answer = roll(choose);
		app.setSchooleTempCount(2);
		app.setSchooleScoreCount(12);

		// Cancel only closes the dialog and keeps the answer screen. OK zeroes both counters,
		// opens the menu and finishes the answer screen.
		Dialog back = backKey(answer);
		tap(back, R.id.cancel);
		assertFalse(back.isShowing());
		assertFalse(answer.isFinishing());

		tap(backKey(answer), R.id.ok);
		assertEquals(0, app.getSchooleTempCount());
		assertEquals(0, app.getSchooleScoreCount());
		next(answer, GameActivity.class);
		assertTrue(answer.isFinishing());
	}

	/** A whole level: five rounds, then the result; playing the first grade again starts anew. */
	@Test
	public void fiveRoundsEndInResultThatPassesAndStoresTheGrade() {
		SchoolActivity school = levelMap();
		ChooseActivity choose = dice(school, R.id.youeryuanButton);
		for (int round = 1; round <= 5; round++) {
			AnswerActivity answer = roll(choose);
			// Round one answers 3 of 5 right, so its dialog shows 3, 2 and 3 * 4 = 12. Rounds two
			// to five answer all 5 right for 20 each, giving 12 + 4 * 20 = 92.
			Dialog roundDialog = playRound(answer, round == 1 ? 3 : 5);
			if (round == 1) {
				assertEquals("3", text(roundDialog, R.id.rightText));
				assertEquals("2", text(roundDialog, R.id.worngText));
				assertEquals("12", text(roundDialog, R.id.scort));
			}
			tap(roundDialog, R.id.ok);
			if (round < 5) {
				choose = next(answer, ChooseActivity.class);
			} else {
				Dialog result = dialogOf(answer);
				assertEquals("92", text(result, R.id.scort));
				tap(result, R.id.ok);
				school = next(answer, SchoolActivity.class);
			}
		}
		// A score of 92 meets the pass mark, so the pass flag is "1" and 92 is stored as the best
		// score.
		assertEquals("1", prefs().isYoueryuanPass());
		assertEquals(92, prefs().youeryuanScore());

		// Replaying the first grade restarts the round count from zero, so one round brings it to
		// 1, not 6.
		playRound(roll(dice(school, R.id.youeryuanButton)), 5);
		assertEquals(1, app.getSchooleTempCount());
	}

	@Test
	public void expertHintSpendsOneAndCountsAsRightAndWithNoneLeftOnlyToasts() {
		ChooseActivity choose = dice(levelMap(), R.id.youeryuanButton);
		// Only one expert hint is left. The first tap spends it and the second finds none.
		prefs().saveAnswerCount("1");
		AnswerActivity answer = roll(choose);
		run(1000);
		View first = answer.findViewById(R.id.answerText);
		tap(answer, R.id.rightButton);
		// A hint shows "0" left and scores like a right answer: 4 points and one right.
		assertEquals("0", text(answer, R.id.zhuanjiaText));
		assertEquals(4, app.getSchooleScore());
		assertEquals(1, app.getSchooleRightCount());
		// The test waits up to 5 s for the answer view to be replaced, which marks the move to the
		// next question.
		waitUntil(() -> answer.findViewById(R.id.answerText) != first, 5000);

		run(1000);
		tap(answer, R.id.rightButton);
		assertEquals("请教专家道具不足，请补充", ShadowToast.getTextOfLatestToast());
		// With no hints left the count stays "0" and the score stays 4.
		assertEquals("0", prefs().answerCount());
		assertEquals(4, app.getSchooleScore());
	}

	@Test
	public void wrongAnswerWithHonglingjinShowsTheRightOne() {
		ChooseActivity choose = dice(levelMap(), R.id.youeryuanButton);
		// With honglingjin on, a wrong tap marks the tapped option with an answerx picture and the
		// right one with an answerbr picture. No score is given.
		prefs().saveIsHonglinjingOpen("1");
		AnswerActivity answer = roll(choose);
		run(1000);
		View wrong = option(answer, false);
		View right = option(answer, true);
		tap(wrong);
		assertTrue(Arrays.asList(R.drawable.answerx_a, R.drawable.answerx_b, R.drawable.answerx_c, R.drawable.answerx_d)
				.contains(backgroundRes(wrong)));
		assertTrue(Arrays.asList(R.drawable.answerbr_a, R.drawable.answerbr_b, R.drawable.answerbr_c, R.drawable.answerbr_d)
				.contains(backgroundRes(right)));
		assertEquals(0, app.getSchooleScore());
	}

	/** An answer in the last second moves on once; the next question then times out. */
	@Test
	public void lastSecondAnswerCountsOnceAndTimeoutMovesOnWithoutScoring() throws Exception {
		AnswerActivity answer = roll(dice(levelMap(), R.id.youeryuanButton));
		// An answer in the last second is counted once. The number moves to 2 and the score is 4,
		// not 8.
		answerInLastSecond(answer, true);
		assertEquals(R.drawable.number_2, backgroundRes(answer.findViewById(R.id.numberTi)));
		assertEquals(4, app.getSchooleScore());

		View second = answer.findViewById(R.id.answerText);
		// No answer is given here, so after up to 25 s the timeout moves on to question 3. The
		// score stays 4 and the right count stays 1.
		waitUntil(() -> answer.findViewById(R.id.answerText) != second, 25000);
		assertEquals(R.drawable.number_3, backgroundRes(answer.findViewById(R.id.numberTi)));
		assertEquals(4, app.getSchooleScore());
		assertEquals(1, app.getSchooleRightCount());
	}

	/** Project key k of grade g, round pick p: data_page1 entry (k - g) * 10 + p, of that grade. */
	@Test
	public void questionIndexFollowsProjectKeyGradeAndRoundPick() {
		launch();
		// A round pick of 7 is put first. For grade 3 the key is (3 - 1) * 11 + 10 = 32 and the
		// entry is (32 - 3) * 10 + 7 = 297. For grade 9 the entry is (98 - 9) * 10 + 7 = 897,
		// still inside the 900 entries that StartTest expects.
		app.setSchoolSubStr(new ArrayList<Integer>(Arrays.asList(7, 0, 0, 0, 0)));
		for (int grade = 1; grade <= 9; grade++) {
			int key = (grade - 1) * 11 + 10;
			Intent intent = new Intent().putExtra("key", String.valueOf(key)).putExtra("gradeKey", String.valueOf(grade));
			AnswerActivity answer = open(AnswerActivity.class, intent);
			GameItem item = app.getmGameItems1().get((key - grade) * 10 + 7);
			assertEquals(item.getmQuestion(), text(answer, R.id.answerText));
			// The question must come from the right grade, not just sit at the right index.
			assertEquals(String.valueOf(grade), item.getmCategoryid());
		}
	}

	/** Unlocking a grade costs 5 gold and sets that grade's pass flag, which opens the next one. */
	@Test
	public void unlockSetsTheChosenGradeForFiveGoldAndWithLessOnlyToasts() {
		SchoolActivity school = levelMap();
		// 4 gold is below the price of 5, so the unlock only toasts and leaves the flag and the
		// gold unchanged.
		prefs().saveGoldCount(4);
		school.SpendDialog(school, 1);
		tap(ShadowDialog.getLatestDialog(), R.id.ok);
		assertEquals("您的积分不足，您可以去商店免费获取金币", ShadowToast.getTextOfLatestToast());
		assertEquals("0", prefs().isYoueryuanPass());
		assertEquals(4, prefs().getGoldCount());

		prefs().saveGoldCount(12);
		school.SpendDialog(school, 1);
		tap(ShadowDialog.getLatestDialog(), R.id.ok);
		assertEquals("1", prefs().isYoueryuanPass());
		assertEquals("0", prefs().isYanjiushengPass());
		// The number passed to SpendDialog picks the grade: 1 unlocks youeryuan and 7 unlocks
		// boshisheng. Setting boshisheng's flag shows the following grade's button as open, while
		// grades in between, such as benkesheng, stay unpassed.
		school.SpendDialog(school, 7);
		tap(ShadowDialog.getLatestDialog(), R.id.ok);
		assertEquals("1", prefs().isBoshishengPass());
		assertEquals("0", prefs().isBenkeshengPass());
		assertEquals(R.drawable.school_boshihou, backgroundRes(school.findViewById(R.id.boshihouButton)));
		// 12 - 5 - 5, and 2 for each first pass
		assertEquals(6, prefs().getGoldCount());
	}

	@Test
	public void passMarkIsSixtyWithDaduizhangAddingFour() {
		GameActivity host = menu();
		// A score of 56 in grade 3 is below 60. OK returns to the dice for the same grade, the
		// pass flag stays "0", and 56 is still stored as the score.
		DialogView.showResult("56", "3", host);
		tap(ShadowDialog.getLatestDialog(), R.id.ok);
		assertEquals("3", next(host, ChooseActivity.class).getIntent().getStringExtra("gradeKey"));
		assertEquals("0", prefs().isChuzhongshengPass());
		assertEquals(56, prefs().chuzhongshengScore());

		// With daduizhang bought the dialog shows "56+4". The total of 60 meets the mark, so OK
		// opens the map and 60 is stored.
		prefs().saveIsDaduizhangOpen("1");
		DialogView.showResult("56", "3", host);
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals("56+4", text(result, R.id.scort));
		tap(result, R.id.ok);
		next(host, SchoolActivity.class);
		assertEquals("1", prefs().isChuzhongshengPass());
		assertEquals(60, prefs().chuzhongshengScore());
	}
}
