/*
 * Runs one mission screen of a 3D shooter as a state machine held in the field state. The
 * constructor loads every 3D model, hands them to a high- or low-detail renderer, and builds the
 * touch rectangles in a 480x320 GUI space. Each frame, update dispatches on state to logic that
 * reads touch and accelerometer input and advances the World, then checks that mission's win
 * condition. After that, present draws the mission's 3D scene and then the 2D overlay for the
 * current state. Cooldowns are frame counters (poweruptime, shotTime, pauseTime, winTime) that
 * grow by one per update call, not by deltaTime.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.FileIO;
import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input.TouchEvent;
import com.cyneza.androidgames.framework.OBJdeser;
import com.cyneza.androidgames.framework.gl.AnimationSequence;
import com.cyneza.androidgames.framework.gl.Camera2D;
import com.cyneza.androidgames.framework.gl.FPSCounter;
import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.gl.Texture;
import com.cyneza.androidgames.framework.gl.TextureRegion;
import com.cyneza.androidgames.framework.gl.Vertices3;
import com.cyneza.androidgames.framework.impl.GLScreen;
import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;
import com.cyneza.androidgames.framework.math.Vector2;

import java.io.InputStream;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The world field is dereferenced by nearly every update and present path but is never assigned in
 * this class, so it must be set before the first frame. The constructor leaves the screen in
 * GAME_PREINTRO.
 */
public abstract class Mission extends GLScreen {
	
	
	
	/**
	 * Simulation shared by the update and present methods: ship state, enemies, kill counters and
	 * timers are all read from here.
	 */
	World world;
	
	float finalTime;

	/**
	 * Values stored in state. GAME_INTRO has no branch in update, so the world is frozen during
	 * the intro countdown, and presentIntro itself moves the screen on to GAME_RUNNING.
	 */
	static final int GAME_PREINTRO = -1;
	static final int GAME_RUNNING = 0;
	static final int GAME_PAUSED = 1;
	static final int GAME_OVER = 2;
	static final int GAME_INTRO = 3;
	static final int GAME_FINAL = 4;
	static final int GAME_WON = 5;
	static final int GAME_PAUSED2 = 6;
	
	/**
	 * Selects both the per-frame logic in update and the overlay drawn in present. GAME_WON and
	 * GAME_PAUSED2 reuse presentRunning for drawing.
	 */
	int state;
	
	
	WorldListener worldListener;


	/**
	 * Fixed 480x320 orthographic camera. Every Rectangle and sprite coordinate in this class is in
	 * this space, and touches are converted into it with touchToWorld before any hit test.
	 */
	Camera2D guiCam;
	Vector2 touchPoint;
	SpriteBatcher batcher;

	
	/**
	 * Supplies the accelerometer X and Y values that updateRunning and updateWon forward to the
	 * World each frame.
	 */
	AccelManager aManager;
	
	Rectangle replaybut;
	Rectangle menubut;
	/**
	 * Tapping here fires the charged gamma ray. The tap is only honoured while gammaloaded is
	 * true.
	 */
	Rectangle gammabutton = new Rectangle(240-60, 55, 120, 40);
	/**
	 * Set once gammatime reaches its cap of 360, and cleared when the ray is fired or the charge
	 * conditions stop holding. It also guards the ready sound so that it plays only once per
	 * charge.
	 */
	boolean gammaloaded = false;
	
	float inflationFactor = 0;
	int yfactor = 0;
	
	boolean ratenow = false;
	
	/**
	 * Frames since the last tap shot. It starts at 150 so the first tap fires at once; after that,
	 * a shot needs shotTime above 20, which allows at most one shot per 21 update calls.
	 */
	float shotTime = 150;
	
	Rectangle pause2;
	Rectangle playBounds;
	Rectangle pauseBounds;
	Rectangle resumeBounds;
	Rectangle shotBounds;
	Rectangle leftBounds;
	Rectangle rightBounds;
	Rectangle power1;
	Rectangle power2;
	Rectangle power3;
	Rectangle power4;
	Rectangle power5;
	Rectangle power6;
	Rectangle power7;
	Rectangle power8;
	Rectangle power9;
	Rectangle linkbounds;
	Rectangle continuebounds;
	Rectangle preint;
	Rectangle preint2;
	Rectangle preint3;
	
	String scoreString;
	FPSCounter fpsCounter;
	Texture wallTex;
	MissionRenderer renderer;
	MissionRendererlo rendererlo;
	AnimationSequence starSeq;
	TextureRegion keyFrame;
	
	int initialmoney;
	boolean firstmission;
	int missionTime;
	boolean timeSet = false;
	
	/**
	 * Number of stars, from 1 to 3, that presentGameFinal draws on the victory screen. Any other
	 * value draws none.
	 */
	int star = 1;
	float winTime = 0;
	float bonus = 0;
	int bonus2 = 0;
	int gammatimer = 0;
	
	Vertices3 ship;
	Vertices3 walls;
	Vertices3 spacemine;
	Vertices3 spacemine2;
	Vertices3 shot;
	Vertices3 powerUp;
	Vertices3 blast;
	Vertices3 health;
	Vertices3 shipshield;
	Vertices3 ringshot;
	Vertices3 topdoor2;
	Vertices3 bottomdoor2;
	Vertices3 gamma1;
	Vertices3 gamma2;
	Vertices3 gamma3;
	Vertices3 gamma4;
	Vertices3 gamma5;
	Vertices3 gamma6;
	Vertices3 gamma7;
	Vertices3 gamma8;
	Vertices3 column;
	Vertices3 pillar;
	Vertices3 starport;
	Vertices3 galaxy;
	Vertices3 topdoor;
	Vertices3 bottomdoor;
	Vertices3 heart;
	Vertices3 shield;
	Vertices3 littlehelper1;
	Vertices3 littlehelper2;
	Vertices3 explosion;
	Vertices3 shotsphere;
	Vertices3 enemyship;
	Vertices3 cone;
	Vertices3 generator;
	Vertices3 gravitybot;
	Vertices3 cube;
	Vertices3 galaxy2;
	
	
	
