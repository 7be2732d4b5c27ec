/*
 * Runs one level of the space game: each frame it moves the ship and its optional helpers, spawns
 * pillars, columns, mines, power-ups and gravity generators on tick counters, then resolves
 * collisions, scoring and the clock text. Frame ticks are counted in actualTime, and each spawner
 * fires when that count modulo its own period equals 1. Gravity bots lock onto the ship and set
 * the pull flags that update passes to the ship, and each defeated bot raises killed; at ten kills
 * countdown starts, which stops new mines and bots. Once the level is won, updateWon replaces
 * update, steering the ship into the exit and killing every remaining object once through
 * dirtykill.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

/**
 * Level world that builds on the shared World state (ship, lists, listener, score, flags) and adds
 * its own spawning and collision rules.
 */
public class WorldSix extends World {
	
		// Places the ship at the center of the world, sets up the collision
		// rectangles and the equipped helpers.
		public WorldSix() {

		    // The two rectangles below are reused for every overlap test instead of being
		    // allocated per check, so their initial bounds are overwritten before use.
		    ship = new mainChar(0, 0, 0, 1);
		    lastShotTime= System.nanoTime();
		    pillar1 = new Rectangle(ship.position.x-0.5f, ship.position.y-0.5f, 1, 1);
		    pillar2 = new Rectangle(ship.position.x-0.5f, ship.position.y-0.5f, 1, 1);
		    // A helper exists only if it is both unlocked and equipped; update and updateWon read
		    // lhelper1 and lhelper2 before touching helper1 or helper2, so these flags stand in
		    // for a null check.
		    lhelper1=LevelProgress.helper1;
		    lhelper2=LevelProgress.helper2;
		    if(!LevelProgress.helper1equipped){
		    	lhelper1 =  false;
		    }
		    if(!LevelProgress.helper2equipped){
		    	lhelper2 =false;
		    }
		    if(lhelper1 && LevelProgress.helper1equipped){
		    	helper1 =new littleHelper(1, 0, -2, .5f);
		    }
		    if(lhelper2 && LevelProgress.helper2equipped){
		    	helper2 = new littleHelper(-1,0,-4,.5f,-3.5f,3.5f,-3f,3f);
		    }
	    }
		// Spawns up to three pillars and up to three columns at random lanes.
		public synchronized void generatePillars(){
			
			// Lanes are x = -5 + 2.5 * r for r in 0..4, giving -5, -2.5, 0, 2.5 and 5.
			int randPillarx = rand.nextInt(5);
			Pillar pillar = new Pillar(-5f + (2.5f*(randPillarx)),0f,-75f, 10f,1.5f);
			pillars.add(pillar);
			
			int randPillarx2 = rand.nextInt(5);
			// A second pillar appears only on a different lane, and a third only if all three
			// draws differ, so one to three pillars spawn and never two in the same lane.
			if(randPillarx != randPillarx2){
			Pillar pillar2 = new Pillar(-5f + (2.5f*(randPillarx2)),0f,-75f, 10f,1.5f);
			pillars.add(pillar2);
			}
			
			int randPillarx3 = rand.nextInt(5);
			if((randPillarx != randPillarx2) && (randPillarx != randPillarx3) && (randPillarx2 != randPillarx3)){
			Pillar pillar3 = new Pillar(-5f + (2.5f*(randPillarx3)),0f,-75f, 10f,1.5f);
			pillars.add(pillar3);}
			
			
			// Column rows are y = -3.7 + 1.85 * r, giving -3.7, -1.85, 0, 1.85 and 3.7; each
			// column draws its own retractable and side flags.
			int randColumny = rand.nextInt(5);
			int randre = rand.nextInt(2);
			if(randre == 0){
				retractable = true;
			} else {retractable = false;}
			int randright = rand.nextInt(2);
			if(randright == 0){
				right = true;
			} else { right = false;}
			Column column = new Column(0f, -3.7f + (randColumny*1.85f),-75f, 10f,1f,retractable,right);
			columns.add(column);
			
			int randColumny2 = rand.nextInt(5);
			randright = rand.nextInt(2);
			randre = rand.nextInt(2);
			if(randColumny != randColumny2){
			if(randre == 0){
				retractable = true;
			} else {retractable = false;}
			if(randright == 0){
				right = true;
			} else { right = false;}
			Column column2 = new Column(0f, -3.7f + (randColumny2*1.85f),-75f, 10f,1f,retractable,right);
			columns.add(column2);	
			}	
			
			int randColumny3 = rand.nextInt(5);
			randright = rand.nextInt(2);
			randre = rand.nextInt(2);
			// The third column is skipped if it shares a row with either earlier draw, so one to
			// three columns spawn, each in its own row.
			if(randColumny != randColumny3 && randColumny2 != randColumny3){
			if(randre == 0){
					retractable = true;
				} else {retractable = false;}
			if(randright == 0){
				right = true;
				} else { right = false;}
			Column column3 = new Column(0f, -3.7f + (randColumny3*1.85f),-75f, 10f,1f,retractable,right);
			columns.add(column3);	
			}	
			}
		
	
		// This method is for registering a listener.
		// Upon executing we set the variable listener to the new listener.
		@Override
		public void setWorldListener(WorldListener worldListener) {
			this.listener = worldListener;
		}

