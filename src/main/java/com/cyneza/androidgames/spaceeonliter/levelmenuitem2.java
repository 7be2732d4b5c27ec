/*
 * Vertical scroll position for a menu list; updatey adds the drag and keeps y between originaly
 * and originaly + 239.
 */
package com.cyneza.androidgames.spaceeonliter;

public class levelmenuitem2 {
	float x;
	float y;
	float originaly;
	float difference=0;
	int gravitymode=0;
	float lowlimity;float gravitydifference;
	public levelmenuitem2(float x, float y)
	{
		this.x = x;
		this.y = y;
		this.originaly = y;
	}
	public void updatey(float l)
	{
		y +=l;
		
		if (y > originaly + 239) y =originaly + 239;
		if (y < originaly) y = originaly;
	}
	
	public void reset()
	{
			y = originaly;
	}
	
}
