/*
 * Models a column that moves along z each frame and, when retractable, cycles between extending
 * and retracting using per-call counters rather than elapsed time. outtime ramps between 0 and
 * 120, out reports whether it is above zero, and outupdate picks the ramp direction, flipped by
 * change when changetime passes 180. update steps both counters by one per call and update2 by
 * two.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.Vector3;

public class Column {
	Vector3 position;
	float velocity;
	float height;
	int width;
	boolean retractable = false;
	boolean out = false;
	float outtime = 0;
	float changetime = 0;
	boolean right = true;
	boolean outupdate = false;
	boolean soundplayed = false;
	float zstart = 0;

	/**
	 * thickness is stored as height and width is fixed at 13; zstart stays 0 unless the third
	 * constructor is used.
	 */
	public Column(float x, float y, float z, float velocity, float thickness) {
		position = new Vector3(x, y, z);
		position.set(x, y, z);
		this.velocity = velocity;
		height = thickness;
		width = 13;
	}
	
	public Column(float x, float y, float z, float velocity, float thickness, boolean re, boolean right) {
		position = new Vector3(x, y, z);
		position.set(x, y, z);
		this.velocity = velocity;
		height = thickness;
		width = 13;
		retractable = re;
		this.right = right;
	}
	
	public Column(float x, float y, float z, float velocity, float thickness, boolean re, boolean right, float zstart) {
		position = new Vector3(x, y, z);
		position.set(x, y, z);
		this.velocity = velocity;
		height = thickness;
		width = 13;
		retractable = re;
		this.right = right;
		this.zstart = zstart;
	}

	public void update(float deltaTime) {
		position.add(0, 0, velocity * deltaTime);
		
		// if it is retractable perform the rectraction updates
		if(retractable){
			if(outupdate){
			outtime = outtime + 1;
			}
			if(!outupdate){
			outtime = outtime - 1;	
			}
			
			// update change time
			changetime = changetime + 1;
			
			if(outtime > 0){
				out = true;
			}
			// Because outtime is clamped to 120 only after this check, the sound plays on the call
			// that reaches exactly 120 and not on later calls that hold it there.
			if(outupdate == true && outtime == 120){
				Assets.playSound(Assets.columnmove);
			}
			if(outtime > 120){
				outtime = 120;	
			}
			// out becomes false only when outtime goes below zero, so it stays true on the call
			// where outtime first lands on 0.
			if(outtime < 0){
				outtime = 0;	
				out = false;
			}
			
			// every 180 updates toggle outupdate
			if(changetime > 180){
				// changetime first exceeds 180 on the 181st call, so the direction flips every 181
				// calls.
				change();
				changetime = 0;
			}
		}
	}
	
	public void update2(float deltaTime) {
		position.add(0, 0, velocity * deltaTime);
		
		// if it is retractable perform the rectraction updates
		if(retractable){
			if(outupdate){
			outtime = outtime + 1;
			outtime = outtime + 1;	
			}
			if(!outupdate){
			outtime = outtime - 1;	
			outtime = outtime - 1;	
			}
			
			// update change time
			changetime = changetime + 1;
			changetime = changetime + 1;
			
			if(outtime > 0){
				out = true;
			}
			if(outupdate == true && outtime == 120){
				Assets.playSound(Assets.columnmove);
			}
			if(outtime > 120){
				outtime = 120;	
			}
			if(outtime < 0){
				outtime = 0;	
				out = false;
			}
			
			// toggle outupdate once changetime passes 180
			if(changetime > 180){
				// Stepping by two, changetime exceeds 180 at 182, so update2 flips every 91 calls;
				// outtime stays even and still hits 120 exactly.
				change();
				changetime = 0;
			}
		}
	}

	// change the state of outupdate to change
	public void change() {
		if (outupdate == false) {
			outupdate = true;
		} else {
			outupdate = false;
		}
	}
}
