/*
 * Mutable 3D vector changed in place. set and add return this, so calls chain:
 * v.set(1,2,3).add(0,0,1) leaves (1,2,4).
 */
package com.cyneza.androidgames.framework.math;

public class Vector3 {
	public float x, y, z;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vector3 set(Vector3 other) {
		// Copies the components, so later changes to other do not affect this vector.
		return set(other.x, other.y, other.z);
	}

	public Vector3 add(float x, float y, float z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
}
