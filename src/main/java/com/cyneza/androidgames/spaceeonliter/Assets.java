/*
 * Loads the game's textures, texture regions, fonts, sounds, looping music and animations into
 * public static fields, so other classes can draw or play them by field name. Loading is split
 * into eight steps, load1 to load8, and each sets loadingbar to its own number when it finishes.
 * Later steps cut regions, fonts and animations out of textures that earlier steps created, so the
 * steps must run in numeric order. load1 and load8 read the default locale's three-letter language
 * code and swap in localized textures or regions for a few languages. reload calls reload on the
 * loaded textures and restarts the music, and playSound plays an effect only when
 * Settings.soundEnabled is set.
 */
package com.cyneza.androidgames.spaceeonliter;

import android.content.res.AssetManager;

import com.cyneza.androidgames.framework.Music;
import com.cyneza.androidgames.framework.Sound;
import com.cyneza.androidgames.framework.gl.Animation;
import com.cyneza.androidgames.framework.gl.Font;
import com.cyneza.androidgames.framework.gl.Texture;
import com.cyneza.androidgames.framework.gl.TextureRegion;
import com.cyneza.androidgames.framework.impl.GLGame;

import java.util.Locale;
import java.util.Random;

public class Assets {
	
	public static AssetManager AssetM;
	/**
	 * Holds the number of the last finished load step, from 0 before load1 to 8 after load8. Each
	 * step sets it as its final statement, so a value of n means steps 1 to n have completed.
	 */
	static int loadingbar = 0;
	static Random rand = new Random();
	static boolean musicplaying = false;
	static boolean rand1playing = false;
	static boolean rand2playing = false;
	static boolean bossplaying = false;
	

	/**
	 * Whole textures, each loaded from one asset file by the load steps. A field ending in lo is
	 * loaded from a file with the same base name plus a lo suffix. Fields that no load step
	 * assigns stay null, and calling reload on them would throw.
	 */
	public static Texture battle, battle2, shipTexture, WallTexture, WallTexturelo, shipTexturelo, stompgreen, stompred;
	public static Texture beholder, minetexture2, minetexture3, hangarsides, blast, shield, Font3, Font5;
	public static Texture back, GameFrame, GameOverFrame, MineTexture, MineTexturelo;
	public static Texture PillarTexture, enemyship2, PillarTexturelo, enemyship2lo, levelonewall, missionui;
	public static Texture star1, star2, star3, star4, star5, orange, star6, star7, star8;
	public static Texture leveltwowall, door1, door2, galaxy, starport, pong, pong2, shipShieldTex, misctex;
	public static Texture stompgreenlo, stompredlo, beholderlo;
	public static Texture bonusship, bars2, botTex, glass, enemyship4;
	public static Texture bossshot1, bossshot2, bossshot3, bossshot4, bossshot5, missionmenuassets;
	public static Texture boss1, boss2, boss2glass, hangarwallandfloor;
	public static Texture bossshot1b, bossshot2b, bossshot3b, bossshot4b, bossshot5b;
	public static Texture bars2lo, botTexlo, glasslo, enemyship4lo;
	public static Texture mine2hitb, mine2lo, mine2hitblo;
	public static Texture boss1lo, boss2lo, boss2glasslo;
	public static Texture shieldlo, black;
	public static Texture twoshottex, threeshottex, fourshottex, shottex;
	public static Texture gammatex, gammatex2, gammatex3, gammatex4, bouncetext, littlehelper1, littlehelper2;
	public static Texture twoshottexlo, threeshottexlo, fourshottexlo, shottexlo;
	public static Texture gammatexlo, gammatex2lo, gammatex3lo, gammatex4lo, bouncetextlo, littlehelper1lo, littlehelper2lo;
	public static Texture mine4b, mine3hitb, mine3hitblo, healthcrate, shieldcrate, blastcrate, warehouse;
	public static Texture mine5b, mine5hitb, mine5hitblo;
	public static Texture explosionTexture, explosionTexture2, explosionTexture3, explosionTexture4;
	public static Texture shottex2, shottex2x, shottex3, shottex4, shottex5, shottex6;
	public static Texture shottex2lo, shottex2xlo, shottex3lo, shottex4lo, shottex5lo, shottex6lo;
	public static Texture shiptwoTexture, shipthreeTexture, shipfourTexture;
	public static Texture shiptwoTexturelo, shipthreeTexturelo, shipfourTexturelo;
	public static Texture ratetex, achievementlist, autoshot, wireslo;
	public static Texture shiptwoshieldtexture, shipthreeshieldtexture, shipfourshieldtexture;
	public static Texture shiptwoshieldtexturelo, shipthreeshieldtexturelo, shipfourshieldtexturelo;
	public static Texture planettexture, planetring, spaceclouds, introstars;
	public static Texture armorplating1, armorplating2, armorplating3;
	