		// Advances the ship, helpers and all world objects by one frame and
		// refreshes the time display.
		@Override
		public void update(float deltaTime, float accelX, float accelY, int mission) {
			
			// A shielded ship ignores gravity pulls, because only the unshielded path passes the
			// four pull flags set by updateEnemy.
			if(!ship.shielding){
				ship.update(deltaTime, accelX, accelY, toppull, botpull, rightpull, leftpull);}
			else{ship.update(deltaTime,accelX,accelY);}
			if(lhelper1 && LevelProgress.helper1equipped && helper1.locked==false){
				helper1.follow(ship,deltaTime);
				// Helpers fire on ticks 1, 91, 181 and so on; in firing mode 5 helper1 shoots
				// forward plus both x directions, and helper2 shoots both y directions.
				if(actualTime%90 == 1){
					if(ship.firingMode==5){
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1,  0, 0, -Shot.SHOT_VELOCITY, true,5));
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1,  7, 0, 0, true,5));
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1,  -7, 0, 0, true,5));
			            listener.shot();
			     }
					if(ship.firingMode==0){
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1,  0, 0, -Shot.SHOT_VELOCITY, true));
							}
				}
			}
			if(lhelper2 && LevelProgress.helper2equipped && helper2.locked==false){
				helper2.follow3(ship,deltaTime);
				if(actualTime%90 == 1){
					if(ship.firingMode==5){
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1,  0, 7, 0, true,5));
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1,  0, -7, 0, true,5));
			            listener.shot();
			     }
			     if(ship.firingMode ==0){
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1,  0, 0, -Shot.SHOT_VELOCITY, true));
			     }
				}
			}
			
			multiShots+=deltaTime;
			// Each spawner has its own period: pillars every 240 ticks, power-ups every 350,
			// generators every 380 and medical power-ups every 600.
			if(actualTime%240 ==1){
				generatePillars();
			}
			if(actualTime%350==1){
				generatePowerup();
			}
			if(actualTime%380==1){
				generateGenerators();
			}
			
			updateMines(deltaTime);
		    checkMineCollisions();
		    // New mines come only while fewer than two remain and the kill countdown has not
		    // started.
		    if(spaceMines.size()<2 && !countdown){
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
		    if(actualTime%600==1){
		    	generatemPowerup();
		    }
		    checkmPowerUps();
		    updateEnemy(deltaTime);
		    checkblast();
			actualTime++;
			hit2++;
			deadtime ++;
			// actualTime counts ticks at 3600 per minute and 60 per second, e.g. 3725 gives
			// minutes 1 and seconds (3725 - 3600) / 60 = 2, shown as "01:02" with countdownDisplay
			// "58".
			intMinutes = (int)(actualTime/3600);
			if(intMinutes==0){
				intSeconds = (int)(actualTime/60);
			}else{
			 intSeconds = (int)(actualTime-(intMinutes*3600))/60;}
			timeMinutes = Integer.toString(intMinutes);
			if(timeMinutes.length()==1){
				timeMinutes = "0"+timeMinutes;
			}
			timeSeconds = Integer.toString(intSeconds);
			if(timeSeconds.length()==1){
				timeSeconds = "0"+timeSeconds;
			}
			countdownDisplay=Integer.toString(60-intSeconds);
			timeDisplay=timeMinutes+":"+timeSeconds;
			topMines = Integer.toString(maxstreak);
		    
		    // Ten removed gravity bots start the countdown, which also blocks further bot spawning
		    // in checkGenerators.
		    if(killed == 10 && !countdown){
		    	countdown = true;	
		   }
        		if(countdown){
        			countdowntime++;
        		}
		}
	
		/**
		 * Only the first matching pickup is taken per frame, because i is set past the end to
		 * leave the loop; state 1 marks an already collected power-up.
		 */
		private void checkPowerUps() {
			int len = powerUps.size();
			for (int i = 0; i < len; i++) {
				PowerUp powa = powerUps.get(i);
				if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds) && powa.state != 1) {
					ship.firingMode =powa.mode;
					powa.kill();
					ship.specialTime =0;
					score += 100;
					i=999;
					
				}
			}
		}
		
		@Override
		public void updateWon(float deltaTime, float accelX, float accelY, int mission){
			// Until t1 is set the ship steers freely; after that, the player stays in control
			// until tedo comes within z > -10, at which point the ship is centred and the helpers
			// switch to follow2 and follow4.
			if(t1!=true){
				ship.update(deltaTime,accelX,accelY);
				if(lhelper1){
					helper1.follow(ship,deltaTime);
				}
				if(lhelper2){
					helper2.follow3(ship,deltaTime);
				}
			}else {
				// doorsopen makes the door event fire once, on the first frame tedo passes z =
				// -25.
				if(tedo.position.z>-25 && doorsopen==false){
					listener.doorsopen();
					doorsopen = true;
				}
				if(tedo.position.z>-10){
					ship.lockcenter();
					if(lhelper1){
						helper1.follow2(ship, deltaTime);
					}
					if(lhelper2){
						helper2.follow4(ship, deltaTime);
					}
				}else {
				ship.update(deltaTime,accelX,accelY);
				if(lhelper1){
					helper1.follow(ship,deltaTime);
				}
				if(lhelper2){
					helper2.follow3(ship,deltaTime);
				}
				}
				
			}
			updateMines(deltaTime);
		    checkMineCollisions();
		    updatePillars(deltaTime);
		    updateShots(deltaTime);
		    // This frame uses the won-state variants of the background, generator and enemy
		    // updates, which move objects without spawning or locking.
		    updateBackground2(deltaTime,mission);
		    updatePowerUps(deltaTime);
		    checkGenerators2(deltaTime);
		    updateEnemy2(deltaTime);
		    updatemPowerUps(deltaTime);
		    checkmPowerUps();
		    intMinutes = (int)(actualTime/3600);
			if(intMinutes==0){
				intSeconds = (int)(actualTime/60);
			}else{
			 intSeconds = (int)(actualTime-(intMinutes*3600))/60;}
			timeMinutes = Integer.toString(intMinutes);
			if(timeMinutes.length()==1){
				timeMinutes = "0"+timeMinutes;
			}
			timeSeconds = Integer.toString(intSeconds);
			if(timeSeconds.length()==1){
				timeSeconds = "0"+timeSeconds;
			}
			countdownDisplay=Integer.toString(60-intSeconds);
			timeDisplay=timeMinutes+":"+timeSeconds;
		    // dirty guards dirtykill so every remaining bot, medical power-up and mine is killed
		    // exactly once after winning.
		    if(dirty==false){
		    	countdown=true;
		    	dirtykill();
		    }
		    countdowntime++;
		    topMines = Integer.toString(maxstreak);
		}
		
		private void generatePowerup(){
			int x = rand.nextInt(3);
			int y = rand.nextInt(2);
			// Power-ups use the same grid as mines: x of -5, 0 or 5 and y of -2.8 or 2.5, far
			// ahead at z = -150.
			PowerUp powa = new PowerUp((x*5)-5,-2.8f+(5.3f*y),-150f,1,5);
			powerUps.add(powa);
		}
		
		private synchronized void generateGenerators(){
		  // Side flags (mode 0 at y 4.6, mode 1 at y -4.6, mode 2 at x 6.9, mode 3 at x -6.9)
		  // allow one generator per side; a taken side hands off to a mulligan that tries the
		  // perpendicular pair.
		  if(enemies2.size()<2){
		   int mode = rand.nextInt(4);
		   if(mode==0){
		    if(bottop){
		     mulliganone();
		    } else{
		     // Generators appear 30 units beyond the last background segment, so backgroundList
		     // must not be empty here.
		     Generator gerald = new Generator(0,4.6f,backgroundList.get(backgroundList.size()-1).position.z-30,10,mode);
		     generators.add(gerald);
		     bottop = true;
		    }
		   }
		   if(mode==1){
		    if(botbot){
		     mulliganone();
		    } else{
		     Generator gerald = new Generator(0,-4.6f,backgroundList.get(backgroundList.size()-1).position.z-30,10,mode);
		     generators.add(gerald);
		     botbot = true;
		    }
		   }
		   if(mode==2){
		    if(botright){
		     mulligantwo();
		    } else{
		     Generator gerald = new Generator(6.9f,0,backgroundList.get(backgroundList.size()-1).position.z-30,10,mode);
		     generators.add(gerald);
		     botright = true;
		    }
		   }
		   if(mode==3){
		    if(botleft){
		     mulligantwo();
		    } else{
		     Generator gerald = new Generator(-6.9f,0,backgroundList.get(backgroundList.size()-1).position.z-30,10,mode);
		     generators.add(gerald);
		     botleft = true;
		    }
		   }
		  }
		}
			
		/**
		 * Places a generator on the right or left side, chosen at random, and only when both of
		 * those sides are free; otherwise nothing spawns this round.
		 */
		private void mulliganone(){
			if(!botleft && !botright){
			int decider = rand.nextInt(2);
			if(decider==0 && !botright){
				Generator gerald = new Generator(6.9f,0,backgroundList.get(backgroundList.size()-1).position.z-30,10,2);
				generators.add(gerald);
				botright=true;
			}
			if(decider ==1 && !botleft){
				Generator gerald = new Generator(-6.9f,0,backgroundList.get(backgroundList.size()-1).position.z-30,10,3);
				generators.add(gerald);
				botleft=true;
			}
			}
			return;
		}
		
		/**
		 * Counterpart of mulliganone for the top and bottom sides, placed under the same condition
		 * that both are free.
		 */
		private void mulligantwo(){
			if(!bottop && !botbot){
			int decider = rand.nextInt(2);
			if(decider==0 && !bottop){
				Generator gerald = new Generator(0,4.6f,backgroundList.get(backgroundList.size()-1).position.z-30,10,0);
				generators.add(gerald);
				bottop=true;
			}
			if(decider ==1 && !botbot){
				Generator gerald = new Generator(0,-4.6f,backgroundList.get(backgroundList.size()-1).position.z-30,10,1);
				generators.add(gerald);
				botbot=true;
			}
			}
			return;
		}
		
		private void checkGenerators(float deltaTime){
			int len = generators.size();
			for(int i =0; i<len; i++){
				Generator gravy = generators.get(i);
				gravy.update(deltaTime);
				// Once a generator passes z = -10, it releases one gravity bot on its own side, at
				// its depth and with its mode as rotation; gravitygenerated keeps this to a single
				// bot.
				if(gravy.position.z > -10 && gravy.gravitygenerated == false && !countdown){
					if(gravy.mode==0){
						GravityBot gravitron = new GravityBot(0,4,gravy.position.z,.5f, 0);
						enemies2.add(gravitron);
						gravy.gravitygenerated = true;
						}
					if(gravy.mode==1){
						GravityBot gravitron = new GravityBot(0,-4,gravy.position.z,.5f, 1);
						enemies2.add(gravitron);
						gravy.gravitygenerated = true;
						}
					if(gravy.mode ==2){
						GravityBot gravitron = new GravityBot(6,0,gravy.position.z,.5f, 2);
						enemies2.add(gravitron);
						gravy.gravitygenerated = true;
					}
					if(gravy.mode ==3){
						GravityBot gravitron = new GravityBot(-6,0,gravy.position.z,.5f, 3);
						enemies2.add(gravitron);
						gravy.gravitygenerated = true;
					}
				}
				// Removing a generator that passes the camera clears its side flag so that side
				// can be used again; i and len step back so the next generator is not skipped.
				if(gravy.position.z > 1){
					generators.remove(i);
					if(gravy.mode==0){
					bottop=false;}
					if(gravy.mode==1){
					botbot=false;}
					if(gravy.mode ==2){
						botright=false;}
					if(gravy.mode==3){
						botleft=false;}
					i--;
					len--;
				}
			}
		}
		
		private void checkGenerators2(float deltaTime){
			int len = generators.size();
			for(int i =0; i<len; i++){
				Generator gravy = generators.get(i);
				gravy.update(deltaTime);
			}
		}
		
		/**
		 * The break limits removal to one exploded bot per frame; the rest are removed on later
		 * frames.
		 */
		private void updateEnemy2(float deltaTime){
				int len2 = enemies2.size();
				for(int i =0; i<len2; i++){
					GravityBot gruvy= enemies2.get(i);
					gruvy.update(deltaTime);
					if(gruvy.state==2 && gruvy.explosionCreated ==true){
						enemies2.remove(i);
						i--;
						len2--;
						break;
					}
				}
	}
		
		private void updateEnemy(float deltaTime){
			int len2 = enemies2.size();
			for(int i =0; i<len2; i++){
				GravityBot gruvy= enemies2.get(i);
				// After two seconds of stateTime a bot stops moving freely and locks onto the
				// ship, setting the pull flag for its rotation; the flag is cleared when the bot
				// reaches state 2.
				if(gruvy.stateTime>2){
					listener.tractor();
					gruvy.locked = true;
						gruvy.lock(ship.position,deltaTime);
						if(gruvy.rotation ==0){
							toppull = true;
						}
						if(gruvy.rotation ==1){
							botpull = true;
						}
						if(gruvy.rotation==2){
							rightpull =true;
						}
						if(gruvy.rotation==3){
							leftpull=true;
						}
				} else{
				gruvy.update(deltaTime, ship.position);
				}
				// Contact damage needs ship.hittime above 25, which spaces out repeated hits from
				// a bot that stays overlapping.
				if(OverlapTester.overlapSpheres(gruvy.bounds, ship.bounds) && ship.hittime>25 && gruvy.state!=2){
			    	  listener.munch();
			    	  ship.hittime = 0;
			    	  ship.life--;
			    	  ship.checklaststand();
			    	  if(ship.laststanding == false){
			    		  ship.checkifAlive();  	  
			    	  }
				}
				if(gruvy.state==2){
					if(gruvy.rotation==0){
						toppull = false;
					}
					if(gruvy.rotation==1){
						botpull = false;
					}
					if(gruvy.rotation==2){
						rightpull =false;
					}
					if(gruvy.rotation==3){
						leftpull =false;
					}
				}
				// A destroyed bot counts once its explosion exists: killed rises, and the player
				// gains 500 points and 100 credits; the break stops the scan after this removal.
				if(gruvy.state==2 && gruvy.explosionCreated ==true){
					enemies2.remove(i);
					killed++;
					long killerscore = 500;
	  	    	  if(killerscore>0){
	  	    		  score +=killerscore;
	  	    	  }
	    	  LevelProgress.Credits +=100;
	    	  LevelProgress.totalcreditsearned+=100;
	    	  deadtime = 0;
	    	  i--;
	    	  len2--;
	    	  break;
				}
				
			}
	}

		/**
		 * At most one pillar and one column are dropped per frame, each once it passes z = 0.
		 */
		private synchronized void updatePillars(float deltaTime) {
			int len = pillars.size();
			for (int i = 0; i < len; i++) {
				Pillar pilsner = pillars.get(i);
				pilsner.update(deltaTime);
				if(pilsner.position.z>0){
					pillars.remove(i);
					i--;
					len--;
					break;
				}
			}
			int len2 = columns.size();
			for (int j = 0; j < len2; j++) {
				Column columbia = columns.get(j);
				columbia.update(deltaTime);
				if(columbia.position.z>0){
					columns.remove(j);
					j--;
					len2--;
					break;
				}
			}
		}

		private void updatePowerUps(float deltaTime) {
			int len = powerUps.size();
			for (int i = 0; i < len; i++) {
				PowerUp powas = powerUps.get(i);
				powas.update(deltaTime);
				if(powas.position.z>1){
					powerUps.remove(i);
					i--;
					len--;
					break;
				}
				// A collected power-up (state 1) stays for 1.6 seconds of stateTime, presumably
				// while it animates, before it is removed.
				if(powas.state==1 && powas.stateTime>1.6f){
					powerUps.remove(i);
					i--;
					len--;
					break;
				}
			}
		}
		
		private void updateMines(float deltaTime) {
			int len = spaceMines.size();
			for (int i = 0; i < len; i++) {
				SpaceMine mine = spaceMines.get(i);
				mine.update(deltaTime);
				if(mine.state == 1 && mine.explosionCreated == true){
					spaceMines.remove(i);
					i--;
					len--;
					break;
				}
				// A mine that passes z = 1 still unexploded resets the kill streak.
				if(mine.position.z>1){
					spaceMines.remove(i);
					i--;
					len--;
					if(mine.state == 0){
					streak = 0;
					}
					break;
				}
				// Locked mines home toward the ship; they are locked by proximity in
				// checkMineCollisions and unlocked when shot.
				if(mine.locked){
					mine.lock(ship.position);
				}
			}
		}
		
		
		private void checkMineCollisions(){
			int i =0;
			int len = spaceMines.size();
			SpaceMine mine;
			while(i<len){
				mine = spaceMines.get(i);
		// Ramming a live mine damages both the ship and the mine, and sets legitkill false so that
		// a mine destroyed this way resets the streak rather than scoring; only one ram is handled
		// per frame.
		if(OverlapTester.overlapSpheres(mine.bounds, ship.bounds) && mine.state ==0){
			  listener.bang();
			  legitkill = false;
	    	  ship.hittime = 0;
	    	  mine.life--;
	    	  ship.life--;
	    	  checkmine(mine);
	    	  ship.checklaststand();
	    	  if(ship.laststanding == false){
	    		  ship.checkifAlive();
	    	  	}
	    	  if(mine.state==1 && mine.stateTime>1.6f){
	    		  spaceMines.remove(i);
	    	  }
	    	  i=999;
		}
		  else {
		  // Entering the larger mineSphere without touching the mine makes it start homing on the
		  // ship.
		  if(OverlapTester.overlapSpheres(mine.mineSphere, ship.bounds) && mine.state == 0){
			  mine.locked = true;
		  }
		  i++;}
		 
	}
}
		
		public synchronized void generateMines() {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 2; j++) {
					// Builds a 3 x 2 grid at x -5, 0, 5 and y -2.8, 2.5, staggered in depth, e.g.
					// i = 2 and j = 1 gives z = -90 - 50 - 100 = -240.
					SpaceMine invader = new SpaceMine((i * 5f)-5f, -2.8f + (5.3f * j), -90-(j*50)-(i*50), 1,17f, 10f, 1);
					spaceMines.add(invader);
				}
			}
			// Up to three random entries are dropped, each index drawn from a shrinking range to
			// match a list that may shrink; only mines with liveTime below 30 are removed, and the
			// list may also hold mines left from before.
			int eliminator = rand.nextInt(6);
			int eliminator2 = rand.nextInt(5);
			int eliminator3 = rand.nextInt(4);
			if (spaceMines.get(eliminator).liveTime < 30) {
				spaceMines.remove(eliminator);
			}
			if (spaceMines.get(eliminator2).liveTime < 30) {
				spaceMines.remove(eliminator2);
			}
			if (spaceMines.get(eliminator3).liveTime < 30) {
				spaceMines.remove(eliminator3);
			}

		}
		
			private void checkShotCollisions() {
			int len = shots.size();
			for (int i = 0; i < len; i++) {
				Shot shot = shots.get(i);
				boolean shotRemoved = false;
				int len3 = enemies2.size();
				for (int k = 0; k < len3; k++) {
					GravityBot gravy = enemies2.get(k);
					if (OverlapTester.overlapSpheres(gravy.bounds, shot.bounds)) {
						// A shot hurts a gravity bot only while the bot is in state 0 and locked;
						// the shot is consumed and the bot's hit timer reset.
						if(gravy.state==0 && gravy.locked){
						gravy.life-=shot.damage;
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
				}
				// Only shots moving forward (negative z) that were not already used on a bot are
				// tested against live mines; these count as legitimate kills for streak scoring.
				if(shot.velocity.z<0 && shotRemoved == false){
					int len2 = spaceMines.size();
					for(int j=0;j<len2;j++){
						SpaceMine mine = spaceMines.get(j);
						if(OverlapTester.overlapSpheres(mine.bounds, shot.bounds) && mine.state ==0){
							legitkill = true;
							mine.life-=shot.damage;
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

			private void checkPillarCollisions(){
				int i =0;
				int len = pillars.size();
				Pillar pilsner;
				while(i<len){
					pilsner = pillars.get(i);
					// The check runs only once the pillar's near edge has reached the ship plane;
					// the ship is a 1 x 1 square around its position, and hits need hittime above
					// 5, no shield, and the pillar still ahead at z < -0.6.
					if(pilsner.position.z+pilsner.width>=0){
						pillar1.set(ship.position.x-.5f, ship.position.y-.5f, 1, 1);
						pillar2.set(pilsner.position.x-((pilsner.width)*.5f),pilsner.position.y-((pilsner.height)*.5f), pilsner.width, pilsner.height);
			if(OverlapTester.overlapRectangles(pillar1, pillar2) && pilsner.position.z < -.6f && !ship.shielding && ship.hittime > 5){
				  listener.bang();
		    	  ship.hittime = 0;
		    	  ship.life--;
		    	  ship.checklaststand();
		    	  if(ship.laststanding == false){
		    		  ship.checkifAlive();
		    	  	}
		    	         	  
			}
					}
			i++;}
	
	}
			public void checkmine(SpaceMine mine){
				// On a legitimate kill, points are streak * 10 + 100 taken before the increment,
				// e.g. streak 3 gives 130 and streak becomes 4, plus 15 credits; otherwise the
				// streak resets to 0.
				if(mine.life<1){
					listener.explosion();
	    	  mine.kill();
	    	  if(legitkill){	  
	    	  killedMines++;
	    	  score += (streak*10)+100;
	    	  streak ++;
	    	  LevelProgress.Credits +=15;
	    	  LevelProgress.totalcreditsearned+=15;
	    	  if(streak>maxstreak){
	    		  maxstreak = streak;
	    	  }
	    	  streakString= Integer.toString(streak)+" in a row!";}
	    	  else {
	    		  streak = 0;
	    	  }
	    	  }
		}

			private void checkColumnCollisions(){
				int j =0;
				int len2 = columns.size();
				Column columbia;
				float columnx = 0;
				float columnwidth = 0;
				while(j<len2){
					columbia = columns.get(j);
					if(columbia.position.z+columbia.height>=0){
						if(columbia.retractable){
							// A retractable column's hit width grows with outtime, e.g. outtime 24
							// gives 24 * 0.75 / 6 = 3 wide, centred at -6.5 + 3 * 0.43 = -5.21
							// when extending from the left.
							columnwidth = ((columbia.outtime)*.75f)/6;
							if(!columbia.right){
								columnx = -6.5f +(((columbia.outtime)*.75f)/6)*.43f;
							} else{
								columnx = 6.5f -(((columbia.outtime)*.75f)/6)*.43f;
							}
							// continue skips only this column. Columns after one that is not yet
							// extended are still checked this frame.
							if(columbia.out==false || columbia.outtime<20){
								j++; continue;
							}
						}
				pillar1.set(ship.position.x-.5f, ship.position.y-.5f, 1, 1);
				if(!columbia.retractable){
						pillar2.set(columbia.position.x-((columbia.width)*.5f),columbia.position.y-((columbia.height)*.5f), columbia.width, columbia.height);}
				else { pillar2.set(columnx-(.5f*columnwidth),columbia.position.y-((columbia.height)*.5f), columnwidth,columbia.height);
				}
			// Column hits need hittime above 15, a longer spacing than the 5 used for pillars.
			if(OverlapTester.overlapRectangles(pillar1, pillar2) && columbia.position.z < -.6f && !ship.shielding && ship.hittime > 15){
					  listener.bang();
			    	  ship.hittime = 0;
			    	  ship.life--;
			    	  ship.checklaststand();
			    	  if(ship.laststanding == false){
			    		  ship.checkifAlive();
			    	  	}                 	  
				}
						}
				j++;}
		
		}
			
			public void checkblast(){
				if(ship.blasting == true){
				// The blast plays its sound at blasttime 5 and deals damage at 25, reducing every
				// bot and every live mine by blastamp; mine scoring follows whatever legitkill
				// currently holds.
				if(ship.blasttime == 5){
					listener.blast();
				}	
				if(ship.blasttime==25){
						int len = enemies2.size();
						for(int i = 0; i<len;i++){
							GravityBot bot = enemies2.get(i);
							bot.life = (int) (bot.life-(ship.blastamp));
							enemies2.get(i).enemyhit=true;
							enemies2.get(i).checkifAlive();
							enemies2.get(i).hittime=0;
							hit2=0;
							}
						int len2 = spaceMines.size();
						for(int k = 0; k<len2;k++){
							SpaceMine mine = spaceMines.get(k);
							if(mine.state != 0){ continue; }
							mine.life = (int) (mine.life-(ship.blastamp));
							spaceMines.get(k).minehit = true;
							checkmine(spaceMines.get(k));
							spaceMines.get(k).hittime=0;
							hit2=0;
					}		
				}
			}
		}
		

@Override
public void shoot() {
	// Forward-moving shots (negative z) are counted so that, when none are in flight, the reload
	// delay is skipped and a new shot fires at once.
	if(ship.state!=2){
	int i=0;
	Shot shot;
	int shotsfired =0;
	int len = shots.size();
	// Count the ship's own shots still travelling forward.
	while(i<len){
		shot = shots.get(i);
		if(shot.velocity.z<0){
			shotsfired++;
			}
			i++;}
	// Gamma mode fires a fast non-standard shot gated by gammareleasetime in nanoseconds, as
	// compared with System.nanoTime differences.
	if(ship.gammaactive){
	 listener.gammaray();
		if( (System.nanoTime() -lastShotTime > ship.gammareleasetime || shotsfired ==0)){
			shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-3,  0, 0, -75, false));

			lastShotTime=System.nanoTime();
			
	}
	}
	else{
		if(ship.firingMode==0){
		if( (System.nanoTime() -lastShotTime > ship.reloadtime || shotsfired ==0)){
			shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-3,  0, 0, -Shot.SHOT_VELOCITY, true));
            listener.shot();
            lastShotTime=System.nanoTime();
            
		}
	}
		
		// Firing mode 5 cancels gamma and fires five shots, one forward and one along each of plus
		// and minus x and y; unlike mode 0, this always waits for the reload time.
		if(ship.firingMode==5){
			ship.gammaactive = false;
    		ship.gammatime=0;
			if( (System.nanoTime() -lastShotTime > ship.reloadtime )){
	            listener.shot();
				shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-1,  0, 0, -Shot.SHOT_VELOCITY, true,5));
                shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-1,  7, 0, 0, true,5));
                shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-1,  -7, 0, 0, true,5));
                shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-1,  0, 7, 0, true,5));
                shots.add(new Shot(ship.damage,ship.position.x, ship.position.y, ship.position.z-1,  0, -7, 0, true,5));
                lastShotTime=System.nanoTime();
			}
		}
	}
}
}




