package com.cylelia.tianchao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylelia.tianchao.activity.AnswerActivity;
import com.cylelia.tianchao.activity.ChooseActivity;
import com.cylelia.tianchao.activity.GameActivity;
import com.cylelia.tianchao.activity.SchoolActivity;
import com.cylelia.tianchao.activity.StartActivity;
import com.cylelia.tianchao.baike.BaikeActivity;
import com.cylelia.tianchao.pk.AnswerPkActivity;
import com.cylelia.tianchao.pk.PkActivity;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

import java.time.Duration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the app as a player does: screens open from the intents the app starts, views are tapped,
 * and the app's own timers, threads and animations run (its threads on real time, animations on
 * Robolectric's clock).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	private final Map<Activity, ActivityController<?>> opened = new LinkedHashMap<Activity, ActivityController<?>>();
	private final Set<Activity> stopped = new HashSet<Activity>();
	protected TianChao app;

	@Before
	public void prepareHost() {
		HostSetup.prepare();
		app = (TianChao) RuntimeEnvironment.getApplication();
	}

	/**
	 * Closes what is still open. The answer screens' countdowns run on real time and a question
	 * that is still loading can start one after its screen closed, so they are stopped for good
	 * here: a late timeout must not play on into the next test.
	 */
	@After
	public void closeScreens() {
		for (ActivityController<?> controller : opened.values()) {
			leave(controller, true);
			Activity screen = controller.get();
			if (ReflectionHelpers.hasField(screen.getClass(), "mDownTimer")) {
				Timer timer = ReflectionHelpers.getField(screen, "mDownTimer");
				if (timer != null) {
					timer.cancel();
				}
				ReflectionHelpers.setField(screen, "isDownTimerScheduled", true);
			}
		}
	}

	protected <T extends Activity> T open(Class<T> screen, Intent intent) {
		return open(screen, intent, null);
	}

	/** Creates the screen, with the state its earlier instance saved when given one. */
	protected <T extends Activity> T open(Class<T> screen, Intent intent, Bundle saved) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
		opened.put(controller.get(), controller);
		return (saved == null ? controller.setup() : controller.setup(saved)).get();
	}

	protected Bundle save(Activity screen) {
		Bundle saved = new Bundle();
		opened.get(screen).saveInstanceState(saved);
		return saved;
	}

	/** The launcher's start screen, which loads the question data and settings. */
	protected StartActivity launch() {
		return open(StartActivity.class, new Intent(Intent.ACTION_MAIN));
	}

	protected GameActivity menu() {
		StartActivity start = launch();
		tap(start, R.id.startButton);
		return next(start, GameActivity.class);
	}

	protected SchoolActivity levelMap() {
		return press(menu(), R.id.shengxuezhiluButton, SchoolActivity.class);
	}

	protected ChooseActivity dice(SchoolActivity school, int gradeButton) {
		return press(school, gradeButton, ChooseActivity.class);
	}

	protected BaikeActivity topics() {
		return press(menu(), R.id.feichangwendaButton, BaikeActivity.class);
	}

	/** A PK run, started from its start screen. */
	protected AnswerPkActivity pkRun() {
		return press(press(menu(), R.id.tianchaodabaikeButton, PkActivity.class), R.id.startButton, AnswerPkActivity.class);
	}

	/**
	 * Opens the screen that the given one started last, checking that it is of the given class;
	 * as on a device, the screen left behind is paused and stopped, and destroyed if it finished.
	 */
	protected <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
		leave(opened.get(from), from.isFinishing());
		return open(screen, intent);
	}

	/** Taps a button and opens the screen it starts once its press animation has played. */
	protected <T extends Activity> T press(Activity from, int button, Class<T> screen) {
		tap(from, button);
		run(500);
		return next(from, screen);
	}

	/** Sends the screen to the background, as the home key does. */
	protected void home(Activity screen) {
		leave(opened.get(screen), false);
	}

	private void leave(ActivityController<?> controller, boolean destroy) {
		if (controller == null || controller.get().isDestroyed()) {
			return;
		}
		if (stopped.add(controller.get())) {
			controller.pause().stop();
		}
		if (destroy) {
			controller.destroy();
		}
	}

	/** A tap at a player's pace: never within the app's double-click window of the last one. */
	protected void tap(View view) {
		ReflectionHelpers.setStaticField(CommonUtils.class, "lastClickTime", 0L);
		view.performClick();
	}

	protected void tap(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	protected void tap(Dialog dialog, int id) {
		tap(dialog.findViewById(id));
	}

	/** Presses the back key on the screen and returns the dialog that this opened. */
	protected Dialog backKey(Activity screen) {
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowDialog.getLatestDialog();
	}

	/** Lets Robolectric's clock run, which plays animations and delayed messages. */
	protected void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Waits on real time for the app's threads and timers, running their messages as they come;
	 * meanwhile Robolectric's clock runs five times as fast, for the animations.
	 */
	protected void waitUntil(BooleanSupplier condition, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (true) {
			run(100);
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The dialog showing on the given screen, the newest if more than one. */
	protected static Dialog dialogOf(Activity screen) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog dialog = shown.get(i);
			if (dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == screen) {
				return dialog;
			}
		}
		return null;
	}

	/** Stops the dice and waits for the chosen project's questions. */
	protected AnswerActivity roll(ChooseActivity choose) {
		tap(choose, R.id.diceButton);
		waitUntil(() -> shadowOf(choose).peekNextStartedActivity() != null, 10000);
		return next(choose, AnswerActivity.class);
	}

	/** The button the player picks for the question shown: "a+b=?" answered right or wrong. */
	protected Button option(Activity screen, boolean right) {
		String question = text(screen, R.id.answerText);
		String[] terms = question.substring(0, question.indexOf('=')).split("\\+");
		String sum = String.valueOf(Integer.parseInt(terms[0]) + Integer.parseInt(terms[1]));
		for (int id : new int[] { R.id.answeraButton, R.id.answerbButton, R.id.answercButton, R.id.answerdButton }) {
			Button button = screen.findViewById(id);
			if (button.getText().toString().equals(sum) == right) {
				return button;
			}
		}
		throw new AssertionError("no such option for " + question);
	}

	/** Answers the question shown once its options have slid in, and waits for what follows. */
	protected void answer(Activity screen, boolean right) {
		run(1000);
		View question = screen.findViewById(R.id.answerText);
		tap(option(screen, right));
		waitUntil(() -> screen.findViewById(R.id.answerText) != question || dialogOf(screen) != null, 5000);
	}

	/** Plays one round, answering the first `right` questions right; returns the round dialog. */
	protected Dialog playRound(AnswerActivity answer, int right) {
		for (int i = 0; i < 5; i++) {
			answer(answer, i < right);
		}
		return dialogOf(answer);
	}

	/**
	 * Answers when the countdown shows its last second. For a second more the main thread stands
	 * still, as on a busy device, so a timeout due then would be handled right after the answer.
	 */
	protected void answerInLastSecond(Activity screen, boolean right) throws InterruptedException {
		waitUntil(() -> text(screen, R.id.timerText).equals("1"), 25000);
		View question = screen.findViewById(R.id.answerText);
		tap(option(screen, right));
		Thread.sleep(1200);
		waitUntil(() -> screen.findViewById(R.id.answerText) != question || dialogOf(screen) != null, 5000);
		long moved = System.currentTimeMillis();
		waitUntil(() -> System.currentTimeMillis() > moved + 1000, 2000);
	}

	/** The PK screen's lives: its lights that are on. */
	protected static int lightsOn(Activity pk) {
		int on = 0;
		for (int id : new int[] { R.id.light1, R.id.light2, R.id.light3, R.id.light4, R.id.light5 }) {
			ImageView light = pk.findViewById(id);
			if (shadowOf(light.getDrawable()).getCreatedFromResId() == R.drawable.pk_light) {
				on++;
			}
		}
		return on;
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	protected static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	protected static PreferencesManager prefs() {
		return PreferencesManager.getInstance();
	}

	protected static int backgroundRes(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