	/**
	 * Rectangles cut from the textures above. The four numbers passed to each constructor read as
	 * x, y, width and height in pixels: the button rows in load5 step x by exactly the width, 24.
	 * Each region is built from a texture field, so the texture must be loaded before its regions
	 * are created.
	 */
	public static TextureRegion menuselected0, menuselected1, menuselected2, menuselected3, menuselected4, menuselected5, quickmatch, highscore, besttime, stars;
	public static TextureRegion missionitems, missionitems2, missionitemshighlight, upgradestext;
	public static TextureRegion backregion, readyin1, readyin2, readyin3, lockedbox, lockedbox2, lockedbox3, lockedMenu, menuRegion;
	public static TextureRegion alienreg, generalreg, tropheereg, hightlightitem, pilotreg, pong1reg, pong2reg, battle1reg, battle2reg;
	public static TextureRegion pauseRegion, tip, costtext, missionmenustart, missionmenuassets1, missionmenuassets2, leftarrow, rightarrow;
	public static TextureRegion missionmenuassets3, missionmenuassets4, missionmenuassets5, missionmenuassets6, missionmenuassets7, dollar1, dollar2, dollar3;
	public static TextureRegion bar, bar2, missionstart, menuHighlight, menutitle, settingstitle, graphicstext, soundtext, GameFramez;
	public static TextureRegion redhealthregion, menuupgrade6, menuupgrade7, soundson, soundoff, powerupback, menuinstruction;
	public static TextureRegion menuupgrade1, menuupgrade2, menuupgrade3, menuupgrade4, menuupgrade5, barReg, arrowReg, menuupgrade8, menuupgrade9, onlinebattlelogo;
	public static TextureRegion menupowerup1, menupowerup2, menupowerup3, menupowerup4, menupowerup5, menupowerup6, menupowerup7, menupowerup8, playagain;
	public static TextureRegion menupowerup9, upgrade1, upgrade1b, upgrade2, upgrade2b, upgrade3, googlesignin, googlesignout, missionmegablast, googlesigningin;
	public static TextureRegion upgrade3b, upgrade4, upgrade4b, upgrade5, upgrade5b, tenbutton, elevenbutton, twelvebutton, thriteenbutton;
	public static TextureRegion upgrade6, upgrade6b, upgrade7, upgrade7b, upgrade8, upgrade8b, upgrade9, upgrade9b, fourteenbutton, fifteenbutton, upgradebutton, upgradebutton1, upgradebutton2, upgradebutton3;
	public static TextureRegion missionhealthpack, missionshieldpack, missionhealthplus, missionshieldplus, missionmegaplus, sixteenbutton, seventeenbutton, eighteenbutton, nineteenbutton, twentybutton;
	public static TextureRegion powerup1, powerup2, powerup3, powerup4, powerup5, powerup6, powerup7, powerup8, powerup9;
	public static TextureRegion healthRegion3, nub, gameoverText, menuText, retryText, victoryText, continueText, gameover, gameOverRegion, enemyhealth, mission3text, rateregion;
	public static TextureRegion quitOverlay, eightbutton, skipbut, skin4, skin3, skin2, skin2locked, skin3locked, skin4locked, skin1, skin1active, skin2active, missionplusgrey;
	public static TextureRegion skin3active, skin4active, missionpause, missionplay, startbutton, startbut, powerupsbutton, powerupbutton1;
	public static TextureRegion nextbut, previous, powerupbutton2, powerupbutton3, shoppowerups, shopupgrades, shopback, shoptitle, powerupstext, realcashshop;
	public static TextureRegion buycredits, missiontext, missiontext0, missiontext1, missiontext2, missiontext3, missiontext4, missiontext5, missiontext6, missiontext7, missiontext8, missiontext9;
	public static TextureRegion combattitle, combatinstruction, shopinstruction, cashtext, buybutton, buybutton2;
	public static TextureRegion settingslo, settingshi, hangar, hangartext, hangarbutton, poweruptext, halfback, finish, desc1, defaultbutton;
	public static TextureRegion onebutton, twobutton, threebutton, fourbutton, fivebutton, sixbutton, sevenbutton, ninebutton;
	public static TextureRegion box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, box11, box12, box13, box14, box15, box16, box17, box18, box19, box20;
	public static TextureRegion achievementoverlay2, achievements, achievementtext, gammarayInactive, hitregion, horizontalslidenub, overbackresults, shotAccel, starRegion;
	public static TextureRegion heartgreybig, shieldgreybig, blastgreybig, heartcolorbig, shieldcolorbig, blastcolorbig, beholderTip, missiononlinestart;
	public static TextureRegion missionbackbutton, missionmenuscore, missionmenustars, missionmenutime, textbox, squaretextbox, roundtextbox, orangeregion, shieldhealth;
	public static TextureRegion hangarselect, hangarselected, hangarstats, hangarredbar, waiting, defeat, quit, opponentLeft;
	public static TextureRegion korQuit, korWaiting, universeQuit, universeWaiting, hand, hand2;
	
	
	/**
	 * Fonts built in load1 over the font textures and the menu background texture. They must be
	 * created after the localized texture choice, or they would use the default glyph sheets.
	 */
	public static Font font5, fontMainBlue, glowingFont, font3, fontMain, hangarSmallFont;

	
	/**
	 * The single looping background track. load6 creates it and reload starts it.
	 */
	public static Music musicNorm2;
	
	public static Sound columnmove, shiphit, gammaray, countdownthree, countdowntwo, countdownone, premissionSound;
	public static Sound bangSound, shot1Sound, shot2Sound, shot3Sound, enemyshot1Sound,enemyshot2Sound, explosionSound, munch, ping, powerSound, buying;
	public static Sound doorsopenSound, healingSound, blastSound, shieldSound, logoSound, clickSound, tractor, achievementSound, hornSound;
	
	/**
	 * Frame sequences built in load7 and load8 from 4-by-4 sprite sheets.
	 */
	public static Animation explosionAnim, starAnimation, blastAnim, bossshot, bossshotb, bossshotc;
	
	
	
	/**
	 * First load step. It must run before every other step, because later steps cut regions from
	 * textures loaded here: back, GameFrame, GameOverFrame, misctex, ratetex, star1, blast, pong
	 * and the explosion sheets.
	 */
	public static void load1(GLGame game) {
		
		// The default font and background textures are always created first. A locale match below
		// then assigns new Texture objects to the same fields, so the default objects are no
		// longer held by any field and reload never reaches them.
		Font3 = new Texture(game, "Font3.png", true); 
		Font5 = new Texture(game, "Font5.png", true); 
		back = new Texture(game, "background.png", true);
		
		String rus = "rus";
		String kor = "ko";
		// getISO3Language gives a three-letter language code such as "rus" or "kor". If the locale
		// has an empty language, it gives an empty string, which matches neither test, so the
		// defaults stay.
		String language = Locale.getDefault().getISO3Language().toString();
		
		
		// Localized font and menu background textures
		if(language.toString() == rus || language.contains(rus)){
			Font3 = new Texture(game, "Font3rs.png", true); 
			Font5 = new Texture(game, "Font5rs.png", true); 
			back = new Texture(game, "backgroundrs.png", true);
		}
		// The Korean three-letter code "kor" contains "ko", so the contains test selects these
		// textures. Any other three-letter code holding "ko" is matched the same way. Because this
		// block runs after the Russian one, it would win if both matched, but a three-letter code
		// cannot contain both "rus" and "ko".
		if(language.toString() == kor || language.contains(kor)){
			Font3 = new Texture(game, "Font3ko.png", true); 
			Font5 = new Texture(game, "Font5ko.png", true); 
			back = new Texture(game, "backgroundko.png", true); 
		}
		
		// The fonts are built only after the localized textures have been chosen, so they take
		// glyphs from whichever sheet the fields now hold. font3 and fontMain share Font3 and
		// differ only in the second coordinate argument, 0 versus 126. font5 and glowingFont
		// follow the same pattern on Font5.
		font3 = new Font(Font3, 0,0, 16, 16, 20);
		font5 = new Font(Font5, 0,0, 16, 16, 20);
		fontMain = new Font(Font3, 0,126, 16, 16, 20);
		// fontMainBlue and hangarSmallFont take their glyphs from the background texture back, not
		// from a font sheet. They therefore change with the Russian or Korean background as well.
		fontMainBlue = new Font(back, 256,320, 16, 16, 20);
		glowingFont = new Font(Font5, 0, 126, 16, 16, 20);
		hangarSmallFont = new Font(back, 0,320, 16, 16, 20);
		
		
		// Writes the detected language code and the Russian code to standard output.
		System.out.println(  "Batman " + language + " " + rus);
		System.out.println(  "Batman");
		

		battle = new Texture(game, "battle.png", true);
		battle2 = new Texture(game, "battle2.png", true);
		
		
		shipTexture = new Texture(game, "ShipTex.png", true);
		WallTexture = new Texture(game, "PlateTexture.png", true);
		shipTexturelo = new Texture(game, "ShipTexlo.png", true);
		
		explosionTexture = new Texture(game, "explosion1.png", true);
		explosionTexture2 = new Texture(game, "explosion2.png", true);
		explosionTexture3 = new Texture(game, "explosion3.png", true);
		explosionTexture4 = new Texture(game, "explosion4.png", true);
		
		GameFrame = new Texture(game, "GameFrame.png", true);
		GameOverFrame = new Texture(game, "GameOverFrame.png", true);
		
		

		MineTexture = new Texture(game, "newminetex.png", true);
		MineTexturelo = new Texture(game, "newminetexlo.png", true);
		minetexture2 = new Texture(game, "newminetex2.png", true);
		star1 = new Texture(game, "stars1.png", true);
		star2 = new Texture(game, "stars2.png", true);
		star3 = new Texture(game, "stars3.png", true);
		star4 = new Texture(game, "stars4.png", true);
		star5 = new Texture(game, "stars5.png", true);
		star6 = new Texture(game, "stars6.png", true);
		star7 = new Texture(game, "stars7.png", true);
		star8 = new Texture(game, "stars8.png", true);
		orange = new Texture(game, "orange.png", true);
		blast = new Texture(game, "blast.png", true);
		
		PillarTexture = new Texture(game, "pillartexture.png", true); 
		
		levelonewall = new Texture(game, "levelonewall.png", true); 
		enemyship2 = new Texture(game, "EnemyShipTex.png", true); 
		PillarTexturelo = new Texture(game, "pillartexturelo.png", true); 
		enemyship2lo = new Texture(game, "EnemyShipTexlo.png", true); 
		missionmenuassets = new Texture(game, "missionmenuassets.png", true); 
		// This region is cut here rather than in a later step. It only needs GameFrame, which is
		// loaded a few lines above.
		enemyhealth = new TextureRegion(GameFrame, 240, 417, 240, 20);
		
		
		leveltwowall = new Texture(game, "leveltwowall.png", true); 
		stompgreen = new Texture(game, "stompgreen.png", true); 
		stompred = new Texture(game, "stompred.png", true); 
		beholder = new Texture(game, "BeholderTexture.png", true);
		
		door1 = new Texture(game, "door1.png", true); 
		door2 = new Texture(game, "door2.png", true);
		galaxy = new Texture(game, "starsc.png", true);
		starport = new Texture(game, "spacePort.png", true);
		pong = new Texture(game, "pong.png", true);
		pong2 = new Texture(game, "pong2.png", true);
		ratetex = new Texture(game, "ratetext.png", true);
		shipShieldTex = new Texture(game, "shipShieldTex.png", true);
		
		misctex = new Texture(game, "misctex.png", true); 
		// The region is cut right after misctex loads. load6 cuts buybutton2 from the same
		// texture.
		mission3text = new TextureRegion( misctex, 0,100, 256, 70);
		
		
		// Marks step one as complete.
		loadingbar = 1;
		
		
	}
	
