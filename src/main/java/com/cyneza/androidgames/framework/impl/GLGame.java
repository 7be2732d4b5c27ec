package com.cyneza.androidgames.framework.impl;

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
	Input input;
	FileIO fileIO;
	Screen screen;
	long startTime;
	InterstitialAd interstitial;
	protected boolean assetsLoaded = false;
	public Outbox Outy = new Outbox();
	public IabHelper iabHelper = new IabHelper();

	public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabHelper.IabResult result, IabHelper.Purchase purchase) {
			if (result.isFailure() || !purchase.getSku().equals("cash"))
				return;
			LevelProgress.Credits += CASH_CREDITS;
			LevelProgress.save(getFileIO());
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);

		glGraphics = new GLGraphics(glView);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(this, glView);
		interstitial = new InterstitialAd(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
	}

	// The first surface gets the start screen; a recreated one resumes the current screen.
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);
		if (screen == null)
			screen = getStartScreen();
		else
			screen.resume();
		startTime = SystemClock.elapsedRealtimeNanos();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.elapsedRealtimeNanos();
		float deltaTime = (now - startTime) / 1000000000.0f;
		startTime = now;

		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	public void onPause() {
		// the view's onPause returns once the GL thread has stopped drawing
		glView.onPause();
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
		old.pause();
		old.dispose();
		screen.resume();
		screen.update(0);
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	// The screens ask for other activities from the GL thread.
	@Override
	public void startActivity(final Intent intent) {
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
				GLGame.super.startActivityForResult(intent, requestCode);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// the purchase's request code 10001 is also the invitation inbox's
		if (iabHelper.handleActivityResult(requestCode, resultCode, data))
			return;
		super.onActivityResult(requestCode, resultCode, data);
	}

	public boolean helperIsSigned() {
		return getGameHelper().isSignedIn();
	}

	public boolean helperIsConnecting() {
		return getGameHelper().isConnecting();
	}

	public void beginusersignin() {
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
		startActivityForResult(Games.Achievements.getAchievementsIntent(getGameHelper().getApiClient()), RC_UNUSED);
	}

	public void leaderboardIntent() {
		startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getGameHelper().getApiClient()), RC_UNUSED);
	}

	public void unlockAchievement(String id) {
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
		runOnUiThread(new Runnable() {
			public void run() {
				interstitial.loadAd();
			}
		});
	}

	public void displayInterstitial() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (interstitial.isLoaded())
					interstitial.show();
			}
		});
	}

	// The number is the chance, in percent, that a loaded ad is shown.
	public void displayInterstitial20() {
		if (Math.random() * 100 < 20)
			displayInterstitial();
	}

	public void displayInterstitial100() {
		displayInterstitial();
	}
}