private void updatemPowerUps(float deltaTime) {
	int len = mpowerUps.size();
	for (int i = 0; i < len; i++) {
		mPowerUp powas = mpowerUps.get(i);
		powas.update(deltaTime);
		if(powas.position.z>1){
			mpowerUps.remove(i);
			i--;
			len--;
			break;
		}
		// A medical power-up is removed the frame after it is collected, since checkmPowerUps
		// kills it and this loop drops state 1 entries.
		if(powas.state==1){
			mpowerUps.remove(i);
			i--;
			len--;
			break;
		}
	}
}


private void generatemPowerup(){
	int x = rand.nextInt(3);
	int y = rand.nextInt(2);
	// Medical power-ups use the same x and y grid as the others, but appear nearer, at z = -80.
	mPowerUp powa = new mPowerUp((x*5)-5,-2.8f+(5.3f*y),-80f,1,1,10f);
	mpowerUps.add(powa);
}

private void checkmPowerUps() {
	int len = mpowerUps.size();
	for (int i = 0; i < len; i++) {
		mPowerUp powa = mpowerUps.get(i);
		if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds)) {
			// Mode 1 heals only below initiallife, although it is still consumed and scores 100;
			// mode 2 starts the shield with shieldtime set to -25.
			if(powa.mode==1 && ship.life<ship.initiallife){
			ship.life++;
			listener.healing();
			}
			if(powa.mode==2){
				ship.shielding = true;
				ship.shieldtime = -25;
				listener.shield();
			}
			powa.kill();
			
			score += 100;
			i=999;
		}
	}
}
	

		/**
		 * Clears legitkill so the mines killed here do not score, and sets dirty so updateWon
		 * calls this only once.
		 */
		void dirtykill(){
			legitkill = false;
			listener.explosion();
			int i, len = enemies2.size();
			for (i = 0; i < len; i++) {
				enemies2.get(i).kill();
				}
			int i2, len2 = mpowerUps.size();
			for (i2 = 0; i2 < len2; i2++) {
				mpowerUps.get(i2).kill();
				}
			int i3, len3 = spaceMines.size();
			for (i3 = 0; i3< len3; i3++) {
				spaceMines.get(i3).kill();
				}
			dirty = true;
			}
}
