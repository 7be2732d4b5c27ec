/*
 * Checks the app's start sequence, pause and resume, the main menu's hub and settings pages, and
 * what a second start reads back from saved files. Taps go through the local tap helper, which
 * adds 25 frames after each tap. Coordinates are in the 480x320 GUI space with the origin at
 * bottom-left, and page numbers are MainMenuScreen's menuitemselected.
 */
package com.cyneza.androidgames.spaceeonliter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.SensorEventListener;

import com.cyneza.androidgames.framework.FileIO;
import com.cyneza.androidgames.framework.impl.AndroidFileIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start, pause and resume, the main menu's pages, the settings page, and what a new start
 * reads back from the files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

	/** Taps and lets the menu's delay guards pass. */
	void tap(Host host, float x, float y) {
		host.tap(x, y);
		host.frames(25);
	}

	@Test
	public void startLoadsEightStepsAndRestoresFiles() {
		// Host keeps the new process's values before they are changed here
		Host.reset();
		// The files are written on the application's storage, which the new Host then reads as it
		// starts.
		FileIO files = new AndroidFileIO(RuntimeEnvironment.getApplication());
		LevelProgress.unlockedLevels = 7;
		LevelProgress.Credits = 1234;
		LevelProgress.save(files);
		Settings.soundEnabled = false;
		Settings.visualhi = false;
		Settings.save(files);

		Host host = new Host();
		assertTrue(host.screen() instanceof PreLogoScreen);
		// Eight loading steps, one per frame: after frame k the loading bar reads k and the logo
		// screen is still shown. The ninth frame opens the main menu.
		for (int step = 1; step <= 8; step++) {
			host.frames(1);
			assertEquals(step, Assets.loadingbar);
			assertTrue(host.screen() instanceof PreLogoScreen);
		}
		host.frames(1);
		MainMenuScreen menu = (MainMenuScreen) host.screen();
		assertEquals(0, menu.menuitemselected);
		assertEquals(7, LevelProgress.unlockedLevels);
		// The mission menu starts at the highest unlocked level, 7.
		assertEquals(7, menu.missionmenuitemselected);
		assertEquals(1234, LevelProgress.Credits);
		assertFalse(Settings.visualhi);
		assertFalse(Settings.soundEnabled);
		// Sound was saved as off, so the menu's music does not start.
		assertFalse(Assets.musicNorm2.isPlaying());
	}

	@Test
	public void pauseStopsMusicAndSensorAndResumeRestartsThem() {
		Host host = new Host();
		host.menu();
		SensorEventListener input = (SensorEventListener) host.game.getInput();
		assertTrue(Assets.musicNorm2.isPlaying());
		host.pause();
		assertFalse(Assets.musicNorm2.isPlaying());
		// Pause also removes the input's accelerometer listener from the sensor manager.
		assertFalse(shadowOf(host.sensors).hasListener(input));
		host.resume();
		host.frames(1);
		assertTrue(Assets.musicNorm2.isPlaying());
		assertTrue(shadowOf(host.sensors).hasListener(input));

		// sound off on the settings page: a resume leaves the music off
		tap(host, 420, 80);
		tap(host, 35, 35);
		assertFalse(Settings.soundEnabled);
		host.pause();
		host.resume();
		host.frames(1);
		assertFalse(Assets.musicNorm2.isPlaying());
	}

	@Test
	public void eachHubButtonOpensItsPageAndBackReturns() {
		Host host = new Host();
		MainMenuScreen menu = host.menu();
		// Buttons for pages 1 to 5, in order; (445,30) is each page's back button.
		float[][] buttons = {{300, 180}, {300, 80}, {420, 180}, {420, 80}, {45, 180}};
		for (int page = 1; page <= 5; page++) {
			tap(host, buttons[page - 1][0], buttons[page - 1][1]);
			assertEquals(page, menu.menuitemselected);
			tap(host, 445, 30);
			assertEquals(0, menu.menuitemselected);
		}
		// The same MainMenuScreen instance throughout: changing pages never replaced the screen.
		assertSame(menu, host.screen());
	}

	@Test
	public void settingsSoundGraphicsInvertAndSensitivity() {
		Host host = new Host();
		MainMenuScreen menu = host.menu();
		tap(host, 420, 80);
		assertEquals(4, menu.menuitemselected);

		tap(host, 35, 35);
		assertFalse(Settings.soundEnabled);
		assertFalse(Assets.musicNorm2.isPlaying());
		tap(host, 35, 35);
		assertTrue(Settings.soundEnabled);
		assertTrue(Assets.musicNorm2.isPlaying());

		// the same tilt: a phone held landscape, sensor x 10 is 2 past the neutral 8
		host.tilt(10, 0, 0);
		AccelManager accel = menu.displayManager.aManager;
		assertEquals(2f, accel.getAccelY(), 1e-5f);
		// (150,225) inverts the axis, so the same tilt now reads -2.
		tap(host, 150, 225);
		assertEquals(-2f, accel.getAccelY(), 1e-5f);
		// (150,185) and then (414,205) raise the sensitivity: -2 becomes -2.8, a factor of 1.4.
		tap(host, 150, 185);
		tap(host, 414, 205);
		assertEquals(-2.8f, accel.getAccelY(), 1e-5f);
		tap(host, 240, 25);

		// (380,265) switches to low graphics. A mission started from page 1 then has only the low
		// renderer.
		tap(host, 380, 265);
		assertFalse(Settings.visualhi);
		tap(host, 445, 30);
		tap(host, 300, 180);
		tap(host, 240, 100);
		Mission mission = (Mission) host.screen();
		assertNotNull(mission.rendererlo);
		assertNull(mission.renderer);
		host.frames(60);
	}

	@Test
	public void newStartReadsHangarShipAndGraphicsBack() {
		Host host = new Host();
		host.menu();
		// The flags are set before the hangar (page 2) is opened and ship 1 is chosen there.
		LevelProgress.achievement1c = LevelProgress.achievement2c = LevelProgress.achievement3c = true;
		tap(host, 300, 80);
		tap(host, 403, 160);
		tap(host, 240, 220);
		assertEquals(1, LevelProgress.activeship);
		tap(host, 445, 30);
		tap(host, 420, 80);
		tap(host, 380, 265);

		// A second Host reads the ship and graphics settings back from the files the first one
		// wrote.
		Host again = new Host();
		again.menu();
		assertEquals(1, LevelProgress.activeship);
		assertFalse(Settings.visualhi);
	}
}
