/*
 * Runs one level's per-tick simulation around a single enemy ship, Evan, which is held both in its
 * own field and in the enemies list. update moves the player's ship and any equipped helpers, then
 * moves objects before checking them: pillars, columns, power-ups, shots, collisions and blasts,
 * with spawns keyed to tick counts of actualTime. Once the enemy is killed, the countdown flag
 * stops pillar spawns. updateWon runs a smaller loop with no spawns or damage checks; it steers
 * the ship to the center as tedo nears and clears leftover power-ups once. Timer strings are
 * rebuilt from actualTime on every tick.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

public class WorldTwo extends World {
	public WorldTwo ()
	{
		// The enemy is kept in the Evan field for direct hit tests and in enemies for updateEnemy,
		// which drops it from the list once it has exploded.
		Evan = new EnemyShip(0.0f,0.0f, -30.0f, 2.5f, 10);
		enemies.add(Evan);
		ship = new mainChar(0.0f,0.0f, 0.0f, 1);
		this.lastShotTime = System.nanoTime();
		// pillar1 and pillar2 are scratch rectangles that each collision check resets, so this
		// starting size is overwritten before any overlap test.
		pillar1 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		pillar2 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		// A helper is active only if it is both owned and equipped; update tests the same pair of
		// flags before it touches helper1 or helper2.
		if (LevelProgress.helper1equipped==false) lhelper1 = false;
		if (LevelProgress.helper2equipped==false) lhelper2 = false;
		if (lhelper1 == true && LevelProgress.helper1equipped)
		{
			helper1 = new littleHelper(1.0f, 0.0f, -2.0f, 0.5f);
		}
		if (lhelper2 == true && LevelProgress.helper2equipped)
		{
			helper2 = new littleHelper(-1.0f, 0.0f, -4.0f, 0.5f, -3.5f, 3.5f, -3.0f, 3.0f);
		}
	}
	@Override
	public void update (float deltaTime, float accelX, float accelY, int mission)
	 {
		ship.update(deltaTime, accelX, accelY);
		 if (LevelProgress.helper1 && LevelProgress.helper1equipped)
			{
			 if (this.helper1.locked == false)
				{
				helper1.follow(ship, deltaTime);
				// Helper shots fire on ticks 1, 91, 181 and so on; the first helper fires only
				// while firingMode is 0, the second regardless.
				if (this.actualTime % 90 == 1 && ship.firingMode == 0) {
					shots.add(new Shot(helper1.position.x, helper1.position.y,
							helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true));
					
					listener.shot();
					}
				}
					}
		 if (LevelProgress.helper2 && LevelProgress.helper2equipped)
			{
			 if (this.helper2.locked==false)
				{
				helper2.follow3(ship, deltaTime);
				if (this.actualTime % 90 == 1 ) {
					shots.add(new Shot(helper2.position.x, helper2.position.y,
							helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true));
					
					listener.shot();
					}
				}
					}
		
	
		// Objects move first, so collisions are tested against their new positions; power-ups are
		// updated, possibly spawned, then tested against the ship.
		updateEnemy(deltaTime);
		this.updatePillars(deltaTime);
		checkColumnCollisions();
		
		checkPillarCollisions();
		this.updatemPowerUps(deltaTime);
		
		// Power-ups spawn on ticks 1, 801, 1601 and so on; pillars spawn every 320 ticks, but only
		// until the enemy is killed.
		if (actualTime % 800 == 1 || actualTime == 1) {
			generatemPowerup();
		}
		checkmPowerUps();
		
		if (actualTime % 320 == 1 && countdown==false) {
				generatePillars();
		}
		updateShots(deltaTime);
		updateEnemyShots(deltaTime);
		updateBackground(deltaTime, mission);
		
		checkShotCollisions();
		checkEnemyShots();
		checkblast();
		if (actualTime % 75 == 1) {
			enemyShoot();
		}
		actualTime++;
		
		// actualTime counts ticks, 60 to a displayed second and 3600 to a minute: at 4000 ticks
		// minutes is 1 and seconds is (4000-3600)/60 = 6, giving "01:06" and a countdown of 54.
		intMinutes = (int)(actualTime / 3600);
		if (intMinutes == 0)
		intSeconds = (int)((actualTime) / 60);
		else intSeconds = (int)((actualTime -3600 * intMinutes)/60);
	    timeMinutes = Integer.toString(intMinutes);
	    if (timeMinutes.length()==1) timeMinutes = "0" + timeMinutes;
	    timeSeconds = Integer.toString(intSeconds);
	    if (timeSeconds.length()==1) timeSeconds = "0" + timeSeconds;
	    countdownDisplay = Integer.toString(60 -intSeconds);
	    timeDisplay = timeMinutes + ":" + timeSeconds;
	   
	    // killed is set to 1 by checkShotCollisions or checkblast; from then on countdown stays
	    // true and countdowntime grows each tick.
	    if (killed==1 && countdown==false)
		{
			countdown = true;
			
		}
		if (countdown==true) countdowntime++;
		topMines = Integer.toString(maxstreak);
		// hit2 counts ticks since the last hit, so the enemy's hit flag clears once 16 ticks pass
		// without a new one.
		hit2++;
		if (hit2 > 15) Evan.enemyhit = false;
		
		
	}
	private void updateEnemy(float deltaTime)
	{
		//update aliens
		if (enemies.size() >0)
		{
			enemies.get(0).update(deltaTime);
			// The enemy leaves the list only when it is dead (state 2) and its explosion has been
			// created.
			if (enemies.get(0).state ==2 && enemies.get(0).explosionCreated == true)
			{
				enemies.remove(0);
				// The last factor, 0L, cancels the time term, so scoreadder is 1000 and 1000 is
				// added to the score.
				float scoreadder = 1000L + 10L * (1500L - actualTime) * 0L;
				if (scoreadder > 500) score += scoreadder;
				else score+=500;
			}
			
			
		}
	}
	@Override
	public void updateWon(float deltaTime, float accelX, float accelY, int mission)
	{
		updateEnemy(deltaTime);
		if (t1 ==false)
		{
			ship.update(deltaTime, accelX, accelY);
			if (lhelper1) helper1.follow(ship, deltaTime);
			if (lhelper2) helper2.follow3(ship, deltaTime);
		}
		else if (t1)
		{
			// Once tedo passes z -25 the door sound plays a single time, guarded by doorsopen.
			if (tedo.position.z >-25 && doorsopen==false)
			{listener.doorsopen();
			doorsopen = true;
			}
			// Past z -10 the ship is held at the center and the helpers switch to follow2 and
			// follow4; before that the player still steers.
			if  (tedo.position.z > -10)
			{
				ship.lockcenter();
				if (lhelper1) helper1.follow2(ship, deltaTime);
				if (lhelper2) helper2.follow4(ship, deltaTime);	
			}
			else
			{
				ship.update(deltaTime, accelX, accelY);
				if (lhelper1) helper1.follow(ship, deltaTime);
				if (lhelper2) helper2.follow3(ship, deltaTime);
			}

		}
		// From here on nothing spawns and no shot or obstacle collisions are checked; power-up
		// pickups are the only collision test left.
		updateEnemyShots(deltaTime);
		updatemPowerUps(deltaTime);
		
		checkmPowerUps();
		updatePillars(deltaTime);
		updateShots(deltaTime);
		updateBackground2(deltaTime, mission);
		
		
		  intMinutes = (int)(actualTime / 3600);
			if (intMinutes == 0)
			intSeconds = (int)((actualTime) / 60);
			else intSeconds = (int)((actualTime -3600 * intMinutes)/60);
		    timeMinutes = Integer.toString(intMinutes);
		    if (timeMinutes.length()==1) timeMinutes = "0" + timeMinutes;
		    timeSeconds = Integer.toString(intSeconds);
		    if (timeSeconds.length()==1) timeSeconds = "0" + timeSeconds;
		    countdownDisplay = Integer.toString(60 -intSeconds);
		    timeDisplay = timeMinutes + ":" + timeSeconds;
		   
		   
		    countdowntime++;
			topMines = Integer.toString(maxstreak);
			// The dirty flag makes the power-up cleanup run only once.
			if (dirty==false) dirtykill();
	}
	/**
	 * The break limits removal to one power-up per call, so any others that passed z 1 or reached
	 * state 1 go on later ticks.
	 */
	private void updatemPowerUps(float deltaTime) {
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powas = mpowerUps.get(i);
			powas.update(deltaTime);
			if (powas.position.z > 1) {
				mpowerUps.remove(i);
				len = len - 1;
				break;
			}
			if (powas.state==1)
			{
				mpowerUps.remove(i);
				len = len - 1;
				break;
			}
		}
	}
	private void generatemPowerup()

	{
		// x picks a lane at -5, 0 or 5, and y a height of -2.8 or 2.5; checkmPowerUps treats mode
		// 1 as healing and mode 2 as a shield.
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		int mode = rand.nextInt(2) + 1;
		// At full life the mode is forced to 2, and a mode 1 power-up is added only when life is
		// below initiallife, so no heal spawns at full health.
		if (ship.life == ship.initiallife) mode = 2;
		if (actualTime >5)
		{mPowerUp powa = new mPowerUp(x * 5 - 5, y * 5.3f + -2.8f, -80, 1,
				mode, 10);
		if (mode ==2)
			mpowerUps.add(powa);
		if (mode == 1 && ship.life < ship.initiallife)
		{
			mpowerUps.add(powa);
		}
		}
		else {
			mPowerUp powa = new mPowerUp(x * 5 - 5, y * 5.3f + -2.8f, -80, 1,
					mode, 10);
			if (mode ==2)
				mpowerUps.add(powa);
			if (mode == 1 && ship.life < ship.initiallife)
			{
				mpowerUps.add(powa);
			}}

	}

	/**
	 * Only the first power-up touching the ship is handled per tick; it still gives 100 points
	 * when a heal is not applied because life is already full.
	 */
	private void checkmPowerUps() {
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powa = mpowerUps.get(i);
			if (OverlapTester.overlapSpheres(powa.bounds,
					ship.bounds)) {
				if (powa.mode == 1 && ship.life<ship.initiallife) {
					ship.life++;
					listener.healing();
				}
				if (powa.mode == 2) {
					ship.shielding = true;
					ship.shieldtime = -25;
					listener.shield();
				}
				powa.kill();
				score = score+100;
				break;
			}
		}
	}
	/**
	 * Every player shot is tested against the enemy's sphere, but only while the enemy is alive
	 * (state 0), and only the first hit in a tick counts.
	 */
	private void checkShotCollisions() {
		int len = shots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			if (OverlapTester.overlapSpheres(Evan.bounds, shot.bounds)) {
				if (Evan.state == 0) {
					Evan.life = Evan.life - (float) shot.damage;
					Evan.checkifAlive();
					if (Evan.state == 2) {
						killed = 1;
						// The kill adds 75 to both the spendable credits and the lifetime total.
						LevelProgress.Credits = LevelProgress.Credits + 75;
						LevelProgress.totalcreditsearned = LevelProgress.totalcreditsearned + 75;
						
						}
					shots.remove(i);
					len = len - 1;
					Evan.enemyhit = true;
					// Resetting hit2 restarts the 16-tick window during which enemyhit stays set.
					hit2 = 0;
					break;
				}
			}
		}
	}
	
	/**
	 * The blast is timed by ship.blasttime: the sound plays at 5 and blastamp damage lands at 25.
	 * The killed check keeps one kill from paying credits twice.
	 */
	public void checkblast()
	{
		if (ship.blasting == true)
			{
			if (ship.blasttime == 5)
				listener.blast();
			if (ship.blasttime == 25)
			{
				Evan.life = Evan.life - ship.blastamp;
				Evan.enemyhit = true;
				hit2 = 0;
				Evan.checkifAlive();
				if (Evan.state == 2 && killed != 1) {
					killed = 1;
					LevelProgress.Credits = LevelProgress.Credits + 75;
					LevelProgress.totalcreditsearned = LevelProgress.totalcreditsearned + 75;
				}
			}
			}
	}
	/**
	 * Runs every 75 ticks while the enemy is not dead. It fires one shot straight along +z and
	 * four more built from points 4.5 above and below and 6.5 left and right of the ship.
	 */
	public void enemyShoot()
	{
		if (Evan.state != 2)
		{
			listener.enemyshot();
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y,
				Evan.position.z + 1, 0, 0, Shot.SHOT_VELOCITY, true,0.5f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y,
				Evan.position.z + 1, ship.position.x, ship.position.y-4.5f, 20, true, 0.5f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y,
				Evan.position.z + 1, ship.position.x-6.5f, ship.position.y, 20, true, 0.5f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y,
				Evan.position.z + 1, ship.position.x, ship.position.y+4.5f, 20, true, 0.5f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y,
				Evan.position.z + 1, ship.position.x+6.5f, ship.position.y, 20, true, 0.5f));
		}
	}
	/**
	 * A shot hurts only a ship that is alive, unshielded and more than 15 ticks past its last hit;
	 * a shot that fails those tests stays in flight. Decrementing i after a removal keeps the next
	 * shot from being skipped.
	 */
	private void checkEnemyShots() {
		int len = enemyshots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = enemyshots.get(i);
			if (OverlapTester.overlapSpheres(shot.bounds, ship.bounds)) {
				if (ship.state == 0 && ship.hittime > 15 && ship.shielding==false) {
					listener.shiphit();
					ship.life = ship.life - shot.damage;
					ship.hittime = 0;
					enemyshots.remove(i);
					// checklaststand runs first, and checkifAlive is skipped while laststanding is
					// set.
					ship.checklaststand();
					if (ship.laststanding==false) ship.checkifAlive();
					len = len - 1;
					i = i - 1;
				}
			}
		}
	}
	private void updateEnemyShots(float deltaTime) {
		int len = enemyshots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = enemyshots.get(i);
			
			
			
			shot.update(deltaTime);
			// Shots leave play once they pass z 0 or leave the box of x ±6.6 and y ±5.
			if (shot.position.z > 0 || shot.position.y > 5 || shot.position.y < -5 || shot.position.x > 6.6f || shot.position.x < -6.6f) {
				enemyshots.remove(i);
				i = i - 1;
				len = len - 1;
			}
		}
	}
	/**
	 * Everything spawns at z -75. There is always one pillar at x -5 or 5, and half the time a
	 * second at 5. There is always one column at y -3.7 or 3.7, half the time a second at 3.7, and
	 * half the time a middle column at y 0.
	 */
	public synchronized void generatePillars()
	{
		int randPillarx = rand.nextInt(2);
		Pillar pillar = new Pillar(randPillarx * 10 - 5, 0, -75, 10, 1.5f);
		this.pillars.add(pillar);
		int randPillarx2 = rand.nextInt(2);
		if (randPillarx2 ==1)
		{
			Pillar pillar2 = new Pillar(randPillarx2 * 10 - 5, 0, -75, 10, 1.5f);
			this.pillars.add(pillar2);
		}
		int randColumny = rand.nextInt(2);
		Column column = new Column(0, -3.7f + randColumny * 7.4f, -75, 10, 1);
		
		int randColumny2 = rand.nextInt(2);
		if (randColumny2 ==1)
		{
			Column column2 = new Column(0, -3.7f + randColumny2 * 7.4f, -75, 10, 1);	
		this.columns.add(column2);
		}
		this.columns.add(column);
		int randomizer = rand.nextInt(2);
		if (randomizer == 1)
		{
			Column column3 = new Column(0, 0, -75, 10, 1);
			this.columns.add(column3);
		}
	}
	
	/**
	 * Each list loses at most one object that has passed z 0 per call.
	 */
	private synchronized void updatePillars(float deltaTime) {
		int len = this.pillars.size();
		
		for (int i = 0; i < len; i++) {
			Pillar pilsner = this.pillars.get(i);
			pilsner.update(deltaTime);
			if (pilsner.position.z > 0) {
				this.pillars.remove(i);
				len = len - 1;
				break;
			}
		}
		
		int len2 = this.columns.size();
		for (int i = 0; i < len2; i++) {
			Column columbia = this.columns.get(i);
			columbia.update(deltaTime);
			if (columbia.position.z > 0) {
				this.columns.remove(i);
				len2 = len2 - 1;
				break;
			}
		}
		
	}

	/**
	 * Only pillars whose z plus width has reached 0 are tested, and only in x and y: a 1x1 box
	 * around the ship against the pillar's width by height.
	 */
	private void checkPillarCollisions() {
		int len = this.pillars.size();
		for (int j = 0; j < len; j++) {
			Pillar pilsner = this.pillars.get(j);
			
				if(pilsner.position.z + pilsner.width >=0)
				{
			pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
			pillar2.set(pilsner.position.x - pilsner.width * 0.5f,
					pilsner.position.y - pilsner.height * 0.5f, pilsner.width,
					pilsner.height);
			if (OverlapTester.overlapRectangles(pillar1, pillar2)) {

				// Damage needs z below -0.6, no shield and hittime above 15; hittime is zeroed on
				// a hit, so the next hit waits until it climbs past 15 again.
				if (pilsner.position.z <-0.6f && ship.shielding==false && ship.hittime > 15 ) {
					listener.bang();
					ship.hittime = 0;
					ship.life--;
					ship.checklaststand();
					if (ship.laststanding==false) ship.checkifAlive();
				}
			}
				}
		
		}
		

	}
	/**
	 * Uses the same test as for pillars, except that the z window uses the column's height.
	 */
	private void checkColumnCollisions() {
		int len = this.columns.size();
		for (int j = 0; j < len; j++) {
			Column colombia = this.columns.get(j);			
			
			if(colombia.position.z + colombia.height >=0)
			{
		pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		pillar2.set(colombia.position.x - colombia.width * 0.5f,
				colombia.position.y - colombia.height * 0.5f, colombia.width,
				colombia.height);
		if (OverlapTester.overlapRectangles(pillar1, pillar2)) {

			if (colombia.position.z <-0.6f && ship.shielding==false && ship.hittime > 15 ) {
				listener.bang();
				ship.hittime = 0;
				ship.life--;
				ship.checklaststand();
				if (ship.laststanding==false) ship.checkifAlive();
			}
		}
			}
			
		
		
		}
		

	}
		
	/**
	 * Kills every remaining power-up and sets dirty, so updateWon calls this only once.
	 */
	void dirtykill()
	{
		for (int i =0; i < this.mpowerUps.size(); i++)
		{
			this.mpowerUps.get(i).kill();
		}
		dirty = true;
	}
}
