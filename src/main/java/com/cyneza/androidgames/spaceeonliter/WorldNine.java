/*
 * Runs a boss level: update moves the ship, the helpers, the boss, every shot list and the
 * power-ups, checks collisions and builds a minutes:seconds clock, while updateWon steers the ship
 * toward a door and fires a final shot into it. The lists held by World (shots, enemyshots,
 * specialshots, bounceshots, powerUps, mpowerUps, cubeList) are advanced and pruned each frame,
 * and the collision checks read positions the same frame just moved. Timed events key off
 * actualTime, a frame counter that update increments once per call. updateWon calls dirtykill
 * once, guarded by the dirty flag.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

public class WorldNine extends World{
	
	/**
	 * Ends the fight at the win: kills every pending power-up of both kinds and sets each special
	 * shot's specialTime to 13.0. It sets dirty so that updateWon calls it only once.
	 */
	void dirtykill(){
		legitkill=false;
		
		for(int i=0; i<mpowerUps.size(); i++){
			mpowerUps.get(i).kill();
		
		}
		
		for(int k=0; k<powerUps.size(); k++){
			powerUps.get(k).kill();
		}
		
		for(int v=0; v<specialshots.size(); v++){
			specialshots.get(v).specialTime=13.0f;	
		}
		
		dirty=true;
		return;
		
	}
	
	//instantiate world 9
	
	public WorldNine(){
		
		// rect1 and rect2 are reused scratch rectangles. checkCubeCollisions resets both before
		// each test, so their starting bounds here have no lasting effect.
		ship = new mainChar(0, 0, 0, 1.0f);
		lastShotTime = System.nanoTime();
		rect1= new Rectangle(ship.position.x-0.5f, ship.position.y-0.5f, 1.0f, 1.0f);
		rect2= new Rectangle(ship.position.x-0.5f, ship.position.y-0.5f, 1.0f, 1.0f);	
		
		galaxy = new galaxy(0,0,6);
		
		// A helper is flagged only when LevelProgress marks it both owned and equipped.
		lhelper1=LevelProgress.helper1;
		lhelper2=LevelProgress.helper2;
		
		if(LevelProgress.helper1equipped!=true){
			lhelper1=false;
		}
		
		if(LevelProgress.helper2equipped!=true){
			lhelper2=false;
		}
		
		// update tests the LevelProgress flags directly and dereferences helper1 and helper2, so
		// it relies on the objects created here.
		if(lhelper1&&LevelProgress.helper1equipped){
			helper1 = new littleHelper(1, 0, -2, .5f);
		}	
		
		if(lhelper2&&LevelProgress.helper2equipped){
			helper2 = new littleHelper(-1, 0, -3, .5f);
		}
			
		// boss1 is the only enemy added, so enemies.get(0) elsewhere refers to boss1 until
		// updateEnemy removes it.
		boss1= new EnemyShip(0, 0,-25,5,-15,100,-3.5f,3.5f,-2.5f,3f,-40,-15);
	    enemies.add(boss1);		
	    	    
	}
	
	/**
	 * Adds two special shots at the boss position, one a unit further along negative z with the
	 * true flag and one at the boss z with false. Nothing is added once the boss has been removed
	 * from enemies.
	 */
	public void shot1boss(){

		if(enemies.size()>0){
		specialshot shot1 = new specialshot(enemies.get(0).position.x,enemies.get(0).position.y, enemies.get(0).position.z-1,1f,true);
		specialshot shot2 = new specialshot(enemies.get(0).position.x,enemies.get(0).position.y, enemies.get(0).position.z,1f,false);
		specialshots.add(shot1);
		specialshots.add(shot2);
		}
		
		return;	
	}
	
	@Override
	public void setWorldListener(World.WorldListener worldListener){
		listener = worldListener;	
	}
	
	
	@Override
	public void update(float deltaTime, float accelX, float accelY, int mission){
		// The ship and the enemy shots move before checkEnemyShots, so hits are tested against
		// this frame's positions.
		ship.update(deltaTime, accelX, accelY);
		updateEnemy(deltaTime);
		updateEnemyShots(deltaTime);
		checkEnemyShots();

		if(LevelProgress.helper1==true&&LevelProgress.helper1equipped==true){
			if(helper1.locked!=true){
				helper1.follow(ship, deltaTime);

				// A helper fires when actualTime % helperfrequency == 1. With helperfrequency 45,
				// which checkPowerUps sets for mode 2, it fires on frames 1, 46, 91 and so on. In
				// mode 1, helper1 fires two shots spread ±10 in x.
				if(actualTime%helperfrequency==1){
					if(ship.firingMode==0){
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, (float)0, (float)0, -Shot.SHOT_VELOCITY,true));
						listener.shot();
					}
					if(ship.firingMode==2){
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, (float)0, (float)0, -Shot.SHOT_VELOCITY,true,3));
						listener.shot();
					}
					if(ship.firingMode==1){
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, 10, (float)0, -Shot.SHOT_VELOCITY,true,2));
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, -10, (float)0, -Shot.SHOT_VELOCITY,true,2));
						listener.shot();

					}
				}	
			}
		}	

		if(LevelProgress.helper2==true&&LevelProgress.helper2equipped==true){
			if(helper2.locked!=true){
				helper2.follow3(ship, deltaTime);


				if(actualTime%helperfrequency==1){
					if(ship.firingMode==0){
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, (float)0, (float)0, -Shot.SHOT_VELOCITY,true));
						listener.shot();
					}
					if(ship.firingMode==2){
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, (float)0, (float)0, -Shot.SHOT_VELOCITY,true,3));
						listener.shot();
					}
					// In mode 1, helper2 fires three shots, one straight and two spread ±10 in y.
					if(ship.firingMode==1){
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, (float)0, (float)0, -Shot.SHOT_VELOCITY,true,2));
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 10, -Shot.SHOT_VELOCITY,true,2));
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, -10, -Shot.SHOT_VELOCITY,true,2));
						listener.shot();
					}
				}

			}
		}

		// multiShots accumulates seconds. In mode 2, a ship shot fires each time more than 0.325 s
		// has built up, then resets. In other modes it keeps growing, so the first mode-2 frame
		// fires at once.
		multiShots+=deltaTime;
		if(multiShots>.325f&&(ship.firingMode==2)){
			ship.gammaactive=false;
			ship.gammatime=0;
			shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z-3, (float)0, (float)0, -Shot.SHOT_VELOCITY,true,3));
			listener.shot();
			multiShots=0;
		}


		updateShots(deltaTime);
		updateBackground(deltaTime, mission);

		checkShotCollisions();

		checkblast();
		updateBounceShots(deltaTime);

		updateCubes(deltaTime);
		updateSpecialShots(deltaTime);
		checkSpecialCollisions();
		checkCubeCollisions();
		updatemPowerUps(deltaTime);
	    
		// The boss special attack fires every 250 frames (1, 251, 501…), but only once the
		// previous special shots are gone.
		if(actualTime%250==1&&specialshots.size()==0){
		shot1boss();
		}
		
		// The boss volley fires every 110 frames, health power-ups every 600 and weapon power-ups
		// every 400, each on frames where the remainder is 1.
		if(actualTime%110==1){
			enemyshoot();
		}
		
		if(actualTime%600==1){
			generatemPowerup();
		}
		
		if(actualTime%400==1){
			generatePowerup();
		}
	    
		checkPowerUps();
		updatePowerUps(deltaTime);

		checkmPowerUps();

		actualTime+=1;
		deadtime+=1;

		// Assumes 60 frames per second. For actualTime 4000: intMinutes = 1 and intSeconds =
		// (4000-3600)/60 = 6, giving "01:06".
		intMinutes = (int)(actualTime/3600);

		if(intMinutes ==0){	
			intSeconds=(int)(actualTime/60);
		}
		else{
			intSeconds=((int)(actualTime-(3600*intMinutes))/60);
		}

		timeMinutes=Integer.toString(intMinutes);
		if(timeMinutes.length()==1){
			timeMinutes="0"+timeMinutes;

		}

		timeSeconds=Integer.toString(intSeconds);
		if(timeSeconds.length()==1){
			timeSeconds="0"+timeSeconds;
		}

		// Counts down from 60 using only the seconds field. At 01:06 it shows 54.
		countdownDisplay=Integer.toString(60-intSeconds);

		timeDisplay=timeMinutes+":"+timeSeconds;
		
		// After three kills, countdowntime begins counting frames.
		if(killed==3&&countdown!=true){
			countdown=true;
		}
		
		if(countdown==true){
			countdowntime++;
		}
		
		// checkShotCollisions resets hit2 to 0 on each hit. After 16 frames without a hit, the
		// boss hit flag clears.
		hit2++;

		if(hit2>15){
			boss1.enemyhit=false;
			hit2=0;
		}

	}
    
	//update background stuff function
	
	@Override
	public void updateBackground2(float deltaTime, int mission){
		
		// Stepping i back after a removal keeps the element that shifted into slot i from being
		// skipped. Pieces are dropped once past z 80.
		for(int i=0; i<backgroundList.size(); i++){
			backgroundList.get(i).update(deltaTime);

			if(backgroundList.get(i).position.z>80){
				backgroundList.remove(i);
				i=i-1;
			}
		}

		if(t1!=true){
			// On the first call, the door is placed 40 units beyond the last background piece.
			// This needs backgroundList to be non-empty, and it also moves the galaxy back to z
			// -16.
			tedo = new topdoor(backgroundList.get(backgroundList.size()-1).position.z-40, (float)(10), 1);
			t1=true;
			galaxy = new galaxy(0,0,-16);
		}

		if(tedo.position.z>-20&&t2!=true){
			starport = new starport(-30, 9.8f, 3);
			t2=true;
		}

		if(t1==true){
			tedo.update(deltaTime);
			// A single final shot (guarded by finalshot) leaves the ship once the door passes z
			// -25. checkFinalShot later matches it.
			if(tedo.position.z>-25&&finalshot!=true){
				shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z-3, (float)0, (float)0, -Shot.SHOT_VELOCITY,true,true,true));
				finalshot=true;
				listener.shot();
			}
		}

		// The galaxy moves one unit per frame regardless of deltaTime and is clamped at 4. From
		// -16, it arrives after 20 frames.
		galaxy.position.z+=1;

		if(galaxy.position.z>4){
			galaxy.position.z=4;
		}
		

	}
	
	//update function after win condition of level has been met
	
	@Override
	public void updateWon(float deltaTime, float accelX, float accelY, int mission){
		updateEnemyShots(deltaTime);
		boss1.update(deltaTime);

		// The ship is steered by input only until updateBackground2, called further down, creates
		// the door and sets t1.
		if(t1!=true){
			ship.update(deltaTime, accelX, accelY);

			if(lhelper1==true){
				helper1.follow(ship, deltaTime);
			}
			if(lhelper2==true){
				helper2.follow3(ship, deltaTime);
			}
		}
		else{
			if(tedo.position.z>-25&&doorsopen!=true){
				doorsopen=true;
			}
			// Past z -10, the ship is locked to the centre and the helpers switch to follow2 and
			// follow4, so input no longer steers.
			if(tedo.position.z>-10){
				ship.lockcenter();
				if(lhelper1==true){
					helper1.follow2(ship, deltaTime);
				}
				if(lhelper2==true){
					helper2.follow4(ship, deltaTime);
				}
			}
			else{
				ship.update(deltaTime, accelX, accelY);
				if(lhelper1==true){
					helper1.follow(ship, deltaTime);
				}
				if(lhelper2==true){
					helper2.follow3(ship, deltaTime);
				}
			}
		}

		updateSpecialShots(deltaTime);
		updateCubes(deltaTime);
		updateBounceShots(deltaTime);
		updateShots(deltaTime);
		updateBackground2(deltaTime, mission);
		updatemPowerUps(deltaTime);
		// Runs after updateShots, so the final shot is tested at its new position.
		checkFinalShot();
		checkmPowerUps();

		intMinutes = (int)(actualTime/3600);

		if(intMinutes ==0){	
			intSeconds=(int)(actualTime/60);
		}
		else{
			intSeconds=((int)(actualTime-(3600*intMinutes))/60);
		}

		timeMinutes=Integer.toString(intMinutes);
		if(timeMinutes.length()==1){
			timeMinutes="0"+timeMinutes;

		}

		timeSeconds=Integer.toString(intSeconds);
		if(timeSeconds.length()==1){
			timeSeconds="0"+timeSeconds;
		}

		countdownDisplay=Integer.toString(60-intSeconds);

		timeDisplay=timeMinutes+":"+timeSeconds;
		
		// The dirty flag makes dirtykill run once. countdown is forced on, and countdowntime
		// advances on every won frame.
		if(dirty!=true){
		countdown=true;
		dirtykill();
		}
		
		countdowntime++;
		topMines=Integer.toString(maxstreak);

	}
	
	
	/**
	 * The break stops the loop after the first removal, so at most one cube past z -0.5 is removed
	 * per frame.
	 */
	private synchronized void updateCubes(float deltaTime){
		int len=cubeList.size();

		for(int i=0; i<len; i++){
			Cube Cubert = cubeList.get(i);
			Cubert.update(deltaTime);

			if(Cubert.position.z>-.5){
				cubeList.remove(i);
				len=len-1;
				i=i-1;
				break;
			}	
		}
	}
	
	//check ship collisions with cube objects
	
	private void checkCubeCollisions() {
		int len = cubeList.size();
		for (int j = 0; j < len; j++) {
			Cube Cubert = cubeList.get(j);

			// Only cubes between z -1 and -0.6 can hit. A 1.8-wide box around the cube is tested
			// against a 1-wide box around the ship.
			if(Cubert.position.z>-1){
				rect1.set(ship.position.x-0.5f, ship.position.y-0.5f, 1.0f, 1.0f);
				rect2.set(Cubert.position.x-.9f, Cubert.position.y-.9f, 1.8f, 1.8f);

				// A hit needs ship.hittime above 15 and resets it to 0, so the next hit waits
				// until hittime climbs past 15 again.
				if (OverlapTester.overlapRectangles(rect1, rect2)&&Cubert.position.z<-.6&&ship.hittime>15) {
					listener.bang();
					ship.hittime=0;
					ship.life-=1;				
					// checklaststand runs first, and checkifAlive is skipped while the ship is in
					// its last stand.
					ship.checklaststand();
					if(ship.laststanding!=true){
						ship.checkifAlive();
					}
				}
			}
		}

	}

	//check primary laser shots for hits
	
	private synchronized void checkShotCollisions(){
		// Tests shots only against enemies.get(0), the boss. The return after the first hit means
		// at most one shot damages the boss per frame.
		if(enemies.size()>0){
			int len = shots.size();
			for(int i = 0; i < len; i++){
				Shot shot = shots.get(i);
				if(OverlapTester.overlapSpheres(shot.bounds, enemies.get(0).bounds)){
					if(enemies.get(0).state==0){		
						boss1.life-=shot.damage;
						boss1.enemyhit=true;
						checkboss(boss1);
						shots.remove(i);
						len=len-1;
						i=i-1;
						// Resetting hit2 keeps boss1.enemyhit set for another 16 frames of update.
						hit2=0;
						return;
					}
				}
			}
		}
	}
	
	//final shot (once level has been won)
	
	private void checkFinalShot(){
		int len = shots.size();
		for(int i = 0; i < len; i++){
			Shot shot = shots.get(i);
			// A final-flagged shot that gets within one unit of the door's z is consumed and
			// activates the door.
			if(t1&&shot.position.z<(tedo.position.z +1)&&shot.finalshot==true){
				shots.remove(i);
				i=i-1;
				len=len-1;
				listener.bang();
				tedo.activated=true;
			}
		}
	}
	
	private void checkPowerUps() {
		int len = powerUps.size();
		
		for (int i = 0; i < len; i++) {
			PowerUp powa = powerUps.get(i);
			
			// State 1 marks an already collected power-up, which updatePowerUps keeps for 1.6 s
			// before removal. Only the first overlapping one is taken per frame.
			if(OverlapTester.overlapSpheres(powa.bounds, ship.bounds)&&powa.state!=1){
				ship.firingMode=powa.mode;
				if(ship.firingMode==2){
					helperfrequency=45;
				}
				powa.kill();
				ship.specialTime=0;
				score+=100;
				return;
			}
		}
	}
	
	private void generatePowerup(){
		// x in {0,1,2} maps to an x of -5, 0 or 5, and y in {0,1} to -2.8 or 2.5. The mode is 1 or
		// 2, and the power-up spawns at z -150.
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		int mode = rand.nextInt(2)+1;
		
		PowerUp powa = new PowerUp((5*x-5), (-2.8f+(5.3f*y)), (float)-150,1f, mode);
		powerUps.add(powa);
		return;
	}
	
	@Override
	public void updateShots(float deltaTime){
		int len = shots.size();
		for(int i=0; i<len; i++){
			Shot shot = shots.get(i);
			shot.update(deltaTime);
			// Shots bounce off the walls at x ±6.4 and y ±5 by reversing that velocity component,
			// with a ping for each reversal. They are removed beyond WORLD_MIN_Z or past z 0.
			if(shot.position.y>5){
				shot.velocity.y*=-1;
				listener.ping();
			}
			if(shot.position.y<-5){
				shot.velocity.y*=-1;
				listener.ping();
			}
			if(shot.position.x>6.4f){	
				shot.velocity.x*=-1;
				listener.ping();
			}
			if(shot.position.x<-6.4f){
				shot.velocity.x*=-1;
				listener.ping();	
			}
			if(shot.position.z<(WORLD_MIN_Z)){
				shots.remove(i);
				i=i-1;
				len=len-1;
			}
			else if(shot.position.z>(0)){
				shots.remove(i);
				i=i-1;
				len=len-1;
			}
		}
	}
	
	private void updateSpecialShots(float deltaTime){
		int len = specialshots.size();
		for(int i=0; i<len; i++){
			specialshot shot = specialshots.get(i);
			shot.update(deltaTime);
			// The break removes at most one killed special shot per frame.
			if(shot.killed==true){
				specialshots.remove(i);
				i=i-1;
				len=len-1;
				break;
			}
		}
	}
	
	/**
	 * Uses the same bounce walls as updateShots, but removes at most one shot per frame.
	 */
	private void updateBounceShots(float deltaTime){
		int len = bounceshots.size();
		for(int i=0; i<len; i++){
			Shot shot = bounceshots.get(i);
			shot.update(deltaTime);
			if(shot.position.y>5){
				shot.velocity.y*=-1;
				listener.ping();
			}
			if(shot.position.y<-5){
				shot.velocity.y*=-1;
				listener.ping();
			}
			if(shot.position.x>6.4f){	
				shot.velocity.x*=-1;
				listener.ping();	
			}
			if(shot.position.x<-6.4f){
				shot.velocity.x*=-1;
				listener.ping();	
			}
			if(shot.position.z<(WORLD_MIN_Z)){
				bounceshots.remove(i);
				i=i-1;
				len=len-1;
				break;
			}
			else if(shot.position.z>(0)){
				bounceshots.remove(i);
				i=i-1;
				len=len-1;
				break;
			}
		}
	}
	
	private void updatePowerUps(float deltaTime){
		int len = powerUps.size();
		for(int i=0; i<len; i++){
			PowerUp powas = powerUps.get(i);
			powas.update(deltaTime);
			// Removes a power-up once it passes z 1, or 1.6 s after it was collected.
			if(powas.position.z>(1)){
				powerUps.remove(i);
				i=i-1;
				len=len-1;
				break;
			}

			else if(powas.state==1&&powas.stateTime>1.6f){
				powerUps.remove(i);
				i=i-1;
				len=len-1;
				break;
			}
		}
	}

	
	//blast ability: damages the boss and all mines
	
	
	public void checkblast(){
		if(ship.blasting==true){
			// Effects are keyed to exact blasttime values: the sound at 5 and the damage at 25. A
			// frame that skips either value gets no effect.
			if(ship.blasttime==5){
				listener.blast();
			}
		
			if(ship.blasttime==25){
				
				if(boss1.state==0){
					boss1.life-= ship.blastamp;
					boss1.enemyhit=true;
					checkboss(boss1);
				}
				
				for(int i=0; i<mineList.size(); i++){
					SpaceMine mine= mineList.get(i);
					// Each mine loses blastamp truncated to int and is flagged as hit with its
					// hittime reset.
					mine.life=(int)(mine.life-ship.blastamp);
					mineList.get(i).minehit=true;
					mineList.get(i).hittime=0;
				}
					
				return;
			}		
		}
	}
	
	
	@Override
	public void shoot(){
		int friendlyShots=0, len;

		if(ship.state==2){
			return;
		}
		
		len = shots.size();
		for(int i=0; i<len; i++){
			// Shots with negative z velocity move away from the player. When none are in flight,
			// the reload delay is bypassed so the player can always fire.
			if(shots.get(i).velocity.z<0){
				friendlyShots++;
			}	
		}

		// While gamma is active, the sound plays on every call. A shot at speed -75 is added only
		// after gammareleasetime has elapsed.
		if(ship.gammaactive){
			listener.gammaray();
			if(System.nanoTime()-lastShotTime>ship.gammareleasetime||friendlyShots==0){
				shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-3, (float)0, (float)0, -75,false));
				lastShotTime=System.nanoTime();
			}		
			else{
				return;
			}	
		}

		else{
			if(ship.firingMode==0&&(System.nanoTime()-lastShotTime>ship.reloadtime||friendlyShots==0)){
				shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-3, (float)0, (float)0, -Shot.SHOT_VELOCITY,true));
				listener.shot();
				lastShotTime=System.nanoTime();
			}
			// Mode 1 fires three shots spread at x velocity 0 and ±10 and cancels gamma. Mode 2
			// adds nothing here, because update's multiShots timer fires for it.
			if(ship.firingMode==1){
				ship.gammaactive=false;
				ship.gammatime=0;
				if(System.nanoTime()-lastShotTime>ship.reloadtime||friendlyShots==0){
					listener.shot();
					shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-3, (float)0, (float)0, -Shot.SHOT_VELOCITY,true,2));
					shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-3, (float)10, (float)0, -Shot.SHOT_VELOCITY,true,2));
					shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-3, (float)-10, (float)0, -Shot.SHOT_VELOCITY,true,2));
					lastShotTime=System.nanoTime();
				}
			}
		}
	}
	
	// health and shield powerups
	
	private void updatemPowerUps(float deltaTime){
		int len = mpowerUps.size();
		for(int i=0; i<len; i++){
			mPowerUp powas = mpowerUps.get(i);
			powas.update(deltaTime);
			// Unlike weapon power-ups, a collected one (state 1) is removed at once. At most one
			// is removed per frame.
			if(powas.position.z>(1)){
				mpowerUps.remove(i);
				i=i-1;
				len=len-1;
				break;
			}
			
			else if(powas.state==1){
				mpowerUps.remove(i);
				i=i-1;
				len=len-1;
				break;
			}
		}
	}

	private void generatemPowerup(){
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		
		// Uses the same spawn grid as generatePowerup, but at z -80 with mode 1. It is added only
		// when the ship is below its initial life.
		mPowerUp powa = new mPowerUp(5*x-5, (-2.8f+(5.3f*y)), (float)-80,1f, 1, 10f);
		if(ship.life<ship.initiallife){
		mpowerUps.add(powa);
		}
		return;
	}
	
	private void checkmPowerUps() {
		int len = mpowerUps.size();
		
		for (int i = 0; i < len; i++) {
			mPowerUp powa = mpowerUps.get(i);
			
			if(OverlapTester.overlapSpheres(powa.bounds, ship.bounds)){
				// At full life, a mode-1 pickup heals nothing but is still consumed and scored.
				// Mode 2 sets shielding with shieldtime -25.
				if(powa.mode==1&&ship.life<ship.initiallife){
					ship.life++;
					listener.healing();
				}
				if(powa.mode==2){
					ship.shielding=true;
					ship.shieldtime=-25;
					listener.shield();
				}
				powa.kill();
				score+=100;
				return;
			}
		}
	}
	
	//check whether or not boss is dead
	
	public void checkboss(EnemyShip boss){
		if(enemies.size()>0){
		// A boss below 1 life is killed once here, and 750 credits go to both LevelProgress
		// totals.
		if(boss.life<1){
			listener.explosion();
			boss.kill();
			LevelProgress.Credits+=750;
			LevelProgress.totalcreditsearned+=750;
			killedboss=1;
			}
		}
		return;
	}

	//check hits on player for special boss shots
	
	private void checkSpecialCollisions() {
		int len = specialshots.size();

		for (int j = 0; j < len; j++) {
			specialshot shot = specialshots.get(j);
			

			// Special shots are not removed on contact. They can hit again once hittime exceeds
			// 15, unless the ship is shielding.
			if(OverlapTester.overlapSpheres(ship.bounds, shot.bounds)&&ship.hittime>15&&ship.shielding!=true){
				listener.bang();
				ship.hittime=0;
				ship.life-=1;				
				ship.checklaststand();
				if(ship.laststanding!=true){
					ship.checkifAlive();
				}
			}	
		}
	}
	
	private void enemyshoot(){
		if(boss1.state==2){
			return;
		}
		
		listener.enemyshot();
		
		// Alternates patterns through shot1. This one is nine shots at z-speed 25 with x and y
		// velocities drawn from 0 and ±5.
		if(shot1==true){
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,0,5,25,true, 0.5f));
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,0,-5,25,true, 0.5f));
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,5,0,25,true, 0.5f));
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,-5,0,25,true, 0.5f));
			
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,5,5,25,true, 0.5f));
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,-5,-5,25,true, 0.5f));
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,5,-5,25,true, 0.5f));
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,-5,5,25,true, 0.5f));
			
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,0,0,25,true, 0.5f));;
			shot1=false;
		}
		else{
			// Four shots take the ship's position, offset, as x and y velocity. With the ship at
			// (1,2), they get (1,-2.5), (-5.5,2), (1,6.5) and (7.5,2).
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,0,0,Shot.SHOT_VELOCITY,true, 0.5f));
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,ship.position.x,ship.position.y-4.5f,20,true, 0.5f));
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,ship.position.x-6.5f,ship.position.y,20,true, 0.5f));
			
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,ship.position.x,ship.position.y+4.5f,20,true, 0.5f));
			enemyshots.add(new Shot(boss1.position.x,boss1.position.y,boss1.position.z+3,ship.position.x+6.5f,ship.position.y,20,true, 0.5f));
		
			shot1=true;
		}
	}

	private void checkEnemyShots(){
		int len = enemyshots.size();
		for(int i=0; i<len; i++){
			Shot shot = enemyshots.get(i);

			// Requires ship state 0 and hittime above 15. A shield blocks the damage and leaves
			// hittime unchanged, but still consumes the shot.
			if(OverlapTester.overlapSpheres(shot.bounds, ship.bounds)&&ship.state==0&&ship.hittime>15){
				if(ship.shielding!=true){
					listener.shiphit();
					ship.life-=shot.damage;
					ship.hittime=0;
				}
				
				enemyshots.remove(i);		
				ship.checklaststand();
				if(ship.laststanding!=true){
					ship.checkifAlive();
				}
				i=i-1;
				len=len-1;
			}
		}
	}
	
	private void updateEnemyShots(float deltaTime){
		int len = enemyshots.size();
		for(int i=0; i<len; i++){	
			Shot shot = enemyshots.get(i);
			shot.update(deltaTime);
			// Enemy shots do not bounce. They are removed past z 0 or outside x ±6.6 or y ±5.
			if(shot.position.z>0||shot.position.y>5||shot.position.y<-5||shot.position.x>6.6f||shot.position.x<-6.6f){
				enemyshots.remove(i);
				i=i-1;
				len=len-1;
			}
		}	
	}
	
	private void updateEnemy(float deltaTime){
		float scoreadder;
		
		if(enemies.size()>0){
			enemies.get(0).update(deltaTime);
			
			// The boss is removed only after it is dead (state 2) and its explosion exists.
			if(enemies.get(0).state==2&&enemies.get(0).explosionCreated==true){
			    enemies.remove(0);
			    // The bonus is 1000 + 10·(1500 - actualTime), with a floor of 500. At frame 1200
			    // it is 4000, and from frame 1550 on it is 500.
			    scoreadder=((long)1000)+(((long)10)*(1500-actualTime));
            	if(scoreadder>500){
            		score=(int)(score+scoreadder);
            	}
            	else{
            		score+=500;
            	}
			}
		}
		return;
	}

}
