package com.cylelia.tianchao.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Short sound effects on a SoundPool: loadSfx puts one sound in a slot, and play plays the sound
 * of a slot. The slots are the ID_SOUND_* numbers of Constants.
 */
public class SoundPlay {

	private SoundPool soundPool;
	private final SparseIntArray soundIds = new SparseIntArray();

	public void initSounds(Context context) {
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundIds.clear();
	}

	public void loadSfx(Context context, int resId, int slot) {
		soundIds.put(slot, soundPool.load(context, resId, 1));
	}

	/** loop is passed to SoundPool: 0 plays once, -1 repeats until stopped. */
	public void play(int slot, int loop) {
		soundPool.play(soundIds.get(slot), 1.0f, 1.0f, 1, loop, 1.0f);
	}
}
