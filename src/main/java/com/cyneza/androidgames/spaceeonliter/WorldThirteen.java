/*
 * Runs a timed survival level one frame per call on the state World holds. update moves the ship
 * and helpers, spawns mines, pillars, columns, power-ups and one enemy on frame-count rhythms, and
 * advances every object; it then resolves collisions and rebuilds the clock strings. updateWon
 * takes over after the win, steering the ship to the door and clearing the field once. actualTime,
 * hit2 and deadtime are frame counters bumped once per update, so each spawn rule is a modulo or
 * threshold on them. The enemy is held both in Evan and as the only entry of enemies, and the code
 * reads either.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

/**
 * Mission 13: mission 3's survival run at the second set's pace. Mines, pillars, columns and a
 * respawning enemy until Mission wins it at 7200 frames.
 */
public class WorldThirteen extends World {
	
	
	/**
	 * Helpers are built only when LevelProgress marks them owned and equipped, the same flags
	 * update checks before touching helper1 and helper2; lhelper1 and lhelper2 end up true only in
	 * that case.
	 */
	public WorldThirteen () {
		
		ship = new mainChar(0, 0, 0, 1f);
		lastShotTime = System.nanoTime();
		// Scratch rectangles for the pillar and column checks, which set both before every overlap
		// test.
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
		if(lhelper1 && LevelProgress.helper1equipped){
			helper1 = new littleHelper(1.0f, 0, -2.0f, 0.5f);	
		}
		if(lhelper2 && LevelProgress.helper2equipped){
			helper2 = new littleHelper(-1.0f, 0, -4f, 0.5f, -3.5f, 3.5f, -3.0f, 3.0f);	
		}
		
	}
	
	/**
	 * Pillars, 1.5 wide at speed 20 from z -75, take an x lane -5 + 2.5n for n 0..3, that is -5,
	 * -2.5, 0 or 2.5; a second one is added only when its lane differs.
	 */
	public synchronized void generatePillars() {
		
		int randPillarx = rand.nextInt(4);
		Pillar pillar = new Pillar((-5.0f) + 2.5f * (randPillarx), 0,  -75, 20, 1.5f);
		pillars.add(pillar);
		
		int randPillarx2 = rand.nextInt(4);
		if(randPillarx!=randPillarx2){
			Pillar pillar2 = new Pillar((-5.0f) + 2.5f * (randPillarx2), 0,  -75, 20, 1.5f);
			pillars.add(pillar2);
		}
		
		int randColumny = rand.nextInt(4);
		Column column = new Column(0, (-3.7f) + 1.85f * (randColumny), -75, 20, 1);
		// nextInt(4) - 1 spans -1..2, so this column's y is -5.55, -3.7, -1.85 or 0, against -3.7
		// to 1.85 for the first; it is skipped on an equal index and otherwise enters the list
		// before the first.
		int randColumny2 = rand.nextInt(4) - 1;
		if(randColumny!=randColumny2){
			Column column2 = new Column(0, (-3.7f) + 1.85f * (randColumny2), -75, 20, 1);
			columns.add(column2);
		}
		
		columns.add(column);
	
	}
	
