package com.cyneza.androidgames.framework.impl;

import java.util.List;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.cyneza.androidgames.framework.Input;

/**
 * Touches from the view, and the accelerometer's raw values[0] and values[1] (m/s², gravity
 * included, not turned with the screen). A device without an accelerometer reads 0, 0.
 */
public class AndroidInput implements Input, SensorEventListener {
	TouchHandler touchHandler;
	SensorManager manager;
	Sensor accelerometer;
	float accelX;
	float accelY;

	public AndroidInput(Context context, View view) {
		touchHandler = new MultiTouchHandler(view);
		manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	/** Listens to the accelerometer while the activity is resumed; pause stops it. */
	public void resume() {
		if (accelerometer != null)
			manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	public void pause() {
		manager.unregisterListener(this);
	}

	public List<TouchEvent> getTouchEvents() {
		return touchHandler.getTouchEvents();
	}

	public float getAccelX() {
		return accelX;
	}

	public float getAccelY() {
		return accelY;
	}

	public void onSensorChanged(SensorEvent event) {
		accelX = event.values[0];
		accelY = event.values[1];
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