	/**
	 * Loads all models before building the renderer, because setModels receives them all at once.
	 * The mission argument selects the wall texture, the generator model, and later the render
	 * path and win rule.
	 */
	public Mission(Game game, int mission) {
		super(game);
		
	
		aManager = new AccelManager(game);
		
		aManager.getDeviceDefaultOrientation(glGame);

		
		replaybut = new Rectangle(120, 50, 340, 120);
		menubut = new Rectangle(0, 60, 120, 50);
		
		
		// Defining the listener which will handle sound output
		worldListener = new WorldListener() {
			
			@Override
			public void shot() {
				Assets.playSound(Assets.shot1Sound);
				
			}
			
			@Override
			public void shiphit() {
				Assets.playSound(Assets.shiphit);
				
			}
			
			@Override
			public void premission1() {
				Assets.playSound(Assets.premissionSound);
			}
		
			@Override
			public void powerup() {
				Assets.playSound(Assets.powerSound);
				
			}
			
			// postmission1 and countdown produce no sound; every other callback plays exactly one
			// Assets sound.
			@Override
			public void postmission1() {
				
				}
			
			@Override
			public void explosion() {
				Assets.playSound(Assets.explosionSound);
				
			}
			
			@Override
			public void doorsopen() {
				Assets.playSound(Assets.doorsopenSound);
				
			}
			
			@Override
			public void countdown() {
				
				
			}
			
			@Override
			public void bang() {
				Assets.playSound(Assets.bangSound);
				
			}
			
			@Override
			public void shield() {
				Assets.playSound(Assets.shieldSound);
				
			}
			public void blast() {
				Assets.playSound(Assets.blastSound);
				
			}
			
			@Override
			public void healing() {
				Assets.playSound(Assets.healingSound);
				
			}
			
			@Override
			public void gammaray() {
				Assets.playSound(Assets.gammaray);
			}
			
			@Override
			public void achievement() {
				Assets.playSound(Assets.achievementSound);
			}

			
		};
		
		
		// Loading the 3D models, which are deserialized through OBJdeser
		
		
		OBJdeser one = new OBJdeser();
	// The cases fall through, but each one repeats its own equality test, so only the ship model
	// matching activeship is loaded. An activeship outside 0 to 3 matches no test and leaves ship
	// null.
	switch (LevelProgress.activeship) {
		
	case 0:
		if ( LevelProgress.activeship == 0) {
			 ship = one.getvalues("ship.ser", Assets.AssetM, afd, glGame);
		}
		 
	case 1:
		if ( LevelProgress.activeship == 1) {
			 ship = one.getvalues("ship2.ser", Assets.AssetM, afd, glGame);
		}
		 
		
	case 2:
		if ( LevelProgress.activeship == 2) {
			 ship = one.getvalues("ship3.ser", Assets.AssetM, afd, glGame);
		}
		 
		
	case 3:
		if ( LevelProgress.activeship == 3) {
			 ship = one.getvalues("ship4.ser", Assets.AssetM, afd, glGame);
		}
		 
		
	 	break;
		
				
			}
		
				// The constructor parameter shadows the field until this point, so the mission
				// checks above use the argument directly.
				this.mission = mission;
			 walls = one.getvalues("walls40.ser", Assets.AssetM, afd, glGame);
			 spacemine = one.getvalues("newminetest.ser", Assets.AssetM, afd, glGame);
			 spacemine2 = one.getvalues("newminetest2.ser", Assets.AssetM, afd, glGame);
			 shot = one.getvalues("shotnew.ser", Assets.AssetM, afd, glGame);
			 powerUp = one.getvalues("PowerUp.ser", Assets.AssetM, afd, glGame);
			 blast = one.getvalues("blast.ser", Assets.AssetM, afd, glGame);
			 health = one.getvalues("health.ser", Assets.AssetM, afd, glGame);
			 shipshield = one.getvalues("shipshield.ser", Assets.AssetM, afd, glGame);
			 ringshot = one.getvalues("ringshot.ser", Assets.AssetM, afd, glGame);
			 topdoor2 = one.getvalues("glasswall.ser", Assets.AssetM, afd, glGame);
				bottomdoor2 = one.getvalues("glasswallbroken.ser", Assets.AssetM, afd, glGame);
			
			 
			 
			 // Same guarded fall-through as the ship switch: gamma1 takes the ray model of the
			 // active ship, and stays null for values outside 0 to 3.
			 switch (LevelProgress.activeship) {
				
			 case 0:
			 if ( LevelProgress.activeship == 0) gamma1 = one.getvalues("gamma1.ser", Assets.AssetM, afd, glGame);
			 
			 case 1:
			 if ( LevelProgress.activeship == 1) gamma1 = one.getvalues("gamma2.ser", Assets.AssetM, afd, glGame);
			 
				
			 case 2:
			 if ( LevelProgress.activeship == 2) gamma1 = one.getvalues("gamma3.ser", Assets.AssetM, afd, glGame);
			
				
			 case 3:
			 if ( LevelProgress.activeship == 3) gamma1 = one.getvalues("gamma4.ser", Assets.AssetM, afd, glGame);
			 
				
			 	break;
				
						}
			 
			
			 
			 
			 gamma2 = one.getvalues("gamma2.ser", Assets.AssetM, afd, glGame);
			 column = one.getvalues("column.ser", Assets.AssetM, afd, glGame);
			 pillar = one.getvalues("pillar.ser", Assets.AssetM, afd, glGame);
			 starport = one.getvalues("space_port.ser", Assets.AssetM, afd, glGame);
			
		
			 galaxy = one.getvalues("galaxy.ser", Assets.AssetM, afd, glGame);
			
			 topdoor = one.getvalues("topdoor.ser", Assets.AssetM, afd, glGame);
			 bottomdoor = one.getvalues("bottomdoor.ser", Assets.AssetM, afd, glGame);
			 heart = one.getvalues("heart.ser", Assets.AssetM, afd, glGame);
			 shield = one.getvalues("shield.ser", Assets.AssetM, afd, glGame);
			 littlehelper1 = one.getvalues("littlehelper1.ser", Assets.AssetM, afd, glGame);
			 littlehelper2 = one.getvalues("littlehelper2.ser", Assets.AssetM, afd, glGame);
			 explosion = one.getvalues("explosion.ser", Assets.AssetM, afd, glGame);
			 shotsphere = one.getvalues("ShotSphere.ser", Assets.AssetM, afd, glGame);
			 enemyship = one.getvalues("enemyship.ser", Assets.AssetM, afd, glGame);
			 cone = one.getvalues("cone.ser", Assets.AssetM, afd, glGame);
			 // Missions 5 and 15 use the mine generator model; every other mission uses the bot
			 // generator.
			 if (mission != 5 && mission !=15) generator = one.getvalues("botgenerator.ser", Assets.AssetM, afd, glGame);
			 else generator = one.getvalues("minegenerator.ser", Assets.AssetM, afd, glGame);
			 gravitybot = one.getvalues("gravitybot.ser", Assets.AssetM, afd, glGame); 
			 cube = one.getvalues("cube.ser", Assets.AssetM, afd, glGame); 
			 bigboss = one.getvalues("bigboss.ser", Assets.AssetM, afd, glGame);
			 finalboss = one.getvalues("boss2.ser", Assets.AssetM, afd, glGame);
			 shipshield = one.getvalues("shipshield.ser", Assets.AssetM, afd, glGame);
			 stomphold = one.getvalues("stomphold.ser", Assets.AssetM, afd, glGame);
			 stomppole = one.getvalues("stomppole.ser", Assets.AssetM, afd, glGame);
			 beholder = one.getvalues("beholder.ser", Assets.AssetM, afd, glGame);
			 galaxy2 = one.getvalues("7back.ser", Assets.AssetM, afd, glGame);
		
			

				// No code in this class leaves GAME_PREINTRO, because updatePreInt and
				// presentPreInt have empty bodies here.
				state = GAME_PREINTRO;
				guiCam = new Camera2D(glGraphics, 480, 320);
				
				touchPoint = new Vector2();
				// Sprite batcher with room for 100 sprites per batch, shared by every present
				// method.
				batcher = new SpriteBatcher(glGraphics, 100);
				pause2 = new Rectangle(0, 40, 35, 30);
				// Lower part of the screen where a tap shoots. resumeBounds uses the same
				// rectangle.
				playBounds = new Rectangle(0,0,480,270);
			
				pauseBounds = new Rectangle(186, 5, 107, 40);
				resumeBounds = new Rectangle(0,0,480,270);
				shotBounds = new Rectangle(480 -64,0,64,64);
				leftBounds = new Rectangle(0,0,64,64);
				rightBounds = new Rectangle(64,0,64,64);
				 // Three by three grid of pause-menu tiles: the top row is health packs 1 to 3,
				 // the middle row shield packs, and the bottom row mega blasts. presentPaused
				 // draws the matching icons at the same x positions.
				 power1 = new Rectangle(104, 189, 56, 52);
				 power2 = new Rectangle(209, 189, 56, 52);
				 power3 = new Rectangle(314, 189, 56, 52);
				 power4 = new Rectangle(104, 126, 56, 52);
				 power5 = new Rectangle(209, 126, 56, 52);
				 power6 = new Rectangle(314, 126, 56, 52);
				 power7 = new Rectangle(104, 63, 56, 52);
				 power8 = new Rectangle(209, 63, 56, 52);
				 power9 = new Rectangle(314, 63, 56, 52);
				 linkbounds = new Rectangle(0,150,480,170);
				 continuebounds = new Rectangle(0,0,480,150);
				 preint = new Rectangle(185, 10, 55, 40);
				 preint2 = new Rectangle(245, 10, 50, 40);
				 preint3 = new Rectangle(160, 10, 240, 120);

				scoreString = "0";
				
				
				
				fpsCounter = new FPSCounter();
								
				// Mission ranges pick the wall texture: missions 1-3 and 11-13 get levelonewall,
				// 4-6 and 14-16 leveltwowall, and 7-10 and 17 upward glass. A mission of 0 or
				// below leaves wallTex null.
				if (mission > 0 && mission < 4 || mission > 10 && mission < 14) wallTex = Assets.levelonewall; //wall
				if (mission > 3 && mission < 7 || mission > 13 && mission < 17) wallTex = Assets.leveltwowall;
				if (mission > 6 && mission < 11 || mission >16) wallTex = Assets.glass; //glass 
				
				// Only one renderer is created, chosen by Settings.visualhi. Every later renderer
				// access tests the same flag, so that flag must not change while this screen is
				// alive.
				if (Settings.visualhi) renderer = new MissionRenderer(glGraphics);
				else rendererlo = new MissionRendererlo(glGraphics);
				
				if (Settings.visualhi) renderer.setModels(starport, galaxy, topdoor, bottomdoor, ship, spacemine, walls, shot, powerUp, blast, 
							 shield, health, gamma1, gamma2, column, pillar, wallTex, Assets.door1, heart, littlehelper1, littlehelper2, explosion,
							 spacemine2, enemyship, bigboss, finalboss, generator, gravitybot, cube, stomphold, stomppole, beholder, shotsphere, shipshield, cone,ringshot,
							 galaxy2, topdoor2, bottomdoor2); // Creating class and feeding with 3D models
				else rendererlo.setModels(starport, galaxy, topdoor, bottomdoor, ship, spacemine, walls, shot, powerUp, blast, 
						 shield, health, gamma1, gamma2, column, pillar, wallTex, Assets.door1, heart, littlehelper1, littlehelper2, explosion,
						 spacemine2, enemyship, bigboss, finalboss, generator, gravitybot, cube, stomphold, stomppole, beholder, shotsphere, shipshield, cone,ringshot,
						 galaxy2, topdoor2, bottomdoor2);
					starSeq = new AnimationSequence(16, 8, 0.001f, Assets.starAnimation); // Creating class for animated stars sequence
					// Credits and the first-mission flag are captured at construction, before any
					// rewards of this mission are applied.
					initialmoney = LevelProgress.Credits;	
					firstmission = LevelProgress.firstmission;
					
					// Latch that makes the timed blastthree in missions 3 and 13 fire only once.
					blastthreed = false;
					
					
	}
	
	
	
