/*
 * Runs one boss stage: the constructor places the ship, any owned-and-equipped helper drones and a
 * single boss in enemies, and the game loop then calls update once per frame while fighting and
 * updateWon once per frame afterwards. update moves every object list (player shots, boss shots,
 * special shots, cubes, power-ups), runs hit tests, schedules boss attacks and pickups off the
 * frame counter actualTime, and rebuilds the mm:ss and countdown strings. updateWon plays the exit
 * sequence through updateBackground2, which builds a door object, fires one final shot at it, and
 * lets checkFinalShot open it. The listener must be set before the first update, because almost
 * every step plays a sound through it.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

public class WorldNineteen extends World {

    
    /**
     * Sets up the ship at the origin, the two reusable collision rectangles, the backdrop and the
     * boss; the boss is added to enemies, so enemies.get(0) and boss1 are the same object for as
     * long as the list is non-empty.
     */
    public WorldNineteen() {
        ship = new mainChar(0, 0, 0, 1);
        lastShotTime = System.nanoTime();
        rect1 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
        rect2 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
        galaxy = new galaxy (0,0,6);
        lhelper1 = LevelProgress.helper1;
        lhelper2 = LevelProgress.helper2;
        // A helper counts only if it is both owned and equipped; clearing lhelper1/lhelper2 here
        // keeps updateWon from calling follow on a helper that was never created.
        if (LevelProgress.helper1equipped == false) {lhelper1 = false;}
        if (LevelProgress.helper2equipped == false) {lhelper2 = false;}
        if (lhelper1 == true && LevelProgress.helper1equipped) {
            helper1 = new littleHelper(1, 0, -2, 0.5f);
        }
        if (lhelper2 == true && LevelProgress.helper2equipped) {
            helper2 = new littleHelper(-1, 0, -3, 0.5f);
        }
        // The boss starts 25 units ahead of the ship; the remaining constructor arguments are
        // passed straight to EnemyShip.
        boss1 = new EnemyShip(0, 0, -25, 5, -15, 250, -3.5f, 3.5f, -2.5f, 3, -40, -15);
        enemies.add(boss1);
    }
    
    /**
     * Spawns a pair of special shots at the boss, one a unit nearer the ship (z - 1) with the flag
     * true and one at the boss's own z with the flag false; it does nothing once the boss has been
     * removed from enemies.
     */
    public void shot1boss() {
        if (enemies.size() > 0) {
            specialshot shot1 = new specialshot(enemies.get(0).position.x, enemies.get(0).position.y, enemies.get(0).position.z - 1, 1, true);
            specialshot shot2 = new specialshot(enemies.get(0).position.x, enemies.get(0).position.y, enemies.get(0).position.z, 1, false);
            specialshots.add(shot1);
            specialshots.add(shot2);
        }
    }

    @Override
    public void setWorldListener(WorldListener worldListener) {
        this.listener = worldListener;
    }

    @Override
    public void update(float deltaTime, float accelX, float accelY, int mission) {
        // Order within a frame: move the ship and boss, move and test boss shots, let helpers
        // fire, auto-fire spread mode, then move and test player shots, blasts, cubes, special
        // shots and pickups, and finally advance the frame counter and rebuild the clock strings.
        ship.update(deltaTime, accelX, accelY);
        this.updateEnemy(deltaTime);
        updateEnemyShots(deltaTime);
        checkEnemyShots();
        // The same owned-and-equipped test used in the constructor, so helper1 is non-null
        // whenever this branch runs.
        if (LevelProgress.helper1 == true && LevelProgress.helper1equipped) {
            if (helper1.locked == false) {
                helper1.follow(ship, deltaTime);
                // Helpers fire when actualTime is one more than a multiple of helperfrequency;
                // picking up a mode-2 power-up lowers that to 45, e.g. firing on frames 1, 46, 91.
                if (actualTime % helperfrequency == 1) {
                    if (ship.firingMode == 0) {shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true)); listener.shot();}
                    if (ship.firingMode == 2) {shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, 3)); listener.shot();}
                    if (ship.firingMode == 1) {
                    // In mode 1 helper1 fires two shots spread sideways by x velocities of +10 and
                    // -10.
                    shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, 10, 0, -Shot.SHOT_VELOCITY, true, 2));
                    shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, -10, 0, -Shot.SHOT_VELOCITY, true, 2));
                    listener.shot();
                    }
                }
            }
        }
        if (LevelProgress.helper2 == true && LevelProgress.helper2equipped) {
            if (helper2.locked == false) {
                helper2.follow3(ship, deltaTime);
                if (actualTime % helperfrequency == 1) {
                    if (ship.firingMode == 0) {shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true)); listener.shot();}
                    if (ship.firingMode == 2) {shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, 3)); listener.shot();}
                    // In mode 1 helper2 fires three shots spread vertically by y velocities of 0,
                    // +10 and -10, while helper1 spreads its shots sideways.
                    if (ship.firingMode == 1) {
                    shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, 2));
                    shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 10, -Shot.SHOT_VELOCITY, true, 2));
                    shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, -10, -Shot.SHOT_VELOCITY, true, 2));
                    listener.shot();
                    }
                }
            }
        }
        // multiShots adds up elapsed seconds, so in firing mode 2 the ship auto-fires a mode-3
        // shot about every 0.325 s, for example every 20 frames at 60 frames per second, and that
        // also cancels any gamma ray.
        multiShots = multiShots + deltaTime;
        if (multiShots > 0.325f && ship.firingMode == 2) {
            ship.gammaactive = false;
            ship.gammatime = 0;
            shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
            listener.shot();
            multiShots = 0;
        }
        updateShots(deltaTime);
        updateBackground(deltaTime, mission);
        checkShotCollisions();
        checkblast();
        updateBounceShots(deltaTime);
        updateCubes(deltaTime);
        updateSpecialShots(deltaTime);
        checkSpecialCollisions();
        checkCubeCollisions();
        updatemPowerUps(deltaTime);
        // Boss attacks are scheduled off the frame counter: a special-shot pair every 175 frames
        // but only when none is still alive, a volley every 65 frames, a health pickup every 600
        // frames and a weapon pickup every 400.
        if (actualTime % 175 == 1 && specialshots.size() == 0) {shot1boss();}
        if (actualTime % 65 == 1) {enemyshoot();}
        if (actualTime % 600 == 1) {generatemPowerup();}
        if (actualTime % 400 == 1) {generatePowerup();}
        checkPowerUps();
        updatePowerUps(deltaTime);
        checkmPowerUps();
        actualTime = actualTime + 1;
        deadtime = deadtime + 1;
        // actualTime is treated as frames at 60 per second; e.g. actualTime 4000 gives 1 minute
        // and (4000 - 3600) / 60 = 6 seconds, shown as "01:06" with countdownDisplay "54".
        intMinutes = (int) (actualTime / 3600);
        if (intMinutes == 0) {
        intSeconds = (int) (actualTime / 60);
        } else {intSeconds = (int) (actualTime - intMinutes*3600)/60;}
        timeMinutes = Integer.toString(intMinutes);
        if (timeMinutes.length() == 1) {timeMinutes = "0" + timeMinutes;}
        timeSeconds = Integer.toString(intSeconds);
        if (timeSeconds.length() == 1) {timeSeconds = "0" + timeSeconds;}
        countdownDisplay = Integer.toString(60-intSeconds);
        timeDisplay = timeMinutes + ":" +timeSeconds;
        // After three kills the countdown starts and then countdowntime grows by one each frame.
        if (killed == 3 && countdown == false) {countdown = true;}
        if (countdown) {countdowntime++;}
        // hit2 counts frames since the boss was last hit, because checkShotCollisions resets it;
        // after 16 frames without a hit the boss's hit flag is cleared.
        hit2 = hit2 + 1;
        if (hit2 > 15) {
            boss1.enemyhit = false;
            hit2 = 0;
        }
    }
    
    @Override
    public void updateWon(float deltaTime, float accelX, float accelY, int mission) {
        // Boss shots and the boss itself keep moving after the win, but no hit tests run against
        // the ship.
        updateEnemyShots(deltaTime);
        boss1.update(deltaTime);
        // t1 is false only until the first updateBackground2 call creates the door, so before that
        // the ship flies freely and tedo must not be read.
        if (t1 == false) {
            ship.update(deltaTime, accelX, accelY);
            if (lhelper1) {helper1.follow(ship, deltaTime);}
            if (lhelper2) {helper2.follow3(ship, deltaTime);}
        } else if (tedo.position.z > -25 && doorsopen == false) {
            doorsopen = true;
        }
        // Once the door is within 10 units (z > -10) the ship is locked to the centre and the
        // helpers switch to follow2/follow4, steering everything through the door; before that,
        // control stays with the player.
        if (t1) {if (tedo.position.z > -10) {
            ship.lockcenter();
            if (lhelper1) {helper1.follow2(ship, deltaTime);}
            if (lhelper2) {helper2.follow4(ship, deltaTime);}
        } else {
            ship.update(deltaTime, accelX, accelY);
            if (lhelper1) {helper1.follow(ship, deltaTime);}
            if (lhelper2) {helper2.follow3(ship, deltaTime);}
        } }
        updateSpecialShots(deltaTime);
        updateCubes(deltaTime);
        updateBounceShots(deltaTime);
        updateShots(deltaTime);
        updateBackground2(deltaTime, mission);
        updatemPowerUps(deltaTime);
        checkFinalShot();
        checkmPowerUps();
        intMinutes = (int) (actualTime / 3600);
        if (intMinutes == 0) {
        intSeconds = (int) (actualTime / 60);
        } else {intSeconds = (int) (actualTime - intMinutes*3600)/60;}
        timeMinutes = Integer.toString(intMinutes);
        if (timeMinutes.length() == 1) {timeMinutes = "0" + timeMinutes;}
        timeSeconds = Integer.toString(intSeconds);
        if (timeSeconds.length() == 1) {timeSeconds = "0" + timeSeconds;}
        countdownDisplay = Integer.toString(60-intSeconds);
        timeDisplay = timeMinutes + ":" +timeSeconds;
        // dirtykill runs only once, because it sets dirty; it also starts the countdown.
        if (dirty == false) {countdown = true; dirtykill();}
        countdowntime++;
        topMines = Integer.toString(maxstreak);
    }
    
    @Override
    public void updateBackground2(float deltaTime, int mission) {
        // Background pieces are dropped once they pass z 80; stepping i back after a removal keeps
        // the next piece from being skipped.
        for (int i = 0; i < backgroundList.size(); i++) {
            backgroundList.get(i).update(deltaTime);
            if (backgroundList.get(i).position.z > 80) {
                backgroundList.remove(i); 
                i--;
            }
        }
        if (t1 == false) {
        // On the first call the door is placed 40 units beyond the farthest background piece, so
        // backgroundList must not be empty at this point.
        tedo = new topdoor(backgroundList.get(backgroundList.size() - 1).position.z - 40, 10, 1);
        t1 = true;
        galaxy = new galaxy (0, 0, -16);
        }
        // The starport appears once the door passes z -20, and t2 keeps it from being created
        // again.
        if (tedo.position.z > -20 && t2 == false) {
            starport = new starport(-30, 9.8f, 3);
            t2 = true;
        }
        if (t1) {
            tedo.update(deltaTime);
            // When the door passes z -25 one final shot is fired from the ship; finalshot ensures
            // it is fired only once, and checkFinalShot watches for it.
            if (tedo.position.z > -25 && finalshot == false) {
                shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, true, true));
                finalshot = true;
                listener.shot();
            }
        }
        // The new galaxy starts at z -16 and moves one unit per frame up to a cap of 4, so it
        // slides into place over 20 frames.
        galaxy.position.z = galaxy.position.z + 1;
        if (galaxy.position.z > 4) {
            galaxy.position.z = 4;
        }
    }

    /**
     * Cubes are removed once they pass z -0.5, which is just behind the window that
     * checkCubeCollisions tests.
     */
    private synchronized void updateCubes(float deltaTime) {
        int len = cubeList.size();
        for (int i = 0; i < len; i++) {
            Cube Cubert = cubeList.get(i);
            Cubert.update(deltaTime);
            if (Cubert.position.z > -0.5) {
                cubeList.remove(i); i--; len--;
                break;
            }
        }
    }
    
    /**
     * A cube hurts the ship only while its z lies between -1 and -0.6 and its 1.8-unit square,
     * centred on the cube, overlaps the ship's 1-unit square, centred on the ship.
     */
    private void checkCubeCollisions() {
        int len = cubeList.size();
        for (int j = 0; j < len; j++) {
            Cube Cubert = cubeList.get(j);
            if (Cubert.position.z > -1) {
                rect1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
                rect2.set(Cubert.position.x - 0.9f, Cubert.position.y - 0.9f, 1.8f, 1.8f);
                if (OverlapTester.overlapRectangles(rect1, rect2)) {
                    // hittime must exceed 15 frames after the last hit, so one cube passing
                    // through over several frames costs only one life; unlike shots, cubes ignore
                    // the shield.
                    if (Cubert.position.z < -0.6f && ship.hittime > 15) {
                        listener.bang();
                        ship.hittime = 0;
                        ship.life--;
                        ship.checklaststand();
                        if (ship.laststanding == false) {ship.checkifAlive();}
                    }
                }
            }
        }
    }

    /**
     * Shots are tested against enemies.get(0) but the damage goes to boss1, which relies on the
     * boss being the only entry in enemies.
     */
    private synchronized void checkShotCollisions() {
        if (enemies.size() >0) {
        int len = shots.size();
        for (int i = 0; i < len; i++) {
            Shot shot = shots.get(i);
            if (OverlapTester.overlapSpheres(shot.bounds, enemies.get(0).bounds)) {
                // Only a boss in state 0 takes damage, and the break means at most one shot
                // damages it per frame; the shot that hit is removed.
                if (enemies.get(0).state == 0) {
                boss1.life = boss1.life - (float)shot.damage;
                boss1.enemyhit = true;
                checkboss(boss1);
                shots.remove(i); i--; len--;
                hit2 = 0;
                break;
                }
            }
        }
        }
    }
    
    /**
     * Any shot marked finalshot that reaches one unit in front of the door is removed and opens
     * the door; the t1 test keeps tedo from being read before it exists.
     */
    private void checkFinalShot() {
        int len = shots.size();
        for (int i = 0; i < len; i++) {
            Shot shot = shots.get(i);
            if (t1 && shot.position.z < tedo.position.z + 1 && shot.finalshot) {
                shots.remove(i); i--; len--;
                listener.bang();
                tedo.activated = true;
            }
        }
    }

    private void checkPowerUps() {
        int len = powerUps.size();
        for (int i = 0; i < len; i++) {
            PowerUp powa = powerUps.get(i);
            // state 1 marks a pickup already taken; taking one sets the ship's firing mode, resets
            // specialTime and adds 100 points.
            if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds) && powa.state != 1) {
                ship.firingMode = powa.mode;
                if (ship.firingMode == 2) {helperfrequency = 45;}
                powa.kill();
                ship.specialTime = 0;
                score = score + 100;
                break;
            }
        }
    }

    /**
     * Places a weapon pickup in one of six lanes, x in {-5, 0, 5} and y in {-2.8, 2.5}, 150 units
     * ahead, with mode 1 or 2 picked at random.
     */
    private void generatePowerup() {
        int x = rand.nextInt(3);
        int y = rand.nextInt(2);
        int mode = rand.nextInt(2) + 1;
        PowerUp powa = new PowerUp(x * 5 - 5 , -2.8f + y * 5.3f, -150f, 1, mode);
        powerUps.add(powa);
    }

    @Override
    public void updateShots(float deltaTime) {
        int len = shots.size();
        for (int i = 0; i < len; i++) {
            Shot shot = shots.get(i);
            shot.update(deltaTime);
            // Player shots bounce off the walls at |y| > 5 and |x| > 6.4 by flipping that velocity
            // component, and are dropped only when they leave along z.
            if (shot.position.y > 5) {shot.velocity.y = shot.velocity.y*-1; listener.ping();}
            if (shot.position.y < -5) {shot.velocity.y = shot.velocity.y*-1; listener.ping();}
            if (shot.position.x > 6.4f) {shot.velocity.x = shot.velocity.x*-1; listener.ping();}
            if (shot.position.x < -6.4f) {shot.velocity.x = shot.velocity.x*-1; listener.ping();}
            if (shot.position.z < WORLD_MIN_Z) {
                shots.remove(i);
                i--;
                len--;
            } else if (shot.position.z > 0) {
                shots.remove(i);
                i--;
                len--;
            }
        }
    }

    /**
     * Special shots are removed only once they mark themselves killed; dirtykill hastens this by
     * setting their specialTime.
     */
    private void updateSpecialShots(float deltaTime) {
        int len = specialshots.size();
        for (int i = 0; i < len; i++) {
            specialshot shot = specialshots.get(i);
            shot.update(deltaTime);
            if (shot.killed) {
                specialshots.remove(i); i--; len--;
                break;
            }
        }
    }

    /**
     * Follows the same wall-bounce and z-removal rules as updateShots, for the separate
     * bounceshots list.
     */
    private void updateBounceShots(float deltaTime) {
        int len = bounceshots.size();
        for (int i = 0; i < len; i++) {
            Shot shot = bounceshots.get(i);
            shot.update(deltaTime);
            if (shot.position.y > 5) {shot.velocity.y = shot.velocity.y*-1; listener.ping();}
            if (shot.position.y < -5) {shot.velocity.y = shot.velocity.y*-1; listener.ping();}
            if (shot.position.x > 6.4f) {shot.velocity.x = shot.velocity.x*-1; listener.ping();}
            if (shot.position.x < -6.4f) {shot.velocity.x = shot.velocity.x*-1; listener.ping();}
            if (shot.position.z < WORLD_MIN_Z) {
                bounceshots.remove(i);
                i--;
                len--;
                break;
            } else if (shot.position.z > 0) {
                bounceshots.remove(i);
                i--;
                len--;
                break;
            }
        }
    }

    private void updatePowerUps(float deltaTime) {
        int len = powerUps.size();
        for (int i = 0; i < len; i++) {
            PowerUp powas = powerUps.get(i);
            powas.update(deltaTime);
            // A pickup is removed when it passes the ship (z > 1), or 1.6 s after being taken,
            // which leaves time for its collect state to play out.
            if (powas.position.z > 1) {
                powerUps.remove(i);
                i--;
                len--;
                break;
            } else if (powas.state == 1 && powas.stateTime > 1.6f) {
                powerUps.remove(i);
                i--;
                len--;
                break;
            }
        }
    }
    
    /**
     * A blast plays its sound at blasttime 5 and deals damage once at blasttime 25: blastamp comes
     * off the boss if it is still in state 0 and off every mine, whose life is cut back to an int.
     */
    public void checkblast() {
        if (ship.blasting) {
            if (ship.blasttime == 5) {
                listener.blast();
            }
            if (ship.blasttime == 25){
                if (boss1.state == 0) {
                    boss1.life = boss1.life - ship.blastamp;
                    boss1.enemyhit = true;
                    checkboss(boss1);
                }
                int len = mineList.size();
                for (int i = 0; i < len; i++) {
                    mineList.get(i).life = (int)(mineList.get(i).life - ship.blastamp);
                    (mineList.get(i)).minehit = true;
                    mineList.get(i).hittime = 0;
                } return;
            }
        }
    }

    @Override
    public void shoot() {
        // Manual firing works only while the ship is not in state 2.
        if (ship.state != 2) {
            Shot shot;
            int len = shots.size();
            int friendlyShots = 0;
            // friendlyShots counts shots still moving away from the ship (negative z velocity);
            // when there are none the reload delay is skipped, so the player can fire again as
            // soon as the screen is clear.
            for (int i = 0; i < len; i++) {
                shot = shots.get(i);
                if (shot.velocity.z < 0) {
                    friendlyShots++;
                }
            }
            if (ship.gammaactive) {
                listener.gammaray();
                // The gamma-ray sound plays on every call while gamma is active, but a beam shot
                // at speed 75 is added only after gammareleasetime nanoseconds or when no friendly
                // shot is in flight.
                if (System.nanoTime() - lastShotTime > ship.gammareleasetime || friendlyShots == 0) {
                    shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -75, false));
                    lastShotTime = System.nanoTime();
                }
            } else {
                if (ship.firingMode == 0) {
                    // reloadtime is compared with a System.nanoTime difference, so it is measured
                    // in nanoseconds.
                    if (System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0) {
                        shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true));
                        listener.shot();
                        lastShotTime = System.nanoTime();

                    }
                }
                // Mode 1 fires three shots whose x velocities are 0, +10 and -10, and cancels
                // gamma; mode 2 is not handled here because update fires it automatically.
                if (ship.firingMode == 1) {
                    ship.gammaactive = false; ship.gammatime = 0;
                    if (System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0) {
                        listener.shot();
                        shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, 2));
                        shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3, 10, 0, -Shot.SHOT_VELOCITY, true, 2));
                        shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3, -10, 0, -Shot.SHOT_VELOCITY, true, 2));
                        lastShotTime = System.nanoTime();
                    }
                }
            }
        }
    }

    private void updatemPowerUps(float deltaTime) {
        int len = mpowerUps.size();
        for (int i = 0; i < len; i++) {
            mPowerUp powas = mpowerUps.get(i);
            powas.update(deltaTime);
            // Health and shield pickups are removed as soon as they are taken (state 1), with no
            // delay like the one weapon pickups get.
            if (powas.position.z > 1) {
                mpowerUps.remove(i);
                i--;
                len--;
                break;
            } else if (powas.state == 1) {
                mpowerUps.remove(i);
                i--;
                len--;
                break;
            }
        }
    }

    private void generatemPowerup() {
        int x = rand.nextInt(3);
        int y = rand.nextInt(2);
        // A health pickup spawns 80 units ahead in the same six lanes as weapon pickups, but only
        // while the ship has lost life; otherwise it is thrown away.
        mPowerUp powa = new mPowerUp(x * 5 - 5 , -2.8f + y * 5.3f, -80, 1, 1, 20);
        if (ship.life < ship.initiallife) {
            mpowerUps.add(powa);
        }
    }

    private void checkmPowerUps() {
        int len = mpowerUps.size();
        for (int i = 0; i < len; i++) {
            mPowerUp powa = mpowerUps.get(i);
            if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds)) {
                // A mode-1 pickup heals one point only when below initiallife, mode 2 raises the
                // shield with shieldtime set to -25, and both award 100 points.
                if (powa.mode == 1 && ship.life < ship.initiallife){
                    ship.life++;
                    listener.healing();
                }
                if (powa.mode == 2) {ship.shielding = true; ship.shieldtime = -25; listener.shield();}
                powa.kill();
                score = score + 100;
                break;
            }
        }
    }

    /**
     * A boss whose life is below 1 explodes and awards 2000 credits to both LevelProgress totals;
     * the enemies size check stops this once updateEnemy has removed the boss.
     */
    public void checkboss(EnemyShip boss) {
        if (enemies.size()>0) {
        if (boss.life < 1) {
            listener.explosion();
            boss.kill();
            LevelProgress.Credits = LevelProgress.Credits + 2000;
            LevelProgress.totalcreditsearned = LevelProgress.totalcreditsearned + 2000;
            killedboss = 1;
        }}
    }

    private void checkSpecialCollisions() {
        int len = specialshots.size();
        for (int j = 0; j < len; j++) {
            specialshot shot = specialshots.get(j);
            // A special shot costs 3 life and is not removed on contact, so the hittime gate above
            // 15 frames is what limits how often it can hurt.
            if (OverlapTester.overlapSpheres(ship.bounds, shot.bounds)) {
                if (ship.hittime > 15 && ship.shielding == false) {
                    listener.bang();
                    ship.hittime = 0;
                    ship.life = ship.life - 3;
                    ship.checklaststand();
                    if (ship.laststanding == false) {ship.checkifAlive();}
                }
            }
        }
    }
    
    private void enemyshoot() {
        // Each volley picks one of four patterns at random, all passing positions offset from the
        // ship's current x and y: 0 gives nine shots at speed 25 (the only pattern that plays a
        // sound), 1 gives eight diagonal shots with start z staggered from +2 to +5, 2 gives a
        // thirteen-shot cross at speed 30, and 3 gives twelve shots along both diagonals at ±3, ±6
        // and ±9.
        if (boss1.state != 2) {
            int randshot = rand.nextInt(4);
            if (randshot == 0) {
                listener.enemyshot();
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, 0, 0, 25, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y - 4.5f, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 6.5f, ship.position.y, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y + 4.5f, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 6.5f, ship.position.y, 25, true, 0.3f,  2));
            enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y - 6, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 4.5f, ship.position.y, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y + 6, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 4.5f, ship.position.y, 25, true, 0.3f,  2));
            }
            if (randshot == 1) {
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 2, ship.position.x + 3, ship.position.y + 3, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 3, ship.position.y - 3, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 4, ship.position.x - 3, ship.position.y + 3, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 5, ship.position.x - 3, ship.position.y - 3, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 2, ship.position.x + 6, ship.position.y + 6, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 6, ship.position.y - 6, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 4, ship.position.x - 6, ship.position.y + 6, 25, true, 0.3f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 5, ship.position.x - 6, ship.position.y - 6, 25, true, 0.3f,  2));
            }
            if (randshot == 2) {
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y + 3, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y + 6, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y + 9, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y - 3, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y - 6, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y - 9, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 3, ship.position.y, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 6, ship.position.y, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 9, ship.position.y, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 3, ship.position.y, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 6, ship.position.y, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 9, ship.position.y, 30, true, 0.4f,  2));
            }
            if (randshot == 3) {
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 3, ship.position.y - 3, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 6, ship.position.y - 6, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 9, ship.position.y - 9, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 3, ship.position.y + 3, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 6, ship.position.y + 6, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 9, ship.position.y + 9, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 3, ship.position.y + 3, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 6, ship.position.y + 6, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 9, ship.position.y + 9, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 3, ship.position.y - 3, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 6, ship.position.y - 6, 30, true, 0.4f,  2));
                enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 9, ship.position.y - 9, 30, true, 0.4f,  2));
            }
        }
    }
    
    private void checkEnemyShots() {
        int len = enemyshots.size();
        for (int i = 0; i < len; i++) {
            Shot shot = enemyshots.get(i);
            if (OverlapTester.overlapSpheres(shot.bounds, ship.bounds)) {
                // A boss shot hurts only a ship in state 0 that is unshielded and more than 15
                // frames past its last hit; otherwise the shot is left in the list and may hit
                // later.
                if (ship.state == 0 && ship.hittime > 15 && ship.shielding == false) {
                    listener.shiphit();
                    ship.life = ship.life - shot.damage;
                    ship.hittime = 0;
                    enemyshots.remove(i);
                    ship.checklaststand();
                    if (ship.laststanding == false) {ship.checkifAlive();}
                    i--; len--;
                }
            }
        }
    }
    
    /**
     * Unlike player shots, boss shots do not bounce; they are dropped when they pass the ship (z >
     * 0) or leave |y| > 5 or |x| > 6.6.
     */
    private void updateEnemyShots(float deltaTime) {
        int len = enemyshots.size();
        for (int i = 0; i < len; i++) {
            Shot shot = enemyshots.get(i);
            shot.update(deltaTime);
            if (shot.position.z > 0) {
                enemyshots.remove(i);
                i--;
                len--;
            } else if (shot.position.y > 5) {
                enemyshots.remove(i);
                i--;
                len--;
            } else if (shot.position.y < -5) {
                enemyshots.remove(i);
                i--;
                len--;
            } else if (shot.position.x > 6.6f) {
                enemyshots.remove(i);
                i--;
                len--;
            } else if (shot.position.x < -6.6f) {
                enemyshots.remove(i);
                i--;
                len--;
            }
        }
    }
    
    private void updateEnemy(float deltaTime) {
        if (enemies.size() > 0) {
        EnemyShip enemy = enemies.get(0);
        enemy.update(deltaTime);
        // The boss stays in enemies through its explosion and is removed only once
        // explosionCreated is set, which ends all enemies.get(0) access.
        if (enemy.state == 2) {
            if (enemy.explosionCreated) {
                enemies.remove(0);
                // Finishing sooner earns more: at actualTime 1200 the bonus is 1000 + 300 * 10 =
                // 4000, at 1500 it is 1000, and past 1550 it would fall below 500, so 500 is paid
                // instead.
                float scoreadder = 1000 + (1500-actualTime)*10;
                if (scoreadder > 500) {score = (int) (score + scoreadder);} else {score = score + 500;}
            }
        }}
    }
    
    /**
     * Clears the field at the end of the stage: it sets legitkill to false, kills every pending
     * pickup and sets the specialTime of every special shot to 13.
     */
    void dirtykill() {
        legitkill = false;
        for (int i = 0; i < mpowerUps.size(); i++){
            mpowerUps.get(i).kill();
        }
        for (int k = 0; k < powerUps.size(); k++){
            powerUps.get(k).kill();
        }
        for (int v = 0; v < specialshots.size(); v++) {
            specialshots.get(v).specialTime = 13;
        }
        dirty = true;
    }
}
