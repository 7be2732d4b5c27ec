package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.GameObject3D;

/**
 * A body of the menu's intro scene. Only its turn about y is used; the renderer scales it per body.
 */
public class MenuObject3D extends GameObject3D {
	static final float ROTATION_VELOCITY = 10;
	float rotationy = 0;

	public MenuObject3D(float x, float y, float z, float radius, boolean b) {
		super(x, y, z, radius);
	}

	/**
	 * Turns ROTATION_VELOCITY degrees a second.
	 */
	public void update(float deltaTime) {
		rotationy += ROTATION_VELOCITY * deltaTime;
	}
}