	/**
	 * Second load step. It loads the enemy, shot, beam and ship variant textures, both the normal
	 * ones and the lo versions. It depends on load1 for GameOverFrame and ratetex.
	 */
	public static void load2(GLGame game) {
		

		
		// Takes a 1-by-1 pixel region at the origin of GameOverFrame, which load1 created.
		gameover = new TextureRegion(GameOverFrame, 0, 0, 1, 1);

	
		stompgreenlo = new Texture(game, "stompgreenlo.png", true); 
		stompredlo = new Texture(game, "stompredlo.png", true); 
		beholderlo= new Texture(game, "BeholderTexturelo.png", true);
		bonusship= new Texture(game, "bonusship.png", true); 
		shield = new Texture(game, "ShipTex2.png", true);
		bars2 = new Texture(game, "bars.png", true);
		botTex = new Texture(game, "gravitytex.png", true); 
		glass = new Texture(game, "glass.png", true); 
		enemyship4 = new Texture(game, "enemyship4.png", true); 
		
		bars2lo = new Texture(game, "barslo.png", true);
		botTexlo = new Texture(game, "gravitytexlo.png", true); 
		glasslo = new Texture(game, "glasslo.png", true); 
		enemyship4lo = new Texture(game, "enemyship4lo.png", true); 
		
		mine2hitb = new Texture(game, "mine2hitb.png", true); 
		mine2lo = new Texture(game, "mine2lo.png", true); 
		mine2hitblo = new Texture(game, "mine2hitblo.png", true); 
		
		
		twoshottexlo = new Texture(game, "twoshottexlo.png", true); 
		threeshottexlo = new Texture(game, "threeshottexlo.png", true); 
		fourshottexlo = new Texture(game, "fourshottexlo.png", true); 
		shottexlo = new Texture(game, "shottexlo.png", true); 
		
		shottex2lo = new Texture(game, "shottex2lo.png", true); 
		shottex2xlo = new Texture(game, "shottex2xlo.png", true); 
		shottex3lo = new Texture(game, "shottex3lo.png", true); 
		shottex4lo = new Texture(game, "shottex4lo.png", true); 
		shottex5lo = new Texture(game, "shottex5lo.png", true); 
		shottex6lo = new Texture(game, "shottex6lo.png", true); 
		
		
		gammatexlo = new Texture(game, "gammatexlo.png", true); 
		gammatex2lo = new Texture(game, "gammatex2lo.png", true); 
		gammatex3lo = new Texture(game, "gammatex3lo.png", true); 
		gammatex4lo = new Texture(game, "gammatex4lo.png", true); 
		black = new Texture(game, "black.png", true); 
		
		
		twoshottex = new Texture(game, "twoshottex.png", true); 
		threeshottex = new Texture(game, "threeshottex.png", true); 
		fourshottex = new Texture(game, "fourshottex.png", true); 
		shottex = new Texture(game, "shottex.png", true); 
		
		shottex2 = new Texture(game, "shottex2.png", true); 
		shottex2x = new Texture(game, "shottex2x.png", true); 
		shottex3 = new Texture(game, "shottex3.png", true); 
		shottex4 = new Texture(game, "shottex4.png", true); 
		shottex5 = new Texture(game, "shottex5.png", true); 
		shottex6 = new Texture(game, "shottex6.png", true); 
		
		gammatex = new Texture(game, "gammatex.png", true); 
		gammatex2 = new Texture(game, "gammatex2.png", true); 
		gammatex3 = new Texture(game, "gammatex3.png", true); 
		gammatex4 = new Texture(game, "gammatex4.png", true); 
		
		
		minetexture3 = new Texture(game, "newminetex3.png", true);
		mine3hitb =new Texture(game, "mine3hitb.png", true);
		
		shiptwoTexture = new Texture(game, "ShipTwoTex.png", true);
		
		
		// Cuts a 256-by-100 region from the rate texture loaded in load1.
		rateregion = new TextureRegion( ratetex, 0,0, 256, 100);
		
		shipthreeTexture = new Texture(game, "ShipThreeTex.png", true);
		shipfourTexture = new Texture(game, "ShipFourTex.png", true);
		
		mine3hitblo = new Texture(game, "mine3hitblo.png", true);
		
		shiptwoTexturelo = new Texture(game, "ShipTwoTexlo.png", true);
		shipthreeTexturelo = new Texture(game, "ShipThreeTexlo.png", true);
		shipfourTexturelo = new Texture(game, "ShipFourTexlo.png", true);
		
		
		// Marks step two as complete.
		loadingbar = 2;
		
	}
	
