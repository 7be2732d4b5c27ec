/*
 * Background piece that moves along +z by velocity times deltaTime on each call; velocity starts
 * at 10 until set replaces it. update moves it along z only. activate also slides it up (type 1)
 * or down (type 2) at a third of the z speed, while types 0 and 3 move along z only.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.Vector3;

public class bottomdoor extends BackgroundObject {
	public final Vector3 position = new Vector3();
	float velocity=10;
	public int type=0;
	boolean activated=false;
	public bottomdoor (float z, float v)
	{
		super(z,v);
		this.position.set(0,0,z);
	}
	public bottomdoor (float z, float v, int type)
	{
		super(z,v,type);
		this.position.set(0,0,z);
		this.type=type;
	}
	@Override
	public void update(float deltaTime)
	{
		position.add(0, 0, velocity * deltaTime);
	}
	 @Override
	 public void set(float v)
		 {velocity=v;}
	 
	 @Override
	 public void activate(float deltaTime)
		 {
		 if (type==1) position.add(0, velocity * deltaTime / 3 , velocity * deltaTime);
			if (type==2) position.add( 0, -deltaTime * velocity / 3, velocity * deltaTime);

			if (type==3) position.add(0, 0, velocity * deltaTime);
			if (type==0) position.add(0, 0, velocity * deltaTime);
		 }
		}
