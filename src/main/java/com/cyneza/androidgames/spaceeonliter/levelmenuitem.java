/*
 * Horizontal position of a scrolling level menu row, clamped so it scrolls across unlocked levels
 * only, 80 units per level.
 */
package com.cyneza.androidgames.spaceeonliter;

public class levelmenuitem {
	float x;
	float y;
	int x2;
	float originalx;
	float difference=0;
	int gravitymode=0;
	boolean lastdirection=false;
	float lowlimitx;float gravitydifference;
	public levelmenuitem(float x, float y)
	{
		this.x = x;
		this.y = y;
		this.originalx = x;
	}
	synchronized void gravitate(float l)
	{
		
		x +=Math.round(l);
		
		
		
		{if (l ==0)
		{
			
			this.difference = Math.abs(this.originalx -x);
			// With no drag (l is 0), x steps one unit per call in lastdirection until its distance
			// from originalx leaves remainder 1 when divided by 80.
			if (this.difference%80 !=1)
			{
				if (lastdirection ==true) x++;
				else if (lastdirection ==false) x--;
				
			}
		}
		
		
		// With 3 unlocked levels, x stays within originalx and originalx + 160.
		if (x > originalx + LevelProgress.unlockedLevels * 80 - 80) x =originalx + LevelProgress.unlockedLevels * 80 - 80;
		if (x < originalx) x = originalx;
		}
	}
	public void reset()
	{
			x = originalx;
	}
}
