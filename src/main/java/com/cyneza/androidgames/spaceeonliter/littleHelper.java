/*
 * Moves a small helper craft by one frame, under whichever steering method the caller picks each
 * frame: free drift clamped to a fixed rectangle (update), chasing a target point (lockenemy), or
 * hovering in a box around a mainChar (follow to follow4). All of these draw a random per-axis
 * acceleration every so many calls, scale it into velocity, advance the position by velocity times
 * deltaTime, and copy the position into bounds.center for collision tests. The same calls also
 * advance the firing-mode and shield timers. The follow methods overwrite the WORLD_* limits, so a
 * later update call clamps to the last ship-derived box rather than to the constructor's
 * rectangle.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.DynamicGameObject3D;
import com.cyneza.androidgames.framework.math.Vector3;

import java.util.Random;

public class littleHelper extends DynamicGameObject3D {
	public static final int MAINCHAR_ALIVE = 0;
	public static final int MAINCHAR_DEAD = 1;
	public static final int MAINCHAR_EXPLODING = 2;	
    /**
     * Per-axis steering values; velocity is accel / 10 * SHIP_VELOCITY, so 0.5 gives 0.25 units
     * per second and 5 gives 2.5.
     */
    float accelX;
    float accelY;
    float stateTime;
    float specialTime;
    public Vector3 position = new Vector3();
    int initiallife = 5; 
    /**
     * Default clamp rectangle used by update; the eight-argument constructor replaces it, and each
     * follow method overwrites it with a box around the ship.
     */
    float WORLD_MIN_X = -2.5f;
    float WORLD_MAX_X = 2.5f;
    float WORLD_MIN_Y = -2;
    float WORLD_MAX_Y = 2;
    public int state = MAINCHAR_ALIVE;
    /**
     * When specialTime exceeds this value, firingMode falls back to 0.
     */
    float specialoverride = 10;
    public int firingMode = 0;
	public boolean shielding=false;
	/**
	 * Counts calls, not seconds, and starts at 300, so the first tick already passes the limit and
	 * clears shielding; code that turns shielding on must lower this counter for the shield to
	 * last.
	 */
	public float shieldtime=300;
	float SHIP_VELOCITY = 5;
	Random rand = new Random();
	/**
	 * Call counter that decides when a new random direction is drawn.
	 */
	float movementTime=0;
	boolean locked = false;
	int checktime=0;
	float difference=0;
	boolean explosionCreated=false;
	int life;

    public littleHelper(float x, float y, float z, float radius) {
        super(x, y, z, radius);
        position.x = x;
        position.y = y;
        position.z = z;
        this.life=initiallife;
    }
    public littleHelper(float x, float y, float z, float radius,float minx,float maxx,float miny,float maxy) {
        super(x, y, z, radius);
        position.x = x;
        position.y = y;
        position.z = z;
        this.life=initiallife;
        this.WORLD_MIN_X=minx;
        this.WORLD_MAX_X=maxx;
        this.WORLD_MIN_Y=miny;
        this.WORLD_MAX_Y=maxy;
    }
    
    /**
     * The parameter shadows the position field, so this.position is the helper's own location and
     * position is the target point.
     */
    public void lockenemy(Vector3 position, float deltaTime) {

    	// After more than 70 calls, picks -0.5, 0 or 0.5 for each axis with equal odds and
    	// restarts the count.
    	if(movementTime>70){
    		int RandAccelX=rand.nextInt(3);
        	int RandAccelY=rand.nextInt(3);
        	if(RandAccelX==1){accelX=0;}
        	if(RandAccelX==0){accelX=-.5f;}
        	if(RandAccelX==2){accelX=.5f;}
        	if(RandAccelY==1){accelY=0;}
        	if(RandAccelY==0){accelY=-.5f;}
        	if(RandAccelY==2){accelY=.5f;}
        	movementTime=0;
    	}
    	// Velocity uses the accel values as they stand before the steering below, so a chase
    	// direction set in one call takes effect on the next. A random pick only lasts for the
    	// call that draws it, unless the helper is level with the target on that axis.
    	velocity.set(accelX / 10 * SHIP_VELOCITY, accelY / 10 * SHIP_VELOCITY, 0);
    	this.position.add(velocity.x * deltaTime, velocity.y * deltaTime, 0);
    	movementTime++;
    	// Steers at full strength 5 toward the target on each axis and keeps the previous value
    	// when exactly level; for example, a helper at x=1 with a target at x=0 gets accelX=-5 and
    	// moves left at 2.5 units per second on the next call.
    	if (this.position.x<position.x){accelX=5;}
    	if (this.position.y<position.y){accelY=5;}
    	if (this.position.x>position.x){accelX=-5;}
    	if (this.position.y>position.y){accelY=-5;}
        bounds.center.set(this.position);
        stateTime += deltaTime;
        // Within this class only lockenemy advances specialTime, so the firingMode reset in the
        // other methods depends on this call.
        specialTime += deltaTime;
        if (specialTime > specialoverride) {
        	this.firingMode=0;
        }
        shieldtime++;
        if (shieldtime>300){
        	if(shielding){
        		shielding=false;
        	}
        }
    }	
    
    /**
     * Wanders with random drift inside the WORLD_* rectangle; there is no target steering, so each
     * random acceleration holds until the next draw.
     */
    public void update(float deltaTime) {
    	if(movementTime>70){
    		int RandAccelX=rand.nextInt(3);
        	int RandAccelY=rand.nextInt(3);
        	if(RandAccelX==1){accelX=0;}
        	if(RandAccelX==0){accelX=-.5f;}
        	if(RandAccelX==2){accelX=.5f;}
        	if(RandAccelY==1){accelY=0;}
        	if(RandAccelY==0){accelY=-.5f;}
        	if(RandAccelY==2){accelY=.5f;}
        	movementTime=0;
    	}
    	velocity.set(accelX / 10 * SHIP_VELOCITY, accelY / 10 * SHIP_VELOCITY, 0);
    	position.add(velocity.x * deltaTime, velocity.y * deltaTime, 0);
        // Clamps each axis separately; with the default limits, x=2.7 becomes 2.5 and y=-3 becomes
        // -2.
        if (position.x < WORLD_MIN_X) {
            position.x = WORLD_MIN_X;
        }
        if (position.x > WORLD_MAX_X) {
            position.x = WORLD_MAX_X;
        }
        if (position.y < WORLD_MIN_Y) {
            position.y = WORLD_MIN_Y;
        }
        if (position.y > WORLD_MAX_Y) {
            position.y = WORLD_MAX_Y;
        }
        bounds.center.set(position);
        movementTime++;
        stateTime += deltaTime;
        if (specialTime > specialoverride) {
        	this.firingMode=0;
        }
        shieldtime++;
        if (shieldtime>300){
        	if(shielding){
        		shielding=false;
        	}
        }
    }
    
    /**
     * Does nothing while the state is MAINCHAR_EXPLODING; no method in this class sets that state.
     */
    public void follow(mainChar Ship,float deltaTime) {
    	if (state != MAINCHAR_EXPLODING){
	    	// Draws a new direction after more than 18 calls, from -1.5, 0 or 1.5 (at most 0.75
	    	// units per second per axis); velocity is only set here, so it holds between draws.
	    	if(movementTime>18){
	    		int RandAccelX=rand.nextInt(3);
	        	int RandAccelY=rand.nextInt(3);
	        	if(RandAccelX==1){accelX=0;}
	        	if(RandAccelX==0){accelX=-1.5f;}
	        	if(RandAccelX==2){accelX=1.5f;}
	        	if(RandAccelY==1){accelY=0;}
	        	if(RandAccelY==0){accelY=-1.5f;}
	        	if(RandAccelY==2){accelY=1.5f;}
	        	velocity.set(accelX / 10 * SHIP_VELOCITY, accelY / 10 * SHIP_VELOCITY, 0);
	        	movementTime=0;
	    	}
	    	position.add(velocity.x * deltaTime, velocity.y * deltaTime, 0);
	    	checktime++;
            // Collapses all four limits onto the ship's position so the checks below can add the
            // margin; these fields stay changed after the call returns.
            WORLD_MAX_X=Ship.position.x;
            WORLD_MIN_X=Ship.position.x;
            WORLD_MAX_Y=Ship.position.y;
            WORLD_MIN_Y=Ship.position.y;
	        // keep within 1.5 units of the ship
	        if (position.x < WORLD_MIN_X-1.5f) {
	            position.x = WORLD_MIN_X-1.5f;
	        }
	        if (position.x > WORLD_MAX_X+1.5f) {
	            position.x = WORLD_MAX_X+1.5f;
	        }
	        if (position.y < WORLD_MIN_Y-1.5f) {
	            position.y = WORLD_MIN_Y-1.5f;
	        }
	        if (position.y > WORLD_MAX_Y+1.5f) {
	            position.y = WORLD_MAX_Y+1.5f;
	        }
	        bounds.center.set(position);
	        movementTime++;
	        stateTime += deltaTime;
	        if (specialTime > specialoverride) {
	        	this.firingMode=0;
	        }
	        shieldtime++;
	        if (shieldtime>300){
	        	if(shielding){
	        		shielding=false;
	        	}
	        }
    	}
    }
    /**
     * Same drift as update, but clamped to a box reaching 1 unit either side of the ship.
     */
    public void follow2(mainChar Ship,float deltaTime) {
    	if (state != MAINCHAR_EXPLODING){
	    	if(movementTime>70){
	    		int RandAccelX=rand.nextInt(3);
	        	int RandAccelY=rand.nextInt(3);
	        	if(RandAccelX==1){accelX=0;}
	        	if(RandAccelX==0){accelX=-.5f;}
	        	if(RandAccelX==2){accelX=.5f;}
	        	if(RandAccelY==1){accelY=0;}
	        	if(RandAccelY==0){accelY=-.5f;}
	        	if(RandAccelY==2){accelY=.5f;}
	        	movementTime=0;
	    	}
	    	velocity.set(accelX / 10 * SHIP_VELOCITY, accelY / 10 * SHIP_VELOCITY, 0);
	    	position.add(velocity.x * deltaTime, velocity.y * deltaTime, 0);
            WORLD_MAX_X=Ship.position.x+1;
            WORLD_MIN_X=Ship.position.x-1;
            WORLD_MAX_Y=Ship.position.y+1;
            WORLD_MIN_Y=Ship.position.y-1;
	        if (position.x < WORLD_MIN_X) {
	            position.x = WORLD_MIN_X;
	        }
	        if (position.x > WORLD_MAX_X) {
	            position.x = WORLD_MAX_X;
	        }
	        if (position.y < WORLD_MIN_Y) {
	            position.y = WORLD_MIN_Y;
	        }
	        if (position.y > WORLD_MAX_Y) {
	            position.y = WORLD_MAX_Y;
	        }
	        // Also slides 0.15 along negative z on every call, independent of deltaTime.
	        position.z-=.15f;
	        bounds.center.set(position);
	        movementTime++;
	        stateTime += deltaTime;
	        if (specialTime > specialoverride) {
	        	this.firingMode=0;
	        }
	        shieldtime++;
	        if (shieldtime>300){
	        	if(shielding){
	        		shielding=false;
	        	}
	        }
    	}
    }
    /**
     * Like follow2, but with a box of 2 units either side of the ship and no z movement.
     */
    public void follow3(mainChar Ship,float deltaTime) {
    	if (state != MAINCHAR_EXPLODING){
	    	if(movementTime>70){
	    		int RandAccelX=rand.nextInt(3);
	        	int RandAccelY=rand.nextInt(3);
	        	if(RandAccelX==1){accelX=0;}
	        	if(RandAccelX==0){accelX=-.5f;}
	        	if(RandAccelX==2){accelX=.5f;}
	        	if(RandAccelY==1){accelY=0;}
	        	if(RandAccelY==0){accelY=-.5f;}
	        	if(RandAccelY==2){accelY=.5f;}
	        	movementTime=0;
	    	}
	    	velocity.set(accelX / 10 * SHIP_VELOCITY, accelY / 10 * SHIP_VELOCITY, 0);
	    	position.add(velocity.x * deltaTime, velocity.y * deltaTime, 0);
            WORLD_MAX_X=Ship.position.x+2;
            WORLD_MIN_X=Ship.position.x-2;
            WORLD_MAX_Y=Ship.position.y+2;
            WORLD_MIN_Y=Ship.position.y-2;
	        if (position.x < WORLD_MIN_X) {
	            position.x = WORLD_MIN_X;
	        }
	        if (position.x > WORLD_MAX_X) {
	            position.x = WORLD_MAX_X;
	        }
	        if (position.y < WORLD_MIN_Y) {
	            position.y = WORLD_MIN_Y;
	        }
	        if (position.y > WORLD_MAX_Y) {
	            position.y = WORLD_MAX_Y;
	        }
	        bounds.center.set(position);
	        movementTime++;
	        stateTime += deltaTime;
	        if (specialTime > specialoverride) {
	        	this.firingMode=0;
	        }
	        shieldtime++;
	        if (shieldtime>300){
	        	if(shielding){
	        		shielding=false;
	        	}
	        }
    	}
    }
    /**
     * Uses the 2-unit box of follow3 plus the same per-call slide along negative z as follow2.
     */
    public void follow4(mainChar Ship,float deltaTime) {
    	if (state != MAINCHAR_EXPLODING){
	    	if(movementTime>70){
	    		int RandAccelX=rand.nextInt(3);
	        	int RandAccelY=rand.nextInt(3);
	        	if(RandAccelX==1){accelX=0;}
	        	if(RandAccelX==0){accelX=-.5f;}
	        	if(RandAccelX==2){accelX=.5f;}
	        	if(RandAccelY==1){accelY=0;}
	        	if(RandAccelY==0){accelY=-.5f;}
	        	if(RandAccelY==2){accelY=.5f;}
	        	movementTime=0;
	    	}
	    	velocity.set(accelX / 10 * SHIP_VELOCITY, accelY / 10 * SHIP_VELOCITY, 0);
	    	position.add(velocity.x * deltaTime, velocity.y * deltaTime, 0);
            WORLD_MAX_X=Ship.position.x+2;
            WORLD_MIN_X=Ship.position.x-2;
            WORLD_MAX_Y=Ship.position.y+2;
            WORLD_MIN_Y=Ship.position.y-2;
	        if (position.x < WORLD_MIN_X) {
	            position.x = WORLD_MIN_X;
	        }
	        if (position.x > WORLD_MAX_X) {
	            position.x = WORLD_MAX_X;
	        }
	        if (position.y < WORLD_MIN_Y) {
	            position.y = WORLD_MIN_Y;
	        }
	        if (position.y > WORLD_MAX_Y) {
	            position.y = WORLD_MAX_Y;
	        }
	        position.z-=.15f;
	        bounds.center.set(position);
	        movementTime++;
	        stateTime += deltaTime;
	        if (specialTime > specialoverride) {
	        	this.firingMode=0;
	        }
	        shieldtime++;
	        if (shieldtime>300){
	        	if(shielding){
	        		shielding=false;
	        	}
	        }
    	}
    }
}
