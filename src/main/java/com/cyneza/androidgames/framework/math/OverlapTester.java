/*
 * Static overlap tests. The sphere test compares squared distance with squared radius sum, so it
 * needs no square root.
 */
package com.cyneza.androidgames.framework.math;

public class OverlapTester {
	public static boolean overlapSpheres(Sphere s1, Sphere s2) {
		float dx = s1.center.x - s2.center.x;
		float dy = s1.center.y - s2.center.y;
		float dz = s1.center.z - s2.center.z;
		float radiusSum = s1.radius + s2.radius;
		return dx * dx + dy * dy + dz * dz <= radiusSum * radiusSum;
	}

	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		// The comparisons are strict, so rectangles whose edges only touch do not overlap.
		return r1.lowerLeft.x < r2.lowerLeft.x + r2.width
				&& r1.lowerLeft.x + r1.width > r2.lowerLeft.x
				&& r1.lowerLeft.y < r2.lowerLeft.y + r2.height
				&& r1.lowerLeft.y + r1.height > r2.lowerLeft.y;
	}

	public static boolean pointInRectangle(Rectangle r, Vector2 p) {
		// The comparisons here are <=, so a point on the border counts as inside.
		return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x
				&& r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
	}
}
