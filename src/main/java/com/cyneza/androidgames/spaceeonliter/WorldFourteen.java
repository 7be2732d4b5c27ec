/*
 * Runs one level of the game: each tick, update moves the ship and any helpers, spawns rows of
 * pillars and columns, power-ups and two enemy ships, advances every object list, and then tests
 * hits between the ship, shots, enemies and obstacles. State lives in inherited World fields: the
 * shot, enemy, obstacle and power-up lists, the tick counters actualTime, deadtime and hit2, and
 * the ship. The listener passed to setWorldListener receives callbacks such as shot, bang and
 * explosion, so it must be set before update, updateWon or shoot runs. Once killed reaches 2 a
 * countdown starts, and updateWon drives the ending.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

public class WorldFourteen extends World {
	/**
	 * The ship starts at the origin. pillar1 and pillar2 are scratch rectangles that both
	 * collision checks reset before every overlap test, so the values given here are never read.
	 */
	public WorldFourteen() {
		
		ship = new mainChar (0, 0, 0.0f, 1);
		lastShotTime = System.nanoTime ();
		pillar1 = new Rectangle (ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		pillar2 = new Rectangle (ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		
		// After these four lines each lhelper flag is true only when that helper is both owned and
		// equipped; updateWon relies on these flags to know which helper objects exist.
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		if (!LevelProgress.helper1equipped) lhelper1 = false;
		if (!LevelProgress.helper2equipped) lhelper2 = false;
		if (lhelper1 && LevelProgress.helper1equipped)helper1 = new littleHelper (1.0f, 0.0f, -2.0f, 0.5f);
		if (lhelper2 && LevelProgress.helper2equipped)helper2 = new littleHelper (-1.0f, 0.0f, -4.0f, 0.5f, -3.5f, 3.5f, -3.0f, 3.0f);

	}
	
	/**
	 * Spawns one row of obstacles at z -75: up to four pillars on five x lanes and up to four
	 * columns on five y rows. A lane index k gives x = -5 + 2.5k, which is -5, -2.5, 0, 2.5 or 5.
	 * A row index k gives y = -3.7 + 1.85k, which is -3.7, -1.85, 0, 1.85 or 3.7. It is
	 * synchronized like updatePillars, since both change the pillars and columns lists.
	 */
	public synchronized void generatePillars () {
		int randPillarx = rand.nextInt(5);
		Pillar pillar1 = new Pillar (-5.0f + 2.5f*randPillarx, 0.0f, -75.0f, 20.0f, 1.5f);
		pillars.add(pillar1);
		int randPillarx2 = rand.nextInt(5);
		// A draw that repeats a lane is dropped rather than redrawn, so a row can hold fewer than
		// four pillars.
		if (randPillarx != randPillarx2){
			Pillar pillar2 = new Pillar (-5.0f + 2.5f*randPillarx2, 0.0f, -75.0f, 20.0f, 1.5f);
			pillars.add(pillar2);
		}
		int randPillarx3 = rand.nextInt(5);
		// The third pillar needs all three draws to differ, so a matching first and second draw
		// also blocks it. Draws 2, 2, 4 give only the first pillar.
		if (randPillarx != randPillarx2  && randPillarx != randPillarx3 && randPillarx2 != randPillarx3){
			Pillar pillar3 = new Pillar (-5.0f + 2.5f*randPillarx3, 0.0f, -75.0f, 20.0f, 1.5f);
			pillars.add(pillar3);
		}
		int randPillarx4 = rand.nextInt(5);
		// The fourth draw is compared with all three earlier draws, whether or not they made a
		// pillar. Draws 1, 3, 3, 0 give pillars in lanes 1, 3 and 0, at x -2.5, 2.5 and -5.
		if (randPillarx != randPillarx4  && randPillarx2 != randPillarx4 && randPillarx3 != randPillarx4){
			Pillar pillar4 = new Pillar (-5.0f + 2.5f*randPillarx4, 0.0f, -75.0f, 20.0f, 1.5f);
			pillars.add(pillar4);
		}
		int randColumny = rand.nextInt(5);
		// Two coin flips set the shared retractable and right fields, which are passed into the
		// Column; checkColumnCollisions later reads them back from the column itself.
		int randre=rand.nextInt(2);
		if(randre==0){ retractable=true;}
		else retractable=false;
		int randright=rand.nextInt(2);
		if(randright==0){right=true;}
		else right=false;
		Column column1 = new Column (0f, -3.7f+(randColumny*1.85f), -75.0f, 20.0f, 1.0f,retractable,right);
		columns.add(column1);
		int randColumny2 = rand.nextInt(5);
	     // Fresh flips are drawn before the row test, so they are used up even when this column is
	     // skipped.
	     randright=rand.nextInt(2);
	     randre=rand.nextInt(2);
		if (randColumny != randColumny2){
			if(randre==0){retractable=true;}
			else retractable=false;
			if(randright==0){right=true;}
			else right=false;
			Column column2 = new Column (0f, -3.7f+(randColumny2*1.85f), -75.0f, 20.0f, 1.0f,retractable,right);
			columns.add(column2);	

		}
		int randColumny3 = rand.nextInt(5);
	     randright=rand.nextInt(2);
	     randre=rand.nextInt(2);
		// Columns follow the same rule as pillars: each later draw must differ from every earlier
		// draw, not only from those that made a column.
		if (randColumny != randColumny3  && randColumny2 != randColumny3){
			if(randre==0){retractable=true;}
			else retractable=false;	
			if(randright==0){right=true;}
			else right=false;
			Column column3 = new Column (0f, -3.7f+(randColumny3*1.85f), -75.0f, 20.0f, 1.0f,retractable,right);
			columns.add(column3);
		}
		int randColumny4 = rand.nextInt(5);
	     randright=rand.nextInt(2);
	     randre=rand.nextInt(2);
		if (randColumny != randColumny4  && randColumny2 != randColumny4 && randColumny3 != randColumny4){
			if(randre==0){retractable=true;}
			else retractable=false;	
			if(randright==0){right=true;}
			else right=false;
			Column column4 = new Column (0f, -3.7f+(randColumny4*1.85f), -75.0f, 20.0f, 1.0f,retractable,right);
			columns.add(column4);	
		}
	}
	
	@Override
	public void setWorldListener (World.WorldListener any) {
		listener = any;
	}

	/**
	 * One game tick. Objects are moved before collisions are tested, so hits use this tick's
	 * positions. The counters advance near the end, so every modulo test within one tick sees the
	 * same actualTime.
	 */
	@Override
	public void update(float deltaTime, float accelX, float accelY, int missionID) {
		
		ship.update(deltaTime, accelX, accelY);

		
		// Helper1 moves and fires only while owned, equipped and not locked. It fires when
		// actualTime % helperfrequency == 1, matching the ship's firing mode: one shot in mode 0,
		// a type 3 shot in mode 2, and two type 2 shots in mode 1 whose fourth arguments are +10
		// and -10.
		if (LevelProgress.helper1 && LevelProgress.helper1equipped && !helper1.locked){
			helper1.follow(ship, deltaTime);
				if (actualTime%helperfrequency == 1){
					if (ship.firingMode == 0){
						shots.add (new Shot (helper1.position.x, helper1.position.y, helper1.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true));
						listener.shot();
					}
					if (ship.firingMode == 2){
						shots.add (new Shot (helper1.position.x, helper1.position.y, helper1.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true,3));
						listener.shot();
					}
					if (ship.firingMode == 1){
						shots.add (new Shot (helper1.position.x, helper1.position.y, helper1.position.z-1, 10, 0, -Shot.SHOT_VELOCITY, true,2));
						shots.add (new Shot (helper1.position.x, helper1.position.y, helper1.position.z-1, -10, 0, -Shot.SHOT_VELOCITY, true,2));
						listener.shot();
					}
				}
		}
		if (LevelProgress.helper2 && LevelProgress.helper2equipped && !helper2.locked){
			// Helper2 tracks the ship through follow3. In mode 1 it adds three shots per volley
			// instead of two, yet listener.shot is still called once per volley.
			helper2.follow3(ship, deltaTime);
			if (actualTime % helperfrequency == 1){
				if (ship.firingMode == 0){
					shots.add (new Shot (helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true));
					listener.shot();
				}
				if (ship.firingMode == 2){
					shots.add (new Shot (helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true,3));
					listener.shot();
				}
				if (ship.firingMode == 1){
					shots.add (new Shot (helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true,2));
					shots.add (new Shot (helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 10, -Shot.SHOT_VELOCITY, true,2));
					shots.add (new Shot (helper2.position.x, helper2.position.y, helper2.position.z-1, 0, -10, -Shot.SHOT_VELOCITY, true,2));
					listener.shot();
				}
			}
		}
		// multiShots grows every tick in any mode. In mode 2 the ship fires on its own each time
		// the total passes 0.325, turning gamma off. Because the total also builds in other modes,
		// the first mode 2 tick after a switch can fire at once.
		multiShots +=deltaTime;
		if (multiShots > .325f && ship.firingMode== 2){
			ship.gammaactive = false;
			ship.gammatime = 0;
			shots.add (new Shot (ship.position.x, ship.position.y, ship.position.z-3, 0, 0, -Shot.SHOT_VELOCITY, true,3));
			listener.shot();
			multiShots = 0;
		}
		
		
		// Rows spawn when actualTime % 170 == 1, on ticks 1, 171, 341 and so on. Power-ups spawn
		// every 500 ticks, but only while deadtime exceeds 900, and each enemy kill resets
		// deadtime to 0.
		if (actualTime % 170 == 1){
			generatePillars ();
		}
		if (actualTime % 500 == 1 && deadtime>900f){
			generatePowerup ();
		}
		updatePillars (deltaTime);
		updateShots (deltaTime);
		updateBackground (deltaTime,missionID);
		updatePowerUps (deltaTime);
		updateEnemyShots(deltaTime);
		updatemPowerUps(deltaTime);
		
		// Power-ups from the mpowerUps list are offered every 1200 ticks, though generatemPowerup
		// may add none.
		if (actualTime % 1200 == 1){
			generatemPowerup ();
		}
		checkmPowerUps ();
		checkColumnCollisions ();
		checkPillarCollisions ();
		checkShotCollisions ();
		checkEnemyShots ();
		checkPowerUps();
		
		// The enemygenerated flag lets the pair of enemies spawn only once per World, the first
		// time deadtime passes 900.
		if (deadtime > 900f && enemygenerated == false){
			generateEnemy();
			enemygenerated = true;
		}
		updateEnemy (deltaTime);
		checkblast ();
		
		// Enemies fire on ticks where actualTime % 46 == 1.
		if (actualTime%46 == 1 && enemies.size()>0) enemyShoot();
		actualTime++;
		// hit2 counts ticks since an enemy was last hit. checkShotCollisions and checkblast reset
		// it, and once it passes 15 every enemyhit flag is cleared.
		hit2++;
		deadtime++;
		if (hit2 > 15 && enemies.size()>0){
			int len = enemies.size();
			for (int i = 0; i < len; i++){
				enemies.get(i).enemyhit  = false;
			}
		}
		// Elapsed time display
		intMinutes = (int)(actualTime/3600);
		if (intMinutes == 0) intSeconds = (int)(actualTime/60);
		else intSeconds = (int)(actualTime-(intMinutes*3600))/60;
		timeMinutes = Integer.toString(intMinutes);
		// Single digits get a leading zero; a value of 100 or more keeps all three digits.
		if (timeMinutes.length() == 1) timeMinutes = "0"+timeMinutes;
		timeSeconds = Integer.toString(intSeconds);
		if (timeSeconds.length() == 1) timeSeconds = "0"+timeSeconds;
		countdownDisplay = Integer.toString(60-intSeconds);
		timeDisplay = timeMinutes+":"+timeSeconds;
		topMines = Integer.toString(maxstreak);
		
		// The countdown starts when killed equals 2. After that countdowntime grows by one each
		// tick.
		if (killed == 2 && countdown == false){
			countdown = true;
		}
		if (countdown){
			countdowntime++;
		}
	}

	/**
	 * Collecting a power-up sets the ship's firing mode to the power-up's mode, resets specialTime
	 * and adds 100 to score. A power-up in state 1 is already collected and is skipped until
	 * updatePowerUps removes it. The break means at most one pickup per tick.
	 */
	private void checkPowerUps() {
		int len = powerUps.size();
		for (int i = 0; i < len; i++){
			PowerUp powa = powerUps.get(i);
			if(OverlapTester.overlapSpheres(powa.bounds, ship.bounds) && powa.state != 1){
				ship.firingMode = powa.mode;
				// Nothing in this code lowers helperfrequency again, so after a mode 2 pickup it
				// stays at 45 even when a later pickup changes the mode.
				if(ship.firingMode==2) helperfrequency=45;
				powa.kill();
				ship.specialTime = 0;
				score += 100;
				break;
			}
		}
	}

	/**
	 * Used after the level is won. While t1 is false the player keeps control. Once t1 is set, the
	 * ship is steered freely until tedo passes z -10; then lockcenter holds the ship and the
	 * helpers switch to follow2 and follow4. Among collision tests only checkmPowerUps runs, so
	 * pillars and enemy shots keep moving but cannot hit the ship.
	 */
	@Override
	public void updateWon(float deltaTime, float accelX, float accelY, int missionID) {
		if (t1 == false){
			ship.update(deltaTime, accelX, accelY);
			if (lhelper1) helper1.follow(ship, deltaTime);
			if (lhelper2) helper2.follow3(ship, deltaTime);
		} else {
			// The doorsopen flag makes this callback happen once, when tedo first passes z -25.
			if (tedo.position.z > -25 && doorsopen == false){
				listener.doorsopen();
				doorsopen = true;
			}
			if (tedo.position.z > -10){
				ship.lockcenter();
				if (lhelper1) helper1.follow2(ship, deltaTime);
				if (lhelper2) helper2.follow4(ship, deltaTime);
			} else {
				ship.update(deltaTime, accelX, accelY);
				if (lhelper1) helper1.follow(ship, deltaTime);
				if (lhelper2) helper2.follow3(ship, deltaTime);
			}
		}
		
		updateEnemyShots(deltaTime);
		updatePillars (deltaTime);
		updateShots (deltaTime);
		updateBackground2 (deltaTime,missionID);
		updatePowerUps (deltaTime);
		updatemPowerUps(deltaTime);

		checkmPowerUps ();
		
		
		intMinutes = (int)(actualTime/3600);
		if (intMinutes == 0) intSeconds = (int)(actualTime/60);
		else intSeconds = (int)(actualTime-(intMinutes*3600))/60;
		timeMinutes = Integer.toString(intMinutes);
		if (timeMinutes.length() == 1) timeMinutes = "0"+timeMinutes;
		timeSeconds = Integer.toString(intSeconds);
		if (timeSeconds.length() == 1) timeSeconds = "0"+timeSeconds;
		countdownDisplay = Integer.toString(60-intSeconds);
		timeDisplay = timeMinutes+":"+timeSeconds;
		
		// dirtykill sets dirty to true, so this block runs on the first call only; it also starts
		// the countdown.
		if (dirty == false){
			countdown = true;
			dirtykill();
		}
		// Unlike in update, countdowntime grows here on every call, whatever countdown holds.
		countdowntime++;
		topMines = Integer.toString(maxstreak);
		
	}
	/**
	 * Places a power-up at one of six spots, x -5, 0 or 5 and y -2.8 or 2.5, at z -150. Its mode
	 * is 1 or 2, never 0.
	 */
	private void generatePowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		
		int mode = rand.nextInt (2)+1;

		PowerUp powa = new PowerUp (-5+(x*5), -2.8f+(y*5.3f), -150.0f, 1.0f,mode);
		powerUps.add(powa);
	}

	/**
	 * The two enemies mirror each other at x 4 and -4, z -65. They are kept in Evan and Evan2 as
	 * well as in the enemies list.
	 */
	private void generateEnemy() {
		Evan = new EnemyShip (4,0,-65,2.5f,100,-65);
		enemies.add(Evan);
		Evan2 = new EnemyShip (-4,0,-65,2.5f,100,-65);
		enemies.add(Evan2);
	}

	/**
	 * An enemy is removed once it is in state 2 and its explosion exists. Each removal raises
	 * killed, adds 1500 credits and adds 500 + 2 × (3600 - actualTime) to score only when that is
	 * positive: 5700 at tick 1000, nothing from tick 3850 on.
	 */
	private void updateEnemy(float deltaTime) {
		int len = enemies.size();
		for (int i = 0; i < len; i++){
			EnemyShip eminem = enemies.get(i);
			eminem.update(deltaTime);
			if (eminem.state == 2 && eminem.explosionCreated){
				enemies.remove(i);
				killed++;
				long killerscore = 500+2*(3600-actualTime);
				if (killerscore > 0) score += killerscore;
				LevelProgress.Credits += 1500;
				LevelProgress.totalcreditsearned += 1500;
				deadtime = 0;
				i--;
				len--;
				// After a removal the loop stops, so later enemies in the list are not updated
				// this tick.
				break;
				
			}
		}
		
		
	}

	/**
	 * Pillars move through update and columns through update2. An obstacle is dropped once its z
	 * passes 0. Each loop breaks after one removal, so the remaining entries in that list are not
	 * moved this tick.
	 */
	private synchronized void updatePillars(float deltaTime) {
		int len = pillars.size();
		for (int i = 0; i < len; i++){
			Pillar pilsner = pillars.get(i);
			pilsner.update(deltaTime);
			if (pilsner.position.z > 0){
				pillars.remove(i);
				i--;
				len--;
				break;
			}
		}
		
		int len2 = columns.size();
		for (int i = 0; i < len2; i++){
			Column columbia = columns.get(i);
			columbia.update2(deltaTime);
			if (columbia.position.z > 0){
				columns.remove(i);
				i--;
				len2--;
				break;
			}
		}
		
	}

	/**
	 * A power-up is dropped once it passes z 1, or 1.6 stateTime after it is collected (state 1).
	 * The break limits this to one removal per tick, and the later entries skip this tick's
	 * update.
	 */
	private void updatePowerUps(float deltaTime) {
		int len = powerUps.size();
		for (int i = 0; i < len; i++){
			PowerUp powas = powerUps.get(i);
			powas.update(deltaTime);
			if (powas.position.z > 1.0f){
				powerUps.remove(i);
				i--;
				len--;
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

	/**
	 * Every shot in this list is tested against enemies in state 0. A hit subtracts the shot's
	 * damage, calls checkifAlive, removes the shot and resets hit2. The inner break stops a shot
	 * from hitting more than one enemy, and i-- keeps the next shot from being skipped.
	 */
	private void checkShotCollisions() {
		int len = shots.size();
		for (int i = 0; i < len; i++){
			Shot shot = shots.get(i);
			int len2 = enemies.size();
			for (int j = 0; j < len2; j++){
				EnemyShip eminem = enemies.get(j);
				if (OverlapTester.overlapSpheres(eminem.bounds, shot.bounds) && eminem.state == 0){
					eminem.life-=shot.damage;
					eminem.checkifAlive();
					shots.remove(i);
					i--;
					len--;
					eminem.enemyhit=true;
					hit2=0;
					break;
				}
			}
			
		}
	}

	/**
	 * A pillar is tested only once z + width reaches 0 and only while z < -0.6. The ship counts as
	 * a 1 × 1 square around its x and y. A hit is ignored while shielding or until hittime passes
	 * 15. After a hit, checklaststand runs first, and checkifAlive only when the ship is not in
	 * last stand.
	 */
	private void checkPillarCollisions() {
		int len = pillars.size();
		for (int j = 0; j < len; j++){
			Pillar pilsner = pillars.get(j);
			if (pilsner.position.z+pilsner.width >= 0){
				pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
				pillar2.set(pilsner.position.x - pilsner.width*0.5f, pilsner.position.y - pilsner.height*0.5f, pilsner.width, pilsner.height);
				if (OverlapTester.overlapRectangles(pillar1, pillar2) && pilsner.position.z < -0.6f){
					if (!ship.shielding && ship.hittime > 15.0f){
						listener.bang();
						ship.hittime = 0;
						ship.life--;
						ship.checklaststand();
						if (ship.laststanding == false) ship.checkifAlive();	
					}
				}
			}
		}
		
	}

	
	/**
	 * A column only counts once its front edge (z plus height) reaches 0. A non-retractable column
	 * is tested by its own width; a retractable one uses the extended width computed below.
	 * Shielding stops column hits, and a hit here calls checklaststand.
	 */
	private void checkColumnCollisions() {
		int len = columns.size();
		for (int j = 0; j < len; j++){
			float width=0;
			float positionx=0;
			Column colombia = columns.get(j);
			if (colombia.position.z+colombia.height >= 0){
				// Retractable columns slide in from one side and only hit once extended
				if (colombia.retractable){
					// Width grows with outtime: at outtime 20 it is 20 × 0.75 / 6 = 2.5. A left
					// column then centres at -6.5 + 2.5 × 0.43 = -5.425, spanning x -6.675 to
					// -4.175; a right column mirrors this at 5.425.
					width = (colombia.outtime*0.75f)/6;
					if (!colombia.right){
					positionx = -6.5f+((((colombia.outtime*0.75f)/6)*0.43f));
					} else positionx = 6.5f-((((colombia.outtime*0.75f)/6)*0.43f));
					// Until the column is out and outtime is at least 20, this skips only this
					// column, so later columns are still tested this frame.
					if (!colombia.out || colombia.outtime < 20){
						continue;
					}
				}
				pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
				if (colombia.retractable)pillar2.set(positionx-0.5f*width, colombia.position.y - colombia.height*0.5f, width, colombia.height);
				else pillar2.set(colombia.position.x - colombia.width*0.5f, colombia.position.y - colombia.height*0.5f, colombia.width, colombia.height);
				// Same timing window, shield rule and hittime rule as in checkPillarCollisions.
				if (OverlapTester.overlapRectangles(pillar1, pillar2) && colombia.position.z < -0.6f){
					if (!ship.shielding && ship.hittime > 15.0f){
						listener.bang();
						ship.hittime = 0;
						ship.life--;
						ship.checklaststand();
						if (ship.laststanding == false) ship.checkifAlive();	
					}
				}
			}
		}
		
	}
	
	/**
	 * Effects depend on blasttime being exactly 5 (the blast callback) and exactly 25 (damage). At
	 * 25, every enemy in the list loses blastamp life, is flagged as hit and calls checkifAlive.
	 */
	public void checkblast(){
		if (ship.blasting){
		 if (ship.blasttime == 5f){
			 listener.blast();
		 }
		 if (ship.blasttime == 25f){
			int len = enemies.size();
			for (int i = 0; i < len; i++){
				enemies.get(i).life -= ship.blastamp;
				enemies.get(i).enemyhit=true;
				enemies.get(i).checkifAlive();
				hit2=0;
			}
		 }
		}
		return;
	}
	/**
	 * A collected item (state 1) is dropped on the next update, with no delay as PowerUp has. As
	 * in updatePowerUps, at most one removal happens per tick.
	 */
	private void updatemPowerUps(float deltaTime) {
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++){
			mPowerUp powas = mpowerUps.get(i);
			powas.update(deltaTime);
			if (powas.position.z > 1.0f){
				mpowerUps.remove(i);
				i--;
				len--;
				break;
			}
			if (powas.state == 1){
				mpowerUps.remove(i);
				i--;
				len--;
				break;
			}
		}
	}
	
	/**
	 * A mode 2 item is always added. A mode 1 item is added only while the ship's life is below
	 * initiallife, so a call can add nothing.
	 */
	private void generatemPowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);

		int mode = rand.nextInt (2)+1;
		mPowerUp powa = new mPowerUp (-5+(x*5), -2.8f+(y*5.3f), -80.0f, 1.0f,mode,20);
		if (mode == 2) mpowerUps.add(powa);
		if (mode == 1 && ship.life < ship.initiallife){
			mpowerUps.add(powa);
		}
	}
	
	/**
	 * On overlap, mode 1 adds one life only while life is below initiallife, and mode 2 turns on
	 * the shield with shieldtime -25. The item is killed and 100 added to score in both cases,
	 * even when no life is gained.
	 */
	private void checkmPowerUps() {
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++){
			mPowerUp powa = mpowerUps.get(i);
			if(OverlapTester.overlapSpheres(powa.bounds, ship.bounds)){
				if(powa.mode==1){
					if (ship.life < ship.initiallife){
						ship.life++;
						listener.healing();
					}
				}
				if(powa.mode==2){
					ship.shielding=true;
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
	 * Does nothing while the ship is in state 2. friendlyShots counts shots with negative z
	 * velocity; when none are in flight the reload wait is skipped. The delays are compared with
	 * System.nanoTime differences, so reloadtime and gammareleasetime are in nanoseconds.
	 */
	@Override
	public void shoot() {
		 if (ship.state != 2){
			int len = shots.size();
			int friendlyShots = 0;
			for (int i = 0; i < len; i++){
				if ((shots.get(i)).velocity.z < 0) friendlyShots++;
			}
			// While gamma is active, the gammaray callback runs on every call, even when the delay
			// blocks the shot, and the normal modes are skipped.
			if (ship.gammaactive){
				listener.gammaray();
				if (System.nanoTime() - lastShotTime > ship.gammareleasetime || friendlyShots == 0){
					shots.add (new Shot (ship.damage, ship.position.x , ship.position.y, ship.position.z-3, 0, 0, -75, false));
					lastShotTime = System.nanoTime ();
				}
					return;
			}
			else{
				if (ship.firingMode == 0){ if (System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0){
					shots.add (new Shot (ship.damage, ship.position.x , ship.position.y, ship.position.z-3, 0, 0, -Shot.SHOT_VELOCITY, true));
					listener.shot();
					lastShotTime = System.nanoTime ();
			}}
				if (ship.firingMode == 1){ 
					ship.gammatime=0;
					ship.gammaactive=false;
					if (System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0){
					listener.shot();
					shots.add (new Shot(ship.damage, ship.position.x , ship.position.y, ship.position.z-3, 0, 0, -Shot.SHOT_VELOCITY, true,2));
					shots.add (new Shot (ship.damage, ship.position.x , ship.position.y, ship.position.z-3, 10, 0, -Shot.SHOT_VELOCITY, true,2));
					shots.add (new Shot (ship.damage, ship.position.x , ship.position.y, ship.position.z-3, -10, 0, -Shot.SHOT_VELOCITY, true,2));
					lastShotTime = System.nanoTime ();
			}}
				// In mode 2 a manual shot only cancels gamma; mode 2 firing comes from the
				// multiShots timer in update.
				if (ship.firingMode == 2){ 
					ship.gammatime=0;
					ship.gammaactive=false;
			}
				return;
			}
		 } else return;
	}

	/**
	 * A shot hits only when the ship is in state 0, hittime exceeds 15 and the shield is off. A
	 * shot stopped by the shield stays in the list and is tested again next tick; i-- and len--
	 * keep the loop aligned after a removal.
	 */
	private void checkEnemyShots() {
		int len = enemyshots.size();
		for (int i = 0; i < len; i++){
			Shot shot = enemyshots.get(i);
			if (OverlapTester.overlapSpheres(shot.bounds, ship.bounds) && ship.state == 0 && ship.hittime> 15.0f){
				if (!ship.shielding){
					ship.life-=shot.damage;
					listener.shiphit();
					ship.hittime = 0;
					enemyshots.remove(i);
					ship.checklaststand();
					if (ship.laststanding == false) ship.checkifAlive();
					i--;
					len--;
				}
			}
		}
	}
	
	/**
	 * Enemy shots are dropped outside the box |x| ≤ 6.6, |y| ≤ 5, z ≤ 0. This loop has no break,
	 * so several can be removed in one tick.
	 */
	private void updateEnemyShots(float deltaTime) {
		int len = enemyshots.size();
		for (int i = 0; i < len; i++){
			Shot shot = enemyshots.get(i);
			shot.update(deltaTime);
			if (shot.position.z > 0 || shot.position.y > 5 || shot.position.y < -5 || shot.position.x > 6.6f || shot.position.x < -6.6f){
				enemyshots.remove(i);
				i--;
				len--;
			}
		}
	}
	
	/**
	 * Each enemy picks one of four patterns built from the ship's current x and y: 9, 8, 13 or 12
	 * shots. The loop stops at the first enemy in state 2, so enemies listed after it do not fire
	 * this time. Pattern 0 calls the enemyshot callback a second time.
	 */
	public void enemyShoot(){
		int len = enemies.size();
		for (int i = 0; i < len; i++){
			if (enemies.get(i).state == 2) break;
			listener.enemyshot();
			int randshot = rand.nextInt(4);
			if (randshot == 0){
				listener.enemyshot();
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, 0, 0, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x, ship.position.y-4.5f, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x-6.5f, ship.position.y, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x, ship.position.y+4.5f, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x+6.5f, ship.position.y, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x, ship.position.y-6, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x-4.5f, ship.position.y, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x, ship.position.y+6, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x+4.5f, ship.position.y, 30, true,.4f));
				
			}
			if (randshot == 1){
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+2, ship.position.x+3, ship.position.y+3, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, ship.position.x+3, ship.position.y-3, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+4, ship.position.x-3, ship.position.y+3, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+5, ship.position.x-3, ship.position.y-3, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+2, ship.position.x+6, ship.position.y+6, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+3, ship.position.x+6, ship.position.y-6, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+4, ship.position.x-6, ship.position.y+6, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+5, ship.position.x-6, ship.position.y-6, 30, true,.4f));
				
			}
			if (randshot == 2){
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x, ship.position.y, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x, ship.position.y+3, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x, ship.position.y+6, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x, ship.position.y+9, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x, ship.position.y-3, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x, ship.position.y-6, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x, ship.position.y-9, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x+3, ship.position.y, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x+6, ship.position.y, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x+9, ship.position.y, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x-3, ship.position.y, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x-6, ship.position.y, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x-9, ship.position.y, 30, true,.4f));
			}
			if (randshot == 3){
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x+2.5f, ship.position.y-2.5f, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x+5, ship.position.y-5, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x+7.5f, ship.position.y-7.5f, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x-2.5f, ship.position.y+2.5f, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x-5, ship.position.y+5, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x-7.5f, ship.position.y+7.5f, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x+2.5f, ship.position.y+2.5f, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x+5, ship.position.y+5, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x+7.5f, ship.position.y+7.5f, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x-2.5f, ship.position.y-2.5f, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x-5, ship.position.y-5, 30, true,.4f));
				enemyshots.add(new Shot (enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z+1, ship.position.x-7.5f, ship.position.y-7.5f, 30, true,.4f));
				
			}
		}
	}


	/**
	 * Sets legitkill to false, fires the explosion callback and kills every space mine and every
	 * item in mpowerUps. Setting dirty stops updateWon from calling it again.
	 */
	void dirtykill() {
		legitkill = false;
		listener.explosion();
		for(int i=0;i<spaceMines.size();i++){
			spaceMines.get(i).kill();
		}
		for(int i=0;i<mpowerUps.size();i++){
			mpowerUps.get(i).kill();
		}
		 dirty=true;
	}
}