	@Override
	public void update(float deltaTime) {
	
		// Per-frame logic. GAME_INTRO is absent from this switch, so the intro timer runs in
		// presentIntro instead.
		switch(state) {
		
		
		case GAME_PREINTRO:
			updatePreInt();
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_OVER:
			updateGameOver();
			break;
		case GAME_FINAL:
			updateFinal(deltaTime);
			break;
		case GAME_WON:
			updateWon(deltaTime);
			break;
		case GAME_PAUSED2:
			updatePaused2();
			break;
		}
	}
	@Override
	public void present(float deltaTime) {
			
		
		GL10 gl = glGraphics.getGL();
		
		// Clears both colour and depth every frame, so the 3D pass starts from an empty depth
		// buffer.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	
		guiCam.setViewportAndMatrices();
		
		// Missions 7, 8, 17 and 18 share render7to8, and each pair n and n+10 from 4 to 10 shares
		// a method. Missions 11, 12 and 13 have their own renderers. A mission number outside 1 to
		// 20 draws no 3D scene, only the overlay.
		switch(mission) { // Calling the 3D renderer of the current mission with deltaTime passed to it
		case 1: case 2: case 3:
			if (Settings.visualhi) renderer.render1to3(world, deltaTime);
			else rendererlo.render1to3(world, deltaTime);
			break;
		case 4: case 14:  
			if (Settings.visualhi) renderer.render14(world, deltaTime);
			else rendererlo.render14(world, deltaTime);
			break;
		case 5: case 15:
			if (Settings.visualhi) renderer.render15(world, deltaTime);
			else rendererlo.render15(world, deltaTime);
			break;
		case 6: case 16:
			if (Settings.visualhi) renderer.render16(world, deltaTime);
			else rendererlo.render16(world, deltaTime);
			break;
		case 7: case 17:
			if (Settings.visualhi) renderer.render7to8(world, deltaTime);
			else rendererlo.render7to8(world, deltaTime);
			break;
		case 8: case 18:
			if (Settings.visualhi) renderer.render7to8(world, deltaTime);
			else rendererlo.render7to8(world, deltaTime);
			break;
		case 9: case 19:
			if (Settings.visualhi) renderer.render9(world, deltaTime);
			else rendererlo.render9(world, deltaTime);
			break;
		case 10: case 20:
			if (Settings.visualhi) renderer.render10(world, deltaTime);
			else rendererlo.render10(world, deltaTime);
			break;
		case 11:
			if (Settings.visualhi) renderer.render11(world, deltaTime);
			else rendererlo.render11(world, deltaTime);
			break;
		case 12:
			if (Settings.visualhi) renderer.render12(world, deltaTime);
			else rendererlo.render12(world, deltaTime);
			break;
		case 13:
			if (Settings.visualhi) renderer.render13(world, deltaTime);
			else rendererlo.render13(world, deltaTime);
			break;
		}
		
		

		  
		
		// The 2D overlay is drawn after the 3D scene so it sits on top. GAME_WON and GAME_PAUSED2
		// keep the running HUD.
		switch(state) {
		
		
		case GAME_PREINTRO:
			presentPreInt();
			break;
		case GAME_RUNNING:
			presentRunning();
			break;
		case GAME_PAUSED:
			presentPaused();
			break;
		case GAME_OVER:
			presentGameOver();
			break;
		case GAME_INTRO:
			presentIntro();
			break;
		case GAME_FINAL:
			presentGameFinal();
			break;
		case GAME_WON:
			presentRunning();
			break;
		case GAME_PAUSED2:
			presentRunning();
			break;
		}
		

	}
	
	boolean gammastamp;
	
	@Override
	public void pause() {
		
	}
	
	@Override
	public void resume() {
		
	}

	

	
	int randomInt;
	
	boolean secondmission;
	
	FileIO filey;
	InputStream afd;
	
	public boolean ratedeclined;
	
	float pauseTime;
	
	/**
	 * Order per frame: charge the gamma ray, read touches, handle last stand, run the active gamma
	 * ray, step the World, then advance the counters and test the win rule. Because each win
	 * branch only sets state, the rest of this frame still completes.
	 */
	public void updateRunning(float deltaTime) {
		
		// Charging runs one step per frame while the ray upgrade is owned, specialTime is at least
		// 10 and the ray is not firing. Starting from 0 it takes 361 frames: the step to 361 is
		// clamped back to 360 and marks the ray loaded. If either condition fails, the charge is
		// lost.
		if (LevelProgress.gammaray && world.ship.specialTime >= 10 ) {
			if (!world.ship.gammaactive) {
			world.ship.gammatime += 1;
			if (world.ship.gammatime > 360) {
				world.ship.gammatime = 360;
				if (!gammaloaded) Assets.playSound(Assets.healingSound);
				gammaloaded = true;
			}
			
		}
		} else {
			 world.ship.gammatime = 0;
			 gammaloaded = false;
		}
		
		
		// Counts frames since the last pause toggle, so that a pause tap cannot be repeated within
		// 20 frames.
		pauseTime += 1;
		
	
		float accelX = aManager.getAccelX();
		float accelY = aManager.getAccelY();
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int lent = events.size();
		for (int i = 0; i < lent; i++) {
			TouchEvent event = events.get(i);
		
			// Touches are ignored until world.actualTime exceeds 25, and only TOUCH_DOWN events
			// count. Each event is tested against every button, so one touch can trigger several
			// of them.
			if (world.actualTime > 25 ) {
				if (event.type == TouchEvent.TOUCH_DOWN) {
				
	
		guiCam.touchToWorld(touchPoint.set(event.x, event.y));
		if (OverlapTester.pointInRectangle(pauseBounds, touchPoint)) {
			
			// The power-up menu opens only when no power-up was used in the last 700 frames and
			// ship.state is 0. Resetting pauseTime makes updatePaused wait 21 frames before it
			// accepts a resume tap.
			if (poweruptime > 700 && world.ship.state == 0) {
				state = GAME_PAUSED; 
				pauseTime = 0;
			}
		}
		if (OverlapTester.pointInRectangle(pause2, touchPoint)) {
		
			// Quick pause without the menu. The 20-frame guard combined with the reset stops the
			// same touch from toggling straight back in updatePaused2.
			if (pauseTime > 20) {
				state = GAME_PAUSED2; 
				pauseTime = 0;
			}
		} 
		// Firing consumes the loaded charge immediately. The ray itself then runs through
		// updategamma on the following frames.
		if (OverlapTester.pointInRectangle(gammabutton, touchPoint)) {

			if (gammaloaded) {
			
			world.ship.gammaactive = true;
					gammaloaded = false;
			}
		}
		
				
		// A shot also clears firstclick, which hides the tap hint drawn in presentRunning.
		if (OverlapTester.pointInRectangle(playBounds, touchPoint)) {
		
				if (shotTime > 20) {
					 firstclick = false;
					world.shoot();
					shotTime = 0;
				}	
		}
		
		
	}
}
		}
	
			
		// Runs the last-stand rescue before the World steps, so the healing, shield and blast
		// already apply in this frame's update.
		if (world.ship.laststand) {
			checklaststand();
		}
		
		

		// Decrements the active ray and fires its automatic shots before world.update, so those
		// shots are simulated in the same frame.
		updategamma();
	
		world.update(deltaTime, accelX, accelY, mission);
	
		// The ship's state 2 leads to game over only after its explosion time has passed, which
		// lets the explosion play out first.
		if (world.ship.state == 2) {
			if (world.ship.stateTime > world.ship.SHIP_EXPLOSION_TIME)  {
				
			
			state = GAME_OVER;
			
			}
		}
		
	
		// These counters advance only while running or won, so time spent paused does not count
		// toward cooldowns.
		poweruptime += 1;
		
		shotTime += 1;
		
		 winTime += 1;
		 
		 // With the auto upgrade, one life point is restored on frames 1, 601, 1201 and so on,
		 // never above initiallife.
		 if (winTime%600 == 1 && world.ship.auto  && world.ship.life < world.ship.initiallife) {
				
			 world.ship.life += 1;
			 
		 }
		 
		 // With the nuclear upgrade, a short shield starts on frames 1, 901, 1801 and so on, but
		 // only after actualTime passes 50. In practice the first one therefore lands at 901 or
		 // later.
		 if (winTime%900 == 1 && LevelProgress.nuclear  && world.actualTime > 50) lshieldtwo();
		
			
		scoreString = Integer.toString(world.score);
		
		// Each threshold is one below the target shown by presentStats. For example, mission 1
		// wins when killedMines goes past 4, that is at 5, matching the "/5" display. Missions 9,
		// 10, 19 and 20 need the boss killed, and missions outside 1 to 20 never win here.
		switch(mission) { // Win conditions for each mission
		
		case 1: 
			
				if (world.killedMines > 4) { 
			
			
	
			gammastamp = false;
			
			
			
			state = GAME_WON; 
			
				}
			break;
		
		case 3:
			// Survival mission: a mega blast fires automatically 60 frames before the win at 3600
			// frames, clearing the field. blastthreed keeps it from repeating.
			if (winTime > 3540 && world.ship.state == 0 && !blastthreed) {
				blastthree();
				blastthreed = true;
			}
			if (winTime > 3600 && world.ship.state == 0) {
			world.ship.gammatime = 0;
	
			
			state = GAME_WON; 
			
				
			}
			break;
			
		// Longer survival: blast at 7100 and win at 7200 frames. The counter shows actualTime/60
		// against 120, so 7200/60 gives 120.
		case 13:
			if (winTime > 7100 && world.ship.state == 0 && !blastthreed) {
				blastthree();
				blastthreed = true;
			}
			if (winTime > 7200 && world.ship.state == 0) {
			world.ship.gammatime = 0;
			
			state = GAME_WON; 
				
			}
			break;
		
		case 7:
			if (world.killed > 2 ) {

			world.ship.gammatime = 0;
			gammastamp = false;

			
			
			state = GAME_WON; 
			
			}
			break;
			
		case 8:
			if (world.killedMines > 19 ) {
			world.ship.gammatime = 0;
			gammastamp = false;

			
	
			state = GAME_WON; 
			}
			break;
			
		case 11:
			if (world.killedMines > 49 ) {
				world.ship.gammatime = 0;
				gammastamp = false;
		
	
				state = GAME_WON; 
				}
				break;
		
		case 9: case 10: case 19: case 20:
			if (world.killedboss == 1) {

			world.ship.gammatime = 0;
			gammastamp = false;

			
			
			state = GAME_WON; 
			}
			break;
			
			
		case 5: case 15:

			if (world.killed == 1) { 
			

			world.ship.gammatime = 0;
			gammastamp = false;

			
	
			state = GAME_WON; 
			}
			break;
			
		case 4: case 14:

			if (world.killed == 2) {
			world.ship.gammatime = 0;
			gammastamp = false;
	
			
			state = GAME_WON; 
			}
			break;
			

		case 2:case 12:
			
				// The winTime above 25 guard keeps an enemy list that is still empty on the first
				// frames from counting as a win.
				if (world.enemies.size() == 0 && winTime > 25) { 
					world.ship.gammatime = 0;
					gammastamp = false;
				
			
				state = GAME_WON; 
				
				}
			break;
		
		case 6:
			
			if (world.killed > 4) { 
			world.ship.gammatime = 0;
			gammastamp = false;
	
			
			
			state = GAME_WON; 
			}
		break;
		
		case 16:
			if (world.killed > 9) { 
			world.ship.gammatime = 0;
			gammastamp = false;
			
			
			state = GAME_WON; 
			}
		break;
		
		case 17:
			if (world.killed > 3) { 
			world.ship.gammatime = 0;
			gammastamp = false;
			
			
			state = GAME_WON; 
			}
		break;
		
		case 18:
			if (world.killedMines > 39) { 

			gammastamp = false;
			
		
			state = GAME_WON; 
			}
		break;
		
				
		
		}
	
	}
	
	
	
	
	/**
	 * Draws the HUD frame and the streak, then the game-over panel with menu and retry labels,
	 * then a hint text in the bottom box. Blending and texturing are switched off on exit for the
	 * next frame's 3D pass.
	 */
	public void presentGameOver() {
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		

		
		batcher.beginBatch(Assets.GameFrame);
		
		batcher.drawSprite(240, 320/1 - 20/1, 210, 20, Assets.redhealthregion);
		batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion); //box
		
