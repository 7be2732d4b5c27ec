/*
 * Drives two signed-in apps in one process through the real-time multiplayer flow and checks each
 * side's state. Each test makes its apps with signedIn, which records them in hosts so that
 * leaveRooms can leave every room afterwards. both advances the two apps one frame at a time in
 * turn, so a message sent by one is handled on the other's next frame. online reads GLGame's
 * volatile fields by reflection, and changes compares them before and after one message to an
 * expected map built by fields. The battle and pong tests then play through the running screens
 * with taps, touches and tilts until each side reaches a given state.
 */
package com.cyneza.androidgames.spaceeonliter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.cyneza.androidgames.framework.impl.GLGame;
import com.cyneza.androidgames.framework.math.Vector3;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Online play with two apps in one process over the real-time service stand-in: rooms, each
 * message's effect on the other app, and the online battle and pong played through the running
 * apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OnlineTest {

	/**
	 * Every app made by signedIn in the current test. JUnit makes a new test instance for each
	 * test, so the list never carries apps over from an earlier test.
	 */
	final List<Host> hosts = new ArrayList<Host>();

	/** The service's rooms outlive a test: each app leaves its own. */
	@After
	public void leaveRooms() {
		// JUnit runs this after each test, whether it passed or failed, so a failed assertion does
		// not leave a room open for the next test's quick match.
		for (Host host : hosts)
			host.game.leaveRoom();
	}

	/** An app on the main menu, signed in, its buttons taking taps. */
	Host signedIn(boolean fresh) {
		Host host = new Host(fresh);
		// The app is recorded before sign-in, so leaveRooms still covers it if a later line
		// throws.
		hosts.add(host);
		// Sign-in is begun before host.menu(), and the assertion below requires it to have
		// completed by the time the menu is reached.
		host.game.getGameHelper().beginUserInitiatedSignIn();
		host.menu();
		assertTrue(host.game.helperIsSigned());
		return host;
	}

	/** Frames for both apps, in turn. */
	static void both(Host a, Host b, int n) {
		// n rounds give each app n frames, with a first in every round.
		for (int i = 0; i < n; i++) {
			a.frames(1);
			b.frames(1);
		}
	}

	/** Drops the intents started for result until the one with this request code. */
	static IntentForResult startedForResult(Host host, int requestCode) {
		// Takes the started-for-result intents in order and consumes them, including those with
		// other codes, so a later call cannot see them again. Returns null when the queue runs out
		// without a match.
		for (IntentForResult i; (i = shadowOf(host.game).getNextStartedActivityForResult()) != null;)
			if (i.requestCode == requestCode)
				return i;
		return null;
	}

	/** GLGame's online fields, by name. */
	static Map<String, Object> online(GLGame game) {
		// A TreeMap keeps the names sorted, so a failing assertEquals prints both maps in the same
		// order.
		Map<String, Object> fields = new TreeMap<String, Object>();
		// Only GLGame's own volatile fields count as online state here; getDeclaredFields skips
		// superclass fields, and every non-volatile field is ignored.
		for (Field f : GLGame.class.getDeclaredFields())
			if (Modifier.isVolatile(f.getModifiers()))
				try {
					fields.put(f.getName(), f.get(game));
				} catch (IllegalAccessException e) {
					// A field that cannot be read fails the test instead of being silently
					// skipped.
					throw new AssertionError(e);
				}
		return fields;
	}

	/** The online fields of the receiver that a message changes, once delivered. */
	static Map<String, Object> changes(Host receiver, Runnable send) {
		// Snapshot taken before the message is sent, so only its effect is measured.
		Map<String, Object> before = online(receiver.game);
		send.run();
		// The receiver gets one frame for the message to arrive and be applied.
		receiver.frames(1);
		Map<String, Object> after = online(receiver.game);
		// Keeps only the fields whose value differs from the snapshot. Objects.equals handles
		// nulls and compares boxed numbers by value. A field set to the value it already had does
		// not appear, which is why mineHit is cleared by hand further down.
		after.entrySet().removeIf(e -> Objects.equals(e.getValue(), before.get(e.getKey())));
		return after;
	}

	/**
	 * Builds the expected map from alternating name and value arguments. For example,
	 * fields("enemyShooting", true) gives {enemyShooting=true}. An odd count of arguments throws
	 * ArrayIndexOutOfBoundsException when it reaches the last name's value.
	 */
	static Map<String, Object> fields(Object... nameValue) {
		Map<String, Object> fields = new TreeMap<String, Object>();
		for (int i = 0; i < nameValue.length; i += 2)
			fields.put((String) nameValue[i], nameValue[i + 1]);
		return fields;
	}

	@Test
	public void quickMatchPairsOnlyTheSameModeAndLeavingTellsTheOther() {
		Host a = signedIn(true), b = signedIn(false);
		// The second argument picks the mode: the later tests show 1 leading to the battle screen
		// and 2 to pong.
		a.game.startQuickGame(1, 1);
		b.game.startQuickGame(1, 2);
		both(a, b, 2);
		// Different modes must end up in different rooms, with neither game screen flag set on
		// either side.
		assertNotEquals(a.game.mRoomId, b.game.mRoomId);
		assertFalse(a.game.onlineBattle11Screen || a.game.onlinePong11Screen);
		assertFalse(b.game.onlineBattle11Screen || b.game.onlinePong11Screen);

		// b leaves first, so its new quick match in a's mode can pair with a's still-open room.
		b.game.leaveRoom();
		b.game.startQuickGame(1, 1);
		both(a, b, 2);
		assertEquals(a.game.mRoomId, b.game.mRoomId);
		assertTrue(a.game.onlineBattle11Screen && b.game.onlineBattle11Screen);
		assertFalse(a.game.onlinePong11Screen || b.game.onlinePong11Screen);

		a.game.leaveRoom();
		// leaveRoom clears a's room id at once, without a frame; b learns of the departure only on
		// its next frame.
		assertNull(a.game.mRoomId);
		b.frames(1);
		assertTrue(b.game.enemyQuit);
	}

	@Test
	public void eachMessageSetsOnTheOtherExactlyItsFields() {
		Host a = signedIn(true), b = signedIn(false);
		a.game.startQuickGame(1, 1);
		b.game.startQuickGame(1, 1);
		both(a, b, 2);
		assertNotNull(b.game.mRoomId);

		// The ship is set before the ready message, and b receives it as enemyType 2.
		LevelProgress.activeship = 2;
		// The ready message with life 7 sets four fields at once: both life fields become 7,
		// enemyReady becomes true, and enemyType is set to the sender's ship.
		assertEquals(fields("enemyInitialLife", 7, "enemyReady", true, "enemyType", 2, "ship2life", 7),
				changes(b, () -> a.game.broadcastReady(7)));
		assertEquals(fields("enemyShipX", 1.5f, "enemyShipY", -2f), changes(b, () -> a.game.broadcastPosition(1.5f, -2)));
		assertEquals(fields("enemyShooting", true), changes(b, () -> a.game.broadcastShot()));
		// A life message of 4 sets ship2life and enemyHit. enemyInitialLife keeps its 7 and so is
		// absent from the map.
		assertEquals(fields("enemyHit", true, "ship2life", 4), changes(b, () -> a.game.broadcastLife(4)));
		assertEquals(fields("mineAccelX", .5f, "mineAccelY", -.25f, "mineHit", true),
				changes(b, () -> a.game.broadcastMineHit(.5f, -.25f, true)));
		// Cleared by hand because the next message carries false. If mineHit were still true, the
		// change back to false would appear in the map.
		b.game.mineHit = false;
		assertEquals(fields("mineAccelX", 1f, "mineAccelY", 2f), changes(b, () -> a.game.broadcastMineHit(1, 2, false)));
		assertEquals(fields("minePackage", true, "minePosX", 3f, "minePosY", -4f), changes(b, () -> a.game.broadcastMinePos(3, -4)));
		assertEquals(fields("minePosZ", -12f, "mineSyncZ", true), changes(b, () -> a.game.broadcastZsync(-12)));
		// Here b sends and a receives, and a takes entry order 2.
		assertEquals(fields("onlineEntryOrder", 2), changes(a, () -> b.game.broadcastFirst()));
		assertEquals(fields("enemyQuit", true), changes(b, () -> a.game.broadcastQuit()));

		// both announced first: one of them takes the far end
		a.game.onlineEntryOrder = b.game.onlineEntryOrder = 1;
		// Both messages go out before any frame, so each app handles the other's claim while still
		// holding order 1 itself.
		a.game.broadcastFirst();
		b.game.broadcastFirst();
		both(a, b, 1);
		// A sum of 3 means the orders end up as 1 and 2; which app gets which is not checked.
		assertEquals(3, a.game.onlineEntryOrder + b.game.onlineEntryOrder);
	}

	@Test
	public void invitationReachesTheInboxAndAcceptedBringsBothIntoBattle() {
		Host a = signedIn(true), b = signedIn(false);
		// b's player id is handed back as the selection result, making b the only invitee.
		String bId = Games.Players.getCurrentPlayerId(b.game.getGameHelper().getApiClient());
		// (45,182) opens the online page, page 5. (130,160) then opens page 6 and starts the
		// player-selection screen with request code 10000.
		a.tap(45, 182);
		a.tap(130, 160);
		assertEquals(6, ((MainMenuScreen) a.screen()).menuitemselected);
		IntentForResult select = startedForResult(a, 10000);
		shadowOf(a.game).receiveResult(select.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RealTimeMultiplayer.EXTRA_PLAYER_IDS, new ArrayList<String>(Arrays.asList(bId))));
		// One frame after the selection result, a has created a room.
		a.frames(1);
		assertNotNull(a.game.mRoomId);

		b.tap(45, 182);
		b.tap(390, 160);
		// On b, (390,160) starts the invitation inbox with request code 10001.
		IntentForResult inbox = startedForResult(b, 10001);
		ArrayList<String> invitations = inbox.intent.getStringArrayListExtra(RealTimeMultiplayer.EXTRA_INVITATION_IDS);
		// The inbox lists exactly one invitation, and its id is a's room id.
		assertEquals(Arrays.asList(a.game.mRoomId), invitations);
		shadowOf(b.game).receiveResult(inbox.intent, Activity.RESULT_OK,
				new Intent().putExtra(RealTimeMultiplayer.EXTRA_INVITATION, invitations.get(0)));
		assertTrue(a.until(onlineBattle11screen.class, 5));
		assertTrue(b.until(onlineBattle11screen.class, 5));
		assertEquals(a.game.mRoomId, b.game.mRoomId);
		both(a, b, 3);
		assertTrue(((onlineBattle11screen) a.screen()).countdown && ((onlineBattle11screen) b.screen()).countdown);
	}

	@Test
	public void cancelledGoogleScreensReturnToTheOnlinePageAndLeaveNoRoom() {
		Host a = signedIn(true), b = signedIn(false);
		a.tap(45, 182);
		// From the online page, (240,60) starts a quick match. One frame later a room exists and
		// the waiting-room screen (code 10002) has been started.
		a.tap(240, 60);
		a.frames(1);
		assertNotNull(a.game.mRoomId);
		// Cancelling the waiting room takes a back to page 5 and drops its room.
		shadowOf(a.game).receiveResult(startedForResult(a, 10002).intent, Activity.RESULT_CANCELED, new Intent());
		a.frames(1);
		assertEquals(5, ((MainMenuScreen) a.screen()).menuitemselected);
		assertNull(a.game.mRoomId);

		a.tap(130, 160);
		assertEquals(6, ((MainMenuScreen) a.screen()).menuitemselected);
		// Cancelling the player selection also returns to page 5.
		shadowOf(a.game).receiveResult(startedForResult(a, 10000).intent, Activity.RESULT_CANCELED, new Intent());
		a.frames(1);
		assertEquals(5, ((MainMenuScreen) a.screen()).menuitemselected);

		// With no open room from a to join, b's quick match leaves both sides out of battle.
		b.game.startQuickGame(1, 1);
		both(a, b, 2);
		assertFalse(a.game.onlineBattle11Screen || b.game.onlineBattle11Screen);
		assertTrue(a.screen() instanceof MainMenuScreen);
	}

	static onlineBattle11screen battle(Host host) {
		return (onlineBattle11screen) host.screen();
	}

	/** Frames for both until both battles are in the state, at most max each. */
	static void untilBoth(Host a, Host b, int state, int max) {
		// Steps both apps while either is not yet in the state. After max rounds, the assertions
		// report which state each side actually reached.
		for (int i = 0; i < max && (battle(a).state != state || battle(b).state != state); i++)
			both(a, b, 1);
		assertEquals(state, battle(a).state);
		assertEquals(state, battle(b).state);
	}

	@Test
	public void battleFromTheOnlinePageFightsToAWinPlaysAgainAndQuits() {
		Host a = signedIn(true), b = signedIn(false);
		// Baseline for the single win the test expects.
		int wins = LevelProgress.pvpWins;
		a.tap(45, 182);
		b.tap(45, 182);
		a.tap(240, 60);
		b.tap(240, 60);
		// the apps share LevelProgress: each takes the ship set before its battle's first frame
		LevelProgress.activeship = 1;
		assertTrue(a.until(onlineBattle11screen.class, 5));
		a.frames(1);
		LevelProgress.activeship = 2;
		assertTrue(b.until(onlineBattle11screen.class, 5));
		untilBoth(a, b, onlineBattle11screen.GAME_RUNNING, 200);
		// Each side sees the other's ship type as its enemy's.
		assertEquals(2, battle(a).enemyShip.shipType);
		assertEquals(1, battle(b).enemyShip.shipType);

		// untilted, both ships sink to the floor; a's shot comes at b, two lives from a type 1 ship
		both(a, b, 20);
		// b's life once the ships have settled, used as the baseline for the hit.
		int life = battle(b).worldShip.life;
		// A down and up at (240,160), with a frame between them, fires one shot. b lists it among
		// its enemy shots on its own next frame.
		a.touch(MotionEvent.ACTION_DOWN, 240, 160);
		a.frames(1);
		a.touch(MotionEvent.ACTION_UP, 240, 160);
		b.frames(1);
		assertEquals(1, battle(b).enemyshots.size());
		for (int i = 0; i < 60 && battle(b).worldShip.life == life; i++)
			both(a, b, 1);
		// One more frame of a, so that a has applied b's life message before checking that both
		// copies agree.
		a.frames(1);
		assertEquals(life - 2, battle(b).worldShip.life);
		assertEquals(life - 2, battle(a).enemyShip.life);

		// a fires every second round, for up to 600 iterations, until b's battle is complete. Only
		// a shoots, so b is the loser.
		for (int i = 0; i < 600 && battle(b).state != onlineBattle11screen.GAME_COMPLETE; i++) {
			a.touch(MotionEvent.ACTION_DOWN, 240, 160);
			both(a, b, 1);
			a.touch(MotionEvent.ACTION_UP, 240, 160);
			both(a, b, 1);
		}
		untilBoth(a, b, onlineBattle11screen.GAME_COMPLETE, 200);
		assertFalse(battle(a).loss);
		assertTrue(battle(b).loss);
		// pvpWins rises by exactly one, although both apps share LevelProgress.
		assertEquals(wins + 1, LevelProgress.pvpWins);

		both(a, b, 101);
		// Both sides tap (240,156) on the end screen to play again.
		a.tap(240, 156);
		b.tap(240, 156);
		untilBoth(a, b, onlineBattle11screen.GAME_RUNNING, 200);
		// In the new round, a's copy of b's life starts again at b's full initial life.
		assertEquals(battle(b).worldShip.initiallife, battle(a).enemyShip.life);

		// A touch down near the bottom centre quits the battle. a returns to the main menu and
		// leaves its room at once.
		a.touch(MotionEvent.ACTION_DOWN, 240, 15);
		a.frames(1);
		assertTrue(a.screen() instanceof MainMenuScreen);
		assertNull(a.game.mRoomId);
		// b learns of a's quit on its next frame, then quits the same way.
		b.frames(1);
		assertTrue(b.game.enemyQuit);
		b.touch(MotionEvent.ACTION_DOWN, 240, 15);
		b.frames(1);
		assertTrue(b.screen() instanceof MainMenuScreen);
		assertNull(b.game.mRoomId);
	}

	static onlinePong11Screen pong(Host host) {
		return (onlinePong11Screen) host.screen();
	}

	@Test
	public void pongSidesMineSyncResultAndQuit() {
		Host a = signedIn(true), b = signedIn(false);
		((MainMenuScreen) a.screen()).startQuickGame(1, 2);
		((MainMenuScreen) b.screen()).startQuickGame(1, 2);
		assertTrue(a.until(onlinePong11Screen.class, 5));
		assertTrue(b.until(onlinePong11Screen.class, 5));
		both(a, b, 1);
		// The entry orders fix which end each side plays: a has 1 and b has 2.
		assertEquals(1, a.game.onlineEntryOrder);
		assertEquals(2, b.game.onlineEntryOrder);

		// Per StartTest, sensor x 8 is the neutral landscape value, so a's ship is held level.
		a.tilt(8, 0, 0);
		Vector3 struck = new Vector3();
		// The loop runs until a's game is running and the mine's z velocity is no longer positive,
		// which is after a's strike. struck holds the mine's position from the start of the last
		// round.
		for (int i = 0; i < 400 && (pong(a).state != onlinePong11Screen.GAME_RUNNING || pong(a).minny.velocity2.z > 0); i++) {
			struck.set(pong(a).minny.position);
			both(a, b, 1);
		}
		// a struck the mine; b, a frame later, has it where a struck it, going back as fast
		assertEquals(-5.25f, pong(a).minny.velocity2.z, 1e-4f);
		assertEquals(pong(a).minny.velocity2.z, pong(b).minny.velocity2.z, 1e-4f);
		assertEquals(pong(a).minny.velocity2.x, pong(b).minny.velocity2.x, 0);
		assertEquals(pong(a).minny.velocity2.y, pong(b).minny.velocity2.y, 0);
		// b's mine sits exactly where a's was one round earlier.
		assertEquals(struck.x, pong(b).minny.position.x, 0);
		assertEquals(struck.y, pong(b).minny.position.y, 0);
		assertEquals(struck.z, pong(b).minny.position.z, 0);

		// b's ship drifts off the mine's way: it passes b's end, a wins on both
		a.tilt(0, 0, 0);
		// Both sides get up to 600 rounds to reach the end state.
		for (int i = 0; i < 600 && (pong(a).state != onlinePong11Screen.GAME_COMPLETE || pong(b).state != onlinePong11Screen.GAME_COMPLETE); i++)
			both(a, b, 1);
		assertFalse(pong(a).loss);
		assertTrue(pong(b).loss);

		both(a, b, 101);
		// (240,70) on the end screen quits to the main menu. b notices on its next frame.
		a.tap(240, 70);
		assertTrue(a.screen() instanceof MainMenuScreen);
		b.frames(1);
		assertTrue(b.game.enemyQuit);
		b.tap(240, 70);
		assertTrue(b.screen() instanceof MainMenuScreen);
		// After quitting, both entry orders are back to 0.
		assertEquals(0, a.game.onlineEntryOrder + b.game.onlineEntryOrder);
		assertNull(b.game.mRoomId);
	}
}
