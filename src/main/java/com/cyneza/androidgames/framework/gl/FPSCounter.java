/*
 * Counts calls to logFrame and prints the count to standard output about once a second, then
 * starts a new count.
 */
package com.cyneza.androidgames.framework.gl;

public class FPSCounter {
	long startTime = System.nanoTime();
	int frames = 0;

	public void logFrame() {
		frames++;
		if (System.nanoTime() - startTime >= 1000000000) {
			System.out.println("fps: " + frames);
			frames = 0;
			startTime = System.nanoTime();
		}
	}
}
