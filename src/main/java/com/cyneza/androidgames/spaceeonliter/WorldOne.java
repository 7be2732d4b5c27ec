/*
 * Runs one level of the game: the constructor builds the ship, any owned and equipped helpers and
 * the first mine wave. update is called each frame during play and works in a fixed order: move
 * the ship and helpers, advance obstacles, mines, shots and power-ups, test collisions, respawn,
 * then rebuild the clock strings. updateWon takes over after the level is won, steering the ship
 * and helpers toward tedo and, on its first call, clearing the field through dirtykill. The shared
 * legitkill flag is set by whichever collision check runs last and is read by checkmine to decide
 * whether a kill scores.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

public class WorldOne extends World {
	
	public WorldOne() {		
		killedMines = 0;
		ship = new mainChar(0,0,0,1);
		generateMines();
		
		lastShotTime = System.nanoTime();
		
		// These two rectangles are reused scratch shapes; both are overwritten with set before
		// every overlap test in the pillar and column checks.
		pillar1 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		pillar2 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		
		if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
			helper1 = new littleHelper(1,0,-3,0.5f);
		}
		if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
			helper2 = new littleHelper(-1,0,-3,0.5f);
		}
		
		// lhelper1 and lhelper2 end up true only when the helper is both owned and equipped;
		// updateWon relies on them instead of LevelProgress.
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		
		if (!LevelProgress.helper1equipped) {
			lhelper1 = false;
		}
		if (!LevelProgress.helper2equipped) {
			lhelper2 = false;
		}		
		
		// These constructions run after the ones above, so helper1 ends at z -2 and helper2 at z
		// -4 with the extra bounds arguments.
		if (lhelper1) {
			helper1 = new littleHelper(1,0,-2,0.5f);
		}
		if (lhelper2) {
			helper2 = new littleHelper(-1,0,-4,0.5f, -3.5f, 3.5f, -3f, 3f);
		}
	}
	
	/**
	 * Pillars use lanes 0..3, giving x = -5, -2.5, 0 or 2.5, all spawned at z -75. A second pillar
	 * is added only if its lane differs from the first, and a third only if all three lanes
	 * differ. Column rows give y = -3.7 + n*1.85, for example n=2 gives 0. randColumny2 spans
	 * -1..2, so its y can also be -5.55. The first column is added last.
	 */
	public synchronized void generatePillars() {
		int randPillarx = rand.nextInt(4);
		Pillar pillar = new Pillar(-5+2.5f*randPillarx ,0,-75,10,1.5f);
		pillars.add(pillar);
		int randPillarx2 = rand.nextInt(4);		
		if (randPillarx != randPillarx2) {
			Pillar pillar2 = new Pillar(-5+2.5f*randPillarx2 ,0,-75,10,1.5f);
			pillars.add(pillar2);
		}
		int randPillarx3 = rand.nextInt(4);
		if (randPillarx != randPillarx2 && randPillarx != randPillarx3 && randPillarx2 != randPillarx3) {
			Pillar pillar3 = new Pillar(-5+2.5f*randPillarx3 ,0,-75,10,1.5f);
			pillars.add(pillar3);
		}
		int randColumny = rand.nextInt(4);
		Column column = new Column(0 , -3.7f+randColumny*1.85f,-75,10,1f);
		int randColumny2 = rand.nextInt(4)-1;
		if (randColumny !=  randColumny2) {
			Column column2 = new Column(0 , -3.7f+randColumny2*1.85f,-75,10,1f);
			columns.add(column2);
		}		
		int randColumny3 = rand.nextInt(4);
		if (randColumny != randColumny3 && randColumny2 != randColumny3) {
			Column column3 = new Column(0 , -3.7f+randColumny3*1.85f,-75,10,1f);
			columns.add(column3);		
		}		
		
		columns.add(column);
	}
	
	public synchronized void generateMines() {
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 2; column++) {
				// A 3x2 grid with x -5, 0 or 5 and y -2.8 or 2.5; depth grows with both indices,
				// from z -90 (row 0, column 0) to z -240 (row 2, column 1).
				SpaceMine invader = new SpaceMine(-5+(row*5), -2.8f+(column*5.3f),-90-(column*50)-(row*50),1,17,10,1);
				spaceMines.add(invader);
			}
		}
		// The bounds shrink 6, 5, 4 so each index stays inside a fresh six-mine list even after
		// earlier removals; a mine is only removed if its liveTime is below 30.
		int eliminator = rand.nextInt(6);
		int eliminator2 = rand.nextInt(5);
		int eliminator3 = rand.nextInt(4);
		if (spaceMines.get(eliminator).liveTime < 30) {
			spaceMines.remove(eliminator);
		}
		if (spaceMines.get(eliminator2).liveTime < 30) {
			spaceMines.remove(eliminator2);
		}		
		if (spaceMines.get(eliminator3).liveTime < 30) {
			spaceMines.remove(eliminator3);
		}
	}
	
	@Override
	public void update(float deltaTime, float accelX, float accelY, int mission) {
		ship.update(deltaTime, accelX, accelY);
		
		// Uses the same owned-and-equipped test that guards helper construction, so helper1 is
		// expected to exist here. Each helper fires once every 90 frames, on frames where
		// actualTime%90 == 1.
		if (LevelProgress.helper1 && LevelProgress.helper1equipped && !helper1.locked) {
			helper1.follow(ship, deltaTime);
			if (actualTime%90 == 1) {			
				shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1,0,0,-Shot.SHOT_VELOCITY, true));
				listener.shot();
			}
		}
		if (LevelProgress.helper2 && LevelProgress.helper2equipped && !helper2.locked) {
			helper2.follow3(ship, deltaTime);
			if (actualTime%90 == 1) {				
				shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1,0,0,-Shot.SHOT_VELOCITY,true));
				listener.shot();
			}
		}
		// multiShots accumulates seconds; in firing mode 2 the ship fires every 0.325 s.
		multiShots+=deltaTime;
		if (multiShots > 0.325f && ship.firingMode == 2) {
			shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z-1,0,0,-Shot.SHOT_VELOCITY, true));
			multiShots = 0;
		}
		updatePillars(deltaTime);
		updateMines(deltaTime);
		updateShots(deltaTime);
		updateBackground(deltaTime, mission);
		updatemPowerUps(deltaTime);
		// A health power-up appears every 1200 frames, but only while the ship is damaged.
		if (actualTime%1200 == 1 && ship.life < ship.initiallife) {
			generatemPowerup();
		}
		
		checkmPowerUps();
		checkColumnCollisions();
		checkPillarCollisions();
		checkShotCollisions();
		checkMineCollisions();
		checkblast();
		
		// countdown is set by updateWon, and it stops both mine and pillar respawning.
		if (spaceMines.size() < 2 && !countdown) {
			generateMines();
		}
		
		if (actualTime%320 == 1 && !countdown) {
			generatePillars();
		}
		
		actualTime ++;		
		// The clock treats 60 frames as one second; for example actualTime 3725 gives 1 minute and
		// (3725-3600)/60 = 2 seconds, shown as "01:02".
		intMinutes = (int) (actualTime / 3600);
	    if (intMinutes == 0) {
	    	intSeconds = (int)(actualTime / 60);
	    } 
	    else {
	    	intSeconds = (int) (actualTime-(intMinutes *3600)) / 60;
	    }
	    timeMinutes = Integer.toString(intMinutes);
	    if (timeMinutes.length() == 1) {		
			timeMinutes = "0" + timeMinutes;
		}
	    timeSeconds = Integer.toString(intSeconds);
	    if (timeSeconds.length() == 1) {		
			timeSeconds = "0" + timeSeconds;
		}
	    countdownDisplay = Integer.toString(60 - intSeconds);
	    timeDisplay = timeMinutes + ":" + timeSeconds;	
	    topMines = Integer.toString(maxstreak);
	}
	
	@Override
	public void updateWon(float deltaTime, float accelX, float accelY, int mission) {
		// Until t1 is set, control stays normal. Afterwards the doors sound plays once when tedo
		// passes z -25. From z -10 on, the ship is locked to the centre and the helpers switch to
		// follow2 and follow4.
		if (!t1) {
			ship.update(deltaTime, accelX, accelY);
			if (lhelper1) {
				helper1.follow(ship, deltaTime);
			}			
			if (lhelper2) {
				helper2.follow3(ship, deltaTime);
			}
		}
		else {
			if (tedo.position.z > -25 && !doorsopen) {
				listener.doorsopen();
				doorsopen = true;
			}
			if (tedo.position.z > -10) {
				ship.lockcenter();
				if (lhelper1) {
					helper1.follow2(ship, deltaTime);
				}			
				if (lhelper2) {
					helper2.follow4(ship, deltaTime);
				}				
			}
			else {
				ship.update(deltaTime, accelX, accelY);
				if (lhelper1) {
					helper1.follow(ship, deltaTime);
				}			
				if (lhelper2) {
					helper2.follow3(ship, deltaTime);
				}				
			}
		}
		updatePillars(deltaTime);
		updateMines(deltaTime);
		updateShots(deltaTime);
		updateBackground2(deltaTime, mission);
		updatemPowerUps(deltaTime);
		checkmPowerUps();
		
		// actualTime is not advanced here, so the displayed time stays frozen at the winning
		// moment.
		intMinutes = (int) (actualTime / 3600);
	    if (intMinutes == 0) {
	    	intSeconds = (int)(actualTime / 60);
	    } 
	    else {
	    	intSeconds = (int) (actualTime-(intMinutes *3600)) / 60;
	    }
	    timeMinutes = Integer.toString(intMinutes);
	    if (timeMinutes.length() == 1) {		
			timeMinutes = "0" + timeMinutes;
		}
	    timeSeconds = Integer.toString(intSeconds);
	    if (timeSeconds.length() == 1) {		
			timeSeconds = "0" + timeSeconds;
		}
	    countdownDisplay = Integer.toString(60 - intSeconds);
	    timeDisplay = timeMinutes + ":" + timeSeconds;	
	    // dirty makes this clear-out run only on the first won frame; countdown then blocks the
	    // respawning in update.
	    if (!dirty) {
	    	countdown = true;
	    	dirtykill();
	    }
	    countdowntime++;	    
	    topMines = Integer.toString(maxstreak);
	    ship.hittime++;
	}
	
	// Removes at most one finished mine per frame.
	private void updateMines(float deltaTime) {
		int len = spaceMines.size();
		for (int i = 0; i < len; i++) {
			SpaceMine mine = spaceMines.get(i);
			mine.update(deltaTime);		
			// Because of the break, mines after a removed one skip their update for this frame.
			if (mine.state == 1 && mine.explosionCreated) {
				spaceMines.remove(i);
				i--;
				len--;
				break;
			}
			if (mine.position.z >1) {
				spaceMines.remove(i);
				i--;
				len--;
				// A mine that flies past the camera while still intact (state 0) breaks the kill
				// streak.
				if (mine.state == 0) {
					streak = 0;
				}
				break;
			}
			if (mine.locked) {
				mine.lock(ship.position);
			}
		}
	}
	
	/**
	 * Like updateMines, at most one pillar and one column leave per frame, and later items skip
	 * their update that frame.
	 */
	private synchronized void updatePillars(float deltaTime) {
		int len = pillars.size();
		for (int i = 0; i < len; i++) {
			Pillar pilsner = pillars.get(i);
			pilsner.update(deltaTime);
			if (pilsner.position.z > 0) {
				pillars.remove(i);
				i--;
				len--;
				break;
			}
		}
		len = columns.size();
		for (int i = 0; i < len; i++) {
			Column columbia = columns.get(i);
			columbia.update(deltaTime);
			if (columbia.position.z > 0) {
				columns.remove(i);
				i--;
				len--;
				break;
			}
		}		
	}	
	
	private void updatemPowerUps(float deltaTime) {
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powas = mpowerUps.get(i);
			powas.update(deltaTime);			
			if (powas.position.z > 1) {
				mpowerUps.remove(i);
				i--;
				len--;
				break;
			}
			// Power-ups leave the list either past z 1 or once collected, since collection sets
			// state 1 via kill.
			if (powas.state == 1) {
				mpowerUps.remove(i);
				i--;
				len--;
				break;
			}
		}
	}
	
	private void checkShotCollisions () {
		int len = shots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			// Only shots travelling into the screen (negative z velocity) can hit mines. The break
			// leaves only the inner loop, and i-- lets the outer loop read the next shot at the
			// same index. Each shot damages at most one intact mine.
			if (shot.velocity.z < 0) {
				int len2 = spaceMines.size();
				for (int j = 0; j < len2; j ++) {
					SpaceMine mine = spaceMines.get(j);
					if (OverlapTester.overlapSpheres(mine.bounds, shot.bounds) && mine.state == 0) {						
						legitkill = true;
						mine.life -= shot.damage;
						checkmine(mine);
						mine.locked = false;
						shots.remove(i);
						i--;
						len--;
						break;
					}
				}
			}
		}
	}
	
	private void checkMineCollisions() {
		int len = spaceMines.size();
		for (int j = 0; j < len; j ++) {
			SpaceMine mine = spaceMines.get(j);
			// Ramming costs the ship and the mine one life each. Setting legitkill to false means
			// a mine destroyed this way scores nothing and resets the streak. Only one ramming is
			// handled per frame.
			if (OverlapTester.overlapSpheres(mine.bounds, ship.bounds) && mine.state == 0) {
				listener.bang();
				legitkill = false;
				ship.hittime = 0;
				mine.life--;
				ship.life --;
				checkmine(mine);
				ship.checklaststand();				
				if (!ship.laststanding) {
					ship.checkifAlive();
				}
				if (mine.state == 1 && mine.stateTime > 1.6f) {
					spaceMines.remove(j);
				}
				break;
			}
			else if (OverlapTester.overlapSpheres(mine.mineSphere, ship.bounds) && mine.state == 0) {
				mine.locked = true;
			}
		}
	}
	
	private void checkPillarCollisions () {
		int len = pillars.size();
		for (int j = 0; j < len; j++) {
			Pillar pilsner = pillars.get(j);
			// The ship is treated as a 1x1 square in the x-y plane. The test applies only while
			// the pillar is within its width of z 0 and still in front of z -0.6. hittime above 15
			// gives a grace period after each hit.
			if (pilsner.position.z + pilsner.width >= 0) {
				pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
				pillar2.set(pilsner.position.x - pilsner.width * 0.5f, pilsner.position.y - pilsner.height * 0.5f, pilsner.width, pilsner.height);
				if (OverlapTester.overlapRectangles(pillar1, pillar2) && pilsner.position.z < -0.6f && ship.hittime > 15) {
					listener.bang();
					ship.hittime = 0;
					ship.life --;
					ship.checklaststand();					
					if (!ship.laststanding) {
						ship.checkifAlive();
					}					
				}
			}
		}
	}
	
	private void checkColumnCollisions () {
		int len = columns.size();
		for (int j = 0; j < len; j++) {
			Column colombia = columns.get(j);
			if (colombia.position.z + colombia.height >= 0) {
				pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
				pillar2.set(colombia.position.x - colombia.width * 0.5f, colombia.position.y - colombia.height * 0.5f, colombia.width, colombia.height);
				if (OverlapTester.overlapRectangles(pillar1, pillar2) && colombia.position.z < -0.6f && ship.hittime > 15) {
					listener.bang();
					ship.hittime = 0;
					ship.life --;
					ship.checklaststand();
					if (!ship.laststanding) {
						ship.checkifAlive();
					}					
				}
			}
		}		
	}
	
	/**
	 * The blast sound fires at blasttime 5 and the damage at 25. Kills are scored by whatever
	 * legitkill the collision checks last left.
	 */
	public void checkblast() {
		if (ship.blasting) {
			if (ship.blasttime == 5) {
				listener.blast();
			}
			if (ship.blasttime == 25) {
				int len2 = spaceMines.size();
				for (int j = 0; j < len2; j ++) {
					SpaceMine mine = spaceMines.get(j);
					if (mine.state != 0) continue;
					mine.life = (int) (mine.life - ship.blastamp);
					mine.hittime = 0;
					mine.minehit = true;					
					checkmine(mine);
				}
				return;
			}
		}
	}
	
	/**
	 * Scoring example: with streak 3 a legitimate kill adds 3*20+100 = 160 points and 15 credits,
	 * then streak becomes 4.
	 */
	public void checkmine(SpaceMine mine) {
		if (mine.life < 1) {
			listener.explosion();
			mine.kill();
			if (legitkill) {
				killedMines++;
				score += streak*20+100;
				streak++;
				LevelProgress.Credits += 15;
				LevelProgress.totalcreditsearned += 15;
				if (streak > maxstreak) {
					maxstreak = streak;
				}
				streakString = Integer.toString(streak) + " in a row!";
			}
			else {
				streak = 0;
			}
		}
	}
	
	private void checkmPowerUps() {
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powa = mpowerUps.get(i);			
			if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds)) {
				// Healing needs room below initiallife, but the 250 points are awarded for any
				// pickup. Only one power-up is collected per frame.
				if (powa.mode == 1 && ship.life < ship.initiallife) {
					ship.life++;
					listener.healing();
				}				
				if (powa.mode == 2) {
					ship.shielding = true;
					ship.shieldtime = -25;
				}
				powa.kill();
				score +=250;
				return;
			}
		}
	}
	
	private void generatemPowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		// Uses the same lanes as the mine grid, spawning at z -80.
		mPowerUp powa = new mPowerUp(-5+(x*5), -2.8f+(y*5.3f),-80,1,1,10);
		mpowerUps.add(powa);
	}
	
	/**
	 * Clears legitkill first, so none of these kills add score or credits.
	 */
	void dirtykill() {
		legitkill = false;
		listener.explosion();
		for (int i = 0; i < spaceMines.size(); i++) {
			SpaceMine mine = spaceMines.get(i);
			mine.kill();
		}
		for (int i = 0; i < mpowerUps.size(); i++) {
			mPowerUp powa = mpowerUps.get(i);
			powa.kill();
		}
		dirty = true;
	}
}
