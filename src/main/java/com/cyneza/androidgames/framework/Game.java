/*
 * Lets screens reach input and swap the active screen for another.
 */
package com.cyneza.androidgames.framework;

public interface Game {
	public Input getInput();

	public void setScreen(Screen screen);

	public Screen getStartScreen();
}
