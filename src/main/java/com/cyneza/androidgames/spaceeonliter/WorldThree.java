/*
 * Runs one level of a 3D shooter on top of World. Each update call moves the ship and any equipped
 * helpers, spawns pillars, columns, mines, power-ups and an enemy ship on frame-count timers,
 * advances every object, then resolves collisions and rebuilds the clock strings. Spawned objects
 * start at negative z and are culled once z passes 0 or 1, while the ship starts at the origin.
 * actualTime counts update calls, and the clock divides it by 60 and 3600, treating it as frames
 * at 60 per second. Once past 3600 frames with no enemy present, countdown turns on and most
 * spawning stops; updateWon then drives the exit sequence and clears the field once.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

/**
 * Level whose constructor reads helper ownership from LevelProgress and whose update and updateWon
 * run the per-frame game loop.
 */
public class WorldThree extends World {
	
	
	public WorldThree () {
		
		ship = new mainChar(0, 0, 0, 1f);
		lastShotTime = System.nanoTime();
		// pillar1 and pillar2 are scratch rectangles that the pillar and column collision checks
		// reset every frame; the values set here are only a starting state.
		pillar1 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		pillar2 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		if(!LevelProgress.helper1equipped){
			lhelper1 = false;
		}
		if(!LevelProgress.helper2equipped){
			lhelper2 = false;
		}
		// A helper is built only when it is both owned and equipped; update re-checks the same
		// LevelProgress flags before touching helper1 or helper2.
		if(lhelper1 && LevelProgress.helper1equipped){
			helper1 = new littleHelper(1.0f, 0, -2.0f, 0.5f);	
		}
		if(lhelper2 && LevelProgress.helper2equipped){
			helper2 = new littleHelper(-1.0f, 0, -4f, 0.5f, -3.5f, 3.5f, -3.0f, 3.0f);	
		}
		
		
	}
	
	public synchronized void generatePillars() {
		
		// Lane index 0..3 gives pillar x of -5, -2.5, 0 or 2.5; a second pillar is added only in a
		// different lane, so one or two pillars spawn.
		int randPillarx = rand.nextInt(4);
		Pillar pillar = new Pillar((-5.0f) + 2.5f * (randPillarx), 0,  -75, 10, 1.5f);
		pillars.add(pillar);
		
		int randPillarx2 = rand.nextInt(4);
		
		if(randPillarx!=randPillarx2){
			Pillar pillar2 = new Pillar((-5.0f) + 2.5f * (randPillarx2), 0,  -75, 10, 1.5f);
			pillars.add(pillar2);
		}
		
		
		int randColumny = rand.nextInt(4);
		Column column = new Column(0, (-3.7f) + 1.85f * (randColumny), -75, 10, 1);
		// The second column index runs from -1 to 2, so its y ranges from -5.55 to 1.85, and it is
		// skipped when it matches the first column's lane.
		int randColumny2 = rand.nextInt(4) - 1;
		if(randColumny!=randColumny2){
			Column column2 = new Column(0, (-3.7f) + 1.85f * (randColumny2), -75, 10, 1);
			columns.add(column2);
		}
		
		columns.add(column);
	
	}
	
