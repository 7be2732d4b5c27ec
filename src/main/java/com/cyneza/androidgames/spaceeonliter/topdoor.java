/*
 * Moves a door along z each frame; activation also shifts it up or down on y by a third of the z
 * step, depending on its type.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.Vector3;

public class topdoor extends BackgroundObject {
	
	public final Vector3 position = new Vector3();

	float velocity = 10;
	
	public int type = 0;
	/**
	 * Keeps type at 0 and velocity at its default of 10; only the superclass receives the given
	 * velocity.
	 */
	public topdoor(float z, float velocity) {
		super(z, velocity);
		this.position.set(0, 0, z);
		
		
	}
	
	public topdoor(float z, float velocity, int type) {
		super(z, velocity, type);
		this.position.set(0, 0, z);
		this.type = type;
		this.velocity = velocity;
		
	}
	
	boolean activated = false;
	
	@Override
	public void update(float deltaTime) {
			position.add(0, 0, velocity * deltaTime);
			
	}
	
	@Override
	public void set( float speed) {
		this.velocity = speed;
	}
	
	@Override
	public void activate(float deltaTime)
	{
		
		// With velocity 9 and deltaTime 0.1, z gains 0.9; type 1 rises 0.3 on y and type 2 sinks
		// 0.3.
		if(type==1)
		{	position.add(0, (velocity * deltaTime)/3, velocity * deltaTime);
			}
		if(type==2) {position.add(0, -1f* deltaTime*velocity/3, velocity * deltaTime);
			}
		if(type == 3) {position.add(0, 0, velocity * deltaTime);
			}
		if(type==0){position.add(0, 0, velocity * deltaTime);
		}
		

	}
}
