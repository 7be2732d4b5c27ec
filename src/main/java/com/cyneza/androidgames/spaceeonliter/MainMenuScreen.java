/*
 * Runs the game's main menu as one OpenGL screen whose integer menuitemselected picks a view: the
 * animated title menu (0), mission select (1), hangar (2), shop (3), settings (4), online battle
 * (5) and a matchmaking wait view (6). update polls sign-in state and the accelerometer, animates
 * the current view and turns touch events, mapped into a 480 by 320 camera space, into state
 * changes, purchases or calls on glGame. present then draws the view for the current state, partly
 * through MissionRenderer and MainMenuManager. Progress, credits and unlocks live in LevelProgress
 * statics, which this screen reads, changes and saves through glGame's file I/O. Starting a
 * mission or an online match replaces this screen through game.setScreen.
 */
package com.cyneza.androidgames.spaceeonliter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input;
import com.cyneza.androidgames.framework.OBJdeser;
import com.cyneza.androidgames.framework.gl.Camera2D;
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

public class MainMenuScreen extends GLScreen 
{
	/**
	 * Bit flags that can be OR-ed into mRequestedClients; CLIENT_ALL works out to 0x01 | 0x04 |
	 * 0x02 = 0x07.
	 */
	public static final int CLIENT_GAMES = 0x01;
	public static final int CLIENT_APPSTATE = 0x04;
	public static final int CLIENT_PLUS = 0x02;
	public static final int CLIENT_ALL = CLIENT_GAMES | CLIENT_APPSTATE | CLIENT_PLUS; 
	/**
	 * Static copy of the credit balance, taken from LevelProgress.Credits in each constructor and
	 * lowered together with it by every purchase.
	 */
	public static int Credits2;
	/**
	 * Two-by-two region of the black texture that presentwaitscreen stretches to 480 by 320 to
	 * blank the whole screen.
	 */
	TextureRegion blackreg = new TextureRegion(Assets.black, 0f, 0f, 2f, 2f);
	int textReg = 0;
	int currentReg = 0;
	float accelX;
	float accelY;
	/**
	 * Set by the constructors from substring checks on the R.string.language resource: it stays 0
	 * when none match, otherwise it becomes 1 to 4, and it is handed to MainMenuManager.
	 */
	int language = 0;
    protected boolean mDebugLog = false;
    protected String mDebugTag = "BaseGameActivity";
    String missionscore;
    String missionstars;
    String missiontime;

    // request codes we use when invoking an external activity
    final static int RC_SELECT_PLAYERS = 10000;
    final static int RC_INVITATION_INBOX = 10001;
    final static int RC_REQUEST = 10001;
    public final static int RC_WAITING_ROOM = 10002;
    
    /**
     * Changed only through setRequestedClients; it starts with CLIENT_GAMES alone.
     */
    protected int mRequestedClients = CLIENT_GAMES;
    private String[] mAdditionalScopes;
    boolean waitscreen = false;
    /**
     * Filled by each constructor with the list of in-app product IDs, stored under the key
     * ITEM_ID_LIST.
     */
    Bundle querySkus = new Bundle();
    /**
     * Online battle view areas for opening the invite flow and the invitation inbox; both act only
     * while onlinebattlemode is 0.
     */
    Rectangle inviteplayer = new Rectangle(80, 120, 100, 80);
    Rectangle seeinvites = new Rectangle(340, 120, 100, 80);
    /**
     * Mission number shown on the mission menu. The next and previous buttons keep it between 1
     * and 20, and the constructors start it at LevelProgress.unlockedLevels, so the menu opens on
     * the furthest unlocked mission.
     */
    int missionmenuitemselected = 0;
    int activeMission = 0;
    /**
     * Credit balance formatted for display, for example "$1250" when LevelProgress.Credits is
     * 1250.
     */
    String Credits = "$";
    String amount;
    Context texter;
    /**
     * Snapshots of the upgrade unlock flags, taken when the screen is built. purchaseupgrade tests
     * these rather than LevelProgress and sets them on a sale, so each upgrade can be bought once
     * at most while this screen lives.
     */
    boolean visaluminum = LevelProgress.aluminum;
	boolean vishelper1 = LevelProgress.helper1;
	boolean visgammaray = LevelProgress.gammaray;
	boolean vissteel = LevelProgress.steel;
	boolean visauto = LevelProgress.auto;
	boolean vishelper2 = LevelProgress.helper2;
	boolean vistitanium = LevelProgress.titanium;
	boolean vislaststand = LevelProgress.laststand;
	boolean visnuclear = LevelProgress.nuclear;
	boolean achievement1c = LevelProgress.achievement1c;
	boolean achievement2c = LevelProgress.achievement2c;
	boolean achievement3c = LevelProgress.achievement3c;
	boolean achievement4c = LevelProgress.achievement4c;
	boolean achievement5c = LevelProgress.achievement5c;
	boolean achievement6c = LevelProgress.achievement6c;
	boolean achievement7c = LevelProgress.achievement7c;
	boolean achievement8c = LevelProgress.achievement8c;
	boolean achievement9c = LevelProgress.achievement9c;
	/**
	 * Touch areas of the nine items on the upgrade page. update maps them onto the same selection
	 * numbers 1 to 9 the powerup grid uses; for example upgrade2 selects 4 and upgrade7 selects 2.
	 */
	Rectangle upgrade1 = new Rectangle(100, 108, 50, 35);
	Rectangle upgrade2 = new Rectangle(220, 97, 43, 40);
	Rectangle upgrade3 = new Rectangle(328, 92, 50, 40);
	Rectangle upgrade4 = new Rectangle(125, 38, 95, 70);
	Rectangle upgrade5 = new Rectangle(245, 25, 170, 71);
	Rectangle upgrade6 = new Rectangle(47, 130, 56, 65);
	Rectangle upgrade7 = new Rectangle(150, 130, 60, 65);
	Rectangle upgrade8 = new Rectangle(271, 130, 60, 65);
	Rectangle upgrade9 = new Rectangle(377, 130, 60, 65);
	/**
	 * Hangar turntable angle. It grows by 0.5 on each update call while the hangar is open,
	 * whatever deltaTime is, so 120 calls turn it by 60.
	 */
	float rotateangle = 0;
	String score = "";
	/**
	 * Set once a mission screen has been requested, so later start taps, in the same batch of
	 * events or in later frames, cannot create a second mission screen.
	 */
	boolean screenswitching = false;
	/**
	 * Counts update calls since the last handled button press. Sub-screen buttons need it above 10
	 * and title-menu buttons above 20, which keeps one tap from also pressing a button on the view
	 * it has just opened.
	 */
	int delaytime = 0;
	/**
	 * Stored best time of the mission on show, filled and then formatted as minutes and seconds by
	 * presentmissionscreen.
	 */
	float timeholder = 0;
	/**
	 * Chooses between the two shop pages: true shows consumable powerup packs, false shows
	 * permanent upgrades. It also decides which purchase method the buy button calls.
	 */
	boolean powerups = true;
	/**
	 * Settings view areas; invertYRect and sensitivityRect act only on the main settings page,
	 * where displayManager.settingsint is 0.
	 */
	Rectangle invertYRect = new Rectangle(30, 215, 240, 20);
	Rectangle sensitivityRect = new Rectangle(30, 175, 240, 20);
	int powerupselected = 0;
	int acceldelay = 6;
	/**
	 * Five sensitivity presets that, from left to right, set LevelProgress.sensitivity to 0.6,
	 * 0.8, 1.0, 1.2 and 1.4.
	 */
	Rectangle extraLowRect = new Rectangle(18, 195, 32, 20);
	Rectangle lowRect = new Rectangle(113, 195, 32, 20);
	Rectangle defaultRect = new Rectangle(208, 195, 32, 20);
	Rectangle highRect = new Rectangle(303, 195, 32, 20);
	Rectangle extraHighRect = new Rectangle(398, 195, 32, 20);
	/**
	 * On the upgrade page, while selection 3 or 6 is active, the helper1equipped area turns the
	 * matching equipped flag on and the helper2equipped area turns it off.
	 */
	Rectangle helper1equipped = new Rectangle(312, 225, 69, 30);
	Rectangle helper2equipped = new Rectangle(40, 225, 90, 30);
	/**
	 * Returns from a settings sub-page to the main settings page.
	 */
	Rectangle settingsback = new Rectangle(210, 0, 60, 50);
	/**
	 * Switches sound and music on or off from any settings page.
	 */
	Rectangle settingsound = new Rectangle(0, 0, 70, 70);
	/**
	 * Graphics quality choices, tested only while the main settings page is up.
	 */
	Rectangle settingsgraphhi = new Rectangle(240, 250, 50, 30);
	Rectangle settingsgraphlo = new Rectangle(360, 250, 40, 30);
	/**
	 * Shop area that starts a billing purchase of the cash product.
	 */
	Rectangle rectreal = new Rectangle(435, 70, 30, 140);
	/**
	 * Online battle type: 0 starts quick matches in mode 1 and allows invites, 1 starts them in
	 * mode 2.
	 */
	int onlinebattlemode = 0;
	
	String timeDisplay;
	int intTenMinutes;
	String timeTenMinutes;
	int intMinutes;
	String timeMinutes;
	int intSeconds;
	String timeSeconds;
	

	/**
	 * Sign-in state worked out on each update: 0 signed out, 1 connecting, 2 signed in, with
	 * connecting taking priority.
	 */
	int signedin;
	
	
	/**
	 * Counts update calls since the screen was built or since the last sign-in tap; achievements
	 * are pushed once when it reaches 149 while signed in.
	 */
	int checkintime = 0;
	boolean firstattempt = true;
	
	Long lastTime;
	
	
	
	long leftOver;
	
	View viewer = new View(glGame);
	
	
	/**
	 * Models loaded from serialized .ser assets in each constructor and handed to
	 * MissionRenderer.setModelsIntro.
	 */
	Vertices3 gasbackground;
	Vertices3 starbackground;
	Vertices3 planet;
	Vertices3 planetatmosphere;
	Vertices3 planetring;
	Vertices3 moonone;
	
	//hangar
	Vertices3 spacecenter;
	Vertices3 hangarwallandfloor;
	Vertices3 hangarsides;
	Vertices3 hangarship1;
	Vertices3 hangarship2;
	Vertices3 hangarship3;
	Vertices3 hangarship4;
	
