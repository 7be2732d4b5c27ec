package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.gl.Texture;
import com.cyneza.androidgames.framework.gl.TextureRegion;
import com.cyneza.androidgames.framework.impl.GLGame;

/**
 * The art of the logo screen, loaded before Assets. Neither method is handed the game, so they
 * use the one PreLogoScreen stores in game when it is built; the first load, which runs before
 * that, does nothing, and the surface change that follows loads the logo.
 */
public class PreAssets {
	static GLGame game;
	static Texture logo, loadingscreen;
	static TextureRegion logoRegion, loadingbarRegion;

	/**
	 * Runs on every surface change: loads the logo once, and afterwards reloads both textures
	 * into the new GL context.
	 */
	public static void load() {
		if (game == null)
			return;
		if (logo == null) {
			logo = new Texture(game, "logo.png");
			logoRegion = new TextureRegion(logo, 0, 0, 256, 128);
		} else {
			logo.reload();
			loadingscreen.reload();
		}
	}

	/**
	 * Runs once, on the first surface creation, after PreLogoScreen is built.
	 */
	public static void getloadingscreen() {
		loadingscreen = new Texture(game, "loadingscreen.png");
		loadingbarRegion = new TextureRegion(loadingscreen, 0, 0, 32, 32);
	}
}