	/**
	 * Third load step. It loads the boss, boss shot, armor, helper, mine, hangar, shield and crate
	 * textures. load6 and load7 read bossshot1, bossshot1b and missionui from here, so this step
	 * must come before them.
	 */
	public static void load3(GLGame game) {
		
		bossshot1 = new Texture(game, "bossshot1.png", true); 
		bossshot2 = new Texture(game, "bossshot2.png", true); 
		bossshot3 = new Texture(game, "bossshot3.png", true); 
		bossshot4 = new Texture(game, "bossshot4.png", true); 
		bossshot5 = new Texture(game, "bossshot5.png", true); 
		bossshot1b = new Texture(game, "bossshot1b.png", true); 
		bossshot2b = new Texture(game, "bossshot2b.png", true); 
		bossshot3b = new Texture(game, "bossshot3b.png", true); 
		bossshot4b = new Texture(game, "bossshot4b.png", true); 
		bossshot5b = new Texture(game, "bossshot5b.png", true); 
		boss1 = new Texture(game, "ShipBossOne.png", true); 
		boss2 = new Texture(game, "ShipBossTwo.png", true); 
		boss2glass = new Texture(game, "ShipBossTwoGlass.png", true);
		missionui = new Texture(game, "missionui.png", true); 
		
		boss1lo = new Texture(game, "ShipBossOnelo.png", true); 
		boss2lo = new Texture(game, "ShipBossTwolo.png", true); 
		boss2glasslo = new Texture(game, "ShipBossTwoGlasslo.png", true);
		
		armorplating1 = new Texture(game, "armorplating1.png", true); 
		armorplating2 = new Texture(game, "armorplating2.png", true); 
		armorplating3 = new Texture(game, "armorplating3.png", true); 
		
		bouncetext = new Texture(game, "bouncetext.png", true); 
		littlehelper1 = new Texture(game, "helper1tex.png", true); 
		littlehelper2 = new Texture(game, "helper2tex.png", true); 
		mine4b = new Texture(game, "mine4b.png", true); 
		mine5b = new Texture(game, "mine5b.png", true); 
		mine5hitb = new Texture(game, "mine4hitb.png", true);
		
		hangarwallandfloor = new Texture(game, "hangarwallandfloor.png", true);
		hangarsides = new Texture(game, "hangarsides.png", true);
		
		bouncetextlo = new Texture(game, "bouncetextlo.png", true); 
		littlehelper1lo = new Texture(game, "helper1texlo.png", true); 
		littlehelper2lo = new Texture(game, "helper2texlo.png", true); 
		mine5hitblo = new Texture(game, "mine4hitblo.png", true);
		
		// The textures from here to the end of the step use the two-argument Texture constructor,
		// while the earlier ones pass true as a third argument.
		shiptwoshieldtexture = new Texture(game, "ShipTwoShieldTex.png");
		shipthreeshieldtexture =  new Texture(game, "ShipThreeShieldTex.png");
		shipfourshieldtexture =  new Texture(game, "ShipFourShieldTex.png");
		
		shiptwoshieldtexturelo = new Texture(game, "ShipTwoShieldTexlo.png");
		shipthreeshieldtexturelo =  new Texture(game, "ShipThreeShieldTexlo.png");
		shipfourshieldtexturelo =  new Texture(game, "ShipFourShieldTexlo.png");
		
		healthcrate = new Texture(game, "healthcrate.png");
		shieldcrate = new Texture(game, "shieldcrate.png");
		blastcrate = new Texture(game, "blastcrate.png");
		
		
	
		// Marks step three as complete.
		loadingbar = 3;
		
	}
	
	/**
	 * Fourth load step. It loads the scenery textures and the lo shield texture, then cuts game
	 * frame and battle regions from textures that load1 created.
	 */
	public static void load4(GLGame game) {
		
		shieldlo = new Texture(game, "ShipTex2lo.png");
		planettexture = new Texture(game, "planet.png");
		planetring = new Texture(game, "planetring.png");
		spaceclouds = new Texture(game, "spaceclouds.png");
		introstars = new Texture(game, "stars.png");
		warehouse = new Texture(game, "warehouse.png");
		
		
		// GameFramez and gameOverRegion cover the same rectangle of GameFrame, 480 by 50 at y 270,
		// but they are two separate region objects.
		GameFramez = new TextureRegion(GameFrame, 0, 270, 480, 50);
		pauseRegion = new TextureRegion(GameFrame,240,0,240,70);
		gameOverRegion = new TextureRegion(GameFrame,0,270,480,50);
		redhealthregion = new TextureRegion(GameFrame,135,10, 210, 20);
		healthRegion3 = new TextureRegion(GameFrame,0,320,210,20);
		// Each battle region covers the top-left 128-by-128 area of its own texture.
		battle1reg = new TextureRegion(battle, 0, 0, 128, 128);
		battle2reg = new TextureRegion(battle2, 0, 0, 128, 128);

		
		// Marks step four as complete.
		loadingbar = 4;
		
	}
	