	//powerups
	Vertices3 shield;
	Vertices3 health;
	Vertices3 shieldcrates;
	Vertices3 healthcrates;
	Vertices3 blastcrates;
	Vertices3 shipforhire;
	Vertices3 shipforhire2;
	Vertices3 ship;
	Vertices3 armorplating;
	Vertices3 armoryholder;
	Vertices3 armorysphere;
	
	MissionRenderer renderer;
	Intent intent;
	Rectangle soundoff;
	Rectangle soundon;
	Rectangle settingshi;
	Rectangle settingslo;
	
	/**
	 * Camera with a 480 by 320 view; touchToWorld maps every touch into this space, so every
	 * Rectangle field is in these units.
	 */
	Camera2D guiCam;
	SpriteBatcher batcher;
	/**
	 * Draws most sub-screens and holds state that the touch handling edits directly:
	 * presenthangarship, powerupselected, settingsint, invertY, the pack display counters and the
	 * accelerometer manager aManager.
	 */
	MainMenuManager displayManager;
	/**
	 * One vector reused for every touch event; it is overwritten before each round of hit tests.
	 */
	Vector2 touchPoint;
	mainChar stan;
	

	InputStream afd;

	
	MenuObject3D mostars;
	MenuObject3D motitleletters;

	MenuObject3D mogasbackground;
	MenuObject3D moplanet;
	MenuObject3D moplanetatmosphere;
	MenuObject3D moplanetring;
	MenuObject3D momoonone;
	/**
	 * Current view: 0 title menu, 1 missions, 2 hangar, 3 shop, 4 settings, 5 online battle, 6
	 * waiting for a match. Both update and present switch on it.
	 */
	int menuitemselected;
	Rectangle arrow1;
	Rectangle arrow2;
	int multiply;
	/**
	 * Title menu buttons, acted on only while menuitemselected is 0.
	 */
	Rectangle hangarbutton;
	Rectangle shopbutton;
	Rectangle missionmenubutton;
	Rectangle settingsbutton;
	Rectangle achievementbutton;
	Rectangle leaderboardbutton;
	Rectangle signinbutton;
	Rectangle onlinebattlebutton;
	/**
	 * Mission menu buttons; missionbackbutton also serves as the back button on the hangar, shop,
	 * settings and online battle views.
	 */
	Rectangle missionbuttonnext;
	Rectangle missionbuttonprev;
	Rectangle missionbuttonstart;
	Rectangle missionbackbutton;
	Rectangle hangarbackbutton;
	/**
	 * Hangar arrows that step presenthangarship through ships 0 to 3, and the area that makes the
	 * ship on show the active one.
	 */
	Rectangle leftarrow;
	Rectangle rightarrow;
	Rectangle hangarselect;
	
	
	/**
	 * Powerup grid cells in three tiers: health packs give selections 1 to 3, blast packs 4 to 6
	 * and shield packs 7 to 9.
	 */
	Rectangle healthcraterect;
	Rectangle healthcraterectplus;
	Rectangle healthcraterectplusplus;
	Rectangle blastcrate;
	Rectangle blastcrateplus;
	Rectangle blastcrateplusplus;
	Rectangle shieldcrate;
	Rectangle shieldcrateplus;
	Rectangle shieldcrateplusplus;
	/**
	 * Buy button, which acts on displayManager.powerupselected, and the strip that flips between
	 * the powerup and upgrade pages.
	 */
	Rectangle buy;
	Rectangle upgradepowerup;



	/**
	 * Builds the screen on the title view. It loads every 3D model, creates the renderer, camera,
	 * sprite batcher and MainMenuManager, lays out the touch rectangles and reads the credit
	 * balance and unlock level from LevelProgress. Last of all it asks glGame to show an
	 * interstitial.
	 */
	public MainMenuScreen(Game game) {
		super(game);

		ArrayList<String> skuList = new ArrayList<String> ();
		skuList.add("levelsunlocked1");
		skuList.add("levelsunlocked2");
		skuList.add("shipunlocked1");
		skuList.add("shipunlocked2");
		skuList.add("shipunlocked3");
		skuList.add("cash1");
		skuList.add("cash2");
		String itemidlist = new String("ITEM_ID_LIST");
		querySkus.putStringArrayList(itemidlist, skuList);
		
		//deserialize models
		 OBJdeser one = new OBJdeser();
		 gasbackground = one.getvalues("gasbackground.ser", Assets.AssetM, afd, glGame);
		 starbackground = one.getvalues("starbackground.ser", Assets.AssetM, afd, glGame);
		 planet = one.getvalues("planet.ser", Assets.AssetM, afd, glGame);
		 planetatmosphere = one.getvalues("planetatmosphere.ser", Assets.AssetM, afd, glGame);
		 planetring = one.getvalues("planetring.ser", Assets.AssetM, afd, glGame);
		 moonone = one.getvalues("moonone.ser", Assets.AssetM, afd, glGame);
		 
		 spacecenter = one.getvalues("spaceport2.ser", Assets.AssetM, afd, glGame);
		 hangarwallandfloor = one.getvalues("hangarwallandfloor.ser", Assets.AssetM, afd, glGame);
		 hangarsides = one.getvalues("hangarsides.ser", Assets.AssetM, afd, glGame);
		 hangarship1 = one.getvalues("hangarship1.ser", Assets.AssetM, afd, glGame);
		 hangarship2 = one.getvalues("hangarship2.ser", Assets.AssetM, afd, glGame);
		 hangarship3 = one.getvalues("hangarship3.ser", Assets.AssetM, afd, glGame);
		 hangarship4 = one.getvalues("hangarship4.ser", Assets.AssetM, afd, glGame);
		 
		 shield = one.getvalues("shield.ser", Assets.AssetM, afd, glGame);
		 health = one.getvalues("heart.ser", Assets.AssetM, afd, glGame);
		 shieldcrates = one.getvalues("shieldcrates.ser", Assets.AssetM, afd, glGame);
		 healthcrates = one.getvalues("healthcrates.ser", Assets.AssetM, afd, glGame);
		 blastcrates = one.getvalues("blastcrates.ser", Assets.AssetM, afd, glGame);
		 
		 shipforhire = one.getvalues("littlehelper1.ser", Assets.AssetM, afd, glGame);
		 shipforhire2 = one.getvalues("littlehelper2.ser", Assets.AssetM, afd, glGame);
		 ship = one.getvalues("ship.ser", Assets.AssetM, afd, glGame);
		 armorplating = one.getvalues("armorplating.ser", Assets.AssetM, afd, glGame);
		 armoryholder = one.getvalues("armoryholder.ser", Assets.AssetM, afd, glGame);
		 armorysphere = one.getvalues("armorysphere.ser", Assets.AssetM, afd, glGame);
		 
		 
		
		//create missionrender and setmodel
		 renderer = new MissionRenderer(glGraphics, true, true);
		// The arguments are positional and all of type Vertices3, so swapping two of them still
		// compiles but hands the renderer the wrong model for that slot.
		renderer.setModelsIntro(moonone, planetring, planet, planetatmosphere, gasbackground, starbackground, spacecenter, hangarwallandfloor, hangarsides, hangarship1, hangarship2, hangarship3, hangarship4, 
				shieldcrates, healthcrates, blastcrates, shipforhire, shipforhire2, ship, armorplating, health, shield, armoryholder, armorysphere);
		
		intent = new Intent(Intent.ACTION_VIEW);
		 soundoff = new Rectangle(72,55,36,40);
		 soundon = new Rectangle(144, 55, 26, 40);
		 settingshi = new Rectangle(292,55,42,40);
		 settingslo = new Rectangle(376, 55, 42, 40);
		 
		
		// Fixes the logical screen at 480 by 320 units for both drawing and touch mapping.
		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 300);
		
		
		
		 // The checks run in this order, so a later match overrides an earlier one; a resource
		 // that matches none leaves language at 0.
		 if (glGame.getResources().getString(R.string.language).contains("anis"))
			 language =  1;
		
		 if (glGame.getResources().getString(R.string.language).contains("ortuges"))
				language =  2;
		 
		 if (glGame.getResources().getString(R.string.language).contains("ussia"))
				language =  3;
		 
		 if (glGame.getResources().getString(R.string.language).contains("orea"))
				language =  4;
			
		
		// Created after the language checks because MainMenuManager takes the chosen language.
		displayManager = new MainMenuManager(batcher, language, glGame, guiCam);
		touchPoint = new Vector2();
		
	
		
		// Appends to the "$" set by the field initializer.
		Credits += Integer.toString(LevelProgress.Credits);
		Credits2 = LevelProgress.Credits;
		
		// The title scene objects are all built with identical arguments; update advances them
		// each frame while the title view is up.
		mogasbackground = new MenuObject3D(0,0,0,1, false);
		moplanet = new MenuObject3D(0,0,0,1, false);
		moplanetatmosphere = new MenuObject3D(0,0,0,1, false);
		moplanetring = new MenuObject3D(0,0,0,1, false);
		momoonone = new MenuObject3D(0,0,0,1, false);
	
		// Starts on the title view.
		menuitemselected = 0;
		
		arrow1 = new Rectangle (90, 140, 40, 40);
		arrow2 = new Rectangle (50*7, 140, 40, 40);
		multiply = 1;
		hangarbutton = new Rectangle (275, 50, 50, 65);
		shopbutton = new Rectangle (396, 150, 50, 65);
		missionmenubutton = new Rectangle (275, 150, 50, 65);
		settingsbutton = new Rectangle (396, 50, 50, 65);
		achievementbutton = new Rectangle (20, 50, 90, 65);
		leaderboardbutton = new Rectangle (156, 150, 80, 65);
		signinbutton = new Rectangle (150, 50, 65, 65);
		onlinebattlebutton = new Rectangle (20, 150, 50, 65);
		missionbuttonnext = new Rectangle (85*4, 0, 60, 60);
		missionbuttonprev = new Rectangle (100, 0, 60, 60);
		missionbuttonstart = new Rectangle (160, 0, 160, 240);
		missionbackbutton = new Rectangle (410, 0, 70, 70);
		hangarbackbutton = new Rectangle (80*4.75f, 0, 70, 70);
		leftarrow = new Rectangle (63.5f, 145, 40, 30);
		rightarrow = new Rectangle (383.5f, 145, 40, 30);
		hangarselect = new Rectangle (15*12, 170, 120, 100);
		// Opens the mission list on the highest unlocked mission.
		missionmenuitemselected = LevelProgress.unlockedLevels;
		
