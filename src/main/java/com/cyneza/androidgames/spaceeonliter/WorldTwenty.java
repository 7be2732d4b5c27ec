/*
 * Runs one boss level frame by frame: update moves the mines, the ship, the boss and every shot
 * list, resolves hits, and uses the frame counter actualTime to schedule mine waves, boss volleys,
 * pickups and the clock text. Once the level is won, updateWon takes over; it stops spawning and
 * hit checks on the player's shots and plays the exit sequence through updateBackground2 and
 * checkFinalShot. All methods share the inherited lists (shots, bounceshots, enemyshots, mineList,
 * powerUps, mpowerUps, cubeList), the score and streak counters and the static credit totals in
 * LevelProgress. setWorldListener must be called before the first update, because almost every
 * step plays a sound through listener.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;
import com.cyneza.androidgames.framework.math.Vector3;

public class WorldTwenty extends World {
	
	
	/**
	 * Puts the ship at the origin and the single boss 50 units ahead, as the only entry in
	 * enemies, so updateEnemy's index 0 is always this boss.
	 */
	public WorldTwenty(){
		ship = new mainChar(0, 0, 0, 1);
		boss1 = new EnemyShip(0, 0, -50, 5, -15, 310, -1, 1, -0.75f, 0.75f, -60, -50);
		enemies.add(boss1);
		// Starts the reload clock at construction, so shoot measures its first reload gap from
		// here.
		lastShotTime = System.nanoTime();
		// Both rectangles are created once and reset in place by checkCubeCollisions each frame,
		// so no rectangles are allocated per frame.
		rect1 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		rect2 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		galaxy = new galaxy(0, 0, 6);
		//shot helpers
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		
		if(LevelProgress.helper1equipped == false){
			lhelper1 = false;
		}
		if(LevelProgress.helper2equipped == false){
			lhelper2 = false;
		}
		
		if(lhelper1 == true && LevelProgress.helper1equipped == true){
		helper1 = new littleHelper(1, 0, -2, 0.5f);
		
		}
		if(lhelper2 == true && LevelProgress.helper2equipped == true){
			helper2 = new littleHelper(-1, 0, -3, 0.5f);
		}
	}
	
	/**
	 * Exit sequence run from updateWon. A background piece is dropped once it passes z 80, and the
	 * index steps back so the piece that slides into its slot is not skipped. backgroundList must
	 * hold at least one piece on the first call, because the door is placed 40 units beyond the
	 * last remaining piece.
	 */
	public void updateBackground2(float deltaTime, int mission) {
		
		for(int i=0; i < backgroundList.size(); i++){
			backgroundList.get(i).update(deltaTime);
			
			if(backgroundList.get(i).position.z > 80){
				backgroundList.remove(i);
				i = i-1;
			}
		}
		
		if(t1 == false){
			tedo = new topdoor(backgroundList.get(backgroundList.size() - 1).position.z - 40, 10, 1); 
			t1 = true;
			// The galaxy restarts at z -16 and moves +1 per call, clamped at 4, so it arrives
			// after 20 calls: -16 + 20 = 4.
			galaxy = new galaxy(0, 0, -16);
		}
		
		// The starport is created once, on the first call in which the door is nearer than z -20;
		// t2 keeps it from being created again.
		if(tedo.position.z > -20 && t2 == false){
			 starport = new starport(-30, 9.8f, 3);
			 t2 = true;
		}
		
		if(t1 == true){
		tedo.update(deltaTime);
		
			// Fires exactly one flagged shot from the ship once the door passes z -25;
			// checkFinalShot later removes it at the door and activates the door.
			if(tedo.position.z > -25 && finalshot == false){
				shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, true, true));
				finalshot = true;
				listener.shot();
			}
		}
		galaxy.position.z += 1;
		if(galaxy.position.z > 4){
			galaxy.position.z = 4;
		}
	}
	
	public void setWorldListener(WorldListener worldListener){
		this.listener = worldListener;
		
	}
	
	/**
	 * Picks one of three formations with equal chance. Formations 0 and 1 add three mines at z
	 * -40, -45 and -50; formation 2 adds four mines on a diagonal down to z -55. Each mine gets a
	 * freshly allocated Vector3, so no two mines share one.
	 */
	public synchronized void generateMines(){
		int randmine = rand.nextInt(3);
		if(randmine == 0){
		vectorize = new Vector3(5f, -2, 10f);
		SpaceMine minny = new SpaceMine(-3, 2, -40, 0.75f, 17, 20, 4, 5f, vectorize, 4);
		vectorize = new Vector3(5f, -4, 11f);
		SpaceMine minny2 = new SpaceMine(-3, 2, -45, 0.75f, 17, 20, 4, 5f, vectorize, 4);
		vectorize = new Vector3(5f, -6, 12f);
		SpaceMine minny3 = new SpaceMine(-3, 2, -50, 0.75f, 17, 20, 4, 5f, vectorize, 4);
		mineList.add(minny);
		mineList.add(minny2);
		mineList.add(minny3);
		}
		
		if(randmine == 1){
		vectorize = new Vector3(-3f, 2, 10f);
		SpaceMine minny = new SpaceMine(-3, -2, -40, 0.75f, 17, 20, 4, 5f, vectorize, 4);
		vectorize = new Vector3(-3f, -2, 11f);
		SpaceMine minny2 = new SpaceMine(-3, 2, -45, 0.75f, 17, 20, 4, 5f, vectorize, 4);
		vectorize = new Vector3(3, 2, 12f);
		SpaceMine minny3 = new SpaceMine(3, 2, -50, 0.75f, 17, 20, 4, 5f, vectorize, 4);
		mineList.add(minny);
		mineList.add(minny2);
		mineList.add(minny3);
		}
		
		if(randmine == 2){
		vectorize = new Vector3(-1f, 2, 10f);
		SpaceMine minny = new SpaceMine(0, 3, -40, 0.75f, 17, 20, 4, 5f, vectorize, 4);
		vectorize = new Vector3(-1f, 2, 11f);
		SpaceMine minny2 = new SpaceMine(1, 1, -45, 0.75f, 17, 20, 4, 5f, vectorize, 4);
		vectorize = new Vector3(-1, 2, 12f);
		SpaceMine minny3 = new SpaceMine(2, -1, -50, 0.75f, 17, 20, 4, 5f, vectorize, 4);
		vectorize = new Vector3(-1, 2, 13f);
		SpaceMine minny4 = new SpaceMine(3, -3, -55, 0.75f, 17, 20, 4, 5f, vectorize, 4);
		mineList.add(minny);
		mineList.add(minny2);
		mineList.add(minny3);
		mineList.add(minny4);
		}
	}

	/**
	 * Only enemies[0] is updated. It is removed once it reaches state 2 with its explosion made,
	 * and a time bonus of 1000 + 10*(1500 - actualTime) is paid, floored at 500. Example: a kill
	 * at frame 600 pays 10000, at frame 1450 it pays 1500, and at frame 1550 or later it pays 500.
	 */
	private void updateEnemy(float deltaTime) {
		if(enemies.size() > 0){
			enemies.get(0).update(deltaTime);
		if(enemies.get(0).state == 2 && enemies.get(0).explosionCreated == true){
			enemies.remove(0);
			
			
			float scoreadder = (1000 + (10*(1500 - actualTime)));
			if(scoreadder > 500){
				score += scoreadder;
			}
			else{
				score += 500;
			}
		}
	}
	}

	/**
	 * The mines move, and each removal ends this frame's pass, so mines later in the list move
	 * again on the next frame. A mine that crosses |y| > 4 or |x| > 6 has that velocity2 component
	 * flipped, with a ping.
	 */
	private void updateMines(float deltaTime) {
		int len = mineList.size();
		for(int i = 0; i < len; i++){
			SpaceMine mine = mineList.get(i);
			mine.update3(deltaTime);
			
			if(mine.state == 1 && mine.explosionCreated == true){
				mineList.remove(i);
				i = i-1;
				len = len-1;
				break;
			}
			if(mine.position.z > 0.5f){
				mineList.remove(i);
				i = i-1;
				len = len-1;
				// a mine that got past the ship alive breaks the streak
				if(mine.state == 0){
					streak = 0;
				}
				break;	
			}
			
			if(mine.position.y > 4){
				mine.velocity2.y = mine.velocity2.y * -1;
				listener.ping();
			}
			
			if(mine.position.y < -4){
				mine.velocity2.y = mine.velocity2.y * -1;
				listener.ping();
			}		
			if(mine.position.x > 6){
				mine.velocity2.x = mine.velocity2.x * -1;
				listener.ping();
			}		
			if(mine.position.x < -6){
				mine.velocity2.x = mine.velocity2.x * -1;
				listener.ping();
			}
			// locked is set in checkMineCollisions when the ship enters the mine's mineSphere, and
			// cleared in checkShotCollisions when a shot hits the mine.
			if(mine.locked == true){
				mine.lock2(ship.position);
			}
		}
	}
	
	/**
	 * Holds shots reflected off the boss's glass phase. Their z velocity was reversed, so they fly
	 * back toward the ship. They bounce off the same walls as updateShots and are dropped once z
	 * leaves the range WORLD_MIN_Z to 0.
	 */
	private void updateBounceShots(float deltaTime){
		int len = bounceshots.size();
		for(int i = 0; i < len; i++){
			Shot shot = bounceshots.get(i);
			shot.update(deltaTime);
			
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
			if(shot.position.z < WORLD_MIN_Z || shot.position.z > 0){
				bounceshots.remove(i);
				i = i-1;
				len = len-1;
				break;
			}
		}
	}
	
	/**
	 * A reflected shot hurts the ship whenever it overlaps and the shield is off, without the
	 * hittime grace check used for enemy shots. It also sets legitkill false, so a mine killed
	 * before the next shot lands on a mine resets the streak. At most one reflected shot hits per
	 * frame.
	 */
	private void checkBounceShots(){
		int len = bounceshots.size();
		for(int i = 0; i < len; i++){
			Shot shot = bounceshots.get(i);
			
			if(OverlapTester.overlapSpheres(ship.bounds, shot.bounds) && ship.shielding == false){
				ship.life -= shot.damage;
				listener.bang();
				legitkill = false;
				ship.hittime = 0;
				// checkifAlive runs only when checklaststand has not put the ship into its last
				// stand.
				ship.checklaststand();
				if(ship.laststanding == false){
					ship.checkifAlive();
				}
				bounceshots.remove(i);
				i = i-1;
				len = len-1;
				break;
			}
		}
	}
	

	/**
	 * The order matters: mines and the ship move before collisions are tested, and the player's
	 * shots are moved before checkShotCollisions. actualTime is incremented only after the spawn
	 * checks, so each modulo test fires on counter values 1, 151, 301 and so on.
	 */
	@Override
	public void update(float deltaTime, float accelX, float accelY, int mission) {
		
		this.updateMines(deltaTime);
		ship.update(deltaTime, accelX, accelY);
		this.updateEnemy(deltaTime);
		this.updateEnemyShots(deltaTime);
		this.checkEnemyShots();
		this.updateBounceShots(deltaTime);
		this.checkBounceShots();
		this.updateBackground(deltaTime, mission);
		this.checkMineCollisions();
		if(LevelProgress.helper1 == true && LevelProgress.helper1equipped == true && helper1.locked == false){
			helper1.follow(ship, deltaTime);
			// Helpers fire once every helperfrequency frames, and checkPowerUps lowers that to 45
			// when mode 2 is picked up. In mode 1, helper1 spreads two shots sideways (x velocity
			// ±10), while helper2 sends one straight shot and two spread vertically (y velocity
			// ±10).
			if((actualTime)%helperfrequency == 1){
			if(ship.firingMode == 0){
				shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true));
			listener.shot();
			}
			if(ship.firingMode == 2){
				shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
				listener.shot();
			}
			if(ship.firingMode == 1){
				shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, 10, 0, -Shot.SHOT_VELOCITY, true, 2));
				shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z - 1, -10, 0, -Shot.SHOT_VELOCITY, true, 2));
				listener.shot();
			}
			}
		}
		
		if(LevelProgress.helper2 == true && LevelProgress.helper2equipped == true && helper2.locked == false){
			helper2.follow3(ship, deltaTime);
			if((actualTime)%helperfrequency == 1){
				if(ship.firingMode == 0){
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true));
				listener.shot();
				}
				if(ship.firingMode == 2){
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
					listener.shot();
				}
				if(ship.firingMode == 1){
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, 2));
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, 10, -Shot.SHOT_VELOCITY, true, 2));
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z - 1, 0, -10, -Shot.SHOT_VELOCITY, true, 2));
					listener.shot();
				}
				}
		}
		
		
		// multiShots counts seconds, so mode 2 fires on its own every 0.325 s, whatever the input;
		// at about 60 frames per second that is once every 20 frames. It also cancels the gamma
		// ray.
		multiShots = multiShots + deltaTime;
		if(multiShots > 0.325f && ship.firingMode == 2){
			ship.gammaactive = false;
			ship.gammatime = 0;
			shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
			listener.shot();
			multiShots = 0;
		}
		this.updateShots(deltaTime);
		this.checkShotCollisions();
		this.checkblast();
		this.updateCubes(deltaTime);
		this.checkCubeCollisions();
		this.updatemPowerUps(deltaTime);
		
		// Mines spawn every 150 frames and boss volleys every 75 frames; both pickup kinds appear
		// together every 600 frames.
		if(actualTime%150 == 1){
			this.generateMines();
		}
		if(actualTime%75 == 1){
			this.enemyshoot();
		}
		if(actualTime%600 == 1){
			this.generatemPowerup();
		}
		if(actualTime%600 == 1){
			this.generatePowerup();
		}
		
		this.checkPowerUps();
		this.updatePowerUps(deltaTime);
		this.checkmPowerUps();
		actualTime++;
		deadtime++;
		
		// The clock assumes 60 frames per second. Example: actualTime 3725 gives minutes 3725/3600
		// = 1 and seconds (3725 - 3600)/60 = 2, shown as "01:02" after single digits are padded
		// with "0".
		intMinutes = (int) (actualTime/3600);
		if(intMinutes == 0){
		intSeconds = (int) (actualTime/60);
		}
		else{
		intSeconds = (int) ((actualTime - 3600*intMinutes))/60;
		}
		timeMinutes = Integer.toString(intMinutes);
		if(timeMinutes.length() == 1){
			timeMinutes = "0" + timeMinutes;
		}
		timeSeconds = Integer.toString(intSeconds);
		if(timeSeconds.length() == 1){
			timeSeconds = "0" + timeSeconds;
		}
		countdownDisplay = Integer.toString(60-intSeconds);
		timeDisplay = timeMinutes + ":" + timeSeconds;
		
		// countdown switches on once killed reaches 3, and from then on countdowntime grows by one
		// each frame.
		if(killed == 3 && countdown == false){
			countdown = true;
		}
		if(countdown == true){
			countdowntime++;
		}
		
		hit2++;
		// The boss hit flash clears 16 frames after the last hit, because checkShotCollisions
		// resets hit2 to 0 on each hit.
		if(hit2 > 15){
			boss1.enemyhit = false;
			hit2 = 0;
		}
		
		// the boss alternates between a vulnerable phase and a glass phase in which shots bounce off
		freezetime++;
		// freezetime counts frames. The vulnerable phase lasts 600 frames (1 to 600), and the
		// 601st switches to glass. Glass restarts the counter at 300, so glass lasts 300 frames
		// before the counter passes 600 again and resets to 0.
		if(freezetime > 600){
			if(boss1.enemyglass == false){	
				boss1.enemyglass = true;
				freezetime = 300;
				boss1.prefreeze = false;
				}
			else{
				boss1.enemyglass = false;
				freezetime = 0;
			}
		}
		// prefreeze warns during frames 476 to 600 of the vulnerable phase, and the horn sounds
		// only on frame 476; entering glass clears prefreeze.
		if(freezetime > 475 && boss1.enemyglass == false){
			boss1.prefreeze = true;
			if(freezetime == 476){
				listener.horn();
			}
		}

	}
	
	/**
	 * Runs after the win. There are no spawns, no hit checks on the player's shots and no
	 * actualTime increments, so the clock text stays fixed. The boss is updated directly, because
	 * updateEnemy has already removed it from enemies.
	 */
	@Override
	public void updateWon(float deltaTime, float accelX, float accelY, int mission){
		
		this.updateMines(deltaTime);
		this.updateEnemyShots(deltaTime);
		boss1.update(deltaTime);
		this.updateBounceShots(deltaTime);
		this.updatePowerUps(deltaTime);
		
		if(t1 == false){
			ship.update(deltaTime, accelX, accelY);
			if(lhelper1 == true){
			helper1.follow(ship, deltaTime);
			}
			if(lhelper2 == true){
				helper2.follow3(ship, deltaTime);
				}
		} else{
			// doorsopen latches true once the door passes z -25.
			if(tedo.position.z > -25 && doorsopen == false){
				doorsopen = true;
			}
			// Once the door is nearer than z -10, the ship ignores tilt input and is pulled to the
			// centre; the helpers switch to follow2 and follow4.
			if(tedo.position.z > -10){
				ship.lockcenter();
				if(lhelper1 == true){
					helper1.follow2(ship, deltaTime);
					}
				if(lhelper2 == true){
					helper2.follow4(ship, deltaTime);
					}
			}
			else{
				ship.update(deltaTime, accelX, accelY);
				if(lhelper1 == true){
					helper1.follow(ship, deltaTime);
					}
				if(lhelper2 == true){
					helper2.follow3(ship, deltaTime);
					}
			}
		}
		// checkFinalShot runs before updateBackground2, so the final shot fired there is first
		// tested against the door on the next call.
		this.checkFinalShot();
		this.updateBackground2(deltaTime, mission);
		this.updateCubes(deltaTime);
		this.updateShots(deltaTime);
		this.updatemPowerUps(deltaTime);
		this.checkmPowerUps();
		
		intMinutes = (int) (actualTime/3600);
		if(intMinutes == 0){
		intSeconds = (int) (actualTime/60);
		}
		else{
		intSeconds = (int) ((actualTime - 3600*intMinutes))/60;
		}
		timeMinutes = Integer.toString(intMinutes);
		if(timeMinutes.length() == 1){
			timeMinutes = "0" + timeMinutes;
		}
		timeSeconds = Integer.toString(intSeconds);
		if(timeSeconds.length() == 1){
			timeSeconds = "0" + timeSeconds;
		}
		countdownDisplay = Integer.toString(60-intSeconds);
		timeDisplay = timeMinutes + ":" + timeSeconds;
		
		// The dirty flag makes dirtykill run only once; countdown is forced on and countdowntime
		// keeps counting through the won state.
		if(dirty == false){
			countdown = true;
			dirtykill();
		}
		countdowntime++;
		
		topMines =  Integer.toString(maxstreak);
	}
	
	/**
	 * A cube is dropped once its z passes -0.5, and that removal ends the pass for this frame.
	 */
	private synchronized void updateCubes(float deltaTime){
		int len = cubeList.size();
		for(int i = 0; i < len; i++){
			Cube Cubert = cubeList.get(i);
			Cubert.update(deltaTime);

			if(Cubert.position.z > -0.5f){
				cubeList.remove(i);
				i = i-1;
				len = len-1;
				break;	
			}
			
		}
	}
	
	/**
	 * Only cubes with z between -1 and -0.6 can hit. The 1×1 ship square is tested against a
	 * 1.8×1.8 square centred on the cube. ship.hittime above 15 acts as a grace period, and each
	 * hit costs one life.
	 */
	private void checkCubeCollisions(){
		int len = cubeList.size();
		for(int j = 0; j < len; j++){
			Cube Cubert = cubeList.get(j);
			if(Cubert.position.z > -1){
			rect1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
			rect2.set(Cubert.position.x - 0.9f, Cubert.position.y - 0.9f, 1.8f, 1.8f);
			
			if(OverlapTester.overlapRectangles(rect1, rect2) && Cubert.position.z < -0.6f && ship.hittime > 15){
				listener.bang();
				ship.hittime = 0;
				ship.life--;
				ship.checklaststand();
				if(ship.laststanding == false){
					ship.checkifAlive();
				}
			}
			}
		}
	}
	
	/**
	 * Shots move toward -z, so a flagged shot has reached the door once its z is less than the
	 * door's z + 1. Example: with the door at z -30, the shot is removed at z < -29 and the door
	 * is activated.
	 */
	private void checkFinalShot(){
		int len = shots.size();
		for(int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			if(t1 == true && shot.position.z < tedo.position.z + 1 && shot.finalshot == true){
				shots.remove(i);
				i = i-1;
				len = len-1;
				listener.bang();
				tedo.activated = true;
			}
		}
	}
	
	/**
	 * The boss is tested only while it is alive (state 0). If it is vulnerable, the shot deals
	 * damage and is removed, and break ends the pass, so at most one shot damages the boss per
	 * frame. In the glass phase the same Shot object is reversed and moved into bounceshots
	 * without stopping the loop. The removed flag keeps a shot already used on the boss out of the
	 * mine tests.
	 */
	private synchronized void checkShotCollisions(){
		int len = shots.size();
		for(int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			removed = false;
			//enemies
			if(enemies.size() > 0 && OverlapTester.overlapSpheres(shot.bounds, boss1.bounds) && boss1.state == 0){
				if(boss1.enemyglass == false){
					boss1.life -= shot.damage;
					boss1.enemyhit = true;
					this.checkboss(boss1);
					shots.remove(i);
					removed = true;
					i = i-1;
					len = len-1;
					hit2 = 0;
					break;
				}
				else{
					shot.velocity.z = -shot.velocity.z;
					bounceshots.add(shot);
					shots.remove(i);
					removed = true;
					i = i-1;
					len = len-1;
				}
			}
			//mines
			int len2 = mineList.size();
			for(int j = 0; j < len2; j++) { 
				SpaceMine mine = mineList.get(j);
				
				// The first live overlapping mine takes the damage. A shot kill counts as
				// legitimate for the streak, and the mine stops homing.
				if(OverlapTester.overlapSpheres(shot.bounds, mine.bounds) && mine.state == 0 && removed == false){
					mine.life -= shot.damage;
					mine.minehit = true;
					mine.hittime = 0;
					this.checkmine(mine);
					legitkill = true;
					mine.locked = false;
					shots.remove(i);
					i = i-1;
					len = len-1;
					removed = true;
					break;
				}
				
			}
			
		}
	}
	
	/**
	 * Picking up a powerup sets the ship's firing mode to the powerup's mode. Mode 2 also lowers
	 * helperfrequency to 45, and nothing here raises it again. Pickups in state 1 are skipped, and
	 * at most one is taken per frame.
	 */
	private void checkPowerUps(){
		int len = powerUps.size();
		for(int i = 0; i < len; i++){
			PowerUp powa = powerUps.get(i);
			
			if(OverlapTester.overlapSpheres(powa.bounds, ship.bounds) && powa.state != 1){
				ship.firingMode = powa.mode;
				if(ship.firingMode == 2){
					helperfrequency = 45;
				}
				powa.kill();
				ship.specialTime = 0;
				score += 100;
				break;
			}
		}
	}
	
	private void generatePowerup(){
		// x gives columns -5, 0 or 5; y gives rows -2.8 or -2.8 + 5.3 = 2.5; mode is 1 or 2.
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		int mode = rand.nextInt(2) + 1;
		PowerUp powa = new PowerUp(-5 + x*5, -2.8f + y*5.3f, -150, 1, mode);
		powerUps.add(powa);
	}
	
	/**
	 * Moves the player's shots, reflects them off the walls at |y| 5 and |x| 6.4, and removes them
	 * once z leaves WORLD_MIN_Z to 0; unlike the other update loops, it keeps going after a
	 * removal.
	 */
	public void updateShots(float deltaTime) {
		int len = shots.size();
		for(int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			shot.update(deltaTime);
			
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
			
			if(shot.position.z < WORLD_MIN_Z || shot.position.z > 0){
				shots.remove(i);
				i = i-1;
				len = len-1;
			}
		}		
	}
	
	/**
	 * A collected powerup (state 1) stays for 1.6 s of stateTime before removal; one that drifts
	 * past z 1 is removed at once.
	 */
	private void updatePowerUps(float deltaTime) {
		int len = powerUps.size();
		for(int i = 0; i < len; i++){
			PowerUp powas = powerUps.get(i);
			powas.update(deltaTime);
			
			if(powas.position.z > 1){
				powerUps.remove(i);
				i = i-1;
				len = len-1;
				break;
			}
			if(powas.state == 1 && powas.stateTime > 1.6f){
				powerUps.remove(i);
				i = i-1;
				len = len-1;
				break;
			}
		}
	}
	
	/**
	 * The blast plays its sound at blasttime 5 and deals damage once at blasttime 25. blastamp
	 * hits the live boss and each live mine, and the mine damage is truncated to int. The kills
	 * use the current legitkill value, so they extend the streak only if the last hit on a mine
	 * was a shot.
	 */
	public void checkblast(){
		if(ship.blasting == true){
			if(ship.blasttime == 5){
				listener.blast();
			}
			if(ship.blasttime == 25){
				//enemies
				if(boss1.state == 0){
					boss1.life -= ship.blastamp;
					boss1.enemyhit = true;
					this.checkboss(boss1);
				}
				for(int i=0; i < mineList.size(); i++){
										
					//mines
					SpaceMine mine = mineList.get(i);
					if(mine.state != 0) continue;
					mine.life = (int) (mine.life - ship.blastamp);
					mineList.get(i).minehit = true;
					this.checkmine(mineList.get(i));
					mineList.get(i).hittime = 0;
				}
			}
		}
	}
	
	/**
	 * friendlyShots counts shots moving toward -z. When none are in flight, the reload wait is
	 * skipped, so the player can fire again at once. Times are System.nanoTime values, so
	 * reloadtime and gammareleasetime are in nanoseconds.
	 */
	public void shoot() {
		if(ship.state == 2){
			return;
		}
		int friendlyShots = 0;
		int len = shots.size();
		for(int i = 0; i < len; i++){
			if(shots.get(i).velocity.z < 0){
				friendlyShots++;
			}
		}
		
		// While the gamma ray is active, each call plays its sound, but it fires at most one shot
		// per release interval at z velocity -75, and it returns before the normal modes.
		if(ship.gammaactive == true){
			listener.gammaray();
			if((System.nanoTime() - lastShotTime > ship.gammareleasetime) || friendlyShots == 0){
				shots.add(new Shot(ship.damage , ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -75f, false));
				lastShotTime = System.nanoTime();
			}
			return;
		}
		if(ship.firingMode == 0){
			if((System.nanoTime() - lastShotTime > ship.reloadtime) || friendlyShots == 0){
				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true));
				listener.shot();
				lastShotTime = System.nanoTime();
			}
		}
		// Mode 1 cancels the gamma ray and fires three shots: one straight and two spread at x
		// velocity ±10. Mode 2 is not fired here; update fires it on its own timer.
		if(ship.firingMode == 1){
			ship.gammaactive = false;
			ship.gammatime = 0;
			if((System.nanoTime() - lastShotTime > ship.reloadtime) || friendlyShots == 0){
				listener.shot();
				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true, 2));
				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3, 10, 0, -Shot.SHOT_VELOCITY, true, 2));
				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3, -10, 0, -Shot.SHOT_VELOCITY, true, 2));
				lastShotTime = System.nanoTime();
			}
		}
		
		
	}
	
	/**
	 * A med pickup is removed as soon as it reaches state 1, without the 1.6 s delay used for
	 * powerups.
	 */
	private void updatemPowerUps(float deltaTime) {
		int len = mpowerUps.size();
		for(int i = 0; i < len; i++){
			mPowerUp powas = mpowerUps.get(i);
			powas.update(deltaTime);
			
			if(powas.position.z > 1){
				mpowerUps.remove(i);
				i = i-1;
				len = len-1;
				break;
			}
			if(powas.state == 1){
				mpowerUps.remove(i);
				i = i-1;
				len = len-1;
				break;
			}
		}
	}
	
	/**
	 * It uses the same grid and mode choice as generatePowerup, but starts closer, at z -80.
	 */
	private void generatemPowerup(){
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		int mode = rand.nextInt(2) + 1;
		mPowerUp powa = new mPowerUp(-5 + x*5, -2.8f + y*5.3f, -80, 1, mode, 20);
		mpowerUps.add(powa);
	}
	
	/**
	 * Mode 1 heals one life only below initiallife, yet the pickup is still used up and scored at
	 * full health. Mode 2 turns the shield on with shieldtime -25. Only the first overlapping
	 * pickup is taken per frame.
	 */
	private void checkmPowerUps(){
		int len = mpowerUps.size();
		for(int i = 0; i < len; i++){
			mPowerUp powa = mpowerUps.get(i);
			
			if(OverlapTester.overlapSpheres(powa.bounds, ship.bounds)){
				if(powa.mode == 1 && ship.life < ship.initiallife){
					ship.life++;
					listener.healing();
				}
				//shield
				if(powa.mode == 2){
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
	 * A boss with life below 1 explodes, the player earns 2500 credits in both the spendable and
	 * lifetime totals, and killedboss is set to 1.
	 */
	public void checkboss(EnemyShip boss){
		if(enemies.size() > 0 && boss.life < 1){
			listener.explosion();
			boss.kill();
			LevelProgress.Credits = LevelProgress.Credits + 2500;
			LevelProgress.totalcreditsearned = LevelProgress.totalcreditsearned + 2500;
			killedboss = 1;
		}
	}
	
	/**
	 * Runs only while the boss is not in state 2, choosing one of four volleys at random; the
	 * fourth and fifth arguments are offsets from the ship's current x and y. Volley 0 has nine
	 * shots: one built with 0, 0, and eight around the ship at ±4.5 and ±6.5 on each axis. It is
	 * the only volley that plays a sound.
	 */
	private void enemyshoot(){
		if(boss1.state != 2){
		int randshot = rand.nextInt(4);
		if(randshot == 0){
			listener.enemyshot();
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, 0, 0, 30, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y - 4.5f, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 6.5f, ship.position.y, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y + 4.5f, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 6.5f, ship.position.y, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y - 6, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x - 4.5f, ship.position.y, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y + 6, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 4.5f, ship.position.y, 30f, true, 0.4f, 2));
		}
		if(randshot == 1){
			// Volley 1 has eight shots at the diagonal offsets ±3 and ±6, with spawn z staggered
			// from +2 to +5 so they arrive in waves.
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 2, ship.position.x + 3, ship.position.y +3, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 3, ship.position.y - 3, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 4, ship.position.x - 3, ship.position.y + 3, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 5, ship.position.x - 3, ship.position.y - 3, 30f, true, 0.4f, 2));

			
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 2, ship.position.x + 6, ship.position.y +6, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x + 6, ship.position.y - 6, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 4, ship.position.x - 6, ship.position.y + 6, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 5, ship.position.x - 6, ship.position.y - 6, 30f, true, 0.4f, 2));
			}
		if(randshot == 2){
			// Volley 2 is a cross of 13 shots: the ship's point plus ±3, ±6 and ±9 along each
			// axis.
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y+3, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y+6, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y+9, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y-3, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y-6, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x, ship.position.y-9, 30f, true, 0.4f, 2));
			
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x+3, ship.position.y, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x+6, ship.position.y, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x+9, ship.position.y, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x-3, ship.position.y, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x-6, ship.position.y, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x-9, ship.position.y, 30f, true, 0.4f, 2));
		}
		if(randshot == 3){
			// Volley 3 has 12 shots along both diagonals at ±3, ±6 and ±9.
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x+3, ship.position.y - 3, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x+6, ship.position.y - 6, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x+9, ship.position.y - 9, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x-3, ship.position.y + 3, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x-6, ship.position.y + 6, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x-9, ship.position.y + 9, 30f, true, 0.4f, 2));
			
			
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x+3, ship.position.y + 3, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x+6, ship.position.y + 6, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x+9, ship.position.y + 9, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x-3, ship.position.y - 3, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x-6, ship.position.y - 6, 30f, true, 0.4f, 2));
			enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z + 3, ship.position.x-9, ship.position.y - 9, 30f, true, 0.4f, 2));
		}
		}
		
	}
	
	/**
	 * A hit needs the ship alive, with hittime above 15 and the shield off. Each hit resets
	 * hittime, so at most one enemy shot does damage per frame; the others fly on.
	 */
	private void checkEnemyShots(){
		int len = enemyshots.size();
		for(int i = 0; i < len; i++) {
			Shot shot = enemyshots.get(i);
			
			if(OverlapTester.overlapSpheres(shot.bounds, ship.bounds) && ship.state == 0 && ship.hittime > 15 && ship.shielding == false){
				listener.shiphit();
				ship.life -= shot.damage;
				ship.hittime = 0;
				enemyshots.remove(i);
				ship.checklaststand();
				if(ship.laststanding == false){
					ship.checkifAlive();
				}
				i = i-1;
				len = len-1;
			}
			
		}		
	}
	
	/**
	 * Enemy shots never bounce; they are removed once they pass z 0 or leave |y| 5 or |x| 6.6.
	 */
	private void updateEnemyShots(float deltaTime){
		int len = enemyshots.size();
		for(int i = 0; i < len; i++){
			Shot shot = enemyshots.get(i);
			shot.update(deltaTime);
			
			if(shot.position.z > 0 || shot.position.y > 5 || shot.position.y < -5 || shot.position.x > 6.6f || shot.position.x < -6.6f){
				enemyshots.remove(i);
				i = i-1;
				len = len-1;
			}
		}		
	}
	
	private void chancepowerup(float positionx, float positiony, float positionz){
		// A destroyed mine has a 1-in-10 chance of dropping a med pickup of mode 1 or 2 at its
		// position.
		chancemine = rand.nextInt(10);
		if(chancemine == 0){
			int mode = rand.nextInt(2) + 1;
			mPowerUp powa = new mPowerUp(positionx, positiony, positionz, 1, mode, 20);
			mpowerUps.add(powa);
		}
	}
	
	
	/**
	 * Ramming a live mine costs the ship 2 life and the mine 1. legitkill is false here, so a mine
	 * destroyed by ramming resets the streak. Otherwise, a ship inside a live mine's mineSphere
	 * makes it start homing. At most one ram counts per frame.
	 */
	private void checkMineCollisions(){
		int len = mineList.size();
		for(int j = 0; j < len; j++){
			SpaceMine mine = mineList.get(j);
			if(OverlapTester.overlapSpheres(mine.bounds, ship.bounds) && mine.state == 0){
				listener.bang();
				legitkill = false;
				ship.hittime = 0;
				mine.life--;
				ship.life = ship.life - 2;
				this.checkmine(mine);
				ship.checklaststand();
				if(ship.laststanding == false){
					ship.checkifAlive();
				}
				if(mine.state == 1 && mine.stateTime > 1.6f){
				mineList.remove(j);
				}
				break;
			} else{
				
				if(OverlapTester.overlapSpheres(mine.mineSphere, ship.bounds) && mine.state == 0){
					mine.locked = true;
				}
			}
			
		}
	}
	/**
	 * Clears the field at the win: every pickup and mine is killed, and legitkill is set false so
	 * these kills give no streak points.
	 */
	void dirtykill(){
		legitkill = false;
		listener.explosion();
		for(int i = 0; i < mpowerUps.size();i++){
			mPowerUp powa = mpowerUps.get(i);
			powa.kill();
		}
		for(int k = 0; k < powerUps.size();k++){
			PowerUp powa = powerUps.get(k);
			powa.kill();
		}
		for(int w = 0; w < mineList.size();w++){
			SpaceMine mine = mineList.get(w);
			mine.kill();
		}
		dirty = true;
	}
	/**
	 * A legitimate kill scores streak*15 + 300 before the streak grows, plus 20 credits. Example:
	 * successive kills score 300, 315 and 330, and the fifth scores 360. maxstreak keeps the best
	 * run for updateWon's topMines text.
	 */
	public void checkmine(SpaceMine mine){
		if(mine.life < 1){							
			listener.explosion();
			chancepowerup(mine.position.x, mine.position.y, mine.position.z);
			mine.kill();
			killedMines++;
			if(legitkill == true){
				score = score + (streak*15 + 300);
				streak++;
				LevelProgress.Credits = LevelProgress.Credits + 20;
				LevelProgress.totalcreditsearned = LevelProgress.totalcreditsearned + 20;
				if(streak > maxstreak){
					maxstreak = streak;
				}
				
				streakString = Integer.toString(streak) + " in a row!";
				}
			else{
				streak = 0;
			}
		}
	}
}
