package com.cyneza.androidgames.spaceeonliter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the missions rest on: worlds built and stepped as Mission steps them (world.shoot() on a
 * tap, world.update(deltaTime, accelX, accelY, mission) each frame), in a started app so that the
 * worlds' sounds are loaded; and the settings file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameRulesTest {
	static final float FRAME = 1 / 60f;

	static Host started() {
		Host host = new Host();
		host.menu();
		return host;
	}

	@Test
	public void playerShotRunsDownTheLaneAndKillsTheMineAhead() {
		started();
		WorldOne world = new WorldOne();
		SpaceMine mine = new SpaceMine(0, 0, -30, 1, 17, 10, 1);
		world.spaceMines.add(mine);
		int credits = LevelProgress.Credits;

		world.shoot();
		Shot shot = world.shots.get(world.shots.size() - 1);
		assertEquals(-3, shot.position.z, 0.01f);
		world.update(FRAME, 0, 0, 1);
		assertTrue(shot.position.z < -3.5f && world.shots.contains(shot));
		for (int i = 0; i < 60 && mine.state == SpaceMine.MINE_ALIVE; i++)
			world.update(FRAME, 0, 0, 1);

		assertEquals(SpaceMine.MINE_DEAD, mine.state);
		assertFalse(world.shots.contains(shot));
		assertEquals(1, world.killedMines);
		assertEquals(100, world.score);
		assertEquals(credits + 15, LevelProgress.Credits);

		// after a ram (which clears legitkill), a shot kill pays again
		WorldFive five = new WorldFive();
		five.legitkill = false;
		SpaceMine next = new SpaceMine(0, 0, -30, 1, 17, 10, 1);
		five.spaceMines.add(next);
		five.shoot();
		for (int i = 0; i < 60 && next.state == SpaceMine.MINE_ALIVE; i++)
			five.update(FRAME, 0, 0, 5);
		assertEquals(SpaceMine.MINE_DEAD, next.state);
		assertEquals(10, five.score);
	}

	@Test
	public void pickedUpPowerUpSetsTheFiringMode() {
		started();
		WorldThree world = new WorldThree();
		PowerUp spread = new PowerUp(0, 0, -30, 1, 1);
		world.powerUps.add(spread);
		for (int i = 0; i < 60 && world.ship.firingMode == 0; i++)
			world.update(FRAME, 0, 0, 3);

		assertEquals(1, world.ship.firingMode);
		assertEquals(PowerUp.POWER_UP_DEAD, spread.state);
		// still flying through the ship for a few frames, it is picked up only once
		for (int i = 0; i < 10; i++)
			world.update(FRAME, 0, 0, 3);
		assertEquals(250, world.score);
		int before = world.shots.size();
		world.shoot();
		assertEquals(before + 3, world.shots.size());
	}

	@Test
	public void lateBossKillAddsNoNegativeTimeBonus() {
		started();
		WorldFive world = new WorldFive();
		world.actualTime = 3000;
		world.Evan.kill();
		// as the renderer marks it once the blast is drawn
		world.Evan.explosionCreated = true;
		world.update(FRAME, 0, 0, 5);
		assertEquals(1, world.killed);
		assertEquals(0, world.score);
	}

	@Test
	public void lockedGravityBotPullsTheShip() {
		started();
		WorldSix world = new WorldSix();
		// a top-wall generator just short of the point where it lets its bot go
		world.generators.add(new Generator(0, 4.6f, -10.5f, 10, 0));
		for (int i = 0; i < 90; i++)
			world.update(FRAME, 0, 0, 6);
		assertEquals(1, world.enemies2.size());
		GravityBot bot = world.enemies2.get(0);
		assertFalse(bot.locked);
		assertEquals(0, world.ship.position.y, 0.001f);

		for (int i = 0; i < 60; i++)
			world.update(FRAME, 0, 0, 6);
		assertTrue(bot.locked && world.toppull);
		assertTrue(Math.abs(world.ship.position.y) > 0.1f);
		assertEquals(world.ship.position.z, bot.position.z, 0.001f);

		// the top spot taken: the generator that goes to a side wall takes that wall's mode and flag
		WorldSix taken = new WorldSix();
		taken.rand = new Random(0);
		taken.bottop = true;
		for (int i = 0; i < 2; i++)
			taken.update(FRAME, 0, 0, 6);
		Generator side = taken.generators.get(0);
		assertEquals(-6.9f, side.position.x, 0.001f);
		assertEquals(3, side.mode);
		assertTrue(taken.botleft && !taken.botbot);
	}

	@Test
	public void settingsSurviveARestartAndAMissingFileKeepsTheDefaults() {
		Host host = new Host();
		assertTrue(Settings.soundEnabled && Settings.visualhi);
		Settings.visualhi = false;
		Settings.load(host.game.getFileIO());
		assertFalse(Settings.visualhi);

		Settings.soundEnabled = false;
		Settings.save(host.game.getFileIO());
		new Host();
		assertFalse(Settings.soundEnabled);
		assertFalse(Settings.visualhi);
	}
}
