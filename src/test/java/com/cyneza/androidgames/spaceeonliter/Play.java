package com.cyneza.androidgames.spaceeonliter;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start example: starts the game and plays the steps of -Dplay, separated by ';':
 * frames N, tap X Y, down X Y, up X Y (the game's 480x320 GUI space, origin bottom-left),
 * tilt X Y Z (m/s^2), pause, resume. Prints the screen, and the main menu's page, as they change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	String shown = "";

	@Test
	public void play() {
		Host host = new Host();
		show(host);
		for (String step : System.getProperty("play", "frames 30").split(";")) {
			String[] w = step.trim().split("\\s+");
			switch (w[0]) {
			case "frames": host.frames(Integer.parseInt(w[1])); break;
			case "tap": host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "down": host.touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2])); host.frames(1); break;
			case "up": host.touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2])); host.frames(1); break;
			case "tilt": host.tilt(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3])); break;
			case "pause": host.pause(); break;
			case "resume": host.resume(); break;
			default: throw new IllegalArgumentException("unknown step: " + step);
			}
			show(host);
		}
	}

	void show(Host host) {
		String now = host.screen().getClass().getSimpleName();
		if (host.screen() instanceof MainMenuScreen)
			now += " page " + ((MainMenuScreen) host.screen()).menuitemselected;
		if (!now.equals(shown))
			System.out.println(now);
		shown = now;
	}
}
