package com.cyneza.androidgames.framework.math;

public class Rectangle {
	// lowerLeft is the corner with the smallest x and y
	public final Vector2 lowerLeft = new Vector2();
	public float width, height;

	public Rectangle(float x, float y, float width, float height) {
		set(x, y, width, height);
	}

	public void set(float x, float y, float width, float height) {
		this.lowerLeft.set(x, y);
		this.width = width;
		this.height = height;
	}
}
