package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.DynamicGameObject3D;

/**
 * A shot of the player, a helper or an enemy. The list it sits in and the sign of velocity.z tell
 * whose it is; the flags only change how it is drawn and what it does.
 */
public class Shot extends DynamicGameObject3D {
	static final float SHOT_VELOCITY = 40;
	static final float SHOT_RADIUS = .1f;
	int damage = 1;
	boolean renderable;
	boolean pushshot = false;
	boolean finalshot = false;
	int sphered = 0;

	public Shot(float x, float y, float z, float vx, float vy, float vz, boolean renderable, float radius) {
		super(x, y, z, radius);
		velocity.set(vx, vy, vz);
		this.renderable = renderable;
	}

	public Shot(float x, float y, float z, float vx, float vy, float vz, boolean renderable) {
		this(x, y, z, vx, vy, vz, renderable, SHOT_RADIUS);
	}

	public Shot(int damage, float x, float y, float z, float vx, float vy, float vz, boolean renderable) {
		this(x, y, z, vx, vy, vz, renderable, SHOT_RADIUS);
		this.damage = damage;
	}

	public Shot(int damage, float x, float y, float z, float vx, float vy, float vz, boolean renderable, int sphered) {
		this(x, y, z, vx, vy, vz, renderable, SHOT_RADIUS);
		this.damage = damage;
		this.sphered = sphered;
	}

	public Shot(float x, float y, float z, float vx, float vy, float vz, boolean renderable, int sphered) {
		this(x, y, z, vx, vy, vz, renderable, SHOT_RADIUS);
		this.sphered = sphered;
	}

	public Shot(float x, float y, float z, float vx, float vy, float vz, boolean renderable, float radius, int damage) {
		this(x, y, z, vx, vy, vz, renderable, radius);
		this.damage = damage;
	}

	/**
	 * The door's final shot: it opens the top door when it reaches it.
	 */
	public Shot(float x, float y, float z, float vx, float vy, float vz, boolean renderable, boolean b, boolean finalshot) {
		this(x, y, z, vx, vy, vz, renderable, SHOT_RADIUS);
		this.finalshot = finalshot;
	}

	public Shot(float x, float y, float z, float vx, float vy, float vz, boolean renderable, boolean pushshot, float radius) {
		this(x, y, z, vx, vy, vz, renderable, radius);
		this.pushshot = pushshot;
	}

	public void update(float deltaTime) {
		update(deltaTime, 1);
	}

	/**
	 * accel scales the speed; the online screens pass 1.
	 */
	public void update(float deltaTime, float accel) {
		position.add(velocity.x * deltaTime * accel, velocity.y * deltaTime * accel, velocity.z * deltaTime * accel);
		bounds.center.set(position);
	}
}
