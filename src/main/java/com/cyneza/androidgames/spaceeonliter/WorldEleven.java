/*
 * Runs one level of the space game: the constructor places the ship, any equipped helper drones
 * and a first wave of mines, and update is called once per frame to move everything, spawn mines,
 * pillars, columns and pickups, resolve collisions and refresh the timer text. Entities live in
 * shared lists not declared here (spaceMines, pillars, columns, shots, powerUps, mpowerUps), and
 * the per-frame steps walk them in place, removing at most one expired item per list per frame.
 * Mine kills go through checkmine, which reads the legitkill flag set just before by whichever
 * check did the damage. updateWon is an alternative per-frame step that moves things without
 * spawning or testing hits, and clears the field once through dirtykill.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

public class WorldEleven extends World {
	
	public WorldEleven() {
		ship = new mainChar(0, 0, 0, 1);
		generateMines();
		lastShotTime = System.nanoTime();
		// Scratch rectangles reused by checkPillarCollisions and checkColumnCollisions, which
		// overwrite both with set before each test, so these starting values are not what those
		// checks compare.
		pillar1 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		pillar2 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		
		if(LevelProgress.helper1 && LevelProgress.helper1equipped) {
			helper1 = new littleHelper(1, 0, -3, 0.5f);
		}
		
		if(LevelProgress.helper2 && LevelProgress.helper2equipped) {
			helper2 = new littleHelper(-1, 0, -3, 0.5f);
		}
		
		// lhelper1 and lhelper2 end up true only when the helper is both owned and equipped;
		// updateWon uses them, not the LevelProgress flags, to decide which helpers to move.
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		
		if (!LevelProgress.helper1equipped) {
			lhelper1 = false;
		}
		if (!LevelProgress.helper2equipped) {
			lhelper2 = false;
		}
		
		if (lhelper1) {
			helper1 = new littleHelper (1, 0, -2, 0.5f);
		}
		
		if (lhelper2) {
			helper2 = new littleHelper (-1, 0, -4, 0.5f, -3.5f, 3.5f, -3, 3);
		}
	}
	
	/**
	 * Spawns one wave of obstacles at z -75. Pillar lanes are x = -5 + 2.5k for k in 0..3, that is
	 * -5, -2.5, 0 or 2.5. The first pillar is always added and each later one only when the lanes
	 * named in its condition differ, so k values 1, 3, 3 give pillars at -2.5 and 2.5 and skip the
	 * third.
	 */
	public synchronized void generatePillars() {
		int randPillarx = rand.nextInt(4);
		Pillar pillar = new Pillar(-5 + 2.5f*randPillarx, 0, -75, 20, 1.5f);
		pillars.add(pillar);
		
		int randPillarx2 = rand.nextInt(4);
		if (!(randPillarx == randPillarx2)) {
			pillar = new Pillar(-5 + 2.5f*randPillarx2, 0, -75, 20, 1.5f);
			pillars.add(pillar);
		}
		
		int randPillarx3 = rand.nextInt(4);
		if (!(randPillarx == randPillarx2 || randPillarx == randPillarx3 || randPillarx2 == randPillarx3)) {
			pillar = new Pillar(-5 + 2.5f*randPillarx3, 0, -75, 20, 1.5f);
			pillars.add(pillar);
		}
		
		// The fourth pillar is added only if its lane differs from the other three and the first
		// lane differs from both the second and the third.
		int randPillarx4 = rand.nextInt(4);
		if (!(randPillarx == randPillarx2 || (randPillarx == randPillarx3 || (randPillarx4 == randPillarx ||
				(randPillarx4 == randPillarx2 || randPillarx4 == randPillarx3)))))
		{
			pillar = new Pillar(-5 + 2.5f*randPillarx4, 0, -75, 20, 1.5f);
			pillars.add(pillar);
		}
		
		// Column rows are y = -3.7 + 1.85k, so k from 0 to 3 gives -3.7, -1.85, 0 or 1.85; this
		// first column is always added, but only after the optional second and third.
		int randColumny = rand.nextInt(4);
		Column columnar = new Column(0, -3.7f+randColumny*1.85f, -75, 20, 1);
		
		int randColumny2 = rand.nextInt(4)-1;
		Column columnar2;
		if (!(randColumny == randColumny2)) {
		 columnar2 = new Column(0, -3.7f+randColumny2*1.85f, -75, 20, 1);
		columns.add(columnar2);
		}
		
		int randColumny3 = rand.nextInt(4);
		Column columnar3;
		if (!(randColumny == randColumny3 || randColumny2 == randColumny3)) {
			columnar3 = new Column(0, -3.7f+randColumny3*1.85f, -75, 20, 1);
			columns.add(columnar3);
		}
		columns.add(columnar);
		
		// The fourth column is added only if its row differs from the other three and the third
		// row differs from both the first and the second.
		int randColumny4 = rand.nextInt(4);
		Column columnar4;
		if (!(randColumny == randColumny3 || (randColumny2 == randColumny3 || (randColumny4 == randColumny ||
				(randColumny4 == randColumny2 || randColumny4 == randColumny3)))))
		{
			columnar4 = new Column(0, -3.7f+randColumny4*1.85f, -75, 20, 1);
			columns.add(columnar4);
		}
	}
	
	/**
	 * Lays out a 3 by 2 grid of mines at x -5, 0 or 5 and y -2.8 or 2.5, staggered in depth by z =
	 * -90 - 20j - 20i, so the nearest starts at -90 and the farthest (i 2, j 1) at -150.
	 */
	public synchronized void generateMines() {
		for(int i = 0; i < 3; i++ ) {
			for (int j = 0; j < 2; j++) {
				
				SpaceMine invader = new SpaceMine(-5+i*5, -2.8f+j*5.3f, (-90-j*20)-i*20, 1, 20, 20, 3, 3);
				spaceMines.add(invader);
			}
		}
		
		// The random index 0..5 addresses the whole list, which can already hold older mines when
		// update refills below five, so the mine tested for removal is not always one just added.
		int eliminator = rand.nextInt(6);
		if (spaceMines.get(eliminator).liveTime <30) {
			spaceMines.remove(eliminator);
		}
	}
	
	@Override
	public void update(float deltaTime, float accelX, float accelY, int mission) {
		ship.update(deltaTime, accelX, accelY);
		
		// Each equipped helper that is not locked trails the ship and fires on frames where
		// actualTime % helperfrequency is 1; with helperfrequency 45 that is frames 1, 46, 91 and
		// so on. In firing mode 1 helper1's pair spreads sideways in x while helper2's three shots
		// spread in y.
		if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
			if (!helper1.locked) {
				helper1.follow(ship, deltaTime);
				if (actualTime % helperfrequency == 1) {
					if (ship.firingMode == 0) {
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true));
						listener.shot();
					}
					if (ship.firingMode == 2) {
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
						listener.shot();
					}
					if (ship.firingMode == 1) {
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, 10, 0, -Shot.SHOT_VELOCITY, true, 2));
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, -10, 0, -Shot.SHOT_VELOCITY, true, 2));
						listener.shot();
					}
				}
			}
		}
		
		if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
			if (!helper2.locked) {
				helper2.follow3(ship, deltaTime);
				if (actualTime % helperfrequency == 1) {
					if (ship.firingMode == 0) {
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true));
						listener.shot();
					}
					if (ship.firingMode == 2) {
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
						listener.shot();
					}
					if (ship.firingMode == 1) {
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true, 2));
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 10, -Shot.SHOT_VELOCITY, true, 2));
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, -10, -Shot.SHOT_VELOCITY, true, 2));
						listener.shot();
					}
				}
			}
		}

		// multiShots accumulates seconds in every mode but is reset only after a mode 2 shot, so
		// in mode 2 the ship fires a heavy shot about every 0.325 s without shoot being called,
		// and entering mode 2 after a long wait fires on the next frame.
		multiShots += deltaTime;
		
		if (multiShots > 325*.001f) {
			if (ship.firingMode == 2) {
				ship.gammaactive = false;
				ship.gammatime = 0;
				shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z-3, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
				listener.shot();
				multiShots = 0;
			}
		}
		
		// Mines, pillars and shots move before the collision checks below, so those checks see
		// this frame's positions; health pickups spawn on frame 1 and every 900 frames after,
		// weapon pickups on frame 1 and every 1200.
		updatePillars(deltaTime);
		updateMines(deltaTime);
		updateShots(deltaTime);
		updateBackground(deltaTime, mission);
		updatemPowerUps(deltaTime);
		checkPowerUps();
		updatePowerUps(deltaTime);
		if (actualTime % 900 == 1){
			generatemPowerup();
		}
		if (actualTime % 1200 == 1){
			generatePowerup();
		}
		checkmPowerUps();
		checkColumnCollisions();
		checkPillarCollisions();
		checkShotCollisions();
		checkMineCollisions();
		checkblast();
		
		// The mine grid is refilled whenever fewer than five mines remain, and a new obstacle wave
		// comes on frame 1 and every 160 frames after; both stop once countdown is set by
		// updateWon.
		if ( (spaceMines.size() < 5) && !countdown) {
			generateMines();
		}
		
		if (actualTime % 160 == 1 && !countdown) {
			generatePillars();
		} // spawn pillars
		
		actualTime++;		//advance the frame counter (60 per second)
		
		// Worked example: actualTime 4000 gives intMinutes 1 and intSeconds (4000 - 3600) / 60 =
		// 6, so timeDisplay reads "01:06" and countdownDisplay "54".
		intMinutes = (int)(actualTime/3600);
		if (intMinutes == 0) {
			intSeconds = (int)(actualTime/60);
		} else {
			intSeconds = (int)(actualTime - (intMinutes*3600))/60;
		} //calculate the minutes and seconds through integers
		
		timeMinutes = Integer.toString(intMinutes);
		if (timeMinutes.length() == 1) {
			timeMinutes = "0" + timeMinutes;
		} // convert the minutes to a string
		
		timeSeconds = Integer.toString(intSeconds);
		if (timeSeconds.length() == 1) {
			timeSeconds = "0" + timeSeconds;
		} //convert the seconds to a string

		countdownDisplay = Integer.toString(60-intSeconds);
		
		timeDisplay = timeMinutes + ":" + timeSeconds;
		topMines = Integer.toString(maxstreak);

	}
	

	
	@Override
	public void updateWon(float deltaTime, float accelX, float accelY, int mission) {
		// Until t1 is set the ship and helpers keep normal control. After that, tedo's depth
		// drives the ending: past z -25 listener.doorsopen fires once, guarded by doorsopen, and
		// past z -10 the ship is held by lockcenter while the helpers switch to follow2 and
		// follow4.
		if (!t1) {
		ship.update(deltaTime, accelX, accelY);
		if (lhelper1) {
			helper1.follow(ship, deltaTime);
		}
		if (lhelper2) {
			helper2.follow3(ship, deltaTime);
		}
		} else {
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
			} else {
				ship.update(deltaTime, accelX, accelY);
				if (lhelper1) {
					helper1.follow(ship, deltaTime);
				}
				if (lhelper2) {
					helper2.follow3(ship, deltaTime);
				}
			}
		}
		// Only movement and pickup checks run here: nothing spawns, no mine, pillar or shot hits
		// are tested, and actualTime is not advanced, so the timer text stays at its last value.
		checkPowerUps();
		updatePowerUps(deltaTime);
		updatePillars(deltaTime);
		updateMines(deltaTime);
		updateShots(deltaTime);
		updateBackground2(deltaTime, mission);
		updatemPowerUps(deltaTime);
		checkmPowerUps();
	
	
		intMinutes = (int)(actualTime/3600);
		if (intMinutes == 0) {
			intSeconds = (int)(actualTime/60);
		} else {
			intSeconds = (int)(actualTime - (intMinutes*3600))/60;
		} //calculate the minutes and seconds through integers
		
		timeMinutes = Integer.toString(intMinutes);
		if (timeMinutes.length() == 1) {
			timeMinutes = "0" + timeMinutes;
		} // convert the minutes to a string
		
		timeSeconds = Integer.toString(intSeconds);
		if (timeSeconds.length() == 1) {
			timeSeconds = "0" + timeSeconds;
		} //convert the seconds to a string
		
		countdownDisplay = Integer.toString(60-intSeconds);
		
		timeDisplay = timeMinutes + ":" + timeSeconds;
		
		// On the first call dirty is false, so countdown is set, which also halts spawning in
		// update, and dirtykill sets dirty so later calls skip this block.
		if (!dirty) {
			countdown = true;
			dirtykill();
		}
		
		countdowntime++;
		topMines = Integer.toString(maxstreak);
	}
	
	/**
	 * Removing from the list while looping to a cached len would shift indices past the end, so
	 * each pass removes at most one mine and stops, and mines after it go un-updated that frame. A
	 * live mine (state 0) that passes z 1 breaks the kill streak; a locked mine is handed the ship
	 * position through lock3.
	 */
	private void updateMines(float deltaTime) {
		int len = spaceMines.size();
		for (int i = 0; i < len; i++) {
			SpaceMine mine = spaceMines.get(i);
			mine.update(deltaTime);
			if (mine.state == 1 && mine.explosionCreated) {
				spaceMines.remove(i);
				break;
			} else {
				if (mine.position.z > 1) {
					spaceMines.remove(i);
					if (mine.state == 0) {
						streak = 0;
					}
					break;
				} else if (mine.locked) {
					mine.lock3(ship.position);
				}
			}
			
		}
	}
	
	/**
	 * Pillars and columns are dropped once their z passes 0, at most one of each per frame, for
	 * the same index reason as in updateMines.
	 */
	private synchronized void updatePillars(float deltaTime) {
		int len = pillars.size();
		for (int i = 0; i < len; i++) {
			Pillar pilsner = pillars.get(i);
			pilsner.update(deltaTime);
			if (pilsner.position.z > 0) {
				pillars.remove(i);
				break;
			}
		}
		
		len = columns.size();
		for (int i = 0; i < len; i++) {
			Column columbia = columns.get(i);
			columbia.update(deltaTime);
			if (columbia.position.z > 0) {
				columns.remove(i);
				break;
			}
		}
	}
	
	/**
	 * A pickup is dropped when it passes z 1 or reaches state 1, at most one per frame.
	 */
	private void updatemPowerUps(float deltaTime) {
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powas = mpowerUps.get(i);
			powas.update(deltaTime);
			if (powas.position.z > 1) {
				mpowerUps.remove(i);
				break;
			}
			if (powas.state == 1) {
				mpowerUps.remove(i);
				break;
			}
		}
	}
	
	
	/**
	 * Only shots moving toward negative z are tested. A shot is spent on the first live mine it
	 * overlaps: it deals its damage, unlocks the mine and is removed, and i and len step back so
	 * the shot that slides into index i is not skipped. legitkill is set so a kill here scores and
	 * extends the streak.
	 */
	private void checkShotCollisions() {
		int len = shots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			if (shot.velocity.z < 0) {
			int j = 0;
			int len2 = spaceMines.size();
			while ( j < len2) {
				SpaceMine mine = spaceMines.get(j);
				
	
				if (OverlapTester.overlapSpheres(mine.bounds, shot.bounds)) {
					if (mine.state == 0) {
						legitkill = true;
						mine.minehit = true;
						mine.hittime = 0;
						mine.life-=shot.damage;
						checkmine(mine);
						mine.locked = false;
						shots.remove(i);
						i--;
						len--;
						break;
					} else {
						j++;
					}
				} else {
					j++;
				}
			}
			}
		}
		
	}
	
	/**
	 * Ramming a live mine costs both the mine and the ship one life and clears legitkill, so a
	 * mine destroyed this way resets the streak instead of scoring; only the first such mine per
	 * frame is handled. A mine whose wider mineSphere overlaps the ship becomes locked, which
	 * updateMines acts on.
	 */
	private void checkMineCollisions() {
		int len = spaceMines.size();
		int j = 0;
		while (j < len) {
			SpaceMine mine = spaceMines.get(j);
			
			if (OverlapTester.overlapSpheres(mine.bounds, ship.bounds)) {

				if (mine.state == 0) {
					listener.bang();
					legitkill = false;
					ship.hittime = 0;
					mine.life--;
					ship.life--;
					checkmine(mine);
					ship.checklaststand();
					if (!ship.laststanding) {
						ship.checkifAlive();
					}
					if (mine.state == 1 && mine.stateTime > 1.6f) {
						spaceMines.remove(j);
					}
					break;
				} else {
					j++;
				}
			} else {
				if (OverlapTester.overlapSpheres(mine.mineSphere, ship.bounds)) {
					if (mine.state == 0) {
						mine.locked = true;
					}
				} j++;
			}
		}
	}
	
	/**
	 * The overlap test is two-dimensional: a 1 by 1 square centred on the ship's x and y against
	 * the pillar's width by height face. Depth only gates it, so a pillar with a width of 1.5
	 * counts while z runs from -1.5 up to -0.6. Damage needs ship.hittime above 15 and resets it
	 * to 0, so consecutive frames of overlap do not each cost a life.
	 */
	private void checkPillarCollisions() {
    	int len = pillars.size();
		for (int j = 0; j < len; j++) {
			Pillar pilsner = pillars.get(j);
			
			if (pilsner.position.z + pilsner.width >= 0){
				pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
				pillar2.set ( pilsner.position.x - (pilsner.width * 0.5f), pilsner.position.y - (pilsner.height * 0.5f), pilsner.width, pilsner.height);
				if (OverlapTester.overlapRectangles (pillar1, pillar2) && pilsner.position.z < -0.6f) {
					if (ship.hittime > 15) {
						listener.bang();
						ship.hittime = 0;
						ship.life--;
						ship.checklaststand();
						if (!ship.laststanding) {
							ship.checkifAlive();
						}
					}
				}
			}
		}

	}
	
	/**
	 * Same test as for pillars, except the depth window uses the column's height instead of its
	 * width.
	 */
	private void checkColumnCollisions() {
		int len = columns.size();
		for (int j = 0; j < len; j++) {
			Column colombia = columns.get(j);
			
			if (colombia.position.z + colombia.height >= 0){
				pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
				pillar2.set ( colombia.position.x - (colombia.width * 0.5f), colombia.position.y - (colombia.height * 0.5f), colombia.width, colombia.height);
				if (OverlapTester.overlapRectangles (pillar1, pillar2) && colombia.position.z < -0.6f) {
					if (ship.hittime > 15) {
						listener.bang();
						ship.hittime = 0;
						ship.life--;
						ship.checklaststand();
						if (!ship.laststanding) {
							ship.checkifAlive();
						}
					}
				}
			}
		}
	}
	
	
	
	/**
	 * While the ship is blasting, blasttime 5 triggers listener.blast and blasttime 25 applies
	 * blastamp damage to every live mine; legitkill is left unchanged, so whether these kills
	 * score depends on the last shot or ram check.
	 */
	public void checkblast() {
		if(ship.blasting){
			if (ship.blasttime == 5) {
				listener.blast();
			}
			if (ship.blasttime == 25) {
				int len = spaceMines.size();
				for (int j = 0; j < len; j++) {
					SpaceMine mine = spaceMines.get(j);
					if (mine.state != 0) continue;
		
					mine.life -= ship.blastamp;
					mine.hittime = 0;
					mine.minehit = true;
					checkmine(mine);
					
				}
			}			
		}		
	}
	
	@Override
	public void shoot() {
		// friendlyShots counts shots heading toward negative z; while none are in flight the
		// reload wait is skipped. The waits compare System.nanoTime differences, so reloadtime and
		// gammareleasetime are in nanoseconds.
		if (ship.state != 2) {
		 
		 int friendlyShots = 0;
		 int len = shots.size();
		 for (int i = 0; i < len; i++) {
		  Shot shot = shots.get(i);
		  if (shot.velocity.z < 0) {
		   friendlyShots++;
		  }
		 }
		 
   		// While gammaactive, listener.gammaray is called on every call and a shot with z velocity
   		// -75 is released once gammareleasetime has passed.
   		if(ship.gammaactive){
   			listener.gammaray();
   			if (System.nanoTime() - lastShotTime > ship.gammareleasetime || friendlyShots == 0) {
   				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z-3, 0, 0, -75, false));
   				lastShotTime = System.nanoTime();
   			}
   		} else {
   			if (ship.firingMode == 0) {
   				if ((System.nanoTime() - lastShotTime > ship.reloadtime) || friendlyShots == 0) {
   					shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z-3, 0, 0, -Shot.SHOT_VELOCITY, true));
   					listener.shot();
   					lastShotTime = System.nanoTime();
   				}
   			}
   			
   			// Mode 1 fires three shots with x velocities 0, 10 and -10 for a spread, sharing one
   			// reload wait.
   			if (ship.firingMode == 1) {
   				ship.gammaactive = false;
   				if ((System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0)) {
   					listener.shot();
   					shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z-3, 0, 0, -Shot.SHOT_VELOCITY, true));
	   				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z-3, 10, 0, -Shot.SHOT_VELOCITY, true));
	   				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z-3, -10, 0, -Shot.SHOT_VELOCITY, true));
   					lastShotTime = System.nanoTime();
   				}
   			}
   			
   			// Mode 2 fires nothing here; its shots come from the multiShots timer in update.
   			if (ship.firingMode == 2) {
   				ship.gammaactive = false;
   			}
   			
   		}
   	}
	}
	
	/**
	 * Example: with streak 3 a legit kill adds 100 + 10*3 = 130 to score, raises streak to 4 and
	 * grants 30 credits; a non-legit kill sets streak to 0. The drop chance runs on every kill
	 * either way.
	 */
	public void checkmine(SpaceMine mine) {
		if (mine.life < 1){
			listener.explosion();
			chancepowerup(mine.position.x, mine.position.y, mine.position.z);
			mine.kill();
			if (legitkill) {
				killedMines++;
				score += (100 + 10*streak);
				streak++;
				LevelProgress.Credits += 30;
				LevelProgress.totalcreditsearned += 30;
				if (streak > maxstreak) {
					maxstreak = streak;
				}
				streakString = Integer.toString(streak) + " in a row!";
			} else {
				streak = 0;
			}
		}
	}
	
	/**
	 * nextInt(10) is 0 one time in ten, and the dropped pickup is mode 1 or 2 with equal odds.
	 */
	private void chancepowerup(float positionx, float positiony, float positionz) {
		chancemine = rand.nextInt(10);
		if (chancemine == 0) {
			int mode = rand.nextInt(2)+1;
			mPowerUp powa = new mPowerUp(positionx, positiony, positionz, 1, mode, 20);
			mpowerUps.add(powa);
		}
	}
	
	/**
	 * Mode 1 heals one life only below initiallife, mode 2 turns on shielding with shieldtime -25,
	 * and either way the pickup is killed and 250 points added, even for a heal at full life. At
	 * most one pickup is taken per frame.
	 */
	private void checkmPowerUps() {
		int len = mpowerUps.size();
		int i = 0;
		while ( i < len) {
			mPowerUp powa = mpowerUps.get(i);
			if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds)) 
			 {
				if (powa.mode == 1 && ship.life < ship.initiallife) {
					ship.life++;
					listener.healing();
				} 
				if (powa.mode == 2) {
					ship.shielding = true;
					ship.shieldtime = -25;
				}
				powa.kill();
				score += 250;
				break;
			} else {
				i++;
			}
			
			
		}
	}
	
	/**
	 * Scheduled pickups from here are always mode 1, placed at one of the six mine grid positions
	 * at z -80.
	 */
	private void generatemPowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		mPowerUp powa = new mPowerUp(x*5-5, -2.8f+y*5.3f, -80, 1, 1, 20);
		mpowerUps.add(powa);
	}
	
	/**
	 * Weapon pickups use the same six positions but start farther out at z -150, with mode 1 or 2.
	 */
	private void generatePowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		int mode = rand.nextInt(2)+1;
		PowerUp powa = new PowerUp(x*5-5, -2.8f+y*5.3f, -150, 1, mode);
		powerUps.add(powa);
	}
	
	private void updatePowerUps(float deltaTime) {
		int len = powerUps.size();
		for (int i = 0; i < len; i++) {
			PowerUp powas = powerUps.get(i);
			powas.update(deltaTime);
			if (powas.position.z > 1) {
				powerUps.remove(i);
				break;
			}
			
			if (powas.state == 1 && powas.stateTime > 1.6f) {
				powerUps.remove(i);
				break;
			}
		}
	}
	
	/**
	 * Taking a weapon pickup sets firingMode to its mode, and mode 2 also sets helperfrequency to
	 * 45. Pickups already in state 1 are ignored while updatePowerUps waits out their stateTime
	 * before removing them.
	 */
	private void checkPowerUps() {
		int len = powerUps.size();
		int i = 0;
		while ( i < len) {
			PowerUp powa = powerUps.get(i);
			if (powa.state != 1 && OverlapTester.overlapSpheres(powa.bounds, ship.bounds)) {
				ship.firingMode = powa.mode;
				if (ship.firingMode == 2) {
					helperfrequency = 45;
				}
				powa.kill();
				ship.specialTime = 0;
				score += 100;
				break;
			} else {
				i++;
			}
		}
	}
	
	/**
	 * Kills every mine and mPowerUp in place without going through checkmine, so no score, credits
	 * or drop chance result; removal is left to the per-frame update methods.
	 */
	void dirtykill() {
		legitkill = false;
		listener.explosion();
		for (int i = 0; i < spaceMines.size(); i++) {
			spaceMines.get(i).kill();
		}
		
		for (int i = 0; i < mpowerUps.size(); i++) {
			mpowerUps.get(i).kill();
		}
		
		dirty = true;
	}
}