	/**
	 * Builds a 3 by 2 grid of six mines, then randomly removes up to four of them.
	 */
	public synchronized void generateMines() {

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 2; j++) {
				// x is -5, 0 or 5 and y is -2.8 or 2.5; depth staggers by lane, e.g. i=2, j=1
				// gives z = -150 - 50 - 100 = -300.
				SpaceMine invader = new SpaceMine(i * 5 - 5,
						-2.8f + j * 5.3f, -150 - j * 50 - i * 50, 1f, 17, 10, 1);
				spaceMines.add(invader);
			}
		}
		
		// The shrinking bounds 6, 5, 4, 3 keep each index valid even if every earlier removal
		// happened, since update only calls this on an empty list; a mine is removed only when its
		// liveTime is under 30.
		int eliminator = rand.nextInt(6);
		int eliminator2 = rand.nextInt(5);
		int eliminator3 = rand.nextInt(4);
		int eliminator4 = rand.nextInt(3);

		if (spaceMines.get(eliminator).liveTime < 30) {
			spaceMines.remove(eliminator);
		}
		if (spaceMines.get(eliminator2).liveTime < 30) {
			spaceMines.remove(eliminator2);
		}
		if (spaceMines.get(eliminator3).liveTime < 30) {
			spaceMines.remove(eliminator3);

		}
		if (spaceMines.get(eliminator4).liveTime < 30) {
			spaceMines.remove(eliminator4);

		}

	}
		
		
	@Override
	public void update(float deltaTime, float accelX, float accelY, int mission) {
		
		
		// The ship moves first so helpers follow and fire from its new position this frame.
		ship.update(deltaTime, accelX, accelY);
		
		if(LevelProgress.helper1 && LevelProgress.helper1equipped && !helper1.locked){
			helper1.follow(ship, deltaTime);

			
			// Helpers fire once every helperfrequency frames, and their shot pattern copies the
			// ship's firingMode: mode 1 gives helper1 two shots spread by ±10 sideways velocity.
			if(actualTime % helperfrequency == 1 ){
				if(ship.firingMode == 0 ){
					shots.add(new Shot(helper1.position.x, helper1.position.y,  helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true ));
					listener.shot();	
				}
				if(ship.firingMode == 2){
					shots.add(new Shot(helper1.position.x, helper1.position.y,  helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
					listener.shot();	
				}
				if(ship.firingMode == 1){
					shots.add(new Shot(helper1.position.x, helper1.position.y,  helper1.position.z - 1, 10, 0, -Shot.SHOT_VELOCITY, true, 2 ));
					shots.add(new Shot(helper1.position.x, helper1.position.y,  helper1.position.z - 1, -10, 0, -Shot.SHOT_VELOCITY, true, 2 ));
					listener.shot();	
				}
			}
			
		}
		
		if(LevelProgress.helper2 && LevelProgress.helper2equipped && !helper2.locked){
			
			helper2.follow3(ship, deltaTime);
			
			if(actualTime % helperfrequency == 1 ){
				if(ship.firingMode == 0){
					shots.add(new Shot(helper2.position.x, helper2.position.y,  helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true ));
					listener.shot();	
				}
				if(ship.firingMode == 2){
					shots.add(new Shot(helper2.position.x, helper2.position.y,  helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
					listener.shot();	
				}
				// In mode 1 helper2 fires three shots, one straight and two spread by ±10 in the
				// second velocity argument instead of the first.
				if(ship.firingMode == 1){
					shots.add(new Shot(helper2.position.x, helper2.position.y,  helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, 2 ));
					shots.add(new Shot(helper2.position.x, helper2.position.y,  helper2.position.z - 1, 0, 10, -Shot.SHOT_VELOCITY, true, 2 ));
					shots.add(new Shot(helper2.position.x, helper2.position.y,  helper2.position.z - 1, 0, -10, -Shot.SHOT_VELOCITY, true, 2 ));
					listener.shot();	
				}
			}
			
		}
		
		
		// multiShots accumulates seconds rather than frames, so in firing mode 2 the ship fires
		// about every 0.325 s regardless of frame rate.
		multiShots = multiShots + deltaTime;
		if (multiShots > .325f && (ship.firingMode == 2)) {
			ship.gammaactive = false;
			ship.gammatime = 0;
			shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
			listener.shot();	
			multiShots = 0;
		}
		
		// Mines refill only once the whole wave is gone, and not during the countdown.
		if (generating == true && spaceMines.size() < 1 && countdown == false) {
			generateMines();
		}

		// Frame-count timers: pillars every 360 frames, power-ups every 700 and mPowerUps every
		// 900; the mPowerUp timer does not check countdown.
		if (actualTime % 360 == 1 && countdown == false) {
			
			generatePillars();
		} 
		
		if (actualTime % 700 == 1 && countdown == false) {
		generatePowerup();	
		}
		
		
		// All movement and culling runs before the collision checks, so hits are tested against
		// this frame's positions.
		updatePillars(deltaTime);
		updateMines(deltaTime);
		updateShots(deltaTime);
		updateBackground(deltaTime, mission);
		updatePowerUps(deltaTime);
		updatemPowerUps(deltaTime);
		if(actualTime % 900==1){
		generatemPowerup();
		}
		checkmPowerUps();
		updateEnemyShots(deltaTime);
		checkColumnCollisions();
		checkPillarCollisions();
		checkShotCollisions();
		checkEnemyShots();
		checkMineCollisions();
		checkPowerUps();
		
		// deadtime is reset when the enemy is removed, so a new enemy appears only after more than
		// 600 frames with none present.
		if(enemies.size() == 0 && deadtime > 600 &&  countdown == false){
			generateEnemy();
		}
		
		updateEnemy(deltaTime);
		checkblast();
		if(actualTime % 75 == 1 && enemies.size()> 0){
			enemyShoot();
		}
		
		actualTime++;
		hit2++;
		deadtime++;
		
		// hit2 counts frames since the enemy was last hit; after 15 frames its hit flag is
		// cleared.
		if(hit2>15 && enemies.size()>0){
			Evan.enemyhit = false;
		}
		
		// Example: actualTime 4000 gives intMinutes 1 and intSeconds (4000 - 3600) / 60 = 6, shown
		// as "01:06", and countdownDisplay 54.
		intMinutes=(int)(actualTime/3600);
		if(intMinutes == 0){
			intSeconds = (int)(actualTime/60);
		}
		else{
			intSeconds=(int)(actualTime-intMinutes*3600)/60;
		}
		timeMinutes = Integer.toString(intMinutes);
		if(timeMinutes.length()==1){
			timeMinutes="0"+timeMinutes;
		}
		timeSeconds = Integer.toString(intSeconds);
		if(timeSeconds.length()==1){
			timeSeconds="0"+timeSeconds;
		}
		
		countdownDisplay = Integer.toString(60-intSeconds);	
		timeDisplay=timeMinutes+":"+timeSeconds;
		topMines =Integer.toString(maxstreak);
		// Countdown starts only after 3600 frames and only once no enemy remains; after that
		// countdowntime counts frames.
		if(actualTime>3600 && enemies.size()==0 && countdown == false){
			countdown = true;
		}
		if(countdown==true){
			countdowntime++;
		}

		
	
		}
		
	
	@Override
	public void updateWon(float deltaTime, float accelX, float accelY, int mission) {
			if(t1 == false){
			ship.update(deltaTime,accelX,accelY);
			if(lhelper1){
			helper1.follow(ship, deltaTime);}
			if(lhelper2){
			helper2.follow3(ship, deltaTime);}
			}
			else{
				// The doorsopen flag makes the door sound fire only once, at the first frame tedo
				// passes z of -25.
				if(tedo.position.z > -25 && doorsopen == false){
					listener.doorsopen();
					doorsopen = true;
				}
				 if(tedo.position.z > -10){
					 ship.lockcenter();
					 if(lhelper1){
					helper1.follow2(ship, deltaTime);}
					if(lhelper2){
					 helper2.follow4(ship, deltaTime);}}
					else{
				ship.update(deltaTime,accelX,accelY);
				if(lhelper1){
				helper1.follow(ship, deltaTime);}
				if(lhelper2){
				helper2.follow3(ship, deltaTime);}}
			}
			
			updatePillars(deltaTime);
			updateMines(deltaTime);
			updateShots(deltaTime);
			updateBackground2(deltaTime, mission);
			updatePowerUps(deltaTime);
			updateEnemy(deltaTime);
			updateEnemyShots(deltaTime);
			updatemPowerUps(deltaTime);
			checkmPowerUps();
			
			intMinutes=(int)(actualTime/3600);
			if(intMinutes == 0){
				intSeconds = (int)(actualTime/60);
			}
			else{
				intSeconds=(int)(actualTime-intMinutes*3600)/60;
			}
			timeMinutes = Integer.toString(intMinutes);
			if(timeMinutes.length()==1){
				timeMinutes="0"+timeMinutes;
			}
			timeSeconds = Integer.toString(intSeconds);
			if(timeSeconds.length()==1){
				timeSeconds="0"+timeSeconds;
			}
			
			countdownDisplay = Integer.toString(60-intSeconds);	
			timeDisplay=timeMinutes+":"+timeSeconds;
			// dirty makes dirtykill run only on the first updateWon frame.
			if(!dirty){
				countdown = true;
				dirtykill();
			}
			countdowntime++;

			topMines =Integer.toString(maxstreak);
	}
		
		
		
		
		/**
		 * Picks up at most one power-up per frame; power-ups already in state 1 are skipped while
		 * they linger before updatePowerUps removes them.
		 */
		private void checkPowerUps() {
			int len = powerUps.size();
			for (int i = 0; i < len; i++) {
				PowerUp powa = powerUps.get(i);
				if (!OverlapTester.overlapSpheres(powa.bounds, ship.bounds) || powa.state == 1)
					continue;
				ship.firingMode = powa.mode;		
				// Taking a mode 2 power-up also sets the helper firing interval to 45 frames.
				if(ship.firingMode == 2){
					helperfrequency = 45;
				}
				powa.kill();		
				ship.specialTime = 0;
				score += 250;
				break;
			}

		}
	
	
		private void generatePowerup() {
			
			int x = rand.nextInt(3);
			int y = rand.nextInt(2);
			// Mode is 1 or 2, and the power-up uses the same x and y lanes as the mine grid.
			int mode = rand.nextInt(2)+1;
			
			PowerUp powa = new PowerUp(x*5-5,-2.8f + y * 5.3f, -150, 1, mode);
			powerUps.add(powa);
			
		}

		private void generateEnemy() {
			// Evan is the only entry ever added to enemies, since this runs only on an empty list,
			// so later code uses Evan and enemies.get(0) for the same ship.
			Evan = new EnemyShip(0, 0, -120f, 2.5f, 10, -120, -30, 10);
			enemies.add(Evan);
		}
		
		/**
		 * The enemy is removed only once it is exploding and its explosion exists, and removal
		 * restarts the deadtime wait.
		 */
		private void updateEnemy(float deltaTime){
			if(enemies.size() > 0){
				enemies.get(0).update(deltaTime);
				// state 2: exploding
				if (enemies.get(0).state == 2
						&& enemies.get(0).explosionCreated == true) {
					enemies.remove(0);
					deadtime = 0;
				}
			}
		}
		
		/**
		 * Stops after one removal, so at most one mine leaves the list per call and later mines
		 * are not updated until the next frame.
		 */
		public void updateMines(float deltaTime) {
			int len = spaceMines.size();
			for (int i = 0; i < len; i++) {
				SpaceMine mine = spaceMines.get(i);
				mine.update(deltaTime);

				// state 1: exploding, state 0: alive
				if (mine.state == 1
						&& mine.explosionCreated == true) {
					spaceMines.remove(i);
					len = len - 1;
					break;
				}

				// A mine passing z of 1 while still alive got past the player and breaks the
				// streak.
				if (mine.position.z > 1) {
					spaceMines.remove(i);
					len = len - 1;
					if (mine.state == 0) {
						streak = 0;
					}
					break;
				}
				// A locked mine, set by checkMineCollisions when the ship enters its mineSphere,
				// is steered with the ship's position.
				if (mine.locked == true) {
					mine.lock(ship.position);
				}
			}
		}


		private void updatemPowerUps(float deltaTime){
			int len = mpowerUps.size();
			for (int i = 0; i < len; i++) {
				mPowerUp powas = mpowerUps.get(i);
				powas.update(deltaTime);

				if (powas.position.z > 1) {
					mpowerUps.remove(i);
					len = len - 1;
					break;
				}
				// state 1: picked up
				if (powas.state == 1){
					mpowerUps.remove(i);
					len = len - 1;
					break;
				}
			}

		}

		private void generatemPowerup() {
			int x = rand.nextInt(3);
			int y = rand.nextInt(2);
			int mode = rand.nextInt(2)+1;

				// Full life forces a shield, and a heal is added only while life is below
				// initiallife, so a heal never spawns when it would do nothing.
				if(ship.life == ship.initiallife){
					mode = 2;
				}
			if(actualTime>5){
			mPowerUp powa = new mPowerUp(x * 5 - 5, y * 5.3f + -2.8f, -80,
					1, mode, 10);
			if (mode == 2) {
				mpowerUps.add(powa);
			}
			if (mode == 1 && ship.life < ship.initiallife) {
				mpowerUps.add(powa);
			}
			}
			else{mPowerUp powa = new mPowerUp(x * 5 - 5, y * 5.3f + -2.8f, -80,
					1, mode, 10);
			if (mode == 2) {
				mpowerUps.add(powa);
			}
			if (mode == 1 && ship.life < ship.initiallife) {
				mpowerUps.add(powa);
			}
			}

		}
		
		/**
		 * Takes at most one mPowerUp per frame, killing it and awarding 250 points even if a heal
		 * finds life already full.
		 */
		private void checkmPowerUps(){
			int len = mpowerUps.size();
			for (int i = 0; i < len; i++) {
				mPowerUp powa = mpowerUps.get(i);
				if (!OverlapTester.overlapSpheres(powa.bounds, ship.bounds))
					continue;	
					if (powa.mode == 1 && ship.life < ship.initiallife) {
						ship.life = ship.life + 1;
						listener.healing();
					}
					if (powa.mode == 2) {
						ship.shielding = true;
						ship.shieldtime = -25;
						listener.shield();
					}
					
					powa.kill();		
					score += 250;
					break;
				}

		}

		/**
		 * Each loop removes at most one passed obstacle per call; removal happens once z goes
		 * above 0.
		 */
		private synchronized void updatePillars(float deltaTime) {
			int len = pillars.size();
			for (int i = 0; i < len; i++) {
				Pillar pilsner = pillars.get(i);
				pilsner.update(deltaTime);
				if (pilsner.position.z > 0) {
					pillars.remove(i);
					len = len - 1;
					break;
				}
			}
			
			int len2 = columns.size();
			for (int i = 0; i < len2; i++) {
				Column columbia = columns.get(i);
				columbia.update(deltaTime);
				if (columbia.position.z > 0) {
					columns.remove(i);
					len2 = len2 - 1;
					break;
				}
			}
			
		}

		/**
		 * Picked-up power-ups stay in the list for 1.6 s of stateTime before removal, presumably
		 * so their pickup state can still be seen.
		 */
		private void updatePowerUps(float deltaTime) {
			int len = powerUps.size();
			for (int i = 0; i < len; i++) {
				PowerUp powas = powerUps.get(i);
				powas.update(deltaTime);

				if (powas.position.z > 1) {
					powerUps.remove(i);
					len = len - 1;
					break;
				}
				// state 1: picked up
				if (powas.state == 1 && powas.stateTime > 1.6f){
					powerUps.remove(i);
					len = len - 1;
					break;
				}
			}

		}
		
		
		/**
		 * Each shot damages at most one target: the first live mine it overlaps, otherwise the
		 * enemy; i and len are decremented after a removal so the next shot is not skipped.
		 */
		private void checkShotCollisions() {
			int len = shots.size();
			for (int i = 0; i < len; i++) {
				Shot shot = shots.get(i);
				boolean shotRemoved = false;

				int len2 = spaceMines.size();
				for (int j = 0; j < len2; j++) {
					SpaceMine mine = spaceMines.get(j);
					if (!OverlapTester.overlapSpheres(mine.bounds, shot.bounds) || mine.state != 0)
						continue;
					// legitkill marks this as a shot kill so checkmine awards score, credits and
					// streak.
					legitkill = true;
					mine.life = mine.life - shot.damage;
					checkmine(mine);
					mine.locked = false;

					
					 shots.remove(i);
					 shotRemoved = true;
					 i--;
					 len--;	
					 break;
				}
				if (shotRemoved)
					continue;
				
				int len3 = enemies.size();
				for (int w = 0; w < len3; w++) {
					if (!OverlapTester.overlapSpheres(enemies.get(w).bounds, shot.bounds))
						continue;
					// Shots overlapping an enemy not in state 0 are not consumed and keep flying.
					if (Evan.state == 0) {
						Evan.life = Evan.life - shot.damage;
						Evan.checkifAlive();			
						// 75 credits are paid only on the hit that moves the enemy into state 2.
						if (Evan.state == 2) {
							killed = 1;
							len3 = len3 - 1;
							LevelProgress.Credits = LevelProgress.Credits + 75;
							LevelProgress.totalcreditsearned= LevelProgress.totalcreditsearned + 75;
						}
						
						shots.remove(i);
						Evan.enemyhit = true;
						hit2 = 0;
						i--;
						len--;
						break;
					}

					
					
				}
				
				
				
				
			}
		}

		/**
		 * Ramming a live mine costs one life and sets legitkill false, so a mine destroyed this
		 * way resets the streak instead of scoring.
		 */
		private void checkMineCollisions() {
			int len = spaceMines.size();
			for (int j = 0; j < len; j++) {
				SpaceMine mine = spaceMines.get(j);
				if (OverlapTester.overlapSpheres(mine.bounds, ship.bounds)) {
					if (mine.state == 0) {
						listener.bang();
						legitkill = false;
						ship.hittime = 0;
						mine.life = mine.life - 1;
						ship.life = ship.life - 1;
						checkmine(mine);
						ship.checklaststand();
						// checklaststand runs first, and checkifAlive is skipped while the ship is
						// in last stand.
						if (ship.laststanding == false) {
							ship.checkifAlive();
						}

						if (mine.state == 1
								&& mine.stateTime > 1.6f) {
							spaceMines.remove(j);
						}
						break;	
					}
				} else if (OverlapTester.overlapSpheres(mine.mineSphere,
						ship.bounds)) {
					if (mine.state == 0) {
						mine.locked = true;
					}
				}

			}
		}
		
		/**
		 * Collision uses a 1 by 1 box around the ship against the pillar's width by height box in
		 * x and y; depth gating uses z plus width at or above 0 and z below -0.6.
		 */
		private void checkPillarCollisions() {
			int len = pillars.size();
			for(int j=0;j<len;j++) {
				Pillar pilsner = pillars.get(j);
				if(pilsner.position.z+pilsner.width >= 0) {
			
				pillar1.set(ship.position.x-0.5f,ship.position.y-0.5f,1,1);
				pillar2.set(pilsner.position.x-pilsner.width*0.5f,pilsner.position.y-pilsner.height*0.5f,pilsner.width,pilsner.height);

				// hittime above 15 gives a short invulnerability after any hit, and a shield
				// blocks the hit entirely.
				if(OverlapTester.overlapRectangles(pillar1,pillar2) && pilsner.position.z<-.6f && ship.shielding==false && ship.hittime>15) {
					listener.bang();
					ship.hittime=0;
					ship.life = ship.life-1;
					ship.checklaststand();
					if(ship.laststanding==false){
					ship.checkifAlive();
					}
				}
				}
			}
			
		}
		
		private void checkColumnCollisions() {
			int len = columns.size();
			for(int j=0;j<len;j++) {
				Column colombia = columns.get(j);
				// Columns use the same depth, shield and hittime gating as pillars.
				if(colombia.position.z+colombia.height >= 0) {
				pillar1.set(ship.position.x-0.5f,ship.position.y-0.5f,1,1);
				pillar2.set(colombia.position.x-colombia.width*0.5f,colombia.position.y-colombia.height*0.5f,colombia.width,colombia.height);

				if(OverlapTester.overlapRectangles(pillar1,pillar2) && colombia.position.z<-.6f && ship.shielding==false && ship.hittime>15) {
					listener.bang();
					ship.hittime=0;
					ship.life = ship.life-1;
					ship.checklaststand();
					if(ship.laststanding==false){
					ship.checkifAlive();
					}

				}
				}
			}
			
		}
		
		public void checkblast() {
			
			// The blast plays its sound at blasttime 5 and deals damage only at blasttime 25, once
			// per blast.
			if(ship.blasting == true){
				if(ship.blasttime == 5){
					listener.blast();
				}
				if(ship.blasttime == 25){
					
				int len = spaceMines.size();
				for (int j = 0; j < len; j++) {
					SpaceMine mine = spaceMines.get(j);
					if (mine.state != 0)
						continue;
					// blastamp is subtracted from every live mine and the result truncated to an
					// int.
					mine.life = (int) (mine.life - ship.blastamp);
					mine.hittime = 0;
					checkmine(mine);
				}
				
				// The enemy is hit only while closer than z of -50, and credits are paid only if
				// it was alive before this blast killed it.
				if(enemies.size()>0 && Evan.position.z> -50){
					boolean evanAlive = Evan.state == 0;
					Evan.life = Evan.life - ship.blastamp;
					Evan.enemyhit = true;
					hit2 = 0;
					Evan.checkifAlive();
					if (evanAlive && Evan.state == 2) {
						killed = 1;
						LevelProgress.Credits = LevelProgress.Credits + 75;
						LevelProgress.totalcreditsearned = LevelProgress.totalcreditsearned + 75;
					}
					
				}
					
				return;
				
				}
			}
		}
		
		
		/**
		 * An enemy shot hurts only a live, unshielded ship past its 15-frame hit cooldown;
		 * otherwise the shot keeps flying.
		 */
		private void checkEnemyShots(){
			int len = enemyshots.size();
			for (int i = 0; i < len; i++) {
				Shot shot = enemyshots.get(i);
				if (OverlapTester.overlapSpheres(shot.bounds, ship.bounds)
						&& ship.state == 0 && ship.hittime > 15
						&& ship.shielding == false) {
					listener.shiphit();
					ship.life -= shot.damage;
					ship.hittime = 0;
					enemyshots.remove(i);
					ship.checklaststand();
					if (ship.laststanding == false) {
						ship.checkifAlive();
					}
					i -- ;
					len -- ;
				}
			}
		}
		
		
		/**
		 * Score grows with the streak: with streak 3 a kill gives 100 + 30 = 130 points and then
		 * streak becomes 4; a non-legit kill resets streak to 0.
		 */
		public void checkmine(SpaceMine mine){
			if (mine.life < 1) {
				listener.explosion();
				mine.kill();
				killedMines++;
				if (legitkill == true) {
					
					score += 100 + (streak * 10);
					streak++;
					LevelProgress.Credits = LevelProgress.Credits + 15;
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
		 * Enemy shots are culled once they leave the box of x within ±6.6, y within ±5 and z at or
		 * below 0.
		 */
		private void updateEnemyShots(float deltaTime) {
			int len = enemyshots.size();
			for (int i = 0; i < len; i++) {
				Shot shot = enemyshots.get(i);
				shot.update(deltaTime);
				if (shot.position.z > 0 || shot.position.y > 5 || shot.position.y < -5 || shot.position.x > 6.6f || shot.position.x < -6.6f) {
					enemyshots.remove(i);
					i--;
					len--;
				}
			}
		}
		
		/**
		 * Fires five shots from just in front of the enemy: one straight down +z, and four built
		 * from the ship's position offset by ±4.5 in y or ±6.5 in x.
		 */
		public void enemyShoot() {
			if(enemies.get(0).state!=2){
			listener.enemyshot();
			enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z + 1, 0, 0, Shot.SHOT_VELOCITY, true, .5f));
			enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z + 1, ship.position.x, ship.position.y -4.5f, 20, true, .5f));
			enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z + 1, ship.position.x - 6.5f, ship.position.y, 20, true, .5f));
			enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z + 1, ship.position.x, ship.position.y + 4.5f, 20, true, .5f));
			enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z + 1, ship.position.x + 6.5f, ship.position.y, 20, true, .5f));
			}
		}
	
		/**
		 * Kills every mine, enemy and mPowerUp with legitkill false, so mines cleared here give no
		 * score or credits.
		 */
		void dirtykill(){
			legitkill = false;
			listener.explosion();
			for(int i=0; i<spaceMines.size();i++){
				spaceMines.get(i).kill();
			}
			for(int i=0; i<enemies.size();i++){
				enemies.get(i).kill();
			}
			for(int i=0; i<mpowerUps.size();i++){
				mpowerUps.get(i).kill();
			}
			
			dirty=true;
			
		}
}
