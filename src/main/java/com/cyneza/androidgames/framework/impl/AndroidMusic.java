/*
 * Wraps MediaPlayer for one asset track and tracks whether it is prepared, since a stopped
 * MediaPlayer must be prepared again before start.
 */
package com.cyneza.androidgames.framework.impl;

import java.io.IOException;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.cyneza.androidgames.framework.Music;

/**
 * A MediaPlayer kept prepared: play after stop prepares it again, play after pause resumes.
 */
public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer;
	boolean isPrepared = false;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) {
		mediaPlayer = new MediaPlayer();
		try {
			// Offset and length pick the track out of the app package file the descriptor points
			// into.
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			mediaPlayer.prepare();
			isPrepared = true;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music");
		}
	}

	public void play() {
		// A second play while already playing is ignored rather than restarting.
		if (mediaPlayer.isPlaying())
			return;
		try {
			if (!isPrepared) {
				mediaPlayer.prepare();
				isPrepared = true;
			}
			mediaPlayer.start();
		} catch (IOException e) {
			// A failed prepare is only printed; isPrepared stays false, so the next play tries
			// again.
			System.out.println("music not prepared " + e);
		}
	}

	public void stop() {
		mediaPlayer.stop();
		// After stop, MediaPlayer needs another prepare before it can start.
		isPrepared = false;
	}

	public void pause() {
		// Pausing only while playing keeps a stopped or prepared player out of the pause call.
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}
}
