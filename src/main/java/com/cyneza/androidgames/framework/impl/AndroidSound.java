/*
 * Plays one sample loaded into a shared SoundPool: the same volume on both sides, priority 0, no
 * looping and normal rate.
 */
package com.cyneza.androidgames.framework.impl;

import android.media.SoundPool;

import com.cyneza.androidgames.framework.Sound;

public class AndroidSound implements Sound {
	int soundId;
	SoundPool soundPool;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