		displaypowerups();
		
		batcher.endBatch();
		

		
		// The streak text is shown only above 2, and only when the language string contains
		// neither of the two substrings tested.
		if (world.streak > 2 && !glGame.getResources().getString(R.string.language).contains("ore") 
				&& !glGame.getResources().getString(R.string.language).contains("uss")) {
			batcher.beginBatch(Assets.Font3);
			Assets.font3.drawText(batcher, world.streakString, 240, 580/2 - 40/2); //streak
			batcher.endBatch();
			} 
		
		presentStats();
		
		batcher.beginBatch(Assets.GameOverFrame);
		batcher.drawSprite(240, 160, 480, 320, Assets.gameover); //gameover region
		batcher.drawSprite(240, 220, 630/2, 80/2, Assets.gameoverText); // main text
		batcher.drawSprite(75, 80, 140/2, 34/2, Assets.menuText); //menu
	
		
		// Two languages get their own retry label sizes; every other language uses width 104.
		if (glGame.getResources().getString(R.string.language).contains("ussi") 
				|| glGame.getResources().getString(R.string.language).contains("spa")) {
			
			if (glGame.getResources().getString(R.string.language).contains("ussi")) batcher.drawSprite(240, 80, 270/2, 41, Assets.retryText);
			if (glGame.getResources().getString(R.string.language).contains("spa")) batcher.drawSprite(480/2, 80, 270/2, 64/2, Assets.retryText);
			
		} else 
		batcher.drawSprite(240, 80, 208/2, 41, Assets.retryText); //replay
		
		batcher.endBatch();
		
		
			batcher.beginBatch(Assets.GameFrame);
			batcher.drawSprite(240, 50/2, 482, 52, Assets.textbox);
			batcher.endBatch();
		
			// Missions 1, 2, 3, 7, 9, 11, 13, 15, 17 and 19 show hint2, and 4, 5, 6, 8, 10, 12,
			// 14, 16, 18 and 20 show hint3. Other mission numbers show no hint.
			switch (mission) { //hints
		    	
			case 1: case 2: case 3: case 7: case 9: case 11: case 13: case 15: case 17: case 19:
			
			batcher.beginBatch(Assets.Font3);
			Assets.font3.drawText(batcher, glGame.getResources().getString(R.string.hint2), 480/2, 25);
			batcher.endBatch();
			break;
		
			
			case 4: case 5: case 6: case 8: case 10: case 12: case 14: case 16: case 18: case 20:
			
			batcher.beginBatch(Assets.Font3);
			Assets.font3.drawText(batcher, glGame.getResources().getString(R.string.hint3), 480/2, 25);
			batcher.endBatch();
			break;
		}
		
	
		
		gl.glDisable(GL10.GL_TEXTURE_2D);
		
		gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * HUD for the running, won and quick-pause states. gammatimer counts present calls and drives
	 * both the hand hint and the charging arrows in presentgammabar.
	 */
	public void presentRunning() {
		 
		
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
	
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		
		
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// The hand sprite is shown for gammatimer 0 to 7, then hand2 until it is reset on the 13th
		// step, so the hint blinks on a 14-frame cycle.
		if (firstclick) { //first click on screen arrow
			if (gammatimer < 8) {
				batcher.beginBatch(Assets.missionui);
				batcher.drawSprite(360, 160, 30/2, 40/2, Assets.hand);
				batcher.endBatch();
			} else if (gammatimer < 13) {
				batcher.beginBatch(Assets.missionui);
				batcher.drawSprite(360, 160, 30/2, 40/2, Assets.hand2);
				batcher.endBatch();
			} else {
				batcher.beginBatch(Assets.missionui);
				batcher.drawSprite(360, 160, 30/2, 40/2, Assets.hand2);
				batcher.endBatch();
				gammatimer = 0;
			}
		}
		
		gammatimer ++;
		
		batcher.beginBatch(Assets.GameFrame);
		batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion); // health
		batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion); //box

		// Shows the play icon while quick-paused and the pause icon otherwise, at the pause2
		// button position.
		if (state != GAME_PAUSED2) batcher.drawSprite(27, 68, 60/2, 40/2, Assets.missionpause);
		else batcher.drawSprite(27, 68, 60/2, 40/2, Assets.missionplay);
		
		
		// presenthealth ends the batch begun above and leaves a new GameFrame batch open when it
		// returns.
		displaypowerups();
		presenthealth();
		
		 // While world.countdown is set, the mission-complete text replaces the streak line.
		 if (!world.countdown) {
			 
			 
			 if (world.streak > 2 && !glGame.getResources().getString(R.string.language).contains("ore") 
		
							 && !glGame.getResources().getString(R.string.language).contains("uss")) {
			 
			 
			 batcher.beginBatch(Assets.Font3);
		 Assets.font3.drawText(batcher, world.streakString, 240, 270);
		
		 batcher.endBatch();
			 }
		
		 } else {
			 batcher.beginBatch(Assets.Font3);
			 Assets.font3.drawText(batcher,  glGame.getResources().getString(R.string.mission_complete), 240, 270);
			 batcher.endBatch();
		 }

		
			
		 presentStats();
	
		 
		 // The shield countdown, gamma status or firing-mode bar is drawn last, above the stats.
		 presentgammabar();
		
		
		gl.glDisable(GL10.GL_TEXTURE_2D);
		
		gl.glDisable(GL10.GL_BLEND);
		

	
    }

	float introTime = 0;
	
	boolean countdownthree = false;
	boolean countdowntwo = false;
	boolean countdownone = false;
	
	
	/**
	 * Three-two-one countdown paced by present calls: 3 while introTime is below 60, 2 from 60 to
	 * 120, 1 above 120. The running state starts after 180 calls. Each number's sound plays once
	 * through its flag, and the first step also loads an interstitial.
	 */
	public void presentIntro() {
		 
		
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_BLEND);
		
		
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		// Counts rendered frames, not seconds, so the intro length depends on the frame rate.
		introTime += 1;
		
		batcher.beginBatch(Assets.GameFrame);
		
	
		
		batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion); // health
		batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion); //box
		
	
		
		if (state != GAME_PAUSED2) batcher.drawSprite(27, 68, 60/2, 40/2, Assets.missionpause);
		else batcher.drawSprite(27, 68, 60/2, 40/2, Assets.missionplay);
		
		
		presenthealth();
		displaypowerups();
		
		if (introTime < 60) {
			batcher.drawSprite(240, 230, 60/2, 90/2, Assets.readyin3);	
			if (!countdownthree) { 
				Assets.playSound(Assets.countdownthree); 
				glGame.loadInterstitial();
				countdownthree = true; 
				
			}
		} 
				
		if (introTime > 59 && introTime < 121) {
			
			batcher.drawSprite(240, 230, 60/2, 90/2, Assets.readyin2);
			if (!countdowntwo) { 
				Assets.playSound(Assets.countdowntwo); 
				countdowntwo = true; 
				
			}
		} 
		
		if (introTime > 120) {
			batcher.drawSprite(240, 230, 60/2, 90/2, Assets.readyin1);
			if (!countdownone) { 
				Assets.playSound(Assets.countdownone); 
				countdownone = true; 
				
			}
		} 
			
		
		
		batcher.endBatch();
		
		
		
		
		presentStats();
		switch (mission) {
		
			// Only a default branch exists, so every mission uses the same 180-frame intro.
			default: 
				// After 180 frames the intro hands over to GAME_RUNNING.
				if (introTime > 180 ) state = GAME_RUNNING;
				presentgammabar();
				gl.glDisable(GL10.GL_TEXTURE_2D);
				
				gl.glDisable(GL10.GL_BLEND);
				break;
			
		}

  }
	
	
	
	 /**
	  * After the win the World keeps moving but touches are not read and no win rule is tested.
	  * The screen ends through endGame once the ship passes z -13.5, or through game over if it
	  * still explodes.
	  */
	 public void updateWon(float deltaTime) {
			
			float accelX = aManager.getAccelX();
			float accelY = aManager.getAccelY();
			
			if (world.ship.laststand) {
				checklaststand();
			}
			
			updategamma();
		
			world.updateWon(deltaTime,  accelX, accelY, mission);
			
			
		
			
			
			if (world.ship.state == 2) {
				if (world.ship.stateTime > world.ship.SHIP_EXPLOSION_TIME)  {
					
				
				state = GAME_OVER;
				
				}
			}
			
			
			
			poweruptime += 1;
			
			shotTime += 1;
			
			 winTime += 1;
			 
			 if (winTime%600 == 1 && world.ship.auto && world.ship.life < world.ship.initiallife) {
					
				 world.ship.life += 1;
				 
			 }
			 
			 if (winTime%900 == 1 && LevelProgress.nuclear && world.actualTime >50) lshieldtwo();
				
			
			scoreString = Integer.toString(world.score);
		
			
			// endGame has an empty body here, so this check has no effect unless it is overridden.
			if (world.ship.position.z < -13.5f) {
				endGame();
				
			}
			
			// Extends the renderer camera's far distance to 500 once the World's countdown has
			// started. cameraset makes this a one-time change.
			if (world.countdowntime > 0 && !cameraset) {
				if (Settings.visualhi) renderer.camera.setfar(500);
				else rendererlo.camera.setfar(500);
				
				cameraset= true;
			}
	
			
			
		}
	 
	 boolean cameraset = false;

	 

	

	/**
	 * Power-up menu: each stock above zero shows its coloured icon in the grid matching power1 to
	 * power9. The version 2 and 3 items get one and two plus marks respectively.
	 */
	public void presentPaused() {
		 
		
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
	
		gl.glEnable(GL10.GL_BLEND);
		
		
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		


		batcher.beginBatch(Assets.GameFrame);
		
		batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion); // health
		batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion); //box
		if (state != GAME_PAUSED2) batcher.drawSprite(27, 68, 60/2, 40/2, Assets.missionpause);
		else batcher.drawSprite(27, 68, 60/2, 40/2, Assets.missionplay);
		presenthealth();
		displaypowerups();
			
		 // The poweruptime guard matches updatePaused, so an icon is shown only while its tile can
		 // actually be used.
		 if (LevelProgress.healthpack2 > 0 && poweruptime > 700) {
					batcher.drawSprite(237 , 215, 112/2, 104/2, Assets.heartcolorbig);
					batcher.drawSprite(247 , 205, 40/2, 40/2, Assets.missionhealthplus);
					
					
					}
		 if (LevelProgress.healthpack > 0 && poweruptime > 700) {
			batcher.drawSprite(132 , 215, 112/2, 104/2, Assets.heartcolorbig);
		
			}
		 
		 if (LevelProgress.healthpack3 > 0 && poweruptime > 700) {
			 batcher.drawSprite(343 , 215, 112/2, 104/2, Assets.heartcolorbig);
			 batcher.drawSprite(352 , 205, 40/2, 40/2, Assets.missionhealthplus);
			 batcher.drawSprite(362 , 195, 40/2, 40/2, Assets.missionhealthplus);
			 
			 
				}
		 if (LevelProgress.shieldpack2 > 0 && poweruptime > 700) {
				batcher.drawSprite(238.5f , 152, 112/2, 104/2, Assets.shieldcolorbig);
				batcher.drawSprite(247 , 142, 40/2, 40/2, Assets.missionshieldplus);
				
				
				}
			 if (LevelProgress.shieldpack > 0 && poweruptime > 700) {
				batcher.drawSprite(133.5f , 152, 112/2, 104/2, Assets.shieldcolorbig);
				
				}
			 if (LevelProgress.shieldpack3 > 0 && poweruptime > 700) {
				 batcher.drawSprite(343.5f , 152, 112/2, 104/2, Assets.shieldcolorbig);
				 batcher.drawSprite(352 , 142, 40/2, 40/2, Assets.missionshieldplus);
				 batcher.drawSprite(362 , 132, 40/2, 40/2, Assets.missionshieldplus);
				 
				 
					}
			 if (LevelProgress.megablast2 > 0 && poweruptime > 700) {
					batcher.drawSprite(232.5f , 87, 112/2, 104/2, Assets.blastcolorbig);
					batcher.drawSprite(242.5f , 77, 40/2, 40/2, Assets.missionmegaplus);
					
					
					}
				 if (LevelProgress.megablast > 0 && poweruptime > 700) {
					batcher.drawSprite(127.5f , 89, 112/2, 104/2, Assets.blastcolorbig);
					
					}
				 if (LevelProgress.megablast3 > 0 && poweruptime > 700) {
					 batcher.drawSprite(337.5f , 89, 112/2, 104/2, Assets.blastcolorbig);
					 batcher.drawSprite(347 , 79, 40/2, 40/2, Assets.missionmegaplus);
					 batcher.drawSprite(357 , 69, 40/2, 40/2, Assets.missionmegaplus);
					 
					 
						}
		 
	
		
		batcher.drawSprite(240, 262, 480/2, 70/2, Assets.poweruptext);
		batcher.endBatch();
		
		presentStats();
		
		gl.glDisable(GL10.GL_TEXTURE_2D);
		
		gl.glDisable(GL10.GL_BLEND);
	}

 /**
  * Draws the labels and values of the bottom box, the credits, and a per-mission progress counter.
  * presentStats must be called outside an open batch, because it begins and ends its own batches.
  */
 public void presentStats() {
	 
	 // When the language string contains "orea" the labels use the plain drawText; every other
	 // language uses the narrow form at scale 0.45.
	 if (!glGame.getResources().getString(R.string.language).contains("orea")) {
			
			batcher.beginBatch(Assets.back);
			Assets.fontMainBlue.drawTextNarrow(batcher,  glGame.getResources().getString(R.string.time), 82.5f, 145/4, 0.45f);
			Assets.fontMainBlue.drawTextNarrow(batcher,  glGame.getResources().getString(R.string.powerups), 480/2, 145/4, 0.45f);
			Assets.fontMainBlue.drawTextNarrow(batcher,  glGame.getResources().getString(R.string.score), 397.5f, 145/4, 0.45f);
			batcher.endBatch();
		} else {
			batcher.beginBatch(Assets.back);
		Assets.fontMainBlue.drawText(batcher,  glGame.getResources().getString(R.string.time), 82.5f, 145/4);
		Assets.fontMainBlue.drawText(batcher,  glGame.getResources().getString(R.string.powerups), 480/2, 145/4);
		Assets.fontMainBlue.drawText(batcher,  glGame.getResources().getString(R.string.score), 397.5f, 145/4);
		batcher.endBatch();
		}
	
			batcher.beginBatch(Assets.Font3);
		
	
		Assets.font3.drawText(batcher, scoreString, 397.5f, 17);
  
		Assets.font3.drawText(batcher, world.timeDisplay, 82.5f, 17);
		
		Assets.font3.drawText(batcher, "$" + Integer.toString(LevelProgress.Credits), 67.5f, 299);
		
		// The targets shown match the win thresholds in updateRunning. Missions 3, 9 and 10 show
		// nothing in this switch except the boss count, which missions 9, 10, 19 and 20 share.
		switch (mission) {
		case 1: 
			Assets.font3.drawText(batcher, Integer.toString(world.killedMines) + "/5", 412.5f, 1200/4);
			break;
		
		case 8:
			Assets.font3.drawText(batcher, Integer.toString(world.killedMines) + "/20", 412.5f, 1200/4);
			break;
			
			
		case 2:case 5: case 12: case 15:
			Assets.font3.drawText(batcher, Integer.toString(world.killed) + "/1", 412.5f, 1200/4);
			break;
			
		case 4: case 14:
			Assets.font3.drawText(batcher, Integer.toString(world.killed) + "/2", 412.5f, 1200/4);
			break;
			
		case 6: 
			Assets.font3.drawText(batcher, Integer.toString(world.killed) + "/5", 412.5f, 1200/4);
			break;
			
		case 7:
			Assets.font3.drawText(batcher, Integer.toString(world.killed) + "/3", 412.5f, 1200/4);
			break;
			
		case 16: 
			Assets.font3.drawText(batcher, Integer.toString(world.killed) + "/10", 412.5f, 1200/4);
			break;
			
		case 17: 
			Assets.font3.drawText(batcher, Integer.toString(world.killed) + "/4", 412.5f, 1200/4);
			break;
			
		case 11:
			Assets.font3.drawText(batcher, Integer.toString(world.killedMines) + "/50", 412.5f, 1200/4);
			break;
			
		case 18:
			Assets.font3.drawText(batcher, Integer.toString(world.killedMines) + "/40", 412.5f, 1200/4);
			break;
			
		case 13: 
			// actualTime/60 is a long division, so a value of 7199 displays as 119.
			Assets.font3.drawText(batcher, Long.toString(world.actualTime/60) + "/120", 412.5f, 1200/4);
			break;
			
			
		case 9: case 10: case 19: case 20:
			Assets.font3.drawText(batcher, Integer.toString(world.killedboss) + "/1", 1528/4, 1200/4);
			break;
		}
		
		
		
		batcher.endBatch();
 }
	
	public void presentgammabar() {
			
			// Seconds left are computed as (300 - shieldtime)/60 and truncated. For example,
			// shieldtwo sets 0 and shows 5, shieldone sets 60 and shows 4, shieldthree sets -60
			// and shows 6.
			if (world.ship.shielding) {
				
				batcher.beginBatch(Assets.back);
				// seconds of shield left
				int secondtime = (int) (-1*((((float) -300) + world.ship.shieldtime)/60 ));
				String secTime = Integer.toString(secondtime);
				Assets.fontMainBlue.drawText(batcher, secTime, 800/2, 190/3);
				
				
				
				
				Assets.fontMainBlue.drawText(batcher, glGame.getResources().getString(R.string.shield), 800/2, 240/3);
				
			
			
				batcher.endBatch();
			}
			
			// The gamma status appears once specialTime reaches 10, or exceeds 20 in missions 5
			// and 15, and only when the ray upgrade is owned.
			if (((world.ship.specialTime >= 10 && mission != 5 && mission !=15) || ((mission == 5 || mission == 15) &&  world.ship.specialTime > 20) ) && LevelProgress.gammaray) {
			
			batcher.beginBatch(Assets.back);
		 Assets.fontMainBlue.drawText(batcher,  glGame.getResources().getString(R.string.gammaray), 480/2, 225/3);
			
			
			 
			 
			 if (!gammaloaded) {
				 // The charging arrows sit 10 or 20 units beyond the text, which is estimated at 8
				 // units per character. For example, an 8-character label puts the left arrow at
				 // 240-64-10 = 166 or 146, and the shape alternates about every 10 frames as
				 // gammatimer wraps after 20.
				 if (gammatimer > 10) {
					 batcher.drawSprite(480/2 - glGame.getResources().getString(R.string.charging).length() * 8 - 10, 180/3, 9, 6, Assets.arrowReg); //charging
					 
					 batcher.drawSprite(glGame.getResources().getString(R.string.charging).length() * 8 +480/2 + 10, 180/3, -9, 6, Assets.arrowReg); //charging
				 } else {
					 batcher.drawSprite(480/2 - glGame.getResources().getString(R.string.charging).length() * 8 - 20, 180/3, 9, 6, Assets.arrowReg); //charging
					 
					 batcher.drawSprite(glGame.getResources().getString(R.string.charging).length() * 8 + 480/2 + 20, 180/3, -9, 6, Assets.arrowReg); //charging
				 }
				 
				 if (gammatimer > 20) gammatimer = 0;
				 
				
				 
			
				Assets.fontMainBlue.drawText(batcher, glGame.getResources().getString(R.string.charging), 480/2, 180/3);
				
				
			
			} else Assets.fontMainBlue.drawText(batcher, glGame.getResources().getString(R.string.ready), 480/2, 180/3);
			batcher.endBatch();
		 
		}
		
			// && binds tighter than ||, so this reads as: not mission 5 or 15 and below 10, or
			// mission 5 or 15 and below 20. Firing modes other than 1, 2, 3 and 5 draw no bar.
			if ((mission != 5 && mission !=15) && world.ship.specialTime < 10 || ((mission == 5 || mission == 15) &&  world.ship.specialTime < 20)) 		 
				
				switch (world.ship.firingMode) {
				case 1:
				
					batcher.beginBatch(Assets.back);
	
					Assets.fontMainBlue.drawText(batcher,  glGame.getResources().getString(R.string.multishot), 480/2, 210/3);
					
				
					// The bar shrinks by 12 per specialTime unit: 120 wide at 0, 60 at 5, and 0 at
					// 10.
					batcher.drawSprite(480/2, 171/3, 120 - world.ship.specialTime*12, 6, Assets.barReg);
					batcher.endBatch();
					break;
			
				case 2:
					batcher.beginBatch(Assets.back);
	
					Assets.fontMainBlue.drawText(batcher,  glGame.getResources().getString(R.string.autoshot), 480/2, 210/3);
					
				
					batcher.drawSprite(480/2, 171/3, 120 - world.ship.specialTime*12, 6, Assets.barReg);
					batcher.endBatch();
					break;
					
				case 3:

					 batcher.beginBatch(Assets.back);
	
					Assets.fontMainBlue.drawText(batcher,  glGame.getResources().getString(R.string.pushshot), 480/2, 210/3);
					// In missions 5 and 15 the push-shot bar starts at 240 so that it empties at
					// 20, the higher threshold used there.
					if (mission != 5 && mission != 15) batcher.drawSprite(480/2, 174/3, 120 - world.ship.specialTime*12, 6, Assets.barReg);
					else batcher.drawSprite(480/2, 174/3, 240 - world.ship.specialTime*12, 6, Assets.barReg);
					batcher.endBatch();
					
					
					
					break;
			
				case 5:

					batcher.beginBatch(Assets.back);
	
					Assets.fontMainBlue.drawText(batcher,  glGame.getResources().getString(R.string.sideshot), 480/2, 210/3);
					
				
					batcher.drawSprite(480/2, 171/3, 120 - world.ship.specialTime*12, 6, Assets.barReg);
					batcher.endBatch();
					break;
			}
		
	}
	
	/**
	 * The player bar loses 210/initiallife per lost point, and the x centre moves left by half
	 * that so the left edge stays fixed. For example, with initiallife 5 and two points lost:
	 * width 210-84 = 126, centre 240-42 = 198, left edge 135. Losses outside 0 to 6 draw no green
	 * bar.
	 */
	public void presenthealth() {

		healthlost = world.ship.initiallife - world.ship.life;
		
		 if (healthlost == 0) batcher.drawSprite(240, 300, 210, 20, Assets.healthRegion3); //health of player ship
		 if (healthlost == 1) batcher.drawSprite(240 - 210/world.ship.initiallife/2, 300, 210 - 210/world.ship.initiallife, 20, Assets.healthRegion3);
		 if (healthlost == 2) batcher.drawSprite(240 - 210/world.ship.initiallife, 300, 210 - 210/world.ship.initiallife*2, 20, Assets.healthRegion3);
		 if (healthlost == 3) batcher.drawSprite(240 - 210/world.ship.initiallife*1.5f, 300, 210 - 210/world.ship.initiallife*3, 20, Assets.healthRegion3);
		 if (healthlost == 4) batcher.drawSprite(240 - 210/world.ship.initiallife*2, 300, 210 - 210/world.ship.initiallife*4, 20, Assets.healthRegion3);
		 if (healthlost == 5) batcher.drawSprite(240 - 210/world.ship.initiallife*2.5f, 300, 210 - 210/world.ship.initiallife*5, 20, Assets.healthRegion3);
		 if (healthlost == 6) batcher.drawSprite(240 - 210/world.ship.initiallife*3, 300, 210 - 210/world.ship.initiallife*6, 20, Assets.healthRegion3);

		// The enemy bar is shown only when exactly one enemy exists. The token 360/initiallife
		// times life gives its width, and xPos keeps the left edge at 60. For example, initiallife
		// 4 and life 3 give width 270 and centre 195.
		if (world.enemies.size() > 0 && world.enemies.size() < 2) {
			
	
	        healthlost2 = world.enemies.get(0).initiallife - world.enemies.get(0).life;
	        
	        
	      if (healthlost2 > 0 || healthlost2 == 0) {
	       
	        
	        float token = 360 / world.enemies.get(0).initiallife;
	        width =  world.enemies.get(0).life * token;
	        xPos = 60 + (width/2);
	        
	        batcher.drawSprite(xPos, 275, width, 20, Assets.enemyhealth); //health of enemy ship
	      }
	        
		}
		// Ends the caller's batch and opens a fresh GameFrame batch. Callers must therefore be
		// inside a batch and must end it themselves afterwards.
		batcher.endBatch();
		
		
			
        batcher.beginBatch(Assets.GameFrame);
	}
	
	float healthlost2 = 0;
	float xPos =240;
	float width = 360;
	
	/**
	 * Draws into the batch the caller already has open. Each icon appears if any of its three
	 * stock counters is positive, and all are hidden during the 700-frame cooldown.
	 */
	public void displaypowerups() {
		
		if ((LevelProgress.healthpack3 > 0 || LevelProgress.healthpack2 > 0 || LevelProgress.healthpack > 0) && poweruptime > 700) 
			
			batcher.drawSprite(209.5f, 15.5f, 60/2, 50/2, Assets.missionhealthpack);
			
		 
		if ((LevelProgress.shieldpack3 > 0 || LevelProgress.shieldpack2 > 0 || LevelProgress.shieldpack > 0) && poweruptime > 700) 
			
			batcher.drawSprite(238, 15.75f, 60/2, 50/2, Assets.missionshieldpack);
			
		if ((LevelProgress.megablast > 0 || LevelProgress.megablast2 > 0 || LevelProgress.megablast3 > 0) && poweruptime > 700) 
			
			batcher.drawSprite(270.6f, 15.75f, 60/2, 50/2, Assets.missionmegablast);
		
	}
	


	
	
	
	
	/**
	 * Drains the touch list and converts TOUCH_UP positions into touchPoint without reacting to
	 * them.
	 */
	public void getTouchEvents() {
		
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = events.get(i);
			
		
			
			if (event.type == TouchEvent.TOUCH_UP) {
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));
				

			 
				 }
			
				
				}
			}
			
	/**
	 * Same as getTouchEvents but for TOUCH_DOWN events.
	 */
	public void getTouchEventsPaused() {
		
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = events.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));
				

			 
				 }
			
				
				}
			}
	
	
	/**
	 * Only the pause2 button resumes, on TOUCH_UP and after more than 20 frames. Since
	 * runningstate reset pauseTime on the TOUCH_DOWN, the lift of that same finger cannot resume
	 * at once.
	 */
	public void updatePaused2() {
		pauseTime += 1;
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = events.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));
				
				if (OverlapTester.pointInRectangle(pause2, touchPoint)) {
					
				
					if (pauseTime > 20)	{	
						Assets.playSound(Assets.clickSound);
						pauseTime = 0;
						state = GAME_RUNNING;
						
					}
				}
		
			
		}
	}
	}
	
	/**
	 * Menu tiles are tested in order, and applying one sets poweruptime to 0, so the following
	 * tiles fail their above-700 check. At most one power-up is used per pause.
	 */
	public void updatePaused() {
		
			
			List<TouchEvent> events = game.getInput().getTouchEvents();
				int len = events.size();
				for (int i = 0; i < len; i++) {
					TouchEvent event = events.get(i);
					if (event.type == TouchEvent.TOUCH_UP) {
						guiCam.touchToWorld(touchPoint.set(event.x, event.y));
						if (OverlapTester.pointInRectangle(pauseBounds, touchPoint)) {
							if (pauseTime > 20)	{	
								Assets.playSound(Assets.clickSound);
							state = GAME_RUNNING;
							}
						}
						
						// Each tile needs both the cooldown and a positive stock. It then applies
						// the effect, takes one item from LevelProgress, counts it in
						// powerupsused, and resumes play.
						if (OverlapTester.pointInRectangle(power1, touchPoint)) {
							if (poweruptime > 700 && LevelProgress.healthpack > 0) {	
								Assets.playSound(Assets.clickSound);
							healthone();
							LevelProgress.healthpack -= 1;
							powerupsused += 1;
							
							state = GAME_RUNNING;
							}
						}
						if (OverlapTester.pointInRectangle(power2, touchPoint)) {
							if (poweruptime > 700 && LevelProgress.healthpack2 > 0) {	
								Assets.playSound(Assets.clickSound);
							healthtwo();
							LevelProgress.healthpack2 -= 1;
							powerupsused += 1;
							
							state = GAME_RUNNING;
							}
						}
						if (OverlapTester.pointInRectangle(power3, touchPoint)) {
							if (poweruptime > 700 && LevelProgress.healthpack3 > 0) {	
								Assets.playSound(Assets.clickSound);
							healththree();
							LevelProgress.healthpack3 -= 1;
							powerupsused += 1;
							
							state = GAME_RUNNING;
							}
						}
						
						if (OverlapTester.pointInRectangle(power4, touchPoint)) {
							if (poweruptime > 700 && LevelProgress.shieldpack > 0) {	
								Assets.playSound(Assets.clickSound);
							shieldone();
							LevelProgress.shieldpack -= 1;
							powerupsused += 1;
							
							state = GAME_RUNNING;
							}
						}
						if (OverlapTester.pointInRectangle(power5, touchPoint)) {
							if (poweruptime > 700 && LevelProgress.shieldpack2 > 0) {	
								Assets.playSound(Assets.clickSound);
							shieldtwo();
							LevelProgress.shieldpack2 -= 1;
							powerupsused += 1;
							
							state = GAME_RUNNING;
							}
						}
						if (OverlapTester.pointInRectangle(power6, touchPoint)) {
							if (poweruptime > 700 && LevelProgress.shieldpack3 > 0) {	
								Assets.playSound(Assets.clickSound);
							shieldthree();
							LevelProgress.shieldpack3 -= 1;
							powerupsused += 1;
							
							state = GAME_RUNNING;
							}
						}
						
						if (OverlapTester.pointInRectangle(power7, touchPoint)) {
							if (poweruptime > 700 && LevelProgress.megablast > 0) {	
								Assets.playSound(Assets.clickSound);
							blastone();
							LevelProgress.megablast -= 1;
							powerupsused += 1;
							
							state = GAME_RUNNING;
							}
						}
						if (OverlapTester.pointInRectangle(power8, touchPoint)) {
							if (poweruptime > 700 && LevelProgress.megablast2 > 0) {	
								Assets.playSound(Assets.clickSound);
							blasttwo();
							LevelProgress.megablast2 -= 1;
							powerupsused += 1;
							
							state = GAME_RUNNING;
							}
						}
						if (OverlapTester.pointInRectangle(power9, touchPoint)) {
							if (poweruptime > 700 && LevelProgress.megablast3 > 0) {	
								Assets.playSound(Assets.clickSound);
							blastthree();
							LevelProgress.megablast3 -= 1;
							powerupsused += 1;
							
							state = GAME_RUNNING;
							}
						}
						
					}
				}
		  
		        // Incremented after the event loop, so the resume guard counts frames spent in the
		        // menu.
		        pauseTime += 1;
			}
	
	/**
	 * Victory overlay: stats, HUD, then the victory and continue labels, the truncated bonus, 1 to
	 * 3 animated stars, and the rating prompt on top when it applies.
	 */
	public void presentGameFinal() {
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		 presentStats();
		 batcher.beginBatch(Assets.GameFrame);
		 batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion); // health
		 batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion); //box
		 presenthealth();
		  batcher.drawSprite(240, 50/2, 482, 52, Assets.textbox);
		  batcher.endBatch();
		
		
		
		
		batcher.beginBatch(Assets.GameOverFrame);
		
	
		
		batcher.drawSprite(240, 493/2, 388/2, 36, Assets.victoryText);
		
		
		  
		
		batcher.drawSprite(240, 160/2, 268/2, 23, Assets.continueText);
		
		batcher.endBatch();
		
		batcher.beginBatch(Assets.Font3);
		 // The cast truncates the bonus, so 12.9 is shown as $12.
		 Integer bonusint = (int) bonus;
		String bonusstring = glGame.getResources().getString(R.string.bonus) + " $" + bonusint;
		Assets.font3.drawText(batcher, bonusstring, 240, 25); //bonus
		 batcher.endBatch();
		
		// The stars are spaced 120 apart and centred on x 240: three stars at 120, 240 and 360,
		// two at 180 and 300, one at 240. All sit at y 1251/8, which integer division makes 156.
		if (star == 3) {
			keyFrame = starSeq.getKeyFrame(0, batcher,  Assets.star1,  Assets.star2,  Assets.star3,  Assets.star4,  Assets.star5,  Assets.star6,  Assets.star7,  Assets.star8); //first star
			starSeq.drawSeq(batcher, 960/4, 1251/8, 128, 128, keyFrame);
			
			starSeq.drawSeq(batcher, 480/4, 1251/8, 128, 128, keyFrame); //second star
			starSeq.drawSeq(batcher, 1440/4, 1251/8, 128, 128, keyFrame); //third star
		batcher.endBatch();
		
		}
		if (star == 2) {
			keyFrame = starSeq.getKeyFrame(0, batcher,  Assets.star1,  Assets.star2,  Assets.star3,  Assets.star4,  Assets.star5,  Assets.star6,  Assets.star7,  Assets.star8);

			starSeq.drawSeq(batcher, 1200/4, 1251/8, 128, 128, keyFrame);
			starSeq.drawSeq(batcher, 720/4, 1251/8, 128, 128, keyFrame); //second star
		batcher.endBatch();
		
		}
		if (star == 1) {
			keyFrame = starSeq.getKeyFrame(0, batcher,  Assets.star1,  Assets.star2,  Assets.star3,  Assets.star4,  Assets.star5,  Assets.star6,  Assets.star7,  Assets.star8);
			starSeq.drawSeq(batcher, 960/4, 1251/8, 128, 128, keyFrame);
		batcher.endBatch();
		
		}
		
		// The rating prompt is drawn last so that it covers the star row.
		if (ratenow && !ratedeclined) {
		batcher.beginBatch(Assets.ratetex);
		batcher.drawSprite(240, 160, 256, 100, Assets.rateregion);
		batcher.endBatch();
		}
	
	   
	   
		gl.glDisable(GL10.GL_TEXTURE_2D);
		
		gl.glDisable(GL10.GL_BLEND);
		
	}
	
	
	
	Vertices3 bigboss;
	
	Vertices3 finalboss;
	
	Vertices3 stomphold, stomppole;
	
	Vertices3 beholder;
	
	int healthlost = 0;
	
	
	public void gammaactivate() {
		world.ship.gammaactive = true;
	}

	
	/**
	 * Each active frame spends one unit of gammatime and fires a shot each time gammacounter
	 * reaches 0. A full 360 charge therefore lasts 360 frames and fires 24 shots when the counter
	 * starts at 15. gammacounter is not reset between uses.
	 */
	public void updategamma() {
		
		if (world.ship.gammaactive) {
			
			world.ship.gammatime -= 1;
		
			
			
			gammacounter -= 1;
			if (gammacounter == 0)	{
				world.shoot();
				gammacounter = 15;
			}
				
				
			if 
			
			(world.ship.gammatime < 1) {
				world.ship.gammaactive = false;
				world.ship.gammatime = 0;
				world.ship.gammatime =0;
			}
			
		}
		
		
		
	}
	
	int gammacounter = 15;
	
