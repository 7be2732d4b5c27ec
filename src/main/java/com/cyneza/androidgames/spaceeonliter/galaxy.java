/*
 * Background piece that moves along +z by velocity times deltaTime per call. activate adds
 * vertical motion for types 1 (up) and 2 (down) at three quarters of the z speed: with velocity 10
 * and deltaTime 0.1 it moves 1 along z and 0.75 in y.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.Vector3;

public class galaxy extends BackgroundObject {
	public final Vector3 position = new Vector3();
	float velocity=10;
	public int type=0;
	boolean activated=false;
	public galaxy (float z, float v)
	{
		super(z,v);
		this.position.set(0,0,z);
	}
	public galaxy (float z, float v, int type)
	{
		super(z,v,type);
		this.type=type;
		this.position.set(0,0,z);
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
		 if (type==1) position.add(0, velocity * deltaTime * 0.75f , velocity * deltaTime);
			if (type==2) position.add( 0, -deltaTime * velocity * 0.75f, velocity * deltaTime);
			if (type==3) position.add(0, 0, velocity * deltaTime);
			if (type==0) position.add(0, 0, velocity * deltaTime);
		 }
		}
