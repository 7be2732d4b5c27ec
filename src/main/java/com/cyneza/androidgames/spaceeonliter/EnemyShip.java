/*
 * Drives an enemy that wanders inside a box: every 71 update calls it picks a new random
 * acceleration per axis, turns it into a velocity scaled by SHIP_VELOCITY, moves, clamps the
 * position to the WORLD bounds and copies it into the collision bounds. z is rerolled only when
 * zset is false; otherwise accelZ stays at the constructor value or whatever moveback or
 * moveforward set. Damage is tracked in life, and checkifAlive turns a ship below 1 life into an
 * exploding one through kill.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.DynamicGameObject3D;
import com.cyneza.androidgames.framework.math.Vector3;

import java.util.Random;

public class EnemyShip extends DynamicGameObject3D {
	// Enemy ship movement speed
	public final Vector3 position = new Vector3();
	/**
	 * Used as accel/10 * SHIP_VELOCITY, so at the default 10 an acceleration of 2.5 moves 2.5
	 * units per second; kill sets it to 0, which stops all movement.
	 */
	float SHIP_VELOCITY = 10;
	int damage = 1;
	// world boundaries:
	float WORLD_MIN_X = -4;
	float WORLD_MAX_X = 4;
	float WORLD_MIN_Y = -2;
	float WORLD_MAX_Y = 2;
	float WORLD_MIN_Z = -35;
	float WORLD_MAX_Z = -25;
	// movement acceleration directions
	float accelX;
	float accelY;
	float accelZ;
	// enemy states
	public static final int ENEMY_ALIVE = 0;
	public static final int ENEMY_DEAD = 1;
	public static final int ENEMY_EXPLODING = 2;
	public int state = ENEMY_ALIVE;
	// firing mode of the enemy
	public int firingMode = 0;
	public int movementMode = 0;
	// last enemy time until movement change
	float movementTime = 0;
	/**
	 * stateTime accumulates deltaTime in both update methods and is reset by kill, so once killed
	 * it measures time since exploding began.
	 */
	float stateTime = 0;
	static float SHIP_EXPLOSION_TIME = 1.6f;
	Random rand = new Random();
	// is the enemies z movement set or free?
	boolean zset = false;
	boolean beholder = false;
	boolean enemyglass = false;
	boolean explosionCreated = false;
	float renderwidth = 4;
	boolean prefreeze = false;
	float life;
	float initiallife;
	boolean enemyhit;
	public EnemyShip(float x, float y, float z, float SHIP_RADIUS, float accelz, float zmin){
		super(x, y, z, SHIP_RADIUS);
		life = initiallife;
		accelZ = accelz;
		WORLD_MIN_Z = zmin;
		zset = true;
		position.set(x, y, z);

	}
	public EnemyShip(float x, float y, float z, float SHIP_RADIUS, float accelz, float zmin, float zmax, float initiallife){
		super(x, y, z, SHIP_RADIUS);
		this.initiallife = initiallife;
		life = initiallife;
		accelZ = accelz;
		WORLD_MIN_Z = zmin;
		WORLD_MAX_Z = zmax;
		zset = true;
		position.set(x, y, z);
	}
	/**
	 * zset is false here, so update rerolls accelZ among 0, 2.5 and -2.5 and the accelz passed in
	 * holds only until the first reroll.
	 */
	public EnemyShip(float x, float y, float z, float SHIP_RADIUS, float accelz, float zmin, float zmax, boolean beholder, int life, float renderwidth){
		super(x, y, z, SHIP_RADIUS);
		accelZ = accelz;
		WORLD_MIN_Z = zmin;
		WORLD_MAX_Z = zmax;
		zset = false;
		this.beholder = beholder;
		initiallife = life;
		this.life = life;
		position.set(x, y, z);
		this.renderwidth = renderwidth;
	}
	// zmin is overwritten by WORLD_MIN_Z
	public EnemyShip(float x, float y, float z, float SHIP_RADIUS, float zmin, int initiallife, float WORLD_MIN_X, float WORLD_MAX_X, float WORLD_MIN_Y, float WORLD_MAX_Y, float WORLD_MIN_Z, float WORLD_MAX_Z){
		super(x, y, z, SHIP_RADIUS);
		this.initiallife = initiallife;
		life = initiallife;
		this.WORLD_MIN_Z = zmin;
		zset = true;
		position.set(x, y, z);
		
		this.WORLD_MIN_X = WORLD_MIN_X;
		this.WORLD_MAX_X = WORLD_MAX_X;
		this.WORLD_MAX_Y = WORLD_MAX_Y;
		this.WORLD_MIN_Y = WORLD_MIN_Y;
		this.WORLD_MIN_Z = WORLD_MIN_Z;
		this.WORLD_MAX_Z = WORLD_MAX_Z;

	}
	/**
	 * These last two constructors keep the default x and y bounds, zset false and accelZ 0, so z
	 * movement begins only at the first reroll.
	 */
	public EnemyShip(float x, float y, float z, float SHIP_RADIUS, int initiallife){
		super(x, y, z, SHIP_RADIUS);
		position.set(x, y, z);
		this.initiallife = initiallife;
		life = initiallife;
	}
	public EnemyShip(float x, float y, float z, float SHIP_RADIUS, int initiallife, float zmin){
		super(x, y, z, SHIP_RADIUS);
		position.set(x, y, z);
		this.initiallife = initiallife;
		life = initiallife;
		WORLD_MIN_Z = zmin;
	}

	public void update(float deltaTime) {
		// writes random accelerations for the eye enemy
		if(movementTime > 70){
			int RandAccelX = rand.nextInt(3);
			int RandAccelY = rand.nextInt(3);
			if(RandAccelX == 1){
				accelX = 0;
			}
			if(RandAccelX == 0){
				accelX = -2.5f;
			}
			if(RandAccelX == 2){
				accelX = 2.5f;
			}
			if(RandAccelY == 1){
				accelY = 0;
			}
			if(RandAccelY == 0){
				accelY = -2.5f;
			}
			if(RandAccelY == 2){
				accelY = 2.5f;
			}
			if(zset == false){
			int RandAccelZ = rand.nextInt(3);
				if(RandAccelZ == 0){
					accelZ = 0;
				}
				if(RandAccelZ == 1){
					accelZ = 2.5f;	
				}
				if(RandAccelZ == 2){
					accelZ = -2.5f;
				}
			}
			movementTime = 0;
		}
		// apply the accelerations to the velocity and position
			velocity.set(accelX/10 * SHIP_VELOCITY, accelY/10 * SHIP_VELOCITY, accelZ/10 * SHIP_VELOCITY );
			// velocity is rebuilt each call from the current accelerations, e.g. accelX 2.5 with
			// SHIP_VELOCITY 10 gives 2.5, and deltaTime 0.02 then moves x by 0.05.
			position.add(velocity.x * deltaTime, velocity.y * deltaTime, velocity.z * deltaTime);
		// keep the ship inside the world boundaries
		if (position.x < WORLD_MIN_X)
			position.x = WORLD_MIN_X;
		if (position.x > WORLD_MAX_X)
			position.x = WORLD_MAX_X;
		if (position.y < WORLD_MIN_Y)
			position.y = WORLD_MIN_Y;
		if (position.y > WORLD_MAX_Y)
			position.y = WORLD_MAX_Y;
		// sets the bounds on movement for every enemy
		if (position.z > WORLD_MAX_Z) {
			position.z = WORLD_MAX_Z;
		}
		if (position.z < WORLD_MIN_Z) {
			position.z = WORLD_MIN_Z;
		}
		
		
		// Copying after clamping keeps the collision bounds inside the same box as the ship.
		bounds.center.set(position);
		movementTime = movementTime + 1;
		// update the time between states
		stateTime += deltaTime;
		
	}
	
	/**
	 * Same as update except the z reroll picks 7, 15 or -7, so with SHIP_VELOCITY 10 a free ship
	 * moves along z at those speeds and on average drifts toward positive z until clamped at
	 * WORLD_MAX_Z.
	 */
	public void updatef(float deltaTime) {
		// writes random accelerations for the eye enemy
		if(movementTime > 70){
			int RandAccelX = rand.nextInt(3);
			int RandAccelY = rand.nextInt(3);
			if(RandAccelX == 1){
				accelX = 0;
			}
			if(RandAccelX == 0){
				accelX = -2.5f;
			}
			if(RandAccelX == 2){
				accelX = 2.5f;
			}
			if(RandAccelY == 1){
				accelY = 0;
			}
			if(RandAccelY == 0){
				accelY = -2.5f;
			}
			if(RandAccelY == 2){
				accelY = 2.5f;
			}
			if(zset == false){
			int RandAccelZ = rand.nextInt(3);
				if(RandAccelZ == 0){
					accelZ = 7;
				}
				if(RandAccelZ == 1){
					accelZ = 15;	
				}
				if(RandAccelZ == 2){
					accelZ = -7;
				}
			}
			movementTime = 0;
		}
		// apply the accelerations to the velocity and position
			velocity.set(accelX/10 * SHIP_VELOCITY, accelY/10 * SHIP_VELOCITY, accelZ/10 * SHIP_VELOCITY );
			position.add(velocity.x * deltaTime, velocity.y * deltaTime, velocity.z * deltaTime);
		// keep the ship inside the world boundaries
		if (position.x < WORLD_MIN_X)
			position.x = WORLD_MIN_X;
		if (position.x > WORLD_MAX_X)
			position.x = WORLD_MAX_X;
		if (position.y < WORLD_MIN_Y)
			position.y = WORLD_MIN_Y;
		if (position.y > WORLD_MAX_Y)
			position.y = WORLD_MAX_Y;
		// sets the bounds on movement for every enemy
		if (position.z > WORLD_MAX_Z) {
			position.z = WORLD_MAX_Z;
		}
		if (position.z < WORLD_MIN_Z) {
			position.z = WORLD_MIN_Z;
		}
		
		
		bounds.center.set(position);
		movementTime = movementTime + 1;
		// update the time between states
		stateTime += deltaTime;
		
	}

	
	/**
	 * Setting life to 100000 keeps checkifAlive from firing again, and zero SHIP_VELOCITY halts
	 * movement while stateTime keeps counting from 0.
	 */
	public void kill(){
		state = ENEMY_EXPLODING;
		stateTime = 0;
		SHIP_VELOCITY = 0;
		life = 100000;
	}
	
	public void checkifAlive(){
		// Any life below 1, such as 0.5, triggers the blast sound and kill.
		if(life < 1){
				Assets.playSound(Assets.blastSound);
				kill();
				stateTime = 0;
		}	
	}
	
	/**
	 * moveback and moveforward set accelZ to -20 or 20, a z speed of 20 at the default
	 * SHIP_VELOCITY; when zset is false the next reroll replaces it.
	 */
	public void moveback(){
		accelZ = -20;
	}
	
	public void moveforward(){
		accelZ = 20;
	}

}
