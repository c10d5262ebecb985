/*
 * Checks sound effects through Robolectric's ShadowSoundPool for the pool inside
 * app.getSoundPlay(), and background music through app.getPlayer(), with each switch on and off.
 */
package com.cylelia.tianchao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import com.cylelia.tianchao.activity.AnswerActivity;
import com.cylelia.tianchao.activity.ChooseActivity;
import com.cylelia.tianchao.activity.GameActivity;
import com.cylelia.tianchao.util.PreferencesManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

public class SoundTest extends GameTestBase {

	private ShadowSoundPool effects() {
		// The private field "soundPool" is read by reflection, so renaming it breaks these tests.
		return shadowOf((SoundPool) ReflectionHelpers.getField(app.getSoundPlay(), "soundPool"));
	}

	/** Plays into a round: a click, the dice, a right and a wrong answer, and a hint with none left. */
	private void playSomeOfARound() {
		ChooseActivity choose = dice(levelMap(), R.id.youeryuanButton);
		AnswerActivity answer = roll(choose);
		answer(answer, true);
		answer(answer, false);
		// No hints are left here, so the last tap is a hint with none left.
		prefs().saveAnswerCount("0");
		run(1000);
		tap(answer, R.id.rightButton);
	}

	@Test
	public void effectsPlayWithSoundOn() {
		playSomeOfARound();
		for (int sound : new int[] { R.raw.clickbutton, R.raw.start, R.raw.answertrue, R.raw.answerfalse, R.raw.prop }) {
			assertTrue(effects().wasResourcePlayed(sound));
		}
	}

	@Test
	public void soundOffSilencesEveryEffect() {
		launch();
		// Sound is switched off before any effect, so none of the five resources may be played.
		prefs().saveIsSoundOpen("0");
		playSomeOfARound();
		for (int sound : new int[] { R.raw.clickbutton, R.raw.start, R.raw.answertrue, R.raw.answerfalse, R.raw.prop }) {
			assertFalse(effects().wasResourcePlayed(sound));
		}
	}

	@Test
	public void musicPlaysWhileAScreenIsInFrontWhenMusicIsOn() {
		GameActivity menu = menu();
		assertTrue(app.getPlayer().isPlaying());
		// Moving the menu to the background stops the music.
		home(menu);
		assertFalse(app.getPlayer().isPlaying());
	}

	@Test
	public void musicStaysSilentWhenItWasSwitchedOff() {
		// MEDIA_ISOPEN is written as "0" straight into the SETTING_STYLE preferences before any
		// screen opens, so the music must stay off from the first screen.
		app.getSharedPreferences(PreferencesManager.SETTING_STYLE, Context.MODE_PRIVATE).edit()
				.putString(PreferencesManager.MEDIA_ISOPEN, "0").commit();
		menu();
		assertFalse(app.getPlayer().isPlaying());
	}
}
