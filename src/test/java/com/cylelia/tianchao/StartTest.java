/*
 * Tests the launcher entry and leaving the game. The start screen loads the three question banks,
 * starts the music and animations, and opens the menu. Back on the start screen or the menu shows
 * an exit dialog: cancel stays, and OK zeroes the PK count and finishes.
 */
package com.cylelia.tianchao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

import com.cylelia.tianchao.activity.GameActivity;
import com.cylelia.tianchao.activity.StartActivity;

import org.junit.Test;

public class StartTest extends GameTestBase {

	@Test
	public void launcherOpensStartScreenAndStartOpensMenu() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
		StartActivity start = open(StartActivity.class, launch);
		// By the time the start screen is open, the three banks hold 900, 375 and 150 questions.
		assertEquals(900, app.getmGameItems1().size());
		assertEquals(375, app.getmGameItems2().size());
		assertEquals(150, app.getmGameItems3().size());
		assertTrue(app.getPlayer().isPlaying());
		assertEquals(Animation.INFINITE, start.findViewById(R.id.startButton).getAnimation().getRepeatCount());
		AnimationDrawable loading = (AnimationDrawable) start.findViewById(R.id.loadingGirl).getBackground();
		// The loading animation runs only while the window has focus.
		start.onWindowFocusChanged(true);
		assertTrue(loading.isRunning());
		start.onWindowFocusChanged(false);
		assertFalse(loading.isRunning());

		tap(start, R.id.startButton);

		next(start, GameActivity.class);
		assertTrue(start.isFinishing());
	}

	@Test
	public void backOpensExitDialogWhoseOkClearsCountersAndFinishes() {
		StartActivity start = launch();
		// The PK count is set to 3 so that OK can be shown to zero it.
		app.setPkCount(3);
		Dialog exit = backKey(start);
		tap(exit, R.id.cancel);
		assertFalse(exit.isShowing());
		assertFalse(start.isFinishing());

		tap(backKey(start), R.id.ok);
		assertEquals(0, app.getPkCount());
		assertTrue(start.isFinishing());
	}

	@Test
	public void menuBackOpensTheSameExitDialog() {
		GameActivity menu = menu();
		tap(backKey(menu), R.id.ok);
		assertTrue(menu.isFinishing());
	}
}
