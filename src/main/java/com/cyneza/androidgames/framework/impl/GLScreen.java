/*
 * Base for screens that draw with OpenGL. The constructor casts the game to GLGame, so passing any
 * other Game throws ClassCastException, and it keeps that game's GLGraphics.
 */
package com.cyneza.androidgames.framework.impl;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Screen;

public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;
	protected final GLGame glGame;
	public boolean onlinescreen;

	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
	}
}
