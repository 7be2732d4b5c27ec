/*
 * Holds a position moved along z by velocity times deltaTime on each update; the constructor
 * leaves height and width at their defaults.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.Vector3;

public class Cube {
	Vector3 position;
	float velocity;
	int height;
	float width;
	
	public Cube(float x, float y, float z, float velocity) {
		position = new Vector3(x, y, z);
		position.set(x, y, z);
		this.velocity = velocity;
	}

	public void update(float deltaTime) {
		position.add(0, 0, velocity * deltaTime);
	}
}
