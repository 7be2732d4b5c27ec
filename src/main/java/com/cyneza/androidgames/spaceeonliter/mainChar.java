/*
 * Holds the player ship's state. This covers a position kept inside a rectangular play area, life,
 * ship stats, and per-frame timers for shield, blast, heal and hit effects. Most constructors read
 * unlocked upgrades from LevelProgress, which raise starting life and enable gamma ray, auto and
 * last stand. Several constructors also take speed, damage and reload values from
 * LevelProgress.activeship. Each frame one update variant turns input into velocity, moves and
 * clamps the ship, copies position into bounds.center, and ages the timers that switch shield,
 * blast, heal and special firing off. checkifAlive and checklaststand test life, and kill puts the
 * ship into the exploding state.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.DynamicGameObject3D;
import com.cyneza.androidgames.framework.math.Vector3;

public class mainChar extends DynamicGameObject3D {
    /**
     * Values for state; kill sets MAINCHAR_EXPLODING.
     */
    public static final int MAINCHAR_ALIVE = 0;
    public static final int MAINCHAR_DEAD = 1;
    public static final int MAINCHAR_EXPLODING = 2;

    /**
     * Read and written by every update; bounds.center is copied from it at the end of each update
     * so collision follows movement.
     */
    public Vector3 position = new Vector3();
    float SHIP_EXPLOSION_TIME = 1.6f;
    /**
     * Scales input in update as accel / 10 * SHIP_VELOCITY, so 45 gives 4.5 units per second per
     * unit of input; kill sets it to 0.
     */
    float SHIP_VELOCITY = 45;
    int damage = 1;
    /**
     * Current hit points, set from initiallife by each constructor; kill raises it to 100000 so
     * later life < 1 checks no longer fire.
     */
    int life;
    float reloadtime =  500000000;
    /**
     * Base starting life of 3, raised by one for each of the aluminum, steel and titanium unlocks,
     * giving 3 to 6.
     */
    int initiallife = 3;
    float gammachargetime = 1.0f;
    float gammareleasetime = 130000000.0f;
    float zMarker;

    /**
     * Clamp limits. The y/z-range constructor replaces the y and z limits, and two constructors
     * narrow x to ±6.3. The z limits default to 0, so the y/z update holds z at 0 unless they were
     * set.
     */
    float WORLD_MIN_X = -6.5f;
    float WORLD_MAX_X = 6.5f;
    float WORLD_MIN_Y = -4.5f;
    float WORLD_MAX_Y = 4.5f;
    float WORLD_MIN_Z = 0f;
    float WORLD_MAX_Z = 0f;

    public int state = MAINCHAR_ALIVE;
    public int firingMode = 0;
    public float stateTime = 0;
    /**
     * Seconds since a special firing mode began; once it exceeds specialoverride update resets
     * firingMode to 0. Starting at 10 with the default limit of 10, any positive deltaTime clears
     * firingMode on the first update.
     */
    public float specialTime = 10;
    public float blastTime = 0;
    public boolean shielding = false;
    /**
     * Counted in update calls, not seconds; shielding ends once this passes 300. Starting at 300,
     * a shield turned on without resetting it ends on the first update.
     */
    public float shieldtime = 300;
    /**
     * Advances only while blasting; past 80 blasting stops and this drops to 0. A blast starting
     * from 0 therefore lasts 81 updates, while one started at the initial 150 ends on the first
     * update.
     */
    public float blasttime = 150;
    public boolean blasting = false;
    public float blastamp = 0;
    public boolean healing = false;
    /**
     * Counted per update call; healing ends once it exceeds 150.
     */
    public float healtime = 0;
    public boolean gammaray = false;
    public boolean auto = false;
    public boolean laststand = false;
    public boolean gammaactive = false;
    /**
     * Set only by the constructor that takes explicit type and life.
     */
    int shipType;
    /**
     * laststandused and laststanding are both set by checklaststand, together, the first time it
     * triggers.
     */
    boolean laststandused = false;
    boolean laststanding = false;
    boolean gammacharging = false;
    /**
     * Limit in seconds for a special firing mode, compared with specialTime in each update; the
     * second constructor replaces the default 10.
     */
    float specialoverride = 10;
    boolean centerlocked = false;
    float gammatime = 0.0f;

    boolean explosionCreated = false;
    /**
     * Counted up by one per update call, like the other effect timers.
     */
    float hittime = 6.01f;

    /**
     * Sets position, applies the LevelProgress unlocks, then applies the active ship's stats;
     * activeship values outside 0 to 3 keep the field defaults.
     */
    public mainChar(float x, float y, float z, float SHIP_RADIUS) {
        super(x, y, z, SHIP_RADIUS);
        position.set(x, y, z);
        if(LevelProgress.aluminum){initiallife++;}
        if(LevelProgress.steel){initiallife++;}
        if(LevelProgress.titanium){initiallife++;}
        if(LevelProgress.gammaray){gammaray = true;}
        if(LevelProgress.auto){auto = true;}
        if(LevelProgress.laststand){laststand = true;}
        /// ship stats by active ship
        switch (LevelProgress.activeship) {
            case 0:
                if (LevelProgress.activeship == 0) {
                    SHIP_VELOCITY = 45;
                    damage = 1;
                    reloadtime = 500000000;
                }
            case 1:
                if (LevelProgress.activeship == 1) {
                    SHIP_VELOCITY = 30;
                    damage = 2;
                    reloadtime =  1000000000;
                    gammachargetime = 0.8f;
                    gammareleasetime = 160000000.0f;
                }
            case 2:
                if (LevelProgress.activeship == 2) {
                    SHIP_VELOCITY = 55;
                    damage = 1;
                    reloadtime = 400000000;
                    gammachargetime = 1.2f;
                    gammareleasetime = 110000000.0f;
                }
            case 3:
                if (LevelProgress.activeship == 3) {
                    SHIP_VELOCITY = 50;
                    damage = 1;
                    reloadtime = 550000000;
                    gammachargetime = 1.75f;
                    gammareleasetime = 100000000.0f;
                }
        }
        // Assigned after the unlocks so life starts at the raised value.
        life = initiallife;
    }
    /**
     * Applies the unlocks and a caller-chosen special-mode limit but no per-ship stats, so speed,
     * damage and reload keep their defaults.
     */
    public mainChar(float x, float y, float z, float SHIP_RADIUS, float specialoverride) {
        super(x, y, z, SHIP_RADIUS);
        this.specialoverride = specialoverride;
        if(LevelProgress.aluminum){initiallife++;}
        if(LevelProgress.steel){initiallife++;}
        if(LevelProgress.titanium){initiallife++;}
        if(LevelProgress.gammaray){gammaray = true;}
        if(LevelProgress.auto){auto = true;}
        if(LevelProgress.laststand){laststand = true;}
        life = initiallife;

    }
    /**
     * The z and y limits, used by the y/z update overload. The x range keeps its defaults.
     */
    public mainChar(float x, float y, float z, float SHIP_RADIUS, float zmin, float zmax, float ymin, float ymax) {
        super(x, y, z, SHIP_RADIUS);
        if(LevelProgress.aluminum){initiallife++;}
        if(LevelProgress.steel){initiallife++;}
        if(LevelProgress.titanium){initiallife++;}
        if(LevelProgress.gammaray){gammaray = true;}
        if(LevelProgress.auto){auto = true;}
        if(LevelProgress.laststand){laststand = true;}
        life = initiallife;

        WORLD_MIN_Z = zmin;
        WORLD_MAX_Z = zmax;
        WORLD_MIN_Y = ymin;
        WORLD_MAX_Y = ymax;

        position.set(x,y,z);
    }
    /**
     * Places the ship at depth zMarker, then applies the unlocks and the active ship's stats the
     * same way as the first constructor.
     */
    public mainChar(float x, float y, float z, float SHIP_RADIUS, float zMarker, boolean filler, boolean filler2) {
        super(x, y, z, SHIP_RADIUS);
        this.zMarker = zMarker;
        position.z = zMarker;
        if(LevelProgress.aluminum){initiallife++;}
        if(LevelProgress.steel){initiallife++;}
        if(LevelProgress.titanium){initiallife++;}
        if(LevelProgress.gammaray){gammaray = true;}
        if(LevelProgress.auto){auto = true;}
        if(LevelProgress.laststand){laststand = true;}
        switch (LevelProgress.activeship) {
            case 0:
                if (LevelProgress.activeship == 0) {
                    SHIP_VELOCITY = 45;
                    damage = 1;
                    reloadtime = 500000000;
                }
            case 1:
                if (LevelProgress.activeship == 1) {
                    SHIP_VELOCITY = 30;
                    damage = 2;
                    reloadtime =  1000000000;
                    gammachargetime = 0.8f;
                    gammareleasetime = 160000000.0f;
                }
            case 2:
                if (LevelProgress.activeship == 2) {
                    SHIP_VELOCITY = 55;
                    damage = 1;
                    reloadtime = 400000000;
                    gammachargetime = 1.2f;
                    gammareleasetime = 110000000.0f;
                }
            case 3:
                if (LevelProgress.activeship == 3) {
                    SHIP_VELOCITY = 50;
                    damage = 1;
                    reloadtime = 550000000;
                    gammachargetime = 1.75f;
                    gammareleasetime = 100000000.0f;
                }
        }
        life = initiallife;

    }
    /**
     * Builds a ship from an explicit type and life without reading LevelProgress, so no unlocks or
     * per-ship stats apply; x is clamped to ±6.3.
     */
    public mainChar(int shipType, int initialLife, float x, float y, float z, float SHIP_RADIUS) {
        super(x, y, z, SHIP_RADIUS);

        position.z = z;
        initiallife = initialLife;
        life = initialLife;

        WORLD_MAX_X = 6.3f;
        WORLD_MIN_X = -6.3f;

        this.shipType = shipType;

    }
    /**
     * Same unlock and active-ship setup as the first constructor, with the x clamp narrowed to
     * ±6.3.
     */
    public mainChar(boolean online, float x, float y, float z, float SHIP_RADIUS) {
        super(x, y, z, SHIP_RADIUS);
        if(LevelProgress.aluminum){initiallife++;}
        if(LevelProgress.steel){initiallife++;}
        if(LevelProgress.titanium){initiallife++;}
        if(LevelProgress.gammaray){gammaray = true;}
        if(LevelProgress.auto){auto = true;}
        if(LevelProgress.laststand){laststand = true;}
        switch (LevelProgress.activeship) {
            case 0:
                if (LevelProgress.activeship == 0) {
                    SHIP_VELOCITY = 45;
                    damage = 1;
                    reloadtime = 500000000;
                }
            case 1:
                if (LevelProgress.activeship == 1) {
                    SHIP_VELOCITY = 30;
                    damage = 2;
                    reloadtime =  1000000000;
                    gammachargetime = 0.8f;
                    gammareleasetime = 160000000.0f;
                }
            case 2:
                if (LevelProgress.activeship == 2) {
                    SHIP_VELOCITY = 55;
                    damage = 1;
                    reloadtime = 400000000;
                    gammachargetime = 1.2f;
                    gammareleasetime = 110000000.0f;
                }
            case 3:
                if (LevelProgress.activeship == 3) {
                    SHIP_VELOCITY = 50;
                    damage = 1;
                    reloadtime = 550000000;
                    gammachargetime = 1.75f;
                    gammareleasetime = 100000000.0f;
                }
        }
        life = initiallife;

        WORLD_MAX_X = 6.3f;
        WORLD_MIN_X = -6.3f;

    }
    /**
     * Each call nudges x and y 0.1 toward zero and z down by 0.1. Both tests run in the same call,
     * so x = -0.3 becomes -0.2, while x = -0.05 goes to 0.05 and back to about -0.05.
     */
    public void lockcenter() {
        if(position.x < 0){position.x += 0.1f;}
        if(position.y < 0){position.y += 0.1f;}
        if(position.x > 0){position.x -= 0.1f;}
        if(position.y > 0){position.y -= 0.1f;}
        position.z -= 0.1f;
    }
    /**
     * Example: accelX 2 with SHIP_VELOCITY 45 gives velocity 9, and deltaTime 0.1 moves x by 0.9
     * before clamping to ±6.5. stateTime, specialTime and blastTime grow by deltaTime, but the
     * effect counters grow by one per call, so effect lengths depend on frame count.
     */
    public void update(float deltaTime, float accelX, float accelY) {
        velocity.set(accelX / 10 * SHIP_VELOCITY, accelY/ 10 * SHIP_VELOCITY, 0);
        position.add(velocity.x * deltaTime, velocity.y * deltaTime, 0);
        if (position.x < WORLD_MIN_X)
            position.x = WORLD_MIN_X;
        if (position.x > WORLD_MAX_X)
            position.x = WORLD_MAX_X;
        if (position.y < WORLD_MIN_Y)
            position.y = WORLD_MIN_Y;
        if (position.y > WORLD_MAX_Y)
            position.y = WORLD_MAX_Y;
        // Copied after clamping so the bounds never leave the play area.
        bounds.center.set(position);
        stateTime += deltaTime;
        specialTime += deltaTime;
        blastTime += deltaTime;
        if (specialTime > specialoverride) { firingMode = 0; }
        shieldtime += 1;
        if (blasting){blasttime += 1;}
        healtime += 1;
        if (shieldtime > 300 && shielding) { shielding = false; }
        if (blasttime > 80 && blasting) { blasting = false; blasttime = 0;}
        if (healtime > 150 && healing) { healing = false; }
        hittime += 1;
    }
    /**
     * Side-on variant: input drives y and z and x is left alone. Moves are divided by 100 on y and
     * 20 on z, so accelZ 2 at speed 45 and deltaTime 0.1 moves z by 0.045.
     */
    public void update(float deltaTime, float accelZ, float accelY, boolean settings) {
        velocity.set(0, accelY/ 10 * SHIP_VELOCITY, accelZ / 10 * SHIP_VELOCITY);
        position.add(0, velocity.y * deltaTime/100, velocity.z * deltaTime/20);
        if (position.z < WORLD_MIN_Z)
            position.z = WORLD_MIN_Z;
        if (position.z > WORLD_MAX_Z)
            position.z = WORLD_MAX_Z;
        if (position.y < WORLD_MIN_Y)
            position.y = WORLD_MIN_Y;
        if (position.y > WORLD_MAX_Y)
            position.y = WORLD_MAX_Y;

        bounds.center.set(position);
        stateTime += deltaTime;
        specialTime += deltaTime;
        blastTime += deltaTime;
        if (specialTime > specialoverride) { firingMode = 0; }
        shieldtime += 1;
        if (blasting){blasttime += 1;}
        healtime += 1;
        if (shieldtime > 300 && shielding) { shielding = false; }
        if (blasttime > 80 && blasting) { blasting = false; blasttime = 0;}
        if (healtime > 150 && healing) { healing = false; }
        hittime += 1;
    }
    /**
     * Same as the two-argument update, except that each edge flag first reshapes the input. When
     * more than one flag is set, they apply in the order written.
     */
    public void update(float deltaTime, float accelX, float accelY, boolean topbound,boolean bottombound,boolean rightbound,boolean leftbound) {
        /////////////////////////////////////////////////////////// edge
        if (topbound){
            if (accelY > 0){
                accelY *= 2;
                accelY += 0.35f;
            }
            else{
                accelY /= 5;
                accelY -= 0.35f;
            }
        }
        // With bottombound, accelY -1 becomes -1.65 and accelY 1 becomes 0.15.
        if (bottombound){
            if (accelY < 0){
                accelY *= 2;
                accelY += 0.35f;
            }
            else{
                accelY /= 2;
                accelY -= 0.35f;
            }
        }
        // The divide and subtract run after the positive-case step too. accelX 1 becomes 4.85 and
        // then about 0.73, while accelX -1 becomes about -0.57.
        if (rightbound){
            if (accelX > 0){
                accelX *= 4.5f;
                accelX += 0.35f;
            }
            accelX /= 4.5f;
            accelX -= 0.35f;
        }
        // Same shape as the right edge: accelX -1 becomes -4.15 and then about -1.27, while accelX
        // 1 becomes about -0.13.
        if (leftbound){
            if (accelX < 0){
                accelX *= 4.5f;
                accelX += 0.35f;
            }
            accelX /= 4.5f;
            accelX -= 0.35f;
        }
        //////////////////////////////////////////////////////////// edge
        velocity.set(accelX / 10 * SHIP_VELOCITY, accelY/ 10 * SHIP_VELOCITY, 0);
        position.add(velocity.x * deltaTime, velocity.y * deltaTime, 0);
        if (position.x < WORLD_MIN_X)
            position.x = WORLD_MIN_X;
        if (position.x > WORLD_MAX_X)
            position.x = WORLD_MAX_X;
        if (position.y < WORLD_MIN_Y)
            position.y = WORLD_MIN_Y;
        if (position.y > WORLD_MAX_Y)
            position.y = WORLD_MAX_Y;

        bounds.center.set(position);
        stateTime += deltaTime;
        specialTime += deltaTime;
        blastTime += deltaTime;
        if (specialTime > specialoverride) { firingMode = 0; }
        shieldtime += 1;
        if (blasting){blasttime += 1;}
        healtime += 1;
        if (shieldtime > 300 && shielding) { shielding = false; }
        if (blasttime > 80 && blasting) { blasting = false; blasttime = 0;}
        if (healtime > 150 && healing) { healing = false; }
        hittime += 1;
    }
    /**
     * Same as the edge-aware update but with an offset of 0.4 instead of 0.35; with topbound,
     * accelY 1 becomes 2.4.
     */
    public void update2b (float deltaTime, float accelX, float accelY, boolean topbound,boolean bottombound,boolean rightbound,boolean leftbound) {
        /////////////////////////////////////////////////////////// edge 2b
        if (topbound){
            if (accelY > 0){
                accelY *= 2;
                accelY += 0.4f;
            }
            else{
                accelY /= 5;
                accelY -= 0.4f;
            }
        }
        if (bottombound){
            if (accelY < 0){
                accelY *= 2;
                accelY += 0.4f;
            }
            else{
                accelY /= 2;
                accelY -= 0.4f;
            }
        }
        if (rightbound){
            if (accelX > 0){
                accelX *= 4.5f;
                accelX += 0.4f;
            }
            accelX /= 4.5f;
            accelX -= 0.4f;
        }
        if (leftbound){
            if (accelX < 0){
                accelX *= 4.5f;
                accelX += 0.4f;
            }
            accelX /= 4.5f;
            accelX -= 0.4f;
        }
        //////////////////////////////////////////////////////////// edge 2b


        velocity.set(accelX / 10 * SHIP_VELOCITY, accelY/ 10 * SHIP_VELOCITY, 0);
        position.add(velocity.x * deltaTime, velocity.y * deltaTime, 0);
        if (position.x < WORLD_MIN_X)
            position.x = WORLD_MIN_X;
        if (position.x > WORLD_MAX_X)
            position.x = WORLD_MAX_X;
        if (position.y < WORLD_MIN_Y)
            position.y = WORLD_MIN_Y;
        if (position.y > WORLD_MAX_Y)
            position.y = WORLD_MAX_Y;

        bounds.center.set(position);
        stateTime += deltaTime;
        specialTime += deltaTime;
        blastTime += deltaTime;
        if (specialTime > specialoverride) { firingMode = 0; }
        shieldtime += 1;
        if (blasting){blasttime += 1;}
        healtime += 1;
        if (shieldtime > 300 && shielding) { shielding = false; }
        if (blasttime > 80 && blasting) { blasting = false; blasttime = 0;}
        if (healtime > 150 && healing) { healing = false; }
        hittime += 1;
    }
    /**
     * stateTime restarts at 0 so it times the explosion, and zero speed stops input from moving
     * the ship.
     */
    public void kill() {
            state = MAINCHAR_EXPLODING;
            stateTime = 0;
            SHIP_VELOCITY = 0;
            life = 100000;
    }
    /**
     * Starts last stand at most once per ship, and only when life is gone and the unlock is owned.
     */
    public void checklaststand() {if (life < 1 && laststand && !laststandused){laststanding = true; laststandused = true;}}
    /**
     * Plays the blast sound and calls kill once life drops below 1; kill raises life to 100000, so
     * later calls do nothing.
     */
    public void checkifAlive(){
        if(life < 1){
            Assets.playSound(Assets.blastSound);
            kill();
        }
    }
    /**
     * Positions the ship from the given coordinates instead of input, keeping z. A new Vector3
     * replaces position, so references to the old vector no longer track the ship. Only the
     * shield, hit and state timers advance here.
     */
    public void updateEnemy(float deltaTime, float positionX, float positionY) {
        position = new Vector3(positionX,positionY,position.z);
        shieldtime += 1;
        if (shieldtime > 300 && shielding) { shielding = false; }
        hittime += 1;
        stateTime += deltaTime;
        // Clamped before the bounds are set, so out-of-range coordinates are pulled to the edge.
        if (position.x < WORLD_MIN_X)
            position.x = WORLD_MIN_X;
        if (position.x > WORLD_MAX_X)
            position.x = WORLD_MAX_X;
        if (position.y < WORLD_MIN_Y)
            position.y = WORLD_MIN_Y;
        if (position.y > WORLD_MAX_Y)
            position.y = WORLD_MAX_Y;
        bounds.center.set(position);
    }
}