	/**
	 * Fifth load step. It only cuts regions, all from back, so they follow the localized
	 * background chosen in load1. It does not use the game argument.
	 */
	public static void load5(GLGame game) {
		
		// The full 480-by-320 upper part of the background. The menu pieces below are packed under
		// it, from y 320 down.
		backregion = new TextureRegion(back, 0, 0, 480, 320);
		
		// Menu strips are 214 wide and stacked every 20 pixels. The left column starts at x 0 and
		// the right column at x 216. The first strip in each column is 19 tall because it starts
		// at y 321.
		menuselected0 = new TextureRegion(back, 0, 321, 214, 19);
		menuselected1 = new TextureRegion(back, 0, 340, 214, 20);
		menuselected2 = new TextureRegion(back, 0, 360, 214, 20);
		menuselected3 = new TextureRegion(back, 0, 380, 214, 20);
		menuselected4 = new TextureRegion(back, 0, 400, 214, 20);
		missionitems = new TextureRegion(back, 0, 420, 24, 24);
		missionitemshighlight = new TextureRegion(back, 24, 420, 24, 24);
		missionitems2 = new TextureRegion(back, 48, 420, 24, 24);
		menuselected5 = new TextureRegion(back, 216, 321, 214, 19);
		missionstart = new TextureRegion(back, 216, 340, 214, 20);
		highscore = new TextureRegion(back, 216, 360, 214, 20);
		besttime = new TextureRegion(back, 216, 380, 214, 20);
		stars = new TextureRegion(back, 216, 400, 214, 20);
		
		hangarbutton = new TextureRegion(back, 216, 420, 214, 20);
		
		// Each power-up icon sits 0.1 px inside a 20-pixel cell and is 19.8 px wide. For example,
		// 460.1 + 19.8 = 479.9, so the region ends before the next cell at 480.
		menupowerup1 = new TextureRegion(back, 460.1f, 380.1f, 19.8f, 19.8f);
		menupowerup2 = new TextureRegion(back, 460.1f, 340.1f, 19.8f, 19.8f);
		menupowerup3 = new TextureRegion(back, 460.1f, 360.1f, 19.8f, 19.8f);
		menupowerup4 = new TextureRegion(back, 480.1f, 320.1f, 19.8f, 19.8f);
		menupowerup5 = new TextureRegion(back, 480.1f, 340.1f, 19.8f, 19.8f);
		menupowerup6 = new TextureRegion(back, 480.1f, 440.1f, 19.8f, 19.8f);
		menupowerup7 = new TextureRegion(back, 480.1f, 380.1f, 19.8f, 19.8f);
		menupowerup8 = new TextureRegion(back, 480.1f, 400.1f, 19.8f, 19.8f);
		menupowerup9 = new TextureRegion(back, 480.1f, 420.1f, 19.8f, 19.8f);

		
		// Number buttons are 24-pixel squares, ten per row. Buttons 1 to 10 sit at y 444 and 11 to
		// 20 at y 468. Button n has x equal to 24 times ((n - 1) mod 10). For example, seven gives
		// 24 * 6 = 144, and fourteen gives 24 * 3 = 72.
		onebutton = new TextureRegion(back, 0, 444, 24, 24);
		twobutton = new TextureRegion(back, 24, 444, 24, 24);
		threebutton = new TextureRegion(back, 48, 444, 24, 24);
		fourbutton = new TextureRegion(back, 72, 444, 24, 24);
		fivebutton = new TextureRegion(back, 96, 444, 24, 24);
		sixbutton = new TextureRegion(back, 120, 444, 24, 24);
		sevenbutton = new TextureRegion(back, 144, 444, 24, 24);
		eightbutton = new TextureRegion(back, 168, 444, 24, 24);
		ninebutton = new TextureRegion(back, 192, 444, 24, 24);
		tenbutton = new TextureRegion(back, 216, 444, 24, 24);
		elevenbutton = new TextureRegion(back, 0, 468, 24, 24);
		twelvebutton = new TextureRegion(back, 24, 468, 24, 24);
		thriteenbutton = new TextureRegion(back, 48, 468, 24, 24);
		fourteenbutton = new TextureRegion(back, 72, 468, 24, 24);
		fifteenbutton = new TextureRegion(back, 96, 468, 24, 24);
		sixteenbutton = new TextureRegion(back, 120, 468, 24, 24);
		seventeenbutton = new TextureRegion(back, 144, 468, 24, 24);
		eighteenbutton = new TextureRegion(back, 168, 468, 24, 24);
		nineteenbutton = new TextureRegion(back, 192, 468, 24, 24);
		twentybutton = new TextureRegion(back, 216, 468, 24, 24);
		
		// These strips continue the right column from y 440 in 20-pixel steps, after hangarbutton
		// at 420.
		buybutton = new TextureRegion(back, 216, 440, 214, 20);		
		cashtext = new TextureRegion(back, 216, 460, 214, 20);		
		costtext = new TextureRegion(back, 216, 480, 214, 20);		
		
		// Marks step five as complete.
		quickmatch = new TextureRegion(back, 40, 350, 187, 30);
		
		
		loadingbar = 5;
		
	}
	
	/**
	 * Sixth load step. It cuts mission interface regions, creates every sound effect and the music
	 * track, and builds the loop below. It needs GameFrame and misctex from load1 and missionui
	 * and bossshot1 from load3.
	 */
	public static void load6(GLGame game) {
		
		// The three mission item icons are 30-by-24 cells side by side at y 361.
		missionhealthpack = new TextureRegion(GameFrame, 0, 361, 30, 24);
		missionshieldpack = new TextureRegion(GameFrame, 30, 361, 30, 24);
		missionmegablast = new TextureRegion(GameFrame, 60, 361, 30, 24);
		missionhealthplus = new TextureRegion(GameFrame, 441, 485, 20, 20);
		missionshieldplus = new TextureRegion(GameFrame, 418, 485, 20, 20);
		missionmegaplus = new TextureRegion(GameFrame, 418, 465, 20, 20);
		missionplusgrey = new TextureRegion(GameFrame, 441, 465, 20, 20);
		// The countdown digits 3, 2 and 1 are 30-by-45 cells at x 30, 60 and 90.
		readyin3 = new TextureRegion(GameFrame, 30, 385, 30, 45);
		readyin2 = new TextureRegion(GameFrame, 60, 385, 30, 45);
		readyin1 = new TextureRegion(GameFrame, 90, 385, 30, 45);
		poweruptext = new TextureRegion(GameFrame, 210, 385, 240, 30);
		heartgreybig = new TextureRegion(GameFrame, 135,437, 70,65);
		shieldgreybig = new TextureRegion(GameFrame, 68,437, 70,65);
		blastgreybig = new TextureRegion(GameFrame, 0,437, 68,65);
		
		heartcolorbig = new TextureRegion(GameFrame, 340, 437, 75,65);
		shieldcolorbig = new TextureRegion(GameFrame, 273, 437, 70,65);
		blastcolorbig = new TextureRegion(GameFrame, 206, 437, 67,65);
		nub = new TextureRegion(GameFrame, 188, 65.5f, 15,13);
		
		missiononlinestart = new TextureRegion(missionui, 80, 321, 108,28);
		onlinebattlelogo = new TextureRegion(missionui, 0, 470, 275,30);
		beholderTip = new TextureRegion(GameFrame, 240, 54, 268, 105);
		
		quitOverlay = new TextureRegion(GameFrame, 370, 217, 106,46);
		buybutton2 = new TextureRegion(misctex, 0, 56, 40,20);

	
		
		 // Frames of the first boss shot sheet; built here but not used
		 TextureRegion[] bossframe3 = new TextureRegion[16];
		 int frame3 = 0;
	        // The two loops walk a 512-by-512 sheet in 128-pixel steps, row by row. The values 0,
	        // 128, 256 and 384 on each axis give 4 times 4 = 16 regions. frame3 ends at 16, which
	        // exactly fills the array, and index row * 4 + col holds the cell.
	        for (int y3 = 0; y3 < 512; y3 += 128) {
	            for (int x3 = 0; x3 < 512; x3 += 128) {
	            	bossframe3[frame3++] = new TextureRegion(bossshot1, x3, y3, 128, 128);
	            }
	        }
	        
	        
		// Each call stores a separate Sound in its own field. Some files are used by two fields:
		// mineEx.mp3 for explosionSound and logoSound, menuchange.mp3 for premissionSound and
		// clickSound, and ping.mp3 for ping and powerSound.
		columnmove = game.getAudio().newSound("pillarslam.mp3");
		shiphit = game.getAudio().newSound("shiphit.mp3");
		gammaray = game.getAudio().newSound("gammaray2.mp3");
		premissionSound = game.getAudio().newSound("menuchange.mp3");
		countdownthree = game.getAudio().newSound("countdownthree.mp3");
		countdowntwo = game.getAudio().newSound("countdowntwo.mp3");
		countdownone = game.getAudio().newSound("countdownone.mp3");
		explosionSound = game.getAudio().newSound("mineEx.mp3");
		bangSound = game.getAudio().newSound("collision.mp3");
		shot1Sound = game.getAudio().newSound("shot.mp3");
		enemyshot1Sound = game.getAudio().newSound("enemyshot.mp3");
		doorsopenSound = game.getAudio().newSound("doorsmoving.mp3");
		healingSound = game.getAudio().newSound("health.mp3");
		blastSound = game.getAudio().newSound("blast.mp3");
		shieldSound = game.getAudio().newSound("shield.mp3");
		logoSound = game.getAudio().newSound("mineEx.mp3");
		clickSound = game.getAudio().newSound("menuchange.mp3");
		tractor = game.getAudio().newSound("tractor.mp3");
		munch = game.getAudio().newSound("munch.mp3");
		ping = game.getAudio().newSound("ping.mp3");
		powerSound = game.getAudio().newSound("ping.mp3");
		achievementSound = game.getAudio().newSound("achievement.mp3");
		buying = game.getAudio().newSound("buying.mp3");
		hornSound = game.getAudio().newSound("warninghorn.mp3");
		
		
		// The track is set to loop at volume 0.07f but is not started here. reload calls play on
		// it when Settings.soundEnabled is true.
		musicNorm2 = game.getAudio().newMusic("dislodge_60_loop.mp3");
		musicNorm2.setLooping(true);
		musicNorm2.setVolume(0.07f);
		
		
		// Marks step six as complete.
		loadingbar = 6;
		
	}
	