		healthcraterect = new Rectangle (100, 155, 80, 40);
		healthcraterectplus = new Rectangle (200, 155, 80, 40);
		healthcraterectplusplus = new Rectangle (285, 155, 80, 40);
		blastcrate = new Rectangle (100, 78, 80, 40);
		blastcrateplus = new Rectangle (200, 78, 80, 40);
		blastcrateplusplus = new Rectangle (285, 78, 80, 40);
		shieldcrate = new Rectangle (100, 120, 80, 40);
		shieldcrateplus = new Rectangle (200, 120, 80, 40);
		shieldcrateplusplus = new Rectangle (285, 120, 80, 40);
		buy = new Rectangle (220, 215, 40, 30);
		upgradepowerup = new Rectangle (15, 50, 30, 200);
		// Tilt-driven object drawn on the settings view; update feeds it accelerometer values on
		// every call.
		stan = new mainChar(-64.5f, -.08f, 0, 1, -.15f, .15f, -.15f, -.01f);
		glGame.displayInterstitial100();
		}
	
    /**
     * Variant taking a newgame flag: false opens on the mission menu, true on the title view. It
     * loads the same models and lays out the same screen, but creates the sprite batcher with 110
     * instead of 300, uses smaller back areas on the mission and hangar views, and shows no
     * interstitial.
     */
    public MainMenuScreen(Game game, Boolean newgame) 
    {
    super(game);
    
    ArrayList<String> skuList = new ArrayList<String> ();
	skuList.add("levelsunlocked1");
	skuList.add("levelsunlocked2");
	skuList.add("shipunlocked1");
	skuList.add("shipunlocked2");
	skuList.add("shipunlocked3");
	skuList.add("cash1");
	skuList.add("cash2");
	String itemidlist = new String("ITEM_ID_LIST");
	querySkus.putStringArrayList(itemidlist, skuList);
	

    
    // newgame is a Boolean object, so this comparison unboxes it and a null argument throws
    // NullPointerException.
    if (newgame == false )
    	menuitemselected = 1;
    
    //deserialize models
    OBJdeser one = new OBJdeser();
    gasbackground = one.getvalues("gasbackground.ser", Assets.AssetM, afd, glGame);
    starbackground = one.getvalues("starbackground.ser", Assets.AssetM, afd, glGame);
    planet = one.getvalues("planet.ser", Assets.AssetM, afd, glGame);
    planetatmosphere = one.getvalues("planetatmosphere.ser", Assets.AssetM, afd, glGame);
    planetring = one.getvalues("planetring.ser", Assets.AssetM, afd, glGame);
    moonone = one.getvalues("moonone.ser", Assets.AssetM, afd, glGame);
    
    spacecenter = one.getvalues("spaceport2.ser", Assets.AssetM, afd, glGame);
    hangarwallandfloor = one.getvalues("hangarwallandfloor.ser", Assets.AssetM, afd, glGame);
    hangarsides = one.getvalues("hangarsides.ser", Assets.AssetM, afd, glGame);
    hangarship1 = one.getvalues("hangarship1.ser", Assets.AssetM, afd, glGame);
    hangarship2 = one.getvalues("hangarship2.ser", Assets.AssetM, afd, glGame);
    hangarship3 = one.getvalues("hangarship3.ser", Assets.AssetM, afd, glGame);
    hangarship4 = one.getvalues("hangarship4.ser", Assets.AssetM, afd, glGame);
    
  
    shieldcrates = one.getvalues("shieldcrates.ser", Assets.AssetM, afd, glGame);
    healthcrates = one.getvalues("healthcrates.ser", Assets.AssetM, afd, glGame);
    blastcrates = one.getvalues("blastcrates.ser", Assets.AssetM, afd, glGame);
    shield = one.getvalues("shield.ser", Assets.AssetM, afd, glGame);
    health = one.getvalues("heart.ser", Assets.AssetM, afd, glGame);
    
    shipforhire = one.getvalues("littlehelper1.ser", Assets.AssetM, afd, glGame);
    shipforhire2 = one.getvalues("littlehelper2.ser", Assets.AssetM, afd, glGame);
    ship = one.getvalues("ship.ser", Assets.AssetM, afd, glGame);
    armorplating = one.getvalues("armorplating.ser", Assets.AssetM, afd, glGame);
    armoryholder = one.getvalues("armoryholder.ser", Assets.AssetM, afd, glGame);
    armorysphere = one.getvalues("armorysphere.ser", Assets.AssetM, afd, glGame);
    
    
   
   //create missionrender and setmodel
    renderer = new MissionRenderer(glGraphics, true, true);
   renderer.setModelsIntro(moonone, planetring, planet, planetatmosphere, gasbackground, starbackground, spacecenter, hangarwallandfloor, hangarsides, hangarship1, hangarship2, hangarship3, hangarship4,
		    shieldcrates, healthcrates, blastcrates, shipforhire, shipforhire2, ship, armorplating, health, shield, armoryholder, armorysphere);
   
   intent = new Intent(Intent.ACTION_VIEW);
    soundoff = new Rectangle(72,55,36,40);
    soundon = new Rectangle(144, 55, 26, 40);
    settingshi = new Rectangle(292,55,42,40);
    settingslo = new Rectangle(376, 55, 42, 40);
    guiCam = new Camera2D(glGraphics, 480, 320);
    batcher = new SpriteBatcher(glGraphics, 110);
    
    
   
    if (glGame.getResources().getString(R.string.language).contains("anis"))
		 language =  1;
	
    if (glGame.getResources().getString(R.string.language).contains("ortuges"))
		language =  2;
	 
    if (glGame.getResources().getString(R.string.language).contains("ussia"))
		language =  3;
	 
    if (glGame.getResources().getString(R.string.language).contains("orea"))
		language =  4;
		
    
    displayManager = new MainMenuManager(batcher, language, glGame, guiCam);
    touchPoint = new Vector2();
    
    // Resets the prefix before appending so the string holds exactly one balance.
    Credits = "$"; 
	Credits += Integer.toString(LevelProgress.Credits);
	Credits2 = LevelProgress.Credits;
    
    mogasbackground = new MenuObject3D(0,0,0,1, false);
    moplanet = new MenuObject3D(0,0,0,1, false);
   moplanetatmosphere = new MenuObject3D(0,0,0,1, false);
   moplanetring = new MenuObject3D(0,0,0,1, false);
   momoonone = new MenuObject3D(0,0,0,1, false);
   
   
    if (newgame == true)
    	menuitemselected = 0;
    
    arrow1 = new Rectangle (90, 140, 40, 40);
    arrow2 = new Rectangle (50*7, 140, 40, 40);
    multiply = 1;
    hangarbutton = new Rectangle (275, 50, 50, 65);
    shopbutton = new Rectangle (396, 150, 50, 65);
    missionmenubutton = new Rectangle (275, 150, 50, 65);
    settingsbutton = new Rectangle (396, 50, 50, 65);
    achievementbutton = new Rectangle (20, 50, 90, 65);
    leaderboardbutton = new Rectangle (156, 150, 80, 65);
    signinbutton = new Rectangle (150, 50, 65, 65);
    onlinebattlebutton = new Rectangle (20, 150, 50, 65);
    missionbuttonnext = new Rectangle (85*4, 0, 60, 60);
    missionbuttonprev = new Rectangle (100, 0, 60, 60);
    missionbuttonstart = new Rectangle (160, 0, 160, 240);
    missionbackbutton = new Rectangle (430, 0, 50, 50);
    hangarbackbutton = new Rectangle (80*4.75f, 15, 40, 30);
    leftarrow = new Rectangle (63.5f, 145, 40, 30);
    rightarrow = new Rectangle (383.5f, 145, 40, 30);
    hangarselect = new Rectangle (15*12, 170, 120, 100);
    missionmenuitemselected = LevelProgress.unlockedLevels;
    
    healthcraterect = new Rectangle (100, 155, 80, 40);
	healthcraterectplus = new Rectangle (200, 155, 80, 40);
	healthcraterectplusplus = new Rectangle (285, 155, 80, 40);
	blastcrate = new Rectangle (100, 78, 80, 40);
	blastcrateplus = new Rectangle (200, 78, 80, 40);
	blastcrateplusplus = new Rectangle (285, 78, 80, 40);
	shieldcrate = new Rectangle (100, 120, 80, 40);
	shieldcrateplus = new Rectangle (200, 120, 80, 40);
	shieldcrateplusplus = new Rectangle (285, 120, 80, 40);
	buy = new Rectangle (220, 215, 40, 30);
	upgradepowerup = new Rectangle (15, 50, 30, 200);
	stan = new mainChar(-64.5f, -.08f, 0, 1, -.15f, .15f, -.15f, -.01f);
	
	}
	

	/**
	 * Runs before present on each frame: it refreshes sign-in state, pushes achievements after a
	 * delay, reads tilt, animates the current view and then walks the touch events. Each event is
	 * first handled by the sub-screen switch and then tested against the title-menu buttons, which
	 * act only when menuitemselected is 0.
	 */
	@Override
	public void update(float deltaTime) 
	{
		System.out.println(glGame.helperIsConnecting() +" ----"+glGame.helperIsSigned());
		// Both counters grow by one per call; handled taps reset delaytime.
		delaytime++;
		checkintime++;
		
		
		 // The connecting test runs last, so signedin ends as 1 while a connection is in progress,
		 // even when already signed.
		 if (glGame.helperIsSigned())
		    	signedin = 2;
		    else
		    	signedin = 0;
		 
		 if (glGame.helperIsConnecting())
			 signedin = 1;
		
		// The equality test fires once per count-up. A sign-in tap resets checkintime, so
		// achievements are pushed again 149 calls after signing in.
		if (checkintime == 149 && glGame.helperIsSigned())
		{
			System.out.println("Pushing Achievements");
			glGame.pushAchievements();
		}
		
		
		
		// Tilt comes through MainMenuManager's accelerometer manager, the same object that the
		// settings handlers call refresh on.
		accelX = displayManager.aManager.getAccelX();
		 accelY = displayManager.aManager.getAccelY();
		
		stan.update(deltaTime, accelX, accelY, true);
		
	
		// Only the title and hangar views animate in update; the other views change only on
		// touches.
		switch (menuitemselected)
		{
		  case 0: 
			  mogasbackground.update(deltaTime);
			  moplanet.update(deltaTime);
			  moplanetatmosphere.update(deltaTime);
			  moplanetring.update(deltaTime);
			  momoonone.update(deltaTime);
			
			  break;
			  
		  case 2:
			  rotateangle += .5f;
			  break;
		  
		  
		}
		
		
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		
		
		int len = events.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = events.get(i);
			// Converts the raw touch into the 480 by 320 camera space before any hit test.
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));
			switch(menuitemselected)
			{
			case 0:
			
				break;
				
				
				
			case 1: // mission menu
			{
				// Only events of type 1 act here, as in every other branch of this switch.
				if (event.type == 1) 
				{
				// Next moves forward only while the shown mission is below
				// LevelProgress.unlockedLevels. With 5 unlocked and mission 5 shown, the tap is
				// swallowed by the break without changing anything or resetting delaytime.
				if (OverlapTester.pointInRectangle(missionbuttonnext, touchPoint) && delaytime > 10) 
				{
					if (LevelProgress.unlockedLevels > missionmenuitemselected)
					{
						missionmenuitemselected += 1;
						if (missionmenuitemselected > 20)
						{
							missionmenuitemselected = 20;
						}
						delaytime = 0;
						
					}
					// This break leaves the outer switch, so a handled next, back or prev tap
					// skips the later checks.
					break;
				}
								
				// Back returns to the title view. Resetting delaytime to 0 stops the same tap from
				// also pressing a title-menu button further down, since those need delaytime above
				// 20.
				if (OverlapTester.pointInRectangle(missionbackbutton, touchPoint) && delaytime > 10)
				{
					menuitemselected = 0;
					delaytime = 0;
					break;
				}
				
				// Previous clamps at mission 1.
				if (OverlapTester.pointInRectangle(missionbuttonprev, touchPoint) && delaytime > 10) 
				{
					missionmenuitemselected -= 1;
					if (missionmenuitemselected < 1)
					{
						missionmenuitemselected = 1;
						
					}
					delaytime = 0;
					break;
				}
								
				// Start launches the screen for the shown mission only when it is unlocked and no
				// screen switch has been asked for yet; the breaks inside leave only the inner
				// switch.
				if (OverlapTester.pointInRectangle(missionbuttonstart, touchPoint) && missionmenuitemselected != 0 && delaytime > 10)
				{
					
					// Each case pairs a mission number with a screen class, always passing true,
					// and sets screenswitching so later taps are ignored.
					switch(missionmenuitemselected)
					{
					case 1:
					if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
					{
						game.setScreen(new MissionOneScreen(glGame, true));
						screenswitching = true;
						
					}
					break;
					
					case 2:
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionTwoScreen(glGame, true));
							screenswitching = true;
						}
						break;
						
					case 3:
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionThreeScreen(glGame, true));
							screenswitching = true;
						}
						break;

					case 4:			
							if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
							{
								game.setScreen(new MissionFourScreen(glGame, true));
								screenswitching = true;
							}
							break;
				
					case 5: 
						
					if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
					{
						game.setScreen(new MissionFiveScreen(glGame, true));
						screenswitching = true;
					}
					break;
					
					case 6:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionSixScreen(glGame, true));
							screenswitching = true;
						}
						break;
						
					case 7:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionSevenScreen(glGame, true));
							screenswitching = true;
						} 
						break;
						
					case 8:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionEightScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
						
					case 9:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionNineScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
						
					case 10:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionTenScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
						
					case 11:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionElevenScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
						
					case 12:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionTwelveScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
					case 13:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionThirteenScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
					case 14:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionFifteenScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
						
					case 15:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionFourteenScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
					case 16:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionSixteenScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
						
					case 17:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionSeventeenScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
						
					case 18:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionEighteenScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
						
					case 19:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionNineteenScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
						
					case 20:
						
						if (LevelProgress.unlockedLevels >= missionmenuitemselected && screenswitching == false)
						{
							game.setScreen(new MissionTwentyScreen(glGame, true));
							screenswitching = true;
							
						}
						break;
				
					}
	
					
				}
							
				}
				}
				break;
				
				
			case 2: // hangar menu
				{
				if (event.type == 1)
				{
				// Both arrows keep the ship index between 0 and 3.
				if(OverlapTester.pointInRectangle(leftarrow, touchPoint) && delaytime > 10)
				{
					displayManager.presenthangarship -= 1;
					if (displayManager.presenthangarship < 0)
					{
						displayManager.presenthangarship = 0;
					}
					delaytime = 0;
				}
				
				if(OverlapTester.pointInRectangle(rightarrow, touchPoint) && delaytime > 10)
				{
					displayManager.presenthangarship += 1;
					if (displayManager.presenthangarship > 3)
					{
						displayManager.presenthangarship = 3;
					}
					delaytime = 0;
				}
				
			
				
				// Ship 0 can always be chosen; ships 1, 2 and 3 each need a group of three
				// achievements (1 to 3, 4 to 6, 7 to 9). A successful choice is saved at once; a
				// locked ship leaves activeship unchanged.
				if (OverlapTester.pointInRectangle(hangarselect, touchPoint) && delaytime > 10)
				{
					delaytime = 0;
					
					// Choosing the ship that is already active does nothing, so no save is
					// written.
					if (displayManager.presenthangarship != LevelProgress.activeship)
					{
						switch(displayManager.presenthangarship)
						{
						case 0:
							LevelProgress.activeship =0;
							LevelProgress.save(glGame.getFileIO());
							break;
						case 1:
							if (LevelProgress.achievement1c&&LevelProgress.achievement2c&&LevelProgress.achievement3c)
							{
								LevelProgress.activeship = 1;
								LevelProgress.save(glGame.getFileIO());
							}
							
							break;
						case 2:
							if (LevelProgress.achievement4c&&LevelProgress.achievement5c&&LevelProgress.achievement6c)
							{
								LevelProgress.activeship = 2;
								LevelProgress.save(glGame.getFileIO());
							}
							
							break;
						case 3:
							if (LevelProgress.achievement7c&&LevelProgress.achievement8c&&LevelProgress.achievement9c)
							{
								LevelProgress.activeship = 3;
								LevelProgress.save(glGame.getFileIO());
							}
							
							break;
						}
					}
				}
					// Back from the hangar skips the delaytime gate but still resets it, which
					// keeps the title-menu checks below from firing on this tap.
					if(OverlapTester.pointInRectangle(missionbackbutton, touchPoint))
					{
						delaytime =0;
						menuitemselected = 0;
						
					}
					
				}
				}
				break;
				
			// Shop view. The handlers run in sequence on one event, so a tap on the page strip
			// flips powerups before the checks below read it.
			case 3:
			if (event.type == 1)
			{
				if (OverlapTester.pointInRectangle(rectreal, touchPoint))
				{
					
					// Starts the billing purchase flow for the product "cash" with request code
					// 10001, the value of RC_REQUEST; the outcome goes to glGame's
					// mPurchaseFinishedListener.
					glGame.iabHelper.launchPurchaseFlow(glGame, "cash", 10001, glGame.mPurchaseFinishedListener);
				}
				
				// Flipping the page clears the selection, so the buy button does nothing until a
				// new item is picked.
				if (OverlapTester.pointInRectangle(upgradepowerup, touchPoint))
				{
					if (powerups == true)
					{
						powerups = false;
					}
					else
					{
						powerups = true;
					}
					displayManager.powerupselected = 0;
				}
				
				if (OverlapTester.pointInRectangle(missionbackbutton, touchPoint)){
					
					delaytime = 0;
					menuitemselected = 0;
					}
				// Powerup page: each grid cell sets a selection number and the last matching check
				// wins. A tap at y 157 in the left column is inside both healthcraterect (155 to
				// 195) and shieldcrate (120 to 160), so the selection ends at 7.
				if (powerups)
				{
				
					if (OverlapTester.pointInRectangle(healthcraterect, touchPoint))
					{
						displayManager.powerupselected = 1;
					}
					if (OverlapTester.pointInRectangle(healthcraterectplus, touchPoint))
					{
						displayManager.powerupselected = 2;
					}
					if (OverlapTester.pointInRectangle(healthcraterectplusplus, touchPoint))
					{
						displayManager.powerupselected = 3;
					}
					if (OverlapTester.pointInRectangle(blastcrate, touchPoint))
					{
						displayManager.powerupselected = 4;
					}
					if (OverlapTester.pointInRectangle(blastcrateplus, touchPoint))
					{
						displayManager.powerupselected = 5;
					}
					if (OverlapTester.pointInRectangle(blastcrateplusplus, touchPoint))
					{
						displayManager.powerupselected = 6;
					}
					if (OverlapTester.pointInRectangle(shieldcrate, touchPoint))
					{
						displayManager.powerupselected = 7;
					}
					if (OverlapTester.pointInRectangle(shieldcrateplus, touchPoint))
					{
						displayManager.powerupselected = 8;
					}
					if (OverlapTester.pointInRectangle(shieldcrateplusplus, touchPoint))
					{
						displayManager.powerupselected = 9;
					}
			
					
				
					
				}
				
				// Upgrade page: selections 3 and 6 are the two helper upgrades, so only then do
				// the equip areas act, each tap writing and saving helper1equipped or
				// helper2equipped.
				if (powerups == false)
				{
					if (displayManager.powerupselected == 3)
					{
						if (OverlapTester.pointInRectangle(helper1equipped, touchPoint))
						{
							LevelProgress.helper1equipped = true;
						LevelProgress.save(glGame.getFileIO());
							System.out.println("helper 1 hit");
						}
							
						if (OverlapTester.pointInRectangle(helper2equipped, touchPoint))
						{
							LevelProgress.helper1equipped = false;
							LevelProgress.save(glGame.getFileIO());
							System.out.println("helper 2 hit");
						}
					}
					
					if (displayManager.powerupselected == 6)
					{
						if (OverlapTester.pointInRectangle(helper1equipped, touchPoint))
						{
							LevelProgress.helper2equipped = true;
						LevelProgress.save(glGame.getFileIO());
							System.out.println("helper 1 hit");
						}
							
						if (OverlapTester.pointInRectangle(helper2equipped, touchPoint))
						{
							LevelProgress.helper2equipped = false;
							LevelProgress.save(glGame.getFileIO());
							System.out.println("helper 2 hit");
						}
					}
					
				
				
					
					
					
					// Upgrade items map to selection numbers so that the buy switch below reaches
					// the right purchaseupgrade index: upgrade1 gives 1 and item 0, upgrade2 gives
					// 4 and item 3, upgrade4 gives 3 and item 2.
					if (OverlapTester.pointInRectangle(upgrade1, touchPoint))
					{
						displayManager.powerupselected = 1;
					}
					if (OverlapTester.pointInRectangle(upgrade2, touchPoint))
					{
						displayManager.powerupselected = 4;
					}
					if (OverlapTester.pointInRectangle(upgrade3, touchPoint))
					{
						displayManager.powerupselected = 7;
					}
					if (OverlapTester.pointInRectangle(upgrade4, touchPoint))
					{
						displayManager.powerupselected = 3;
					}
					if (OverlapTester.pointInRectangle(upgrade5, touchPoint))
					{
						displayManager.powerupselected = 6;
					}
					if (OverlapTester.pointInRectangle(upgrade6, touchPoint))
					{
						displayManager.powerupselected = 5;
					}
					if (OverlapTester.pointInRectangle(upgrade7, touchPoint))
					{
						displayManager.powerupselected = 2;
					}
					if (OverlapTester.pointInRectangle(upgrade8, touchPoint))
					{
						displayManager.powerupselected = 8;
					}
					if (OverlapTester.pointInRectangle(upgrade9, touchPoint))
					{
						displayManager.powerupselected = 9;
					}
				}
				
				
					// Turns the selection into an item index for the page on show. Selection 4
					// buys a megablast pack (item 2, 50 credits) on the powerup page, or steel
					// (item 3, 2000 credits) on the upgrade page. Selection 0 matches no case and
					// buys nothing.
					if (OverlapTester.pointInRectangle(buy, touchPoint))
				{
					switch (displayManager.powerupselected)
					{
					case 1:
						if (powerups == true)
							purchasepowerup(0);
						else
							purchaseupgrade(0);
						break;
					case 2:
						if (powerups == true)
							purchasepowerup(3);
						else
							purchaseupgrade(1);
						break;
					case 3:	
						if (powerups == true)
							purchasepowerup(6);
						else
							purchaseupgrade(2);
						break;
					case 4:
						if (powerups == true)
							purchasepowerup(2);
						else
							purchaseupgrade(3);
						break;
					case 5:
						if (powerups == true)
							purchasepowerup(5);
						else
							purchaseupgrade(4);
						break;
					case 6:
						if (powerups == true)
							purchasepowerup(8);
						else
							purchaseupgrade(5);
						break;
					case 7:
						if (powerups == true)
							purchasepowerup(1);
						else
							purchaseupgrade(6);
						break;
					case 8:
						if (powerups == true)
							purchasepowerup(4);
						else
							purchaseupgrade(7);
						break;
					case 9:
						if (powerups == true)
							purchasepowerup(7);
						else
							purchaseupgrade(8);
						break;
					}
					
					if(OverlapTester.pointInRectangle(missionbackbutton, touchPoint))
					{
						delaytime = 0;
						menuitemselected = 0;
						
					}
				}
				
				}
				
				break;
			// Settings view; displayManager.settingsint is 0 on the main page and 1 on the
			// sensitivity page.
			case 4:
			
					if (event.type == 1) 
					{
						
						// Back leaves settings and resets the page, so settings reopen on the main
						// page.
						if(OverlapTester.pointInRectangle(missionbackbutton, touchPoint))
						{
							delaytime =0;
							menuitemselected = 0;
							displayManager.settingsint = 0;
							
						}
						
						if (OverlapTester.pointInRectangle(settingsback, touchPoint) && displayManager.settingsint > 0)
						{
							displayManager.settingsint = 0;
						}
						
						// This runs before the switch below, so the tap that opens the sensitivity
						// page is also tested against the five preset buttons in case 1.
						if (OverlapTester.pointInRectangle(sensitivityRect, touchPoint) && displayManager.settingsint == 0)
						{
							displayManager.settingsint = 1;
						}
						
						// The invert flag is kept both in LevelProgress and in MainMenuManager;
						// refresh makes the accelerometer manager take up the change.
						if (OverlapTester.pointInRectangle(invertYRect, touchPoint)  && displayManager.settingsint == 0)
						{
							if (LevelProgress.invertY == true)
							{
								LevelProgress.invertY = false;
								displayManager.invertY = false;
							}
							else 
							{
								LevelProgress.invertY = true;
								displayManager.invertY = true;
							}
							displayManager.aManager.refresh();
						}
						
						// The sound flag and the music are switched together, so
						// Assets.musicplaying stays in step with musicNorm2.
						if (OverlapTester.pointInRectangle(settingsound, touchPoint))
						{
							if (Settings.soundEnabled == true)
							{
								Settings.soundEnabled = false;
								Assets.musicplaying = false;
								Assets.musicNorm2.stop();
							}
							else 
							{
								Settings.soundEnabled = true;
								Assets.musicplaying = true;
								Assets.musicNorm2.play();
							}
						}
						
						// A graphics choice is saved at once through Settings.save, and its break
						// leaves the switch so the sensitivity presets are skipped.
						switch (displayManager.settingsint)
						{
						case 0:
							if (OverlapTester.pointInRectangle(settingsgraphhi, touchPoint))
							{
								Settings.visualhi = true;
								Settings.save(glGame.getFileIO());
								break;
							}
							if (OverlapTester.pointInRectangle(settingsgraphlo, touchPoint))
							{
								Settings.visualhi = false;
								Settings.save(glGame.getFileIO());
								break;
							}
							// no graphics button hit: the sensitivity buttons are checked too
						case 1:
							
					
							// Each preset writes LevelProgress.sensitivity and calls refresh so
							// the tilt readings use the new value.
							if (OverlapTester.pointInRectangle(extraLowRect, touchPoint))
							{
								LevelProgress.sensitivity = .6f;
								displayManager.aManager.refresh();
								
							}
							
							if (OverlapTester.pointInRectangle(lowRect, touchPoint))
							{
								LevelProgress.sensitivity = .8f;
								displayManager.aManager.refresh();
								
							}
							
							if (OverlapTester.pointInRectangle(defaultRect, touchPoint))
							{
								LevelProgress.sensitivity = 1f;
								displayManager.aManager.refresh();
								
							}
							
							if (OverlapTester.pointInRectangle(highRect, touchPoint))
							{
								LevelProgress.sensitivity = 1.2f;
								displayManager.aManager.refresh();
								
							}
							
							
							if (OverlapTester.pointInRectangle(extraHighRect, touchPoint))
							{
								LevelProgress.sensitivity = 1.4f;
								displayManager.aManager.refresh();
								
							}
							
						
							
						
							break;
						
					
									
						}
						
					}
				
				
				break;
				
				
			// Online battle view. Start, invite and inbox all begin sign-in instead when the
			// player is not signed in.
			case 5: //onlinebattle
				if (event.type == 1)
				{
					if(OverlapTester.pointInRectangle(missionbackbutton, touchPoint))
					{
						if(OverlapTester.pointInRectangle(missionbackbutton, touchPoint))
						{
							delaytime =0;
							menuitemselected = 0;
							onlinebattlemode = 0;
						}
					}
					
					// The quick match mode is onlinebattlemode plus one: mode 0 calls
					// startQuickGame(1, 1) and mode 1 calls startQuickGame(1, 2), and either call
					// also moves this screen to the wait view.
					if (OverlapTester.pointInRectangle(missionbuttonstart, touchPoint))
					{
						if (glGame.helperIsSigned())
						{
							switch (onlinebattlemode)
							{
								case 0:
									
									
									startQuickGame(1,1);
									break;
									
								case 1:
									startQuickGame(1,2);
									break;
								
							}
							
						}
						
						else
							glGame.beginusersignin();
						
					}
					
					// Invites are offered only in battle mode 0; glGame.mode is set before the
					// invite intent opens, and then the screen moves to the wait view.
					if (OverlapTester.pointInRectangle(inviteplayer, touchPoint))
					{
						if (onlinebattlemode == 0)
						{
							if (glGame.helperIsSigned())
							{
								switch(onlinebattlemode)
								{
									case 0:
										glGame.mode = (1);
										break;
								}
								glGame.inviteIntent();
								menuitemselected = 6;
								
								
							}
							else
								glGame.beginusersignin();
						}
					}
					
					// Opens the invitation inbox, again only in battle mode 0.
					if (OverlapTester.pointInRectangle(seeinvites, touchPoint))
					{
						if (onlinebattlemode ==0)
						{
							if (glGame.helperIsSigned())
								glGame.launchinbox();
							else
								glGame.beginusersignin();
						}
					}
					
				}
				
				break;
				
				
			case 6: //wait screen
				
				break;

			}
			
			// Title-menu buttons, tested after the sub-screen switch for every event. The
			// menuitemselected == 0 test keeps them idle on other views, and delaytime > 20 keeps
			// the tap that just returned to the title view from pressing one.
			if (event.type == 1)
			{
				if (OverlapTester.pointInRectangle(hangarbutton, touchPoint) && menuitemselected == 0 && delaytime > 20)
				{
					delaytime = 0;
					menuitemselected = 2;
				}
				
				if (OverlapTester.pointInRectangle(missionmenubutton, touchPoint) && menuitemselected == 0 && delaytime > 20)
				{
					delaytime = 0;
					menuitemselected = 1;
				}
				
				if (OverlapTester.pointInRectangle(shopbutton, touchPoint) && menuitemselected == 0 && delaytime > 20)
				{
					delaytime = 0;
					menuitemselected = 3;
				}
				
				if (OverlapTester.pointInRectangle(settingsbutton, touchPoint) && menuitemselected == 0 && delaytime > 20)
				{
					delaytime = 0;
					menuitemselected = 4;
				}
				
				// Achievements and leaderboards open external views through glGame; when signed
				// out they start sign-in instead and the view stays at 0.
				if (OverlapTester.pointInRectangle(achievementbutton, touchPoint) && menuitemselected == 0 && delaytime > 20)
				{
					delaytime = 0;
					if ( glGame.helperIsSigned())
						this.onShowAchievementsRequested();
					else
						glGame.beginusersignin();
				}	
				
				if (OverlapTester.pointInRectangle(leaderboardbutton, touchPoint) && menuitemselected == 0 && delaytime > 20)
				{
					
					if ( glGame.helperIsSigned())
						glGame.leaderboardIntent();
					else
						glGame.beginusersignin();
				}	
				
				// Unlike the other view buttons, this one leaves delaytime unchanged.
				if (OverlapTester.pointInRectangle(onlinebattlebutton, touchPoint) && menuitemselected == 0 && delaytime > 20)
				{
					menuitemselected = 5;
				}	
				
			
				
				// Sign-in has no delaytime gate: when signed in it signs out, otherwise it sets up
				// glGame.Outy, starts sign-in and restarts the achievement counter. The return
				// ends update at once, so touch events left in this batch are not handled.
				if (OverlapTester.pointInRectangle(signinbutton, touchPoint) && menuitemselected == 0)
				{

						if (glGame.helperIsSigned())
						{
							glGame.signOuty();
						}
						else
						{
							glGame.Outy.setup();
							glGame.beginusersignin();
							checkintime = 0;
							
						}
						return;

					
				}
		
			}
		
		}
	}
	
	
	

	/**
	 * Clears the colour and depth buffers, resets the camera and draws the view chosen by
	 * menuitemselected. The title, hangar and shop views draw the 3D scene through renderer before
	 * the 2D overlay; settings draws the overlay first.
	 */
	@Override
	public void present(float deltaTime) 
	{
		
		
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		
		
		switch (menuitemselected)
		{
		 case 0: 
			 
			    // The 3D backdrop goes first, and presentintroscreen then blends its overlay over
			    // it.
			    renderer.renderintro(mogasbackground, moplanet, moplanetatmosphere, moplanetring, momoonone, mostars);
	
			 presentintroscreen();
			 break;
			 
		 case 1: 
			 
			 presentmissionscreen();
			 break;
			 
		 case 2:
			 // The hangar renderer takes the ship index from MainMenuManager and the turntable
			 // angle that update advances.
			 renderer.renderhangar(displayManager.presenthangarship, rotateangle);
			 displayManager.presenthangarscreen();
			 break;
			 
		 case 3:
			 // The shop page flag picks both the 3D backdrop and the 2D overlay.
			 if (powerups == true)
			 {
				 renderer.renderwarehouse();
				 presentpowerupscreen();
			 }
			 else
			 {
				 renderer.renderwarehouse2();
				 presentupgradescreen();
			 }
			 
			 break;
			 
		 case 4:
			 
			 displayManager.presentsettingsscreen();
			 renderer.rendersettings(gl, stan, mostars);
			 break;
			
		 case 5:
			 presentonlinebattlescreen();
			 break;
			 
		 case 6:
			 presentwaitscreen();
			 break;
		}
		
	
		
	}
	
	public void presentsettingscreen()
	{
	}
	
	
	/**
	 * Draws the online battle view and also acts on flags that glGame sets outside this class:
	 * waitingroom moves to the wait view, and onlineBattle11Screen or onlinePong11Screen replace
	 * this screen with the matching online game. These moves happen while drawing, not in update.
	 */
	public synchronized void presentonlinebattlescreen()
	{
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
		// Texturing and alpha blending are on for the 2D overlay and are switched off again at the
		// end, so they are off when the method returns.
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.missionui);
		batcher.drawSprite(240, 160, 480, 320, Assets.backregion);
		batcher.drawSprite(430+10, 40, 40, 30, Assets.missionbackbutton);
		batcher.endBatch();
		
		batcher.beginBatch(Assets.Font3);
		Assets.font3.drawText(batcher, glGame.getResources().getString(R.string.online_battle), 240, 275);

		batcher.endBatch();
		
		
		// When the language resource lacks "ore", labels go into the Font5 batch, narrowed to 0.8
		// scale when it also contains "rus"; otherwise every label is drawn with font3.
		if (glGame.getResources().getString(R.string.language).contains("ore") == false)
		{
			batcher.beginBatch(Assets.Font5);
			Assets.font3.drawText(batcher, glGame.getResources().getString(R.string.quickmatch), 240, 40);
			if (onlinebattlemode == 0)
			{
				if (glGame.getResources().getString(R.string.language).contains("rus") == false)
				{
				Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.invite), 85, 160);
				Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.player), 85, 140);
				Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.check), 395, 160);
				Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.invites), 395, 140);
				}
				else
				{
					Assets.font5.drawTextNarrow(batcher, glGame.getResources().getString(R.string.invite), 85, 160, .8f);
					Assets.font5.drawTextNarrow(batcher, glGame.getResources().getString(R.string.player), 85, 140, .8f);
					Assets.font5.drawTextNarrow(batcher, glGame.getResources().getString(R.string.check), 395, 160, .8f);
					Assets.font5.drawTextNarrow(batcher, glGame.getResources().getString(R.string.invites), 395, 140, .8f);
				}
			}

			

			 batcher.endBatch();
		}
		else
		{
			if (onlinebattlemode == 0)
			{
			batcher.beginBatch(Assets.Font3);
			Assets.font3.drawText(batcher, glGame.getResources().getString(R.string.quickmatch), 240, 40);
			Assets.font3.drawText(batcher, glGame.getResources().getString(R.string.invite), 85, 160);
			Assets.font3.drawText(batcher, glGame.getResources().getString(R.string.player), 85, 140);
			Assets.font3.drawText(batcher, glGame.getResources().getString(R.string.check), 395, 160);
			Assets.font3.drawText(batcher, glGame.getResources().getString(R.string.invites), 395, 140);
       
			batcher.endBatch();
			}
		}
		
		// Title line and picture for the chosen battle type.
		switch(onlinebattlemode)
		{
			case 0:
				if (glGame.getResources().getString(R.string.language).contains("ore") == false)
				{
					
				batcher.beginBatch(Assets.Font5);
		        Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.one_onebattle), 240, 230);
		        batcher.endBatch();
		        
				}
				else
				{
					batcher.beginBatch(Assets.Font3);
		        Assets.font3.drawText(batcher, glGame.getResources().getString(R.string.one_onebattle), 240, 230);
		        batcher.endBatch();
				}
				batcher.beginBatch(Assets.battle);
		        batcher.drawSprite(240, 135, 128, 128, Assets.battle1reg);
		        batcher.endBatch();
		        
		        break;
		        
			case 1:
				Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.one_onepong), 240, 230);
		        batcher.endBatch();
		        batcher.beginBatch(Assets.pong);
		        batcher.drawSprite(240, 135, 128, 128, Assets.pong1reg);
		        batcher.endBatch();
		        break;
			}
		
		if (glGame.waitingroom == true)
		{
			menuitemselected = 6;
		}
		
		if (glGame.onlineBattle11Screen == true)
		{
			game.setScreen(new onlineBattle11screen(glGame));
		}
		
		if (glGame.onlinePong11Screen == true)
		{
			game.setScreen(new onlinePong11Screen(glGame));
		}
		
		
		
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * Draws a black screen with a waiting sprite and polls glGame. backtomain returns to the
	 * online battle view and is cleared so it is acted on once; the online game flags replace this
	 * screen as in presentonlinebattlescreen.
	 */
	public void presentwaitscreen()
	{
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.black);
		batcher.drawSprite(240, 160, 480, 320, blackreg);
		
		batcher.endBatch();
		
		
		
		batcher.beginBatch(Assets.missionui);
		batcher.drawSprite(240, 160, 83, 15, Assets.waiting);
		batcher.endBatch();
		
		
		
		if (glGame.backtomain == true)
		{
			menuitemselected = 5;
			glGame.backtomain = false;
		}
		
		if (glGame.onlineBattle11Screen ==true)
		{
			game.setScreen(new onlineBattle11screen(glGame));
		}
		
		if (glGame.onlinePong11Screen == true)
		{
			game.setScreen(new onlinePong11Screen(glGame));
		}
	}
	
