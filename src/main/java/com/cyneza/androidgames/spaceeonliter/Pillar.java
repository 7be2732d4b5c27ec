package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.Vector3;

public class Pillar {
	Vector3 position;
	float velocity;
	float width;
	int height;

	/**
	 * height is always 9, the world's y span; thickness sets width.
	 */
	public Pillar(float x, float y, float z, float velocity, float thickness) {
		position = new Vector3(x, y, z);
		this.velocity = velocity;
		width = thickness;
		height = 9;
	}

	public void update(float deltaTime) {
		position.add(0, 0, velocity * deltaTime);
	}
}