int mission = 1;
	
	/**
	 * Gives all three top power-ups at once when the ship's laststanding flag is set, then clears
	 * the flag so this happens only once. poweruptime is saved and restored so the rescue does not
	 * start the menu cooldown.
	 */
	public void checklaststand() {
		
		if (world.ship.laststanding) {
			
			float poweruptimeholder = poweruptime;
			
			healththree();
			shieldthree();
			blastthree();
			poweruptime = poweruptimeholder;
			
			
			world.ship.laststanding = false;
		}
		
		
	}
	
	int powerupsused = 0; 
	
	boolean firstclick = false;

	/**
	 * Adds 1 life, clamped to initiallife. Like every power-up here, it resets poweruptime and
	 * notifies the world listener.
	 */
	public void healthone() {
		
	
	
		world.ship.life += 1;
		if (world.ship.life > world.ship.initiallife) world.ship.life = world.ship.initiallife;
		world.ship.healing = true;
		poweruptime = 0;
		world.listener.healing();
	}
	
	/**
	 * Adds 3 lives, clamped to initiallife.
	 */
	public void healthtwo() {
		
	
		
		world.ship.life += 3;
		if (world.ship.life > world.ship.initiallife) world.ship.life = world.ship.initiallife;
		world.ship.healing = true;
		poweruptime = 0;
		world.listener.healing();
	}
	
	/**
	 * Adds 5 lives, clamped to initiallife.
	 */
	public void healththree() {
		
		
		world.ship.life += 5;
		if (world.ship.life > world.ship.initiallife) world.ship.life = world.ship.initiallife;
		world.ship.healing = true;
		poweruptime = 0;
		world.listener.healing();
	}
	
	/**
	 * The three shields differ only in their starting shieldtime: 60, 0 and -60. A lower start
	 * gives a longer countdown in presentgammabar.
	 */
	public void shieldone() {
		
		world.ship.shielding = true;
		world.ship.shieldtime = 60;
		poweruptime = 0;
		world.listener.shield();
	}
	
	public void shieldtwo() {
		
		world.ship.shielding = true;
		world.ship.shieldtime = 0;
		poweruptime = 0;
		world.listener.shield();
	}
	
	public void shieldthree() {
		
		world.ship.shielding = true;
		world.ship.shieldtime = -60;
		poweruptime = 0;
		world.listener.shield();
	}
	
	/**
	 * blastamp records the strength from 1 to 3. Resetting zfactor and shiplocked on whichever
	 * renderer exists restarts its blast view.
	 */
	public void blastone() {
		
		world.ship.blastamp = 1;
		if (Settings.visualhi) {
			renderer.zfactor = 0;
			renderer.shiplocked = false;
		} else {
			rendererlo.zfactor = 0;
			rendererlo.shiplocked = false;
		}
		world.ship.blasting = true;
		world.ship.blasttime = 0;
		poweruptime = 0;
		world.ship.blastTime = 0;
		world.listener.explosion();
	}
	
	public void blasttwo() {
		
		world.ship.blastamp = 2;
		if (Settings.visualhi) {
			renderer.zfactor = 0;
			renderer.shiplocked = false;
		} else {
			rendererlo.zfactor = 0;
			rendererlo.shiplocked = false;
		}
		world.ship.blasting = true;
		world.ship.blasttime = 0;
		poweruptime = 0;
		world.ship.blastTime = 0;
		world.listener.explosion();
	}
	
	public void blastthree() {
		
		world.ship.blastamp = 3;
		if (Settings.visualhi) {
			renderer.zfactor = 0;
			renderer.shiplocked = false;
		} else {
			rendererlo.zfactor = 0;
			rendererlo.shiplocked = false;
		}
		world.ship.blasting = true;
		world.ship.blasttime = 0;
		poweruptime = 0;
		world.ship.blastTime = 0;
		world.listener.explosion();
	}
	
	/**
	 * Shield from the nuclear upgrade. It starts at 25 and leaves poweruptime alone, so the pause
	 * menu stays available.
	 */
	public void lshieldtwo() {
		
		world.ship.shielding = true;
		world.ship.shieldtime = 25;
	
		world.listener.shield();
	}
	boolean blastthreed;
	
	/**
	 * These have empty bodies here, so GAME_OVER and GAME_FINAL do nothing in update and
	 * updateWon's exit check has no effect.
	 */
	public void endGame() {}
	
	public void updateGameOver() {}

	public void updateFinal (float deltaTime) {}
	
	
	
	/**
	 * Callbacks the World uses to report events. The constructor's implementation turns each one
	 * into a sound.
	 */
	public interface WorldListener {
		public void premission1();
		public void shot();
		public void postmission1();
		public void bang();
		public void doorsopen();
		public void explosion();
		public void blast();
		public void shiphit();
		public void countdown();
		public void shield();
		public void powerup();
		public void healing();
		public void gammaray();
		public void achievement();
		
	}
	
	
	/**
	 * Starts at 701 so the power-up menu and icons are available from the first frame. Each
	 * power-up use sets it to 0, and 700 more update frames must pass before the next.
	 */
	float poweruptime = 701;
	
	/**
	 * Each achievement is unlocked once, guarded by its LevelProgress flag. The flags are set
	 * before unlocking, so later calls skip them, and the queued achievements are pushed on every
	 * call.
	 */
	public void checkachievements() {
		if (LevelProgress.achievement1c == false && LevelProgress.MissionOneHigh != 0) {
			LevelProgress.achievement1c = true;
			glGame.unlockAchievement("YOUR_ACHIEVEMENT_ID_1");
			System.out.println("BATMAN *** Unlocking Achievement 001");
		}
		if (LevelProgress.MissionOneStar == 3 & LevelProgress.MissionTwoStar == 3 && LevelProgress.MissionThreeStar == 3 && LevelProgress.achievement2c == false) {
			LevelProgress.achievement2c = true;
			glGame.unlockAchievement("YOUR_ACHIEVEMENT_ID_2");
		}
		if (LevelProgress.achievement3c == false && world.actualTime < 960) {
			LevelProgress.achievement3c = true;
			glGame.unlockAchievement("YOUR_ACHIEVEMENT_ID_3");
		}
		if (LevelProgress.achievement4c == false && LevelProgress.MissionFourHigh != 0) {
			LevelProgress.achievement4c = true;
			glGame.unlockAchievement("YOUR_ACHIEVEMENT_ID_4");
		}
		if (LevelProgress.totalcreditsearned > 2499 && !LevelProgress.achievement5c ) {
			
				LevelProgress.achievement5c = true;
				glGame.unlockAchievement("YOUR_ACHIEVEMENT_ID_5");
		}
		
		if (LevelProgress.unlockedLevels == 10 && !LevelProgress.achievement6c ) {
			
			LevelProgress.achievement6c = true;
			glGame.unlockAchievement("YOUR_ACHIEVEMENT_ID_6");
	}
		
		
		if (!LevelProgress.achievement7c && LevelProgress.MissionElevenHigh != 0) {
			LevelProgress.achievement7c = true;
			glGame.unlockAchievement("YOUR_ACHIEVEMENT_ID_7");
	}
		if (!LevelProgress.achievement8c && 
				LevelProgress.MissionElevenStar == 3 && LevelProgress.MissionTwelveStar == 3 && LevelProgress.MissionThirteenStar == 3) {
			LevelProgress.achievement8c = true;
			glGame.unlockAchievement("YOUR_ACHIEVEMENT_ID_8");
	}
		if (!LevelProgress.achievement9c && LevelProgress.MissionTwentyHigh != 0) {
			LevelProgress.achievement9c = true;
			glGame.unlockAchievement("YOUR_ACHIEVEMENT_ID_9");
	}
		glGame.pushAchievements();
		System.out.println("BATMAN ***Pushing Achievements");
	}

	
	/**
	 * Empty here, so the GAME_PREINTRO state set by the constructor has no logic or overlay in
	 * this class.
	 */
	public void updatePreInt() {
		
	}
	
	public void presentPreInt() {
		
	}
	
	
	
}
