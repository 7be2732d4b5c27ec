/*
 * Runs one boss fight: a single EnemyShip waits ahead of the player while generators drift toward
 * the camera and launch space mines sideways across the field, and power-ups and health or shield
 * items appear at z = -80. update advances one frame of the fight, updateWon one frame after the
 * boss dies, and shoot answers the fire input; each moves the object lists inherited from World,
 * then resolves collisions against the same shared fields (ship, lists, streak, score,
 * actualTime). Most spawning and boss fire is keyed to the frame counter actualTime by modulo
 * tests, and the shown clock treats 60 frames as one second. Killing the boss latches countdown,
 * which stops new generators and mines, and updateWon then clears the field once and moves the
 * ship by tedo's z position.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;

/**
 * enemies holds only the boss added in the constructor, so index 0 is the boss until updateEnemy
 * removes it.
 */
public class WorldFifteen extends World {
    public WorldFifteen() {
        ship = new mainChar(0, 0, 0, 1, 20);
        // Starting lastShotTime here makes the reload test in shoot measure its first gap from
        // construction.
        lastShotTime = System.nanoTime();
        // Evan is kept in its own field as well as in enemies: friendly locked mines in
        // updateMines steer toward Evan's position, and the field still points at it after the
        // boss leaves the list.
        Evan = new EnemyShip(0, 0, -60, 4.5f, 2.5f, -60, -20, true, 120, 8);
        enemies.add(Evan);
        // One power-up is placed at the start; update adds more from frame 1 on.
        generatePowerup();
        // lhelper1 and lhelper2 end up true only when the helper is both owned and equipped, since
        // the two ifs below clear them otherwise; the helpers are built under the same condition,
        // so code that tests only these flags reaches a helper built here.
        lhelper1=LevelProgress.helper1;
        lhelper2=LevelProgress.helper2;
        if(LevelProgress.helper1equipped==false)
            lhelper1=false;
        if(LevelProgress.helper2equipped==false)
            lhelper2=false;
        if(lhelper1 && LevelProgress.helper1equipped)
            helper1=new littleHelper(1.0f, 0,-2,0.5f);
        // The second helper uses the longer constructor and, in update, follow3 instead of follow.
        if(lhelper2 && LevelProgress.helper2equipped)
            helper2 = new littleHelper(-1, 0, -4, 0.5f, -3.5f, 3.5f, -3, 3);

    }
    /**
     * Must be called before the first update or shoot, because both call listener without checking
     * it.
     */
    public void setWorldListener(WorldListener worldlistener){
        listener=worldlistener;
    }
    private void generateGenerators(){
        // Half the time one generator spawns at y = 0; otherwise two spawn at y = -3 and y = 3,
        // all at z = -75.
        int mult=rand.nextInt(2);
        if(mult==0){
            // Each generator gets its own coin flip stored in director2 and passed to its
            // constructor; updateGenerators later reads the generator's left flag to pick the
            // mine's entry side.
            int director=rand.nextInt(2);
            if(director==0)
                director2=true;
            else
                director2=false;
            Generator gerald=new Generator(0,0,-75,10,director2);
            generators.add(gerald);
        }
        else{
            int director=rand.nextInt(2);
            if(director==0)
                director2=true;
            else
                director2=false;
            Generator gerald=new Generator(0,-3,-75,10,director2);
            generators.add(gerald);
            int director3=rand.nextInt(2);
            if(director3==0)
                director2=true;
            else
                director2=false;
            Generator gerald2=new Generator(0,3,-75,10,director2);
            generators.add(gerald2);
        }
    }
    /**
     * Moves each generator and, on its spawn tick, launches one mine from a screen edge at the
     * generator's y and z; used during the fight.
     */
    private void updateGenerators(float deltaTime){
        int len = generators.size();
        for (int i = 0; i < len; i++) {
            Generator cyneza = generators.get(i);
            // Generator.update is called twice per frame, doubling whatever it advances per call.
            cyneza.update(deltaTime);
            cyneza.update(deltaTime);
            // The test is for equality, so a mine launches only on the frame generatetime is
            // exactly 120; resetting it to 0 starts the next cycle.
            if(cyneza.generatetime==120){
                cyneza.generatetime=0;
                // A left generator sends its mine in from x = -6.5 moving right, a right one from
                // x = 6.5 moving left; the SpaceMine receives hvelocity * 3, so 12 or -12.
                if(cyneza.left) {
                    xstart = -6.5f;
                    hvelocity=4.f;
                }
                else{
                    xstart=6.5f;
                    hvelocity=-4.f;
                }
                // Once the boss is dead countdown is true and no more mines launch, though the
                // generators keep moving.
                if(countdown==false){
                    SpaceMine minny=new SpaceMine(xstart,cyneza.position.y,cyneza.position.z, 1.3f, 15, 10, 4, hvelocity*3, 4);
                    spaceMines.add(minny);
                }
            }
            // Generators past the camera (z > 1) are dropped; break ends the pass, so at most one
            // is removed per frame and any later generators wait until the next frame for their
            // update.
            if(cyneza.position.z > 1) {
                generators.remove(i);
                i--;
                len--;
                break;
            }
        }
    }
    /**
     * Same movement and removal as updateGenerators but with no mine launches, used by updateWon
     * so leftover generators drift out of view.
     */
    private void updateGenerators2(float deltaTime){
        int len = generators.size();
        for (int i = 0; i < len; i++) {
            Generator cyneza = generators.get(i);
            cyneza.update(deltaTime);
            cyneza.update(deltaTime);
            if(cyneza.position.z > 1) {
                generators.remove(i);
                i--;
                len--;
                break;
            }
        }
    }
    /**
     * Order matters: objects move and spawn first, collisions run on this frame's positions, the
     * boss updates after, and the counters that gate spawns advance only at the end, so every
     * modulo test in one frame sees the same actualTime.
     */
    public void update(float deltaTime, float accelX, float accelY, final int mission) {
        ship.update(deltaTime,accelX,accelY);
        // Tests the LevelProgress flags directly, which match lhelper1 while they are unchanged
        // since construction; a locked helper neither follows nor fires.
        if(LevelProgress.helper1 && LevelProgress.helper1equipped)
            if(!helper1.locked) {
                helper1.follow(ship, deltaTime);
                // Helpers fire on frames where actualTime % 90 == 1 (1, 91, 181, ...) and only in
                // firing mode 0 or 3; mode 3 uses the push-shot constructor and the enemyshot
                // sound.
                if (actualTime % 90 == 1 && ship.firingMode == 0) {
                    shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true));
                    listener.shot();
                }
                if (actualTime % 90 == 1 && ship.firingMode == 3) {
                    shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true,true,1));
                    listener.enemyshot();
                }
            }
        if(LevelProgress.helper2 && LevelProgress.helper2equipped)
            if(!helper2.locked) {
                helper2.follow3(ship, deltaTime);
                if (actualTime % 90 == 1 && ship.firingMode == 0) {
                    shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true));
                    listener.shot();
                }
                if (actualTime % 90 == 1 && ship.firingMode == 3) {
                    shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, true, 1));
                    listener.enemyshot();
                }
        }
        // multiShots collects seconds and is reset only when a mode 2 volley fires, so after
        // switching into mode 2 the first volley comes at once and later ones every 0.325 s, one
        // shot from the ship and one from each present helper.
        multiShots+=deltaTime;
        if (multiShots>0.325f && ship.firingMode == 2) {
            shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true));
            multiShots = 0;
            if(lhelper1)
            shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true));
            if(lhelper2)
                shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true));

        }
        // Timed spawns: a power-up every 450 frames, generators every 200 frames until the boss
        // dies, a health or shield attempt every 1200 frames; each first fires at frame 1 because
        // the tests compare with 1, not 0.
        if (actualTime % 450 == 1)
            generatePowerup();
        updateMines(deltaTime);
        updateShots(deltaTime);
        updateBackground(deltaTime,mission);
        updatePowerUps(deltaTime);
        updateEnemyShots(deltaTime);
        if (actualTime % 200 == 1 && countdown==false)
            generateGenerators();
        updateGenerators(deltaTime);
        updatemPowerUps(deltaTime);
        if (actualTime % 1200 == 1)
            generatemPowerup();
        checkmPowerUps();
        // Collisions run after all movement, so each test uses this frame's positions.
        checkMineCollisions();
        checkShotCollisions();
        checkPowerUps();
        checkShotCollisions2();
        updateEnemy(deltaTime);
        checkblast();
        // The boss fires its 18-shot push spread every 95 frames and a random volley every 45
        // frames, both first at frame 1 and only while it is still in enemies.
        if (actualTime % 95 == 1 && enemies.size() > 0)
            enemyShoot();
        if (actualTime % 45 == 1 && enemies.size() > 0)
            enemyshoot2();
        actualTime++;
        hit2++;
        deadtime++;
        // hit2 counts frames since the boss last took damage; once it passes 15 the hit flag is
        // cleared, so each hit shows for about 15 frames.
        if (hit2 > 15 && enemies.size()>0) {
            int len = enemies.size();
            for (int i = 0; i < len; i++)
                enemies.get(i).enemyhit = false;
        }
        // actualTime counts frames at 60 per second. Example: 4000 gives intMinutes 1 and
        // intSeconds (4000 - 3600) / 60 = 6, shown as 01:06 with countdownDisplay 54. The
        // intMinutes == 0 branch gives the same value as the general formula.
        intMinutes = (int) (actualTime / 3600);
        if (intMinutes == 0)
            intSeconds = (int) (actualTime / 60);
        else
            intSeconds = (int) (actualTime - intMinutes * 3600) / 60;
        timeMinutes = Integer.toString(intMinutes);
        if (timeMinutes.length() == 1)
            timeMinutes = "0" + timeMinutes;
        timeSeconds = Integer.toString(intSeconds);
        if (timeSeconds.length() == 1)
            timeSeconds = "0" + timeSeconds;
        countdownDisplay = Integer.toString(60 - intSeconds);
        timeDisplay = timeMinutes + ":" + timeSeconds;
        topMines = Integer.toString(maxstreak);
        // killed reaches 1 when updateEnemy removes the boss; countdown then latches and
        // countdowntime counts frames from that point.
        if (killed == 1 && countdown == false)
            countdown = true;
        if (countdown == true)
            countdowntime++;
    }
    /**
     * Advances one frame after the boss is gone: objects keep moving and health or shield pickups
     * still work, but no other collision check runs and nothing new spawns.
     */
    public void updateWon(float deltaTime, float accelX, float accelY,final int mission){
        // While t1 is false the ship flies under player control. Once it is true, tedo's z
        // position drives the sequence: past -25 the doors sound plays once, guarded by doorsopen,
        // and past -10 the ship is locked to the center and the helpers switch to follow2 and
        // follow4.
        if(t1==false) {
            ship.update(deltaTime,accelX,accelY);
            if(lhelper1)
                helper1.follow(ship, deltaTime);
            if(lhelper2)
                helper2.follow3(ship, deltaTime);
        }
        else{
            if(tedo.position.z>-25 && doorsopen==false){
                listener.doorsopen();
                doorsopen=true;
            }
            if(tedo.position.z>-10) {
                ship.lockcenter();
                if (lhelper1)
                    helper1.follow2(ship, deltaTime);
                if (lhelper2)
                    helper2.follow4(ship, deltaTime);
            }
            else{
                ship.update(deltaTime, accelX, accelY);
                if(lhelper1)
                    helper1.follow(ship, deltaTime);
                if(lhelper2)
                    helper2.follow3(ship, deltaTime);
            }
        }
        updateMines(deltaTime);
        updateShots(deltaTime);
        updateBackground2(deltaTime,mission);
        updatePowerUps(deltaTime);
        updateGenerators2(deltaTime);
        updateEnemyShots(deltaTime);
        updatemPowerUps(deltaTime);
        checkmPowerUps();
        intMinutes = (int) (actualTime / 3600);
        if (intMinutes == 0)
            intSeconds = (int) (actualTime / 60);
        else
            intSeconds = (int) (actualTime - intMinutes * 3600) / 60;
        timeMinutes = Integer.toString(intMinutes);
        if (timeMinutes.length() == 1)
            timeMinutes = "0" + timeMinutes;
        timeSeconds = Integer.toString(intSeconds);
        if (timeSeconds.length() == 1)
            timeSeconds = "0" + timeSeconds;
        countdownDisplay = Integer.toString(60 - intSeconds);
        timeDisplay = timeMinutes + ":" + timeSeconds;
        // dirty latches, so dirtykill runs only on the first call; countdown is forced true here
        // as well.
        if(dirty==false){
            countdown=true;
            dirtykill();
        }
        // countdowntime advances on every call here, as it does in update once countdown is set.
        countdowntime++;
        topMines = Integer.toString(maxstreak);
    }

    /**
     * Touching a power-up that is not already collected (state 1) switches the ship to that
     * power-up's firing mode, restarts specialTime and adds 100; break limits it to one pickup per
     * frame.
     */
    private void checkPowerUps() {
        int len = powerUps.size();
        for (int i = 0; i < len; i++) {
            PowerUp powa = powerUps.get(i);
            if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds) && powa.state != 1) {
                ship.firingMode = powa.mode;
                powa.kill();
                ship.specialTime = 0;
                score += 100;
                break;
            }
        }
    }
    /**
     * x picks one of -5, 0, 5 and y one of -2.8 or 2.5 (-2.8 + 5.3), so power-ups appear on a 3 by
     * 2 grid at z = -80.
     */
    private void generatePowerup() {
        int x = rand.nextInt(3);
        int y = rand.nextInt(2);
        PowerUp powa = new PowerUp(x * 5 - 5, -2.8f + y*5.3f, -80, 1f, 3, 20);
        powerUps.add(powa);
    }


    /**
     * A boss kill pays 1250 credits and a time bonus. The score adds 1000 + 10 * (2500 -
     * actualTime): a kill at frame 1800 adds 8000, and from frame 2600 on it adds 0.
     */
    private void updateEnemy(float deltaTime) {
        int len = enemies.size();
        for (int i = 0; i < len; i++) {
            enemies.get(i).update(deltaTime);
            // Removal waits until the boss is in state 2 and its explosion has been created, so
            // the death explosion starts before the boss leaves the list.
            if(enemies.get(0).state==2 && enemies.get(0).explosionCreated==true) {
                enemies.remove(i);
                killed++;
                LevelProgress.Credits+=1250;
                LevelProgress.totalcreditsearned+=1250;
                score += Math.max(0, 1000 + 10 * (2500 - actualTime));
                deadtime=0;
                i--;
                len--;
                break;
            }
        }
    }

    /**
     * Moves each mine, drops finished explosions and mines that leave the box, and steers locked
     * ones.
     */
    private void updateMines(float deltaTime) {
        int len = spaceMines.size();
        for (int i = 0; i < len; i++) {
            SpaceMine mine = spaceMines.get(i);
            mine.update1a(deltaTime);
            // A destroyed mine (state 1) stays in the list until its explosion exists.
            if(mine.state==1 && mine.explosionCreated==true) {
                spaceMines.remove(i);
                i--;
                len--;
                break;
            }
            // Leaving the bounds (past the camera at z > 1, beyond z = -125, or outside the World
            // x and y limits) removes the mine; if it left still live (state 0) it was never
            // destroyed, so the kill streak resets. As elsewhere, break allows one removal per
            // frame.
            if(mine.position.z > 1 || mine.position.x<WORLD_MIN_X || mine.position.x>WORLD_MAX_X || mine.position.z < -125 || mine.position.y > WORLD_MAX_Y || mine.position.y < WORLD_MIN_Y) {
                spaceMines.remove(i);
                i--;
                len--;
                if(mine.state==0)
                    streak=0;
                break;
            }
            // Locked hostile mines home in on the ship through lock4, locked friendly ones on Evan
            // through lock; checkMineCollisions sets locked when a mine's mineSphere touches the
            // ship or boss.
            if(mine.locked && !mine.friendly)
                mine.lock4(ship.position);
            else if(mine.locked && mine.friendly)
                mine.lock(Evan.position);
        }
    }
    /**
     * Collected power-ups (state 1) stay for 1.6 of stateTime before removal, while ones past z =
     * 1 go at once; break removes at most one per frame.
     */
    private void updatePowerUps(float deltaTime) {
        int len = powerUps.size();
        for (int i = 0; i < len; i++) {
            PowerUp powas = powerUps.get(i);
            powas.update(deltaTime);
            if(powas.position.z > 1){
                powerUps.remove(i);
                i--;
                len--;
                break;
            }
            if(powas.state==1 && powas.stateTime>1.6f){
                powerUps.remove(i);
                i--;
                len--;
                break;
            }
        }
    }

    /**
     * Splits shots by z direction and pushshot: boss push shots move toward the camera (z velocity
     * > 0), player shots away. The three blocks are mutually exclusive, so a shot removed in one
     * is never tested in another, and only live mines (state 0) are hit.
     */
    private void checkShotCollisions() {
        int len = shots.size();
        for (int i = 0; i < len; i++) {
            Shot shot = shots.get(i);
            // A boss push shot drives the mine with set2(25), makes it hostile and unlocks it, and
            // the shot is used up. enemyShoot puts these shots into shots, which is why they are
            // handled here and not in checkShotCollisions2.
            if(shot.velocity.z>0 &&  shot.pushshot==true) {
                int len2 = spaceMines.size();
                for (int j = 0; j < len2; j++) {
                    SpaceMine mine = spaceMines.get(j);
                    if (OverlapTester.overlapSpheres(mine.bounds, shot.bounds) && mine.state == 0) {
                        mine.set2(25);
                        mine.friendly=false;
                        mine.locked=false;
                        shots.remove(i);
                        i--;
                        len--;
                        break;
                    }
                }
            }
            // A plain player shot damages the mine and sets legitkill, so if this hit kills it
            // checkmine credits streak, score and credits.
            if(shot.velocity.z<0 && shot.pushshot==false) {
                int len2 = spaceMines.size();
                for (int j = 0; j < len2; j++) {
                    SpaceMine mine = spaceMines.get(j);
                    if (OverlapTester.overlapSpheres(mine.bounds, shot.bounds) && mine.state == 0) {
                        legitkill=true;
                        mine.minehit=true;
                        mine.hittime=0;
                        mine.life-=shot.damage;
                        checkmine(mine);
                        mine.locked=false;
                        shots.remove(i);
                        i--;
                        len--;
                        break;
                    }
                }
            }
            // A player push shot drives the mine the other way with set2(-20) and calls setf;
            // friendly mines are the ones that can damage the boss in checkMineCollisions.
            if(shot.velocity.z<0 &&  shot.pushshot==true) {
                int len2 = spaceMines.size();
                for (int j = 0; j < len2; j++) {
                    SpaceMine mine = spaceMines.get(j);
                    if (OverlapTester.overlapSpheres(mine.bounds, shot.bounds) && mine.state == 0) {
                        mine.set2(-20);
                        mine.setf();
                        mine.locked=false;
                        shots.remove(i);
                        i--;
                        len--;
                        break;
                    }
                }
            }
        }
    }
    /**
     * The blast sound plays at blasttime 5 and the damage lands at 25. The damage only reaches
     * mines nearer than z = -50, plus the boss at index 0 while it is still in the list.
     */
    public void checkblast(){
        if(ship.blasting==true){
            if(ship.blasttime==5)
                listener.blast();
            if(ship.blasttime==25){
                int len2 = spaceMines.size();
                for (int j = 0; j < len2; j++) {
                    SpaceMine mine = spaceMines.get(j);
                    // Mines already exploding are skipped so they are not killed twice. checkmine
                    // uses legitkill as the last shot or ram left it, so a blast kill extends the
                    // streak only when a shot hit came last.
                    if(mine.state!=0)
                        continue;
                    if(mine.position.z>-50) {
                        mine.life -= ship.blastamp;
                        checkmine(mine);
                    }
                }
                if(enemies.size()>0) {
                    enemies.get(0).life-=ship.blastamp;
                    enemies.get(0).enemyhit=true;
                    enemies.get(0).checkifAlive();
                }
                // hit2 restarts so update clears the boss hit flag 15 frames later.
                hit2=0;
            }
        }
    }
    /**
     * Enemy shots hit the ship only while it is live (state 0), past its recovery (hittime > 15)
     * and not shielded. A hit resets hittime, so later shots in the same pass fail the test and at
     * most one hit lands per frame; those shots stay for later frames.
     */
    private void checkShotCollisions2() {
        int len = enemyshots.size();
        for (int i = 0; i < len; i++) {
            Shot shot = enemyshots.get(i);
            if (OverlapTester.overlapSpheres(shot.bounds, ship.bounds) && ship.state == 0 && ship.hittime>15 && ship.shielding==false) {
                listener.shiphit();
                ship.life-=shot.damage;
                ship.hittime=0;
                enemyshots.remove(i);
                // checklaststand runs first; while laststanding is true the death check is
                // skipped.
                ship.checklaststand();
                if(ship.laststanding==false)
                    ship.checkifAlive();
                i--;
                len--;
            }
        }
    }
    /**
     * Returns at once for a ship in state 2. Counting friendly shots (z velocity < 0) lets the
     * ship fire without waiting for the reload when none of its shots are left on screen.
     */
    public void shoot(){
        if(ship.state==2)
            return;
        int friendlyShots = 0;
        int len = shots.size();
        for (int i = 0; i < len; i++) {
            Shot shot=shots.get(i);
            if(shot.velocity.z<0){
                friendlyShots++;
            }
        }
        // Mode 3 cancels the gamma ray and plays its sound on every call, even when the reload
        // blocks the shot.
        if(ship.firingMode==3) {
            ship.gammaactive=false;
            ship.gammatime=0;
            listener.enemyshot();
            if ((System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0)) {
                shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, true,1));
                lastShotTime = System.nanoTime();
            }
        }
        else if(ship.gammaactive){
            // With gamma active the gammaray sound plays on every call, and a shot at z velocity
            // -75 fires once gammareleasetime has passed.
            listener.gammaray();
            if ((System.nanoTime() - lastShotTime > ship.gammareleasetime || friendlyShots == 0)) {
                shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -75, false));
                lastShotTime = System.nanoTime();
            }
        }
        else if(ship.firingMode==0 && (System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots==0)) {
            shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true));
            listener.shot();
            lastShotTime = System.nanoTime();
        }
    }
    /**
     * Removes enemy shots that pass the camera (z > 0) or leave x in [-6.6, 6.6] or y in [-5, 5];
     * with no break, all such shots go in one pass.
     */
    private void updateEnemyShots(float deltaTime) {
        int len = enemyshots.size();
        for (int i = 0; i < len; i++) {
            Shot shot = enemyshots.get(i);
            shot.update(deltaTime);
            if(shot.position.z > 0 || shot.position.y > 5 || shot.position.y < -5 || shot.position.x>6.6f || shot.position.x<-6.6f) {
                enemyshots.remove(i);
                i--;
                len--;
            }
        }
    }
    /**
     * Each live boss emits 18 push shots from 3 units in front of it, all with z velocity 25: six
     * with zero in the fourth and fifth arguments, six with ±3, ±6, ±9 in the fourth and six with
     * the same in the fifth. The loop stops at the first enemy in state 2.
     */
    public void enemyShoot(){
        int len = enemies.size();
        for(int i=0;i<len;i++) {
            if(enemies.get(i).state==2)
                break;
            listener.enemyshot();
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 3, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, -3, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 6, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, -6, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 9, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, -9, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, 3, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, -3, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, 6, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, -6, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, 0, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, 9, 25, true,true,2.3f));
            shots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, 0, -9, 25, true,true,2.3f));

        }
    }
    /**
     * Each live boss plays the shot sound and fires one of four volleys, chosen with equal odds,
     * into enemyshots; the fourth and fifth arguments are the ship's current x and y plus an
     * offset, so each pattern is laid around where the ship is now.
     */
    public void enemyshoot2(){
        int len = enemies.size();
        for (int i = 0; i < len; i++) {
            if(enemies.get(i).state==2)
                break;
            listener.enemyshot();
            int randshot=rand.nextInt(4);
            // Pattern 0 (9 shots, one extra sound): one shot with 0, 0 rather than the ship's
            // position, and eight at ship offsets of 4.5, 6 or 6.5 along one axis.
            if(randshot==0) {
                listener.enemyshot();
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, 0, 0, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x, ship.position.y-4.5f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x-6.5f, ship.position.y, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x, ship.position.y+4.5f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x+6.5f, ship.position.y, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x, ship.position.y-6.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x-4.5f, ship.position.y, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x, ship.position.y+6.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x+4.5f, ship.position.y, 30, true, 0.4f));
            }
            // Pattern 1 (8 shots): diagonal offsets of ±3 and ±6, with the start z staggered from
            // +2 to +5 in front of the boss.
            if(randshot==1){
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 2, ship.position.x+3.f, ship.position.y+3.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x+3.f, ship.position.y-3.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 4, ship.position.x-3.f, ship.position.y+3.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 5, ship.position.x-3.f, ship.position.y-3.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 2, ship.position.x+6.f, ship.position.y+6.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x+6.f, ship.position.y-6.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 4, ship.position.x-6.f, ship.position.y+6.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 5, ship.position.x-6.f, ship.position.y-6.f, 30, true, 0.4f));
            }
            // Pattern 2 (13 shots): the ship's position plus offsets of ±3, ±6, ±9 on each axis, a
            // plus shape.
            if(randshot==2){
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x, ship.position.y, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x, ship.position.y+3.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x, ship.position.y+6.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x, ship.position.y+9.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x, ship.position.y-3.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x, ship.position.y-6.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x, ship.position.y-9.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x +3, ship.position.y, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x +6, ship.position.y, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x +9, ship.position.y, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x -3, ship.position.y, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x -6, ship.position.y, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x -9, ship.position.y, 30, true, 0.4f));
            }
            // Pattern 3 (12 shots): offsets of 2.5, 5 and 7.5 along both diagonals, an X shape.
            if(randshot==3){
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x + 2.5f, ship.position.y -2.5f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x + 5.f, ship.position.y-5.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x + 7.5f, ship.position.y-7.5f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x - 2.5f, ship.position.y +2.5f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x -5.f, ship.position.y+5.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x -7.5f, ship.position.y+7.5f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x + 2.5f, ship.position.y +2.5f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x + 5.f, ship.position.y+5.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x + 7.5f, ship.position.y+7.5f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x - 2.5f, ship.position.y -2.5f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x -5.f, ship.position.y-5.f, 30, true, 0.4f));
                enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 3, ship.position.x -7.5f, ship.position.y-7.5f, 30, true, 0.4f));

            }
        }
    }






    /**
     * Callers run this after every damage step; it does nothing while life is 1 or more. A kill
     * plays the explosion, may drop an item and, with legitkill set, adds streak * 10 + 10 before
     * raising the streak: at streak 3 the kill adds 40, the streak becomes 4 and streakString
     * reads "4 in a row!", plus 20 credits. Any other kill resets the streak.
     */
    public void checkmine(SpaceMine mine){
        if(mine.life<1){
            chancepowerup(mine.position.x,mine.position.y,mine.position.z);
            listener.explosion();
            mine.kill();
            killedMines++;
            if(legitkill==true){
                score+=streak*10+10;
                streak++;
                LevelProgress.Credits+=20;
                LevelProgress.totalcreditsearned+=20;
                if(streak>maxstreak)
                    maxstreak=streak;
                streakString=(Integer.toString(streak)) + " in a row!";
            }
            else
                streak=0;
        }
    }

    /**
     * Handles three contacts per mine: a hostile mine ramming the ship, a friendly mine hitting
     * the boss, and a mine's mineSphere reaching either, which locks it. The first damaging
     * contact ends the pass, so at most one mine deals damage per frame.
     */
    private void checkMineCollisions() {
        int len = spaceMines.size();
        for (int i = 0; i < len; i++) {
            SpaceMine mine = spaceMines.get(i);
            // A ram needs the ship past its recovery (hittime > 15); it costs the mine 1 life and
            // the ship mine.damage, and legitkill false means a mine killed this way breaks the
            // streak.
            if (OverlapTester.overlapSpheres(mine.bounds, ship.bounds) && mine.state == 0 && mine.friendly==false && ship.hittime>15) {
                listener.bang();
                legitkill=false;
                ship.hittime=0;
                mine.life--;
                ship.life-=mine.damage;
                checkmine(mine);
                ship.checklaststand();
                if(ship.laststanding==false)
                    ship.checkifAlive();

                if(mine.state==1 && mine.stateTime>1.6f)
                    spaceMines.remove(i);
                break;
            }
            // Only a mine with zvelocity below 1 locks onto the ship; updateMines then steers it.
            if(OverlapTester.overlapSpheres(mine.mineSphere,ship.bounds) && mine.state == 0 && mine.zvelocity<1){
                mine.locked=true;
            }
            EnemyShip behe=enemies.get(0);
            // A friendly mine damages the boss at most once per 10 frames (hit2 > 10) and restarts
            // hit2, which also times the hit flag in update.
            if(OverlapTester.overlapSpheres(mine.bounds,behe.bounds) && mine.state == 0 && mine.friendly && hit2>10){
                legitkill=false;
                behe.enemyhit=true;
                behe.life-=mine.damage;
                hit2=0;
                mine.life--;
                checkmine(mine);
                behe.checkifAlive();
                if(mine.state==1 && mine.stateTime>1.6f)
                    spaceMines.remove(i);
                break;
            }
            // Any live mine near the boss locks, friendly or not; updateMines then picks its
            // target by the friendly flag.
            if(OverlapTester.overlapSpheres(mine.mineSphere,behe.bounds) && mine.state == 0){
                mine.locked=true;
            }

        }
    }

    /**
     * Unlike power-ups, collected health and shield items (state 1) are removed at once, with no
     * linger time.
     */
    private void updatemPowerUps(float deltaTime) {
        int len = mpowerUps.size();
        for (int i = 0; i < len; i++) {
            mPowerUp powas = mpowerUps.get(i);
            powas.update(deltaTime);
            if(powas.position.z > 1){
                mpowerUps.remove(i);
                i--;
                len--;
                break;
            }
            if(powas.state==1){
                mpowerUps.remove(i);
                i--;
                len--;
                break;
            }
        }
    }
    /**
     * Uses the same 3 by 2 grid as generatePowerup and mode 1 or 2 with equal odds. A shield (mode
     * 2) is always added, a health item (mode 1) only while the ship is below initiallife, so at
     * full life half the attempts add nothing.
     */
    private void generatemPowerup() {
        int x = rand.nextInt(3);
        int y = rand.nextInt(2);
        int mode=rand.nextInt(2);
        mode=mode+1;
        mPowerUp powa = new mPowerUp(x * 5 - 5, -2.8f + y*5.3f, -80, 1f, mode, 20);
        if(mode==2)
            mpowerUps.add(powa);
        if(mode==1 && ship.life<ship.initiallife)
            mpowerUps.add(powa);
    }
    /**
     * Touching an item consumes it and adds 100 even when it has no effect: health adds one life
     * point only while the ship is below initiallife, and a shield sets shielding with shieldtime
     * at -25. break allows one pickup per frame.
     */
    private void checkmPowerUps() {
        int len = mpowerUps.size();
        for (int i = 0; i < len; i++) {
            mPowerUp powa = mpowerUps.get(i);
            if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds)) {
                if (powa.mode == 1 && ship.life < ship.initiallife) {
                    ship.life++;
                    listener.healing();
                }
                if (powa.mode == 2) {
                    ship.shielding = true;
                    ship.shieldtime=-25;
                    listener.shield();
                }
                powa.kill();
                score += 100;
                break;
            }
        }
    }
    /**
     * Called on each mine kill: a 1 in 10 roll (chancemine == 0) drops a health or shield item,
     * with equal odds, at the mine's position. Unlike generatemPowerup, a health drop is added
     * even at full life.
     */
    private void chancepowerup(float positionx, float positiony, float positionz){
        chancemine=rand.nextInt(10);
        if (chancemine == 0) {
            int mode=rand.nextInt(2);
            mode=mode+1;
            mPowerUp powa = new mPowerUp(positionx , positiony, positionz, 1f, mode, 20);
            mpowerUps.add(powa);
        }
    }
    /**
     * Kills every mine and every health or shield item with a single explosion sound; they are not
     * removed here. Setting dirty stops updateWon from calling this again.
     */
    void dirtykill(){
        legitkill=false;
        listener.explosion();
        for (int i = 0; i < spaceMines.size(); i++) {
            SpaceMine mine = spaceMines.get(i);
            mine.kill();
        }
        for (int i = 0; i < mpowerUps.size(); i++) {
            mPowerUp mine = mpowerUps.get(i);
            mine.kill();
        }
        dirty=true;
    }


}
