/*
 * Runs one boss stage in which the boss ship, waves of bouncing mines, pickups, helper drones and
 * shots all live in lists inherited from World. update advances them once per frame in a fixed
 * order: move, then collide, then spawn on frame-count timers, then refresh the clock strings and
 * the boss's glass cycle. updateWon is the other per-frame step: it keeps leftovers moving, clears
 * the field once through dirtykill, and drives the door sequence in updateBackground2, where a
 * scripted shot activates the door when checkFinalShot sees it arrive. Shared counters such as
 * actualTime, streak and score, plus the t1, t2 and finalshot flags, link these steps. Sounds go
 * out through the listener that setWorldListener stores, so it must be set before either update
 * runs.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;
import com.cyneza.androidgames.framework.math.Vector3;

/**
 * A World subclass with a single boss, boss1, that is also the first entry of enemies, so
 * updateEnemy and checkShotCollisions reach the same object by two routes.
 */
public class WorldTen extends World {
	
/**
 * Builds the ship, the boss and the helpers. The lhelper flags end true only when LevelProgress
 * reports a helper as both owned and equipped, and the helper objects are created under that same
 * test.
 */
public WorldTen() {
		

        ship = new mainChar(0,0,0,1.0f);
        boss1 = new EnemyShip(0,0,-50,5,-15,200,-1,1, -0.75f,0.75f,-60,-50);
        enemies.add(boss1);
        // Seeds the reload clock, so the first reload check in shoot measures from the moment the
        // stage is built.
        lastShotTime = System.nanoTime();
        // rect1 and rect2 are scratch rectangles; checkCubeCollisions overwrites both with set
        // before each test, so these starting values are never compared.
        rect1 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
        rect2 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
        galaxy = new galaxy(0,0,6);
        lhelper1 = LevelProgress.helper1;
        lhelper2 = LevelProgress.helper2;
        // After these two tests, each lhelper flag is true only if the helper is owned and
        // equipped.
        if (!LevelProgress.helper1equipped) lhelper1 = false;
        if (!LevelProgress.helper2equipped) lhelper2 = false;
        
        // The helpers are assigned only here. update guards them with the same two LevelProgress
        // flags and updateWon with lhelper, so the guarded calls in both find a helper that
        // exists.
        if (lhelper1 && LevelProgress.helper1equipped) helper1 = new littleHelper(1,0,-2,0.5f);
        if (lhelper2 && LevelProgress.helper2equipped) helper2 = new littleHelper(-1,0,-3,0.5f);

    }
 
      


	 @Override
	 public void setWorldListener(WorldListener worldListener) {
	        // Stored listener that receives every sound cue, from mine pings to the boss
	        // explosion.
	        this.listener = worldListener;
	        	        
	    }
	 

	 
	 /**
	  * Adds one mine formation chosen by rand.nextInt(3), which gives 0, 1 or 2. Formations 0 and
	  * 1 add three mines at z -40, -45 and -50. Formation 2 adds four mines on a diagonal, down to
	  * z -55. Every mine shares the same remaining arguments, and each gets its own new Vector3,
	  * so no two mines share a vector instance. update calls this whenever actualTime % 150 == 1.
	  */
	 public synchronized void generateMines() {
		 
		 int randmine = rand.nextInt(3);
		  
		  if (randmine == 0) //line
		  {
			  vectorize = new Vector3(5, -2,10);
		  SpaceMine minny = new SpaceMine(-3,2,-40, 0.75f, 10, 10, 2, 5, vectorize);
		  
		  vectorize = new Vector3(5, -4,11);
		  SpaceMine minny2 = new SpaceMine(-3,2,-45, 0.75f, 10, 10, 2, 5, vectorize);
		  
		  vectorize = new Vector3(5, -6,12);
		  SpaceMine minny3 = new SpaceMine(-3,2,-50, 0.75f, 10, 10, 2, 5, vectorize);
		  
		  mineList.add(minny);
		  mineList.add(minny2);
		  mineList.add(minny3);
		 	 
		  }
		  
		  if (randmine == 1)
		  {
			  vectorize = new Vector3(-3, 2,10);
		  SpaceMine minny = new SpaceMine(-3,-2,-40, 0.75f, 10, 10, 2, 5, vectorize);
		  
		  vectorize = new Vector3(-3, -2,11);
		  SpaceMine minny2 = new SpaceMine(-3,2,-45, 0.75f, 10, 10, 2, 5, vectorize);
		  
		  vectorize = new Vector3(3, 2,12);
		  SpaceMine minny3 = new SpaceMine(3,2,-50, 0.75f, 10, 10, 2, 5, vectorize);
		  
		  mineList.add(minny);
		  mineList.add(minny2);
		  mineList.add(minny3);
		  }
		  
		  if (randmine == 2)
		  {
			  vectorize = new Vector3(-1,2,10);
		  // Formation 2 steps one unit right and two units down per mine while moving five units
		  // deeper, so the four mines form a slanted line.
		  SpaceMine minny = new SpaceMine(0,3,-40, 0.75f, 10, 10, 2, 5, vectorize);
		  
		  vectorize = new Vector3(-1,2,11);
		  SpaceMine minny2 = new SpaceMine(1,1,-45, 0.75f, 10, 10, 2, 5, vectorize);
		  
		  vectorize = new Vector3(-1,2,12);
		  SpaceMine minny3 = new SpaceMine(2,-1,-50, 0.75f, 10, 10, 2, 5, vectorize);
		  
		  vectorize = new Vector3(-1,2,13);
		  SpaceMine minny4 = new SpaceMine(3,-3,-55, 0.75f, 10, 10, 2, 5, vectorize);
		  
		  mineList.add(minny);
		  mineList.add(minny2);
		  mineList.add(minny3);
		  mineList.add(minny4);

		  }
		 
		  

		  
	 }
	 
