/*
 * Runs one level of the game in which the ship flies past pillars, columns, mines, power-ups and
 * gravity bots spawned by passing generators. Each update call is one frame: it moves the ship and
 * helpers, spawns content when the actualTime frame counter hits fixed intervals, advances and
 * prunes every list, resolves collisions, then rebuilds the clock strings. Gravity bots that lock
 * on set the shared toppull, botpull, rightpull and leftpull flags, which the ship reads on the
 * next frame, and the bottop, botbot, botright and botleft flags keep one generator per side. Once
 * the level is won, updateWon moves things without spawning and clears the field once through
 * dirtykill. setWorldListener must be called before update, shoot or updateWon, which all call the
 * listener.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

public class WorldSixteen extends World{


	/**
	 * Both scratch rectangles start at the ship's position and are reused by the collision checks.
	 * The lhelper flags are cleared when a helper is not equipped, so updateWon can test lhelper
	 * alone and still only touch helpers that were created here.
	 */
	public WorldSixteen() {
		ship = new mainChar(0, 0, 0, 1);
		lastShotTime = System.nanoTime();
		
		pillar1 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f,
				1, 1);
		pillar2 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f,
				1, 1);
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		
		if (LevelProgress.helper1equipped == false)
			lhelper1 = false;
		if (LevelProgress.helper2equipped == false)
			lhelper2 = false;
		
		if (lhelper1 == true && LevelProgress.helper1equipped == true) {
			helper1 = new littleHelper(1, 0, -2, 0.5f);
		}
		if (lhelper2 == true && LevelProgress.helper2equipped == true) {
			helper2 = new littleHelper(-1, 0, -4, 0.5f, -3.5f, 3.5f, -3f, 3f);
		}
		
	}

	/**
	 * Pillar lanes come from -5 + r*2.5 with r in 0..4, giving x = -5, -2.5, 0, 2.5 or 5; column
	 * heights come from -3.7 + r*1.85, giving y = -3.7 to 3.7. A second item is added only if its
	 * slot differs from the first, and a third only if it differs from the earlier draws; for
	 * example pillar draws 1, 3, 1 give pillars at -2.5 and 2.5 and skip the third.
	 */
	public synchronized void generatePillars() {

		int randPillarx = rand.nextInt(5);
		Pillar pillar = new Pillar(-5 + (randPillarx * 2.5f), 0, -75, 20, 1.5f);
		pillars.add(pillar);
		int randPillarx2 = rand.nextInt(5);
		if (randPillarx != randPillarx2) {
			Pillar pillar2 = new Pillar(-5 + (randPillarx2 * 2.5f), 0, -75, 20,
					1.5f);
			pillars.add(pillar2);
			
		}
		int randPillarx3 = rand.nextInt(5);
		if (randPillarx != randPillarx2 && randPillarx != randPillarx3 && randPillarx2 != randPillarx3) {
			Pillar pillar3 = new Pillar(-5 + (randPillarx3 * 2.5f), 0, -75, 20,
					1.5f);
			pillars.add(pillar3);
			
		}
		
		// retractable and right are shared fields overwritten just before each Column is built;
		// the later draws happen even when that column is skipped.
		int randColumny = rand.nextInt(5);
		int randre = rand.nextInt(2);
		if (randre == 0)
		{
			retractable = true;
		}
		else {	
				retractable = false;
			}
		int randright = rand.nextInt(2);
		if (randright == 0){
			right = true;
			}
		else{
				right = false;
			}
		Column column = new Column(0, -3.7f+(randColumny*1.85f),-75,20,1, retractable, right); 
		columns.add(column);
			
		int randColumny2 = rand.nextInt(5);
		randright = rand.nextInt(2);
		randre = rand.nextInt(2);
		if (randColumny != randColumny2) {
			if (randre == 0)
				retractable = true;
			else 
				retractable = false;
			if (randright == 0)
				right = true;
			else 
				right = false;
			Column column2 = new Column(0, -3.7f+(randColumny2*1.85f),-75,20,1, retractable, right); 
			columns.add(column2);
		}

		int randColumny3 = rand.nextInt(5);
		randright = rand.nextInt(2);
		randre = rand.nextInt(2);
		if (randColumny != randColumny3 && randColumny2 !=randColumny3) {
			if (randre == 0)
				retractable = true;
			else 
				retractable = false;
			if (randright == 0)
				right = true;
			else 
				right = false;
			Column column3 = new Column(0, -3.7f+(randColumny3*1.85f),-75,20,1, retractable, right); 
			columns.add(column3);
		}
	}
	

	@Override
	public void setWorldListener(WorldListener worldListener) {
		this.listener = worldListener;
	}

				   ////////
				  ////////
				 ////////
				////////
			   ////////
	//////  update //////

	@Override
	public void update(float deltaTime, float accelX, float accelY, int mission) {

		// While shielded the ship is updated without the pull flags, so gravity bots cannot drag
		// it.
		if (ship.shielding == false)
			ship.update(deltaTime, accelX, accelY, toppull, botpull, rightpull, leftpull);
		else
			ship.update(deltaTime, accelX, accelY);

		if (lhelper1 == true && LevelProgress.helper1equipped == true) {
			if (helper1.locked == false) {
			helper1.follow(ship, deltaTime);
			// Helpers fire once every 90 frames (frames 1, 91, 181 and so on). In firing mode 5
			// helper1 adds a forward shot plus shots moving right and left at speed 7.
			if (actualTime % 90 == 1) {
				if (ship.firingMode == 5) {
					shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1,
							0, 0, -Shot.SHOT_VELOCITY, true, 5));
					shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1,
							7, 0, 0, true, 5));
					shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1,
							-7, 0, 0, true, 5));
					listener.shot();
				}
				if (ship.firingMode == 0) {
					shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1,
							0, 0, -Shot.SHOT_VELOCITY, true));
					
				}
			}	
			}
		}
		
		if (lhelper2 == true && LevelProgress.helper2equipped == true) {
			if (helper2.locked == false) {
			helper2.follow3(ship, deltaTime);
			if (actualTime % 90 == 1) {
				// In mode 5 helper2 fires up and down instead of sideways.
				if (ship.firingMode == 5) {
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1,
							0, 7, 0, true, 5));
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1,
							0, -7, 0, true, 5));
					listener.shot();
				}
				if (ship.firingMode == 0) {
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1,
							0, 0, -Shot.SHOT_VELOCITY, true));
					
				}
			}	
			}
		}

		multiShots += deltaTime;

		// Spawn cadence in frames: pillars every 170, big power-ups every 350, generators every
		// 285, small power-ups every 600; the % n == 1 form fires on the very first frame too.
		if (actualTime % 170 == 1)

			generatePillars();

		if (actualTime % 350 == 1)

			generatePowerup();
		
		if (actualTime % 285 == 1)
			
			generateGenerators();
		
		updateMines(deltaTime);
		checkMineCollisions();
		// Mines are refilled once fewer than four remain, but not after the countdown starts.
		if (spaceMines.size() < 4) {
			if (countdown == false)
				generateMines();
			
			}

		updatePillars(deltaTime);
		updateShots(deltaTime);
		updateBackground(deltaTime, mission);
		updatePowerUps(deltaTime);
		checkGenerators(deltaTime);
		checkColumnCollisions();
		checkPillarCollisions();
		checkShotCollisions();
		checkPowerUps();
		updatemPowerUps(deltaTime);

		if (actualTime % 600 == 1)
			generatemPowerup();

		checkmPowerUps();
		updateEnemy(deltaTime);
		checkblast();

		// actualTime counts frames and the clock assumes 60 frames per second, so 3600 frames make
		// a minute. For example 4000 frames gives 1 minute and (4000 - 3600) / 60 = 6 seconds,
		// shown as "01:06", with countdownDisplay 54.
		actualTime++;
		hit2++;
		deadtime += 1;
		intMinutes = (int) (actualTime / 3600);
		if (intMinutes == 0) {
			intSeconds = (int) (actualTime / 60);
		} else {
			intSeconds = (int) (actualTime - intMinutes * 3600) / 60;
		}
		timeMinutes = Integer.toString(intMinutes);
		if (timeMinutes.length() == 1)
			timeMinutes = "0" + timeMinutes;
		timeSeconds = Integer.toString(intSeconds);
		if (timeSeconds.length() == 1)
			timeSeconds = "0" + timeSeconds;
		countdownDisplay = Integer.toString(60-intSeconds);
		timeDisplay = timeMinutes + ":" + timeSeconds;
		
		topMines = Integer.toString(maxstreak);
		
		// killed rises in updateEnemy each time a gravity bot finishes exploding; after ten the
		// countdown starts, which also stops checkGenerators from releasing new bots.
		if (killed == 10 && countdown == false)
			countdown = true;
		
		if (countdown == true)
			countdowntime++;
	}

	/**
	 * Only a power-up not already collected (state 1) counts. The first overlapping one sets the
	 * ship's firing mode to its own mode and restarts specialTime; the break limits pickups to one
	 * per frame. The collected item stays in the list until updatePowerUps removes it.
	 */
	private void checkPowerUps() {
		int len = powerUps.size();
		for (int i = 0; i < len; i++) {
			PowerUp powa = powerUps.get(i);
			if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds) && powa.state != 1) {
				ship.firingMode = powa.mode;
				powa.kill();
				ship.specialTime = 0;
				score += 100;
				break;
			}
		}

	}

					   ////////
					  ////////
					 ////////
					////////
				   ////////
	////// update won   //////

	@Override
	public void updateWon(float deltaTime, float accelX, float accelY, int mission) {
		// Before t1 is set the ship flies freely. Afterwards tedo's z decides the phase: past -25
		// the doors open once, guarded by doorsopen, and past -10 the ship is locked to the centre
		// while the helpers switch to follow2 and follow4.
		if (t1 == false){
		ship.update(deltaTime,  accelX, accelY);
			if (lhelper1 == true)
				helper1.follow(ship, deltaTime);
			if (lhelper2 == true)
				helper2.follow3(ship, deltaTime);	
			}
		else {
			if (tedo.position.z > -25 && doorsopen == false){
				listener.doorsopen();
				doorsopen = true;
			}
			if (tedo.position.z > -10) {
				ship.lockcenter();
				if (lhelper1 == true)
					helper1.follow2(ship, deltaTime);
				if (lhelper2 == true)
					helper2.follow4(ship, deltaTime);
			}
			else	{
				ship.update(deltaTime,  accelX, accelY);
				if (lhelper1 == true)
					helper1.follow(ship, deltaTime);
				if (lhelper2 == true)
					helper2.follow3(ship, deltaTime);
			}
		}
		        // Nothing is spawned and no ship collisions are checked here; existing objects
		        // only keep moving.
		        updateEnemy2(deltaTime);
				checkGenerators(deltaTime);
				updatePillars(deltaTime);
				updateMines(deltaTime);
				updateShots(deltaTime);
				updateBackground2(deltaTime, mission);
				updatePowerUps(deltaTime);
				
				updatemPowerUps(deltaTime);
				checkmPowerUps();
				// actualTime is not advanced here, so the displayed clock stays at the moment the
				// level ended.
				intMinutes = (int) (actualTime / 3600);
				if (intMinutes == 0) {
					intSeconds = (int) (actualTime / 60);
				} else {
					intSeconds = (int) (actualTime - intMinutes * 3600) / 60;
				}
				timeMinutes = Integer.toString(intMinutes);
				if (timeMinutes.length() == 1)
					timeMinutes = "0" + timeMinutes;
				timeSeconds = Integer.toString(intSeconds);
				if (timeSeconds.length() == 1)
					timeSeconds = "0" + timeSeconds;
				countdownDisplay = Integer.toString(60-intSeconds);
				timeDisplay = timeMinutes + ":" + timeSeconds;
				// dirty makes dirtykill run on the first won frame only; setting countdown also
				// keeps checkGenerators from releasing more bots.
				if (dirty==false) {
					countdown = true;
					dirtykill();
				}
				countdowntime++;
				
				topMines = Integer.toString(maxstreak);
	
	}

	/**
	 * Big power-ups appear in one of six slots, x in {-5, 0, 5} and y in {-2.8, 2.5}, far ahead at
	 * z = -150.
	 */
	private void generatePowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		PowerUp powa = new PowerUp(x * 5 - 5, -2.8f + y * 5.3f, -150,
				1, 5);
		powerUps.add(powa);
	}
	
	/**
	 * Nothing is added while two or more gravity bots exist. Modes 0 to 3 map to the slot flags
	 * bottop, botbot, botright and botleft; if the chosen slot is taken, the mulligan methods try
	 * the other axis instead. New generators sit 30 units beyond the last background segment, so
	 * backgroundList must not be empty.
	 */
	private synchronized void generateGenerators() {
		if (enemies2.size() <2) {
		int mode = rand.nextInt(4);
		if (mode == 0) {
			if (bottop == true)
				mulliganone();
			else {
				Generator gerald = new Generator(0, 4.6f, backgroundList.get(backgroundList.size()-1).position.z-30, 20, mode);
				generators.add(gerald);
				bottop = true;
			}
		}
		if (mode == 1) {
			if (botbot == true)
				mulliganone();
			else {
				Generator gerald = new Generator(0, 4.6f, backgroundList.get(backgroundList.size()-1).position.z-30, 20, mode);
				generators.add(gerald);
				botbot = true;
			}
		}
		if (mode == 2) {
			if (botright == true)
				mulligantwo();
			else {
				Generator gerald = new Generator(0, 4.6f, backgroundList.get(backgroundList.size()-1).position.z-30, 20, mode);
				generators.add(gerald);
				botright = true;
			}
		}
		if (mode  == 3) {
			if (botleft == true)
				mulligantwo();
			else {
				Generator gerald = new Generator(0, 4.6f, backgroundList.get(backgroundList.size()-1).position.z-30, 20, mode);
				generators.add(gerald);
				botleft = true;
			}
		}
	}
	}
	
	/**
	 * Used when a top or bottom slot is taken: only if both side slots are free does it pick right
	 * or left at random.
	 */
	private void mulliganone() {
		if (botleft == false && botright == false) {
		int decider = rand.nextInt(2);
			if (decider == 0 && botright == false) {
				Generator gerald = new Generator(0, 4.6f, backgroundList.get(backgroundList.size()-1).position.z-30, 20, 2);
				generators.add(gerald);
				botright = true;
			} 
			if (decider == 1 && botleft == false) {
				Generator gerald = new Generator(0, 4.6f, backgroundList.get(backgroundList.size()-1).position.z-30, 20, 3);
				generators.add(gerald);
				botleft = true;
			}
		}
	}
	
	/**
	 * Used when a side slot is taken: only if top and bottom are both free does it pick one, at
	 * the fixed depth z = -80 rather than relative to the background.
	 */
	private void mulligantwo() {
		if (bottop == false && botbot == false) {
			int decider = rand.nextInt(2);
				if (decider == 0 && bottop == false) {
					Generator gerald = new Generator(0, 4.6f, -80, 20, 0);
					generators.add(gerald);
					bottop = true;
				} 
				if (decider == 1 && botbot == false) {
					Generator gerald = new Generator(0, -4.6f, -80, 20, 1);
					generators.add(gerald);
					botbot = true;
				}
			}
	}
	
	/**
	 * Each generator releases one gravity bot when it passes z = -10, placed by mode: top y = 4,
	 * bottom y = -4, right x = 6, left x = -6. gravitygenerated stops repeats.
	 */
	private void checkGenerators(float deltaTime){
		int len = generators.size();
		for (int i = 0; i < len; i++){
			Generator gravy = generators.get(i);
			gravy.update(deltaTime);
			if (gravy.position.z > -10 && gravy.gravitygenerated == false && countdown == false){
				if (gravy.mode == 0){
					GravityBot gravitron = new GravityBot(0, 4, gravy.position.z, 0.5f, 0, 6);
					enemies2.add(gravitron);
					gravy.gravitygenerated = true;
				}
				if (gravy.mode == 1){
					GravityBot gravitron = new GravityBot(0, -4, gravy.position.z, 0.5f, 1, 6);
					enemies2.add(gravitron);
					gravy.gravitygenerated = true;
				}
				if (gravy.mode == 2){
					GravityBot gravitron = new GravityBot(6, 0, gravy.position.z, 0.5f, 2, 6);
					enemies2.add(gravitron);
					gravy.gravitygenerated = true;
				}
				if (gravy.mode == 3){
					GravityBot gravitron = new GravityBot(-6, 0, gravy.position.z, 0.5f, 3, 6);
					enemies2.add(gravitron);
					gravy.gravitygenerated = true;
				}
					}
			// Once past the ship the generator is dropped and its slot flag cleared, letting
			// generateGenerators use that side again; i and len are stepped back so the next entry
			// is not skipped.
			if (gravy.position.z > 1) {
				generators.remove(i);
				if (gravy.mode == 0)
					bottop = false;
				if (gravy.mode == 1)
					botbot = false;
				if (gravy.mode == 2)
					botright = false;
				if (gravy.mode == 3)
					botleft = false;
				i--;
				len--;
			}
		}
	}
	
	
