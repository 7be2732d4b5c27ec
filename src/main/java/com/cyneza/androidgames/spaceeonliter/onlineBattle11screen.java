/*
 * Runs one online two-player battle screen. The opponent's position, shots, life, readiness and
 * quitting arrive through fields on glGame, which this code polls each frame and answers with
 * broadcast calls. The screen moves through three states. GAME_INTRO signals ready on both sides,
 * loads the opponent model and plays a three-step countdown; GAME_RUNNING moves shots, applies
 * hits and sends the local position every frame; GAME_COMPLETE shows victory or defeat and offers
 * replay or quit. update handles input and simulation per state, while present draws the 3D scene
 * through one of two renderers chosen by Settings.visualhi and then the state's overlay; the
 * switch from intro to running happens inside presentIntro. enemyShip stays null until the ready
 * handshake completes, and the running state is only entered after it exists.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input.TouchEvent;
import com.cyneza.androidgames.framework.OBJdeser;
import com.cyneza.androidgames.framework.gl.AnimationSequence;
import com.cyneza.androidgames.framework.gl.Camera2D;
import com.cyneza.androidgames.framework.gl.FPSCounter;
import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.gl.TextureRegion;
import com.cyneza.androidgames.framework.gl.Vertices3;
import com.cyneza.androidgames.framework.impl.GLScreen;
import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;
import com.cyneza.androidgames.framework.math.Vector2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class onlineBattle11screen extends GLScreen {
	/**
	 * State codes for the state field; update and present branch only on GAME_INTRO, GAME_RUNNING
	 * and GAME_COMPLETE.
	 */
	static final int GAME_PREINTRO = -1;
	static final int GAME_RUNNING = 0;
	static final int GAME_PAUSED = 1;
	static final int GAME_INTRO = 3;
	static final int GAME_COMPLETE = 4;
	/**
	 * Four background pieces created in the constructor and handed to the renderer on every frame.
	 */
	final List<BackgroundObject> backgroundList = new ArrayList<BackgroundObject>();
	TextureRegion keyFrame;
	Rectangle gammabutton = new Rectangle(180, 55, 120, 40);
	boolean gammaloaded = false;
	boolean gammastamp;
	float inflationFactor = 0;
	int yfactor = 0, intMinutes, intTenMinutes;
	/**
	 * shotTime counts frames since the last tap-fired shot and starts at 150 so the first tap can
	 * fire at once; introTime counts countdown frames and finalTime counts frames spent on the
	 * result screen.
	 */
	float shotTime = 150, introTime = 0, finalTime, pauseTime;
	int star = 1;
	float poweruptime = 701;
	boolean timeSet = false;
	int healthlost = 0, powerupsused = 0;
	boolean cameraset = false;
	boolean countdown = false;
	int preintrostep = 0, gammacounter = 15;
	int maxstreak, missionTime;
	String timeDisplay = "", countdownDisplay = "";
	String timeMinutes, timeSeconds, timeTenMinutes;
	int score = 0;
	long actualTime = 0;
	/**
	 * Local shots travel toward negative z and are culled by updateShots; enemy shots travel
	 * toward positive z and are culled by updateEnemyShots.
	 */
	final List<Shot> shots = new ArrayList<Shot>();
	final List<Shot> enemyshots = new ArrayList<Shot>();
	int countdowntime = 0;
	int streak = 0;
	String streakString = "";
	int killedMines = 0;
	String deadMines = "battlescreen", topMines = "";

	/**
	 * Far z limit for local shots; updateShots drops a shot once it passes this depth.
	 */
	float WORLD_MIN_Z = -75;
	/**
	 * Speed multiplier applied both to the velocity of new local shots and to each Shot.update
	 * call in updateShots.
	 */
	float shotaccel = 1;
	boolean loss = false;
	/**
	 * Touch areas in guiCam's 480 by 320 space; playagain and quit are tested on the result screen
	 * (quit also during the intro), and quitGame while running.
	 */
	Rectangle playagain = new Rectangle(137, 145, 206, 22);
	Rectangle quit = new Rectangle(203, 58, 75, 24);
	Rectangle quitWaiting = new Rectangle(60, 10, 360, 160);
	Rectangle quitGame = new Rectangle(120, 0, 240, 30);
	Rectangle power1, power2, power3, power4, power5, power6, power7, power8, power9;
	/**
	 * lastEnemyPosX remembers the opponent's x from the previous call so calculateAccel can derive
	 * changedX, which is passed to the renderer.
	 */
	float enemyPosX = 0, lastEnemyPosX = 0, changedX = 0;
	int randomInt;
	boolean newGame = false;
	AccelManager aManager;
	/**
	 * worldShip is the local ship; enemyShip is null until presentIntro builds it from the
	 * opponent's type and life.
	 */
	mainChar worldShip, enemyShip;
	Rectangle replaybut = new Rectangle(72, 50, 340, 120);
	Rectangle menubut = new Rectangle(0, 50, 110, 50);
	OBJdeser one;
	/**
	 * Models loaded from serialized files; ship and gamma1 depend on the active ship, and ship2 is
	 * filled in later with the opponent's model.
	 */
	Vertices3 ship, ship2, gamma1, ship3, ship4, ship5, ship6, walls, spacemine, spacemine2, shot, powerUp, blast,
			health, gamma2, heart, shield, explosion;
	int state;
	Camera2D guiCam;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	Rectangle pause2;
	Rectangle playBounds, pauseBounds, resumeBounds, shotBounds, leftBounds, rightBounds, linkbounds,
			continuebounds, preint, preint2, preint3;
	FPSCounter fpsCounter;

	MissionRenderer renderer;
	MissionRendererlo rendererlo;
	AnimationSequence starSeq;
	int initialmoney;
	InputStream afd;

	public onlineBattle11screen(Game game) {
		super(game);
		aManager = new AccelManager(game);
		aManager.getDeviceDefaultOrientation(glGame);
		onlinescreen = true;
		worldShip = new mainChar(true, 0, 0, 0, 1);
		one = new OBJdeser();
		// The cases fall through into one another, but each body repeats the check on activeship,
		// so only the matching ship and gamma models load; a value outside 0 to 3 leaves ship and
		// gamma1 null.
		switch (LevelProgress.activeship) {

			case 0: {

				if (LevelProgress.activeship == 0) {
					ship = one.getvalues("ship.ser", Assets.AssetM, afd, glGame);
					gamma1 = one.getvalues("gamma1.ser", Assets.AssetM, afd, glGame);

				}
			}
			case 1: {
				if (LevelProgress.activeship == 1) {
					ship = one.getvalues("ship2.ser", Assets.AssetM, afd, glGame);
					gamma1 = one.getvalues("gamma2.ser", Assets.AssetM, afd, glGame);
				}
			}
			case 2: {
				if (LevelProgress.activeship == 2) {
					ship = one.getvalues("ship3.ser", Assets.AssetM, afd, glGame);
					gamma1 = one.getvalues("gamma3.ser", Assets.AssetM, afd, glGame);

				}
			}
			case 3: {
				if (LevelProgress.activeship == 3) {
					ship = one.getvalues("ship4.ser", Assets.AssetM, afd, glGame);
					gamma1 = one.getvalues("gamma4.ser", Assets.AssetM, afd, glGame);
					break;
				}
			}
		}

		// All four ship models are loaded regardless of which one the player flies.
		ship3 = one.getvalues("ship.ser", Assets.AssetM, afd, glGame);
		ship4 = one.getvalues("ship2.ser", Assets.AssetM, afd, glGame);
		ship5 = one.getvalues("ship3.ser", Assets.AssetM, afd, glGame);
		ship6 = one.getvalues("ship4.ser", Assets.AssetM, afd, glGame);
		walls = one.getvalues("walls40.ser", Assets.AssetM, afd, glGame);
		spacemine = one.getvalues("newminetest.ser", Assets.AssetM, afd, glGame);
		spacemine2 = one.getvalues("newminetest2.ser", Assets.AssetM, afd, glGame);
		shot = one.getvalues("shotnew.ser", Assets.AssetM, afd, glGame);
		powerUp = one.getvalues("PowerUp.ser", Assets.AssetM, afd, glGame);
		blast = one.getvalues("blast.ser", Assets.AssetM, afd, glGame);
		health = one.getvalues("health.ser", Assets.AssetM, afd, glGame);
		gamma2 = one.getvalues("gamma2.ser", Assets.AssetM, afd, glGame);
		heart = one.getvalues("heart.ser", Assets.AssetM, afd, glGame);
		shield = one.getvalues("shield.ser", Assets.AssetM, afd, glGame);
		explosion = one.getvalues("explosion.ser", Assets.AssetM, afd, glGame);

		// Start in the intro so the ready handshake runs before any simulation.
		state = GAME_INTRO;
		// GUI coordinates use a fixed 480 by 320 space; every touch rectangle below is in these
		// units.
		guiCam = new Camera2D(glGraphics, 480, 320);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 100);
		pause2 = new Rectangle(0, 40, 35, 30);
		// Fire area covering all but the top 50 units, where the health bars are drawn; it
		// overlaps quitGame, so both checks run on the same tap.
		playBounds = new Rectangle(0, 0, 480, 270);

		pauseBounds = new Rectangle(186, 5, 107, 40);
		resumeBounds = new Rectangle(0, 0, 480, 270);
		shotBounds = new Rectangle(416, 0, 64, 64);
		leftBounds = new Rectangle(0, 0, 64, 64);
		rightBounds = new Rectangle(64, 0, 64, 64);
		linkbounds = new Rectangle(0, 150, 480, 170);
		continuebounds = new Rectangle(0, 0, 480, 150);
		preint = new Rectangle(185, 10, 55, 40);
		preint2 = new Rectangle(245, 10, 50, 40);
		preint3 = new Rectangle(160, 10, 240, 120);
		fpsCounter = new FPSCounter();

		// Only one of renderer and rendererlo is created, so every later render call must branch
		// on the same Settings.visualhi flag.
		if (Settings.visualhi) {
			renderer = new MissionRenderer(true, glGraphics);
		} else {
			rendererlo = new MissionRendererlo(glGraphics);
		}
		// ship2 has not been assigned yet here; presentIntro hands the models to the renderer
		// again once the opponent's type is known.
		if (Settings.visualhi) {
			renderer.setModelsOnline(ship, ship2, spacemine, spacemine2, walls, shot, gamma1, gamma2,
					Assets.levelonewall);
		} else {
			rendererlo.setModelsOnlinelo(ship, ship2, spacemine, spacemine2, walls, shot, gamma1, gamma2,
					Assets.levelonewall);
		}
		starSeq = new AnimationSequence(16, 8, 0.001f, Assets.starAnimation);
		initialmoney = LevelProgress.Credits;
		// Four background pieces spaced 40 apart in their first coordinate, from 0 down to -120.
		BackgroundObject brad = new BackgroundObject(0, 10);
		BackgroundObject bren = new BackgroundObject(-40, 10);
		BackgroundObject brent = new BackgroundObject(-80, 10);
		BackgroundObject brennon = new BackgroundObject(-120, 10);
		backgroundList.add(brad);
		backgroundList.add(bren);
		backgroundList.add(brent);
		backgroundList.add(brennon);
		this.state = GAME_INTRO;

	}

	@Override
	public void update(float deltaTime) {
		// GAME_PAUSED and GAME_PREINTRO have no branch, so nothing updates in those states.
		switch (state) {
		case GAME_INTRO:
			updateStart(deltaTime);
			break;

		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;

		case GAME_COMPLETE:
			updateComplete(deltaTime);
			break;
		}
	}

	/**
	 * Advances both ships: the local one from accelerometer input and the enemy toward the latest
	 * networked position held in glGame.
	 */
	public void updateShipEtc(float deltaTime, float accelX, float accelY) {

		worldShip.update(deltaTime, accelX, accelY);
		enemyShip.updateEnemy(deltaTime, glGame.enemyShipX, glGame.enemyShipY);
		// Because lastShotTime is reset here every frame, shoot measures its reload time from the
		// previous frame's update.
		lastShotTime = System.nanoTime();

	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();

		// Clears colour and depth each frame; the 3D scene is drawn first and the state overlay on
		// top of it.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		if (Settings.visualhi) {
			renderer.renderOnline(enemyshots, shots, backgroundList, worldShip, enemyShip, glGame.enemyType, deltaTime,
					changedX);
		} else {
			rendererlo.renderOnline(enemyshots, shots, backgroundList, worldShip, enemyShip, glGame.enemyType,
					deltaTime, changedX);
		}

		// The overlay switch mirrors update; presentIntro can also change state.
		switch (state) {
		case GAME_INTRO:
			presentIntro();
			break;

		case GAME_RUNNING:
			presentRunning();
			break;

		case GAME_COMPLETE:
			presentComplete();
			break;
		}
		fpsCounter.logFrame();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	// SOUND EFFECT SOUND FILES
	public void gammaray() {
		Assets.playSound(Assets.gammaray);
	}

	public void shiphit() {
		Assets.playSound(Assets.shiphit);
	}

	public void countdown() {
	}

	public void premission1() {
		Assets.playSound(Assets.premissionSound);
	}; // pre mission 1 (intro)

	public void bang() {
		Assets.playSound(Assets.bangSound);
	}

	public void doorsopen() {
		Assets.playSound(Assets.doorsopenSound);
	}

	public void shot() {
		Assets.playSound(Assets.shot1Sound);
	}

	public void explosion() {
		Assets.playSound(Assets.explosionSound);
	}

	public void postmission1() {
	}

	public void healing() {
		Assets.playSound(Assets.healingSound);
	}

	public void blast() {
		Assets.playSound(Assets.blastSound);
	}

	public void shield() {
		Assets.playSound(Assets.shieldSound);
	}

	public void powerup() {
		Assets.playSound(Assets.powerSound);
	}

	public void achievement() {
		Assets.playSound(Assets.achievementSound);
	}

	public void updateWon(float deltaTime, float accelX, float accelY) {
	}

	private void updateStart(float deltaTime) {
		// The intro only reads touch-downs on quit; the ready handshake and countdown live in
		// presentIntro.
		List<TouchEvent> events = game.getInput().getTouchEvents();

		int lent = events.size();
		for (int i = 0; i < lent; i++) {
			TouchEvent event = events.get(i);
			// touch down
			if (event.type == 0) {
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));
				// Quitting tells the opponent, leaves the room, clears the screen's online flags
				// and returns to the main menu; the same sequence appears in updateRunning and
				// updateComplete.
				if (OverlapTester.pointInRectangle(quit, touchPoint)) {
					glGame.broadcastQuit();
					glGame.leaveRoom();
					glGame.onlineBattle11Screen = false;
					glGame.mode = 0;
					game.setScreen(new MainMenuScreen(glGame));
				}
			}
		}
	}// end update start

	private void updateRunning(float deltaTime) {
		float accelX = aManager.getAccelX();
		float accelY = aManager.getAccelY();

		// Ready flags are cleared once play starts, so a replay has to go through a fresh
		// handshake in presentIntro.
		if (glGame.ready || glGame.enemyReady) {
			glGame.ready = false;
			glGame.enemyReady = false;
		}

		getEnemyStatus(); // get status from the other player including hitting
		// Order matters: enemy life and hit flags are read first, shots are moved and culled
		// before the hit tests, and new networked shots are added after the tests, so they are not
		// checked until the next frame.
		updateShots(deltaTime);
		updateEnemyShots(deltaTime);
		checkEnemyShots();
		getNewEnemyShots();
		checkShipStatus();
		// Uses the enemy position as set at the end of the previous frame by updateShipEtc.
		calculateAccel(enemyShip.position.x);
		List<TouchEvent> events = game.getInput().getTouchEvents();

		// The position is sent only while a room id exists.
		if (glGame.mRoomId != null) {
			glGame.broadcastPosition(worldShip.position.x, worldShip.position.y);
		}
		int lent = events.size();
		for (int i = 0; i < lent; i++) {
			TouchEvent event = events.get(i);
			// touch down
			if (event.type == 0) {
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));
				// A tap fires only when more than 20 frames have passed since the last tap and no
				// local shot is left, so a new volley waits until every shot of the previous one
				// is culled.
				if (OverlapTester.pointInRectangle(playBounds, touchPoint) && shotTime > 20 && shots.size() == 0) {
					shoot();
					glGame.broadcastShot();
					shotTime = 0;
				}
				if (OverlapTester.pointInRectangle(quitGame, touchPoint)) {
					glGame.broadcastQuit();
					glGame.leaveRoom();
					glGame.onlineBattle11Screen = false;
					glGame.mode = 0;
					game.setScreen(new MainMenuScreen(glGame));
				}

			}
		}

		// state 2: ship destroyed
		if (worldShip.state == 2) {
			// The loss is declared only after the explosion has played for SHIP_EXPLOSION_TIME,
			// and life 0 is broadcast before switching to the result screen.
			if (worldShip.stateTime > worldShip.SHIP_EXPLOSION_TIME) {
				glGame.broadcastLife(0);
				loss = true;
				this.state = GAME_COMPLETE;
			}
		}

		if (enemyShip.state == 2) {
			// A win increments pvpWins and submits the new total, and above 99 wins an achievement
			// is unlocked; because the state switches here, this runs once per round.
			if (enemyShip.stateTime > enemyShip.SHIP_EXPLOSION_TIME) {
				loss = false;
				LevelProgress.pvpWins++;
				glGame.submitScore("YOUR_LEADERBOARD_ID", LevelProgress.pvpWins);
				if (LevelProgress.pvpWins > 99) {
					glGame.unlockAchievement("YOUR_ACHIEVEMENT_ID");
				}
				this.state = GAME_COMPLETE;
			}
		}

		// shotTime advances once per frame, not per second, so the 20 threshold depends on frame
		// rate.
		shotTime = shotTime + 1f;
		// Ships are advanced last, after input has been handled.
		updateShipEtc(deltaTime, accelX, accelY);
	}

	/**
	 * System.nanoTime stamp used by shoot's reload check.
	 */
	long lastShotTime;