	 /**
	  * Only the head of enemies, which is boss1, is advanced. Once its explosion exists, it is
	  * dropped and a time bonus of 1000 + 10 * (1500 - actualTime) is paid, with a floor of 500.
	  * At actualTime 1200 that is 1000 + 3000 = 4000. At 1550 the formula gives exactly 500, and
	  * anything later gives less, so 500 is paid instead.
	  */
	 private void updateEnemy(float deltaTime) {
		// After the boss is removed, the list is empty and this guard skips all later frames.
		if (enemies.size() > 0) {
		  enemies.get(0).update(deltaTime);
        if(enemies.get(0).state == 2 && enemies.get(0).explosionCreated) {
            enemies.remove(0);
            float scoreadder = (long) 1000 + ((long) 10 * ((long) 1500 - actualTime));
            if (scoreadder > 500) {
            score += scoreadder;
          	} else {
          		score += 500;
          	}
            }
		}
    }

        /**
         * Moves each mine with update3, removes mines that have finished exploding or have flown
         * past the ship, bounces live mines off the box x in [-6, 6] and y in [-4, 4], and steers
         * locked mines toward the ship.
         */
        private void updateMines(float deltaTime) {
        	
         int len = mineList.size();
         for (int i = 0; i < len; i++) {
             SpaceMine mine = mineList.get(i);
             mine.update3(deltaTime);
             // A mine that has been killed but has not yet spawned its explosion stays in the list
             // until explosionCreated turns true.
             if (mine.state == 1 && mine.explosionCreated) {
            	 mineList.remove(i);
            	 i--;
            	 len--;
                 break;
             }
             
             
             // Mines travel toward +z, and the ship sits at z 0, so z above 0.5 means the mine got
             // past the player.
             if (mine.position.z > 0.5f) {
            	 mineList.remove(i);
            	 i--;
            	 len--;
            	 // Only a mine that is still alive when it gets through breaks the kill streak;
            	 // one already exploding leaves the streak alone.
            	 if (mine.state == 0) {
            		 streak = 0;
            		 
            	 }
            	 break; 
             }
             
             
             // Bounces flip one velocity component. A mine at y 4.2 moving +2 turns to -2 and
             // plays a ping.
             if (mine.position.y > 4) {
            	 mine.velocity2.y = mine.velocity2.y * -1;
                 listener.ping();
             }
             if (mine.position.y < -4) {
            	 mine.velocity2.y = mine.velocity2.y * -1;
                 listener.ping();
               
             }
           
             if (mine.position.x > 6) {
            	 mine.velocity2.x = mine.velocity2.x * -1;
                 listener.ping();
            
             }
             if (mine.position.x < -6) {
            	 mine.velocity2.x = mine.velocity2.x * -1;
                 listener.ping();
                
             }
             // locked is set in checkMineCollisions when the ship enters the mine's sphere, and
             // cleared when a shot hits the mine; while set, lock2 is fed the ship's current
             // position every frame.
             if (mine.locked) mine.lock2(ship.position);
             
         }
     }



		 
		
