/*
 * Exercises the games service, credit purchases and interstitial ads through the same GLGame calls
 * the screens make. Results are read from the lists that Games records, from IabHelper's paid
 * switch, and from the activities the app starts. Each test begins with an app on the main menu,
 * set up by start().
 */
package com.cyneza.androidgames.spaceeonliter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.IabHelper;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Games service, buying credits and interstitials, called as the screens call them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ServicesTest {

	Host start() {
		Host host = new Host();
		host.menu();
		return host;
	}

	@Test
	public void gamesServiceRecordsOnlyWhileSignedIn() {
		Host host = start();
		// Games keeps its records in static lists that outlive a test, so they are cleared first.
		Games.Achievements.unlocked.clear();
		Games.Leaderboards.scores.clear();
		// These three flags give pushAchievements something to send.
		LevelProgress.achievement2c = LevelProgress.achievement5c = LevelProgress.achievement9c = true;

		host.game.unlockAchievement("YOUR_ACHIEVEMENT_ID_1");
		host.game.submitScore("YOUR_LEADERBOARD_ID_MISSION_ONE", 900);
		host.game.pushAchievements();
		assertTrue(Games.Achievements.unlocked.isEmpty());
		assertTrue(Games.Leaderboards.scores.isEmpty());

		host.game.beginusersignin();
		// beginusersignin only starts the connection; one frame later the sign-in is complete.
		assertTrue(host.game.helperIsConnecting());
		host.frames(1);
		assertTrue(host.game.helperIsSigned());
		host.game.pushAchievements();
		// After sign-in, pushAchievements sends one unlock for each of the three flags set above.
		assertEquals(Arrays.asList("CgkI8Kffj4MHEAIQAg", "CgkI8Kffj4MHEAIQBQ", "CgkI8Kffj4MHEAIQCQ"), Games.Achievements.unlocked);
		host.game.submitScore("YOUR_LEADERBOARD_ID_MISSION_ONE", 900);
		// Leaderboards keeps the best score for each board. 900 is the first score, so it is
		// stored.
		assertEquals(Long.valueOf(900), Games.Leaderboards.scores.get("YOUR_LEADERBOARD_ID_MISSION_ONE"));

		host.game.signOuty();
		assertFalse(host.game.helperIsSigned());
		Games.Achievements.unlocked.clear();
		host.game.unlockAchievement("YOUR_ACHIEVEMENT_ID_1");
		assertTrue(Games.Achievements.unlocked.isEmpty());
	}

	void buyCash(Host host) {
		host.game.iabHelper.launchPurchaseFlow(host.game, "cash", 10001, host.game.mPurchaseFinishedListener);
		IntentForResult asked = shadowOf(host.game).getNextStartedActivityForResult();
		assertEquals("com.android.vending.billing.PURCHASE", asked.intent.getAction());
		// IabHelper reports success only when paid is true and the result is RESULT_OK.
		shadowOf(host.game).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
	}

	@Test
	public void cashPurchaseGrantsCreditsOnlyWhenPaid() {
		Host host = start();
		LevelProgress.Credits = 500;

		buyCash(host);
		// Without payment, a RESULT_OK alone grants nothing.
		assertEquals(500, LevelProgress.Credits);
		// the result of request 10001 went to billing, not to the invitation inbox
		assertFalse(host.game.waitingroom);

		IabHelper.paid = true;
		try {
			buyCash(host);
		} finally {
			// Reset in finally, so that a failed purchase does not leave paid true for later tests
			// in the same JVM.
			IabHelper.paid = false;
		}
		// 500 plus 10000 for one cash purchase.
		assertEquals(10500, LevelProgress.Credits);
		LevelProgress.Credits = 0;
		// Credits are zeroed before load2, so the 10500 can only come from the saved file.
		LevelProgress.load2(host.game.getFileIO());
		assertEquals(10500, LevelProgress.Credits);
	}

	boolean adShown(Host host) {
		boolean shown = false;
		// Drains every started activity and reports whether any of them was the interstitial's
		// show intent. A later call therefore sees only newer starts.
		for (Intent i; (i = shadowOf(host.game).getNextStartedActivity()) != null;)
			shown |= InterstitialAd.ACTION_SHOW.equals(i.getAction());
		return shown;
	}

	@Test
	public void interstitialShownOnlyWhenLoaded() {
		// loaded at the start, shown by the main menu's displayInterstitial100
		Host host = start();
		assertTrue(adShown(host));

		// show() clears the ad's loaded flag, so a second display without a new load shows
		// nothing.
		host.game.displayInterstitial();
		assertFalse(adShown(host));

		host.game.loadInterstitial();
		host.game.displayInterstitial();
		assertTrue(adShown(host));
	}
}
