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
	float accelX;
	float accelY;

	public AndroidInput(Context context, View view) {
		touchHandler = new MultiTouchHandler(view);
		SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null)
			manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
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
