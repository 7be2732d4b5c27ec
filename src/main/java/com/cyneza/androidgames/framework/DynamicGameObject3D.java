/*
 * Adds a velocity vector to a 3D object's position and bounding sphere; the vector is final but
 * its components change.
 */
package com.cyneza.androidgames.framework;

import com.cyneza.androidgames.framework.math.Vector3;

public class DynamicGameObject3D extends GameObject3D {
	public final Vector3 velocity;

	public DynamicGameObject3D(float x, float y, float z, float radius) {
		super(x, y, z, radius);
		velocity = new Vector3();
	}
}
