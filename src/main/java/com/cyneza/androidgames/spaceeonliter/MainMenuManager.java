/*
 * Draws the main menu's sub-screens as a series of sprite-batch passes over the GUI camera: the
 * upgrade shop, the power-up shop, the settings page with its accelerometer sensitivity row, and
 * the ship hangar. The constructor picks the font set and spacing for the language code. The
 * screen methods then read selection fields (powerupselected, settingsint, presenthangarship)
 * along with static progress and settings values in LevelProgress and Settings. Each screen method
 * turns on texturing and alpha blending and changes texture by ending one batch and beginning
 * another. It turns both GL states off before returning, while presentaccelmenu relies on its
 * caller for that setup.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.gl.Camera2D;
import com.cyneza.androidgames.framework.gl.Font;
import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.gl.Texture;
import com.cyneza.androidgames.framework.impl.GLGame;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuManager {
	GLGame glGame;
	/**
	 * language is static, so the value the constructor stores is shared by every instance and by
	 * any code reading MainMenuManager.language. spanish through korean hold the codes 1 to 4, and
	 * the constructor gives codes 0 to 3 one font set and code 4 another.
	 */
	public static int language = 0, spanish=1, portugese=2, russian=3, korean=4;
	GL10 gl;
	Camera2D guiCam;
	/**
	 * Item index for both shop screens. On the upgrade screen 0 closes the header batch and shows
	 * no item, and in either shop 1 to 9 select an item panel.
	 */
	int powerupselected = 0;
	/**
	 * Scratch text for the owned or quantity cell. It is rewritten each time an item panel is
	 * drawn and means nothing outside the current call.
	 */
	String amount = "";
	/**
	 * topspacing is used as the x of the left column, and 480 minus it as the x of the cost
	 * column, so the two columns mirror around x=240. With the default 120 they sit at 120 and
	 * 360, and with the constructor's 80 for codes 0 to 3 they sit at 80 and 400. widthspacing is
	 * the narrowing factor for helper ship text.
	 */
	float topspacing = 120, widthspacing=1f;
	/**
	 * Copies of the LevelProgress consumable counts, taken when this object is constructed.
	 * presentpowerupscreen shows these copies, and this class never writes them after
	 * construction.
	 */
	int vishealthpack = LevelProgress.healthpack, vishealthpack2 = LevelProgress.healthpack2, vishealthpack3 = LevelProgress.healthpack3,
			visshieldpack=LevelProgress.shieldpack, visshieldpack2=LevelProgress.shieldpack2, visshieldpack3=LevelProgress.shieldpack3,
			vismegablast = LevelProgress.megablast, vismegablast2 = LevelProgress.megablast2, vismegablast3 = LevelProgress.megablast3;
	/**
	 * Settings sub-page: 0 draws the main settings list and 1 draws the sensitivity page through
	 * presentaccelmenu.
	 */
	int settingsint = 0;
	/**
	 * Read only for display: when true, the invert label gets a trailing '#'.
	 */
	boolean invertY = false;
	/**
	 * Counts calls to presentsettingsscreen; this class never resets it.
	 */
	int acceldelay = 0;
	SpriteBatcher batcher;
	AccelManager aManager;
	/**
	 * Hangar page index 0 to 3, which chooses the ship name, lock state and stat bars drawn by
	 * presenthangarscreen.
	 */
	int presenthangarship = 0;
	Font glowFont, shopFont, settingsFont, hangarFont, mainHangarFont;
	/**
	 * These are static, so building another manager with a different language replaces them for
	 * every instance. Each must be the texture holding the glyphs of the font drawn inside its
	 * batch.
	 */
	public static Texture hangarFontFile, settingsFontFile;
	
	/**
	 * Stores the shared batcher and camera and sets the static language. It also builds an
	 * AccelManager, which detects the device's default orientation and is refreshed before any
	 * screen reads its sensitivity. A code outside 0 to 4 matches no case, which leaves the
	 * instance fonts null and the static font textures at whatever they held before.
	 */
	public MainMenuManager(SpriteBatcher ibatcher, int ilanguage, GLGame iglGame, Camera2D icamera2D){
		batcher = ibatcher;
		language=ilanguage;
		glGame = iglGame;
		guiCam = icamera2D;
		aManager = new AccelManager(glGame);
		aManager.getDeviceDefaultOrientation(glGame);
		aManager.refresh();
		
		// Codes 0 to 3 fall through to one font set and a tighter layout (columns at 80, narrowing
		// 0.8). Code 4 uses another set and keeps the field defaults of 120 and 1.
		switch(ilanguage){
		case 0:
		case 1:
		case 2:
		case 3:
			glowFont = Assets.glowingFont;
			shopFont = Assets.font5;
			settingsFont = Assets.font5;
			hangarFont = Assets.hangarSmallFont;
			mainHangarFont =  Assets.font5;
			hangarFontFile = Assets.Font5;
			settingsFontFile = Assets.Font5;
			this.topspacing = 80f;
			this.widthspacing = 0.8f;
			break;
		case 4:
			glowFont = Assets.fontMain;
			shopFont = Assets.glowingFont;
			settingsFont = Assets.font3;
			hangarFont = Assets.hangarSmallFont;
			mainHangarFont =  Assets.fontMain;
			hangarFontFile = Assets.Font3;
			settingsFontFile = Assets.Font3;
			break;
		}
		
	}
	
	/**
	 * Draws the permanent-upgrade shop: the back button, two vertical side captions, the player's
	 * credits, and an item panel for powerupselected 1 to 9. The panel shows the item's name,
	 * owned mark, fixed price and description. An unowned item gets a buy button, and an owned
	 * helper ship gets equip and unequip labels instead.
	 */
	public void presentupgradescreen(){
		GL10 gl = glGame.getGLGraphics().getGL();
		// The camera matrices must be set before any batch so that the fixed coordinates below (x
		// up to 480, y up to 300) land on the screen.
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending, so glyphs and button edges take their transparency from the
		// texture alpha.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The back button gets its own batch because a batch is bound to one texture, and the text
		// below needs different ones.
		batcher.beginBatch(Assets.missionui);
		batcher.drawSprite(440f, 40f, 40f, 30f, Assets.missionbackbutton);
		batcher.endBatch();
		
		// Codes 0 to 3 begin with hangarFontFile, which the constructor set to Assets.Font5, the
		// same texture presentpowerupscreen pairs with glowingFont. Code 4 pairs Font3 with
		// fontMain.
		switch(language){
		case 0:
		case 1:
		case 2:
		case 3:
			batcher.beginBatch(hangarFontFile);
			Assets.glowingFont.drawTextVerticle(batcher, glGame.getResources().getString(R.string.powerups2), 30f, 160f);
			Assets.glowingFont.drawTextVerticle(batcher, glGame.getResources().getString(R.string.buy_cash), 450f, 160f);
			batcher.endBatch();
			break;
		case 4:
			batcher.beginBatch(Assets.Font3);
			Assets.fontMain.drawTextVerticle(batcher, glGame.getResources().getString(R.string.powerups2), 30f, 160f);
			Assets.fontMain.drawTextVerticle(batcher, glGame.getResources().getString(R.string.buy_cash), 450f, 160f);
			batcher.endBatch();
		}
		// This Font5 batch stays open into the item switch. Each case either draws into it and
		// closes it, or, for case 0, only closes it.
		batcher.beginBatch(Assets.Font5);
		shopFont.drawText(batcher, glGame.getResources().getString(R.string.cash), 240f, 300f);
		shopFont.drawText(batcher, Integer.toString(LevelProgress.Credits), 240f, 275f);
		switch(powerupselected){
		case 0:
			batcher.endBatch();
			break;
		case 1:
			// An owned upgrade shows '#' in the owned cell. Otherwise the cell is blank and a buy
			// button is drawn at (240,235). That requires ending the font batch, drawing the
			// sprite in a misctex batch, and reopening Font5 so the text below still has its
			// texture.
			if(LevelProgress.aluminum){
				amount = "#";
			}
			else{
				amount = " "; 
				batcher.endBatch();
				batcher.beginBatch(Assets.misctex);
				batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
				batcher.endBatch();
				batcher.beginBatch(Assets.Font5);
			}
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.aluminum_plating), 240f, 50f);
			// Languages 2 and 3 draw the owned heading narrowed to 0.8 at a fixed x of 95 instead
			// of at topspacing. Other languages use normal width.
			if(language!=2&&language!=3) shopFont.drawText(batcher, glGame.getResources().getString(R.string.owned), topspacing, 300f);
			else shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.owned), 95, 300, 0.8f);
			// Example: with topspacing 80, the owned mark is drawn at x=80 and the price two lines
			// down is drawn at x=400.
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			// Prices are literal display text; this method only shows them and never compares them
			// with the credits.
			shopFont.drawText(batcher, "50", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.plus_one_health), 240f, 20f);
			batcher.endBatch();
			break;
		case 2:
			if(LevelProgress.gammaray){
				amount = "#";
			}
			else{
				amount = " "; 
				batcher.endBatch();
				batcher.beginBatch(Assets.misctex);
				batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
				batcher.endBatch();
				batcher.beginBatch(Assets.Font5);
			}
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.gamma_orb), 240f, 50f);
			if(language!=2&&language!=3) shopFont.drawText(batcher, glGame.getResources().getString(R.string.owned), topspacing, 300f);
			else shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.owned), 95, 300, 0.8f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "250", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.enable_gamma_cannon), 240f, 20f);
			batcher.endBatch();
			break;
		case 3:
			// For an owned helper ship, the labels at x=340 and x=140 switch between the plain and
			// '2' string variants according to helper1equipped. They go into the Font5 batch that
			// is still open, and no buy button is drawn.
			if(LevelProgress.helper1){
				amount = "#";
				if(!LevelProgress.helper1equipped){
					shopFont.drawText(batcher, glGame.getResources().getString(R.string.equip), 340f, 235f);
					shopFont.drawText(batcher, glGame.getResources().getString(R.string.unequip2), 140f, 235f);
				}
				else{
					shopFont.drawText(batcher, glGame.getResources().getString(R.string.equip2), 340f, 235f);
					shopFont.drawText(batcher, glGame.getResources().getString(R.string.unequip), 140f, 235f);
				}
			}
			else{
				amount = " "; 
				batcher.endBatch();
				batcher.beginBatch(Assets.misctex);
				batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
				batcher.endBatch();
				batcher.beginBatch(Assets.Font5);
			}
			// Helper ship names and descriptions are narrowed by widthspacing, which is 0.8 for
			// codes 0 to 3 and 1 for code 4.
			shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.helper_ship_1), 240f, 50f, widthspacing);
			if(language!=2&&language!=3) shopFont.drawText(batcher, glGame.getResources().getString(R.string.owned), topspacing, 300f);
			else shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.owned), 95, 300, 0.8f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "500", (480f-topspacing), 275f);
			shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.helper_ship), 240f, 20f, widthspacing);
			batcher.endBatch();
			break;
		case 4:
			if(LevelProgress.steel){
				amount = "#";
			}
			else{
				amount = " "; 
				batcher.endBatch();
				batcher.beginBatch(Assets.misctex);
				batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
				batcher.endBatch();
				batcher.beginBatch(Assets.Font5);
			}
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.steel_plating), 240f, 50f);
			if(language!=2&&language!=3) shopFont.drawText(batcher, glGame.getResources().getString(R.string.owned), topspacing, 300f);
			else shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.owned), 95, 300, 0.8f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "2000", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.plus_one_health), 240f, 20f);
			batcher.endBatch();
			break;
		case 5:
			if(LevelProgress.auto){
				amount = "#";
			}
			else{
				amount = " "; 
				batcher.endBatch();
				batcher.beginBatch(Assets.misctex);
				batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
				batcher.endBatch();
				batcher.beginBatch(Assets.Font5);
			}
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.repair_orb), 240f, 50f);
			if(language!=2&&language!=3) shopFont.drawText(batcher, glGame.getResources().getString(R.string.owned), topspacing, 300f);
			else shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.owned), 95, 300, 0.8f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "2500", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.automatic_recovery), 240f, 20f);
			batcher.endBatch();
			break;
		case 6:
			// Same equip and unequip layout as the first helper ship, keyed to helper2 and
			// helper2equipped.
			if(LevelProgress.helper2){
				amount = "#";
				if(!LevelProgress.helper2equipped){
					shopFont.drawText(batcher, glGame.getResources().getString(R.string.equip), 340f, 235f);
					shopFont.drawText(batcher, glGame.getResources().getString(R.string.unequip2), 140f, 235f);
				}
				else{
					shopFont.drawText(batcher, glGame.getResources().getString(R.string.equip2), 340f, 235f);
					shopFont.drawText(batcher, glGame.getResources().getString(R.string.unequip), 140f, 235f);
				}
			}
			else{
				amount = " "; 
				batcher.endBatch();
				batcher.beginBatch(Assets.misctex);
				batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
				batcher.endBatch();
				batcher.beginBatch(Assets.Font5);
			}
			shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.helper_ship_2), 240f, 50f, widthspacing);
			if(language!=2&&language!=3) shopFont.drawText(batcher, glGame.getResources().getString(R.string.owned), topspacing, 300f);
			else shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.owned), 95, 300, 0.8f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "3000", (480f-topspacing), 275f);
			shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.helper_ship), 240f, 20f, widthspacing);
			batcher.endBatch();
			break;
		case 7:
			if(LevelProgress.titanium){
				amount = "#";
			}
			else{
				amount = " "; 
				batcher.endBatch();
				batcher.beginBatch(Assets.misctex);
				batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
				batcher.endBatch();
				batcher.beginBatch(Assets.Font5);
			}
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.titanium_plating), 240f, 50f);
			if(language!=2&&language!=3) shopFont.drawText(batcher, glGame.getResources().getString(R.string.owned), topspacing, 300f);
			else shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.owned), 95, 300, 0.8f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "15000", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.plus_one_health), 240f, 20f);
			batcher.endBatch();
			break;
		case 8:
			if(LevelProgress.laststand){
				amount = "#";
			}
			else{
				amount = " "; 
				batcher.endBatch();
				batcher.beginBatch(Assets.misctex);
				batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
				batcher.endBatch();
				batcher.beginBatch(Assets.Font5);
			}
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.angel_orb), 240f, 50f);
			if(language!=2&&language!=3) shopFont.drawText(batcher, glGame.getResources().getString(R.string.owned), topspacing, 300f);
			else shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.owned), 95, 300, 0.8f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "20000", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.avoid_destruction_once), 240f, 20f);
			batcher.endBatch();
			break;
		case 9:
			if(LevelProgress.nuclear){
				amount = "#";
			}
			else{
				amount = " "; 
				batcher.endBatch();
				batcher.beginBatch(Assets.misctex);
				batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
				batcher.endBatch();
				batcher.beginBatch(Assets.Font5);
			}
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.shield_orb), 240f, 50f);
			if(language!=2&&language!=3) shopFont.drawText(batcher, glGame.getResources().getString(R.string.owned), topspacing, 300f);
			else shopFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.owned), 95, 300, 0.8f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "25000", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.automatically_shields), 240f, 20f);
			batcher.endBatch();
			break;
		}
		// Turns texturing and blending back off, so they stay enabled only while this screen
		// draws.
		gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * Draws the consumable shop in the same layout as the upgrade screen, with three differences.
	 * The side caption uses the upgrades string, the left cell shows a quantity from the copied
	 * count fields, and every item 1 to 9 always gets a buy button. Items 1 to 3 are health packs,
	 * 4 to 6 blast packs and 7 to 9 shield packs, and each group is priced 50, 125 and 250 by
	 * tier.
	 */
	public void presentpowerupscreen(){
		GL10 gl = glGame.getGLGraphics().getGL();
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.missionui);
		batcher.drawSprite(440f, 40f, 40f, 30f, Assets.missionbackbutton);
		batcher.endBatch();
		switch(language){
		case 0:
		case 1:
		case 2:
		case 3:
			batcher.beginBatch(Assets.Font5);
			Assets.glowingFont.drawTextVerticle(batcher, glGame.getResources().getString(R.string.upgrades), 30f, 160f);
			Assets.glowingFont.drawTextVerticle(batcher, glGame.getResources().getString(R.string.buy_cash), 450f, 160f);
			batcher.endBatch();
			break;
		case 4:
			batcher.beginBatch(Assets.Font3);
			Assets.fontMain.drawTextVerticle(batcher, glGame.getResources().getString(R.string.upgrades), 30f, 160f);
			Assets.fontMain.drawTextVerticle(batcher, glGame.getResources().getString(R.string.buy_cash), 450f, 160f);
			batcher.endBatch();
		}
		
		batcher.beginBatch(Assets.Font5);
		shopFont.drawText(batcher, glGame.getResources().getString(R.string.cash), 240f, 300f);
		shopFont.drawText(batcher, Integer.toString(LevelProgress.Credits), 240f, 275f);
		// Unlike the upgrade screen, the header batch closes here, so each item case opens its own
		// Font5 batch. A powerupselected of 0, or any value outside 1 to 9, leaves only the header
		// on screen.
		batcher.endBatch();
		switch(powerupselected){
		case 1:
			// Example: if vishealthpack is 3, the quantity column shows '3'.
			amount = Integer.toString(vishealthpack);
			batcher.beginBatch(Assets.Font5);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.health_pack), 240f, 50f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.quantity), topspacing, 300f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "50", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.restore_1_health), 240f, 20f);
			batcher.endBatch();
			// The buy button is drawn after the text in its own misctex batch, so it is rendered
			// on top of anything already at that spot.
			batcher.beginBatch(Assets.misctex);
			batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
			batcher.endBatch();
			break;
		case 2:
			amount = Integer.toString(vishealthpack2);
			batcher.beginBatch(Assets.Font5);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.health_pack2), 240f, 50f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.quantity), topspacing, 300f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "125", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.restore_3_health), 240f, 20f);
			batcher.endBatch();
			batcher.beginBatch(Assets.misctex);
			batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
			batcher.endBatch();
			break;
		case 3:
			amount = Integer.toString(vishealthpack3);
			batcher.beginBatch(Assets.Font5);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.health_pack3), 240f, 50f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.quantity), topspacing, 300f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "250", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.restore_5_health), 240f, 20f);
			batcher.endBatch();
			batcher.beginBatch(Assets.misctex);
			batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
			batcher.endBatch();
			break;
		case 4:
			amount = Integer.toString(vismegablast);
			batcher.beginBatch(Assets.Font5);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.blast_pack), 240f, 50f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.quantity), topspacing, 300f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "50", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.blast_1_damage), 240f, 20f);
			batcher.endBatch();
			batcher.beginBatch(Assets.misctex);
			batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
			batcher.endBatch();
			break;
		case 5:
			amount = Integer.toString(vismegablast2);
			batcher.beginBatch(Assets.Font5);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.blast_pack2), 240f, 50f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.quantity), topspacing, 300f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "125", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.blast_2_damage), 240f, 20f);
			batcher.endBatch();
			batcher.beginBatch(Assets.misctex);
			batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
			batcher.endBatch();
			break;
		case 6:
			amount = Integer.toString(vismegablast3);
			batcher.beginBatch(Assets.Font5);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.blast_pack3), 240f, 50f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.quantity), topspacing, 300f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "250", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.blast_3_damage), 240f, 20f);
			batcher.endBatch();
			batcher.beginBatch(Assets.misctex);
			batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
			batcher.endBatch();
			break;
		case 7:
			amount = Integer.toString(visshieldpack);
			batcher.beginBatch(Assets.Font5);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.shield_pack), 240f, 50f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.quantity), topspacing, 300f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "50", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.shield_4sec), 240f, 20f);
			batcher.endBatch();
			batcher.beginBatch(Assets.misctex);
			batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
			batcher.endBatch();
			break;
		case 8:
			amount = Integer.toString(visshieldpack2);
			batcher.beginBatch(Assets.Font5);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.shield_pack2), 240f, 50f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.quantity), topspacing, 300f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "125", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.shield_5sec), 240f, 20f);
			batcher.endBatch();
			batcher.beginBatch(Assets.misctex);
			batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
			batcher.endBatch();
			break;
		case 9:
			amount = Integer.toString(visshieldpack3);
			batcher.beginBatch(Assets.Font5);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.shield_pack3), 240f, 50f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.quantity), topspacing, 300f);
			shopFont.drawText(batcher, amount, topspacing, 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.cost), (480f-topspacing), 300f);
			shopFont.drawText(batcher, "250", (480f-topspacing), 275f);
			shopFont.drawText(batcher, glGame.getResources().getString(R.string.shield_6sec), 240f, 20f);
			batcher.endBatch();
			batcher.beginBatch(Assets.misctex);
			batcher.drawSprite(240f, 235f, 40f, 20f, Assets.buybutton2);
			batcher.endBatch();
			break;
		}
		gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * Draws the settings page chosen by settingsint. Page 0 shows the graphics, invert and
	 * sensitivity rows plus a sound icon. Page 1 shows the sensitivity title, back text, sound
	 * icon and the five sensitivity choices from presentaccelmenu, then returns early.
	 */
	public void presentsettingsscreen(){
		GL10 gl = glGame.getGLGraphics().getGL();
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Incremented before any drawing, so the count also covers calls that take the early
		// return paths.
		acceldelay++;
		
		batcher.beginBatch(Assets.missionui);
		batcher.drawSprite(440f, 40f, 40f, 30f, Assets.missionbackbutton);
		batcher.endBatch();
		// settingsFontFile is the texture the constructor paired with settingsFont: Font5 for
		// codes 0 to 3 and Font3 for code 4.
		batcher.beginBatch(settingsFontFile);
		switch(settingsint){
		case 0:
			settingsFont.drawText(batcher, glGame.getResources().getString(R.string.settings2), 240f, 295f);
			// The x grows with label length by 30 plus 8 per character. An 8-character label is
			// placed at 94 and a 12-character one at 126.
			settingsFont.drawText(batcher, glGame.getResources().getString(R.string.graphics), (30+(glGame.getResources().getString(R.string.graphics).length()*8)), 265f);
			if(invertY==false){
				settingsFont.drawText(batcher, glGame.getResources().getString(R.string.invertY), (30+(glGame.getResources().getString(R.string.invertY).length()*8)), 225f);
			}
			else{
				// The appended '#' adds one character, so using the length plus one keeps the same
				// 8-per-character offset; a 7-character label becomes 8 and lands at 94.
				settingsFont.drawText(batcher, glGame.getResources().getString(R.string.invertY)+"#", (30+((glGame.getResources().getString(R.string.invertY).length()+1)*8)), 225f);
			}
			settingsFont.drawText(batcher, glGame.getResources().getString(R.string.sensitivity), (30+(glGame.getResources().getString(R.string.sensitivity).length()*8)), 185f);
			// A trailing '#' marks whichever graphics level Settings.visualhi selects, and both
			// options are narrowed to 0.9.
			if(Settings.visualhi){
				settingsFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.graphicshigh)+"#", 250f, 265f, 0.9f);
				settingsFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.graphicslow), 360f, 265f, 0.9f);
			}
			else{
				settingsFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.graphicshigh), 250f, 265f, 0.9f);
				settingsFont.drawTextNarrow(batcher, glGame.getResources().getString(R.string.graphicslow)+"#", 360f, 265f, 0.9f);
			}
			// The settings font batch must close before the sound icon, which comes from the
			// GameFrame texture.
			batcher.endBatch();
			batcher.beginBatch(Assets.GameFrame);
			if(Settings.soundEnabled){
				// The on icon sits half a unit to the right of the off icon (30.5 against 30).
				batcher.drawSprite(30.5f, 30f, 40f, 40f, Assets.soundson);
			}
			else{
				batcher.drawSprite(30f, 30f, 40f, 40f, Assets.soundoff);
			}
			batcher.endBatch();
			break;
		case 1:
			settingsFont.drawText(batcher, glGame.getResources().getString(R.string.sensitivity), 240f, 265f);
			settingsFont.drawText(batcher, glGame.getResources().getString(R.string.settings2), 240f, 295f);
			settingsFont.drawText(batcher, glGame.getResources().getString(R.string.back), 240f, 25f);
			batcher.endBatch();
			batcher.beginBatch(Assets.GameFrame);
			if(Settings.soundEnabled){
				batcher.drawSprite(30.5f, 30f, 40f, 40f, Assets.soundson);
			}
			else{
				batcher.drawSprite(30f, 30f, 40f, 40f, Assets.soundoff);
			}
			batcher.endBatch();
			// With settingsint at 1, this draws the sensitivity row through presentaccelmenu while
			// texturing and blending are still on. Only then does it turn them off and return,
			// skipping the method's tail.
			switch(settingsint){
			case 1:
				presentaccelmenu();
				gl.glDisable(GL10.GL_TEXTURE_2D);
				gl.glDisable(GL10.GL_BLEND);
			return;
			case 2:
				presentaccelmenu();
				gl.glDisable(GL10.GL_TEXTURE_2D);
				gl.glDisable(GL10.GL_BLEND);
			return;
			default:
				gl.glDisable(GL10.GL_TEXTURE_2D);
				gl.glDisable(GL10.GL_BLEND);
			return;
			}
		}
		// Reached only when settingsint is not 1.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * Draws the five sensitivity options in a row at y=215, from x=50 to x=430 in steps of 95,
	 * always in Font5 whatever the language. It sets no GL state or camera, so it must be called
	 * while texturing and blending are on, as presentsettingsscreen does.
	 */
	public void presentaccelmenu(){
		// a trailing "#" marks the currently active sensitivity
		batcher.beginBatch(Assets.Font5);
		// This is exact float equality. A sensitivity of exactly 0.6f, 0.8f, 1f, 1.2f or 1.4f
		// marks one option, and any other value, such as 0.7f, marks none.
		if(aManager.sensitivity != 0.6f){

			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.extralow), 50f, 215f);
		}
		else{
			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.extralow)+"#", 50f, 215f);
		}

		if(aManager.sensitivity != 0.8f){

			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.low), 145f, 215f);
		}
		else{
			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.low)+"#", 145f, 215f);
		}

		if(aManager.sensitivity != 1f){

			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.defaultSens), 240f, 215f);
		}
		else{
			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.defaultSens)+"#", 240f, 215f);
		}

		if(aManager.sensitivity != 1.2f){

			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.high), 335f, 215f);
		}
		else{
			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.high)+"#", 335f, 215f);
		}

		if(aManager.sensitivity != 1.4f){

			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.extrahigh), 430f, 215f);
		}
		else{
			Assets.font5.drawText(batcher, glGame.getResources().getString(R.string.extrahigh)+"#", 430f, 215f);
		}
		batcher.endBatch();
		
	}
	
	/**
	 * Draws the hangar page for presenthangarship: the arrows, back button, ship name, selection
	 * state or unlock requirement, and four stat bars beside the damage, speed, reload and gamma
	 * labels. Ships 1 to 3 unlock only when all three of their achievement flags are true, and
	 * ship 0 has no requirement.
	 */
	public void presenthangarscreen() {
		GL10 gl = glGame.getGLGraphics().getGL();
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(Assets.missionui);
		// The arrows and back button share one missionui batch, which the ship case then closes or
		// keeps drawing into.
		batcher.drawSprite(80f, 160f, 33f, 30f, Assets.leftarrow);
		batcher.drawSprite(400f, 160f, 33f, 30f, Assets.rightarrow);
		batcher.drawSprite(440f, 40f, 40f, 30f, Assets.missionbackbutton);
		
		switch (presenthangarship) {
		case 0:
			// Each bar's x is 220 plus half its width, e.g. width 60 at 250, width 100 at 270,
			// width 120 at 280. If sprites are positioned by centre, every bar's left end lines up
			// at 220 and the width alone shows the stat. The rows sit just below the label heights
			// 99, 76, 53 and 30.
			batcher.drawSprite(250f, 96.5f, 60f, 4f, Assets.hangarredbar);
			batcher.drawSprite(270f, 72.7f, 100f, 4f, Assets.hangarredbar);
			batcher.drawSprite(270f, 49.4f, 100f, 4f, Assets.hangarredbar);
			batcher.drawSprite(250f, 26f, 60f, 4f, Assets.hangarredbar);
			// Ship 0 draws its bars before its text and so closes the missionui batch here. Ships
			// 1 to 3 draw text first and reopen missionui for their bars.
			batcher.endBatch();
			batcher.beginBatch(hangarFontFile);
			mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.edge), 240f, 240f);
			if(LevelProgress.activeship!=0){
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.select), 240f, 260f);
			}
			else{
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.selected), 240f, 260f);
			}
			batcher.endBatch();
			break;
		case 1:
			// The missionui batch opened above must end before switching to the font texture. The
			// name line appears only when the ship is unlocked or already active.
			if(LevelProgress.activeship!=1&&(LevelProgress.achievement1c==true &&LevelProgress.achievement2c==true &&LevelProgress.achievement3c==true)){
				batcher.endBatch();
				batcher.beginBatch(hangarFontFile);
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.bruiser), 240f, 240f);
				batcher.endBatch();
			}	
			if(LevelProgress.activeship==1){
				batcher.endBatch();
				batcher.beginBatch(hangarFontFile);
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.bruiser), 240f, 240f);
				batcher.endBatch();
			}
			// If any of the three achievements is missing, the requirement text is drawn at y=260.
			if(LevelProgress.achievement1c==false||LevelProgress.achievement2c==false||LevelProgress.achievement3c==false){
				batcher.endBatch();
				batcher.beginBatch(hangarFontFile);
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.requires_achievements_1), 240f, 260f);
				batcher.endBatch();
			}
			// Select or selected is always drawn, chosen by whether LevelProgress.activeship
			// equals this page's index.
			batcher.beginBatch(hangarFontFile);
			if(LevelProgress.activeship!=1){
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.select), 240f, 260f);
			}
			else{
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.selected), 240f, 260f);
			}
			batcher.endBatch();
			// The bars reopen missionui and leave it open, and the endBatch after the switch
			// closes it.
			batcher.beginBatch(Assets.missionui);
			batcher.drawSprite(280f, 96.5f, 120f, 4f, Assets.hangarredbar);
			batcher.drawSprite(257.5f, 72.7f, 75f, 4f, Assets.hangarredbar);
			batcher.drawSprite(245f, 49.4f, 50f, 4f, Assets.hangarredbar);
			batcher.drawSprite(255f, 26f, 70f, 4f, Assets.hangarredbar);
			break;
		case 2:
			// Same pattern as ship 1, but gated by achievements 4 to 6 and active index 2.
			if(LevelProgress.activeship!=2&&(LevelProgress.achievement4c==true &&LevelProgress.achievement5c==true &&LevelProgress.achievement6c==true)){
				batcher.endBatch();
				batcher.beginBatch(hangarFontFile);
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.lightning), 240f, 240f);
				batcher.endBatch();
			}	
			if(LevelProgress.activeship==2){
				batcher.endBatch();
				batcher.beginBatch(hangarFontFile);
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.lightning), 240f, 240f);
				batcher.endBatch();
			}
			if(LevelProgress.achievement4c==false||LevelProgress.achievement5c==false||LevelProgress.achievement6c==false){
				batcher.endBatch();
				batcher.beginBatch(hangarFontFile);
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.requires_achievements_2), 240f, 260f);
				batcher.endBatch();
			}
			batcher.beginBatch(hangarFontFile);
			if(LevelProgress.activeship!=2){
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.select), 240f, 260f);
			}
			else{
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.selected), 240f, 260f);
			}
			batcher.endBatch();
			batcher.beginBatch(Assets.missionui);
			batcher.drawSprite(250f, 96.5f, 60f, 4f, Assets.hangarredbar);
			batcher.drawSprite(277.5f, 72.7f, 115f, 4f, Assets.hangarredbar);
			batcher.drawSprite(275f, 49.4f, 110f, 4f, Assets.hangarredbar);
			batcher.drawSprite(255f, 26f, 70f, 4f, Assets.hangarredbar);
			break;
		case 3:
			// Same pattern again, gated by achievements 7 to 9 and active index 3.
			if(LevelProgress.activeship!=3&&(LevelProgress.achievement7c==true &&LevelProgress.achievement8c==true &&LevelProgress.achievement9c==true)){
				batcher.endBatch();
				batcher.beginBatch(hangarFontFile);
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.future), 240f, 240f);
				batcher.endBatch();
			}
			if(LevelProgress.activeship==3){
				batcher.endBatch();
				batcher.beginBatch(hangarFontFile);
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.future), 240f, 240f);
				batcher.endBatch();
			}
			if(LevelProgress.achievement7c==false||LevelProgress.achievement8c==false||LevelProgress.achievement9c==false){
				batcher.endBatch();
				batcher.beginBatch(hangarFontFile);
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.requires_achievements_3), 240f, 260f);
				batcher.endBatch();
			}
			batcher.beginBatch(hangarFontFile);
			if(LevelProgress.activeship!=3){
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.select), 240f, 260f);
			}
			else{
				mainHangarFont.drawText(batcher, glGame.getResources().getString(R.string.selected), 240f, 260f);
			}
			batcher.endBatch();
			batcher.beginBatch(Assets.missionui);
			batcher.drawSprite(250f, 96.5f, 60f, 4f, Assets.hangarredbar);
			batcher.drawSprite(272.5f, 72.7f, 105f, 4f, Assets.hangarredbar);
			batcher.drawSprite(265f, 49.4f, 90f, 4f, Assets.hangarredbar);
			batcher.drawSprite(265f, 26f, 90f, 4f, Assets.hangarredbar);
			break;
		}
		// Closes the missionui batch before the labels switch to the Assets.back texture.
		batcher.endBatch();
		batcher.beginBatch(Assets.back);
		// Labels use hangarFont at 0.85, each placed a few units above its bar row; for example
		// damage at 99 sits over the bar at 96.5.
		hangarFont.drawTextBackwards(batcher, glGame.getResources().getString(R.string.damage), 200f, 99f, 0.85f);
		hangarFont.drawTextBackwards(batcher, glGame.getResources().getString(R.string.speed), 200f, 76f, 0.85f);
		hangarFont.drawTextBackwards(batcher, glGame.getResources().getString(R.string.reload), 200f, 53f, 0.85f);
		hangarFont.drawTextBackwards(batcher, glGame.getResources().getString(R.string.gamma), 200f, 30f, 0.85f);
		batcher.endBatch();
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}
	
}
