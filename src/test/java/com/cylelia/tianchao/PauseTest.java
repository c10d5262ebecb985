/*
 * Checks the pause screen reached from the dice screen, a topic quiz and a PK run, through its
 * continue, shop, restart and menu buttons and its music and sound toggles. The counters that
 * restart or menu must reset live on the TianChao application, so each test changes them first and
 * reads them after the tap. pause and pauseFromDice open it from the dice screen of the first
 * grade.
 */
package com.cylelia.tianchao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.cylelia.tianchao.activity.ChooseActivity;
import com.cylelia.tianchao.activity.GameActivity;
import com.cylelia.tianchao.activity.PauseActivity;
import com.cylelia.tianchao.activity.ShopActivity;
import com.cylelia.tianchao.baike.AnswerBaikeActivity;
import com.cylelia.tianchao.baike.BaikeActivity;
import com.cylelia.tianchao.pk.AnswerPkActivity;

import java.util.Arrays;

import org.junit.Test;

public class PauseTest extends GameTestBase {

	private PauseActivity pause(ChooseActivity choose) {
		return press(choose, R.id.pauseButton, PauseActivity.class);
	}

	private PauseActivity pauseFromDice() {
		return pause(dice(levelMap(), R.id.youeryuanButton));
	}

	@Test
	public void continueClosesAndShopReplacesPause() {
		ChooseActivity choose = dice(levelMap(), R.id.youeryuanButton);
		PauseActivity pause = pause(choose);
		tap(pause, R.id.backButton);
		// Continue finishes the pause screen, uncovering the dice screen.
		assertTrue(pause.isFinishing());

		PauseActivity again = pause(choose);
		tap(again, R.id.shopButton);
		next(again, ShopActivity.class);
		// The shop opens in the pause screen's place, which finishes.
		assertTrue(again.isFinishing());
	}

	@Test
	public void restartRerunsTheGradeOnTheDice() {
		PauseActivity pause = pauseFromDice();
		// One project removed and a count raised stand for a grade in progress; restart must put
		// back all eleven projects 0 to 10 and zero the count.
		app.getVectorSchool().remove(3);
		app.setSchooleTempCount(2);
		tap(pause, R.id.restartButton);
		// The first grade's dice screen carries gradeKey "1".
		assertEquals("1", next(pause, ChooseActivity.class).getIntent().getStringExtra("gradeKey"));
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10), app.getVectorSchool());
		assertEquals(0, app.getSchooleTempCount());
	}

	@Test
	public void restartRerunsTheTopic() {
		BaikeActivity topics = topics();
		AnswerBaikeActivity answer = press(topics, R.id.cyuyanButton, AnswerBaikeActivity.class);
		PauseActivity pause = press(answer, R.id.backButton, PauseActivity.class);
		// gradeKey follows 199 + key, so the cyuyan topic's 205 reruns as key 6.
		assertEquals("205", pause.getIntent().getStringExtra("gradeKey"));
		app.setBaikeScoreCount(12);

		tap(pause, R.id.restartButton);
		AnswerBaikeActivity again = next(pause, AnswerBaikeActivity.class);
		assertEquals("205", again.getIntent().getStringExtra("gradeKey"));
		assertEquals("6", again.getIntent().getStringExtra("key"));
		assertEquals(0, app.getBaikeScoreCount());
	}

	@Test
	public void restartRerunsPk() {
		AnswerPkActivity pk = pkRun();
		PauseActivity pause = press(pk, R.id.backButton, PauseActivity.class);
		app.setPkScoreCount(6);

		tap(pause, R.id.restartButton);
		assertEquals("300", next(pause, AnswerPkActivity.class).getIntent().getStringExtra("gradeKey"));
		// A rerun PK starts at count 1 with its score count back at 0.
		assertEquals(1, app.getPkCount());
		assertEquals(0, app.getPkScoreCount());
	}

	@Test
	public void menuClearsEveryCounter() {
		PauseActivity pause = pauseFromDice();
		// Counters of all three modes are made nonzero, and the menu button must zero every one.
		app.setSchooleTempCount(3);
		app.setBaikeScoreCount(8);
		app.setPkCount(2);
		tap(pause, R.id.menuButton);
		next(pause, GameActivity.class);
		assertEquals(0, app.getSchooleTempCount());
		assertEquals(0, app.getBaikeScoreCount());
		assertEquals(0, app.getPkCount());
	}

	@Test
	public void musicAndSoundTogglesSwitchAndStoreTheirSetting() {
		PauseActivity pause = pauseFromDice();
		MediaPlayer player = app.getPlayer();
		assertTrue(player.isPlaying());

		// Music off stops the running player and stores "0".
		tap(pause, R.id.isOpenMediaButton);
		assertFalse(player.isPlaying());
		assertEquals("0", prefs().isMediaOpen());
		assertEquals(R.drawable.set_off, backgroundRes(pause.findViewById(R.id.isOpenMediaButton)));
		tap(pause, R.id.isOpenMediaButton);
		// Music on starts a new player instead of resuming the stopped one.
		assertNotSame(player, app.getPlayer());
		assertTrue(app.getPlayer().isPlaying());
		assertEquals("1", prefs().isMediaOpen());

		// The sound toggle only flips the stored setting and the button's drawable.
		tap(pause, R.id.isOpenSoundButton);
		assertEquals("0", prefs().isSoundOpen());
		assertEquals(R.drawable.set_off, backgroundRes(pause.findViewById(R.id.isOpenSoundButton)));
		tap(pause, R.id.isOpenSoundButton);
		assertEquals("1", prefs().isSoundOpen());
	}
}
