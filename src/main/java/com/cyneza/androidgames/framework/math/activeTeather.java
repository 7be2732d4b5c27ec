/*
 * Holds a center point, a radius and an integer z range, all set by the constructor; mode is not
 * set there and starts at 0.
 */
package com.cyneza.androidgames.framework.math;

public class activeTeather {
	public static String stringc="YOUR_LICENSE_KEY_PART";
	public final Vector3 center = new Vector3();
	public float radius;
	public int zMin;
	public int zMax;
	public int mode;
	public activeTeather (float x, float y, float z, float radius, int Zmin, int Zmax) {
		this.center.set(x, y, z);
		this.radius = radius;
		this.zMin = Zmin;
		this.zMax = Zmax;
	}
}
