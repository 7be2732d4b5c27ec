package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.Vector3;

public class Generator {
	Vector3 position;
	float velocity;
	int mode;
	boolean left;
	boolean gravitygenerated = false;
	/**
	 * Counts update calls, so the worlds can test it for an exact value.
	 */
	int generatetime = 0;

	/**
	 * A gravity bot generator; mode is its wall: 0 top, 1 bottom, 2 right, 3 left.
	 */
	public Generator(float x, float y, float z, float velocity, int mode) {
		position = new Vector3(x, y, z);
		this.velocity = velocity;
		this.mode = mode;
	}

	/**
	 * A mine generator; left sends its mines from the left edge.
	 */
	public Generator(float x, float y, float z, float velocity, boolean left) {
		position = new Vector3(x, y, z);
		this.velocity = velocity;
		this.left = left;
	}

	public void update(float deltaTime) {
		position.add(0, 0, velocity * deltaTime);
		generatetime++;
	}
}
