/*
 * Drives the main menu's hangar, shop, billing, games-service and ad jobs through a running app
 * that Host builds, tapping in the game's 480x320 GUI space and running frames between taps.
 * Results are read from the LevelProgress statics, from the screen that is current, and from the
 * activity intents that Robolectric's shadow records. Each Host start resets those statics to
 * their first values, so a value still seen after a second start() comes from what the app saved
 * and loaded back.
 */
package com.cyneza.androidgames.spaceeonliter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.android.vending.billing.IabHelper;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The main menu's hangar, shop, billing, games-service and ad jobs, played through the running app
 * on the menu's own rectangles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuJobsTest {

	/** A new start, on the main menu once its buttons take taps. */
	static Host start() {
		Host host = new Host();
		host.menu();
		return host;
	}

	/** A tap, then frames enough for the menu's delay guards. */
	static MainMenuScreen tap(Host host, float x, float y) {
		// Host.tap runs one frame on the down and one on the up; the 11 frames after it let the
		// menu's delay guards pass, so the next tap is not ignored.
		host.tap(x, y);
		host.frames(11);
		return (MainMenuScreen) host.screen();
	}

	/** The actions of the activities started since the last call. */
	static List<String> started(Host host) {
		List<String> actions = new ArrayList<String>();
		// Each getNextStartedActivity call takes one intent off the shadow's queue, so this loop
		// empties it and a later call sees only activities started after this one.
		for (Intent i; (i = shadowOf(host.game).getNextStartedActivity()) != null;)
			actions.add(i.getAction());
		return actions;
	}

	/** Mission 1 from the missions page, through its countdown, running. */
	static Mission missionOne(Host host) {
		// The missions button, then the start of the slot shown; the 26 frames pass the start
		// screen's guard before the tap that goes on past the tip.
		tap(host, 300, 182);
		host.tap(240, 120);
		Mission mission = (Mission) host.screen();
		host.frames(26);
		host.tap(240, 160);
		for (int i = 0; i < 400 && mission.state != Mission.GAME_RUNNING; i++)
			host.frames(1);
		assertEquals(Mission.GAME_RUNNING, mission.state);
		return mission;
	}

	@Test
	public void hangarBrowsesShipsAndSelectsOnlyUnlockedOnes() {
		Host host = start();
		MainMenuScreen menu = tap(host, 300, 82);
		assertEquals(2, menu.menuitemselected);
		// Four steps right stop at ship 3 and four steps left stop at ship 0, so the browsing is
		// clamped at both ends rather than wrapping.
		for (int i = 0; i < 4; i++)
			tap(host, 403, 160);
		assertEquals(3, menu.displayManager.presenthangarship);
		for (int i = 0; i < 4; i++)
			tap(host, 83, 160);
		assertEquals(0, menu.displayManager.presenthangarship);

		tap(host, 403, 160);
		// Ship 1 is refused at first; it is selected only once the three achievement flags are
		// set.
		tap(host, 240, 220);
		assertEquals(0, LevelProgress.activeship);
		LevelProgress.achievement1c = LevelProgress.achievement2c = LevelProgress.achievement3c = true;
		tap(host, 240, 220);
		assertEquals(1, LevelProgress.activeship);

		// Ship 1 is still active after a restart, so the selection was saved.
		host = start();
		assertEquals(1, LevelProgress.activeship);
		tap(host, 300, 82);
		tap(host, 240, 220);
		assertEquals(0, LevelProgress.activeship);
		start();
		assertEquals(0, LevelProgress.activeship);
	}

	@Test
	public void shopSellsPowerUpPacksForCreditsUpToAHundred() {
		Host host = start();
		LevelProgress.Credits = 60;
		assertEquals(3, tap(host, 421, 182).menuitemselected);
		tap(host, 140, 175);
		// A pack costs 50: 60 credits leave 10, and a second buy with 10 credits is refused.
		tap(host, 240, 230);
		assertEquals(1, LevelProgress.healthpack);
		assertEquals(10, LevelProgress.Credits);
		tap(host, 240, 230);
		assertEquals(1, LevelProgress.healthpack);
		assertEquals(10, LevelProgress.Credits);

		// Even with credits to spare, no pack is sold at the cap of 100.
		LevelProgress.Credits = 500;
		LevelProgress.healthpack = 100;
		tap(host, 240, 230);
		assertEquals(100, LevelProgress.healthpack);
		assertEquals(500, LevelProgress.Credits);
	}

	@Test
	public void shopSellsEachUpgradeOnceAndEquipsHelperShips() {
		Host host = start();
		LevelProgress.Credits = 1000;
		tap(host, 421, 182);
		tap(host, 30, 150);
		tap(host, 172, 73);
		tap(host, 240, 230);
		assertTrue(LevelProgress.helper1);
		assertTrue(LevelProgress.helper1equipped);
		assertEquals(500, LevelProgress.Credits);
		// The same helper ship is not sold twice, and the steel upgrade stays unbought at 500
		// credits.
		tap(host, 240, 230);
		assertEquals(500, LevelProgress.Credits);
		tap(host, 241, 117);
		tap(host, 240, 230);
		assertFalse(LevelProgress.steel);
		assertEquals(500, LevelProgress.Credits);

		tap(host, 172, 73);
		tap(host, 85, 240);
		assertFalse(LevelProgress.helper1equipped);
		host = start();
		assertTrue(LevelProgress.helper1);
		assertFalse(LevelProgress.helper1equipped);
		tap(host, 421, 182);
		tap(host, 30, 150);
		tap(host, 172, 73);
		tap(host, 346, 240);
		assertTrue(LevelProgress.helper1equipped);
		start();
		assertTrue(LevelProgress.helper1equipped);
	}

	@Test
	public void buyCashStartsThePurchaseAndUnpaidGrantsNothing() {
		// The stub billing helper reports the purchase as unpaid, so even a RESULT_OK reply must
		// add no credits.
		IabHelper.paid = false;
		Host host = start();
		LevelProgress.Credits = 300;
		tap(host, 421, 182);
		started(host);
		tap(host, 450, 140);
		ShadowActivity.IntentForResult purchase = shadowOf(host.game).getNextStartedActivityForResult();
		assertEquals("com.android.vending.billing.PURCHASE", purchase.intent.getAction());
		assertEquals("cash", purchase.intent.getStringExtra("sku"));
		assertEquals(10001, purchase.requestCode);
		shadowOf(host.game).receiveResult(purchase.intent, Activity.RESULT_OK, new Intent());
		host.frames(2);
		assertEquals(300, LevelProgress.Credits);
	}

	@Test
	public void signInShowsAchievementsAndLeaderboardsAndSignsOut() {
		Host host = start();
		MainMenuScreen menu = (MainMenuScreen) host.screen();
		started(host);
		assertEquals(0, menu.signedin);
		// A bare Host.tap, so the connecting state is checked before the frame that completes the
		// sign-in and sets signedin to 2.
		host.tap(182, 82);
		assertTrue(host.game.helperIsConnecting());
		host.frames(1);
		assertEquals(2, menu.signedin);
		assertTrue(host.game.helperIsSigned());

		tap(host, 65, 82);
		host.frames(11);
		tap(host, 196, 182);
		List<String> shown = started(host);
		assertEquals(2, shown.size());
		assertTrue(shown.contains("com.google.android.gms.games.SHOW_ACHIEVEMENTS"));
		assertTrue(shown.contains("com.google.android.gms.games.SHOW_LEADERBOARDS"));

		tap(host, 182, 82);
		assertFalse(host.game.helperIsSigned());
		assertEquals(0, menu.signedin);
		host.tap(65, 82);
		assertTrue(host.game.helperIsConnecting());
		host.frames(30);
		tap(host, 182, 82);
		// While a connection is under way, the achievements and leaderboards button starts no
		// activity.
		host.tap(196, 182);
		assertTrue(host.game.helperIsConnecting());
		assertTrue(started(host).isEmpty());
	}

	@Test
	public void interstitialShowsOnTheMenuAfterAWinAndFromTheOnlineScreens() {
		// the ad loaded at start shows on the first menu; each mission's countdown loads the next
		Host host = start();
		// The ad loaded at start is shown on the first menu.
		assertTrue(started(host).contains(InterstitialAd.ACTION_SHOW));

		missionOne(host);
		host.game.setScreen(new onlineBattle11screen(host.game));
		host.frames(10);
		host.touch(MotionEvent.ACTION_DOWN, 240, 70);
		host.frames(1);
		// The screen is checked without a frame after the up, so the online screen switches to the
		// menu on the touch itself.
		host.touch(MotionEvent.ACTION_UP, 240, 70);
		assertTrue(host.screen() instanceof MainMenuScreen);
		assertTrue(started(host).contains(InterstitialAd.ACTION_SHOW));

		host.frames(25);
		Mission mission = missionOne(host);
		// mission 1 is won at five mines
		mission.world.killedMines = 5;
		// Up to 2000 frames for the win to run on to its final state.
		for (int i = 0; i < 2000 && mission.state != Mission.GAME_FINAL; i++)
			host.frames(1);
		assertEquals(Mission.GAME_FINAL, mission.state);
		host.frames(6);
		host.tap(240, 160);
		assertTrue(host.screen() instanceof MainMenuScreen);
		assertTrue(started(host).contains(InterstitialAd.ACTION_SHOW));
	}
}
