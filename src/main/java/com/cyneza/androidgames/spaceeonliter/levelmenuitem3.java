/*
 * Sideways slider that is kept within 32 units of originalx.
 */
package com.cyneza.androidgames.spaceeonliter;

public class levelmenuitem3 {
	float x;
	float y;
	float originalx;
	float difference=0;
	int gravitymode=0;
	float lowlimitx;float gravitydifference;
	public levelmenuitem3(float x, float y)
	{
		this.x = x;
		this.y = y;
		this.originalx = x;
	}
	public void updatex(float l)
	{
		x +=l;
		gravitate();
		// The drift pushes x further from originalx by a 75th of the gap: at 15 to the right, x
		// grows by 0.2, until the ±32 clamp stops it.
		if (gravitymode ==2) x += difference/75;
		if (gravitymode ==1) x -= difference/75;
		
		
		if (x > originalx + 32) x =originalx + 32;
		if (x < originalx - 32) x = originalx - 32;
	}
	public void gravitate()
	{
		difference  = (Math.abs(originalx - x));
		if (x > (originalx+0))
			gravitymode = 2;
		if (x < (originalx))
			gravitymode = 1;
		// A gap leaving remainder 1 when divided by 32 stops the drift; at exactly originalx the
		// previous mode is kept.
		if (difference %32 ==1) gravitymode =0;
	}
	public void reset()
	{
			x = originalx;
	}
	public void setx(float l)
	{
		x = l;
	}
}
