/*
 * Controls one piece of music: playback, pausing, looping and volume.
 */
package com.cyneza.androidgames.framework;

public interface Music {
	public void play();

	public void stop();

	public void pause();

	public void setLooping(boolean looping);

	public void setVolume(float volume);

	public boolean isPlaying();
}
