/*
 * Describes a GL light infinitely far away: ambient, diffuse and specular colours plus a
 * direction, all uploaded to a chosen light slot by enable; the w = 0 in the last array slot makes
 * GL treat the position as a direction.
 */
package com.cyneza.androidgames.framework.gl;

import javax.microedition.khronos.opengles.GL10;

public class DirectionalLight {
	float[] ambient = { 0.2f, 0.2f, 0.2f, 1.0f };
	float[] diffuse = { 1.0f, 1.0f, 1.0f, 1.0f };
	float[] specular = { 0.0f, 0.0f, 0.0f, 1.0f };
	// GL takes the direction towards the light, w = 0
	float[] direction = { 0, 0, 1, 0 };

	public void setAmbient(float r, float g, float b, float a) {
		ambient[0] = r;
		ambient[1] = g;
		ambient[2] = b;
		ambient[3] = a;
	}

	public void setSpecular(float r, float g, float b, float a) {
		specular[0] = r;
		specular[1] = g;
		specular[2] = b;
		specular[3] = a;
	}

	// the direction the light travels
	public void setDirection(float x, float y, float z) {
		// Negated because GL wants the vector pointing at the light: light falling straight down,
		// setDirection(0, -1, 0), stores (0, 1, 0).
		direction[0] = -x;
		direction[1] = -y;
		direction[2] = -z;
	}

	// lightId is the GL enum, e.g. GL10.GL_LIGHT0
	public void enable(GL10 gl, int lightId) {
		gl.glEnable(lightId);
		gl.glLightfv(lightId, GL10.GL_AMBIENT, ambient, 0);
		gl.glLightfv(lightId, GL10.GL_DIFFUSE, diffuse, 0);
		gl.glLightfv(lightId, GL10.GL_SPECULAR, specular, 0);
		gl.glLightfv(lightId, GL10.GL_POSITION, direction, 0);
	}
}
