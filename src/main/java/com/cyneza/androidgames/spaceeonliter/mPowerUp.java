/*
 * A collectible that travels along z at a set speed and keeps its collision sphere centred on its
 * position, with a mode code that picks its colour. update moves it and counts calls in stateTime,
 * softupdate only counts calls, and kill marks it dead and slows it down.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.DynamicGameObject3D;
import com.cyneza.androidgames.framework.math.Sphere;
import com.cyneza.androidgames.framework.math.Vector3;

public class mPowerUp extends DynamicGameObject3D {
	static final int POWER_UP_ALIVE=0;
	static final int POWER_UP_DEAD=1;
	static final int SCATTER_SHOT=1;
	static final int MULTI_SHOT=2;
	static final int SHIELD=3;
	static final int SPEED=4;
	static final int REPAIR=5;
	static final int VOID_GUN=6;
	static final int CHOOSER=7;
	static final int REVERSE_WORLD=8;
	static final float HIT_TIME = 1.6f;
	float stateTime;
	Sphere powerSphere;
	Vector3 color = new Vector3(0,0,0);
	/**
	 * Speed along z in units per second; 45 unless the six-argument constructor supplies one.
	 */
	float velocity = 45;
	int state = POWER_UP_ALIVE;
	int mode;

    public mPowerUp(float x, float y, float z, float radius, int mode) {

        super(x, y, z, radius);
        position.set(x, y, z);
        bounds.center.set(position);
        this.mode=mode;
        colorSet(mode);
    }
    public mPowerUp(float x, float y, float z, float radius, int mode, float velocity) {

        super(x, y, z, radius);
        position.set(x, y, z);
        bounds.center.set(position);
        this.mode=mode;
        colorSet(mode);
        this.velocity=velocity;
    }

    public void update(float deltaTime) {
    	position.add(0, 0, velocity * deltaTime);
        bounds.center.set(position);
        // Counts calls, not elapsed seconds.
        stateTime++;
    }
    public void softupdate() {
    	stateTime++;
    }

    /**
     * Only modes 1 and 2 set a colour; any other mode keeps the black (0,0,0) from the field
     * initialiser.
     */
    public void colorSet(int mode){
    	if(mode==1){
    		color.set(.93f, .86f, .5f);
    	}
    	if(mode==2){
    		color.set(0f, 1f, .49f);
    	}
    }
    public void kill() {
        state = POWER_UP_DEAD;
        // A killed power-up keeps moving under update, now at 10 units per second.
        velocity = 10;
    }
}
