/*
 * The activity lifecycle drives the GL view: onResume resumes the view and the sensors, while
 * onPause stops drawing, then input, then pauses the screen. The renderer thread owns the current
 * screen and measures frame times, and setScreen swaps screens from inside that loop. Methods
 * called from the GL thread pass UI work to the main thread with runOnUiThread. The second half
 * runs two-player rooms: listeners decode one-letter messages into volatile fields that the
 * screens poll, and the broadcast methods encode the other direction.
 */
package com.cyneza.androidgames.framework.impl;

import java.nio.ByteBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.SystemClock;

import com.android.vending.billing.IabHelper;
import com.cyneza.androidgames.framework.Audio;
import com.cyneza.androidgames.framework.FileIO;
import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input;
import com.cyneza.androidgames.framework.Screen;
import com.cyneza.androidgames.spaceeonliter.LevelProgress;
import com.cyneza.androidgames.spaceeonliter.googleplayhelper;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

/**
 * The activity that runs the game: a GLSurfaceView whose renderer updates and presents the current
 * screen once a frame, plus files, audio, input and the games-service, ad and billing calls the
 * screens make from the GL thread.
 */
public abstract class GLGame extends googleplayhelper implements Game, Renderer {
	// request code of Google's screens whose result is not used
	static final int RC_UNUSED = 5001;
	// credits one purchase of "cash" grants
	static final int CASH_CREDITS = 10000;

	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	AndroidInput input;
	FileIO fileIO;
	Screen screen;
	/**
	 * Timestamp of the previous frame in nanoseconds.
	 */
	long startTime;
	InterstitialAd interstitial;
	protected boolean assetsLoaded = false;
	public Outbox Outy = new Outbox();
	public IabHelper iabHelper = new IabHelper();

