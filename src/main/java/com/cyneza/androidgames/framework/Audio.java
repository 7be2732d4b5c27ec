/*
 * Makes Music and Sound objects from file names; implementations choose the source.
 */
package com.cyneza.androidgames.framework;

public interface Audio {
	public Music newMusic(String filename);

	public Sound newSound(String filename);
}
