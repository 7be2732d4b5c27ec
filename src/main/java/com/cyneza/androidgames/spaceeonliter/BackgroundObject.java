/*
 * Moves a background object along z at its velocity each frame; update ignores type, while
 * activate also drifts types 1 and 2 vertically at three quarters of that speed, up and down
 * respectively. Types 0 and 3 move only along z, and any other type does not move in activate.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.Vector3;

public class BackgroundObject {
	public final Vector3 position = new Vector3();
	float velocity = 10;
	public int type = 0;
	boolean activated = false;
	
	public BackgroundObject(float z, float velocity){
		position.set(0,0,z);
		this.velocity = velocity;
	}
	
	public BackgroundObject(float z, float velocity, int type){
		position.set(0,0,z);
		this.velocity = velocity;
		this.type = type;
		
	}
	
	public void update(float deltaTime){
		position.add(0,0,velocity*deltaTime);
	}
	
	public void set(float velocity){	
		this.velocity = velocity;
	}
	
	/**
	 * With velocity 10 and deltaTime 0.1, type 1 gains 0.75 in y and 1 in z.
	 */
	public void activate(float deltaTime){	
		if(type == 1){
			position.add(0,velocity*deltaTime*0.75f,velocity*deltaTime);
		}
		if(type == 2){
			position.add(0,-deltaTime*velocity*0.75f,velocity*deltaTime);
		}
		if(type == 3){
			position.add(0,0,velocity*deltaTime);
		}
		if(type == 0){
			position.add(0,0,velocity*deltaTime);
		}

	}
}
