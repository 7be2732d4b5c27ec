/*
 * Sets up a 2D orthographic view whose world is frustumWidth by frustumHeight units stretched over
 * the whole surface, and maps touch pixels into those units.
 */
package com.cyneza.androidgames.framework.gl;

import javax.microedition.khronos.opengles.GL10;

import com.cyneza.androidgames.framework.impl.GLGraphics;
import com.cyneza.androidgames.framework.math.Vector2;

public class Camera2D {
	final GLGraphics glGraphics;
	final float frustumWidth;
	final float frustumHeight;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Near 1 and far -1 keep sprites at z = 0 inside the depth range; y grows upwards from the
		// bottom edge.
		gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	// view pixels (origin top-left) to the frustum (origin bottom-left), in place
	public void touchToWorld(Vector2 touch) {
		// Example on a 480x320 view with a 15x10 frustum: touch (240, 80) becomes (7.5, 7.5).
		touch.x = (touch.x / (float) glGraphics.getWidth()) * frustumWidth;
		touch.y = (1 - touch.y / (float) glGraphics.getHeight()) * frustumHeight;
	}
}
