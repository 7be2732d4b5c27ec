package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.DynamicGameObject3D;
import com.cyneza.androidgames.framework.math.Vector3;

/**
 * A bot that rides on one wall (rotation 0 top, 1 bottom, 2 right, 3 left), closes in on the ship
 * and, once the world locks it, holds level with the ship while the world pulls the ship to its
 * wall.
 */
public class GravityBot extends DynamicGameObject3D {
	static final int BOT_ALIVE = 0;
	static final int BOT_DEAD = 2;
	static final float BOT_VELOCITY = 10;
	int state = BOT_ALIVE;
	float stateTime = 0;
	int life = 3;
	int rotation;
	boolean locked = false;
	boolean explosionCreated = false;
	boolean enemyhit = false;
	/**
	 * Counts update calls since the last hit; it starts past the renderer's red tint.
	 */
	float hittime = 5;

	public GravityBot(float x, float y, float z, float radius, int rotation) {
		super(x, y, z, radius);
		this.rotation = rotation;
	}

	public GravityBot(float x, float y, float z, float radius, int rotation, int life) {
		this(x, y, z, radius, rotation);
		this.life = life;
	}

	public void update(float deltaTime) {
		stateTime += deltaTime;
		hittime++;
	}

	/**
	 * Approach: moves along its wall and along z towards the ship, at most BOT_VELOCITY a second
	 * on each axis.
	 */
	public void update(float deltaTime, Vector3 shipPosition) {
		float step = BOT_VELOCITY * deltaTime;
		position.z += Math.max(-step, Math.min(step, shipPosition.z - position.z));
		if (rotation == 0 || rotation == 1)
			position.x += Math.max(-step, Math.min(step, shipPosition.x - position.x));
		else
			position.y += Math.max(-step, Math.min(step, shipPosition.y - position.y));
		bounds.center.set(position);
		update(deltaTime);
	}

	/**
	 * Locked: keeps level with the ship along its wall.
	 */
	public void lock(Vector3 shipPosition, float deltaTime) {
		position.z = shipPosition.z;
		if (rotation == 0 || rotation == 1)
			position.x = shipPosition.x;
		else
			position.y = shipPosition.y;
		bounds.center.set(position);
		update(deltaTime);
	}

	public void checkifAlive() {
		if (life < 1) {
			kill();
		}
	}

	public void kill() {
		state = BOT_DEAD;
	}
}
