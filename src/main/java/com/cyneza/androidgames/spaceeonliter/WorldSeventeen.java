/*
 * Runs one boss level frame by frame. Each update moves the ship and any equipped helpers, fires
 * helper and timed mode-2 shots, advances every shot list, power-up and the enemy, then resolves
 * collisions, with all timing driven by the frame counter actualTime. The enemy is spawned on a
 * 500-frame boundary, fires one of four random volleys every 75 frames, and pays score and credits
 * when it dies; after 40 kills the countdown starts. Once the level is won, updateWon takes over:
 * dirtykill clears what remains, a door is placed in the background, and a final shot is fired at
 * it and detected by checkFinalShot. The lists shots, enemyshots, enemies, powerUps, mpowerUps and
 * backgroundList are inherited state, and items are removed from them in place while they are
 * iterated.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;

public class WorldSeventeen extends World{

	/**
	 * A helper is created only when it is both owned (LevelProgress.helper1/helper2) and equipped.
	 * lhelper1/lhelper2 end up true only in that case, and updateWon uses them to know whether the
	 * helper objects exist.
	 */
	public WorldSeventeen()
	{
		ship = new mainChar(0,0,0,1);
		lastShotTime = System.nanoTime();
		galaxy = new galaxy(0,0,6);
		
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		
		
		if (!LevelProgress.helper1equipped)
			lhelper1 = false;
		if (!LevelProgress.helper2equipped)
			lhelper2 = false;
		
		if (lhelper1  &&  LevelProgress.helper1equipped)
			helper1 = new littleHelper(1, 0,-2,0.5f);
		if (lhelper2  &&  LevelProgress.helper2equipped)
			helper2 = new littleHelper(-1, 0,-3,0.5f);
	}

	public void setWorldListener(WorldListener worldListener)
	{
		listener = worldListener;
	}
	
	
	/**
	 * Order matters: the ship and helpers move before shots are advanced, so new shots start from
	 * current positions. Collision checks run against the advanced shots, and actualTime is
	 * incremented only after every timed check has compared it.
	 */
	public void update(float deltaTime, float paddleX, float paddleY, int mission) {
		
		ship.update(deltaTime,paddleX, paddleY); 
		
		if ((LevelProgress.helper1) && (LevelProgress.helper1equipped)  && (!helper1.locked)){
			helper1.follow(ship, deltaTime);
			
			// Helpers fire on the frame after each multiple of helperfrequency; once a mode-2
			// power-up sets it to 45, that is frames 1, 46, 91 and so on. The shot pattern copies
			// the ship's current firing mode.
			if (actualTime % helperfrequency == 1)
			{
				if (ship.firingMode == 0)
				 {
				 shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true));
			     listener.shot();
				}
				if (ship.firingMode == 2)
				 {				
				shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true,3));
			    listener.shot();
				}
				if (ship.firingMode == 1){
					shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z -1 , 10, 0,-Shot.SHOT_VELOCITY, true, 2));
					shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, -10, 0, -Shot.SHOT_VELOCITY, true, 2));
				    listener.shot();}
				}
			}
		if ((LevelProgress.helper2) &&  (LevelProgress.helper2equipped)  && (!helper2.locked)){
			helper2.follow3(ship, deltaTime);
			
			// In mode 1, helper2 fires three shots where helper1 fires two: a centre shot plus two
			// spread by ±10 in the fifth argument, while helper1 spreads ±10 in the fourth.
			if (actualTime % helperfrequency == 1)

			{
				if (ship.firingMode == 0)
				 {
				 shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true));
			     listener.shot();
				}
				if (ship.firingMode == 2)
				 {				
				shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true,3));
			    listener.shot();
				}
				if (ship.firingMode == 1)
				{
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true,2));
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 10,-Shot.SHOT_VELOCITY, true, 2));
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, -10, -Shot.SHOT_VELOCITY, true, 2));
					listener.shot();
				}
				}
			}
		// multiShots accumulates seconds. In firing mode 2 the ship fires one shot automatically
		// each time more than 0.325 s have built up, and the gamma ray is switched off. The
		// accumulator also grows in other modes, so the first mode-2 shot after a switch comes at
		// once.
		multiShots += deltaTime;
		
		if ((multiShots > 0.325f)&&(ship.firingMode == 2)){ 
			ship.gammaactive = false;
			ship.gammatime = 0;
			shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
	    listener.shot();
	    multiShots = 0;
	}
		
		updateShots(deltaTime);
		updateBackground(deltaTime, mission);
		updateEnemyShots(deltaTime);
		checkShotCollisions();
		checkblast();
		checkEnemyShots();
		
		
		// Enemy volleys come every 75 frames. The size check keeps enemyShoot from reading Evan
		// before the first enemy has been generated.
		if (actualTime % 75 == 1){
			if (enemies.size() >0)

		enemyShoot();}
		
		// While enemygenerated is set, no new enemy is spawned. updateEnemy clears it when it
		// removes the dead enemy, and the next one then waits for the next frame where actualTime
		// % 500 == 1.
		if ((actualTime % 500 == 1) && (!enemygenerated))
		{
			generateEnemy();
			enemygenerated = true;
		}
		
		
		
		// Weapon power-ups stop spawning once the countdown has started.
		if (actualTime % 700 == 1){
			if ((!countdown)){
			generatePowerup();}
		}
		updatePowerUps(deltaTime);
		checkPowerUps();
		
		updatemPowerUps(deltaTime);

		// Medical power-ups are attempted every 1200 frames; generatemPowerup may drop a healing
		// one when the ship is at full life.
		if (actualTime % 1200 == 1)
			generatemPowerup();
		
		checkmPowerUps();
		updateEnemy(deltaTime);
		actualTime++;
		// hit2 counts frames since the last enemy hit. checkShotCollisions and checkblast reset it
		// to 0, and once it passes 15 every enemy's enemyhit flag is cleared.
		hit2++;
		if ((hit2 > 15)&&(enemies.size() >0))
		{
			int len = enemies.size();
			for (int i = 0; i < len; i++)
			{
				enemies.get(i).enemyhit = false;
			
			}
		}

		deadtime++;

		
		
		// The clock assumes 60 updates per second. For actualTime = 4000, intMinutes = 1 and
		// intSeconds = (4000 - 3600) / 60 = 6, shown as 01:06.
		intMinutes = (int) (actualTime/3600);
		if (intMinutes == 0){
			intSeconds = (int) (actualTime/60);
		}
		else
		{
			intSeconds = (int) (actualTime-intMinutes*3600)/60;	
		}
		
		timeMinutes  = Integer.toString(intMinutes);
		if (timeMinutes.length()==1)
			timeMinutes = "0"+timeMinutes;
		
		timeSeconds  = Integer.toString(intSeconds);
		if (timeSeconds.length()==1)
			timeSeconds = "0"+timeSeconds;
				

		

		
	     // countdownDisplay shows the seconds left in the current minute, e.g. 60 - 6 = 54.
	     countdownDisplay = Integer.toString (60 - intSeconds );
			timeDisplay = timeMinutes + ":"+ timeSeconds;
			
			// Forty kills start the countdown; from then on countdowntime counts frames.
			if ((killed == 40) && !countdown)
			countdown = true;
		
			if (countdown)
				countdowntime++; 
		}

	
	
	/**
	 * Spawns the enemy at z -80 and keeps it in Evan, from whose position enemyShoot fires.
	 */
	private void generateEnemy() {
		Evan = new EnemyShip(4, 0,-80,2.5f,50,-80);
		enemies.add(Evan);
	}

	/**
	 * The removal test reads enemies.get(0), not the current entry, and removes the entry at index
	 * i. The loop stops after the first removal.
	 */
	private void updateEnemy(float deltaTime) {
		int len = enemies.size();
		
		 
		  
		for (int i = 0; i < len; i++) { 
			EnemyShip eminem = enemies.get(i);
			eminem.updatef(deltaTime);

			// state 2: the enemy is exploding
			if ((enemies.get(0).state  == 2)&&
					(enemies.get(0).explosionCreated)
					)
			{

				enemies.remove(i);
				enemygenerated = false;
				killed++;
				
				// The kill bonus shrinks by 2 per elapsed frame: at actualTime 300 it is 200 +
				// 2*200 = 600. From actualTime 600 on it is zero or negative and no score is
				// added. Credits are paid either way.
				long killerscore = 200 + 2*(500 - actualTime) ;
				
				if (killerscore >0)
					score = (int) (score +killerscore );
				
				    LevelProgress.Credits += 1250;
				    LevelProgress.totalcreditsearned += 1250;
				
				i = i - 1;
				len = len - 1;				
				deadtime = 0; 
				break;
		
			}
			 
		}
	}
	
	
	/**
	 * Picks one of four volley patterns at random from Evan's position, only while Evan is not in
	 * state 2. Every shot takes the ship's current x and y, offset per pattern, as its fourth and
	 * fifth arguments, so each volley is laid out around where the ship is now. Only pattern 0
	 * plays the enemy shot sound.
	 */
	public void enemyShoot()
	{
		if (Evan.state != 2)
		{
			int randshot = rand.nextInt(4);
			
			// Pattern 0 fires nine shots: one with zero in those arguments, plus eight forming a
			// cross around the ship at offsets of 4.5 to 6.5.
			if (randshot == 0)
			{
				listener.enemyshot();
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,0,0, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x, ship.position.y-4.5f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x-6.5f, ship.position.y, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x, ship.position.y+4.5f, 30, true,0.4f,2));		
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x+6.5f, ship.position.y, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x, ship.position.y-6f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x-4.5f, ship.position.y, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x, ship.position.y+6f, 30, true,0.4f,2));		
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x+4.5f, ship.position.y, 30, true,0.4f,2));
			}
			// Pattern 1 fires eight shots on the diagonals at offsets ±3 and ±6, with start z
			// staggered from +2 to +5.
			if (randshot == 1)
			{
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+2,ship.position.x+3f, ship.position.y+3f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3,ship.position.x+3f, ship.position.y-3f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+4,ship.position.x-3f, ship.position.y+3f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+5,ship.position.x-3f, ship.position.y-3f, 30, true,0.4f,2));		
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+2,ship.position.x+6f, ship.position.y+6f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3,ship.position.x+6f, ship.position.y-6f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+4,ship.position.x-6f, ship.position.y+6f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+5,ship.position.x-6f, ship.position.y-6f, 30, true,0.4f,2));	
			}
			
			// Pattern 2 fires thirteen shots in a plus shape: the ship's own point and three steps
			// of 3 along each axis.
			if (randshot == 2)
			{
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x, ship.position.y, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x, ship.position.y+3, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x, ship.position.y+6, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x, ship.position.y+9, 30, true,0.4f,2));		
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x, ship.position.y-3, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x, ship.position.y-6, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x, ship.position.y-9, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x+3, ship.position.y, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x+6, ship.position.y, 30, true,0.4f,2));		
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x+9, ship.position.y, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x-3, ship.position.y, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x-6, ship.position.y, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x-9, ship.position.y, 30, true,0.4f,2));
			}
			
			// Pattern 3 fires twelve shots on an X, in steps of 2.5 up to 7.5 along both
			// diagonals; none uses the ship's exact point.
			if (randshot == 3)
			{
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x + 2.5f, ship.position.y-2.5f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x + 5f, ship.position.y-5f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x + 7.5f, ship.position.y-7.5f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x - 2.5f, ship.position.y+2.5f, 30, true,0.4f,2));		
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x - 5f, ship.position.y+5f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x - 7.5f, ship.position.y+7.5f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x + 2.5f, ship.position.y+2.5f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x + 5f, ship.position.y+5f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x + 7.5f, ship.position.y+7.5f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x - 2.5f, ship.position.y-2.5f, 30, true,0.4f,2));		
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x - 5f, ship.position.y-5f, 30, true,0.4f,2));
				enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1,ship.position.x - 7.5f, ship.position.y-7.5f, 30, true,0.4f,2));
			}
			 
		}
		
	}
	
	/**
	 * Enemy shots are dropped once their z passes 0. Shots outside the box |y| > 5 or |x| > 6.4
	 * have that velocity component reversed, so they bounce, with a ping sound each time.
	 */
	private void updateEnemyShots(float deltaTime) {
		int len = enemyshots.size();
	 
		for (int i = 0; i < len; i++) { 
			Shot shot = enemyshots.get(i);
			shot.update(deltaTime);
			if (shot.position.z > 0) { 
				enemyshots.remove(i); 
				i = i - 1;
				len = len -1;
			}
			
			if (shot.position.y > 5) {
				shot.velocity.y = shot.velocity.y * -1;
				listener.ping();
			}
			if (shot.position.y < -5) {
				shot.velocity.y = shot.velocity.y * -1;
				listener.ping();
			}
			if (shot.position.x > 6.4f) {
				shot.velocity.x = shot.velocity.x * -1;
				listener.ping();
			}
			if (shot.position.x < -6.4f) {
				shot.velocity.x = shot.velocity.x * -1;
				listener.ping();
			}
		}
	}
	
	/**
	 * Scrolls the background during the won phase and drops items past z 80. The first call places
	 * the door 40 units behind the last remaining background item, so backgroundList must not be
	 * empty then. The starport appears once the door passes z -20, and the single final shot is
	 * fired once it passes z -25.
	 */
	@Override
	public void updateBackground2(float deltaTime, int mission) {
		for (int i = 0; i < backgroundList.size(); i++) {				
			backgroundList.get(i).update(deltaTime);
			
			if (backgroundList.get(i).position.z > (80f)  ) {
				backgroundList.remove(i);
				i = i - 1;
			}
		}
		
		if (!t1)
			{
			tedo = new topdoor(backgroundList.get(backgroundList.size() - 1).position.z - 40,10,1);  
			t1 = true;
			galaxy = new galaxy(0,0,-16);
			}
		
			if (tedo.position.z > -20 && !t2)
			{
			starport = new starport(-30,9.8f,3);  
			t2 = true;
			}
		

			if (t1)
		{
				tedo.update(deltaTime);
				
				if ((tedo.position.z > -25)&&(!finalshot)){
				shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true,true,true));
				finalshot = true;
				listener.shot();
				}
		}

			
			// The galaxy is reset to z -16 when the door is placed, then advances one unit per
			// frame and is held at z 4.
			galaxy.position.z+=1;
			if (galaxy.position.z > 4)
				galaxy.position.z = 4f;
	}
	
	
	/**
	 * Replaces update after the level is won. The ship steers freely until the door passes z -10;
	 * from then on lockcenter holds it, and the helpers switch to follow2/follow4. On the first
	 * call t1 is still false, so the ship moves freely, and updateBackground2 then places the
	 * door.
	 */
	public void updateWon(float deltaTime, float accelX, float accelY, int missionNumber) {
		
		if (!t1)
		{
			ship.update(deltaTime, accelX, accelY);
			
			if (lhelper1)
				helper1.follow(ship, deltaTime);
			if (lhelper2)
				helper2.follow3(ship, deltaTime);
		}
		else
		{
		if ((tedo.position.z > -25)&&(!doorsopen)){
			doorsopen = true;
			}
			
		if (tedo.position.z > -10)
		{
			ship.lockcenter();
			
			if (lhelper1)
				helper1.follow2(ship, deltaTime);
			if (lhelper2)
				helper2.follow4(ship, deltaTime);
		}
		else
		{
			ship.update(deltaTime,accelX, accelY); 
			if (lhelper1)
				helper1.follow(ship, deltaTime);
			if (lhelper2)
				helper2.follow3(ship, deltaTime);	
		}
		}
		updateShots(deltaTime);
		updateBackground2(deltaTime, missionNumber); 
		updatePowerUps(deltaTime);
		updatemPowerUps(deltaTime);
		updateEnemyShots(deltaTime);
		// checkFinalShot runs after updateBackground2, so the door it compares against exists and
		// has moved this frame.
		checkFinalShot();
		checkmPowerUps();
		
		intMinutes = (int) (actualTime/3600);
		if (intMinutes == 0){
	intSeconds = (int) (actualTime/60);
		}
		else
		{
	intSeconds = (int) (actualTime-intMinutes*3600)/60;	
		}
		
		timeMinutes  = Integer.toString(intMinutes);
		if (timeMinutes.length()==1)
			timeMinutes = "0"+timeMinutes;
		
		timeSeconds  = Integer.toString(intSeconds);
		if (timeSeconds.length()==1)
			timeSeconds = "0"+timeSeconds;
				

		

		
	     countdownDisplay = Integer.toString (60 - intSeconds );
			timeDisplay = timeMinutes + ":"+ timeSeconds;
			
			
			// dirty makes the cleanup run only once: the first won frame kills every remaining
			// enemy and medical power-up and sets the countdown flag.
			if (!dirty)
			{
				countdown = true;
				dirtykill();
			}
				
		
			
			countdowntime++;
			topMines = Integer.toString(maxstreak);
	}

	
	
	/**
	 * A shot hurts the ship only while the ship is in state 0, more than 15 frames have passed
	 * since the last hit, and no shield is up. hittime is reset on each hit, so a shot that
	 * overlaps during that gap stays in the list. checkifAlive is skipped while last stand holds.
	 */
	private void checkEnemyShots() {
		
			int len = enemyshots.size();
		
			for (int i = 0; i < len; i++) {
				Shot shot = enemyshots.get(i);
				// state 0: the ship is alive
				if (OverlapTester.overlapSpheres(shot.bounds, ship.bounds)&&  (ship.state == 0)&& (ship.hittime > 15) && (!ship.shielding))
				{
					ship.life -= shot.damage;
					listener.shiphit();
					ship.hittime = 0;
					enemyshots.remove(i);
					ship.checklaststand();
					if (!ship.laststanding)
						ship.checkifAlive();
					i = i - 1;
					len = len-1;
			}

			}
			
	}

	
	/**
	 * Each friendly shot is tested against enemies in state 0. The first hit applies the shot's
	 * damage, removes the shot and breaks to the next shot, so one shot never damages two enemies.
	 * i and len step back so the shot that slides into slot i is not skipped.
	 */
	private void checkShotCollisions() {
		int len = shots.size();
		 
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			
			int len2 = enemies.size();
			for (int j = 0; j < len2; j++) {
				EnemyShip eminem = enemies.get(j);
				
			if ((OverlapTester.overlapSpheres(eminem.bounds, shot.bounds)) &&  (eminem.state == 0))
				{
				 
				
				eminem.life = eminem.life - shot.damage;
				eminem.checkifAlive();
				
				shots.remove(i);
				i = i-1;
				len = len-1;
				
				eminem.enemyhit = true;
				hit2 = 0;
				break;
			}

			}//next enemy
		}//next shot
	}
	
	/**
	 * Removes the flagged final shot once its z is within one unit past the door, plays the bang
	 * and marks the door activated.
	 */
	private void checkFinalShot() {
		int len = shots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			
	if (t1 && (shot.position.z < tedo.position.z + 1) && shot.finalshot)
			{
						shots.remove(i);
						listener.bang();
						tedo.activated = true;
						i = i - 1;
						len = len - 1;
			}
		}
	}
	
	private void checkPowerUps() { //checks whether the ship picked up a weapon power-up
		int len = powerUps.size();
		
		for (int i = 0; i < len; i++) {
			PowerUp powa = powerUps.get(i);

			
			// Only the first overlapping power-up that is not already exploding counts each frame.
			// Mode 2 also slows the helpers to every 45 frames.
			if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds) && powa.state != 1)
			{
				ship.firingMode = powa.mode;
				if (ship.firingMode ==2 )
					helperfrequency = 45;
				powa.kill();

				 
				 ship.specialTime  = 0;
				 score += 100;
				break;
				
			}
		}
	}
	
	
	
	/**
	 * Spawns a weapon power-up at z -150 in one of six lanes: x is -5, 0 or 5 and y is -2.8 or
	 * 2.5, so x = 2, y = 1 gives (5, 2.5). The mode is 1 or 2, never 0.
	 */
	private void generatePowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);  
		int mode = rand.nextInt(2) + 1;
		PowerUp powa = new PowerUp(x*5 - 5, -2.8f+y*5.3f, -150f,1,mode);
		  powerUps.add(powa); 
	}
	

	
	
		/**
		 * Friendly shots bounce off the same box as enemy shots. Unlike updateEnemyShots, the z
		 * test here runs after the bounce tests and drops shots outside WORLD_MIN_Z..0.
		 */
		public void updateShots(float deltaTime) {
			int len = shots.size();
			 
			for (int i = 0; i < len; i++) {
				Shot shot = shots.get(i);
				shot.update(deltaTime);
				
				
				
				
				if (shot.position.y > 5) {
					shot.velocity.y = shot.velocity.y * -1;
					listener.ping();
				}
				if (shot.position.y < -5) {
					shot.velocity.y = shot.velocity.y * -1;
					listener.ping();
				}
				if (shot.position.x > 6.4f) {
					shot.velocity.x = shot.velocity.x * -1;
					listener.ping();
				}
				if (shot.position.x < -6.4f) {
					shot.velocity.x = shot.velocity.x * -1;
					listener.ping();
				}
				
				if ((shot.position.z < WORLD_MIN_Z)||(shot.position.z > 0) ) {
					shots.remove(i);
					i = i - 1;
					len = len - 1;
				} 
			}
 
		}
		  
	
	/**
	 * Removes a power-up once it passes z 1, or once it has been exploding for more than 1.6 s.
	 * The break after a removal means at most one power-up is removed per frame; the rest wait for
	 * later frames.
	 */
	private void updatePowerUps(float deltaTime) {
		int len = powerUps.size();
		for (int i = 0; i < len; i++) {
			PowerUp powas = powerUps.get(i);
			powas.update(deltaTime);
			
			

			
			if (powas.position.z  > 1) {
				powerUps.remove(i);
				i = i - 1;
				len = len - 1;
				break;
			}
			
			// state 1: the item is exploding
			if ((powas.state == 1 )&& (powas.stateTime > 1.6f)){
				powerUps.remove(i);
				i = i - 1;
				len = len - 1;
				break;
				}
		}
	}
	
	/**
	 * A blast plays its sound on the frame where blasttime is 5. It deals blastamp to every enemy
	 * and marks them hit only on the frame where blasttime equals 25.
	 */
	public void checkblast() {
		
		if (ship.blasting) {

			if (ship.blasttime == 5)
				listener.blast();
			if (ship.blasttime == 25){
				int len = enemies.size();
				for (int i = 0; i < len; i++) {
					enemies.get(i).life -= ship.blastamp;
					enemies.get(i).enemyhit = true;
					enemies.get(i).checkifAlive();
					hit2 = 0;
				}
			}
		}
	}
	
	/**
	 * Fires player shots. friendlyShots counts shots with negative z velocity; when none are in
	 * flight the reload wait is skipped. Times are compared against System.nanoTime, so reloadtime
	 * and gammareleasetime are in nanoseconds. Firing mode 2 has no branch here, since update
	 * fires it on its timer.
	 */
	public void shoot()
	{
		  
		// state 2: the ship is exploding
		if (ship.state != 2)
		{
			int friendlyShots = 0;
			int len = shots.size();
			for (int i = 0; i < len; i++)
			{
				if (shots.get(i).velocity.z < 0)
				{
					friendlyShots++;
				}
			}
			
			// While the gamma ray is active its sound plays on every call, but a shot is added
			// only after gammareleasetime or when no friendly shot is in flight.
			if (ship.gammaactive)
			{
				listener.gammaray();
				if ((System.nanoTime()-lastShotTime > ship.gammareleasetime) || (friendlyShots==0)){
					shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -75F, false));
					lastShotTime = System.nanoTime();
				}
					
			}
			else
			{
				
				if ((ship.firingMode == 0) && (System.nanoTime()-lastShotTime > ship.reloadtime || (friendlyShots == 0)))
				{
					shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true));
			 	listener.shot();
					lastShotTime = System.nanoTime();
				}
				if (ship.firingMode == 1)
			{
				ship.gammaactive = false;
				ship.gammatime = 0;
				if ((System.nanoTime()-lastShotTime > ship.reloadtime || (friendlyShots == 0)))
				{
					listener.shot();
					shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true,2));
					shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z - 3 ,10, 0, -Shot.SHOT_VELOCITY, true,2));
					shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z - 3,-10, 0, -Shot.SHOT_VELOCITY, true,2));
					lastShotTime = System.nanoTime();

				}
			}
			}
		}
	}

	/**
	 * Medical power-ups are removed as soon as their state becomes 1, with no explosion delay. At
	 * most one is removed per frame.
	 */
	private void updatemPowerUps(float deltaTime) {  
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powas = mpowerUps.get(i);
			powas.update(deltaTime);
			

			
			if (powas.position.z  > 1) {
				mpowerUps.remove(i);
				i = i - 1;
				len = len - 1;
				break;
			}
			if (powas.state == 1 ){
				mpowerUps.remove(i);
				i = i - 1;
				len = len - 1;
				
				break;
				}
		}
	}
	 
	/**
	 * A mode-2 (shield) power-up is always placed. A mode-1 (healing) one is placed only when the
	 * ship has lost life; otherwise this 1200-frame slot produces nothing.
	 */
	private void generatemPowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);  
		int mode = rand.nextInt(2) + 1;
		mPowerUp powa = new mPowerUp(x*5 - 5, -2.8f+y*5.3f, -80f,1,mode,20f);
		
			if (mode == 2)
				mpowerUps.add(powa); 
		if ((mode == 1) && (ship.life < ship.initiallife))
				mpowerUps.add(powa); 
	}
	
	/**
	 * Healing adds one life and only below initiallife; a shield sets shieldtime to -25. The 100
	 * points are paid even when no heal is applied.
	 */
	private void checkmPowerUps() {
		int len = mpowerUps.size();
		
		for (int i = 0; i < len; i++) {
			mPowerUp powa = mpowerUps.get(i);

			
			if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds))
			{
				if ((powa.mode  == 1) &&  (ship.life < ship.initiallife))
				{
					ship.life ++;
				listener.healing();}
				if (powa.mode  == 2)
				{	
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
	 * Sets legitkill to false, plays one explosion and kills every enemy and medical power-up.
	 * dirty then stops updateWon from calling this again.
	 */
	void dirtykill(){
	
		
		legitkill = false;
		listener.explosion();
		
		for (int i = 0; i < enemies.size(); i++)
		{
			enemies.get(i).kill();
		}
			
		for (int i = 0; i < mpowerUps.size(); i++)
		{
			mpowerUps.get(i).kill();
		}
		dirty = true;
	}
}
