package com.cyneza.androidgames.spaceeonliter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mission jobs through the running app: the missions page, playing, losing, winning, and each
 * of the 20 missions. The device here is one held in landscape whose natural orientation is
 * portrait, so the ship's x follows the sensor's y, and its y the sensor's x less 8.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MissionJobsTest {

	/** Slot by slot, the screen the missions page starts (14 and 15 swapped, as their records are). */
	static final Class<?>[] SCREENS = {MissionOneScreen.class, MissionTwoScreen.class, MissionThreeScreen.class,
			MissionFourScreen.class, MissionFiveScreen.class, MissionSixScreen.class, MissionSevenScreen.class,
			MissionEightScreen.class, MissionNineScreen.class, MissionTenScreen.class, MissionElevenScreen.class,
			MissionTwelveScreen.class, MissionThirteenScreen.class, MissionFifteenScreen.class,
			MissionFourteenScreen.class, MissionSixteenScreen.class, MissionSeventeenScreen.class,
			MissionEighteenScreen.class, MissionNineteenScreen.class, MissionTwentyScreen.class};

	/** The main menu reached, its missions button tapped: the missions page. */
	static MainMenuScreen missionsPage(Host host) {
		host.menu();
		host.tap(300, 180);
		MainMenuScreen menu = (MainMenuScreen) host.screen();
		assertEquals(1, menu.menuitemselected);
		host.frames(12);
		return menu;
	}

	/**
	 * The start tap on the slot shown, a tap past the tip (missions 1, 3, 5), the countdown, and
	 * the first frames of play, in which taps don't fire.
	 */
	static Mission start(Host host) {
		host.tap(240, 100);
		Mission m = (Mission) host.screen();
		host.tilt(8, 0, 0);
		host.frames(30);
		host.tap(240, 200);
		host.frames(215);
		return m;
	}

	static float clamp(float a) {
		return Math.max(-5, Math.min(5, a));
	}

	/**
	 * Flies as a player aiming at the nearest live mine ahead, firing when shoot, until done or max
	 * frames; the tilt is level afterwards.
	 */
	static void fly(Host host, Mission m, boolean shoot, int max, BooleanSupplier done) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++) {
			SpaceMine target = null;
			for (SpaceMine mine : m.world.spaceMines)
				if (mine.state == 0 && mine.position.z < -2 && (target == null || mine.position.z > target.position.z))
					target = mine;
			float dx = target == null ? -m.world.ship.position.x : target.position.x - m.world.ship.position.x;
			float dy = target == null ? -m.world.ship.position.y : target.position.y - m.world.ship.position.y;
			host.tilt(8 + clamp(dy * 5), clamp(dx * 5), 0);
			if (shoot && i % 22 == 0)
				host.tap(240, 200);
			else
				host.frames(1);
		}
		host.tilt(8, 0, 0);
	}

	@Test
	public void missionsPageStopsAtTheUnlockedSlot() {
		Host host = new Host();
		LevelProgress.unlockedLevels = 2;
		MainMenuScreen menu = missionsPage(host);
		assertEquals(2, menu.missionmenuitemselected);
		int[] taps = {370, 130, 130, 370, 370};
		int[] shown = {2, 1, 1, 2, 2};
		for (int i = 0; i < taps.length; i++) {
			host.tap(taps[i], 30);
			assertEquals(shown[i], menu.missionmenuitemselected);
			host.frames(10);
		}
		// The hangar's right arrow stands where the missions page has no button: it does nothing here.
		host.tap(403, 160);
		assertEquals(0, menu.displayManager.presenthangarship);
		host.frames(10);
		// Slot 3 can't be reached; were it shown, its start would do nothing.
		menu.missionmenuitemselected = 3;
		host.tap(240, 100);
		assertSame(menu, host.screen());
		host.frames(10);
		menu.missionmenuitemselected = 2;
		host.tap(240, 100);
		assertTrue(host.screen() instanceof MissionTwoScreen);
	}

	@Test
	public void playingMissionOne() {
		Host host = new Host();
		LevelProgress.healthpack = 1;
		LevelProgress.gammaray = true;
		// Armour owned: six lives, so that the ship outlives the stray hits of a long run.
		LevelProgress.aluminum = LevelProgress.steel = LevelProgress.titanium = true;
		missionsPage(host);
		Mission m = start(host);
		assertTrue(m instanceof MissionOneScreen);
		assertEquals(Mission.GAME_RUNNING, m.state);

		float x = m.world.ship.position.x;
		host.tilt(8, 5, 0);
		host.frames(5);
		assertTrue(m.world.ship.position.x > x + 1);
		host.tilt(8, 0, 0);

		int shots = m.world.shots.size();
		host.tap(240, 200);
		assertEquals(shots + 1, m.world.shots.size());

		host.tap(17, 55);
		assertEquals(Mission.GAME_PAUSED2, m.state);
		float time = m.world.actualTime;
		host.frames(25);
		assertEquals(time, m.world.actualTime, 0);
		host.tap(17, 55);
		assertEquals(Mission.GAME_RUNNING, m.state);

		fly(host, m, true, 2000, () -> m.world.killedMines > 0);
		assertTrue(m.world.killedMines > 0);
		assertEquals(15 * m.world.killedMines, LevelProgress.Credits);

		// A hit taken, set as it is
		m.world.ship.life = m.world.ship.initiallife - 1;
		host.tap(240, 25);
		assertEquals(Mission.GAME_PAUSED, m.state);
		host.tap(130, 215);
		assertEquals(Mission.GAME_RUNNING, m.state);
		assertEquals(m.world.ship.initiallife, m.world.ship.life);
		assertEquals(0, LevelProgress.healthpack);

		for (int i = 0; i < 400 && !m.gammaloaded; i++)
			host.frames(1);
		host.tap(240, 75);
		assertTrue(m.world.ship.gammaactive);
		// Gamma shots go at 75; the world lets one out while no other shot of the player flies.
		boolean gamma = false;
		for (int i = 0; i < 200 && !gamma; i++) {
			host.frames(1);
			for (Shot s : m.world.shots)
				gamma |= s.velocity.z == -75;
		}
		assertTrue(gamma);
	}

	@Test
	public void shipDestroyedEndsInGameOver() {
		Host host = new Host();
		missionsPage(host);
		Mission m = start(host);
		fly(host, m, false, 3000, () -> m.state == Mission.GAME_OVER);
		assertEquals(Mission.GAME_OVER, m.state);
		host.tap(290, 110);
		Mission again = (Mission) host.screen();
		assertTrue(again instanceof MissionOneScreen);
		assertNotSame(m, again);

		host.frames(30);
		host.tap(240, 200);
		host.frames(215);
		fly(host, again, false, 3000, () -> again.state == Mission.GAME_OVER);
		assertEquals(Mission.GAME_OVER, again.state);
		host.tap(60, 85);
		assertTrue(host.screen() instanceof MainMenuScreen);
	}

	@Test
	public void missionThreeWon() {
		Host host = new Host();
		LevelProgress.unlockedLevels = 3;
		missionsPage(host);
		Mission m = start(host);
		assertTrue(m instanceof MissionThreeScreen);
		fly(host, m, true, 2000, () -> m.world.score > 0);
		assertTrue(m.world.score > 0);
		// Mission 3 is a minute survived: the minute but its last frames is taken as flown.
		m.winTime = 3590;
		for (int i = 0; i < 20 && m.state == Mission.GAME_RUNNING; i++)
			host.frames(1);
		assertEquals(Mission.GAME_WON, m.state);
		int credits = LevelProgress.Credits;
		for (int i = 0; i < 1000 && m.state != Mission.GAME_FINAL; i++)
			host.frames(1);
		assertEquals(Mission.GAME_FINAL, m.state);
		assertTrue(m.world.doorsopen);
		assertEquals(credits + 135, LevelProgress.Credits);
		assertEquals(3, LevelProgress.MissionThreeStar);
		assertEquals(m.world.score, LevelProgress.MissionThreeHigh);
		assertEquals((long) m.world.actualTime, LevelProgress.MissionThreeTime);
		LevelProgress.MissionThreeStar = 0;
		LevelProgress.load2(host.game.getFileIO());
		assertEquals(3, LevelProgress.MissionThreeStar);

		// The first win asks for a rating; its left half opens the market page.
		assertTrue(m.ratenow);
		host.frames(6);
		host.tap(150, 160);
		Intent market = null;
		for (Intent i; (i = shadowOf(host.game).getNextStartedActivity()) != null; )
			if (Intent.ACTION_VIEW.equals(i.getAction()))
				market = i;
		assertNotNull(market);
		assertEquals("market://details?id=com.cyneza.androidgames.spaceeonliter", market.getDataString());
		LevelProgress.rated = false;
		LevelProgress.load2(host.game.getFileIO());
		assertTrue(LevelProgress.rated);
		assertSame(m, host.screen());

		host.tap(240, 100);
		// a mission left opens the menu on its missions page
		assertEquals(1, ((MainMenuScreen) host.screen()).menuitemselected);
		assertEquals(4, LevelProgress.unlockedLevels);
	}

	@Test
	public void everyMissionRunsItsWorld() {
		Host host = new Host();
		LevelProgress.unlockedLevels = 20;
		MainMenuScreen menu = missionsPage(host);
		for (int slot = 20; slot >= 1; slot--) {
			// Each renderer draws each pair of missions that share a scene (N and N+10) once.
			int mission = slot == 14 ? 15 : slot == 15 ? 14 : slot;
			Settings.visualhi = (mission % 2 == 0) != (mission > 10);
			for (int i = slot; i < 20; i++) {
				host.tap(130, 30);
				host.frames(10);
			}
			assertEquals(slot, menu.missionmenuitemselected);
			Mission m = start(host);
			assertEquals(SCREENS[slot - 1], m.getClass());
			assertEquals(mission, m.mission);
			int shots = 0;
			for (int i = 0; i < 12; i++) {
				host.tap(240, 200);
				shots = Math.max(shots, m.world.shots.size());
				host.frames(23);
			}
			assertSame(m, host.screen());
			assertTrue(shots > 0);
			assertTrue(m.world.actualTime > 250 || m.state == Mission.GAME_OVER);
			// Back to the menu's missions page as a finished or lost mission goes.
			host.game.setScreen(menu = new MainMenuScreen(host.game, false));
			host.frames(12);
		}
	}

	@Test
	public void missionThirteenWonBySurvivingUnlocksFourteen() {
		Host host = new Host();
		LevelProgress.unlockedLevels = 13;
		missionsPage(host);
		Mission m = start(host);
		assertTrue(m instanceof MissionThirteenScreen);
		// The two minutes but their last frames are taken as flown.
		m.winTime = 7150;
		host.frames(40);
		assertEquals(Mission.GAME_RUNNING, m.state);
		host.frames(20);
		assertEquals(Mission.GAME_WON, m.state);
		for (int i = 0; i < 1000 && m.state != Mission.GAME_FINAL; i++)
			host.frames(1);
		assertEquals(Mission.GAME_FINAL, m.state);
		host.frames(6);
		host.tap(240, 100);
		assertTrue(host.screen() instanceof MainMenuScreen);
		assertEquals(14, LevelProgress.unlockedLevels);
	}
}
