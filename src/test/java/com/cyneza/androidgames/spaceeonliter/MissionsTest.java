package com.cyneza.androidgames.spaceeonliter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyneza.androidgames.framework.Game;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Missions 2, 8, 11, 13 and 18, played in the started app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MissionsTest {

	static Host start() {
		Host host = new Host();
		host.menu();
		return host;
	}

	/** Frames until done; the player, who does not steer here, is kept alive. */
	static void play(Host host, Mission m, BooleanSupplier done) {
		for (int i = 0; i < 9000 && !done.getAsBoolean(); i++) {
			m.world.ship.life = 3;
			host.frames(1);
		}
	}

	@Test
	public void worldThirteenSpawnsForTwoMinutesThenCountsDown() {
		Host host = start();
		Mission m = new MissionThirteenScreen(host.game, true);
		host.game.setScreen(m);
		World w = m.world;
		int waves = 0, enemies = 0;
		long lastMines = 0;
		boolean mines = false, enemy = false;
		while (w.actualTime <= 7200) {
			assertFalse("countdown at frame " + w.actualTime, w.countdown);
			// The enemy is destroyed past mission 3's 3600 frames, and once more near the end.
			if ((w.actualTime == 4000 || w.actualTime == 7000) && enemy)
				w.enemies.get(0).kill();
			w.ship.life = 3;
			host.frames(1);
			if (!mines && !w.spaceMines.isEmpty())
				waves++;
			if (!enemy && !w.enemies.isEmpty())
				enemies++;
			mines = !w.spaceMines.isEmpty();
			enemy = !w.enemies.isEmpty();
			if (mines)
				lastMines = w.actualTime;
		}
		assertTrue(waves > 10);
		assertTrue(lastMines > 7000);
		assertEquals(2, enemies);
		assertTrue(w.countdown);
		assertEquals(Mission.GAME_WON, m.state);
	}

	static Object record(String name, String kind) throws Exception {
		return LevelProgress.class.getField("Mission" + name + kind).get(null);
	}

	/** Plays the replay of Mission<name>Screen to its win and taps on; returns the credits paid. */
	static int win(Host host, String name, int score) throws Exception {
		Mission m = (Mission) Class.forName(Mission.class.getName() + name + "Screen")
				.getConstructor(Game.class, boolean.class).newInstance(host.game, true);
		host.game.setScreen(m);
		// Past winTime 300, so that endGame runs once and goes on to the final state.
		play(host, m, () -> m.winTime > 320);
		m.world.score = score;
		// The win as Mission counts it: mission 2's enemy destroyed, the others' mines.
		if (m.mission == 2)
			m.world.enemies.get(0).kill();
		else
			m.world.killedMines = 50;
		play(host, m, () -> m.state == Mission.GAME_WON);
		int credits = LevelProgress.Credits;
		play(host, m, () -> m.state == Mission.GAME_FINAL);
		int paid = LevelProgress.Credits - credits;
		if (score > 0) {
			assertEquals(name, m.world.score, record(name, "High"));
			assertEquals(name, m.world.actualTime, record(name, "Time"));
			assertEquals(name, 3, record(name, "Star"));
		}
		host.frames(6);
		host.tap(240, 100);
		assertTrue(name, host.screen() instanceof MainMenuScreen);
		return paid;
	}

	@Test
	public void newScreensRecordTheirWinAndUnlockTheNextFromTheFrontier() throws Exception {
		Host host = start();
		// Mission, three-star bonus X*3/2 in the sequence of the siblings (X = 60, 240, 500, 1900).
		Object[][] screens = {{"Two", 2, 90}, {"Eight", 8, 360}, {"Eleven", 11, 750}, {"Eighteen", 18, 2850}};
		for (Object[] s : screens) {
			String name = (String) s[0];
			int n = (Integer) s[1];
			LevelProgress.unlockedLevels = n;
			assertEquals(name, s[2], win(host, name, 5000 + n));
			assertEquals(name, n + 1, LevelProgress.unlockedLevels);
			// The records come back from the saved file, as on the next start.
			Object high = record(name, "High");
			Host.reset();
			LevelProgress.load2(host.game.getFileIO());
			assertEquals(name, high, record(name, "High"));
			// A replay below the frontier, with a lower score, changes neither.
			LevelProgress.unlockedLevels = 20;
			win(host, name, 0);
			assertEquals(name, 20, LevelProgress.unlockedLevels);
			assertEquals(name, high, record(name, "High"));
		}
	}
}
