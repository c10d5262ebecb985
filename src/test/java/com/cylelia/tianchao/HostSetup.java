package com.cylelia.tianchao;

import android.media.MediaPlayer;

import com.cylelia.tianchao.util.PreferencesManager;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The host's part of a run under Robolectric, shared by the tests and the launcher. */
public final class HostSetup {

	private HostSetup() {
	}

	/**
	 * Gives Robolectric's MediaPlayer the background music, which it cannot read itself, and drops
	 * the preferences singleton that a previous application in this class loader left behind.
	 */
	public static void prepare() {
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://com.cylelia.tianchao/" + R.raw.background_music),
				new ShadowMediaPlayer.MediaInfo(600000, 0));
		ReflectionHelpers.setStaticField(PreferencesManager.class, "localFile", null);
	}
}
