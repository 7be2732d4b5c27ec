/*
 * A level of a 3D shooter, run one frame at a time: the ship dodges pillars and columns that spawn
 * far down the negative z axis, collects firing-mode and heal or shield pickups, and fights two
 * enemy ships that appear after a delay. During play, update moves the ship and any equipped
 * helpers and fires timed shots. It spawns obstacles and pickups on frame-count modulos, advances
 * every list, runs the collision checks, then rebuilds the clock strings. After a win, updateWon
 * takes over: it steers the ship toward the centre as the tedo object nears and calls dirtykill
 * once. The lists and the counters actualTime, hit2 and deadtime live in the World superclass and
 * are shared by all these methods.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

public class WorldFour extends World{

	/**
	 * Sets up the ship at the origin and decides which helpers exist for this run. pillar1 and
	 * pillar2 are scratch rectangles that every collision check overwrites with set(), so their
	 * starting size is not used by those checks.
	 */
	public WorldFour(){
		ship = new mainChar(0f, 0f, 0f, 1f);
		// Seeds the nanosecond reload timer that shoot compares against ship.reloadtime.
		lastShotTime = System.nanoTime();
		pillar1 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		pillar2 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		// updateWon reads lhelper1 and lhelper2, so an owned but unequipped helper must be cleared
		// here or updateWon would call follow on a helper that was never created.
		if (LevelProgress.helper1equipped == false) {lhelper1 = false;}
		if (LevelProgress.helper2equipped == false) {lhelper2 = false;}
		if (lhelper1 && LevelProgress.helper1equipped) {
			helper1 = new littleHelper(1f, 0f, -2f, 0.5f);
		}
		if (lhelper2 && LevelProgress.helper2equipped) {
			helper2 = new littleHelper(-1f, 0f, -4f, 0.5f, -3.5f, 3.5f, -3f, 3f);
		}
	}
	
	/**
	 * Picks lanes for up to four pillars from five x lanes (-5, -2.5, 0, 2.5, 5) and up to four
	 * columns from five y lanes (-3.7, -1.85, 0, 1.85, 3.7). A roll that matches an earlier roll
	 * skips that obstacle instead of rerolling, so one to four of each spawn. It is synchronized
	 * with updatePillars because both touch the pillars and columns lists.
	 */
	public synchronized void generatePillars(){
		int randPillarx = rand.nextInt(5);
		Pillar pillar = new Pillar(-5 + (2.5f * randPillarx), 0, -75f, 10f, 1.5f);
		pillars.add(pillar);
		int randPillarx2 = rand.nextInt(5);
		if (randPillarx != randPillarx2) {
			Pillar pillar2 = new Pillar(-5 + (2.5f * randPillarx2), 0, -75f, 10f, 1.5f);
			pillars.add(pillar2);
		}
		int randPillarx3 = rand.nextInt(5);
		// The third pillar needs all three rolls to differ, so rolls 1, 1, 3 give only one pillar
		// even though lane 3 is free.
		if (randPillarx != randPillarx2 && randPillarx != randPillarx3 && randPillarx2 != randPillarx3) {
			Pillar pillar3 = new Pillar(-5 + (2.5f * randPillarx3), 0, -75f, 10f, 1.5f);
			pillars.add(pillar3);
		}
		int randPillarx4 = rand.nextInt(5);
		if (randPillarx != randPillarx4 && randPillarx2 != randPillarx4 && randPillarx3 != randPillarx4) {
			Pillar pillar4 = new Pillar(-5 + (2.5f * randPillarx4), 0, -75f, 10f, 1.5f);
			pillars.add(pillar4);
		}
		int randColumny = rand.nextInt(5);
		int randre = rand.nextInt(2);
		// retractable and right are fields used as scratch values that are passed straight into
		// each Column.
		if (randre == 0) {retractable = true;} else {retractable = false;}
		int randright = rand.nextInt(2);
		if (randright == 0) {right = true;} else {right = false;}
		Column column = new Column(0, -3.7f + (1.85f * randColumny), -75f, 10f, 1f, retractable, right);
		columns.add(column);
		int randColumny2 = rand.nextInt(5);
		// Both coin flips are drawn before the duplicate test, so every call uses the same number
		// of random draws whether or not the column spawns.
		randright = rand.nextInt(2);
		randre = rand.nextInt(2);
		if (randColumny != randColumny2) {
			if (randre == 0) {retractable = true;} else {retractable = false;}
			if (randright == 0) {right = true;} else {right = false;}
			Column column2 = new Column(0, -3.7f + (1.85f * randColumny2), -75f, 10f, 1f, retractable, right);
			columns.add(column2);
		}
		int randColumny3 = rand.nextInt(5);
		randright = rand.nextInt(2);
		randre = rand.nextInt(2);
		if (randColumny != randColumny3 && randColumny2 != randColumny3) {
			if (randre == 0) {retractable = true;} else {retractable = false;}
			if (randright == 0) {right = true;} else {right = false;}
			Column column3 = new Column(0, -3.7f + (1.85f * randColumny3), -75f, 10f, 1f, retractable, right);
			columns.add(column3);
		}
		int randColumny4 = rand.nextInt(5);
		randright = rand.nextInt(2);
		randre = rand.nextInt(2);
		if (randColumny != randColumny4 && randColumny2 != randColumny4 && randColumny3 != randColumny4) {
			if (randre == 0) {retractable = true;} else {retractable = false;}
			if (randright == 0) {right = true;} else {right = false;}
			Column column4 = new Column(0, -3.7f + (1.85f * randColumny4), -75f, 10f, 1f, retractable, right);
			columns.add(column4);
		}
	}
	
	/**
	 * Helper shots fire when actualTime % helperfrequency == 1, which is once every
	 * helperfrequency frames. checkPowerUps lowers helperfrequency to 45 when mode 2 is picked up.
	 */
	@Override
	public void update(float deltaTime, float accelX, float accelY, int mission){
		ship.update(deltaTime, accelX, accelY);
		if (LevelProgress.helper1 && LevelProgress.helper1equipped && !helper1.locked){
		helper1.follow(ship, deltaTime);
		if (actualTime % helperfrequency == 1){
			if (ship.firingMode == 0){
				shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1f, 0, 0, -Shot.SHOT_VELOCITY, true));
				listener.shot(); }
			if (ship.firingMode == 2){
				shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1f, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
				listener.shot(); }
			if (ship.firingMode == 1){
				// In spread mode helper1 fans its pair of shots sideways in x (plus and minus 10),
				// while helper2 below adds a straight shot and fans its pair in y.
				shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1f, 10f, 0, -Shot.SHOT_VELOCITY, true, 2));
				shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1f, -10f, 0, -Shot.SHOT_VELOCITY, true, 2));
				listener.shot(); }
		}
		}
		if (LevelProgress.helper2 && LevelProgress.helper2equipped && !helper2.locked){
			helper2.follow3(ship, deltaTime);
			if (actualTime % helperfrequency == 1){
				if (ship.firingMode == 0){
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1f, 0, 0, -Shot.SHOT_VELOCITY, true));
					listener.shot(); }
				if (ship.firingMode == 2){
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1f, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
					listener.shot(); }
				if (ship.firingMode == 1){
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1f, 0, 0, -Shot.SHOT_VELOCITY, true, 2));
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1f, 0, 10f, -Shot.SHOT_VELOCITY, true, 2));
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1f, 0, -10f, -Shot.SHOT_VELOCITY, true, 2));
					listener.shot(); }
			}
			}
		// multiShots counts seconds. In firing mode 2 the ship fires a type-3 shot by itself every
		// 0.325 s and cancels any gamma charge, because shoot does not fire in that mode.
		multiShots += deltaTime;
		if (multiShots > 0.325f && ship.firingMode == 2){
			ship.gammaactive = false;
			ship.gammatime = 0f;
			shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3f, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
			listener.shot();
			multiShots = 0f; }
		// The modulo tests match on frame 1 and then every N frames, for example pillars on frames
		// 1, 241, 481 and so on.
		if (actualTime % 240 == 1) { generatePillars(); }
		// deadtime counts frames since the last enemy died (updateEnemy resets it to 0), so
		// power-ups and the first enemy wave wait until it passes 900.
		if (actualTime % 500 == 1 && deadtime > 900f){ generatePowerup(); }
		updatePillars(deltaTime);
		updateShots(deltaTime);
        updateBackground(deltaTime, mission);
        updatePowerUps(deltaTime);
        updateEnemyShots(deltaTime);
        updatemPowerUps(deltaTime);
        if (actualTime % 1000 == 1) { generatemPowerup(); }
        checkmPowerUps();
        checkColumnCollisions();
		checkPillarCollisions();
		checkShotCollisions();
		checkEnemyShots();
		checkPowerUps();
		// enemygenerated makes sure the pair of enemies is created only once per level.
		if (deadtime > 900f && !enemygenerated) {
		generateEnemy();
		enemygenerated = true; }
		updateEnemy(deltaTime);
		checkblast();
		if (actualTime % 75 == 1 && enemies.size() > 0) {enemyShoot();}
		actualTime++;
		hit2++;
		deadtime+=1;
		// hit2 counts frames since an enemy was last hit. After 15 frames the enemyhit flags are
		// cleared.
		if (hit2 > 15 && enemies.size() > 0){
			int len = enemies.size();
		    for (int i = 0; i < len; i++) {
		    	enemies.get(i).enemyhit = false;
		    }}
        // The clock assumes 60 frames per second. With actualTime 4000, minutes = 1 and seconds =
        // (4000 - 3600) / 60 = 6, so timeDisplay is "01:06" and countdownDisplay is "54".
        intMinutes =(int) (actualTime / 3600);
        if (intMinutes == 0){
        intSeconds = (int) (actualTime / 60); } else {
        intSeconds = (int) (actualTime - (intMinutes * 3600)) / 60;}
            timeMinutes = Integer.toString(intMinutes);
            if (timeMinutes.length() == 1){
            timeMinutes = "0" + timeMinutes; }
            timeSeconds = Integer.toString(intSeconds);
            if (timeSeconds.length() == 1){
            timeSeconds = "0" + timeSeconds;   }
            countdownDisplay = Integer.toString(60 - intSeconds);
            timeDisplay = timeMinutes + ":" + timeSeconds;
            topMines = Integer.toString(maxstreak);
            // killed reaches 2 once both enemies are destroyed, which starts the countdown frame
            // counter.
            if (killed == 2 && !countdown){
            	countdown = true; }
            if (countdown) {
            	countdowntime++; }
      
  
    }

	

	/**
	 * Picks up at most one power-up per frame: the first overlapping one that is not already
	 * collected (state 1). It switches the ship's firing mode and restarts specialTime.
	 */
	private void checkPowerUps() {
		int len = powerUps.size();
		for (int i = 0; i < len; i++) {
			PowerUp powa = powerUps.get(i);
			if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds) && powa.state != 1){
				ship.firingMode = powa.mode;
				if (ship.firingMode == 2){
					helperfrequency = 45; }
				powa.kill();
				ship.specialTime = 0;
				score += 100;
				break; }
		}
		
	}

	/**
	 * Used after the level is won. While t1 is false the player keeps control. Once t1 is set,
	 * tedo reaching z -25 opens the doors a single time, and reaching z -10 locks the ship to the
	 * centre while the helpers switch to follow2 and follow4.
	 */
	@Override
	public void updateWon(float deltaTime, float accelX, float accelY, int mission) {
		if (!t1){
		ship.update(deltaTime, accelX, accelY);
		if (lhelper1) {
		helper1.follow(ship, deltaTime);}
		if (lhelper2) {
			helper2.follow3(ship, deltaTime); }
		}
			else {
				if (tedo.position.z > -25f && !doorsopen){
				listener.doorsopen();
				doorsopen = true; }
				if (tedo.position.z > -10f){
					ship.lockcenter(); 
					if (lhelper1) {
						helper1.follow2(ship, deltaTime);}
					if (lhelper2) {
						helper2.follow4(ship, deltaTime);}
				} else {
					ship.update(deltaTime, accelX, accelY);
					if (lhelper1) {
                    helper1.follow(ship, deltaTime);}
					if (lhelper2) {
						helper2.follow3(ship, deltaTime);}
				}
			}
		updateEnemyShots(deltaTime);
		updatePillars(deltaTime);
		updateShots(deltaTime);
        updateBackground2(deltaTime, mission);
        updatePowerUps(deltaTime);
        updatemPowerUps(deltaTime);
        checkmPowerUps();
        intMinutes =(int) (actualTime / 3600);
        if (intMinutes == 0){
        intSeconds = (int) (actualTime / 60); } else {
        intSeconds = (int) (actualTime - (intMinutes * 3600)) / 60;}
            timeMinutes = Integer.toString(intMinutes);
            if (timeMinutes.length() == 1){
            timeMinutes = "0" + timeMinutes; }
            timeSeconds = Integer.toString(intSeconds);
            if (timeSeconds.length() == 1){
            timeSeconds = "0" + timeSeconds;   }
            countdownDisplay = Integer.toString(60 - intSeconds);
            timeDisplay = timeMinutes + ":" + timeSeconds;
            // dirty guards dirtykill so it runs only on the first frame, while countdowntime keeps
            // counting on every frame.
            if (!dirty){
            countdown = true;
            dirtykill(); }
            countdowntime++; 
            topMines = Integer.toString(maxstreak);
	}

	/**
	 * Spawns a firing-mode power-up of mode 1 or 2 at x -5, 0 or 5 and y -2.8 or 2.5, far ahead at
	 * z -150.
	 */
	private void generatePowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		int mode = rand.nextInt(2) + 1;
		PowerUp powa = new PowerUp(-5 + (x * 5), -2.8f + (y * 5.3f), -150f, 1f, mode);
		powerUps.add(powa);
	}
	
	/**
	 * Two enemies placed as mirror images at x plus and minus 4 and z -120. They also stay
	 * reachable through Evan and Evan2.
	 */
	public void generateEnemy(){
		Evan = new EnemyShip(4f, 0f, -120f, 2.5f, 10f, -120f, -30f, 10f);
		enemies.add(Evan);
		Evan2 = new EnemyShip(-4f, 0f, -120f, 2.5f, 10f, -120f, -30f, 10f);
		enemies.add(Evan2);
	}
	
	/**
	 * Removes the first enemy whose explosion has been created and pays a score that drops with
	 * time. At actualTime 1200 it pays 500 + 2 * 2400 = 5300; at 4000 it pays 500 - 800, which is
	 * clamped to 0. The break stops the loop from reading past the list after a removal, so at
	 * most one enemy leaves per frame.
	 */
	private void updateEnemy(float deltaTime) {
		int len = enemies.size();
	    for (int i = 0; i < len; i++) {
	    	EnemyShip Drew = enemies.get(i);
	    	Drew.update(deltaTime);
	    	if (Drew.state == 2 && Drew.explosionCreated){
		        enemies.remove(i);
		    	killed ++;
	        long killerscore = 500 + (2 * (3600 - actualTime));
	        if (killerscore < 0) { killerscore = 0; }
	        if (killerscore > 0) {
	        score += killerscore; }
	        LevelProgress.Credits += 75;
			LevelProgress.totalcreditsearned += 75;
	        deadtime = 0;
	        break;
	    	}
		
	 }
	}
	
	/**
	 * Removes at most one pillar and one column per frame once they pass z 0. The break is needed
	 * because len is cached and the list has just shrunk.
	 */
	private synchronized void updatePillars(float deltaTime) {
		int len = pillars.size();
		for (int i = 0; i < len; i++) {
			Pillar pilsner = pillars.get(i);
			pilsner.update(deltaTime);
			if (pilsner.position.z > 0f){
			pillars.remove(i);
            break; }
		}
		int len2 = columns.size();
		for (int i = 0; i < len2; i++) {
			Column columbia = columns.get(i);
			columbia.update(deltaTime);
			if (columbia.position.z > 0f){
			columns.remove(i);
            break; }
		}
	}
	
	/**
	 * A collected power-up (state 1) stays for 1.6 s of stateTime before removal, while one that
	 * passes z 1 is dropped at once. Each frame removes at most one.
	 */
	private void updatePowerUps(float deltaTime) {
		int len = powerUps.size();
		for (int i = 0; i < len; i++) {
			PowerUp powas = powerUps.get(i);
			powas.update(deltaTime);
			if (powas.position.z > 1f){
				powerUps.remove(i);
	            break; }
			if (powas.state == 1 && powas.stateTime > 1.6f){
				powerUps.remove(i);
	            break;  }
		}
	}
	
	/**
	 * Tests each shot against every live enemy (state 0). On a hit the shot is removed, and i--
	 * with len-- keep the index on the shot that slid into its place. The inner break stops a
	 * removed shot from hitting a second enemy.
	 */
	private void checkShotCollisions() {
		int  len = shots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			int len2 = enemies.size();
	        for (int j = 0; j < len2; j++) {
                EnemyShip eminem = enemies.get(j);
                if (OverlapTester.overlapSpheres(eminem.bounds, shot.bounds)  && eminem.state == 0){
                	eminem.life -= shot.damage;
                	eminem.checkifAlive();
                	shots.remove(i);
                    i--;
                    len--;
                    eminem.enemyhit = true;
                    hit2 = 0; 
                    break; }
	     }
	}
	}
		
	/**
	 * Only pillars whose z plus width has reached 0 are tested, by comparing the ship's 1x1 box
	 * with the pillar's rectangle in the x-y plane. A hit also needs z below -0.6, no shield, and
	 * hittime above 15, which gives an invulnerability window after each hit.
	 */
	private void checkPillarCollisions(){
		int len = pillars.size();
		for (int i = 0; i < len; i++) {
			Pillar pilsner = pillars.get(i);
			if (pilsner.position.z + pilsner.width >= 0){
			pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
			pillar2.set(pilsner.position.x - (pilsner.width * 0.5f), pilsner.position.y - (pilsner.height * 0.5f), pilsner.width, pilsner.height);
			if (OverlapTester.overlapRectangles(pillar1, pillar2) && pilsner.position.z < -0.6f && !ship.shielding && ship.hittime > 15){
				listener.bang();
				ship.hittime = 0;
			ship.life--; 
			ship.checklaststand();
            if (!ship.laststanding){
			ship.checkifAlive(); }
			}
			}
		}
	}
	
	/**
	 * A retractable column's hit box grows from the side wall as outtime rises. Its width is w =
	 * 0.125 * outtime, and its centre moves in from x -6.5 (or 6.5 when right is set) by 0.43 * w.
	 * For outtime 24, w = 3 and the left-side centre is -5.21, so the box spans -6.71 to -3.71.
	 */
	private void checkColumnCollisions(){
		int len2 = columns.size();
		for (int i = 0; i < len2; i++) {
			float w = 0;
			float pos = 0;
			Column colombia = columns.get(i);
			if (colombia.position.z + colombia.height >= 0){
			if (colombia.retractable) { 
				w = (0.75f * colombia.outtime) / 6f; 
			if (!colombia.right) {
			pos = -6.5f  + 0.43f * (((0.75f * colombia.outtime)) / 6f);} else {
			pos = 6.5f  - 0.43f * (((0.75f * colombia.outtime)) / 6f);
				}
			// This skips only this column, so any columns after this one are still tested on
			// this tick.
			if (!colombia.out || colombia.outtime < 20){ continue; } }
			pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
			if (!colombia.retractable){
			pillar2.set(colombia.position.x - (colombia.width * 0.5f), colombia.position.y - (colombia.height * 0.5f), colombia.width, colombia.height); 
			} else { pillar2.set(pos - (0.5f*w), colombia.position.y - (colombia.height * 0.5f), w, colombia.height); }
			if (OverlapTester.overlapRectangles(pillar1, pillar2) && colombia.position.z < -0.6f && !ship.shielding && ship.hittime > 15){
				listener.bang();
				ship.hittime = 0;
			ship.life--; 
			ship.checklaststand();
            if (!ship.laststanding){
			ship.checkifAlive();  } }
			}
	}
}
	
