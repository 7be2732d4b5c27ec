/*
 * A short effect, played at the given volume each time play is called.
 */
package com.cyneza.androidgames.framework;

public interface Sound {
	public void play(float volume);
}
