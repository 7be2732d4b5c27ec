package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.gl.Animation;
import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.math.Vector3;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays Assets.explosionAnim (16 frames, 1.6 s) once, size units across, where it was made. The
 * renderers drop it once stateTime passes 1.6.
 */
public class Explosion {
	float size;
	GL10 gl;
	SpriteBatcher batcher;
	Vector3 position;
	float stateTime = 0;

	public Explosion(float size, GL10 gl, SpriteBatcher batcher, Vector3 position) {
		this.size = size;
		this.gl = gl;
		this.batcher = batcher;
		// A copy, so the explosion stays where the object was when it blew up.
		this.position = new Vector3(position.x, position.y, position.z);
	}

	public Explosion(float size, GL10 gl, SpriteBatcher batcher, Vector3 position, boolean b) {
		this(size, gl, batcher, position);
	}

	/**
	 * Advances the animation by deltaTime and draws its frame facing the camera. The batch is
	 * flushed inside the pushed matrix so the translation applies.
	 */
	public void render(float deltaTime) {
		stateTime += deltaTime;
		gl.glPushMatrix();
		gl.glTranslatef(position.x, position.y, position.z);
		batcher.beginBatch(Assets.explosionTexture);
		batcher.drawSprite(0, 0, size, size, Assets.explosionAnim.getKeyFrame(stateTime, Animation.ANIMATION_NONLOOPING));
		batcher.endBatch();
		gl.glPopMatrix();
	}
}