/**
 * Plays the blast sound at blasttime 5 and applies blastamp damage to every enemy at blasttime 25.
 * The exact equality tests make each step happen on a single frame.
 */
public void checkblast() {
		  if (ship.blasting){
		      if (ship.blasttime == 5) { listener.blast(); }
			  if (ship.blasttime == 25) { 
			  int len = enemies.size();
	          for (int i = 0; i < len; i++) {
	        	  enemies.get(i).life -= ship.blastamp;
	              enemies.get(i).enemyhit = true;
	              enemies.get(i).checkifAlive();
                  hit2 = 0; 
				  } return; } }
		
	}
	
	/**
	 * Unlike power-ups, a collected medical pickup (state 1) is removed right away. Each frame
	 * removes at most one.
	 */
	private void updatemPowerUps(float deltaTime) {
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powas = mpowerUps.get(i);
			powas.update(deltaTime);
			if (powas.position.z > 1f){
				mpowerUps.remove(i);
	            break; }
			if (powas.state == 1){
				mpowerUps.remove(i);
	            break;  }
		}
	}
	
	/**
	 * A heal pickup (mode 1) is only added when the ship is damaged, and at full life mode is
	 * forced to 2 (shield). So a full-life ship only ever sees shields, and a healthy-ship heal
	 * roll spawns nothing.
	 */
	private void generatemPowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		int mode = rand.nextInt(2) + 1;
		if (ship.life == ship.initiallife){
			mode = 2; }
		if (actualTime > 5){
		mPowerUp powa = new mPowerUp((-5 + (x * 5)), (-2.8f + (y * 5.3f)), -80f, 1f, mode, 10f);
		if (mode == 2) {
		mpowerUps.add(powa); }
		if (mode == 1 && ship.life < ship.initiallife){
		mpowerUps.add(powa); }
		} else {
		mPowerUp powa = new mPowerUp((-5 + (x * 5)), (-2.8f + (y * 5.3f)), -80f, 1f, mode, 10f);
		if (mode == 2) {
			mpowerUps.add(powa); }
		if (mode == 1 && ship.life < ship.initiallife){
			mpowerUps.add(powa); } }
	}
	
	/**
	 * Collects at most one medical pickup per frame. Healing never raises life above initiallife,
	 * but the 100 points are added even when the heal does nothing.
	 */
	private void checkmPowerUps(){
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powa = mpowerUps.get(i);
			if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds)){
			if (powa.mode == 1 && ship.life < ship.initiallife){
			ship.life++;
			listener.healing(); }
			if (powa.mode == 2) {
				ship.shielding = true; 
				ship.shieldtime = -25f;
				listener.shield();
			}
			powa.kill();
			score += 100;
			break; }
		}
	}

	/**
	 * Does nothing once the ship is in state 2. friendlyShots counts shots moving toward negative
	 * z, and when none are in flight the reload wait is skipped, so firing is immediate on an
	 * empty screen.
	 */
	@Override
	public void shoot() {
		if (ship.state == 2) {return;}
		int friendlyShots = 0;
        int len = shots.size();
        for (int i = 0; i < len; i++) {
            Shot shot = shots.get(i);
            if (shot.velocity.z < 0)
                    friendlyShots++;    }
        // While gamma is charged, each call plays the gamma sound but fires only after
        // gammareleasetime, then returns so the normal modes do not fire as well.
        if (ship.gammaactive){
			listener.gammaray();
        if ((System.nanoTime() - lastShotTime > ship.gammareleasetime) ||  friendlyShots == 0) {
            shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3f, 0.0f, 0.0f, -75f, false));
            lastShotTime = System.nanoTime();   }
      return;  }
		if (ship.firingMode == 0){
		if ((System.nanoTime() - lastShotTime > ship.reloadtime) || friendlyShots == 0) {
			shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3f, 0.0f, 0.0f, -Shot.SHOT_VELOCITY, true));
		listener.shot();
		lastShotTime = System.nanoTime(); } }
		if (ship.firingMode == 1){
		ship.gammatime = 0;
		ship.gammaactive = false;
		if ((System.nanoTime() - lastShotTime > ship.reloadtime) || friendlyShots == 0) {
		listener.shot();
		shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3f, 0f, 0.0f, -Shot.SHOT_VELOCITY, true, 2));
		shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3f, 10f, 0.0f, -Shot.SHOT_VELOCITY, true, 2));
		shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3f, -10f, 0.0f, -Shot.SHOT_VELOCITY, true, 2));
		lastShotTime = System.nanoTime(); } }

		// Mode 2 fires from the timer in update, so a manual shot here only cancels the gamma
		// charge.
		if (ship.firingMode == 2){
			ship.gammatime = 0;
			ship.gammaactive = false;
		}
}

	/**
	 * Uses the same hit gate as the obstacles: a live ship, hittime above 15 and no shield. i--
	 * and len-- keep the loop in step after a removal, so several shots can hit in one frame.
	 */
	private void checkEnemyShots() {
		 int len = enemyshots.size();
	        for (int i = 0; i < len; i++) {
	        	Shot shot = enemyshots.get(i);
	                if (OverlapTester.overlapSpheres(shot.bounds,  ship.bounds) && ship.state == 0  && ship.hittime > 15 && !ship.shielding) {
	                    ship.life -= shot.damage;
	                    listener.shiphit();
	                    ship.hittime = 0;
	                    enemyshots.remove(i);
	                    ship.checklaststand();
	                    if (!ship.laststanding){
	                    ship.checkifAlive(); }
	                    i--;
	                    len--;
	                } }
		
	}
	
	/**
	 * Drops enemy shots that pass the ship plane (z > 0) or leave the play box of plus or minus 5
	 * in y and plus or minus 6.6 in x.
	 */
	private void updateEnemyShots(float deltaTime) {
		 int len = enemyshots.size();
	        for (int i = 0; i < len; i++) {
	                Shot shot = enemyshots.get(i);
	                shot.update(deltaTime);
	                if ((shot.position.z > 0f || shot.position.y > 5 || shot.position.y < -5 || shot.position.x > 6.6f || shot.position.x < - 6.6f)) {
	                   enemyshots.remove(i);
	                    i--;
	                    len--; }
	        }
	}
	
	/**
	 * Each enemy fires five shots: one straight along +z, and four built from the ship's position
	 * shifted by 4.5 in y or 6.5 in x. The loop stops at the first enemy in state 2, so any enemy
	 * listed after it skips this volley.
	 */
	public void enemyShoot() {
		 int len = enemies.size();
	        for (int i = 0; i < len; i++) {
	        	if (enemies.get(i).state == 2) {break;}
	        	listener.enemyshot();
	        	enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 1f, 
	        			0.0f, 0.0f, Shot.SHOT_VELOCITY, true, 0.5f)); 
	        	enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 1f, 
	        		ship.position.x, ship.position.y - 4.5f, 20f, true, 0.5f));
	        	enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 1f, 
	    	        	ship.position.x - 6.5f, ship.position.y, 20f, true, 0.5f));
	        	enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 1f, 
	    	        	ship.position.x, ship.position.y + 4.5f, 20f, true, 0.5f));
	        	enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z + 1f, 
	    	        	ship.position.x + 6.5f, ship.position.y, 20f, true, 0.5f));
	        } }
	
	/**
	 * Ends the level by marking the kill as not legit, playing the explosion, and killing every
	 * space mine and medical pickup. Setting dirty stops updateWon from calling this again.
	 */
	void dirtykill(){
		legitkill = false;
		listener.explosion();
	    for (int i = 0; i < spaceMines.size(); i++){
		SpaceMine m = spaceMines.get(i);
		m.kill();}
	    
	    for (int i = 0; i < mpowerUps.size(); i++){
			mPowerUp boon = mpowerUps.get(i);
			boon.kill(); }
	    
	    dirty = true;
	}

}
