/*
 * A 3D object's position plus a bounding sphere built at the same point; the two are separate
 * objects and must be moved together.
 */
package com.cyneza.androidgames.framework;

import com.cyneza.androidgames.framework.math.Sphere;
import com.cyneza.androidgames.framework.math.Vector3;

public class GameObject3D {
	public final Vector3 position;
	public final Sphere bounds;

	public GameObject3D(float x, float y, float z, float radius) {
		this.position = new Vector3(x, y, z);
		this.bounds = new Sphere(x, y, z, radius);
	}
}