	public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabHelper.IabResult result, IabHelper.Purchase purchase) {
			// The failure check comes first, so purchase is only read for a successful result; any
			// other item adds nothing.
			if (result.isFailure() || !purchase.getSku().equals("cash"))
				return;
			LevelProgress.Credits += CASH_CREDITS;
			// Saved at once so the credits aren't lost if the app is killed.
			LevelProgress.save(getFileIO());
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);

		// GLGraphics gets its GL object later, in onSurfaceCreated.
		glGraphics = new GLGraphics(glView);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(this, glView);
		interstitial = new InterstitialAd(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes the GL thread, which may create a new context and call onSurfaceCreated again.
		glView.onResume();
		input.resume();
	}

	// The first surface gets the start screen; a recreated one resumes the current screen.
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Each new context brings a new GL object, so it is stored again every time.
		glGraphics.setGL(gl);
		if (screen == null)
			screen = getStartScreen();
		else
			screen.resume();
		// Resetting here keeps the time spent paused out of the next frame's delta.
		startTime = SystemClock.elapsedRealtimeNanos();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.elapsedRealtimeNanos();
		// Seconds since the previous frame: 16,666,667 ns gives about 0.0167.
		float deltaTime = (now - startTime) / 1000000000.0f;
		startTime = now;

		// Update comes before present so each frame draws the state just computed.
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	public void onPause() {
		// the view's onPause returns once the GL thread has stopped drawing
		glView.onPause();
		// Stops accelerometer updates while the activity is hidden.
		input.pause();
		// screen is still null if no surface was ever created.
		if (screen != null)
			screen.pause();
		super.onPause();
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	public Input getInput() {
		return input;
	}

	public FileIO getFileIO() {
		return fileIO;
	}

	public Audio getAudio() {
		return audio;
	}

	// Called from the current screen's update or present: the new screen takes over at once, so
	// the old one is not entered again.
	public void setScreen(Screen screen) {
		Screen old = this.screen;
		this.screen = screen;
		// The old screen pauses and frees its resources before the new one resumes.
		old.pause();
		old.dispose();
		screen.resume();
		// onDrawFrame reads the field again for present, so this zero-time update readies the new
		// screen before its first present in the same frame.
		screen.update(0);
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	// The screens ask for other activities from the GL thread.
	@Override
	public void startActivity(final Intent intent) {
		// GLGame.super skips this override, which would otherwise post itself again and again.
		runOnUiThread(new Runnable() {
			public void run() {
				GLGame.super.startActivity(intent);
			}
		});
	}

	@Override
	public void startActivityForResult(final Intent intent, final int requestCode) {
		runOnUiThread(new Runnable() {
			public void run() {
				// GLGame.super avoids re-entering this override, which would post again endlessly.
				GLGame.super.startActivityForResult(intent, requestCode);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// the purchase's request code 10001 is also the invitation inbox's
		if (iabHelper.handleActivityResult(requestCode, resultCode, data))
			return;
		// Any result billing doesn't take may belong to the multiplayer screens.
		onlineResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	public boolean helperIsSigned() {
		return getGameHelper().isSignedIn();
	}

	public boolean helperIsConnecting() {
		return getGameHelper().isConnecting();
	}

	public void beginusersignin() {
		// Sign-in shows UI, so it runs on the main thread.
		runOnUiThread(new Runnable() {
			public void run() {
				getGameHelper().beginUserInitiatedSignIn();
			}
		});
	}

	public void signOuty() {
		runOnUiThread(new Runnable() {
			public void run() {
				getGameHelper().signOut();
			}
		});
	}

	public void achievementIntent() {
		// The result is never read; RC_UNUSED matches none of the branches in onlineResult.
		startActivityForResult(Games.Achievements.getAchievementsIntent(getGameHelper().getApiClient()), RC_UNUSED);
	}

	public void leaderboardIntent() {
		startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getGameHelper().getApiClient()), RC_UNUSED);
	}

	public void unlockAchievement(String id) {
		// Unlocks while signed out are dropped, not queued; pushAchievements can send them later.
		if (helperIsSigned())
			Games.Achievements.unlock(getGameHelper().getApiClient(), id);
	}

	public void submitScore(String id, int score) {
		if (helperIsSigned())
			Games.Leaderboards.submitScore(getGameHelper().getApiClient(), id, score);
	}

	// Sends the ids of every completed achievement, read afresh from LevelProgress.
	public void pushAchievements() {
		if (!helperIsSigned())
			return;
		Outy.setup();
		Outy.pushAchievements(Outy.achievementArray, getGameHelper(), getGameHelper().getApiClient());
	}

	public void loadInterstitial() {
		// Loading and showing the ad touch views, so both run on the main thread.
		runOnUiThread(new Runnable() {
			public void run() {
				interstitial.loadAd();
			}
		});
	}

	public void displayInterstitial() {
		runOnUiThread(new Runnable() {
			public void run() {
				// An ad that hasn't loaded yet is skipped without notice.
				if (interstitial.isLoaded())
					interstitial.show();
			}
		});
	}

	// The number is the chance, in percent, that a loaded ad is shown.
	public void displayInterstitial20() {
		// Math.random() lies in [0, 1), so times 100 it is under 20 one time in five.
		if (Math.random() * 100 < 20)
			displayInterstitial();
	}

	public void displayInterstitial100() {
		displayInterstitial();
	}

	// Online play over Games.RealTimeMultiplayer, one room at a time. Its callbacks come on the
	// main thread and the screens read these fields on the GL thread.
	static final int RC_SELECT_PLAYERS = 10000;
	static final int RC_INVITATION_INBOX = 10001;
	static final int RC_WAITING_ROOM = 10002;
	/**
	 * Room variant: 1 starts the battle screen and 2 the pong screen, as onRoomConnected sets.
	 */
	public volatile int mode;
	/**
	 * volatile makes writes on the main thread visible to the GL thread without locks.
	 */
	public volatile boolean waitingroom, backtomain, onlineBattle11Screen, onlinePong11Screen;
	public volatile String mRoomId;
	/**
	 * Event flags raised by incoming messages for the screens to act on.
	 */
	public volatile boolean ready, enemyReady, enemyHit, enemyShooting, enemyQuit, mineHit, minePackage, mineSyncZ;
	public volatile int enemyType, enemyInitialLife, ship2life, onlineEntryOrder;
	public volatile float enemyShipX, enemyShipY, mineAccelX, mineAccelY, minePosX, minePosY, minePosZ;
	/**
	 * Last message sent, kept for sendBroadcastReliable; empty until the first broadcast, and send
	 * skips an empty one.
	 */
	byte[] mMsgBuf = {};
	/**
	 * Set once the room is connected; the 'F' handler uses it to look up this player's participant
	 * id.
	 */
	Room mRoom;

	final RoomUpdateListener roomListener = new RoomUpdateListener() {
		public void onRoomCreated(int statusCode, Room room) {
			enteredRoom(statusCode, room);
		}

		public void onJoinedRoom(int statusCode, Room room) {
			enteredRoom(statusCode, room);
		}

		public void onRoomConnected(int statusCode, Room room) {
			// A failed connection leaves the room and sets backtomain for the screens.
			if (statusCode != GamesStatusCodes.STATUS_OK) {
				leaveRoom();
				waitingroom = false;
				backtomain = true;
				return;
			}
			mRoom = room;
			// Every per-match flag is cleared so state from an earlier match can't carry over.
			ready = enemyReady = enemyHit = enemyShooting = enemyQuit = mineHit = minePackage = mineSyncZ = false;
			onlineEntryOrder = 0;
			waitingroom = false;
			// The variant chosen by whoever created the room decides which online screen starts.
			mode = room.getVariant();
			onlineBattle11Screen = mode == 1;
			onlinePong11Screen = mode == 2;
		}

		public void onPeerLeft(Room room, List<String> participantIds) {
			// In a two-player room any peer leaving counts as the enemy quitting.
			enemyQuit = true;
		}
	};

	final RealTimeMessageReceivedListener messageListener = new RealTimeMessageReceivedListener() {
		public void onRealTimeMessageReceived(RealTimeMessage message) {
			// Byte 0 is the message letter; the rest is big-endian, as ByteBuffer writes it in the
			// broadcast methods.
			ByteBuffer in = ByteBuffer.wrap(message.getMessageData());
			// Unknown letters fall through and are ignored.
			switch (in.get()) {
			case 'F':
				// When both sides announced first, the greater participant id takes the far end.
				if (onlineEntryOrder == 0 || mRoom.getParticipantId(Games.Players.getCurrentPlayerId(getGameHelper().getApiClient())).compareTo(message.getSenderParticipantId()) > 0)
					onlineEntryOrder = 2;
				break;
			case 'R':
				// 'R' carries the life then the ship type, as broadcastReady writes them; both
				// life fields start equal.
				enemyInitialLife = ship2life = in.getInt();
				enemyType = in.getInt();
				enemyReady = true;
				break;
			case 'P':
				// Positions arrive unreliably, so some may be lost or come out of order.
				enemyShipX = in.getFloat();
				enemyShipY = in.getFloat();
				break;
			case 'S':
				enemyShooting = true;
				break;
			case 'L':
				ship2life = in.getInt();
				enemyHit = true;
				break;
			case 'Q':
				enemyQuit = true;
				break;
			case 'H':
				mineAccelX = in.getFloat();
				mineAccelY = in.getFloat();
				// The trailing byte is 1 for a hit and 0 otherwise.
				if (in.get() == 1)
					mineHit = true;
				break;
			case 'M':
				minePosX = in.getFloat();
				minePosY = in.getFloat();
				minePackage = true;
				break;
			case 'Z':
				minePosZ = in.getFloat();
				mineSyncZ = true;
				break;
			}
		}
	};

	RoomConfig.Builder roomConfig() {
		// Created and joined rooms share the same listeners, so both decode messages alike.
		return RoomConfig.builder(roomListener).setMessageReceivedListener(messageListener);
	}

	void enteredRoom(int statusCode, Room room) {
		// A failure to create or join sends the screens back to the menu.
		if (statusCode != GamesStatusCodes.STATUS_OK) {
			waitingroom = false;
			backtomain = true;
			return;
		}
		// The id is kept for send and leaveRoom; the waiting room opens next.
		mRoomId = room.getRoomId();
		startActivityForResult(Games.RealTimeMultiplayer.getWaitingRoomIntent(getGameHelper().getApiClient(), room), RC_WAITING_ROOM);
	}

	// The select-players, inbox and waiting-room results.
	void onlineResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_SELECT_PLAYERS) {
			// Chosen players are invited to a room with the current mode as its variant;
			// cancelling returns to the menu.
			if (resultCode == RESULT_OK)
				Games.RealTimeMultiplayer.create(getGameHelper().getApiClient(), roomConfig().setVariant(mode)
						.addPlayersToInvite(data.getStringArrayListExtra(RealTimeMultiplayer.EXTRA_PLAYER_IDS)).build());
			else
				backtomain = true;
		} else if (requestCode == RC_INVITATION_INBOX) {
			// Only an accepted invitation joins a room; cancelling the inbox changes nothing.
			if (resultCode == RESULT_OK) {
				waitingroom = true;
				Games.RealTimeMultiplayer.join(getGameHelper().getApiClient(), roomConfig()
						.setInvitationIdToAccept(data.getStringExtra(RealTimeMultiplayer.EXTRA_INVITATION)).build());
			}
		} else if (requestCode == RC_WAITING_ROOM) {
			// Leaving the waiting room without a full match abandons the room.
			if (resultCode != RESULT_OK) {
				leaveRoom();
				waitingroom = false;
				backtomain = true;
			}
		}
	}

	public void startQuickGame(int maxOpponents, int mode) {
		this.mode = mode;
		// Auto-match with exactly maxOpponents others; an exclusive bit mask of 0 sets no role
		// limits.
		Games.RealTimeMultiplayer.create(getGameHelper().getApiClient(), roomConfig().setVariant(mode)
				.setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(maxOpponents, maxOpponents, 0)).build());
	}

	public void inviteIntent() {
		startActivityForResult(Games.RealTimeMultiplayer.getSelectOpponentsIntent(getGameHelper().getApiClient()), RC_SELECT_PLAYERS);
	}

	public void launchinbox() {
		startActivityForResult(Games.RealTimeMultiplayer.getInvitationInboxIntent(getGameHelper().getApiClient()), RC_INVITATION_INBOX);
	}

	public void leaveRoom() {
		// mRoomId is null outside a room, so a second leave makes no call.
		if (mRoomId != null)
			Games.RealTimeMultiplayer.leave(getGameHelper().getApiClient(), mRoomId);
		mRoomId = null;
	}

	public void broadcastFirst() {
		// Each allocation matches its layout: 1 letter byte, 4 per int or float, and 1 more for
		// the hit flag.
		broadcast(true, ByteBuffer.allocate(1).put((byte) 'F'));
	}

	public void broadcastReady(int initialLife) {
		broadcast(true, ByteBuffer.allocate(9).put((byte) 'R').putInt(initialLife).putInt(LevelProgress.activeship));
	}

	public void broadcastPosition(float x, float y) {
		// Only positions go unreliably; a newer position replaces a lost one.
		broadcast(false, ByteBuffer.allocate(9).put((byte) 'P').putFloat(x).putFloat(y));
	}

	public void broadcastShot() {
		broadcast(true, ByteBuffer.allocate(1).put((byte) 'S'));
	}

	public void broadcastLife(int life) {
		broadcast(true, ByteBuffer.allocate(5).put((byte) 'L').putInt(life));
	}

	public void broadcastQuit() {
		broadcast(true, ByteBuffer.allocate(1).put((byte) 'Q'));
	}

	public void broadcastMineHit(float vx, float vy, boolean hit) {
		broadcast(true, ByteBuffer.allocate(10).put((byte) 'H').putFloat(vx).putFloat(vy).put((byte) (hit ? 1 : 0)));
	}

	public void broadcastMinePos(float x, float y) {
		broadcast(true, ByteBuffer.allocate(9).put((byte) 'M').putFloat(x).putFloat(y));
	}

	public void broadcastZsync(float z) {
		broadcast(true, ByteBuffer.allocate(5).put((byte) 'Z').putFloat(z));
	}

	// The last message again, reliably.
	public void sendBroadcastReliable() {
		// Resends whatever was broadcast last, even an unreliable position.
		send(true, mMsgBuf);
	}

	void broadcast(boolean reliable, ByteBuffer message) {
		// array() returns the whole backing array, which here is exactly the allocated message.
		mMsgBuf = message.array();
		send(reliable, mMsgBuf);
	}

	void send(boolean reliable, byte[] message) {
		// Nothing is sent outside a room or before the first broadcast.
		if (mRoomId == null || message.length == 0)
			return;
		if (reliable)
			Games.RealTimeMultiplayer.sendReliableMessageToOthers(getGameHelper().getApiClient(), message, mRoomId);
		else
			Games.RealTimeMultiplayer.sendUnreliableMessageToOthers(getGameHelper().getApiClient(), message, mRoomId);
	}
}