		   /**
		    * Door sequence for updateWon. It scrolls the background, creates the door on the first
		    * call, spawns the starport when the door nears, fires one scripted shot, and slides
		    * the galaxy forward.
		    */
		   @Override
		    public void updateBackground2(float deltaTime, int mission) {
			   

		    for (int i = 0; i < backgroundList.size(); i++) {
		    	backgroundList.get(i).update(deltaTime);
		    	// remove(i--) steps the index back so that the element shifted into slot i is not
		    	// skipped.
		    	if (backgroundList.get(i).position.z > 80) backgroundList.remove(i--);
		    }
		    
		   	 if (!t1)
		   	 {
		   		// The door is placed 40 units beyond the last background piece; a last piece at z
		   		// -100 puts it at -140. backgroundList must hold at least one piece on this first
		   		// call. The galaxy is reset to z -16 here.
		   		tedo = new topdoor(backgroundList.get(backgroundList.size()-1).position.z-40,10,1);
		   		t1 = true;
		   		galaxy = new galaxy(0,0,-16);
		   	 }
		   	 
		   	// t2 latches, so the starport is created once, when the door first passes z -20.
		   	if (tedo.position.z > -20 && !t2) {
		   		starport = new starport(-30,9.80f,3);
		   		t2 = true;
		   	}
		   	 
		   	 if (t1) {
		   		tedo.update(deltaTime);
		   	 
		   	 // finalshot latches, so exactly one scripted shot is fired, when the door passes z
		   	 // -25. The extra true flags mark it for checkFinalShot.
		   	 if (tedo.position.z > -25 && !finalshot) { 
		   		 shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY,
                         true, true,true));
		   		 finalshot = true;
		   		 listener.shot();
		   	 }
		   	 }
		   	// The galaxy gains one unit per call and is clamped at 4, so from -16 it reaches 4
		   	// after 20 calls.
		   	galaxy.position.z += 1f;
		   	if (galaxy.position.z > 4) galaxy.position.z = 4;
		            }
		     
		    
	 
        /**
         * Advances shots reflected by the glass boss. They bounce off x at ±6.4 and y at ±5.
         * Because their z velocity was reversed, they head toward the ship and are removed once z
         * passes 0 or drops below WORLD_MIN_Z.
         */
        private void updateBounceShots(float deltaTime) {
       	    	

            int len = bounceshots.size();
            
            for (int i = 0; i < len; i++) {
                Shot shot = bounceshots.get(i);
                shot.update(deltaTime);

                // unfortunately I have to first check everytime the X and Y if if are maxed out?
                // also play a bouncy bouncy sound...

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
                
                if (shot.position.z < WORLD_MIN_Z || shot.position.z > 0) {
                    bounceshots.remove(i);
                    i--;
                    len--;
                    break;
                }
            }
        }
 
         /**
          * A reflected shot that touches an unshielded ship deals its own damage and resets
          * hittime. Unlike enemy shots and cubes, it does not wait for hittime to exceed 15. A
          * shielded ship leaves the shot in the list.
          */
         private void checkBounceShots() {

         int len = 0;

         len = bounceshots.size();
         for (int i = 0; i < len; i++) {
             Shot shot = bounceshots.get(i);
         
             if (OverlapTester.overlapSpheres(ship.bounds, shot.bounds)) {
             	if (!ship.shielding) {
             		
             		ship.life -= shot.damage;
            	listener.bang();
             	ship.hittime = 0;
             	
                 // checklaststand runs first, and checkifAlive is skipped while the ship is in its
                 // last stand.
                 ship.checklaststand();
                 
                 if (!ship.laststanding) ship.checkifAlive();
                 
                 bounceshots.remove(i);
                 i--;
                 len--;
                 break;    
             } 
             }
         }

     }
         
       

      /**
       * One gameplay frame. Movement and collision run before spawning, and actualTime is advanced
       * only after the timers have read it.
       */
      @Override
      public void update(float deltaTime, float accelX, float accelY, int mission) {
         
      	updateMines(deltaTime);
          ship.update(deltaTime, accelX, accelY);
          
          updateEnemy(deltaTime);
          updateEnemyShots(deltaTime);
          checkEnemyShots();
          updateBounceShots(deltaTime);
          checkBounceShots();
          
          updateBackground(deltaTime,mission);
          checkMineCollisions();
          
          // A helper that is locked neither follows nor fires. Helper1 copies the ship's firing
          // mode: mode 0 fires one straight shot, mode 2 one type-3 shot, and mode 1 two shots
          // angled ±10 on x.
          if (LevelProgress.helper1 && LevelProgress.helper1equipped && !helper1.locked) {
		  helper1.follow(ship, deltaTime);
		  // Helpers fire when actualTime % helperfrequency == 1. With helperfrequency 45, that is
		  // frames 1, 46, 91 and so on.
		  if (actualTime % helperfrequency == 1) {
        	  if (ship.firingMode == 0) {
        		  shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z -1, 0, 0, -Shot.SHOT_VELOCITY,
                          true));
        	  listener.shot();
        	  }
        	 
        	  if (ship.firingMode == 2) {
        		  shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z -1, 0, 0, -Shot.SHOT_VELOCITY,
                          true, 3));
        		  listener.shot();
        	  }
        	  
         	  if (ship.firingMode == 1) {
         		  shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z -1, 10f, 0, -Shot.SHOT_VELOCITY,
                          true, 2));
         		  shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z -1, -10f, 0, -Shot.SHOT_VELOCITY,
                          true, 2));
         		  listener.shot();
         	  }
          }
          }
          
          
          // Helper2 uses follow3. In mode 1 it fires one straight shot and two angled ±10 on y,
          // where helper1 spreads on x.
          if (LevelProgress.helper2 && LevelProgress.helper2equipped && !helper2.locked) {
   		  helper2.follow3(ship, deltaTime);
   		  if (actualTime % helperfrequency == 1) {
           	  if (ship.firingMode == 0) {
           		  shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z -1, 0, 0, -Shot.SHOT_VELOCITY,
                             true));
           	  listener.shot();
           	  }
           	 
           	  if (ship.firingMode == 2) {
           		  shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z -1, 0, 0, -Shot.SHOT_VELOCITY,
                             true,3));
           		  listener.shot();
           	  }
           	  
            	  if (ship.firingMode == 1) {
            		  shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z -1, 0, 0, -Shot.SHOT_VELOCITY,
                             true, 2));
            		  shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z -1, 0, 10f, -Shot.SHOT_VELOCITY,
                             true, 2));
            		  shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z -1, 0, -10f, -Shot.SHOT_VELOCITY,
                             true, 2));
            		  listener.shot();
            	  }
             }
             }
          
          // multiShots collects seconds. In mode 2, the ship fires a type-3 shot on its own about
          // every 0.325 s and cancels any gamma charge. The counter also keeps growing in other
          // modes, so the first mode-2 shot comes at once.
          multiShots += deltaTime;
          if (multiShots > 0.325f && ship.firingMode == 2) {
        	  ship.gammaactive = false;
        	   ship.gammatime = 0;
        	  shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY,
                      true, 3));
        	  listener.shot();
        	  multiShots = 0;
          }
          updateShots(deltaTime);
          checkShotCollisions();
          checkblast();
          
          updateCubes(deltaTime);
          checkCubeCollisions();
          updatemPowerUps(deltaTime);
       
          // Mine waves, boss volleys and the two pickup kinds fire when actualTime leaves a
          // remainder of 1 for 150, 75 and 600 frames.
          if (actualTime % 150 == 1)          
        	  generateMines();
   
          if (actualTime % 75 == 1) enemyshoot();
          
          if (actualTime % 600 == 1) generatemPowerup();
          if (actualTime % 600 == 1) generatePowerup();
          
          checkPowerUps();
          
          updatePowerUps(deltaTime);
          checkmPowerUps();
         
          ++actualTime;
          ++deadtime;
          
          // The clock assumes 60 frames per second. For actualTime 4000: minutes = 1, seconds =
          // (4000 - 3600) / 60 = 6, shown as "01:06".
          intMinutes = (int) (actualTime/3600);
          if (intMinutes == 0) {
        	  intSeconds = (int) (actualTime/60);
          } 
          else {
        	  intSeconds = (int) (actualTime - (intMinutes * 3600))/60;
          }
          timeMinutes = Integer.toString(intMinutes);
          if (timeMinutes.length() == 1) timeMinutes = "0" + timeMinutes;
           timeSeconds = Integer.toString(intSeconds);
          if (timeSeconds.length() == 1) timeSeconds = "0" + timeSeconds;
          
          // Counts down from 60 within the current minute; at 6 seconds it shows "54".
          countdownDisplay = Integer.toString(60-intSeconds);
          
          timeDisplay = timeMinutes + ":" + timeSeconds;
         
          // countdown latches once killed reaches 3, and from then on countdowntime counts frames.
          if (killed == 3 && !countdown) {
          	countdown = true;
          }
          
          if (countdown) {
          	++countdowntime;
          }
          
          // hit2 is zeroed on every shot that hurts the boss, so the boss's hit flag clears about
          // 16 frames after the last hit.
          ++hit2;
          if (hit2 > 15) {
          	boss1.enemyhit = false;
          	hit2 = 0;
          }
          
          // Glass cycle for the boss. When freezetime passes 600 with glass off, glass turns on
          // and freezetime jumps to 300, so glass lasts 301 frames. It then turns off with
          // freezetime at 0 and stays off for 601 frames.
          ++freezetime;
          if (freezetime>600) {
          	if (!boss1.enemyglass) {
          		boss1.enemyglass = true;
          		freezetime = 300;
          		boss1.prefreeze = false;
          	}
          	else {
          		boss1.enemyglass = false;
          		freezetime = 0;
          	}
          }
          
          // The warning covers freezetime 476 to 600 while glass is off. The horn sounds once, on
          // the frame freezetime equals 476.
          if (freezetime > 475 && !boss1.enemyglass) {
          	boss1.prefreeze = true;
          	if (freezetime == 476) listener.horn();
          }
          
          
      }


         	
	         /**
	          * End-of-stage frame. Leftover mines, enemy shots, the boss, reflected shots and
	          * pickups keep moving, but only the scripted shot and the heal or shield pickups are
	          * tested for contact. The ship stays under player control until the door is close.
	          */
	         @Override
	         public void updateWon(float deltaTime, float accelX, float accelY, int mission) {
	              updateMines(deltaTime);
	            
	              updateEnemyShots(deltaTime);
	            
	              boss1.update(deltaTime);
	              updateBounceShots(deltaTime);
	              
	              updatePowerUps(deltaTime);
	              
	              
	             // t1 is first set inside updateBackground2 later in this method, so on the first
	             // call the ship moves normally.
	             if (!t1) {
	            	 ship.update(deltaTime, accelX, accelY);
	            	 if (lhelper1)helper1.follow(ship, deltaTime);
	            	 if (lhelper2) helper2.follow3(ship, deltaTime);
	             } else {
	            	 
	            	 if (tedo.position.z > -25 && !doorsopen) {
	            		 doorsopen = true;
	            	 }
	            	
	            	 // Once the door passes z -10, the ship is centred and the helpers switch to
	            	 // follow2 and follow4.
	            	 if (tedo.position.z > -10) {
	            		 ship.lockcenter();
		            	 if (lhelper1)helper1.follow2(ship, deltaTime);
		            	 if (lhelper2)helper2.follow4(ship, deltaTime);
	            	 } else		{
		            	 ship.update(deltaTime, accelX, accelY);
		            	 if (lhelper1)helper1.follow(ship, deltaTime);
		            	 if (lhelper2) helper2.follow3(ship, deltaTime);
	            	 }
	             }
	            
	             // checkFinalShot tests t1 before touching tedo, so it is harmless on the first
	             // call, when the door does not yet exist.
	             checkFinalShot();
	              updateBackground2(deltaTime, mission);
	             
	             updateCubes(deltaTime);
	              updateShots(deltaTime);
	              
	              updatemPowerUps(deltaTime);
	              checkmPowerUps();
	              
	             intMinutes = (int) (actualTime/3600);
	              if (intMinutes == 0) {
	            	  intSeconds = (int) (actualTime/60);
	              } 
	              else {
	            	  intSeconds = (int) (actualTime - (intMinutes * 3600))/60;
	              }
	              timeMinutes = Integer.toString(intMinutes);
	              if (timeMinutes.length() == 1) timeMinutes = "0" + timeMinutes;
	               timeSeconds = Integer.toString(intSeconds);
	              if (timeSeconds.length() == 1) timeSeconds = "0" + timeSeconds;
	              
	              countdownDisplay = Integer.toString(60-intSeconds);
	              
	              timeDisplay = timeMinutes + ":" + timeSeconds;
	              
	              // dirty latches inside dirtykill, so the field is cleared on the first call
	              // only.
	              if (!dirty) {
	          	    countdown=true;
	          	    dirtykill();
	          	       	   }
	                 	  
	                  // Here countdowntime advances on every call, whatever the state of
	                  // countdown.
	                  ++countdowntime;
	                  
	             
	              // Publishes the best streak as text.
	              topMines = Integer.toString(maxstreak);
	         }
	     

		        /**
		         *  Cube stuff    
		         */
		        
					private synchronized void updateCubes(float deltaTime) {
		        	
		            // Cubes move toward +z and are removed once z passes -0.5.
		            int len = cubeList.size();
		            for (int i = 0; i < len; i++) {
		                Cube Cubert = cubeList.get(i);
		                Cubert.update(deltaTime);
		                if (Cubert.position.z > -0.5f) {
		                	cubeList.remove(i);
		                    i--;
		                    len--;
		                    break;
		                }
		                
		               
		            
		            }
		        }
		        
		        /**
		         * Only a cube with z between -1 and -0.6 can hit. The test is 2D: the ship is a 1
		         * by 1 square and the cube a 1.8 by 1.8 square, each centred on its x and y. With
		         * the ship at x 0 and the cube at x 1.3, the ranges -0.5 to 0.5 and 0.4 to 2.2
		         * overlap. With the cube at x 1.5, they do not. A hit costs 1 life, but only after
		         * hittime exceeds 15.
		         */
		        private void checkCubeCollisions() {
			     

		            int len = cubeList.size();
		            for (int j = 0; j < len; j++) {
		                Cube Cubert = cubeList.get(j);
		                if (Cubert.position.z > -1) {
		                	 rect1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
		                	 rect2.set(Cubert.position.x - 0.9f, Cubert.position.y - 0.9f, 1.8f, 1.8f);
		                	 if(OverlapTester.overlapRectangles(rect1, rect2)) {
		                	if (Cubert.position.z < -0.6f) {
			                	 
			                	if (ship.hittime > 15) {
			          			listener.bang();
				                 ship.hittime = 0;
				                 ship.life -= 1;
				              
				                 ship.checklaststand();
				              	if (!ship.laststanding) ship.checkifAlive();
						}
		                	}}
		                }
		            }
		        }
		        
		        /**
		         * Removes the scripted shot once it has flown past the door, then plays a bang and
		         * activates the door.
		         */
		        private void checkFinalShot() {
		            int len = 0;
		          

		              len = shots.size();
		              for (int i = 0; i < len; i++) {
		                  Shot shot = shots.get(i);
		                  // Player shots travel toward -z. With the door at z -30, a shot at -29.5
		                  // is below -29 and counts.
		                  if (t1 && shot.position.z < tedo.position.z + 1 && shot.finalshot) { 
		                	  shots.remove(i);
		                      i--;
		                      len--;
		                      listener.bang();
		                      tedo.activated = true;
		                  }
		              }
		        
		        }

		        /**
		         * Tests each player shot against the boss first, then against the mines. The
		         * removed flag keeps a shot that has already been consumed from also scoring on a
		         * mine.
		         */
		        private synchronized void checkShotCollisions() {
		            int j = 0;
		            int len = 0;
		          

		              len = shots.size();
		              for (int i = 0; i < len; i++) {
		                  Shot shot = shots.get(i);
		             	    // Reset for each shot, since the flag describes only the shot at index
		             	    // i.
		             	    removed = false;
		                  
		             
		   
		                  if (enemies.size() > 0) {
		                  // The boss can be hit only while it is alive (state 0) and enemies still
		                  // holds it.
		                  if (OverlapTester.overlapSpheres(shot.bounds, boss1.bounds)) {
		                      if (boss1.state == 0) {
		                      	if (!boss1.enemyglass) {
			                         boss1.life -= shot.damage;
			                         boss1.enemyhit = true;
			                         
			                         checkboss(boss1);
			             			 
			                         shots.remove(i);
			                     
			                         removed = true;
			                         i--;
			                         len--;
			                         // Zeroing hit2 restarts the boss's hit-flash timer in update.
			                         // The break ends the shot pass for this frame.
			                         hit2 = 0;
			                       
			                         break;
		                      	} else {
		                      		//bounce shot, no score
		                      		shot.velocity.z = -shot.velocity.z;
		                      		bounceshots.add(shot);
		                      		shots.remove(i);
		                      		removed = true;
		                            i--;
		                            len--;
		                            
		                      	}
		                      }
		                  }
		                  }
		                  int len2 = mineList.size();
		                  for (j = 0; j < len2; j++) {
		                      SpaceMine mine = mineList.get(j);
		                      if (OverlapTester.overlapSpheres(shot.bounds, mine.bounds)) {
		                          if (mine.state == 0 && !removed) {
		                             	                        	
		                              // Marks the kill as earned by a shot, so checkmine pays
		                              // score, a streak step and credits.
		                              legitkill = true;
		                              mine.life -= shot.damage;
		                              mine.minehit = true;
		                              mine.hittime = 0;
		                              checkmine(mine);
		                              // A hit mine stops homing on the ship.
		                              mine.locked = false;

		                              shots.remove(i);
		                           
		                              i--;
		                              len--;
		                              removed = true;
		                              break;    

		                          }
		                      }
		                  }
		        
		              	}
		      
		              }
 
		    /**
		     * Picks up the first touched weapon pickup that is not already in state 1. It sets the
		     * ship's firing mode, restarts specialTime and pays 100 points. Mode 2 also speeds
		     * helper fire to every 45 frames.
		     */
		    private void checkPowerUps() {
		        int len = powerUps.size();
		        for (int i = 0; i < len; i++) {
		            PowerUp powa = powerUps.get(i);
		            if (powa.state != 1 && OverlapTester.overlapSpheres(powa.bounds, ship.bounds)) {
		            	ship.firingMode = powa.mode;
		            	if (ship.firingMode == 2) helperfrequency = 45;
		                powa.kill();
		                ship.specialTime = 0;
		                score += 100;
		                break;

		            }

		        }
		    }
		    
		    /**
		     * Spawns at x in {-5, 0, 5} and y in {-2.8, 2.5}, far out at z -150, with mode 1 or 2.
		     * For x = 2 and y = 1 the spot is (5, 2.5).
		     */
		    private void generatePowerup() {
		    	
		    	int x = rand.nextInt(3);
		    	int y = rand.nextInt(2);
		    	int mode = rand.nextInt(2) + 1;
		    	PowerUp powa = new PowerUp(x * 5 - 5, -2.8f + (y * 5.3f), -150, 1, mode);
		    	powerUps.add(powa);
		    }
		    
		    /**
		     * Player shots bounce off the same box as reflected shots. They are removed outside
		     * WORLD_MIN_Z..0, and the pass continues after each removal.
		     */
		    @Override
		    public void updateShots(float deltaTime) {
		         int len = shots.size();
		         for (int i = 0; i < len; i++) {
		             Shot shot = shots.get(i);
		             shot.update(deltaTime);
		             // unfortunately I have to first check everytime the X and Y if if are maxed out?
		             // also play a bouncy bouncy sound...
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
		             if (shot.position.z < WORLD_MIN_Z || shot.position.z > 0) {
		                 shots.remove(i);
		                 i--;
		                 len--;
		             }
		         }
		     }
		    
		    /**
		     * Removes weapon pickups that pass z 1, or that were collected and have run their 1.6
		     * s state-1 animation.
		     */
		    private void updatePowerUps(float deltaTime) {
		         int len = powerUps.size();
		         for (int i = 0; i < len; i++) {
		             PowerUp powas = powerUps.get(i);
		             powas.update(deltaTime);
		             if (powas.position.z > 1) {
		                 powerUps.remove(i);
		                 i--;
		                 len--;
		                 break;
		             }
		             if (powas.state == 1 && powas.stateTime > 1.6f) {
		                 powerUps.remove(i);
		                 i--;
		                 len--;
		                 break;
		             }
		         }
		     }
		    
		    /**
		     * A ship blast plays its sound on the frame blasttime equals 5. Its damage lands only
		     * on the frame it equals 25: the live boss and every live mine lose blastamp, and
		     * checkboss and checkmine then apply deaths. The boss's glass does not block it.
		     */
		    public void checkblast() {
		    	if (ship.blasting) {
		        	if (ship.blasttime == 5) listener.blast();
		    		if (ship.blasttime == 25) {
		    			if (boss1.state == 0) {
		                     boss1.life = boss1.life - ship.blastamp;
		                     boss1.enemyhit = true;
		                    checkboss(boss1);
		     			}
		                  for (int j = 0; j < mineList.size(); j++) {
		                      SpaceMine mine = mineList.get(j);
		                      // The blast hits every live mine in the list, whatever its
		                      // distance.
		                      if (mine.state != 0) continue;
		                      // Mine life is an int, so blastamp is truncated after subtraction.
		                      mine.life = (int) (mine.life - ship.blastamp);
		                      mineList.get(j).minehit = true;
		                      checkmine(mineList.get(j));
		                      mineList.get(j).hittime = 0;
		                  }
		    			return;
		    		}
		    	}
		    }

		    
		    /**
		     * Fires the player's weapon unless the ship is in state 2. The reload time, in
		     * nanoseconds, is waived when no friendly shot is on screen.
		     */
		    @Override
		    public void shoot() {
		    	if (ship.state == 2) return;
		        int friendlyShots = 0;
		        int len = shots.size();
		        
		        for (int i = 0; i < len; i++) {
		            Shot shot = shots.get(i);
		            
		            // Only shots moving toward -z count as friendly; reflected shots move toward
		            // +z and are ignored.
		            if (shot.velocity.z < 0)
		            	friendlyShots++;
		        }
		   	 // A gamma charge overrides the firing mode. The sound plays on every call, and one
		   	 // fast shot at z speed -75 leaves per gammareleasetime.
		   	 if (ship.gammaactive) {
		        	listener.gammaray();
		        	if (System.nanoTime() - lastShotTime > ship.gammareleasetime || friendlyShots == 0) {
		            shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z -3, 0, 0, -75, false));
		            lastShotTime = System.nanoTime();
		        	}
		        	return;
		        }
		        
		        if (ship.firingMode == 0 && (System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0)) {
		            shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z -3, 0, 0, -Shot.SHOT_VELOCITY,
		                    true));
		            listener.shot();
		              lastShotTime = System.nanoTime();
		        }
		        
		         // Mode 1 fires a three-shot fan, straight and ±10 on x, and drops any gamma
		         // charge. Mode 2 fires nothing here; update fires it on its own timer.
		         if (ship.firingMode == 1) {
		        	ship.gammaactive = false;   
		        	ship.gammatime = 0;
		        	if (System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0) {
		        		listener.shot();
		        		lastShotTime = System.nanoTime();
		                shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z -3, 0, 0, -Shot.SHOT_VELOCITY,
		                        true, 2));
		                shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z -3, 10f, 0, -Shot.SHOT_VELOCITY,
		                        true, 2));
		                shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z -3, -10f, 0, -Shot.SHOT_VELOCITY,
		                        true, 2));
		             
		        
		        	}
		         } 
		        
		    }
		    
		    /**
		     * Removes heal or shield pickups that pass z 1, or as soon as they are collected, with
		     * no animation delay.
		     */
		    private void updatemPowerUps(float deltaTime) {
		         int len = mpowerUps.size();
		         for (int i = 0; i < len; i++) {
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
		    
		    /**
		     * Same grid as generatePowerup, but nearer, at z -80.
		     */
		    private void generatemPowerup() {
		    
		    	int x = rand.nextInt(3);
		    	int y = rand.nextInt(2);
		    	int mode = rand.nextInt(2) + 1;
		    	mPowerUp powa = new mPowerUp(x * 5 - 5, -2.8f + (y * 5.3f), -80, 1, mode, 10);
		    	mpowerUps.add(powa);
		    	
		    }
		    
		    /**
		     * Heal (mode 1) adds one life only below initiallife, but the pickup is still consumed
		     * and still pays 100. Shield (mode 2) starts shielding with shieldtime -25. No state
		     * test is needed, because updatemPowerUps runs earlier in both update and updateWon
		     * and drops collected pickups.
		     */
		    private void checkmPowerUps() {
		        int len = mpowerUps.size();
		        for (int i = 0; i < len; i++) {
		            mPowerUp powa = mpowerUps.get(i);
		            if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds)) {
		            	if (powa.mode == 1 && ship.life < ship.initiallife) {
		                ship.life += 1;	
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
		        * Pays 1250 credits once the boss's life falls below 1. The enemies check means
		        * nothing is paid after updateEnemy has removed the boss.
		        */
		       public void checkboss(EnemyShip boss) {
		    	if (enemies.size() > 0) {
		          if (boss.life < 1) {
		        	  listener.explosion();
		              boss.kill();
		              LevelProgress.Credits += 1250;
		    		LevelProgress.totalcreditsearned += 1250;
		           killedboss = 1;
		          }
		    	}
		      }
		       
		       /**
		        * Alternates two volleys on each call through shot1. One is a nine-shot star: eight
		        * directions at ±3 plus straight ahead, all at z speed 25. The other is a five-shot
		        * fan. It stops once the boss reaches state 2. At one call per 75 frames, each
		        * pattern repeats every 150 frames.
		        */
		       private void enemyshoot() {
		       	if (boss1.state == 2) return;
		       	listener.enemyshot();
		       	if (shot1) {
		       		enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, 0, 3f, 25, true, 0.5f));
		       		enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, 0, -3f, 25, true, 0.5f));
		       		enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, 3f, 0, 25, true, 0.5f));
		       		enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, -3f, 0, 25, true, 0.5f));
		       		enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, 3f, 3f, 25, true, 0.5f));
		       		enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, -3f, -3f, 25, true, 0.5f));
		       		enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, 3f, -3f, 25, true, 0.5f));
		       		enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, -3f, 3f, 25, true, 0.5f));
		       		enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, 0, 0, 25, true, 0.5f));       		

		        	shot1 = false;
		       	} else {
		       	
		           	enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, 0, 0, Shot.SHOT_VELOCITY, true, 0.5f));
		          	// The ship's coordinates, offset by ±4.5 on y or ±6.5 on x, are passed in the
		          	// sideways velocity slots, so this fan shifts with where the ship is.
		          	enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, ship.position.x, ship.position.y-4.5f, 20, true, 0.5f));
		           	enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, ship.position.x-6.5f, ship.position.y, 20, true, 0.5f));
		           	enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, ship.position.x, ship.position.y+4.5f, 20, true, 0.5f));
		           	enemyshots.add(new Shot(boss1.position.x, boss1.position.y, boss1.position.z +3, ship.position.x+6.5f, ship.position.y, 20, true, 0.5f));
		        	shot1 = true;
		       	}
		       	
		       }
		       
		       /**
		        * An enemy shot damages the ship only while it is alive, past its 15-frame grace
		        * period and unshielded. Otherwise the shot stays in the list and may still hit on
		        * a later frame.
		        */
		       private void checkEnemyShots() {
		       	int len = enemyshots.size();
		           for (int i = 0; i < len; i++) {
		               Shot shot = enemyshots.get(i);
		               if (OverlapTester.overlapSpheres(shot.bounds, ship.bounds)) {
		                   if (ship.state == 0) {
		                   	if (ship.hittime > 15) {
		                    	if (!ship.shielding) {
		                    	listener.shiphit();
		                   	
		                       ship.life -= shot.damage;
		                   
		                     
		                       ship.hittime = 0;
		                       
		                       enemyshots.remove(i);
		                    
		                       ship.checklaststand();
		                       if (!ship.laststanding) ship.checkifAlive();
		                       i--;
		                       len--;
		                   	}
		                      }
		                   }
		               }
		           }
		       	
		       }
		       
		       /**
		        * Enemy shots do not bounce. They are removed once they pass the ship (z > 0) or
		        * leave y ±5 or x ±6.6.
		        */
		       private void updateEnemyShots(float deltaTime) {
		            int len = enemyshots.size();
		            for (int i = 0; i < len; i++) {
		                Shot shot = enemyshots.get(i);
		                shot.update(deltaTime);
		                // unfortunately I have to first check everytime the X and Y if if are maxed out?

		                if (shot.position.z > 0 || shot.position.y > 5 || shot.position.y < -5 || shot.position.x > 6.6f || shot.position.x < -6.6f) {
		                    enemyshots.remove(i);
		                    i--;
		                    len--;
		                }
		            }
		        }
		       
		       
		   	/**
		   	 * When a mine dies, rand.nextInt(10) gives a 1-in-10 chance of dropping a heal or
		   	 * shield pickup at its position.
		   	 */
		   	private void chancepowerup(float positionx, float positiony, float positionz) {
		    	chancemine = rand.nextInt(10);
				if (chancemine == 0)
		    	{
					int mode = rand.nextInt(2) + 1;
		    		mPowerUp powa = new mPowerUp(positionx, positiony, positionz, 1, mode, 10);
		    	mpowerUps.add(powa);
		    	}
		    }
		   	
		   	/**
		   	 * Ramming a live mine costs the ship 2 life and the mine 1, with no grace period.
		   	 * legitkill is cleared, so if the mine dies no score is paid and the streak resets.
		   	 * Separately, a live mine whose sensing sphere contains the ship locks on and starts
		   	 * homing.
		   	 */
		   	private void checkMineCollisions() {
		       
		           

		        int len = mineList.size();
		            for (int j = 0; j < len; j++) {
		                SpaceMine mine = mineList.get(j);
		                
		                if (OverlapTester.overlapSpheres(mine.bounds, ship.bounds)) {
		                    if (mine.state == 0) {

		                     	
		                    	
		                    	listener.bang();
		                    
		                     legitkill = false;
		                   
		                     ship.hittime = 0;
		                     
		                     mine.life --;
		                     ship.life -= 2;
		                    checkmine(mine);
		                     
		                     ship.checklaststand();
		                     if (!ship.laststanding) ship.checkifAlive();

		                 	if (mine.state == 1 && mine.stateTime > 1.6f) {
		                      mineList.remove(j);
		                     
		                       }
		             		// Only the first ram in a frame is handled.
		             		break;

		                    }
		                }
		                
		               if (OverlapTester.overlapSpheres(mine.mineSphere,ship.bounds)) {
		            	   if (mine.state == 0) {
		            		   
		            		   mine.locked = true;
		            	   }
		               }
		            }
		            
		    	
		    }
		   	
		   	/**
		   	 * Clears the field at stage end. Every pickup and mine is killed directly, without
		   	 * checkmine, so nothing scores. dirty latches so this runs once.
		   	 */
		   	void dirtykill() {
		   		legitkill = false;
		   		listener.explosion();
		   		for (int i = 0; i<mpowerUps.size(); i++) 
		   				mpowerUps.get(i).kill();
		   		for (int k = 0; k<powerUps.size(); k++)
		   				powerUps.get(k).kill();
		   		for (int w = 0; w<mineList.size(); w++)
		   				mineList.get(w).kill();
		   		dirty = true;
		   	}
		   	
		   	/**
		   	 * Resolves a mine whose life has dropped below 1: explosion, pickup chance, kill and
		   	 * kill count. A shot kill pays streak * 15 + 300 points, then extends the streak and
		   	 * pays 30 credits. With a streak of 4, that is 360 points, the streak becomes 5, and
		   	 * the text reads "5 in a row!". Any other kill resets the streak.
		   	 */
		   	public void checkmine(SpaceMine mine) {
		   		if (mine.life < 1) {
		   			listener.explosion();
		              
		                 chancepowerup(mine.position.x,mine.position.y, mine.position.z);
		                 mine.kill();
		                 ++killedMines;
		            if (legitkill) {
		                 score += (long) (streak*15 + 300);
		                 ++streak;
		              LevelProgress.Credits += 30;
		              LevelProgress.totalcreditsearned += 30;
		                 if (streak > maxstreak)
		                 maxstreak = streak;
		                 streakString = Integer.toString(streak) + " in a row!";
		              } else {
		                 streak = 0;
		              }
		           }
		   	}
	 }