/**
 * Only finished explosions are removed, and the break limits removal to one bot per frame.
 */
private void updateEnemy2(float deltaTime) {
	int len2 = enemies2.size();
	for (int i = 0; i < len2; i++) {                    
		GravityBot gruvy = enemies2.get(i);
		gruvy.update(deltaTime);
		
		if (gruvy.state == 2) {
			if (gruvy.explosionCreated == true) {
				enemies2.remove(i);
				i--;
				len2--;
				break;
			}
		}
		
	}
}
 
/**
 * A bot whose stateTime passes 2 locks onto the ship and raises the pull flag matching its
 * rotation, which ship.update reads next frame.
 */
private void updateEnemy(float deltaTime){
	int len2 = enemies2.size();

	for (int i = 0; i < len2; i++) {
		GravityBot gruvy = enemies2.get(i);
		
		if (gruvy.stateTime > 2) {
			listener.tractor();
			gruvy.locked = true;
			gruvy.lock(ship.position, deltaTime);
			
			if (gruvy.rotation == 0)
				toppull = true;
			
			if (gruvy.rotation == 1)
				botpull = true;
			
			if (gruvy.rotation == 2)
				rightpull = true;
			
			if (gruvy.rotation == 3)
				leftpull = true;
				
		} else {
			gruvy.update(deltaTime, ship.position);
		}
		// Contact costs two life, with a cooldown of more than 25 on ship.hittime; a dying bot
		// (state 2) does no harm.
		if (OverlapTester.overlapSpheres(gruvy.bounds, ship.bounds)
				&& ship.hittime > 25 && gruvy.state != 2) {
			listener.munch();
			ship.hittime = 0;
			ship.life -= 2;
			
			ship.checklaststand();
			if (ship.laststanding == false)
				ship.checkifAlive();
		}
		// A dying bot releases its pull flag so the ship stops being dragged that way.
		if (gruvy.state == 2) {
			if (gruvy.rotation == 0)
				toppull = false;
			
			if (gruvy.rotation == 1)
				botpull = false;
			
			if (gruvy.rotation == 2)
				rightpull = false;
			
			if (gruvy.rotation == 3)
				leftpull = false;
		}
		// Each finished bot counts toward the ten kills that start the countdown, scores 500 and
		// adds 800 credits; deadtime is reset to 0.
		if (gruvy.state == 2) {
			if (gruvy.explosionCreated == true) {
				enemies2.remove(i);
				killed += 1;
				long killerscore = 500;
				if (killerscore > 0)
					score += killerscore;
				LevelProgress.Credits += 800;
				LevelProgress.totalcreditsearned += 800;
				i--;
				len2--;
				deadtime = 0;
				break;
			}
		}
	}
}
/**
 * Items are dropped once they pass z = 0; the break means at most one pillar and one column leave
 * per frame.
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
		int len2 = columns.size();
		for (int i = 0; i < len2; i++) {
			Column columbia = columns.get(i);
			columbia.update2(deltaTime);
			if (columbia.position.z > 0) {
				columns.remove(i);
				i--;
				len2--;
				break;
			}
		}
	}

	/**
	 * A power-up leaves the list once it passes the ship, or 1.6 units of stateTime after being
	 * collected.
	 */
	private void updatePowerUps(float deltaTime){
		int len = powerUps.size();
		for (int i = 0; i < len; i++){
		   PowerUp powas = powerUps.get(i);
		   powas.update(deltaTime);
		   if (powas.position.z > 1){
			   powerUps.remove(i);
			   i--;
			   len--;
			   break;
		   }
		   else if (powas.state == 1 && powas.stateTime > 1.6f) {
		   		powerUps.remove(i);
		   		i--;
		   		len--;
		   		break;
		   	}
		 }
	}
	
	/**
	 * A mine that passes the ship still intact (state 0) breaks the kill streak. Locked mines home
	 * on the ship each frame. Each removal breaks out, so one mine is removed per frame.
	 */
	private void updateMines(float deltaTime) {
		int len = spaceMines.size();
		for (int i = 0; i < len; i++) {
			SpaceMine mine = spaceMines.get(i);
			mine.update(deltaTime);
            if (mine.state == 1 && mine.explosionCreated == true) {
            	spaceMines.remove(i);
            	i--;
            	len--;
            	break;
            }
            else if(mine.position.z > 1) {
            	spaceMines.remove(i);
            	i--;
            	len--;
            	if (mine.state == 0)
            		streak = 0;		
            	break;
            }
            
            else if (mine.locked == true){
            	mine.lock(ship.position);
            }
		}
	}
	
	/**
	 * Ramming a live mine costs both the mine and the ship one life with no cooldown check.
	 * legitkill is cleared, so if checkmine destroys the mine the streak resets instead of
	 * growing. Only the first colliding mine is handled.
	 */
	private void checkMineCollisions() {
		int len2 = spaceMines.size();
		for (int j = 0; j < len2; j++) {
			SpaceMine mine = spaceMines.get(j);
			if (OverlapTester.overlapSpheres(mine.bounds, ship.bounds) && mine.state == 0) {
				listener.bang();
				legitkill = false;
				ship.hittime = 0;
				mine.life--;
				ship.life--;
				checkmine(mine);
				ship.checklaststand();
				if (ship.laststanding == false)
					ship.checkifAlive();
				if (mine.state == 1 && mine.stateTime > 1.6f) {
					spaceMines.remove(j);
	            	break;
	            }
				break;
			}
			else if (OverlapTester.overlapSpheres(mine.mineSphere, ship.bounds) && mine.state == 0) {
				mine.locked = true;
			}
		}
	}
	
	/**
	 * Six mines fill a 3x2 grid (x -5, 0, 5; y -2.8, 2.5) at staggered depths from -90 down to
	 * -240, e.g. i = 2, j = 1 gives -90 - 50 - 100 = -240.
	 */
	public synchronized void generateMines() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 2; j++) {
		SpaceMine invader = new SpaceMine(-5 + i * 5,
				 -2.8f + j * 5.3f,
				 -90 - j*50 - i*50, 1, 17, 20, 4, 4);
		spaceMines.add(invader);
		}
	}
		// Up to three mines are then thinned at random indices. The index ranges 6, 5 and 4 stay
		// valid because the list holds at least six entries before the first removal. Indices
		// count from the front, so older mines still in the list can be the ones removed.
		int eliminator = rand.nextInt(6);
		int eliminator2 = rand.nextInt(5);
		int eliminator3 = rand.nextInt(4);
		if (spaceMines.get(eliminator).liveTime < 30)
				spaceMines.remove(eliminator);
		if (spaceMines.get(eliminator2).liveTime < 30)
			spaceMines.remove(eliminator2);
		if (spaceMines.get(eliminator3).liveTime < 30)
			spaceMines.remove(eliminator3);
	}

	/**
	 * A shot hits a gravity bot only while the bot is alive (state 0) and locked on. A shot
	 * removed there is flagged so the mine check does not read the shifted index. Only shots with
	 * negative z velocity are tested against mines.
	 */
	private void checkShotCollisions() {
		int len = shots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			boolean shotRemoved = false;
			int len3 = enemies2.size();
			for (int k = 0; k < len3; k++) {
				GravityBot gravy = enemies2.get(k);
				if (OverlapTester.overlapSpheres(gravy.bounds, shot.bounds)  && gravy.state == 0 
						&& gravy.locked == true) {
					gravy.life -= shot.damage;
					gravy.checkifAlive();
					shots.remove(i);
					i--;
					len--;
					shotRemoved = true;
					gravy.enemyhit = true;
					gravy.hittime = 0;
					break;
				}
			}
			if (shot.velocity.z < 0 && shotRemoved == false) {
				int len2 = spaceMines.size();
				for (int j = 0; j < len2; j++) {
					SpaceMine mine = spaceMines.get(j);
					if (OverlapTester.overlapSpheres(mine.bounds, shot.bounds) && mine.state == 0) {
						// Shot kills count as legitimate, so checkmine grows the streak; the hit
						// also stops the mine homing.
						legitkill = true;
						mine.minehit = true;
						mine.hittime = 0;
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

	/**
	 * The ship is treated as a 1x1 square around its x, y. The test only runs once a pillar's
	 * front is within its width of z = 0 and before it passes z = -0.6, and is skipped while
	 * shielded or within 15 of the last hit.
	 */
	private void checkPillarCollisions() {
		int len = pillars.size();

		for (int j = 0; j < len; j++) {
			Pillar pilsner = pillars.get(j);
			if (pilsner.position.z + pilsner.width >= 0) {
				pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
				pillar2.set(pilsner.position.x - pilsner.width * 0.5f, pilsner.position.y - pilsner.height
						* 0.5f, pilsner.width, pilsner.height);

				if (OverlapTester.overlapRectangles(pillar1, pillar2)
						&& pilsner.position.z < -0.6f
						&& ship.shielding == false
						&& ship.hittime > 15) {
					listener.bang();
					ship.hittime = 0;
					ship.life--;
					ship.checklaststand();
					if (ship.laststanding == false)
						ship.checkifAlive();
				}

			}
		}
	}
	/**
	 * Once life drops below 1 the mine may drop a small power-up and is killed. Legitimate kills
	 * score 100 plus 10 per current streak, e.g. streak 3 gives 130 and streak becomes 4, plus 60
	 * credits; other kills reset the streak.
	 */
	public void checkmine(SpaceMine mine) {
		if (mine.life < 1) {
				chancepowerup(mine.position.x, mine.position.y, mine.position.z);
				listener.explosion();
				mine.kill();
				if (legitkill == true) {
				killedMines++;
				score += (100 + streak*10);
				streak++;
				LevelProgress.Credits += 60;
				LevelProgress.totalcreditsearned += 60;
				if (streak>maxstreak)
					maxstreak = streak;
				streakString = Integer.toString(streak)+" in a row!"; 
				}
				else
					streak = 0;
		}
		}
	
	/**
	 * One mine in ten drops a small power-up, mode 1 or 2, which checkmPowerUps treats as heal or
	 * shield.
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
	 * A retractable column's hit box grows with outtime: width = outtime * 0.125, anchored near x
	 * = -6.5 or 6.5 and moved inward by 0.43 of that width. For example outtime 24 gives width 3
	 * and, on the left, x = -6.5 + 1.29 = -5.21.
	 */
	private void checkColumnCollisions() {
		int len = columns.size();
		
		for (int j = 0; j < len; j++) {
			Column colombia = columns.get(j);
			float width = 0;
			float positionx = 0f;
			if (colombia.position.z + colombia.height >= 0) {
				if (colombia.retractable ==true) {
					width = ((colombia.outtime*0.75f)/6)  ;
					if (colombia.right == false){
						positionx = -6.5f + (((colombia.outtime*0.75f)/6)*0.43f);
					}
					else {
						positionx = 6.5f - (((colombia.outtime*0.75f)/6)*0.43f);
					}
					// This skips only this column, so columns after a retracted one are still
					// checked this frame.
					if (colombia.out == false || colombia.outtime < 20)
						continue;
				}
				pillar1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
				if (colombia.retractable == false)
				pillar2.set(colombia.position.x - colombia.width * 0.5f, colombia.position.y - colombia.height
						* 0.5f, colombia.width, colombia.height);
				else
					pillar2.set(positionx - width * 0.5f, colombia.position.y - colombia.height
							* 0.5f, width, colombia.height);
				
				if (OverlapTester.overlapRectangles(pillar1, pillar2)
						&& colombia.position.z < -0.6f
						&& ship.shielding == false
						&& ship.hittime > 15) {
					listener.bang();
					ship.hittime = 0;
					ship.life--;
					ship.checklaststand();
					if (ship.laststanding == false)
						ship.checkifAlive();
				}
			}
		}
		
	}
	
	/**
	 * A blast plays its sound at blasttime 5 and deals blastamp damage at 25 to every gravity bot
	 * and every live mine. legitkill is left as it was, so whether blast kills grow the streak
	 * depends on the last hit.
	 */
	public void checkblast(){
		if (ship.blasting == true){
			if (ship.blasttime == 5)
				listener.blast();
			if (ship.blasttime == 25){
				int len = enemies2.size();
				for (int i = 0; i<len; i++){
					GravityBot bot = enemies2.get(i);
					bot.life -= ship.blastamp;
					enemies2.get(i).enemyhit = true;
					enemies2.get(i).checkifAlive();
					enemies2.get(i).hittime = 0;
					hit2 = 0;
				}
				int len2 = spaceMines.size();
				for (int k=0; k<len2; k++){
					SpaceMine mine = spaceMines.get(k);
					if (mine.state != 0)
						continue;
					mine.life -= ship.blastamp;
					spaceMines.get(k).minehit = true;
					checkmine(spaceMines.get(k));
					spaceMines.get(k).hittime = 0;
					hit2 = 0;
				}
			}
		}
	}
	
	/**
	 * No shots while the ship is in state 2. Reload delays are measured in System.nanoTime units
	 * and are ignored when no forward shot is in flight.
	 */
	@Override
	public void shoot() {
		int friendlyShots = 0;
		if (ship.state != 2) {
			int len = shots.size();
			for (int i = 0; i < len; i++) {
				if (shots.get(i).velocity.z < 0)
					friendlyShots++;
			}
		} else
			return;
		// The gamma ray sound plays on every call, but a beam shot (z speed -75) is only added
		// after gammareleasetime; the early return skips normal fire.
		if (ship.gammaactive == true) {
			listener.gammaray();
			if ((System.nanoTime() - lastShotTime > ship.gammareleasetime)
					|| friendlyShots == 0) {
				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
						ship.position.z - 3, 0, 0, -75, false)); 
				lastShotTime = System.nanoTime();
			}
			return;
		}
		if (ship.firingMode == 0
				&& ((System.nanoTime() - lastShotTime > ship.reloadtime) || friendlyShots == 0)) {
			shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
					ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true));
			listener.shot();
			lastShotTime = System.nanoTime();
		}
		// Mode 5 cancels any gamma ray and fires five shots at once: forward and four sideways at
		// speed 7.
		if (ship.firingMode == 5) {
			ship.gammaactive = false;
			ship.gammatime = 0;
			if (System.nanoTime() - lastShotTime > ship.reloadtime) {
				listener.shot();
				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
						ship.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY, true, 5));
				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
						ship.position.z - 1, 7, 0, 0, true, 5)); 
				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
						ship.position.z - 1, -7, 0, 0, true, 5)); 
				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
						ship.position.z - 1, 0, 7, 0, true, 5));
				shots.add(new Shot(ship.damage, ship.position.x, ship.position.y,
						ship.position.z - 1, 0, -7, 0, true, 5));
				lastShotTime = System.nanoTime();
			}
		}
		
		
	
	}
	/**
	 * Unlike big power-ups, a collected small one is removed on the next pass with no delay.
	 */
	private void updatemPowerUps(float deltaTime){
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++){
		   mPowerUp powas = mpowerUps.get(i);
		   powas.update(deltaTime);
		   if (powas.position.z > 1){
			   mpowerUps.remove(i);
			   i--;
			   len--;
			   break;
		   }
		   else if (powas.state == 1) {
		   		mpowerUps.remove(i);
		   		i--;
		   		len--;
		   		break;
		   	}
		 }
	}
	/**
	 * Periodic small power-ups are always mode 1 (heal), spawned at z = -80 in the same six slots
	 * as big ones.
	 */
	private void generatemPowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		mPowerUp powa = new mPowerUp(x * 5 - 5, -2.8f + y * 5.3f, -80,
				1, 1, 20);
		mpowerUps.add(powa);
		
	}

	/**
	 * Heal adds one life only below initiallife, but the item is still consumed and scores 100 at
	 * full life. Shield sets shieldtime to -25.
	 */
	private void checkmPowerUps() {
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powa = mpowerUps.get(i);
			if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds)) {
				if (powa.mode == 1 && ship.life < ship.initiallife) {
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
	 * Kills every gravity bot, small power-up and mine at once. legitkill is cleared first, so any
	 * checkmine call afterwards resets the streak; dirty marks it as done.
	 */
	void dirtykill(){
		legitkill = false;
		listener.explosion();
		for (int i = 0; i<enemies2.size();i++){
			  GravityBot gravy = enemies2.get(i);
			  gravy.kill();
		}	
		  for (int j=0; j<mpowerUps.size();j++){
			   mPowerUp shroomer = mpowerUps.get(j);
			   shroomer.kill();
		}
		  for (int k=0; k<spaceMines.size();k++){
			   SpaceMine miner = spaceMines.get(k);
			   miner.kill();
		  }
		  dirty = true;
		
	}
}
