package com.cylelia.tianchao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.cylelia.tianchao.activity.GameActivity;
import com.cylelia.tianchao.activity.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends GameTestBase {

	@Test
	public void launcherOpensStartScreenAndStartOpensMenu() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
		StartActivity start = open(StartActivity.class, launch);

		tap(start, R.id.startButton);

		next(start, GameActivity.class);
		assertTrue(start.isFinishing());
	}

	@Test
	public void backOpensExitDialogWhoseOkClearsCountersAndFinishes() {
		StartActivity start = launch();
		app.setPkCount(3);
		start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		tap(exit, R.id.cancel);
		assertFalse(exit.isShowing());
		assertFalse(start.isFinishing());

		start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tap(ShadowDialog.getLatestDialog(), R.id.ok);
		assertEquals(0, app.getPkCount());
		assertTrue(start.isFinishing());
	}

	@Test
	public void menuBackOpensTheSameExitDialog() {
		GameActivity menu = menu();
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tap(ShadowDialog.getLatestDialog(), R.id.ok);
		assertTrue(menu.isFinishing());
	}
}
