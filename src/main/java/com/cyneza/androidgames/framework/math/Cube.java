package com.cyneza.androidgames.framework.math;

public class Cube {
	public Vector3 center = new Vector3();
	public float width;
	public float height;
	public float depth;
	/**
	 * The parameter order puts height before width. x, y and z give the center, not a corner.
	 */
	public Cube (float x, float y, float z, float height, float width, float depth) {
		//here the parameter x indicates the center point x
		this.center.x = x;
		this.center.y = y;
		this.center.z = z;
		this.height = height;
		this.width = width;
		this.depth = depth;
	}
}
