/*
 * A background object that moves along z each frame and is held at or below z = -50 by update.
 * activate moves it according to type, and types 1 and 2 also climb or sink in y.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.Vector3;

public class starport extends BackgroundObject {

    public final Vector3 position = new Vector3();

    float velocity = 10.0f;
    public int type = 0;
    boolean activated = false;

    /**
     * Passes velocity only to the superclass, so this class's velocity stays 10.0 and type stays
     * 0.
     */
    public starport(float z, float velocity) {
        super(z, velocity);
        position.set(0,0,z);
    }
    public starport(float z, float velocity, int type) {
        super(z, velocity, type);
        this.velocity = velocity;
        this.type = type;
        position.set(0,0,z);
    }
    @Override
    public void update(float deltaTime){
        position.add(0, 0, velocity * deltaTime);
        if(position.z > -50f){position.z = -50f;}
    }
    @Override
    public void set(float velocity){
        this.velocity = velocity;
    }
    @Override
    public void activate(float deltaTime){
        // With velocity 10 and deltaTime 0.1, type 1 moves y by 0.75 and z by 1. Types outside 0
        // to 3 don't move, and no z cap applies here.
        if (type == 1){position.add(0, velocity * deltaTime * 0.75f, velocity * deltaTime);}
        if (type == 2){position.add(0, -deltaTime * velocity * 0.75f, velocity * deltaTime);}
        if (type == 3){position.add(0, 0, velocity * deltaTime); }
        if (type == 0){position.add(0, 0, velocity * deltaTime); }

    }
}