	/**
	 * x is -5, 0 or 5, y is -2.8 or 2.5, and z = -90 - 20j - 20i, so the six mines arrive
	 * staggered from -90 to -150.
	 */
	public synchronized void generateMines() {

		// Mission 3's 3x2 grid, with mission 11's mines and depths.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 2; j++) {
				SpaceMine invader = new SpaceMine(i * 5 - 5,
						-2.8f + j * 5.3f, -90 - j * 20 - i * 20, 1, 20, 20, 3, 3);
				spaceMines.add(invader);
			}
		}
		
		// Called only when the list is empty, so it holds six mines, then at least 5, 4, 3.
		int eliminator = rand.nextInt(6);
		int eliminator2 = rand.nextInt(5);
		int eliminator3 = rand.nextInt(4);
		int eliminator4 = rand.nextInt(3);

		// Each test drops at most one mine, so a wave keeps two to six; a mine with liveTime 30 or
		// more survives its roll.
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
		
		
	/**
	 * Modulo tests fire when actualTime % N is 1, once every N calls; pillars, for example, come
	 * at actualTime 1, 181, 361.
	 */
	@Override
	public void update(float deltaTime, float accelX, float accelY, int mission) {
		
		ship.update(deltaTime, accelX, accelY);
		
		if(LevelProgress.helper1 && LevelProgress.helper1equipped && !helper1.locked){
			helper1.follow(ship, deltaTime);
			// helperfrequency is the period in frames. Mode 0 fires one straight shot, mode 2 one
			// with sphered 3, mode 1 two splayed ±10 in x (helper2 fans three in y); modes 3 and 5
			// fire nothing from the helpers.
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
				if(ship.firingMode == 1){
					shots.add(new Shot(helper2.position.x, helper2.position.y,  helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, 2 ));
					shots.add(new Shot(helper2.position.x, helper2.position.y,  helper2.position.z - 1, 0, 10, -Shot.SHOT_VELOCITY, true, 2 ));
					shots.add(new Shot(helper2.position.x, helper2.position.y,  helper2.position.z - 1, 0, -10, -Shot.SHOT_VELOCITY, true, 2 ));
					listener.shot();	
				}
			}
		}
		
		// multiShots keeps counting seconds in every mode and only an autoshot resets it, so the
		// first ship autoshot after a pickup fires at once, then one per 0.325 s.
		multiShots = multiShots + deltaTime;
		if (multiShots > .325f && (ship.firingMode == 2)) {
			ship.gammaactive = false;
			ship.gammatime = 0;
			shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
			listener.shot();	
			multiShots = 0;
		}
		
		// A new wave comes only once the last mine of the previous one has left the list.
		if (generating == true && spaceMines.size() < 1 && countdown == false) {
			generateMines();
		}

		// Pillars every 180 frames, powerups and mPowerups every 1200. Enemy volleys every 46.
		if (actualTime % 180 == 1 && countdown == false) {
			generatePillars();
		} 
		
		if (actualTime % 1200 == 1 && countdown == false) {
			generatePowerup();	
		}
		
		updatePillars(deltaTime);
		updateMines(deltaTime);
		updateShots(deltaTime);
		updateBackground(deltaTime, mission);
		updatePowerUps(deltaTime);
		updatemPowerUps(deltaTime);
		if(actualTime % 1200 == 1){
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
		
		// deadtime counts frames since updateEnemy removed the last enemy, so a new one follows
		// 600 frames after the previous one finished exploding.
		if(enemies.size() == 0 && deadtime > 600 &&  countdown == false){
			generateEnemy();
		}
		
		updateEnemy(deltaTime);
		checkblast();
		if(actualTime % 46 == 1 && enemies.size()> 0){
			enemyShoot();
		}
		
		actualTime++;
		hit2++;
		deadtime++;
		
		// hit2 counts frames since the enemy was last hit; 15 frames on, its hit flag clears.
		if(hit2>15 && enemies.size()>0){
			Evan.enemyhit = false;
		}
		
		// 60 frames make a second and 3600 a minute: at actualTime 4000, intMinutes is 1 and
		// intSeconds (4000 - 3600) / 60 = 6, shown as 01:06 after the padding below.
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
		
		// Counts down within each minute: at 01:06 it reads 54.
		countdownDisplay = Integer.toString(60-intSeconds);	
		timeDisplay=timeMinutes+":"+timeSeconds;
		topMines =Integer.toString(maxstreak);
		// Two minutes, then no more spawning once the enemy is gone.
		if(actualTime>7200 && enemies.size()==0 && countdown == false){
			countdown = true;
		}
		if(countdown==true){
			countdowntime++;
		}
	
	}
		
	
	/**
	 * While t1 is false the ship flies on under input as in update. After that the door sound
	 * plays once as tedo passes z -25, and past -10 the ship is locked to centre while the helpers
	 * follow by follow2 and follow4. No spawning and no hit checks besides mPowerUp pickups run
	 * here, and countdowntime rises every frame.
	 */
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
		if(!dirty){
			countdown = true;
			dirtykill();
		}
		countdowntime++;

		topMines =Integer.toString(maxstreak);
	}
		
		
	/**
	 * Takes at most one power-up per frame; state 1 is POWER_UP_DEAD, so one already collected and
	 * still drifting is not taken twice. Autoshot also sets the helpers' period to 45 frames.
	 */
	private void checkPowerUps() {
		int len = powerUps.size();
		for (int i = 0; i < len; i++) {
			PowerUp powa = powerUps.get(i);
			if (!OverlapTester.overlapSpheres(powa.bounds, ship.bounds) || powa.state == 1)
				continue;
			ship.firingMode = powa.mode;		
			if(ship.firingMode == 2){
				helperfrequency = 45;
			}
			powa.kill();		
			ship.specialTime = 0;
			score += 250;
			break;
		}
	}
	
	/**
	 * nextInt(2) + 1 gives only mode 1 or 2, multishot or autoshot, placed in one of the mine
	 * grid's six lanes at z -150.
	 */
	private void generatePowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		int mode = rand.nextInt(2)+1;
		
		PowerUp powa = new PowerUp(x*5-5,-2.8f + y * 5.3f, -150, 1, mode);
		powerUps.add(powa);
	}

	private void generateEnemy() {
		Evan = new EnemyShip(0, 0, -120f, 2.5f, 10, -120, -30, 125);
		enemies.add(Evan);
	}
	
	/**
	 * Removal waits for the explosion to be created, then zeroes deadtime to start the respawn
	 * wait.
	 */
	private void updateEnemy(float deltaTime){
		if(enemies.size() > 0){
			enemies.get(0).update(deltaTime);
			if (enemies.get(0).state == 2
					&& enemies.get(0).explosionCreated == true) {
				enemies.remove(0);
				deadtime = 0;
			}
		}
	}
	
	/**
	 * After a removal, len and the later indices are stale, so the loop breaks: at most one mine
	 * leaves per frame, and the ones after it skip their update until the next frame. A mine
	 * passing z 1 while still alive resets the streak.
	 */
	public void updateMines(float deltaTime) {
		int len = spaceMines.size();
		for (int i = 0; i < len; i++) {
			SpaceMine mine = spaceMines.get(i);
			mine.update(deltaTime);

			if (mine.state == 1
					&& mine.explosionCreated == true) {
				spaceMines.remove(i);
				break;
			}

			if (mine.position.z > 1) {
				spaceMines.remove(i);
				if (mine.state == 0) {
					streak = 0;
				}
				break;
			}
			if (mine.locked == true) {
				mine.lock3(ship.position);
			}
		}
	}

	private void updatemPowerUps(float deltaTime){
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powas = mpowerUps.get(i);
			powas.update(deltaTime);
			if (powas.position.z > 1 || powas.state == 1) {
				mpowerUps.remove(i);
				break;
			}
		}
	}

	/**
	 * Example: at life 3 of 5, a roll of 1 adds a heal at z -80; at 5 of 5 the roll is turned into
	 * a shield.
	 */
	private void generatemPowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		int mode = rand.nextInt(2)+1;

		// At full life it is always a shield; a heal comes only while life is short.
		if(ship.life == ship.initiallife){
			mode = 2;
		}
		mPowerUp powa = new mPowerUp(x * 5 - 5, y * 5.3f + -2.8f, -80,
				1, mode, 20);
		if (mode == 2) {
			mpowerUps.add(powa);
		}
		if (mode == 1 && ship.life < ship.initiallife) {
			mpowerUps.add(powa);
		}
	}
	
	/**
	 * A heal taken at full life is still consumed and scored but adds nothing.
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
	 * Pillars and columns leave once past z 0, at most one of each per frame, for the stale-index
	 * reason given in updateMines.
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
		
		int len2 = columns.size();
		for (int i = 0; i < len2; i++) {
			Column columbia = columns.get(i);
			columbia.update(deltaTime);
			if (columbia.position.z > 0) {
				columns.remove(i);
				break;
			}
		}
	}

	private void updatePowerUps(float deltaTime) {
		int len = powerUps.size();
		for (int i = 0; i < len; i++) {
			PowerUp powas = powerUps.get(i);
			powas.update(deltaTime);
			if (powas.position.z > 1 || (powas.state == 1 && powas.stateTime > 1.6f)) {
				powerUps.remove(i);
				break;
			}
		}
	}
	
	/**
	 * Each shot strikes at most one target, the first live mine it overlaps or else the live
	 * enemy; i and len step back after a removal so the shot moved into slot i is tested next.
	 */
	private void checkShotCollisions() {
		int len = shots.size();
		shotloop:
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);

			int len2 = spaceMines.size();
			for (int j = 0; j < len2; j++) {
				SpaceMine mine = spaceMines.get(j);
				if (!OverlapTester.overlapSpheres(mine.bounds, shot.bounds) || mine.state != 0)
					continue;
				legitkill = true;
				mine.minehit = true;
				mine.hittime = 0;
				mine.life = mine.life - shot.damage;
				checkmine(mine);
				mine.locked = false;
				shots.remove(i);
				i--;
				len--;
				// A spent shot does not go on to the enemy.
				continue shotloop;
			}
			
			if (enemies.size() > 0 && Evan.state == 0
					&& OverlapTester.overlapSpheres(Evan.bounds, shot.bounds)) {
				Evan.life = Evan.life - shot.damage;
				Evan.checkifAlive();			
				if (Evan.state == 2) {
					killed = 1;
					LevelProgress.Credits = LevelProgress.Credits + 1500;
					LevelProgress.totalcreditsearned= LevelProgress.totalcreditsearned + 1500;
				}
				shots.remove(i);
				Evan.enemyhit = true;
				hit2 = 0;
				i--;
				len--;
			}
		}
	}

	/**
	 * Ramming a live mine costs it and the ship one life each and counts as no legit kill, so a
	 * mine ended this way resets the streak; one contact is handled per frame. Short of contact,
	 * entering mineSphere locks the mine.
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
	 * A pillar can strike only while -width <= z < -0.6, so -1.5 to -0.6 for these. The ship is a
	 * 1x1 box: a pillar at x 0 spans x -0.75..0.75 and y -4.5..4.5, so a ship at x 1 (box
	 * 0.5..1.5) is hit, given hittime over 15 and no shield.
	 */
	private void checkPillarCollisions() {
		int len = pillars.size();
		for(int j=0;j<len;j++) {
			Pillar pilsner = pillars.get(j);
			if(pilsner.position.z+pilsner.width >= 0) {
				pillar1.set(ship.position.x-0.5f,ship.position.y-0.5f,1,1);
				pillar2.set(pilsner.position.x-pilsner.width*0.5f,pilsner.position.y-pilsner.height*0.5f,pilsner.width,pilsner.height);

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
	
	/**
	 * As for pillars, but the column's height sets the depth of the z window.
	 */
	private void checkColumnCollisions() {
		int len = columns.size();
		for(int j=0;j<len;j++) {
			Column colombia = columns.get(j);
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
		if(ship.blasting == true){
			if(ship.blasttime == 5){
				listener.blast();
			}
			// Damage lands once, on every mine, and on the enemy only when nearer than z -50.
			if(ship.blasttime == 25){
				int len = spaceMines.size();
				for (int j = 0; j < len; j++) {
					SpaceMine mine = spaceMines.get(j);
					if (mine.state != 0)
						continue;
					mine.life = (int) (mine.life - ship.blastamp);
					mine.hittime = 0;
					mine.minehit = true;
					checkmine(mine);
				}
				
				if(enemies.size()>0 && Evan.position.z> -50){
					// The earlier state is kept so the 1500 credits go only to a blast that ends a
					// live enemy.
					int evanState = Evan.state;
					Evan.life = Evan.life - ship.blastamp;
					Evan.enemyhit = true;
					hit2 = 0;
					Evan.checkifAlive();
					if(evanState == 0 && Evan.state == 2){
						killed = 1;
						LevelProgress.Credits = LevelProgress.Credits + 1500;
						LevelProgress.totalcreditsearned = LevelProgress.totalcreditsearned + 1500;
					}
				}
			}
		}
	}
	
	/**
	 * A shot meeting the ship within 15 frames of a hit or under a shield is not removed and flies
	 * on.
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
	 * A legit kill scores 100 + 10 × streak before the streak rises: at streak 3 it gives 130 and
	 * leaves streak at 4.
	 */
	public void checkmine(SpaceMine mine){
		if (mine.life < 1) {
			listener.explosion();
			mine.kill();
			killedMines++;
			if (legitkill == true) {
				score += 100 + (streak * 10);
				streak++;
				LevelProgress.Credits = LevelProgress.Credits + 30;
				LevelProgress.totalcreditsearned = LevelProgress.totalcreditsearned + 30;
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
	 * Shots leave past z 0 or outside x ±6.6 or y ±5; i and len step back so none is skipped.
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
	 * No volley comes from an exploding enemy. One shot flies straight at speed 40; the other four
	 * take the ship's x and y, shifted by 4.5 or 6.5, as sideways velocity at z speed 20, so with
	 * the ship at (1, 0) they move at (1, -4.5), (-5.5, 0), (1, 4.5) and (7.5, 0).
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
	 * Clears the field without score or credits, once per win.
	 */
	void dirtykill(){
		// kill is called directly rather than through checkmine, where score, credits and streak
		// are counted.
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
