/*
 * center is final, so it is moved in place with set and never replaced.
 */
package com.cyneza.androidgames.framework.math;

public class Sphere {
	public final Vector3 center = new Vector3();
	public float radius;

	public Sphere(float x, float y, float z, float radius) {
		this.center.set(x, y, z);
		this.radius = radius;
	}

	// grows the radius
	public void add(float amount) {
		radius += amount;
	}
}
