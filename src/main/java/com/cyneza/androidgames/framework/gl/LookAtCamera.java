/*
 * Perspective camera holding a position, a target point and lens settings; setMatrices turns them
 * into the projection and modelview matrices and must run before the 3D geometry is drawn.
 */
package com.cyneza.androidgames.framework.gl;

import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLU;

import com.cyneza.androidgames.framework.math.Vector3;

public class LookAtCamera {
	final Vector3 position;
	final Vector3 lookAt;
	float fieldOfView;
	float aspectRatio;
	float near;
	float far;

	public LookAtCamera(float fieldOfView, float aspectRatio, float near, float far) {
		this.fieldOfView = fieldOfView;
		this.aspectRatio = aspectRatio;
		this.near = near;
		this.far = far;
		position = new Vector3();
		// By default the camera sits at the origin looking down the negative z axis.
		lookAt = new Vector3(0, 0, -1);
	}

	public Vector3 getPosition() {
		// Returns the live vector, so changes the caller makes move the camera.
		return position;
	}

	public Vector3 getLookAt() {
		return lookAt;
	}

	public void setPosition(float x, float y, float z) {
		position.set(x, y, z);
	}

	public void setLookAt(float x, float y, float z) {
		lookAt.set(x, y, z);
	}

	public void setfar(float far) {
		this.far = far;
	}

	public void setMatrices(GL10 gl) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, fieldOfView, aspectRatio, near, far);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Up is fixed at +y, so a view direction parallel to the y axis leaves the view undefined.
		GLU.gluLookAt(gl, position.x, position.y, position.z, lookAt.x, lookAt.y, lookAt.z, 0, 1, 0);
	}
}
