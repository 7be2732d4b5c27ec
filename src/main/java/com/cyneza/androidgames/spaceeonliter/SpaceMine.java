/*
 * Models a mine that moves through 3D space. Callers pick one of several per-frame update methods.
 * update moves it along z by velocity, update1a and update2 use hvelocity and zvelocity, and
 * update3 and updateOnline use the velocity2 vector. After moving, most of them recentre both the
 * parent's bounds and mineSphere on the new position and advance the timers. The lock methods
 * steer the mine toward a given position on x and y in fixed per-call steps, and kill switches it
 * to the dead state.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.DynamicGameObject3D;
import com.cyneza.androidgames.framework.math.Sphere;
import com.cyneza.androidgames.framework.math.Vector3;

public class SpaceMine extends DynamicGameObject3D {
	/**
	 * State codes held in state; kill moves a mine from MINE_ALIVE to MINE_DEAD, and nothing in
	 * this class sets it back.
	 */
	static final int MINE_ALIVE = 0;
    static final int MINE_DEAD = 1;
    static final float EXPLOSION_TIME = 1.6f;
    /**
     * Seconds added up by every update variant except updateOnline; kill resets it to 0, so time
     * in the dead state is counted from the kill.
     */
    float stateTime = 0;
    boolean finale = false;
    boolean locked = false;
    int state = MINE_ALIVE;
    int damage = 1;
    int life = 1;
    /**
     * Forward speed used by update1a and update2; it starts at 10 units per second and set2
     * replaces it.
     */
    float zvelocity = 10;
    boolean friendly = false;
    boolean minehit = false;
    /**
     * Counts calls, not seconds: each update variant except updateOnline adds 1 and clears minehit
     * once the count passes 15, so counting up from 0 the 16th call clears it.
     */
    int hittime = 0;
    float velocity;
    /**
     * Full 3D velocity read by update3 and updateOnline; it stays at zero unless a constructor
     * supplies one, and then the caller's Vector3 object itself is kept, so later changes to that
     * vector change the mine's motion.
     */
    Vector3 velocity2 = new Vector3(0, 0, 0);
	boolean explosionCreated = false;
	public Sphere mineSphere;
	float hvelocity;
	float xrotate=0;
	float yrotate=0;
	/**
	 * Counts update calls rather than seconds, because each variant adds 1 whatever deltaTime is.
	 */
	float liveTime;
	float difference=0;
	float difference2=0;

    /**
     * Places the mine at (x, y, z), passes width to the parent and builds mineSphere at the same
     * point from height; hvelocity and damage keep their defaults of 0 and 1, so only update's z
     * motion is set up.
     */
    public SpaceMine(float x, float y, float z, float width, float height, float velocity, int life) {
    	super(x, y, z, width);
        this.position.set(x, y, z);
        set(velocity);
        this.mineSphere = new Sphere(x, y, z, height);
        this.life = life;
    }
    
    public SpaceMine(float x, float y, float z, float width, float height, float velocity, int life, float hvelocity) {
    	super(x, y, z, width);
        this.position.set(x, y, z);
        set(velocity);
        this.mineSphere = new Sphere(x, y, z, height);
        this.life = life;
        this.hvelocity = hvelocity;
    }
    
    public SpaceMine(float x, float y, float z, float width, float height, float velocity, int life, float hvelocity, int damage) {
    	super(x, y, z, width);
        this.position.set(x, y, z);
        set(velocity);
        this.mineSphere = new Sphere(x, y, z, height);
        this.life = life;
        this.hvelocity = hvelocity;
        this.damage = damage;
    }
    
    /**
     * Keeps the given velocity2 reference for update3 and updateOnline; damage stays at its
     * default of 1.
     */
    public SpaceMine(float x, float y, float z, float width, float height, float velocity, int life, float hvelocity, Vector3 velocity2) {
    	super(x, y, z, width);
        this.position.set(x, y, z);
        set(velocity);
        this.mineSphere = new Sphere(x, y, z, height);
        this.life = life;
        this.hvelocity = hvelocity;
        this.velocity2 = velocity2;
    }
    
    public SpaceMine(float x, float y, float z, float width, float height, float velocity, int life, float hvelocity, Vector3 velocity2, int damage) {
    	super(x, y, z, width);
        this.position.set(x, y, z);
        set(velocity);
        this.mineSphere = new Sphere(x, y, z, height);
        this.life = life;
        this.hvelocity = hvelocity;
        this.velocity2 = velocity2;
        this.damage = damage;
    }
    
    public SpaceMine(float x, float y, float z, float width, float height, float velocity, int life, int damage) {
    	super(x, y, z, width);
        this.position.set(x, y, z);
        set(velocity);
        this.mineSphere = new Sphere(x, y, z, height);
        this.life = life;
        this.damage = damage;
    }
    
    /**
     * The leading boolean makes this signature differ from the first constructor, which has the
     * same float and int parameters; here velocity is also copied into velocity2.z, so update3 and
     * updateOnline move the mine along z at the same speed update would.
     */
    public SpaceMine(boolean sds , float x, float y, float z, float width, float height, float velocity, int life) {
    	super(x, y, z, width);
    	this.velocity2.z = velocity;
        this.position.set(x, y, z);
        set(velocity);
        this.mineSphere = new Sphere(x, y, z, height);
        this.life = life;
    }
    
    /**
     * Moves along z only, by velocity times deltaTime, e.g. velocity 10 and deltaTime 0.016 give
     * 0.16 units, then recentres both collision shapes so later hit tests use the new position.
     */
    public void update(float deltaTime) {
        this.position.add(0, 0, velocity * deltaTime);
        this.bounds.center.set(this.position);
        this.mineSphere.center.set(this.position);
        this.stateTime += deltaTime;
        liveTime+=1;
        hittime +=1;
        if(hittime>15){
        	minehit = false;
        }
    }
    
    /**
     * Moves along x by hvelocity and along z by zvelocity, both scaled by deltaTime; update2
     * repeats exactly these steps.
     */
    public void update1a(float deltaTime) {
        this.position.add(hvelocity * deltaTime, 0, zvelocity * deltaTime);
        this.bounds.center.set(this.position);
        this.mineSphere.center.set(this.position);
        this.stateTime += deltaTime;
        liveTime+=1;
        hittime +=1;
        if(hittime>15){
        	minehit = false;
        }
    }
    
    public void update2(float deltaTime) {
        this.position.add(hvelocity * deltaTime, 0, zvelocity * deltaTime);
        this.bounds.center.set(this.position);
        this.mineSphere.center.set(this.position);
        this.stateTime += deltaTime;
        liveTime+=1;
        hittime +=1;
        if(hittime>15){
        	minehit = false;
        	
        }
    }
    
    /**
     * With velocity2 left at its zero default the mine does not move here, though its timers still
     * advance.
     */
    public void update3(float deltaTime) {
        this.position.add(velocity2.x * deltaTime, velocity2.y * deltaTime, velocity2.z * deltaTime);
        this.bounds.center.set(this.position);
        this.mineSphere.center.set(this.position);
        this.stateTime += deltaTime;
        liveTime+=1;
        hittime +=1;
        if(hittime>15){
        	minehit = false;
        }
    }
    
    public void set(float velocity) {
    	this.velocity = velocity;
    }
    
    /**
     * Sets the forward speed and zeroes the sideways speed, so update1a and update2 then move the
     * mine straight along z.
     */
    public void set2(float velocity) {
    	this.zvelocity = velocity;
    	this.hvelocity = 0;
    }
    
    public void setf() {
    	this.friendly = true;
    }
    
    /**
     * Steers toward charPos on x and y by 0.05 per call when the offset on that axis is more than
     * 0.5, leaving a 0.5 dead zone where it stops. E.g. mine x 2 and charPos x 0 give difference
     * 2, so x becomes 1.95 and xrotate drops by 0.5. Steps ignore deltaTime, both axes change
     * xrotate, and bounds and mineSphere follow only at the next update call.
     */
    public void lock(Vector3 charPos) {
        difference = this.position.x-charPos.x;
        difference2 = this.position.y-charPos.y;
    	if(difference > 0 && difference > 0.5f ) {
        	this.position.x = this.position.x - 0.05f;
        	xrotate = xrotate - 0.5f;
        }
        if(difference < 0 && difference < -0.5f ) {
        	this.position.x = this.position.x + 0.05f;
        	xrotate = xrotate + 0.5f;
        }
        if(difference2 > 0 && difference2 > 0.5f ) {
        	this.position.y = this.position.y - 0.05f;
        	xrotate = xrotate - 0.5f;
        }
        if(difference2 < 0 && difference2 < -0.5f ) {
        	this.position.y = this.position.y + 0.05f;
        	xrotate = xrotate + 0.5f;
        }
    }
    
    /**
     * Same steering as lock, plus a fixed 0.05 advance along positive z on every call, whether or
     * not x or y moved.
     */
    public void lock2(Vector3 charPos) {
        difference = this.position.x-charPos.x;
        difference2 = this.position.y-charPos.y;
    	if(difference > 0 && difference > 0.5f ) {
        	this.position.x = this.position.x - 0.05f;
        	xrotate = xrotate - 0.5f;
        }
        if(difference < 0 && difference < -0.5f ) {
        	this.position.x = this.position.x + 0.05f;
        	xrotate = xrotate + 0.5f;
        }
        if(difference2 > 0 && difference2 > 0.5f ) {
        	this.position.y = this.position.y - 0.05f;
        	xrotate = xrotate - 0.5f;
        }
        if(difference2 < 0 && difference2 < -0.5f ) {
        	this.position.y = this.position.y + 0.05f;
        	xrotate = xrotate + 0.5f;
        }
        this.position.z+=0.05f;
    }
    
    /**
     * Larger steps of 0.115 per call, with xrotate changing by 1.115. The dead zone is 0.5 for
     * positive x offsets but 1.0 for negative x and for both y directions, e.g. an x offset of
     * -0.8 leaves x unchanged while +0.8 moves it.
     */
    public void lock3(Vector3 charPos) {
        difference = this.position.x-charPos.x;
        difference2 = this.position.y-charPos.y;
    	if(difference > 0 && difference > 0.5f ) {
        	this.position.x = this.position.x - 0.115f;
        	xrotate = xrotate - 1.115f;
        }
        if(difference < 0 && difference < -1.0f ) {
        	this.position.x = this.position.x + 0.115f;
        	xrotate = xrotate + 1.115f;
        }
        if(difference2 > 0 && difference2 > 1.0f ) {
        	this.position.y = this.position.y - 0.115f;
        	xrotate = xrotate - 1.115f;
        }
        if(difference2 < 0 && difference2 < -1.0f ) {
        	this.position.y = this.position.y + 0.115f;
        	xrotate = xrotate + 1.115f;
        }
    }
    
    /**
     * Advances 0.115 along positive z before measuring the offsets, then steers exactly as lock3.
     */
    public void lock4(Vector3 charPos) {
    	this.position.z += 0.115f;
        difference = this.position.x-charPos.x;
        difference2 = this.position.y-charPos.y;
    	if(difference > 0 && difference > 0.5f ) {
        	this.position.x = this.position.x - 0.115f;
        	xrotate = xrotate - 1.115f;
        }
        if(difference < 0 && difference < -1.0f ) {
        	this.position.x = this.position.x + 0.115f;
        	xrotate = xrotate + 1.115f;
        }
        if(difference2 > 0 && difference2 > 1.0f ) {
        	this.position.y = this.position.y - 0.115f;
        	xrotate = xrotate - 1.115f;
        }
        if(difference2 < 0 && difference2 < -1.0f ) {
        	this.position.y = this.position.y + 0.115f;
        	xrotate = xrotate + 1.115f;
        }
    }
    
    /**
     * Restarts stateTime from 0 so the dead phase is timed from here, drops damage to 0 so a dead
     * mine deals none, and sets velocity to 10 so update keeps carrying it along z.
     */
    public void kill() {
    	this.state = MINE_DEAD;
        this.stateTime = 0;
        this.damage = 0;
        set(10);
    }

	/**
	 * Moves by velocity2 and recentres bounds only; mineSphere keeps its previous centre, and
	 * stateTime, liveTime and hittime do not change.
	 */
	public void updateOnline(float deltaTime) {
        this.position.add(velocity2.x * deltaTime, velocity2.y * deltaTime, velocity2.z * deltaTime);
        this.bounds.center.set(this.position);
	}
}
