/*
 * Runs one level in which enemy ships come in from far down the negative z axis while the player
 * ship and up to two helper drones shoot forward, and both friendly and enemy shots bounce off
 * walls at y ±5 and x ±6.4. During play, update moves the ship and helpers, spawns volleys, moves
 * and collides every list, and spawns enemies, power-ups and health or shield items on frame
 * counters taken from actualTime. It also formats an mm:ss clock from that counter. After the
 * fifth kill the countdown flag is set, and updateWon then runs the exit: a top door approaches, a
 * single final shot activates it, and the ship is locked to the centre. All lists, timers and
 * flags come from World and are shared by every method here.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;

public class WorldSeven extends World {
	
	/**
	 * Helpers are built only when unlocked and equipped. lastShotTime starts now, so reload timing
	 * in shoot counts from construction.
	 */
	public WorldSeven () {
		
		ship = new mainChar(0, 0, 0, 1);
		lastShotTime = System.nanoTime();
		galaxy = new galaxy(0, 0, 6);
		
		 lhelper1 = LevelProgress.helper1;
		 lhelper2 = LevelProgress.helper2;
		 
		 // Clearing these flags makes lhelper1 and lhelper2 match the creation tests below.
		 // updateWon tests only these flags, so it touches a helper only if one was created here.
		 if (!LevelProgress.helper1equipped) lhelper1 = false;
		 if (!LevelProgress.helper2equipped) lhelper2 = false;
		
		 if (lhelper1 && LevelProgress.helper1equipped)
	 			helper1 = new littleHelper(1,0,-2,.5f);
	 		
	 		if (lhelper2 && LevelProgress.helper2equipped)
	 			helper2 = new littleHelper(-1,0,-3,.5f);
		
	}
	
	@Override
	public void setWorldListener(WorldListener worldListener) {
		//to get sounds, on events
		this.listener = worldListener;
	}
	
	@Override
	public void update(float deltaTime, float accelX, float accelY, int mission) {
		// The ship moves first so the helpers follow its position for this frame.
		ship.update(deltaTime, accelX, accelY);
		
		// A helper fires once every helperfrequency frames, when actualTime % helperfrequency ==
		// 1. With 45 it fires on frames 1, 46, 91 and so on. Locked helpers neither follow nor
		// fire.
		if (LevelProgress.helper1 && LevelProgress.helper1equipped)
 			if (helper1.locked == false){
 			helper1.follow(WorldSeven.this.ship, deltaTime);
 				
 				if (actualTime % helperfrequency == 1) {
 	 				// The volley matches the ship's firingMode. Each shot spawns one unit ahead of
 	 				// the helper, and the whole volley makes a single shot sound.
 	 				if (ship.firingMode == 0){
 	 					shots.add(new Shot(helper1.position.x,
 	 										helper1.position.y, helper1.position.z -1,
 	 											0, 0, -Shot.SHOT_VELOCITY, true));
 	 	 							listener.shot();
 	 				}
 	 	 			
 	 	 			if (ship.firingMode == 2) {
 	 	 				shots.add(new Shot(helper1.position.x,
 	 	 										helper1.position.y, helper1.position.z -1,
 	 	 											0, 0, -Shot.SHOT_VELOCITY, true, 3));
 	 	 	 							listener.shot();
 	 	 				
 	 	 			}
 	 	 			
 	 	 			// Helper1 spreads its two shots sideways with x velocity ±10.
 	 	 			if (ship.firingMode == 1) {
 	 	 				shots.add(new Shot(helper1.position.x,
 	 	 										helper1.position.y, helper1.position.z -1,
 	 	 										10, 0 , -Shot.SHOT_VELOCITY, true, 2));
 	 	 				shots.add(new Shot(helper1.position.x,
 	 	 										helper1.position.y, helper1.position.z -1,
 	 	 										-10, 0, -Shot.SHOT_VELOCITY, true, 2));
 	 	 				listener.shot();
 	 	 			}
 	 			}
 			}
				
	 		if (LevelProgress.helper2 && LevelProgress.helper2equipped)
	 			if (helper2.locked == false){
	 			helper2.follow3(WorldSeven.this.ship, deltaTime);

	 				if (actualTime % helperfrequency == 1) {
	 	 				if (ship.firingMode == 0){
	 	 					shots.add(new Shot(helper2.position.x,
	 	 										helper2.position.y, helper2.position.z -1,
	 	 											0, 0, -Shot.SHOT_VELOCITY, true));
	 	 	 							listener.shot();
	 	 				}
	 	 	 			
	 	 	 			if (ship.firingMode == 2) {
	 	 	 				shots.add(new Shot(helper2.position.x,
	 	 	 										helper2.position.y, helper2.position.z -1,
	 	 	 											0, 0, -Shot.SHOT_VELOCITY, true, 3));
	 	 	 	 							listener.shot();
	 	 	 				
	 	 	 			}
	 	 	 			
	 	 	 			// Helper2 fans its three shots vertically: one straight, and two with y
	 	 	 			// velocity ±10.
	 	 	 			if (ship.firingMode == 1) {
	 	 	 				shots.add(new Shot(helper2.position.x,
	 	 	 										helper2.position.y, helper2.position.z -1,
	 	 	 										0, 0 , -Shot.SHOT_VELOCITY, true, 2));
	 	 	 				shots.add(new Shot(helper2.position.x,
	 	 	 										helper2.position.y, helper2.position.z -1,
	 	 	 										0, 10, -Shot.SHOT_VELOCITY, true, 2));
	 	 	 				shots.add(new Shot(helper2.position.x,
	 	 	 										helper2.position.y, helper2.position.z -1,
	 	 	 										0, -10, -Shot.SHOT_VELOCITY, true, 2));
	 	 	 				listener.shot();
	 	 	 			}
	 				}
	 			}
		
		// multiShots counts seconds and is reset only when this auto-fire happens. At 60 fps,
		// about 20 frames pass per shot. Because it keeps growing in other modes, switching to
		// mode 2 fires on the next frame. Each auto shot also ends gamma mode.
		multiShots+= deltaTime;
		if (multiShots >.325f && ship.firingMode == 2){
			
			ship.gammaactive = false;
			ship.gammatime = 0;
			
		shots.add(new Shot(ship.position.x, ship.position.y,
								ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
		listener.shot();
		multiShots = 0;
		}
		
		// Everything moves first and collisions are tested afterwards, so each test sees this
		// frame's positions.
		updateShots(deltaTime);
		updateBackground(deltaTime, mission);
		updateEnemyShots(deltaTime);
		checkShotCollisions();
		checkblast();
		checkEnemyShots();
		
		if (actualTime % 75 == 1 && enemies.size() > 0) {
			enemyShoot();
		}
			
		
		// An enemy can spawn only on frames 1, 501, 1001 and so on, and only if none is pending.
		// updateEnemy clears enemygenerated on a kill, so the next enemy waits for the next
		// 500-frame boundary.
		if (actualTime % 500 == 1 && enemygenerated == false) {
			generateEnemy();
			enemygenerated = true;
		}
		
		
		// Power-ups stop spawning once the countdown starts. Health and shield items keep coming
		// every 1200 frames.
		if (actualTime % 700 == 1 && countdown == false)
			generatePowerup();
		updatePowerUps(deltaTime);
		checkPowerUps();
		updatemPowerUps(deltaTime);
		if (actualTime % 1200 == 1) 
			generatemPowerup();
		checkmPowerUps();
		updateEnemy(deltaTime);
		
		// actualTime is the frame counter that every modulo schedule and the clock depend on.
		actualTime++;
		
		// hit2 counts frames since an enemy was last hit. Once it passes 15, every enemy's hit
		// flag is cleared.
		hit2++;
		if (hit2 > 15 && enemies.size() > 0)
			{
			int len = enemies.size();
				for (int i = 0; i < len; i++){
					enemies.get(i).enemyhit = false;
				}
			}
		deadtime +=1;
		// The clock assumes 60 updates per second. For example, actualTime 4500 gives 1 minute and
		// (4500-3600)/60 = 15 seconds, shown as 01:15, with a countdown display of 45.
		intMinutes = (int)  (actualTime / 3600);
		if (intMinutes == 0) {
			intSeconds = (int)  (actualTime / 60);
		} else {
			intSeconds = (int) (actualTime -  (intMinutes*3600)) / 60;		
		}
		timeMinutes = Integer.toString(intMinutes);
		if (timeMinutes.length() == 1) {
			timeMinutes = "0" + timeMinutes; //adding the leading 0
		}
		timeSeconds = Integer.toString(intSeconds);
		if (timeSeconds.length() == 1) {
			timeSeconds = "0" + timeSeconds; //adding the leading 0
		}
		countdownDisplay = Integer.toString(60 - intSeconds);
		timeDisplay = timeMinutes + ":" + timeSeconds;
		
		// Only an exact count of five kills starts the countdown, which then adds one to
		// countdowntime each frame.
		if (killed == 5 && countdown == false) {
			countdown = true;
		}
		
		if (countdown) 
			countdowntime++;
	}
		//end UPDATE
	
	@Override
	public void updateBackground2(float deltaTime, int mission) {
		// Objects past z 80 are dropped. Decrementing i keeps the next object, which shifts into
		// slot i, from being skipped.
		for (int i = 0; i < backgroundList.size(); i++) {
			BackgroundObject bgo = backgroundList.get(i);
			bgo.update(deltaTime);
			if (backgroundList.get(i).position.z > 80) {
				backgroundList.remove(i);
				i--;

			}
		}

		// On the first call, the door is placed 40 units behind the last background object, so the
		// list must not be empty. The galaxy is also restarted at z -16.
		if (t1 == false) {
			tedo = new topdoor(backgroundList.get(backgroundList.size() - 1).position.z - 40, 10, 1);
			t1 = true;
			galaxy = new galaxy (0, 0, -16);
		}
		
			
		// The starport appears once, when the door passes z -20.
		if (tedo.position.z > -20 && t2 == false) {
			starport = new starport(-30, 9.8f, 3);
			t2 = true;
		}
		
		if (t1){
			tedo.update(deltaTime);
			
			// When the door passes z -25, the ship fires exactly one final shot. checkFinalShot
			// later consumes it.
			if (tedo.position.z > -25 && finalshot == false) {
				shots.add(new Shot(ship.position.x, ship.position.y,
						ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, true, true));
				finalshot = true;
				listener.shot();
			}
		}
		 
		// The galaxy moves one unit per frame and stops at 4, so from -16 it arrives after 20
		// frames.
		galaxy.position.z +=1;
		if (galaxy.position.z > 4)
			galaxy.position.z =4;
	}
	
	private void generateEnemy() {	
		// One enemy spawns at x 4, z -80 and is kept in Evan as well as in the list.
		Evan = new EnemyShip(4.0f, 0, -80, 2.5f, 20, -80);		
		enemies.add(Evan);
	}
	
	private void updateEnemy(float deltaTime) {
		int len = enemies.size();
		for (int i =0; i < len; i++) {
			
			EnemyShip eminem = enemies.get(i);
			eminem.updatef(deltaTime);
			
			// The removal test reads the first entry of the list. Once that enemy has exploded,
			// entry i is removed and the loop breaks, so at most one enemy is removed per frame.
			if (enemies.get(0).state == 2 && enemies.get(0).explosionCreated) {
				
				enemies.remove(i);
				enemygenerated = false;
				killed ++;
				
				
				long killerscore;
				
				// The bonus shrinks as the level clock runs. At actualTime 300 it is 200 + 2*200 =
				// 600. From frame 600 on it is zero or negative and is not added.
				killerscore = 200 + 2*(500-actualTime);
				
				
				if (killerscore > 0)
					score = (int) (score + killerscore);
				
				LevelProgress.Credits+= 150;
				LevelProgress.totalcreditsearned += 150;
				deadtime = 0;
				i--; len--;
				break;
			}
			
		}
	
		
	}
	/**
	 * Each living enemy fires a burst of five shots. The loop stops at the first enemy in state 2.
	 */
	public void enemyShoot() {
				
				int len = enemies.size();
				for (int i =0; i < len; i++) {
					if (enemies.get(i).state == 2)
						break;
							listener.enemyshot();
							enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, 
									enemies.get(i).position.z + 1, 0,  0, Shot.SHOT_VELOCITY, true, .5f));
							// These four shots take their x and y velocity from the ship's
							// position offset by ±9 or ±13, with z velocity 20. They fan out, and
							// the wall bounces in updateEnemyShots turn them back.
							enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, 
									enemies.get(i).position.z + 1, ship.position.x, ship.position.y - 9,
									20, true, .5f));
							enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, 
									enemies.get(i).position.z + 1, ship.position.x - 13, ship.position.y,
									20, true, .5f));
							enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, 
									enemies.get(i).position.z + 1, ship.position.x, ship.position.y + 9,
									20, true, .5f));
							enemyshots.add(new Shot(enemies.get(i).position.x, enemies.get(i).position.y, 
									enemies.get(i).position.z + 1, ship.position.x + 13, ship.position.y,
									20, true, .5f));
							}
						}
		
		private void updateEnemyShots(float deltaTime){
			int len = enemyshots.size();
			for (int i = 0; i < len; i++) {
				Shot shot = enemyshots.get(i);
				shot.update(deltaTime);
				// Enemy shots travel toward +z and are dropped once they pass z 0.
				if (shot.position.z > 0) {
					enemyshots.remove(i);
					i--;
					len--;
				}
				
				// Each wall flips the matching velocity component and plays a ping.
				if(shot.position.y > 5){
					shot.velocity.y = shot.velocity.y * -1;
					listener.ping();
				}
						
				if(shot.position.y < -5){
					shot.velocity.y = shot.velocity.y * -1;
					listener.ping();
				}
						
				
				if(shot.position.x > 6.4f){
					shot.velocity.x = shot.velocity.x * -1;
					listener.ping();
				}
						
				
				if(shot.position.x < -6.4f){
					shot.velocity.x = shot.velocity.x * -1;
					listener.ping();
				}
						
			}
		}
		
		/**
		 * The exit phase: before the door exists the ship flies freely. While the door is still
		 * farther than z -10, control stays normal. After that the ship is held at the centre and
		 * the helpers switch to follow2 and follow4.
		 */
		@Override
		public void updateWon(float deltaTime, float accelX, float accelY, int mission) {
			
			if (t1 == false) {
				ship.update(deltaTime, accelX, accelY);
				
				if (lhelper1)
		 			helper1.follow(WorldSeven.this.ship, deltaTime);
				
				if (lhelper2)
					helper2.follow3(WorldSeven.this.ship, deltaTime);
				
			} else { 
				// top exit door
				if (tedo.position.z > -25 && doorsopen == false) 
					//open the doors
					doorsopen = true;	
				
				if (tedo.position.z > -10) {
					ship.lockcenter();
					
					if (lhelper1)
			 			helper1.follow2(WorldSeven.this.ship, deltaTime);
					
					if (lhelper2)
						helper2.follow4(WorldSeven.this.ship, deltaTime);
					
				} else {
					ship.update(deltaTime, accelX, accelY);
					
					if (lhelper1)
			 			helper1.follow(WorldSeven.this.ship, deltaTime);
					
					if (lhelper2)
						helper2.follow3(WorldSeven.this.ship, deltaTime);
					
				}

			}
			
					// No enemies spawn or collide in this phase. Only shots, background, items and
					// the final-shot check are updated.
					updateShots(deltaTime);
					updateBackground2(deltaTime, mission);
					updatePowerUps(deltaTime);
					updatemPowerUps(deltaTime);
					updateEnemyShots(deltaTime);
					checkFinalShot();
					checkmPowerUps();

			intMinutes = (int) (actualTime / 3600);
			
			if (intMinutes == 0) {
				intSeconds = (int) (actualTime / 60);
				
			} else {
				intSeconds = (int) (actualTime - (intMinutes * 3600)) / 60;

			}
			
			timeMinutes = Integer.toString(intMinutes);
			if (timeMinutes.length() == 1) {
				timeMinutes = "0" + timeMinutes; // adding the leading 0
			}
			
			timeSeconds = Integer.toString(intSeconds);
			if (timeSeconds.length() == 1) {
				timeSeconds = "0" + timeSeconds; // adding the leading 0
			}
			
			countdownDisplay = Integer.toString(60 - intSeconds);
			timeDisplay = timeMinutes + ":" + timeSeconds;

			// dirty makes dirtykill run only once, on the first call in this phase.
			if (!dirty) {
				countdown = true;
				dirtykill();
			}

				countdowntime++;
				
			topMines = Integer.toString(maxstreak);

		}
		
		
		
		/**
		 * A hit counts only if the ship is in state 0, its hittime is above 15 and it has no
		 * shield. Setting hittime to 0 starts that grace period again. Shots that overlap during
		 * the grace period stay in the list.
		 */
		private void checkEnemyShots() {
	
				int len = enemyshots.size();
				for (int i = 0; i < len; i++) {			
					Shot shot = enemyshots.get(i);
					if (OverlapTester.overlapSpheres(shot.bounds, ship.bounds))
					if(ship.state == 0 && ship.hittime > 15 && ship.shielding == false){
					ship.life -= shot.damage;
					listener.shiphit();
					ship.hittime = 0;
					
					enemyshots.remove(i);
					ship.checklaststand();
					// checkifAlive is skipped while the last stand is active.
					if (!ship.laststanding) ship.checkifAlive();
					i--; len--;
		
					}
				}
	
		}
			
		
		/**
		 * Each shot hits at most one live enemy, because of the inner break. It is then removed,
		 * and i is stepped back so the next shot is not skipped.
		 */
		private void checkShotCollisions() {		
			int len = shots.size();
				for (int i = 0; i < len; i++) {
					Shot shot = shots.get(i);	
					int len2 = enemies.size();
					for (int j = 0; j < len2; j++){
						EnemyShip eminem = enemies.get(j);
							if (OverlapTester.overlapSpheres(eminem.bounds,  shot.bounds))
								if(eminem.state == 0){
								eminem.life -= shot.damage;
								eminem.checkifAlive();
									shots.remove(i);
									i--; len--;
										eminem.enemyhit = true;
										hit2 = 0;
										break;
								}
					}
					
				}
		}
		
		private void checkFinalShot() {		
			int len = shots.size();
				for (int i = 0; i < len; i++) {
					Shot shot = shots.get(i);	
					
					// The final shot is consumed once it is within one unit in front of the door.
					// Checking t1 first keeps tedo from being read before it exists.
					if (t1 && shot.position.z < tedo.position.z + 1 && shot.finalshot){
						shots.remove(i);
						i--; len--;
						listener.bang();
						tedo.activated = true;
						
					}
					
				}
		}
		
		
		
		private void checkPowerUps() {
			int len = powerUps.size();
			for (int i = 0; i < len; i++) {
				PowerUp powa = powerUps.get(i);
					// Items in state 1 are skipped; updatePowerUps drops them once stateTime
					// passes 1.6. At most one pickup is handled per frame.
					if (powa.state != 1 && OverlapTester.overlapSpheres(powa.bounds,  ship.bounds)){
						
						ship.firingMode = powa.mode;
						
						// Mode 2 speeds helper fire to every 45 frames. Other modes leave
						// helperfrequency as it is.
						if (ship.firingMode == 2) helperfrequency = 45;
						
						powa.kill();
						ship.specialTime = 0;
						score +=100;
						break;
					}
			}
		}
		
		private void generatePowerup() {
			
			int x = rand.nextInt(3);
			int y = rand.nextInt(2);
			int mode = rand.nextInt(2) + 1;
			// x maps 0, 1, 2 to lanes -5, 0 and 5. y gives a height of -2.8 or -2.8 + 5.3 = 2.5.
			// Items spawn at z -150.
			PowerUp powa = new PowerUp(x*5 - 5, -2.8f + y * 5.3f, -150, 1, mode);
			powerUps.add(powa);	
	
		}
		
		
		@Override
		public void updateShots(float deltaTime) {
		int len = shots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			shot.update(deltaTime);
			
			//shots bounce on the top, bottom and side walls
			if(shot.position.y > 5){
				shot.velocity.y = shot.velocity.y * -1;
				listener.ping();
			}
					
			if(shot.position.y < -5){
				shot.velocity.y = shot.velocity.y * -1;
				listener.ping();
			}
					
			
			if(shot.position.x > 6.4f){
				shot.velocity.x = shot.velocity.x * -1;
				listener.ping();
			}
					
			
			if(shot.position.x < -6.4f){
				shot.velocity.x = shot.velocity.x * -1;
				listener.ping();
			}
					
			// Shots are dropped once they go beyond WORLD_MIN_Z or pass z 0.
			if (shot.position.z < WORLD_MIN_Z || shot.position.z > 0) {
				//get rid of shots that are out of range
				shots.remove(i);
				i--;
				len--;
				}
			}
	}
		
		private void updatePowerUps(float deltaTime){
			int len = powerUps.size();
			for(int i = 0; i< len; i++) {
				PowerUp powas = powerUps.get(i);
				powas.update(deltaTime);
				if (powas.position.z > 1) {
					powerUps.remove(i);
					i--;
					len--;
					// The break removes at most one item per frame and skips updating the items
					// after it until the next frame.
					break;
				}
				if (powas.state == 1 && powas.stateTime > 1.6f){
					powerUps.remove(i);
					i--;
					len--;
					break;
				}
			}
		}		
		
		public void checkblast() {
			if (ship.blasting){
				
				// The blast plays its sound at blasttime 5 and hits every enemy with blastamp at
				// blasttime 25.
				if (ship.blasttime == 5)
					listener.blast();
					
				if (ship.blasttime == 25){
					int len = enemies.size();
					for (int i =0; i < len; i++) {
						enemies.get(i).life -= ship.blastamp;
						enemies.get(i).enemyhit = true;
						enemies.get(i).checkifAlive();
						hit2 = 0;
					}
				}
			}
		}
		
		@Override
		public void shoot() {
			
			if (ship.state != 2){
			
			// Friendly shots are those moving toward -z. When none are in flight, the reload wait
			// is skipped and the ship fires at once.
			int len = shots.size();
			int friendly = 0;
			for (int i = 0; i < len; i++) {
				if (shots.get(i).velocity.z < 0)
					friendly ++;
				}
			
			//Gamma damage mode
			if (ship.gammaactive) {
				listener.gammaray();
				if ((System.nanoTime() - lastShotTime > ship.gammareleasetime)
						|| friendly == 0){
				
				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
					ship.position.z - 3, 0, 0, -75, false));
				
				lastShotTime = System.nanoTime();
				}
				// Returning here keeps the normal firing modes from also firing while gamma is
				// active.
				return;
			}

			
			if (ship.firingMode == 0) {
				if ((System.nanoTime() - lastShotTime > ship.reloadtime)
						|| friendly == 0){
					
					shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
						ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true));
					listener.shot();
					lastShotTime = System.nanoTime();
				}
				}
			
			// Mode 1 fires three shots, straight and ±10 in x. Mode 2 fires nothing here; it
			// relies on the auto-fire in update.
			if (ship.firingMode == 1) {
				
				ship.gammaactive = false;
				ship.gammatime =0;
				if ((System.nanoTime() - lastShotTime > ship.reloadtime)
						|| friendly == 0){
					
					listener.shot();
					shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
							ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, 2));
					shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
							ship.position.z - 3, 10, 0, -Shot.SHOT_VELOCITY, true, 2));
					shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
							ship.position.z - 3, -10, 0, -Shot.SHOT_VELOCITY, true, 2));
					lastShotTime = System.nanoTime();
					}
				}
			}
		}
		
		private void updatemPowerUps(float deltaTime){
			int len = mpowerUps.size();
			for(int i = 0; i< len; i++) {
				mPowerUp powas = mpowerUps.get(i);
				powas.update(deltaTime);
				if (powas.position.z > 1) {
					mpowerUps.remove(i);
					i--;
					len--;
					break;
				}
				if (powas.state == 1) {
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
			int mode = rand.nextInt(2) + 1;
			mPowerUp powa = new mPowerUp(x*5 - 5, -2.8f + y * 5.3f, -80, 1, mode, 10);
			// Shield items always spawn. Health items spawn only when the ship is below its
			// initial life.
			if (mode == 2)	mpowerUps.add(powa);
			if (mode == 1 && ship.life < ship.initiallife) mpowerUps.add(powa);
		}
		
		private void checkmPowerUps() {
			int len = mpowerUps.size();
			for (int i = 0; i < len; i++) {
				mPowerUp powa = mpowerUps.get(i);
					if (OverlapTester.overlapSpheres(powa.bounds,  ship.bounds)){
						
						// Health adds one life only below the maximum. Either kind of item still
						// gives 100 points.
						if (powa.mode == 1 && ship.life < ship.initiallife){
							ship.life ++;
							listener.healing();
							}
						
						if (powa.mode == 2) {
							ship.shielding = true;
							ship.shieldtime = -25;
							listener.shield();
						}
						
						powa.kill();
						score += 100;
						break;
					}
			}
		}
		
		/**
		 * Kills every enemy and health or shield item, but leaves power-ups alone, and marks the
		 * kill as not legitimate.
		 */
		void dirtykill() {
			
			legitkill = false;
			listener.explosion();
			
			for (int i =0; i < enemies.size(); i++) {
				enemies.get(i).kill();
			}
			
			for (int i =0; i < mpowerUps.size(); i++) {
				mpowerUps.get(i).kill();
			}
			
			dirty = true;
		}
		
	}
