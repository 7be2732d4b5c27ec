/*
 * Shot aimed at a sphere's center. Its velocity is the raw offset to that center, so with no
 * random offset it arrives once deltaTime totals 1, whatever the distance.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.DynamicGameObject3D;
import com.cyneza.androidgames.framework.math.Sphere;

public class enemyShot extends DynamicGameObject3D  {
	static float SHOT_VELOCITY = 10;
	static float SHOT_RADIUS = .1f;
	int damage = 1;
	int offset;
	public enemyShot (float x, float y, float z, Sphere c, int off) {
		super(x, y, z, SHOT_RADIUS);
		// offset is a random whole number from 0 to off-1 added to every axis, so off 1 gives 0
		// and an exact aim.
		offset = (int) (Math.random() * off);
		velocity.x = offset +(c.center.x - position.x);
		velocity.y = offset + (c.center.y - position.y);
		velocity.z = offset + (c.center.z - position.z);
		}
	public void update (float deltaTime)
	{
		position.x += velocity.x * deltaTime;
		position.y += velocity.y * deltaTime;
		position.z += velocity.z * deltaTime;
		bounds.center.set(position);
	}
}
