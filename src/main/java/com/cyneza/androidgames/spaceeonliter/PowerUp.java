package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.DynamicGameObject3D;

/**
 * A firing-mode pickup. mode becomes the ship's firingMode: 1 multishot, 2 autoshot, 3 pushshot,
 * 5 sideshot.
 */
public class PowerUp extends DynamicGameObject3D {
	static final int POWER_UP_ALIVE = 0;
	static final int POWER_UP_DEAD = 1;
	float stateTime;
	/**
	 * This float hides the inherited velocity vector, as in mPowerUp. update moves the power-up
	 * only along z.
	 */
	float velocity = 45;
	int state = POWER_UP_ALIVE;
	int mode;

	public PowerUp(float x, float y, float z, float radius, int mode) {
		super(x, y, z, radius);
		this.mode = mode;
	}

	public PowerUp(float x, float y, float z, float radius, int mode, float velocity) {
		this(x, y, z, radius, mode);
		this.velocity = velocity;
	}

	/**
	 * stateTime counts seconds; the worlds drop a picked-up power-up 1.6 s after kill.
	 */
	public void update(float deltaTime) {
		position.add(0, 0, velocity * deltaTime);
		bounds.center.set(position);
		stateTime += deltaTime;
	}

	public void kill() {
		state = POWER_UP_DEAD;
		stateTime = 0;
	}
}