	/**
	 * Seventh load step. It builds the explosion, star and boss shot animations and splits the
	 * mission menu sheet. It depends on textures from load1 and load3.
	 */
	public static void load7(GLGame game) {
		
	      // Cuts the 256-by-256 explosion sheet into 64-pixel cells, row by row. Four steps per
	      // axis give the 16 frames the array holds, with framez ending at 16.
	      TextureRegion[] explosionframe = new TextureRegion[4 * 4];
	        int framez = 0;
	        for (int y = 0; y < 256; y += 64) {
	            for (int x = 0; x < 256; x += 64) {
	            	explosionframe[framez++] = new TextureRegion(explosionTexture, x, y, 64, 64);
	                
	            }
	        }
	        
	        // The explosion here and the blast in load8 pass 0.1f as the first argument to
	        // Animation. The boss shots pass 0.05f and the star sequence 0.04f.
	        explosionAnim = new Animation(0.1f, explosionframe);
	        
	        // The 16 frames are listed by hand in the same row-by-row order as the loops: x moves
	        // through 0, 128, 256 and 384 within each row, then y steps by 128.
	        starAnimation = new Animation(0.04f, new TextureRegion[]{new TextureRegion(star1, 0, 0, 128, 128), 
	        		new TextureRegion(star1, 128, 0, 128, 128), new TextureRegion(star1, 256, 0, 128, 128), new TextureRegion(star1, 384, 0, 128, 128),
	        		new TextureRegion(star1, 0, 128, 128, 128), new TextureRegion(star1, 128, 128, 128, 128), new TextureRegion(star1, 256, 128, 128, 128),
	        		new TextureRegion(star1, 384, 128, 128, 128), new TextureRegion(star1, 0, 256, 128, 128), new TextureRegion(star1, 128, 256, 128, 128), 
	        		new TextureRegion(star1, 256, 256, 128, 128), new TextureRegion(star1, 384, 256, 128, 128), new TextureRegion(star1, 0, 384, 128, 128),
	        		new TextureRegion(star1, 128, 384, 128, 128), new TextureRegion(star1, 256, 384, 128, 128), new TextureRegion(star1, 384, 384, 128, 128)});
	        
	        // Uses the same 16 cells of bossshot1 as the array built in load6, but creates new
	        // region objects for this animation.
	        bossshot = new Animation(0.05f, new TextureRegion[]{new TextureRegion(bossshot1, 0, 0, 128, 128), 
	        		new TextureRegion(bossshot1, 128, 0, 128, 128), new TextureRegion(bossshot1, 256, 0, 128, 128), new TextureRegion(bossshot1, 384, 0, 128, 128),
	        		new TextureRegion(bossshot1, 0, 128, 128, 128), new TextureRegion(bossshot1, 128, 128, 128, 128), new TextureRegion(bossshot1, 256, 128, 128, 128),
	        		new TextureRegion(bossshot1, 384, 128, 128, 128), new TextureRegion(bossshot1, 0, 256, 128, 128), new TextureRegion(bossshot1, 128, 256, 128, 128), 
	        		new TextureRegion(bossshot1, 256, 256, 128, 128), new TextureRegion(bossshot1, 384, 256, 128, 128), new TextureRegion(bossshot1, 0, 384, 128, 128),
	        		new TextureRegion(bossshot1, 128, 384, 128, 128), new TextureRegion(bossshot1, 256, 384, 128, 128), new TextureRegion(bossshot1, 384, 384, 128, 128)});
	        
	        // Same layout as bossshot, taken from the second boss shot sheet.
	        bossshotb = new Animation(0.05f, new TextureRegion[]{new TextureRegion(bossshot1b, 0, 0, 128, 128), 
	        		new TextureRegion(bossshot1b, 128, 0, 128, 128), new TextureRegion(bossshot1b, 256, 0, 128, 128), new TextureRegion(bossshot1b, 384, 0, 128, 128),
	        		new TextureRegion(bossshot1b, 0, 128, 128, 128), new TextureRegion(bossshot1b, 128, 128, 128, 128), new TextureRegion(bossshot1b, 256, 128, 128, 128),
	        		new TextureRegion(bossshot1b, 384, 128, 128, 128), new TextureRegion(bossshot1b, 0, 256, 128, 128), new TextureRegion(bossshot1b, 128, 256, 128, 128), 
	        		new TextureRegion(bossshot1b, 256, 256, 128, 128), new TextureRegion(bossshot1b, 384, 256, 128, 128), new TextureRegion(bossshot1b, 0, 384, 128, 128),
	        		new TextureRegion(bossshot1b, 128, 384, 128, 128), new TextureRegion(bossshot1b, 256, 384, 128, 128), new TextureRegion(bossshot1b, 384, 384, 128, 128)});
	        

	        // Splits the 512-by-512 mission menu sheet into two 256-wide columns. The left column
	        // holds regions 1 (y 0 to 128), 3 (y 128 to 384, the only 256-tall piece) and 6 (y 384
	        // to 512). The right column holds 2, 4, 5 and 7 in 128-pixel bands.
	        missionmenuassets1 = new TextureRegion(missionmenuassets, 0,0,256,128);
	        missionmenuassets2 = new TextureRegion(missionmenuassets, 256,0,256,128);
	        missionmenuassets3 = new TextureRegion(missionmenuassets, 0,128,256,256);
	        missionmenuassets4 = new TextureRegion(missionmenuassets, 256,128,256,128);
	        missionmenuassets5 = new TextureRegion(missionmenuassets, 256,256,256,128);
	        missionmenuassets6 = new TextureRegion(missionmenuassets, 0,384,256,128);
	        missionmenuassets7 = new TextureRegion(missionmenuassets, 256,384,256,128);

			// Marks step seven as complete.
			loadingbar = 7;
			
		
	}
	
