/*
 * Creates Music and Sound objects from asset files and throws a RuntimeException naming the file
 * when one can't be opened. The constructor makes the hardware volume keys control the music
 * stream.
 */
package com.cyneza.androidgames.framework.impl;

import java.io.IOException;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.cyneza.androidgames.framework.Audio;
import com.cyneza.androidgames.framework.Music;
import com.cyneza.androidgames.framework.Sound;

/**
 * Sounds play from one SoundPool, music streams through a MediaPlayer; both read from the assets.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// Up to 20 sounds play at once on the music stream; the last argument is the source
		// quality, which SoundPool ignores.
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	public Music newMusic(String filename) {
		try {
			return new AndroidMusic(assets.openFd(filename));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + filename + "'");
		}
	}

	public Sound newSound(String filename) {
		try {
			// load returns an id at once while the sample decodes in the background, so a play
			// straight after may be silent.
			return new AndroidSound(soundPool, soundPool.load(assets.openFd(filename), 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'");
		}
	}
}
