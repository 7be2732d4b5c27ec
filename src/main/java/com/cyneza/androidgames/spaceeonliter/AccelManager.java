/*
 * Turns the framework's raw accelerometer readings into steering values, scaled by a sensitivity
 * and optionally inverted on the vertical axis, both copied from LevelProgress at construction and
 * again by refresh. Which raw axis feeds each output depends on defaultOrientation, which only
 * getDeviceDefaultOrientation sets; until that is called the portrait mapping is used. Each getter
 * reads the input afresh and caches its result in a field.
 */
package com.cyneza.androidgames.spaceeonliter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.WindowManager;

import com.cyneza.androidgames.framework.Game;

public class AccelManager {
	Game game;
	// The default orientation of the system on which the game is deployed. 0 = Portrait, 1 = Landscape
	int defaultOrientation = 0;
	
	// setting 1 accel control type
	float accelX;
	float accelY;
	boolean invertY = false;
	float sensitivity = 1;

	
	public AccelManager(Game game) {
		this.game = game;
		invertY = LevelProgress.invertY;
		sensitivity = LevelProgress.sensitivity;
	}
	
	
	/**
	 * A device whose natural orientation is landscape reports landscape at rotation 0 or 180 and
	 * portrait at 90 or 270, so either pairing means landscape; e.g. rotation 90 with a portrait
	 * configuration sets 1 and returns ORIENTATION_LANDSCAPE, and any other combination falls to
	 * portrait.
	 */
	public int getDeviceDefaultOrientation(Context myContext) {
		
	    WindowManager windowManager =  (WindowManager) myContext.getSystemService(Context.WINDOW_SERVICE);

	    Configuration config = myContext.getResources().getConfiguration();

	    int rotation = windowManager.getDefaultDisplay().getRotation();

	    if ( ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) &&
	            config.orientation == Configuration.ORIENTATION_LANDSCAPE)
	        || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) &&
	            config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
	        System.out.println("Orientation Landscape");
	    	defaultOrientation = 1;
	    	return Configuration.ORIENTATION_LANDSCAPE; 
	    }
	    else {
	    	System.out.println("Orientation Portrait");
	        defaultOrientation = 0;
	    	return Configuration.ORIENTATION_PORTRAIT; 
	    }
	}

	
	// get X
	public float getAccelX(){
		// Portrait uses the raw Y reading as horizontal; landscape replaces it with the negated
		// raw X, so raw X 3 with sensitivity 2 gives -6.
		accelX = game.getInput().getAccelY()* sensitivity;
		if(defaultOrientation == 1){ // landscape
			accelX = -game.getInput().getAccelX()* sensitivity; // Landscape has X flipped
		}
		return accelX;
	}
	
	// get y
	public float getAccelY(){
		if(invertY == false){
			// The raw reading is offset so that a reading of 8 yields zero; with raw 10 and
			// sensitivity 1.5 this gives 3, and the inverted branch gives -3.
			accelY = (game.getInput().getAccelX() + -8)*sensitivity;
			if(defaultOrientation == 1){ // landscape
				accelY = (game.getInput().getAccelY() + -8)* sensitivity; // Landscape has Y flipped
			}
		}
		else{
			accelY = (8-game.getInput().getAccelX())*sensitivity;
			if(defaultOrientation == 1){ // landscape
				accelY = (8-game.getInput().getAccelY())* sensitivity; // Landscape has Y flipped
			}
		}		
		
		return accelY;
	}
	
	/**
	 * Call after changing LevelProgress.invertY or sensitivity, since the getters use only the
	 * copies held here.
	 */
	public void refresh(){
		invertY = LevelProgress.invertY;
		sensitivity = LevelProgress.sensitivity;
	}

}
