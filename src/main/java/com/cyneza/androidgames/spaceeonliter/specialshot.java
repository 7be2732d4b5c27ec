/*
 * A shot that moves up to z = -5 and stays there. It drifts sideways by a random amount, is
 * clamped to an 8 by 6 box in x/y, and flags itself killed after 12 seconds.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.DynamicGameObject3D;
import com.cyneza.androidgames.framework.math.Vector3;

import java.util.Random;

public class specialshot extends DynamicGameObject3D {
    public final Vector3 position = new Vector3();
    float velocityx;
    float velocityy;

    float WORLD_MIN_X = -4.0f;
    float WORLD_MAX_X = 4.0f;
    float WORLD_MIN_Y = -3.0f;
    float WORLD_MAX_Y = 3.0f;
    float specialTime = 0.0f;
    float SHOT_VELOCITY = 10.0f;
    Random rand = new Random();
    boolean killed = false;
    int randx;
    int randy;

    public specialshot(float x, float y, float z, float SHIP_RADIUS, boolean left){
        super(x, y, z, SHIP_RADIUS);
        position.set(x, y, z);
        // Drift is -3 or -2 for a left shot and 2 or 3 otherwise, so x never stays still; randy is
        // -4 to 4.
        if (left) { randx = rand.nextInt(2) - 3; }
        if (!left) { randx = rand.nextInt(2) + 2; }
        randy = rand.nextInt(9) - 4;
    }
    void update(float deltaTime) {
        specialTime += deltaTime;
        // killed is only a flag; update keeps moving the shot after it is set.
        if(specialTime > 12 ){ killed = true;}
        velocity.set(randx, randy, SHOT_VELOCITY);
        // z advances at 10 / 2.3, about 4.35 units per second.
        position.add(velocity.x * deltaTime, velocity.y * deltaTime, (velocity.z * deltaTime/2.3f));
        if (position.x < WORLD_MIN_X)
            position.x = WORLD_MIN_X;
        if (position.x > WORLD_MAX_X)
            position.x = WORLD_MAX_X;
        if (position.y < WORLD_MIN_Y)
            position.y = WORLD_MIN_Y;
        if (position.y > WORLD_MAX_Y)
            position.y = WORLD_MAX_Y;
        // Once z reaches -5 it is held there. bounds.add(0.0165f) then runs on every update, since
        // each step pushes z past the cap again.
        if (position.z > -5.0f) {
            position.z = -5.0f;
            bounds.add(0.0165f);
        }
        bounds.center.set(position);
    }
}