// turns on the shield.
	public void shieldtwo() {
		// Restarts the shield timer and poweruptime from zero each time it is called.
		worldShip.shielding = true;
		worldShip.shieldtime = 0;
		poweruptime = 0;
		shield();
	}
// fires according to the ship's current firing mode.
	public void shoot() {
		// A destroyed ship (state 2) cannot fire.
		if (worldShip.state != 2) {
			// Counts shots moving toward negative z, that is local shots, so an empty field allows
			// firing even before the reload time has passed.
			int friendlyShots = 0;
			int len = shots.size();
			for (int i = 0; i < len; i++) {
				Shot shot = shots.get(i);
				if (shot.velocity.z < 0) {
					friendlyShots++;
				}
			}
			// default mode, 0
			if (!worldShip.gammaactive) {
				if (worldShip.firingMode == 0) {
					// Fires if reloadtime nanoseconds have passed since lastShotTime or no
					// friendly shot is in flight.
					if (((System.nanoTime() - lastShotTime > worldShip.reloadtime) || friendlyShots == 0)) {
						shots.add(new Shot(worldShip.damage, worldShip.position.x, worldShip.position.y,
								worldShip.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY * shotaccel, true));
						shot();
						lastShotTime = System.nanoTime();
					}
				}

				// second mode, 1
				if (worldShip.firingMode == 1) {
					// Mode 1 fires a spread of three shots with x velocities 0, 10 and -10, all
					// sharing the same z velocity.
					worldShip.gammaactive = false;

					if (((System.nanoTime() - lastShotTime > worldShip.reloadtime) || friendlyShots == 0)) {
						shot();
						shots.add(new Shot(worldShip.damage, worldShip.position.x, worldShip.position.y,
								worldShip.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY * shotaccel, true));
						shots.add(new Shot(worldShip.damage, worldShip.position.x, worldShip.position.y,
								worldShip.position.z - 3, 10, 0, -Shot.SHOT_VELOCITY * shotaccel, true));
						shots.add(new Shot(worldShip.damage, worldShip.position.x, worldShip.position.y,
								worldShip.position.z - 3, -10, 0, -Shot.SHOT_VELOCITY * shotaccel, true));
					}

				}
				// third mode, 2
				if (worldShip.firingMode == 2) {
					// Mode 2 fires nothing; it only clears gammaactive.
					worldShip.gammaactive = false;
				}
			}
		}
	}

	// UPDATE FUNCTIONS FOR DIFFERENT SCREENS
	private void updateComplete(float deltaTime) {
		// Counts frames since the result was reached. Replay resets it, so the 100-frame input
		// delay below applies to every result.
		finalTime++;
		// The local ship keeps updating with zero tilt input while the result is shown.
		worldShip.update(deltaTime, 0, 0);
		starSeq.updateTime(deltaTime);
		List<TouchEvent> events = game.getInput().getTouchEvents();

		int len = events.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = events.get(i);

			// Touch points are converted for every event, but only touch-ups act.
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));
			// touch up
			if (event.type == 1) {
				// Input waits until more than 100 frames after the result; any touch-up after that
				// plays the click, even outside both buttons.
				if (finalTime > 100) {
					Assets.playSound(Assets.clickSound);
					if (OverlapTester.pointInRectangle(playagain, touchPoint)) {
						System.out.println("void play again hit");
						// Replay builds a fresh local ship, resets the intro counters and ready
						// flags, restores the enemy's life and broadcasts readiness; newGame makes
						// later countdowns rebroadcast ready during their first 60 frames.
						worldShip = new mainChar(true, 0, 0, 0, 1);
						introTime = 0;
						finalTime = 0;
						loss = false;
						countdown = false;

						glGame.enemyReady = false;
						glGame.ready = false;
						enemyShip.life = enemyShip.initiallife;
						glGame.broadcastReady(worldShip.initiallife);
						newGame = true;
						this.state = GAME_INTRO;
					}
					if (OverlapTester.pointInRectangle(quit, touchPoint)) {
						System.out.println("void quit hit");
						glGame.broadcastQuit();
						glGame.leaveRoom();
						glGame.onlineBattle11Screen = false;
						glGame.mode = 0;
						game.setScreen(new MainMenuScreen(glGame));
					}
				}
			}
		}
	}

	// PRESENT SCREENS FOR DIFFERENT PART OF GAME
	private void presentIntro() {
		// Draws the health frame and bars, runs the ready handshake and countdown, and switches to
		// GAME_RUNNING when the countdown ends.
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(Assets.GameFrame);
		batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion);
		batcher.drawSprite(240, 275, 210, 20, Assets.redhealthregion);
		batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion);
		batcher.drawSprite(240, 17.5f, 106, 50, Assets.quitOverlay);
		presenthealth();
		// Ready is broadcast once per intro; glGame.ready stays true until updateRunning or a
		// replay clears it.
		if (!glGame.ready) {
			glGame.ready = true;
			glGame.broadcastReady(worldShip.initiallife);
			System.out.println("void broadcasting ready");
		}
		// COUNTDOWN
		if (glGame.enemyReady && glGame.ready) {
			System.out.println("void " + glGame.enemyType);

			if (!countdown) {
				// The opponent's type selects its model; a type outside 0 to 3 leaves ship2 as it
				// was.
				switch (glGame.enemyType) {
				case 0: {
					ship2 = one.getvalues("ship.ser", Assets.AssetM, afd, glGame);
					break;
				}
				case 1: {
					ship2 = one.getvalues("ship2.ser", Assets.AssetM, afd, glGame);
					break;
				}
				case 2: {
					ship2 = one.getvalues("ship3.ser", Assets.AssetM, afd, glGame);
					break;
				}
				case 3: {
					ship2 = one.getvalues("ship4.ser", Assets.AssetM, afd, glGame);
					break;
				}
				}

				// enemyShip starts at z -25 with the life the opponent reported.
				enemyShip = new mainChar(glGame.enemyType, glGame.enemyInitialLife, 0, 0, -25, 1);
				// The renderer receives the models again now that ship2 holds the opponent's
				// model.
				if (Settings.visualhi) {
					renderer.setModelsOnline(ship, ship2, spacemine, spacemine2, walls, shot, gamma1, gamma2,
							Assets.levelonewall);
				} else {
					rendererlo.setModelsOnlinelo(ship, ship2, spacemine, spacemine2, walls, shot, gamma1, gamma2,
							Assets.levelonewall);
				}

				countdown = true;
			}
		} else {
			// While waiting, the GameFrame batch is closed to draw the waiting and quit sprites
			// from another texture, then reopened so the countdown drawing and the endBatch below
			// stay balanced.
			batcher.endBatch();
			if (glGame.getResources().getString(R.string.language).contains("kor")) {
				batcher.beginBatch(Assets.GameOverFrame);

				batcher.drawSprite(240, 90, 161, 24, Assets.korWaiting);
				batcher.drawSprite(240, 55, 80, 24, Assets.korQuit);
				batcher.endBatch();
			} else {
				batcher.beginBatch(Assets.GameOverFrame);
				batcher.drawSprite(240, 90, 192, 27, Assets.universeWaiting);
				batcher.drawSprite(240, 55, 80, 27, Assets.universeQuit);
				batcher.endBatch();
			}
			batcher.beginBatch(Assets.GameFrame);
		}

		// COUNTDOWN ANIMATION
		if (countdown) {
			introTime++;
			if (introTime < 60) {
				if (newGame) {
					glGame.broadcastReady(worldShip.initiallife);
				}
				batcher.drawSprite(240, 230, 30, 45, Assets.readyin3);

			}
			if (introTime > 59 && introTime < 121) {
				// sendBroadcastReliable is sent only on the exact frame where introTime reaches
				// 60.
				if (introTime == 60) {
					glGame.sendBroadcastReliable();
				}
				batcher.drawSprite(240, 230, 30, 45, Assets.readyin2);

			}
			if (introTime > 120) {
				batcher.drawSprite(240, 230, 30, 45, Assets.readyin1);
			}
		}
		batcher.endBatch();
		// Opponent Left
		if (glGame.enemyQuit) {
			if (!glGame.getResources().getString(R.string.language).contains("kor")) {
				batcher.beginBatch(Assets.GameOverFrame);
				batcher.drawSprite(240, 150, 155, 20, Assets.opponentLeft);
				batcher.endBatch();
			} else {
				batcher.beginBatch(Assets.GameOverFrame);
				batcher.drawSprite(240, 150, 90, 25, Assets.opponentLeft);
				batcher.endBatch();
			}
		}
		// Play starts from the draw path, so the countdown only advances while frames are
		// presented.
		if (introTime > 180) {
			this.state = GAME_RUNNING;
		}

		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}

	private void presenthealth() {
		// Each lost life point shortens the bar by 210 / initiallife while keeping its left edge
		// fixed. With initiallife 6 and 2 lost, the step is 35, so the bar is drawn 140 wide
		// centred at 205, and its left edge at 135 matches the full bar's 240 - 105. Only losses
		// of 0 to 6 draw a bar.
		healthlost = worldShip.initiallife - worldShip.life;
		if (healthlost == 0) {
			batcher.drawSprite(240, 300, 210, 20, Assets.healthRegion3);
		}
		if (healthlost == 1) {
			batcher.drawSprite(240 - 210 / worldShip.initiallife / 2, 300, 210 - 210 / worldShip.initiallife, 20,
					Assets.healthRegion3);
		}
		if (healthlost == 2) {
			batcher.drawSprite(240 - 210 / worldShip.initiallife, 300, 210 - 210 / worldShip.initiallife * 2, 20,
					Assets.healthRegion3);
		}
		if (healthlost == 3) {
			batcher.drawSprite(240 - 210 / worldShip.initiallife * 1.5f, 300, 210 - 210 / worldShip.initiallife * 3,
					20, Assets.healthRegion3);
		}
		if (healthlost == 4) {
			batcher.drawSprite(240 - 210 / worldShip.initiallife * 2, 300, 210 - 210 / worldShip.initiallife * 4, 20,
					Assets.healthRegion3);
		}
		if (healthlost == 5) {
			batcher.drawSprite(240 - 210 / worldShip.initiallife * 2.5f, 300, 210 - 210 / worldShip.initiallife * 5,
					20, Assets.healthRegion3);
		}
		if (healthlost == 6) {
			batcher.drawSprite(240 - 210 / worldShip.initiallife * 3, 300, 210 - 210 / worldShip.initiallife * 6, 20,
					Assets.healthRegion3);
		}

		// The enemy bar is skipped until enemyShip exists and uses the same shrinking rule at y
		// 275.
		if (enemyShip != null) {
			int healthlost2 = enemyShip.initiallife - enemyShip.life;
			if (healthlost2 == 0) {
				batcher.drawSprite(240, 275, 210, 20, Assets.enemyhealth);
			}
			if (healthlost2 == 1) {
				batcher.drawSprite(240 - 210 / enemyShip.initiallife / 2, 275, 210 - 210 / enemyShip.initiallife, 20,
						Assets.enemyhealth);
			}
			if (healthlost2 == 2) {
				batcher.drawSprite(240 - 210 / enemyShip.initiallife, 275, 210 - 210 / enemyShip.initiallife * 2, 20,
						Assets.enemyhealth);
			}
			if (healthlost2 == 3) {
				batcher.drawSprite(240 - 210 / enemyShip.initiallife * 1.5f, 275,
						210 - 210 / enemyShip.initiallife * 3, 20, Assets.enemyhealth);
			}
			if (healthlost2 == 4) {
				batcher.drawSprite(240 - 210 / enemyShip.initiallife * 2, 275, 210 - 210 / enemyShip.initiallife * 4,
						20, Assets.enemyhealth);
			}
			if (healthlost2 == 5) {
				batcher.drawSprite(240 - 210 / enemyShip.initiallife * 2.5f, 275,
						210 - 210 / enemyShip.initiallife * 5, 20, Assets.enemyhealth);
			}
			if (healthlost2 == 6) {
				batcher.drawSprite(240 - 210 / enemyShip.initiallife * 3, 275, 210 - 210 / enemyShip.initiallife * 6,
						20, Assets.enemyhealth);
			}
		}
	}

	private void presentRunning() {

		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.GameFrame);
		batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion);
		batcher.drawSprite(240, 275, 210, 20, Assets.redhealthregion);
		batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion);
		batcher.drawSprite(240, 17.5f, 106, 50, Assets.quitOverlay);
		presenthealth();

		// The special-mode bar is 480 - 48 * specialTime wide and centred at 240 - 24 *
		// specialTime, so its left edge stays at 0; with specialTime 5 it is 240 wide and centred
		// at 120. The texture region shrinks by the same width, which crops the image rather than
		// squashing it.
		if (worldShip.firingMode != 0) {
			TextureRegion specialty = new TextureRegion(Assets.GameFrame, 0, 340, 480 - 48 * worldShip.specialTime, 20);
			batcher.drawSprite(240 - 24 * worldShip.specialTime, 60, 480 - 48 * worldShip.specialTime, 20, specialty);
		}
		batcher.endBatch();
		batcher.beginBatch(Assets.Font3);

		// Credits are drawn with a separate font texture, so the GameFrame batch is ended before
		// this one begins.
		Assets.font3.drawText(batcher, "$" + Integer.toString(LevelProgress.Credits), 67.5f, 299);
		batcher.endBatch();

		if (glGame.enemyQuit) {
			if (!glGame.getResources().getString(R.string.language).contains("kor")) {
				batcher.beginBatch(Assets.GameOverFrame);

				batcher.drawSprite(240, 150, 105, 20, Assets.opponentLeft);
				batcher.endBatch();
			} else {
				batcher.beginBatch(Assets.GameOverFrame);

				batcher.drawSprite(240, 150, 55, 25, Assets.opponentLeft);
				batcher.endBatch();
			}

		}
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}

	private void presentComplete() {

		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(Assets.GameFrame);
		batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion);
		batcher.drawSprite(240, 275, 210, 20, Assets.redhealthregion);
		batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion);
		batcher.drawSprite(240, 17.5f, 106, 50, Assets.quitOverlay);
		presenthealth();

		if (worldShip.firingMode != 0) {
			TextureRegion specialty = new TextureRegion(Assets.GameFrame, 0, 340, 480 - 48 * worldShip.specialTime, 20);
			batcher.drawSprite(240 - 24 * worldShip.specialTime, 60, 480 - 48 * worldShip.specialTime, 20, specialty);
		}
		batcher.endBatch();
		// loss selects victory or defeat; the retry prompt is shown only if the opponent has not
		// left.
		if (!loss) {
			batcher.beginBatch(Assets.GameOverFrame);
			// Resources whose language string contains spa get a wider victory sprite.
			if (!glGame.getResources().getString(R.string.language).contains("spa")) {
				batcher.drawSprite(240, 230, 225, 41, Assets.victoryText);
			} else {
				batcher.drawSprite(240, 230, 260, 38, Assets.victoryText);
			}
			batcher.drawSprite(240, 70, 75, 24, Assets.quit);
			batcher.endBatch();

			if (!glGame.enemyQuit) {
				batcher.beginBatch(Assets.GameOverFrame);
				batcher.drawSprite(240, 150, 150, 30, Assets.retryText);
				batcher.endBatch();
			}
		} else {
			batcher.beginBatch(Assets.GameOverFrame);
			batcher.drawSprite(240, 230, 212, 34, Assets.defeat);
			batcher.drawSprite(240, 70, 75, 24, Assets.quit);
			batcher.endBatch();

			if (!glGame.enemyQuit) {
				batcher.beginBatch(Assets.GameOverFrame);
				batcher.drawSprite(240, 150, 150, 30, Assets.retryText);
				batcher.endBatch();
			}
		}

		// Opponent Left
		if (glGame.enemyQuit) {
			if (!glGame.getResources().getString(R.string.language).contains("kor")) {
				batcher.beginBatch(Assets.GameOverFrame);
				batcher.drawSprite(240, 150, 220, 26, Assets.opponentLeft);
				batcher.endBatch();
			} else {
				batcher.beginBatch(Assets.GameOverFrame);
				batcher.drawSprite(240, 150, 88, 22, Assets.opponentLeft);
				batcher.endBatch();
			}
		}

		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}

	private void updateShots(float deltaTime) {
		int len = shots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			shot.update(deltaTime, shotaccel);
			// A local shot is removed once it leaves the box from WORLD_MIN_Z to 0 in z, ±6.5 in x
			// and ±4.5 in y.
			if (shot.position.z < WORLD_MIN_Z || shot.position.z > 0 || shot.position.x > 6.5f
					|| shot.position.x < -6.5f || shot.position.y > 4.5f || shot.position.y < -4.5f) {
				// Removing in place shifts later shots down, so i and len are both decremented to
				// visit the shifted shot and stop at the new end.
				shots.remove(i);
				i--;
				len--;
			}
		}
	}

	private void updateEnemyShots(float deltaTime) {
		int len = enemyshots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = enemyshots.get(i);
			shot.update(deltaTime);
			// Enemy shots are dropped past z 0 or beyond ±6.6 in x and ±5 in y; there is no far z
			// limit for them.
			if (shot.position.z > 0 || shot.position.y > 5 || shot.position.y < -5 || shot.position.x > 6.6f
					|| shot.position.x < -6.6f) {
				enemyshots.remove(i);
				i--;
				len--;
			}
		}
	}

	private void checkEnemyShots() {
		int len = enemyshots.size();
		for (int i = 0; i < len; i++) {

			Shot shot = enemyshots.get(i);

			// A hit counts only when the ship is in state 0, hittime is above 15 and no shield is
			// up; shots touching the ship otherwise stay in the list.
			if (OverlapTester.overlapSpheres(shot.bounds, worldShip.bounds)) {
				if (worldShip.state == 0 && worldShip.hittime > 15 && !worldShip.shielding) {
					shiphit();
					// An opponent of type 1 removes two life points per hit and any other type
					// one; the new life is broadcast right away.
					if (glGame.enemyType == 1) {
						worldShip.life = worldShip.life - 2;
					} else {
						worldShip.life--;
					}
					glGame.broadcastLife(worldShip.life);
					worldShip.hittime = 0;

					enemyshots.remove(i);
					// checkifAlive runs only when checklaststand did not set laststanding.
					worldShip.checklaststand();
					if (!worldShip.laststanding) {
						worldShip.checkifAlive();
					}

					// Index and length are decremented only when a shot was removed.
					i--;
					len--;
				}
			}
		}
	}

	public void getNewEnemyShots() {
		// enemyShooting is a single flag, so at most one enemy shot is spawned per frame, at the
		// enemy's position and moving toward positive z.
		if (glGame.enemyShooting) {
			enemyshots.add(new Shot(enemyShip.position.x, enemyShip.position.y, enemyShip.position.z, 0, 0,
					Shot.SHOT_VELOCITY, true, .5f));
			glGame.enemyShooting = false;
		}
	}

	public void getEnemyStatus() {
		// The enemy's life always comes from the networked ship2life; the hit flag only resets its
		// hittime.
		if (glGame.enemyHit) {
			enemyShip.hittime = 0;
			glGame.enemyHit = false;
		}
		enemyShip.life = glGame.ship2life;
		// checkifAlive runs only while the enemy is in state 0.
		if (enemyShip.state == 0) {
			enemyShip.checkifAlive();
		}
	}

	public void checkShipStatus() {
		// Life 0 is rebroadcast on every frame while life is below 1, in addition to the broadcast
		// when the explosion ends.
		if (worldShip.life < 1) {
			glGame.broadcastLife(0);
		}
	}
// scaled change of the enemy ship's x position since the last call.
	public void calculateAccel(float positionX) {
		// changedX is 8 times the x movement since the last call; moving from 1.0 to 1.5 gives
		// 4.0, and a move to the left gives a negative value.
		changedX = -(lastEnemyPosX - positionX) * 8;
		lastEnemyPosX = positionX;
	}
}