/**
 * Draws the mission menu: fixed headings, the shown mission's title, description and picture, then
 * its stars, best time and high score from LevelProgress. Some pictures are tinted with glColor4f,
 * and the colour is set back to opaque white after each so later batches draw untinted.
 */
public void presentmissionscreen()
{
	
	GL10 gl = glGraphics.getGL();
	guiCam.setViewportAndMatrices();
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	batcher.beginBatch(Assets.missionui);
	batcher.drawSprite(240, 160, 480, 320, Assets.backregion);
	batcher.drawSprite(430+10, 40, 40, 30, Assets.missionbackbutton);
	batcher.drawSprite(240, 40, 265, 28, Assets.missionmenustart);
	batcher.endBatch();
	batcher.beginBatch(Assets.Font5);
	Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.stars), 100, 290);
	Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.time2), 240, 290);
	Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.score2), 380, 290);
	Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.start), 240, 40);
	batcher.endBatch();
	
	// Each case loads the stored record of the shown mission into missionstars, missionscore and
	// timeholder before the shared formatting below; cases 11 to 20 draw no description line.
	switch (missionmenuitemselected)
	{
	case 1:	
			missionstars = Integer.toString(LevelProgress.MissionOneStar);
			missionscore = Integer.toString(LevelProgress.MissionOneHigh);
			timeholder = LevelProgress.MissionOneTime;
			batcher.beginBatch(Assets.Font5);
			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission1), 240, 215);
			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission_1_desc), 240, 90);
			batcher.endBatch();
			batcher.beginBatch(Assets.missionmenuassets);
			batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets6);
			batcher.endBatch();
		
			
			
			
		
		break;
	case 2:
			missionstars = Integer.toString(LevelProgress.MissionTwoStar);
			missionscore = Integer.toString(LevelProgress.MissionTwoHigh);
			timeholder = LevelProgress.MissionTwoTime;
			batcher.beginBatch(Assets.Font5);
			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission2), 240, 215);
			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission_2_desc), 240, 90);
			batcher.endBatch();
			batcher.beginBatch(Assets.missionmenuassets);
			batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets2);
			batcher.endBatch();
	 
	
		 
		break;
	case 3:
		missionstars = Integer.toString(LevelProgress.MissionThreeStar);
		missionscore = Integer.toString(LevelProgress.MissionThreeHigh);
		timeholder = LevelProgress.MissionThreeTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission3), 240, 215);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission_3_desc), 240, 90);
		batcher.endBatch();
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(208, 160, 64, 32, Assets.missionmenuassets2);
		batcher.drawSprite(272, 160, 64, 32, Assets.missionmenuassets6);
		batcher.endBatch();
		

		
		break;
	case 4:
		missionstars = Integer.toString(LevelProgress.MissionFiveStar);
		missionscore = Integer.toString(LevelProgress.MissionFiveHigh);
		timeholder = LevelProgress.MissionFiveTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission4), 240, 215);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission_5_desc), 240, 90);
		batcher.endBatch();
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets1);
		batcher.endBatch();
		
		break;
	case 5:
		missionstars = Integer.toString(LevelProgress.MissionFourStar);
		missionscore = Integer.toString(LevelProgress.MissionFourHigh);
		timeholder =  LevelProgress.MissionFourTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission5), 240, 215);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission_4_desc), 240, 90);
		batcher.endBatch();
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 128, Assets.missionmenuassets3);
		batcher.endBatch();
		
		break;
		
	case 6:
		missionstars = Integer.toString(LevelProgress.MissionSixStar);
		missionscore = Integer.toString(LevelProgress.MissionSixHigh);
		timeholder = LevelProgress.MissionSixTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission6), 240, 215);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission_6_desc), 240, 90);
		batcher.endBatch();
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets7);
		batcher.endBatch();
		
		break;
		
	case 7:
		missionstars = Integer.toString(LevelProgress.MissionSevenStar);
		missionscore = Integer.toString(LevelProgress.MissionSevenHigh);
		timeholder = LevelProgress.MissionSevenTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission7), 240, 215);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission_7_desc), 240, 90);
		batcher.endBatch();
		// Mission 7 reuses the mission 2 picture tinted blue; the colour is restored right after
		// the batch.
		gl.glColor4f(.25f, .25f, 1, 1);
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets2);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		
		break;
		
	case 8:	
		missionstars = Integer.toString(LevelProgress.MissionEightStar);
		missionscore = Integer.toString(LevelProgress.MissionEightHigh);
		timeholder = LevelProgress.MissionEightTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission8), 240, 215);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission_8_desc), 240, 90);
		batcher.endBatch();
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(272, 160, 64, 32, Assets.missionmenuassets6);
		gl.glColor4f(.25f, .25f, 1, 1);
		batcher.drawSprite(208, 160, 64, 32, Assets.missionmenuassets2);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		
		break;
		
	case 9:
		missionstars = Integer.toString(LevelProgress.MissionNineStar);
		missionscore = Integer.toString(LevelProgress.MissionNineHigh);
		timeholder = LevelProgress.MissionNineTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission9), 240, 215);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission_9_desc), 240, 90);
		batcher.endBatch();
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets4);
		batcher.endBatch();
		
		break;
		
	case 10:
		missionstars = Integer.toString(LevelProgress.MissionTenStar);
		missionscore = Integer.toString(LevelProgress.MissionTenHigh);
		timeholder = LevelProgress.MissionTenTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission10), 240, 215);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission_10_desc), 240, 90);
		batcher.endBatch();
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets5);
		batcher.endBatch();
		
		break;
		
	case 11:
		missionstars = Integer.toString(LevelProgress.MissionElevenStar);
		missionscore = Integer.toString(LevelProgress.MissionElevenHigh);
		timeholder = LevelProgress.MissionElevenTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission1x), 240, 215);
		batcher.endBatch();
		
		// The second ten missions reuse the first ten's pictures, mostly drawn in half-transparent
		// red or blue.
		gl.glColor4f(1, 0, 0, .5f);
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets6);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		
		break;
		
	case 12:
		missionstars = Integer.toString(LevelProgress.MissionTwelveStar);
		missionscore = Integer.toString(LevelProgress.MissionTwelveHigh);
		timeholder = LevelProgress.MissionTwelveTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission2x), 240, 215);
		batcher.endBatch();
		
		gl.glColor4f(1, 0, 0, .5f);
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets2);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		
		break;
	case 13:
		missionstars = Integer.toString(LevelProgress.MissionThirteenStar);
		missionscore = Integer.toString(LevelProgress.MissionThirteenHigh);
		timeholder = LevelProgress.MissionThirteenTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission3x), 240, 215);
		batcher.endBatch();
		
		gl.glColor4f(1, 0, 0, .5f);
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(208, 160, 64, 32, Assets.missionmenuassets2);
		batcher.drawSprite(272, 160, 64, 32, Assets.missionmenuassets6);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		
		break;
	case 14:
		missionstars = Integer.toString(LevelProgress.MissionFifteenStar);
		missionscore = Integer.toString(LevelProgress.MissionFifteenHigh);
		timeholder = LevelProgress.MissionFifteenTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission4x), 240, 215);
		batcher.endBatch();
		
		gl.glColor4f(1, 0, 0, .5f);
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 128, Assets.missionmenuassets3);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		break;
	case 15:
		missionstars = Integer.toString(LevelProgress.MissionFourteenStar);
		missionscore = Integer.toString(LevelProgress.MissionFourteenHigh);
		timeholder = LevelProgress.MissionFourteenTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission5x), 240, 215);
		batcher.endBatch();
		
		gl.glColor4f(1, 0, 0, .5f);
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets1);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		
		break;
		
		
	case 16:
		missionstars = Integer.toString(LevelProgress.MissionSixteenStar);
		missionscore = Integer.toString(LevelProgress.MissionSixteenHigh);
		timeholder = LevelProgress.MissionSixteenTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission6x), 240, 215);
		batcher.endBatch();
		
		gl.glColor4f(1, 0, 0, .5f);
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets7);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		
		break;
		
	case 17:
		missionstars = Integer.toString(LevelProgress.MissionSeventeenStar);
		missionscore = Integer.toString(LevelProgress.MissionSeventeenHigh);
		timeholder = LevelProgress.MissionSeventeenTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission7x), 240, 215);
		batcher.endBatch();
		
		gl.glColor4f(0, 0, 1, .5f);
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets2);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		
		break;
		
	case 18:
		missionstars = Integer.toString(LevelProgress.MissionEighteenStar);
		missionscore = Integer.toString(LevelProgress.MissionEighteenHigh);
		timeholder = LevelProgress.MissionEighteenTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission8x), 240, 215);
		batcher.endBatch();
		
		
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(272, 160, 64, 32, Assets.missionmenuassets6);
		gl.glColor4f(0.25f, 0.25f, 1, .5f);
		batcher.drawSprite(208, 160, 64, 32, Assets.missionmenuassets2);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		break;
		
	case 19:
		missionstars = Integer.toString(LevelProgress.MissionNineteenStar);
		missionscore = Integer.toString(LevelProgress.MissionNineteenHigh);
		timeholder = LevelProgress.MissionNineteenTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission9x), 240, 215);
		batcher.endBatch();
		
		gl.glColor4f(1, 0, 0, .5f);
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets4);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		
		break;
		
	case 20:
		missionstars = Integer.toString(LevelProgress.MissionTwentyStar);
		missionscore = Integer.toString(LevelProgress.MissionTwentyHigh);
		timeholder = LevelProgress.MissionTwentyTime;
		batcher.beginBatch(Assets.Font5);
		Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.mission10x), 240, 215);
		batcher.endBatch();
		
		gl.glColor4f(1, 0, 0, .5f);
		batcher.beginBatch(Assets.missionmenuassets);
		batcher.drawSprite(240, 160, 128, 64, Assets.missionmenuassets5);
		batcher.endBatch();
		gl.glColor4f(1, 1, 1, 1);
		
		break;
		
		
		}
	
	
	// timeholder is divided by 3600 for minutes and by 60 for seconds, so it counts sixtieths of a
	// second. For 7500, 7500 / 3600 gives 2 minutes and (7500 - 7200) / 60 gives 5 seconds; 1500
	// gives 0 minutes and 25 seconds.
	intMinutes = (int) (timeholder /3600);

	if (intMinutes == 0)
		intSeconds = (int) (timeholder / 60);
	else
		intSeconds = (( int) (timeholder - intMinutes * 3600)) / 60;
	
	// Single digits get a leading zero, so 2 minutes and 5 seconds read "02:05".
	timeMinutes = Integer.toString(intMinutes);
	if (timeMinutes.length() == 1)
		timeMinutes = "0" + timeMinutes;
	
	timeSeconds = Integer.toString(intSeconds);
	if (timeSeconds.length() == 1)
		timeSeconds = "0" + timeSeconds;
	
	missiontime = timeMinutes + ":" + timeSeconds;
	
	
	batcher.beginBatch(Assets.Font5);
	Assets.font5.drawText(batcher, missionstars, 100, 265);
	Assets.font5.drawText(batcher, missiontime, 240, 265);
	Assets.font5.drawText(batcher, missionscore, 380, 265);
	batcher.endBatch();
	
	gl.glDisable(GL10.GL_TEXTURE_2D);
	gl.glDisable(GL10.GL_BLEND);
	
}


	/**
	 * The powerup page is drawn entirely by MainMenuManager.
	 */
	public void presentpowerupscreen()
	{
		
		displayManager.presentpowerupscreen();
	

	}

	/**
	 * The upgrade page is drawn entirely by MainMenuManager.
	 */
	public void presentupgradescreen()
	{
	
		displayManager.presentupgradescreen();

		
	}


	/**
	 * Draws the title view's background and button labels over the 3D scene. When the language
	 * resource lacks "orea", labels are drawn narrowed to 0.47 scale, otherwise at full size.
	 */
	public void presentintroscreen()
	{
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
		
		
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.back);
		
		batcher.drawSprite(240, 160, 480, 320, Assets.backregion);
		batcher.endBatch();
		
		batcher.beginBatch(Assets.Font3);
		
		String test;
		if (glGame.getResources().getString(R.string.language).contains("orea") == false)
		{
			Assets.fontMain.drawTextNarrow(batcher, glGame.getResources().getString(R.string.level_select), 480-180, 154, .47f);
			Assets.fontMain.drawTextNarrow(batcher, glGame.getResources().getString(R.string.online_battle), 240-180, 154, .47f);
			Assets.fontMain.drawTextNarrow(batcher, glGame.getResources().getString(R.string.leaderboards), 480-300, 154, .47f);
			Assets.fontMain.drawTextNarrow(batcher, glGame.getResources().getString(R.string.shop), 480-60, 154, .47f);
			Assets.fontMain.drawTextNarrow(batcher, glGame.getResources().getString(R.string.achievements), 240-180, 52, .47f);
			Assets.fontMain.drawTextNarrow(batcher, glGame.getResources().getString(R.string.hangar), 480-180, 52, .47f);
			Assets.fontMain.drawTextNarrow(batcher, glGame.getResources().getString(R.string.settings), 480-60, 52, .47f);
		}
        else
        {
		Assets.fontMain.drawText(batcher, glGame.getResources().getString(R.string.level_select), 480-180, 154);
		
		
		Assets.fontMain.drawText(batcher, glGame.getResources().getString(R.string.online_battle), 240-180, 154);
		
		Assets.fontMain.drawText(batcher, glGame.getResources().getString(R.string.leaderboards), 480-300, 154);
		
		Assets.fontMain.drawText(batcher, glGame.getResources().getString(R.string.shop), 480-60, 154);
		
		Assets.fontMain.drawText(batcher, glGame.getResources().getString(R.string.achievements), 240-180, 52);
		Assets.fontMain.drawText(batcher, glGame.getResources().getString(R.string.hangar), 480-180, 52);
		Assets.fontMain.drawText(batcher, glGame.getResources().getString(R.string.settings), 480-60, 52);
        }
		
		
		
		
		
		// Exactly one of sign out, sign in or connecting is drawn in the same slot: connecting
		// wins over both signed states, and otherwise the signed state picks sign out or sign in.
		if (glGame.helperIsConnecting() == false && glGame.helperIsSigned())
		{
			test = glGame.getResources().getString(R.string.sign_out);
			if (glGame.getResources().getString(R.string.language).contains("orea") == false)
			{
				Assets.fontMain.drawTextNarrow(batcher, test, 240-60, 52, .47f);
			}	
	        else
	        {
	        	Assets.fontMain.drawText(batcher, test, 240-60, 52);
	        }
		}
		
		if (glGame.helperIsSigned() == false && glGame.helperIsConnecting() == false)
		{
			test = glGame.getResources().getString(R.string.sign_in);
			if (glGame.getResources().getString(R.string.language).contains("orea") == false)
			{
				Assets.fontMain.drawTextNarrow(batcher, test, 240-60, 52, .47f);
			}	
	        else
	        {
	        	Assets.fontMain.drawText(batcher, test, 240-60, 52);
	        }
		}
		
		if (glGame.helperIsConnecting() == true)
		{
			test = glGame.getResources().getString(R.string.connecting);
			if (glGame.getResources().getString(R.string.language).contains("orea") == false)
			{
				Assets.fontMain.drawTextNarrow(batcher, test, 240-60, 52, .47f);
			}	
	        else
	        {
	        	Assets.fontMain.drawText(batcher, test, 240-60, 52);
	        }
		}
		
		batcher.endBatch(); 
	  
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}
	@Override
	public void pause() 
	{
	
		
	}

	@Override
	public void resume()
	{
	
		
	}
	
	/**
	 * Buys one permanent upgrade by index 0 to 8 at 50, 250, 500, 2000, 2500, 3000, 15000, 20000
	 * and 25000 credits. A purchase needs the matching vis flag still false and enough
	 * LevelProgress.Credits; it plays the buying sound, sets the LevelProgress unlock, takes the
	 * price from both credit counters and sets the vis flag. Any other index or a short balance
	 * changes nothing.
	 */
	public void purchaseupgrade(int item)
	{
		if (item == 0 &&visaluminum == false&&LevelProgress.Credits >= 50)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.aluminum = true;
			Credits2 -= 50;
			LevelProgress.Credits -= 50;
			visaluminum = true;
			}
		if (item == 1 &&visgammaray== false&&LevelProgress.Credits >= 250)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.gammaray = true;
			Credits2 -= 250;
			LevelProgress.Credits -= 250;
			visgammaray = true;
			}
		
		// Buying helper 1 equips it at once; helper 2 below does the same.
		if (item == 2 &&vishelper1== false&&LevelProgress.Credits >= 500)
		{
			Assets.playSound(Assets.buying);
			
			LevelProgress.helper1 = true;
			Credits2 -= 500;
			LevelProgress.Credits -= 500;
			
			vishelper1 = true;
			LevelProgress.helper1equipped = true;
			}
		
		if (item == 3 &&vissteel== false&&LevelProgress.Credits >= 2000)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.steel = true;
			Credits2 -= 2000;
			LevelProgress.Credits -= 2000;
			vissteel = true;
			}
		if (item == 4 &&visauto== false&&LevelProgress.Credits >= 2500)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.auto = true;
			Credits2 -= 2500;
			LevelProgress.Credits -= 2500;
			visauto = true;
			}
	
		if (item == 5 &&vishelper2== false&&LevelProgress.Credits >= 3000)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.helper2 = true;
			Credits2 -= 3000;
			LevelProgress.Credits -= 3000;
			vishelper2 = true;
			LevelProgress.helper2equipped = true;
			}
			
		if (item == 6 &&vistitanium== false&&LevelProgress.Credits >= 15000)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.titanium = true;
			Credits2 -= 15000;
			LevelProgress.Credits -= 15000;
			vistitanium = true;
			}
		
		if (item == 7 &&vislaststand== false&&LevelProgress.Credits >= 20000)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.laststand = true;
			Credits2 -= 20000;
			LevelProgress.Credits -= 20000;
			vislaststand = true;
			}
		
		if (item == 8 &&visnuclear== false&&LevelProgress.Credits >= 25000)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.nuclear = true;
			Credits2 -= 25000;
			LevelProgress.Credits -= 25000;
			visnuclear = true;
			}
		
	}
	
	/**
	 * Buys one consumable pack by index: health, shield and blast packs at 50 credits (0 to 2),
	 * their second tier at 125 (3 to 5) and their third tier at 250 (6 to 8). Each pack count is
	 * capped at 100, so 99 can rise to 100 and no further. The LevelProgress count and
	 * MainMenuManager's display count rise together, and the price leaves both credit counters.
	 */
	public void purchasepowerup(int item)
	{
		
		if (item == 0&&LevelProgress.Credits >= 50 && LevelProgress.healthpack < 100)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.healthpack += 1;
			displayManager.vishealthpack += 1;
			
			Credits2 -= 50;
			LevelProgress.Credits -= 50;
		
		}
					
		if (item == 1&&LevelProgress.Credits >= 50 && LevelProgress.shieldpack < 100)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.shieldpack += 1;
			displayManager.visshieldpack += 1;
			LevelProgress.Credits -= 50;
			Credits2 -= 50;
			
		}
		
		if (item == 2 &&LevelProgress.Credits >= 50&& LevelProgress.megablast < 100)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.megablast += 1;
			displayManager.vismegablast += 1;
			Credits2 -= 50;
			LevelProgress.Credits -= 50;
			
		}
		
		if (item == 3&&LevelProgress.Credits >= 125 && LevelProgress.healthpack2 < 100)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.healthpack2 += 1;
			displayManager.vishealthpack2 += 1;
			Credits2 -= 125;
			LevelProgress.Credits -= 125;
		}
		
		if (item == 4&&LevelProgress.Credits >= 125 && LevelProgress.shieldpack2 < 100)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.shieldpack2 += 1;
			displayManager.visshieldpack2 += 1;
			Credits2 -= 125;
			LevelProgress.Credits -= 125;
			
		}
		
		if (item == 5&&LevelProgress.Credits >= 125 && LevelProgress.megablast2 < 100)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.megablast2 += 1;
			displayManager.vismegablast2 += 1;
			Credits2 -= 125;
			LevelProgress.Credits -= 125;
		}
	
		if (item == 6&&LevelProgress.Credits >= 250 && LevelProgress.healthpack3 < 100)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.healthpack3 += 1;
			displayManager.vishealthpack3 += 1;
			Credits2 -= 250;
			LevelProgress.Credits -= 250;
		}
		
		if (item == 7&&LevelProgress.Credits >= 250 && LevelProgress.shieldpack3 < 100)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.shieldpack3 += 1;
			displayManager.visshieldpack3 += 1;
			Credits2 -= 250;
			LevelProgress.Credits -= 250;
		}
		
		if (item == 8&&LevelProgress.Credits >= 250 && LevelProgress.megablast3 < 100)
		{
			Assets.playSound(Assets.buying);
			LevelProgress.megablast3 += 1;
			displayManager.vismegablast3 += 1;
			Credits2 -= 250;
			LevelProgress.Credits -= 250;
		}
		
	}
	

	@Override
	public void dispose() 
	{


		
	}
	
	   /**
	    * Stores the requested client flags, for example CLIENT_ALL, and any extra scope strings in
	    * the fields above.
	    */
	   protected void setRequestedClients(int requestedClients, String... additionalScopes) 
	    {
	        this.mRequestedClients = requestedClients;
	        this.mAdditionalScopes = additionalScopes;
	    }
	   
	    
	   
	    /**
	     * Checks sign-in again before opening the achievements view, so a call while signed out
	     * does nothing.
	     */
	    public void onShowAchievementsRequested() 
	    {
	        if ( glGame.helperIsSigned()) 
	        {
	        	glGame.achievementIntent();
	        } 
	    }
	    
	   
	    
	    /**
	     * Leaderboard counterpart of the method above, with the same sign-in check.
	     */
	    public void onShowLeaderboardsRequested() 
	    {
	        if ( glGame.helperIsSigned()) 
	        {
	        	glGame.leaderboardIntent();
	        } 
	    }
	   
	    
	    /**
	     * Moves to the wait view first, then stores mode on glGame and asks glGame to start a
	     * quick game with both values.
	     */
	    public void startQuickGame(int maxOpponents, int mode) {
	    	menuitemselected = 6;

	        glGame.mode = mode;
	        glGame.startQuickGame(maxOpponents, mode);
		}



}