	/**
	 * Eighth and last load step. It builds the blast animation and the remaining game, mission,
	 * result, shop and sign-in regions. It selects localized result texts for several languages.
	 */
	public static void load8(GLGame game) {
	        
	        // Same 4-by-4, 64-pixel cutting as the explosion in load7, applied to the blast sheet
	        // from load1.
	        TextureRegion[] explosionframez = new TextureRegion[4 * 4];
	        int framezz = 0;
	        for (int y5 = 0; y5 < 256; y5 += 64) {
	            for (int x5 = 0; x5 < 256; x5 += 64) {
	            	explosionframez[framezz++] = new TextureRegion(blast, x5, y5, 64, 64);
	                
	            }
	        }

	        
	        shieldhealth = new TextureRegion(GameFrame, 210, 320, 210, 20);	
	        orangeregion = new TextureRegion(orange, 0, 0, 4, 4);	
	        
	        blastAnim = new Animation(0.1f, explosionframez);
	        
	        pong1reg = new TextureRegion( pong, 0,0, 128, 128);
	        pong2reg = new TextureRegion( pong2, 0,0, 128, 128);
	        
	        missionmenustart = new TextureRegion(missionui, 0, 321, 265,28);
	        missionmenuscore = new TextureRegion(missionui, 0, 349,84,10);
	        missionmenutime = new TextureRegion(missionui, 0, 403,84,10);
	        missionmenustars = new TextureRegion(missionui, 0, 456,84,10);
	        missionbackbutton = new TextureRegion(missionui, 300, 321,40,30);
	        
	        textbox = new TextureRegion(GameFrame, 0, 166,268,47);
	        squaretextbox = new TextureRegion(GameFrame, 66, 213,190,43);
	        roundtextbox = new TextureRegion(GameFrame, 0, 213,66,43);
	        leftarrow = new TextureRegion(missionui, 0, 321,33,28);
	        rightarrow = new TextureRegion(missionui, 232, 321,33,28);
	        // hangarselect and hangarselected use half-pixel coordinates: 12.5 tall, with the
	        // second starting at y 371.5. This places the two 12.5-pixel rows back to back at 359
	        // + 12.5 below the first.
	        hangarselect = new TextureRegion(missionui, 95, 360,125,12.5f);
	        hangarselected = new TextureRegion(missionui, 95, 371.5f,175,12.5f);
	        hangarstats = new TextureRegion(missionui, 95, 388,100,85);
	        hangarredbar = new TextureRegion(missionui, 200, 391,20,8);
	        
	        
	        missionpause = new TextureRegion(GameFrame, 305, 236,30,20);
	        missionplay = new TextureRegion(GameFrame, 340, 235,25,20);
	        
	        // These are the default result and online-status regions. The locale blocks below
	        // overwrite only some of them, and any region a block does not assign keeps its value
	        // from here.
	        victoryText = new TextureRegion(GameOverFrame, 2, 2, 194,36);
	        continueText = new TextureRegion(GameOverFrame, 196, 42, 134,23);
	        gameoverText = new TextureRegion(GameOverFrame, 196, 2, 315,40);
	        menuText = new TextureRegion(GameOverFrame, 2, 38, 76,24);
	        retryText = new TextureRegion(GameOverFrame, 78, 38, 104,41);
	        powerupback = new TextureRegion(GameOverFrame, 0, 300, 45,45);
	        waiting = new TextureRegion(missionui, 345, 496, 95,15);
	        defeat = new TextureRegion(GameFrame, 2, 352, 194,36);
	        quit = new TextureRegion(GameOverFrame, 196, 350, 76,35);
	        opponentLeft = new TextureRegion(GameOverFrame, 196, 385, 220,26);
	        
	        String rus = "rus";
	        
	        // Each block below reads the locale code again and tests its own language. A
	        // three-letter code can equal at most one of "rus", "por" and "spa", and none of those
	        // contains "ko", so at most one block applies.
	        String language = Locale.getDefault().getISO3Language().toString();
		
	        // Localized regions of the game over and online texts
	        if(language.toString() == rus || language.contains(rus)){
	        	victoryText = new TextureRegion(GameOverFrame, 2, 80, 192,44);
	        	continueText = new TextureRegion(GameOverFrame, 196, 80, 189,23);
	        	menuText = new TextureRegion(GameOverFrame, 385, 80, 70,17);
	        	retryText = new TextureRegion(GameOverFrame, 360, 102, 152,41);
	        	powerupback = new TextureRegion(GameOverFrame, 330, 282, 103,41);
	        	waiting = new TextureRegion(missionui, 116, 494, 107,17);
	        	defeat = new TextureRegion(GameFrame, 2, 394, 194,30);
	        	opponentLeft = new TextureRegion(GameOverFrame, 196, 456, 220,17);
	        }
	        
	        String por = "por";
	        
	        language = Locale.getDefault().getISO3Language().toString();
	        
	        // "por" is matched with contains against the three-letter code. This block leaves
	        // menuText and powerupback at their defaults.
	        if(language.toString() == por || language.contains(por)){
	        	victoryText = new TextureRegion(GameOverFrame, 2, 141, 194,36);
	        	continueText = new TextureRegion(GameOverFrame, 196, 116, 134,23);
	        	retryText = new TextureRegion(GameOverFrame, 198, 138, 104,41);
	        	waiting = new TextureRegion(missionui, 240, 496, 82,15);
	        	defeat = new TextureRegion(GameFrame, 2, 425, 194,36);
	        	opponentLeft = new TextureRegion(GameOverFrame, 196, 430, 220,24);
	        }
	        
	        String es = "spa";
	        
	        language = Locale.getDefault().getISO3Language().toString();
	        
	        // The Spanish block shares continueText, waiting and defeat coordinates with the
	        // Portuguese block. It leaves powerupback at its default.
	        if(language.toString() == es || language.contains(es)){
	        	victoryText = new TextureRegion(GameOverFrame, 2, 182, 194,36);
	        	continueText = new TextureRegion(GameOverFrame, 196, 116, 134,23);
	        	menuText = new TextureRegion(GameOverFrame, 2, 218, 76,24);
	        	retryText = new TextureRegion(GameOverFrame, 78, 218, 110,24);
	        	waiting = new TextureRegion(missionui, 240, 496, 82,15);
	        	defeat = new TextureRegion(GameFrame, 2, 425, 194,36);
	        	opponentLeft = new TextureRegion(GameOverFrame, 196, 411, 220,17);
	        }
	        
	        String ko = "ko";
	        
	        
	        language = Locale.getDefault().getISO3Language().toString();
	        
	        // As in load1, contains("ko") matches the Korean code "kor". This is the only block
	        // that changes every one of the localized fields listed at the default assignments.
	        // The quit region is never localized.
	        if(language.toString() == ko || language.contains(ko)){
	        	victoryText = new TextureRegion(GameOverFrame, 2, 241, 194,55);
	        	continueText = new TextureRegion(GameOverFrame, 351, 146, 134,23);
	        	menuText = new TextureRegion(GameOverFrame, 380, 182, 76,24);
	        	retryText = new TextureRegion(GameOverFrame, 238, 182, 104,41);
	        	powerupback = new TextureRegion(GameOverFrame, 238, 232, 104,41);
	        	waiting = new TextureRegion(missionui, 18, 491, 80,20);
	        	defeat = new TextureRegion(GameFrame, 2, 460, 194,50);
	        	opponentLeft = new TextureRegion(GameOverFrame, 196, 478, 88,22);
	        }
	        // Writes the language code to standard output.
	        System.out.println(  "ironman" + language);
		
	        // The three shop tabs are vertical 30-by-165 strips of missionui at x 340, 380 and
	        // 420.
	        shopupgrades = new TextureRegion(missionui, 380, 325, 30, 165);
	        shoppowerups = new TextureRegion(missionui, 340, 325, 30, 165);
	        soundson = new TextureRegion(GameFrame, 37, 37, 60, 60);
	        soundoff = new TextureRegion(GameFrame, 165, 37, 60, 60);
	        realcashshop = new TextureRegion(missionui, 420, 325, 30, 165);
	        // The sign-in states are 8-pixel rows of back, stacked at y 320, 328 and 336.
	        googlesignin = new TextureRegion(back, 0, 320, 55, 8);
	        googlesignout = new TextureRegion(back, 0, 328, 55, 8);
	        googlesigningin = new TextureRegion(back, 0, 336, 75, 8);
	        playagain = new TextureRegion(GameFrame, 0, 336, 206, 22);
	        arrowReg = new TextureRegion(back, 10, 464, 9, 6);
	        barReg = new TextureRegion(back, 2, 465, 6, 3);
	        // These Korean and alternative wait and quit regions are built for every locale,
	        // outside the language blocks.
	        korWaiting = new TextureRegion(GameOverFrame, 315, 334, 161, 24);
	        korQuit = new TextureRegion(GameOverFrame, 315, 358, 85, 24);
	        universeWaiting = new TextureRegion(GameOverFrame, 320, 478, 192, 27);
	        universeQuit = new TextureRegion(GameOverFrame, 408, 257, 80, 27);
	        hand = new TextureRegion(missionui, 200, 427, 15, 20);
	        hand2 = new TextureRegion(missionui, 220, 427, 15, 20);
	        tip = new TextureRegion(GameFrame, 0, 0, 20, 6);
		
		// Marks loading as complete.
		loadingbar = 8;
		
	}
	
	
	/**
	 * Calls reload on the Texture fields that the load steps assign. Because the fields hold
	 * whatever localized texture load1 chose, it reloads that texture and not the default one. It
	 * does not rebuild regions, fonts or animations. All eight load steps must have run first, or
	 * a still-null field throws NullPointerException.
	 */
	public static void reload() {

		back.reload();
		GameFrame.reload();
		explosionTexture.reload();
		shipTexture.reload();
		WallTexture.reload();
		MineTexture.reload();
		GameOverFrame.reload();
		star1.reload();
		star2.reload();
		star3.reload();
		star4.reload();
		star5.reload();
		star6.reload();
		star7.reload();
		star8.reload();
		orange.reload();
		blast.reload();
		shield.reload();
		Font3.reload();
		PillarTexture.reload();
		levelonewall.reload();
		enemyship2.reload();
		leveltwowall.reload();
		stompred.reload();
		stompgreen.reload();
		beholder.reload();
		door1.reload();
		door2.reload();
		galaxy.reload();
		starport.reload();
		bonusship.reload();
		leveltwowall.reload();
		bars2.reload();
		botTex.reload();
		glass.reload();
		enemyship4.reload();
		bossshot1.reload();
		bossshot2.reload();
		bossshot3.reload();
		bossshot4.reload();
		bossshot5.reload();
		boss1.reload();
		boss2.reload();
		boss2glass.reload();
		explosionTexture2.reload();
		explosionTexture3.reload();
		explosionTexture4.reload();
		
		shottex.reload();
		shottex2.reload();
		shottex2x.reload();
		shottex3.reload();
		shottex4.reload();
		shottex5.reload();
		shottex6.reload();
		gammatex.reload();
		gammatex2.reload();
		gammatex3.reload();
		gammatex4.reload();
		bouncetext.reload();
		minetexture2.reload();
		minetexture3.reload();
		littlehelper1.reload();
		littlehelper2.reload();
		// Music is started partway through the texture list, after the helper textures. It is
		// started only when sound is enabled.
		if (Settings.soundEnabled)
			musicNorm2.play();
		mine4b.reload();
		mine3hitb.reload();
		
		bossshot1b.reload();
		bossshot2b.reload();
		bossshot3b.reload();
		bossshot4b.reload();
		bossshot5b.reload();
		
		mine5hitb.reload();
		mine5b.reload();
		mine2hitb.reload();
		
		shiptwoTexture.reload();
		shipthreeTexture.reload();
		shipfourTexture.reload();
		
		shiptwoshieldtexture.reload();
		shipthreeshieldtexture.reload();
		shipfourshieldtexture.reload();
		
		
		shottex.reload();
		twoshottex.reload();
		threeshottex.reload();
		fourshottex.reload();
		
		stompgreenlo.reload();
		stompredlo.reload();
		beholderlo.reload();
	
		bars2lo.reload();
		botTexlo.reload();
		glasslo.reload();
		enemyship4lo.reload();
		
		mine2lo.reload();
		mine2hitblo.reload();
		shieldlo.reload();
		
		PillarTexturelo.reload();
		enemyship2lo.reload();
		twoshottexlo.reload();
		threeshottexlo.reload();
		fourshottexlo.reload();
		shottexlo.reload();
		
		shottex2lo.reload();
		shottex2xlo.reload();
		shottex3lo.reload();
		shottex4lo.reload();
		shottex5lo.reload();
		shottex6lo.reload();
		gammatexlo.reload();
		gammatex2lo.reload();
		gammatex3lo.reload();
		gammatex4lo.reload();

		mine3hitblo.reload();
		shiptwoTexturelo.reload();
		shipthreeTexturelo.reload();
		shipfourTexturelo.reload();
		
		boss1lo.reload();
		boss2lo.reload();
		boss2glasslo.reload();
		
		bouncetextlo.reload();
		littlehelper1lo.reload();
		littlehelper2lo.reload();
		
		MineTexturelo.reload();
		mine5hitblo.reload();
		
		shiptwoshieldtexturelo.reload();
		shipthreeshieldtexturelo.reload();
		shipfourshieldtexturelo.reload();
		
		shipTexturelo.reload();
		
		planettexture.reload();
		planetring.reload();
		spaceclouds.reload();
		introstars.reload();
		hangarwallandfloor.reload();
		hangarsides.reload();
		missionui.reload();
		
		Font5.reload();
		missionmenuassets.reload();
		
		healthcrate.reload();
		shieldcrate.reload();
		blastcrate.reload();
		warehouse.reload();
		armorplating1.reload();
		armorplating2.reload();
		armorplating3.reload();
		
		pong.reload();
		pong2.reload();
		battle.reload();
		battle2.reload();
		black.reload();
		
		shipShieldTex.reload();
		
		misctex.reload();
		
		ratetex.reload();
		
	}
	
	public static void loadAssetManager(AssetManager am) {
        AssetM = am;
    }
	
	/**
	 * Plays the effect at volume argument 1 only when Settings.soundEnabled is true. Otherwise the
	 * call does nothing, even for a null sound. A null sound with sound enabled throws
	 * NullPointerException.
	 */
	public static void playSound(Sound sound) {
		if (Settings.soundEnabled)
			sound.play(1);
	}
}
