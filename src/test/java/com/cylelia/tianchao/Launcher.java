/*
 * Starts the app from its launch intent under Robolectric and prints the view tree of the start
 * screen, then of the screen its start button opens. open builds each screen from the class named
 * in the intent, and print walks the content view depth first. Each view with an id is printed as
 * its resource entry name, class and, for text views, its text.
 */
package com.cylelia.tianchao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would, under Robolectric, and prints the start screen and the
 * main menu. Not one of the tests: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		HostSetup.prepare();
		Context app = RuntimeEnvironment.getApplication();
		// The package's own launch intent names the start screen.
		Activity start = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		start.findViewById(R.id.startButton).performClick();
		// The intent the start button fired opens the next screen.
		open(shadowOf(start).getNextStartedActivity());
	}

	private static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		System.out.println("== " + screen.getSimpleName());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
		return activity;
	}

	private static void print(View view, String indent) {
		// Views without an id and the content root are not printed, but their children still are.
		if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			System.out.println(indent + view.getResources().getResourceEntryName(view.getId()) + " ("
					+ view.getClass().getSimpleName() + ")" + text);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Each nesting level adds two spaces of indent.
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
