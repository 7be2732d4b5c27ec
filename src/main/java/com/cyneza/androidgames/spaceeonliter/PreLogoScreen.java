package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.gl.Camera2D;
import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.impl.GLScreen;

import javax.microedition.khronos.opengles.GL10;

/**
 * The start screen: shows the logo and a loading bar while Assets.load1 to load8 run, one step a
 * frame and in order, then goes to the main menu.
 */
public class PreLogoScreen extends GLScreen {
	Camera2D guiCam;
	SpriteBatcher batcher;

	public PreLogoScreen(Game game) {
		super(game);
		PreAssets.game = glGame;
		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 2);
	}

	/**
	 * Runs the next loading step. Once all eight are done and the first surface creation has
	 * stored the AssetManager (after progress and settings), it starts the music when sound is on
	 * and opens the main menu.
	 */
	@Override
	public void update(float deltaTime) {
		// Taps made while loading are dropped, not handed to the menu.
		game.getInput().getTouchEvents();
		switch (Assets.loadingbar) {
		case 0:
			Assets.load1(glGame);
			break;
		case 1:
			Assets.load2(glGame);
			break;
		case 2:
			Assets.load3(glGame);
			break;
		case 3:
			Assets.load4(glGame);
			break;
		case 4:
			Assets.load5(glGame);
			break;
		case 5:
			Assets.load6(glGame);
			Assets.playSound(Assets.logoSound);
			break;
		case 6:
			Assets.load7(glGame);
			break;
		case 7:
			Assets.load8(glGame);
			break;
		default:
			if (Assets.AssetM != null) {
				if (Settings.soundEnabled)
					Assets.musicNorm2.play();
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}

	/**
	 * The logo in the middle and, below it, a bar that grows an eighth per finished step.
	 */
	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		batcher.beginBatch(PreAssets.logo);
		batcher.drawSprite(240, 180, 256, 128, PreAssets.logoRegion);
		batcher.endBatch();
		batcher.beginBatch(PreAssets.loadingscreen);
		batcher.drawSprite(40 + 25 * Assets.loadingbar, 60, 50 * Assets.loadingbar, 16, PreAssets.loadingbarRegion);
		batcher.endBatch();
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
}
