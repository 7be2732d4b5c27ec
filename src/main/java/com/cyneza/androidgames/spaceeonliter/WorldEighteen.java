/*
 * Runs one level's world. Each update tick moves the ship and any equipped helpers, and every 250
 * ticks it spawns a wave of cubes and mines. It resolves hits among shots, mines, cubes, power-ups
 * and the ship, and keeps a 60-ticks-per-second mm:ss clock. Shots that strike a cube move into
 * bounceshots and can then damage the ship. After the level is won, updateWon takes over: it
 * clears leftover mines and power-ups once, brings a door toward the ship, fires one final shot at
 * it and activates the door when that shot arrives. Nearly every step calls listener, so
 * setWorldListener must run before any update.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

public class WorldEighteen extends World {

	public WorldEighteen()
	{
		ship = new mainChar(0,0,0,1);
		// Seeding lastShotTime here makes the first reload interval in shoot count from the moment
		// the world is created.
		lastShotTime =System.nanoTime();
		
		// rect1 and rect2 are shared scratch rectangles that each collision check resets with
		// set() before testing overlap.
		rect1 = new Rectangle(ship.position.x-0.5f,ship.position.y-0.5f,1,1);
		rect2 = new Rectangle(ship.position.x-0.5f,ship.position.y-0.5f,1,1);
		
		galaxy = new galaxy(0,0,6);
		
		// A helper is kept only when it is both owned and equipped, so lhelper1 and lhelper2 end
		// up true only in that case and later gate the follow calls in updateWon.
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
	
		if (!LevelProgress.helper1equipped)
		{
			lhelper1 = false;
		}
		
		if (!LevelProgress.helper2equipped)
		{
			lhelper2 = false;
		}
		
		
		if (lhelper1&&LevelProgress.helper1equipped)
		{
			helper1 = new littleHelper(1,0,-2,.5f);
		}
		
		if (lhelper2&&LevelProgress.helper2equipped)
		{
			helper2 = new littleHelper(-1,0,-3,.5f);
		}


	}

	
	private void updateMines(float deltaTime) 
	{
		// Once a mine is removed the loop breaks, so at most one mine leaves the list per frame
		// and any mines after it wait until the next frame for their update.
		int len = mineList.size();
		for (int i = 0; i<len; i++)
		{
			SpaceMine mine = mineList.get(i);
			mine.update(deltaTime);
			
			if(mine.state==1&&mine.explosionCreated)
			{
				mineList.remove(i);
				i--;
				len--;
				break;
			}
			
			if(mine.position.z> (1))
			{ 
				mineList.remove(i);
				i--;
				len--;
				
				// A mine that drifts past z = 1 while still in state 0 was never destroyed, so the
				// kill streak resets to zero.
				if(mine.state==0)
				{
					streak = 0;
				}
				break;
			}


			else
			{
				// locked is set in checkMineCollisions when the ship enters a mine's mineSphere;
				// from then on lock2 steers the mine toward the ship each frame.
				if(mine.locked)
				{
					mine.lock2(ship.position);
				}
				

			}
		}	
	}
	

	// Fills a 5x3 grid with cubes, leaving three random cells that hold mines instead
	public synchronized void generateObstacles()
	{
	
		// Three distinct cell indices 0..14 are chosen. Each index gets up to two redraws, then a
		// fixed fallback steps back one cell and wraps 0 to 14; for example randone = 0 gives
		// randtwo = 14.
		randone = rand.nextInt(15);
		randtwo = rand.nextInt(15);
		
		if (randtwo == randone)
		{
			randtwo=rand.nextInt(15);
		}
		if (randtwo == randone)
		{
			randtwo=rand.nextInt(15);
		}
		if (randtwo == randone)
		{
			randtwo=randone-1;
			if (randtwo<0) randtwo=14;
		}
		
		randthree = rand.nextInt(15);
		
				if ((randone==randthree)||(randtwo==randthree))
				{
					randthree=rand.nextInt(15);
				}
				if ((randone==randthree)||(randtwo==randthree))
				{
					randthree=rand.nextInt(15);
				}
				if ((randone==randthree)||(randtwo==randthree))
				{
					// Fallback for the third index: take randtwo - 1, and if that equals randone
					// step back once more. For example, randone = 3 and randtwo = 4 give 3, which
					// collides, so randthree becomes 2.
					randthree=randtwo-1;
					if (randthree<0) randthree=14;
					if (randthree==randone)
					{
						randthree--;
						if (randthree<0) randthree=14;
					}
				}
		
		// count equals i*3 + j, walking the grid column by column. x = i*2.85 - 5.7 gives -5.7,
		// -2.85, 0, 2.85, 5.7 and y = 3.2 - j*3.2 gives 3.2, 0, -3.2, so count 7 (i = 2, j = 1) is
		// the centre cell (0, 0).
		count=0;
		for (int i = 0; i<5; i++)
		{
			for (int j = 0; j<3; j++)
			{
				
			if((count == randone)||(count == randtwo)||(count == randthree))
				{
			
				}
				else
			
				{
					
					Cube Cubert = new Cube((i*(2.85f)+(-5.7f)),((0)+(-j*(3.2f))+3.2f),-80,20);
				
					cubeList.add(Cubert);
					
				}
				count ++;
			}
		}
		
		// The second pass walks the same cell order and puts mines in exactly the three cells the
		// cube pass skipped, at the same z of -80.
		count = 0;
		for (int i = 0; i<5; i++)
		{
			for (int j = 0; j<3; j++)
			{
				 
				if((count == randone)||(count == randtwo)||(count == randthree))
				{
				
					SpaceMine Minny = new SpaceMine((i*(2.85f)+(-5.7f)),((0)+(-j*(3.2f))+3.2f),-80,(0.75f),17,20,4,4);
					mineList.add(Minny); 
				}
				count ++;
			}
		}
		// Four more mines sit at (±2.7, ±2.7) and z = -115, 35 units behind the grid, so they
		// arrive after the wall.
		for (int i = 0; i<2; i++)
		{
			for (int j = 0; j<2; j++)
			{
				
					SpaceMine Minny = new SpaceMine((-2.7f)+(i*5.4f),(2.7f)+(-j*5.4f),-115,(0.75f),17,20, 4, 4);
					mineList.add(Minny); 

			}
		}
	
		
		
	}
	
	
	@Override
	public void setWorldListener(World.WorldListener worldListener)
	{
		listener = worldListener;
	}
	
	@Override
	public void update(float deltaTime, float accelX, float accelY, int mission) 
	{
		ship.update(deltaTime,accelX,accelY);
		
		// Helpers fire without any reload check, once every helperfrequency ticks when actualTime
		// % helperfrequency == 1, using the ship's firing mode. In spread mode, helper 1 fans two
		// shots sideways in x and helper 2 sends three shots spread up and down in y.
		if (LevelProgress.helper1&&LevelProgress.helper1equipped&&!helper1.locked) 
		{
			helper1.follow(ship,deltaTime);
			if(actualTime%helperfrequency == 1)
			{
				
				if (ship.firingMode == 0)
				{
					shots.add(new Shot(helper1.position.x,helper1.position.y,(helper1.position.z-1),0,0,-Shot.SHOT_VELOCITY,true));
					listener.shot();
				}
				
				if (ship.firingMode == 2)
				{
					shots.add(new Shot(helper1.position.x,helper1.position.y,(helper1.position.z-1),0,0,-Shot.SHOT_VELOCITY,true,3));
					listener.shot();
				}
				
				if (ship.firingMode == 1)
				{
					shots.add(new Shot(helper1.position.x,helper1.position.y,(helper1.position.z-1),10,0,-Shot.SHOT_VELOCITY,true,2));
					shots.add(new Shot(helper1.position.x,helper1.position.y,(helper1.position.z-1),-10,0,-Shot.SHOT_VELOCITY,true,2));
					listener.shot();
				}

			}
			
		}
		if (LevelProgress.helper2&&LevelProgress.helper2equipped&&!helper2.locked) 
		{
			helper2.follow3(ship,deltaTime);
			if(actualTime%helperfrequency == 1)
			{
				
				if (ship.firingMode == 0)
				{
					shots.add(new Shot(helper2.position.x,helper2.position.y,(helper2.position.z-1),0,0,-Shot.SHOT_VELOCITY,true));
					listener.shot();
				}
				if (ship.firingMode == 2)
				{
					shots.add(new Shot(helper2.position.x,helper2.position.y,(helper2.position.z-1),0,0,-Shot.SHOT_VELOCITY,true,3));
					listener.shot();
				}
				
				if (ship.firingMode == 1)
				{
					shots.add(new Shot(helper2.position.x,helper2.position.y,(helper2.position.z-1),0,0,-Shot.SHOT_VELOCITY,true,2));
					shots.add(new Shot(helper2.position.x,helper2.position.y,(helper2.position.z-1),0,10,-Shot.SHOT_VELOCITY,true,2));
					shots.add(new Shot(helper2.position.x,helper2.position.y,(helper2.position.z-1),0,-10,-Shot.SHOT_VELOCITY,true,2));
					listener.shot();
				}
				

			}
		}
		// Shots move before the collision checks, so the hit tests see this frame's positions.
		updateShots(deltaTime);
		updateBackground(deltaTime,mission);
		checkShotCollisions();
		checkblast();
		checkMineCollisions();
		updateBounceShots(deltaTime);
		checkBounceShots();
		updateMines(deltaTime);
		updateCubes(deltaTime);
		checkCubeCollisions();
		updatemPowerUps(deltaTime);
		// The modulo tests fire at ticks 1, 251, 501 and so on for obstacle waves, and at ticks 1,
		// 1201 and so on for power-ups.
		if(actualTime%250 == 1)
		{
			generateObstacles();

		}
		if(actualTime%1200==1)
		{
			generatemPowerup();
		}
		checkmPowerUps();
		
		actualTime++;
		deadtime++;
		// 3600 ticks make a minute. For actualTime = 4000, intMinutes = 1 and intSeconds = (4000 -
		// 3600)/60 = 6, so timeDisplay reads "01:06".
		intMinutes = (int)(actualTime/3600);
		
		
		if (intMinutes == 0)
		{
			intSeconds = (int)(actualTime/60);
		}
		else{
			intSeconds = (int)(actualTime - intMinutes*3600)/60;
		}
		
		timeMinutes = Integer.toString(intMinutes);
		if(timeMinutes.length()==1)
		{
			timeMinutes = "0" + timeMinutes; 
		}
		timeSeconds = Integer.toString(intSeconds);
		if(timeSeconds.length()==1)
		{
			timeSeconds = "0" + timeSeconds; 
		}
		
		countdownDisplay = Integer.toString(60-intSeconds);
		
		timeDisplay = timeMinutes+":"+timeSeconds;
		
		// When killed equals 3 the countdown flag latches on, and countdowntime counts ticks from
		// then on.
		if(killed==3)
		{
			if (!countdown)
			{
				countdown = true;		
			}
		}

		if(countdown)
		{
			countdowntime++;
		}
	}

	


	@Override
	public void updateBackground2(float deltaTime, int mission)
	{
		
		// The index steps back after each removal so the element that shifts into slot i is still
		// updated this frame.
		for (int i = 0; i<backgroundList.size();i++)
		{
			backgroundList.get(i).update(deltaTime);
			if (backgroundList.get(i).position.z> 80)
			{
				backgroundList.remove(i);
				i--;
			}
		}

				// On the first call the door is placed 40 units beyond the last background
				// element's z, so backgroundList must not be empty then. The galaxy is also reset
				// to z = -16.
				if (!t1)
				{
					
					tedo = new topdoor(backgroundList.get(backgroundList.size()-1).position.z - 40,10,1);
					t1 = true;
					galaxy = new galaxy(0,0,-16);

				}
				// The starport is created once, when the door passes z = -20.
				if (tedo.position.z> -20&&!t2)
				{
					starport = new starport(-30,9.8f,3);
					t2 = true;
				}

				
				if(t1)
				{
					tedo.update(deltaTime);
					// When the door passes z = -25, one special final shot is fired at it; the
					// finalshot flag keeps this to a single shot.
					if (tedo.position.z>-25&&!finalshot)
					{ 
						shots.add(new Shot(ship.position.x,ship.position.y,(ship.position.z-3),0,0,-Shot.SHOT_VELOCITY,true,true,true));

						finalshot = true;
						listener.shot();

					}

				}
				
				// The galaxy advances one unit per call and is capped at 4, so from -16 it takes
				// 20 calls to settle.
				galaxy.position.z++;
				if (galaxy.position.z>4)
				{
					galaxy.position.z=4;

				}
				

			}
	
	@Override
	public void updateWon(float deltaTime, float accelX, float accelY, int mission) 
	{
		// t1 is first set inside updateBackground2 further down, so the first won frame always
		// takes this free-flight branch.
		if(!t1)
		{
		ship.update(deltaTime,accelX,accelY);
		if(lhelper1)
		{
			helper1.follow(ship,deltaTime);
		}
		if(lhelper2)
		{
			helper2.follow3(ship,deltaTime);
		}
		}
		else
		{
				if (tedo.position.z>-25&&!doorsopen)
				{
					doorsopen = true;
				}
				// Once the door is closer than z = -10, ship control is replaced by lockcenter and
				// the helpers switch to follow2 and follow4.
				if(tedo.position.z>-10)
				{
					ship.lockcenter();
					
					if(lhelper1)
					{
						helper1.follow2(ship,deltaTime);
					}
					if(lhelper2)
					{
						helper2.follow4(ship,deltaTime);
					}
					
				}
				else
				{
					ship.update(deltaTime,accelX,accelY);
					if(lhelper1)
					{
						helper1.follow(ship,deltaTime);
					}
					if(lhelper2)
					{
						helper2.follow3(ship,deltaTime);
					}
				}
		}
		
		updateMines(deltaTime);
		updateCubes(deltaTime);
		updateBounceShots(deltaTime);
		checkBounceShots();
		updateShots(deltaTime);
		updateBackground2(deltaTime,mission);
		updatemPowerUps(deltaTime);
		checkFinalShot();
		checkmPowerUps();
		intMinutes = (int)(actualTime/3600);
		
		
		if (intMinutes == 0)
		{
			intSeconds = (int)(actualTime/60);
		}
		else{
			intSeconds = (int)(actualTime - intMinutes*3600)/60;
		}
		
		timeMinutes = Integer.toString(intMinutes);
		if(timeMinutes.length()==1)
		{
			timeMinutes = "0" + timeMinutes; 
		}
		timeSeconds = Integer.toString(intSeconds);
		if(timeSeconds.length()==1)
		{
			timeSeconds = "0" + timeSeconds; 
		}
		
		countdownDisplay = Integer.toString(60-intSeconds);
		
		timeDisplay = timeMinutes+":"+timeSeconds;
		

		// dirty is set inside dirtykill, so the leftover mines and power-ups are cleared only on
		// the first won frame.
		if(!dirty)
		{
			countdown = true;
			dirtykill();
		}
		
		countdowntime++;
		
		topMines = Integer.toString(maxstreak); 
		
	}
	private synchronized void updateCubes(float deltaTime)
	{
		Cube Cubert;
		int len = cubeList.size();
		for (int i = 0; i<len; i++)
		{
			Cubert = cubeList.get(i);
			Cubert.update(deltaTime);
			
			// Cubes are dropped once they pass z = -0.5. As in updateMines, only one is removed
			// per frame.
			if (Cubert.position.z>-.5f) 
			{
				cubeList.remove(i);
				i--;
				len--;
				break;
			}
				
		}
	}
	
	private void checkCubeCollisions()
	{
		Cube Cubert;
		int len = cubeList.size();
		for (int j = 0; j<len; j++)
		{
			Cubert = cubeList.get(j);
		
			// The ship only takes damage when a cube is between z = -1 and z = -0.6. The ship's
			// 1x1 box is tested against a 1.8x1.8 box centred on the cube, and hittime > 15 gives
			// a grace period between hits.
			if (Cubert.position.z>-1)
			{
		
				rect1.set(ship.position.x-.5f,ship.position.y-.5f,1,1);
				rect2.set(Cubert.position.x-0.9f,Cubert.position.y-0.9f,1.8f,1.8f);
					if(OverlapTester.overlapRectangles(rect1, rect2))
					{
						if (Cubert.position.z< -.6f&&ship.hittime>15)
							{
								listener.bang();
								ship.hittime = 0;
								ship.life--;
								ship.checklaststand();
								if(!ship.laststanding)
								{
								ship.checkifAlive();
								}

							}
					}
				
			}
		}	
	}
	
	private synchronized void checkShotCollisions()
	{
		int len = shots.size();
		for (int i=0;i<len;i++)
		{
			Shot shot = shots.get(i);
			removed=false;
			int len2 = mineList.size();
			for (int j = 0; j<len2; j++)
			{
				SpaceMine mine = mineList.get(j);
				// Only live mines in state 0 are tested. The first mine a shot overlaps takes the
				// shot's damage, and the shot is used up.
				if (OverlapTester.overlapSpheres(mine.bounds, shot.bounds)&&mine.state == 0)
				{
					mine.life-= shot.damage;
					
					mine.minehit = true;
					mine.hittime = 0;
					
					
					checkmine(mine);
					legitkill = true;
					mine.locked = false;
					shots.remove(i);
					i--;
					len--;
					removed=true;
					break;
					}	
				}
					
					// Shots beyond z = -65 that hit no mine are tested against cubes. A 0.4 square
					// around the shot must overlap a 0.6 square around the cube, with less than
					// 1.1 units between them in depth. Only shots still moving away from the ship
					// qualify, so a reflected shot is never bounced twice.
					if (!removed&&shot.position.z > (-60-5))
					{
						int len3 = cubeList.size();
							for (int k =0; k<len3; k++)
							{

								Cube Cubert = cubeList.get(k);
								rect1.set(shot.position.x-.2f,shot.position.y-.2f,.4f,.4f);
								rect2.set(Cubert.position.x-.3f,(Cubert.position.y-.3f),(.6f),(.6f));
								zdist = (Math.abs(-shot.position.z+Cubert.position.z));
									if(OverlapTester.overlapRectangles(rect1, rect2)&&zdist<1.1f&&shot.velocity.z<0)
									{
										// Shots hitting a cube bounce back towards the ship
										shot.velocity.z*= (-1);
										bounceshots.add (shot);
										// The same Shot object moves from shots into bounceshots,
										// so from here on checkBounceShots is what tests it
										// against the ship.
										shots.remove(i);
										i--;
										len--;
										break;
									}
			
							}		
					}
					
					
			}
	}
	
	private void checkBounceShots()
	{
		
		int len = bounceshots.size();
		for (int i=0;i<len;i++)
		{
			Shot shot = bounceshots.get(i);
			// A bounced shot that reaches the ship while it is not shielding costs shot.damage
			// life. It also clears legitkill, so the next mine kill resets the streak.
			if (OverlapTester.overlapSpheres(ship.bounds, shot.bounds)&&!ship.shielding)
			
			{

				ship.life -= shot.damage;
				
				listener.bang();
				
				legitkill = false;

				ship.hittime = 0;
				ship.checklaststand();
				
				if (!ship.laststanding)
				{
				ship.checkifAlive();
				}

				bounceshots.remove(i);
				i--;
				len--;
				break;

			}
			


		}
	}
	
	private void checkFinalShot()
	{
		int len = shots.size();
		for (int i=0;i<len;i++)
		{
			Shot shot = shots.get(i);
			// The final shot counts as arriving once its z is less than one unit past the door's
			// z; it is then removed and the door is marked activated.
			if(t1&&shot.position.z<tedo.position.z+1&&shot.finalshot)
			{
				shots.remove(i);
				i--;
				len--;
			
				listener.bang();
				tedo.activated = true;
			}
		}
	}
	


	@Override
	public void updateShots(float deltaTime)
	{
		int len = shots.size();
		for(int i = 0; i<len;i++) 
		{
			Shot shot = shots.get(i);
			shot.update(deltaTime);
			
			// Leaving the box of |x| <= 6.4 and |y| <= 5 flips that velocity component, so shots
			// ricochet off the walls. Each ricochet plays a ping.
			if (shot.position.y>5f) 
			{
				shot.velocity.y*=-1;
				listener.ping();
			}
			if (shot.position.y<-5f) 
			{
				shot.velocity.y*=-1;
				listener.ping();
			}
			
			if (shot.position.x>6.4f)
			{
				shot.velocity.x*=-1;
				listener.ping();
			}
			
			if (shot.position.x<-6.4f) 
			{
				shot.velocity.x*=-1;
				listener.ping();
			}
			
			if (shot.position.z < WORLD_MIN_Z) 
			{
				shots.remove(i);
				i--;
				len--;
			}
			else if (shot.position.z > 0) 
			{
				shots.remove(i);
				i--;
				len--;
			}
		}
	}
	
	private void updateBounceShots(float deltaTime)
	{
		int len = bounceshots.size();
		for(int i = 0; i<len;i++) 
		{
			Shot shot = bounceshots.get(i);
			shot.update(deltaTime);
			if (shot.position.y>5f) 
			{
				shot.velocity.y*=-1;
				listener.ping();
			}
			if (shot.position.y<-5f) 
			{
				shot.velocity.y*=-1;
				listener.ping();
			}
			
			if (shot.position.x>6.4f)
			{
				shot.velocity.x*=-1;
				listener.ping();
			}
			
			if (shot.position.x<-6.4f) 
			{
				shot.velocity.x*=-1;
				listener.ping();
			}
			
			if (shot.position.z < WORLD_MIN_Z) 
			{
				bounceshots.remove(i);
				i--;
				len--;
				break;
			}
			else if (shot.position.z > 0) 
			
				{		
				bounceshots.remove(i);
				i--;
				len--;
				break;
				}
			}
	}
	
	public void checkblast()
	{
		if (ship.blasting)
		{
			if(ship.blasttime==5)
			{
				listener.blast();
			}
			
			if(ship.blasttime==25)
			{
				for (int i = 0; i<mineList.size();i++)
				{
					// The blast acts on tick 25 of ship.blasttime, after its sound plays on tick
					// 5. It damages only live mines, by blastamp each, and each one may die
					// through checkmine.
					if (mineList.get(i).state!=0) continue;
					mineList.get(i).life-=ship.blastamp;
					mineList.get(i).minehit = true;
					checkmine(mineList.get(i));
					mineList.get(i).hittime = 0;
				}
			}
			
		}
	}
	
	
	@Override
	public void shoot()
	{
		if (ship.state == 2)
		{
			return;
		}
		else
		{
			// Friendly shots are those moving away from the ship. When none are in flight, the
			// reload wait is skipped so the player can always fire.
			int friendlyShots = 0;
			
			int len = shots.size();
			for (int i = 0; i<len;i++)
			{
				if (shots.get(i).velocity.z<0)
				{
					friendlyShots++;
				}
			}
			
	
			
			if (ship.gammaactive)
			{
				listener.gammaray();
				// Gamma shots use their own release time and a fixed speed of 75. The return keeps
				// the normal firing modes from also firing on the same call.
				if(System.nanoTime() - lastShotTime > ship.gammareleasetime || friendlyShots == 0)
				{
					shots.add(new Shot(ship.damage,ship.position.x,ship.position.y,(ship.position.z-3),0,0,-75,false));
					lastShotTime=System.nanoTime();
				}
				return;
			}

			if (ship.firingMode == 0)
			{
				
				if(System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0)
				{
					shots.add(new Shot(ship.damage,ship.position.x,ship.position.y,(ship.position.z-3),0,0,-Shot.SHOT_VELOCITY,true));
					listener.shot();
					lastShotTime=System.nanoTime();
				}

			}

			if (ship.firingMode == 1)
			{
				// Choosing spread mode turns any active gamma ray off before firing three shots
				// that fan out in x at 0 and ±10.
				ship.gammaactive =false;
				ship.gammatime =0;
				if(System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0)
				{
					listener.shot();
					shots.add(new Shot(ship.damage,ship.position.x,ship.position.y,(ship.position.z-3),0,0,-Shot.SHOT_VELOCITY,true,2));
					shots.add(new Shot(ship.damage,ship.position.x,ship.position.y,(ship.position.z-3),10,0,-Shot.SHOT_VELOCITY,true,2));
					shots.add(new Shot(ship.damage,ship.position.x,ship.position.y,(ship.position.z-3),-10,0,-Shot.SHOT_VELOCITY,true,2));
					lastShotTime=System.nanoTime();
				}	
			}
		
		}
	
	}
	
	
	 private void updatemPowerUps(float deltaTime)
		{
			int len = mpowerUps.size();
			for (int i =0; i<len; i++)
			{
				mPowerUp powas = mpowerUps.get(i);
				powas.update(deltaTime);
				
				// Power-ups leave the list when they pass z = 1 or after being collected (state
				// 1), at most one per frame.
				if (powas.position.z>1) 
				{
					mpowerUps.remove(i);
				
					i--;
					len--;
					break;
				}
				if (powas.state == 1) 
				{
					mpowerUps.remove(i);
				
					i--;
					len--;
					break;
				}
					
			}
		}
	   private void generatemPowerup()
	   {
		   
		   	// x draws -5, 0 or 5 and y draws -2.8 or 2.5. The random draws happen even when the
		   	// ship is at full life and nothing is added.
		   	int x =rand.nextInt(3);
		   	int y = rand.nextInt(2);
			mPowerUp powa = new mPowerUp(x*5-5,-2.8f + y*5.3f,-80,1,1,20);	
			if (ship.life<ship.initiallife)
			{
				mpowerUps.add(powa);
			}
	   }
	   
	   

	    private void checkmPowerUps()
	    {
	    	int len = mpowerUps.size();
	    	for (int i = 0; i<len; i++)
	    	{
	    		mPowerUp powa = mpowerUps.get(i);
				// Mode 1 heals one life, never above initiallife. Mode 2 starts a shield with
				// shieldtime -25. Any pickup scores 100, and only one pickup is handled per frame.
				if(OverlapTester.overlapSpheres(powa.bounds,ship.bounds))
				{
					if (powa.mode==1)
					{
						if (ship.life<ship.initiallife)
						{
							ship.life++;
							listener.healing();
						}
					}
					if (powa.mode==2)
					{
						ship.shielding = true;
						ship.shieldtime = -25;
						listener.shield();
						
					}
					powa.kill();
					score+=100;
					break;
					
				}
			
	    	}
	    }
	    
	    public void checkmine(SpaceMine mine)
	    {
		
			if (mine.life<1)
			{
				listener.explosion();
				mine.kill();
				chancepowerup(mine.position.x,mine.position.y,mine.position.z);
				killedMines++;
				if(legitkill)
				{
					// The score bonus uses the streak before it is incremented, so consecutive
					// earned kills score 300, 315, 330 and so on. Each earned kill also grants 20
					// credits.
					score+=streak*15+300;
					streak++;
					LevelProgress.Credits+=20; 
					LevelProgress.totalcreditsearned+=20; 
					if (streak>maxstreak)
					{
						maxstreak=streak;
					}
					
					streakString = Integer.toString(streak) + (" in a row!");
				}
				else
				{
					streak=0;
				}
			}

	    }
	    
	    private void chancepowerup(float positionx,float positiony,float positionz)
	    {
	    	// nextInt(10) == 0 gives each destroyed mine a one-in-ten chance to drop a power-up at
	    	// its position.
	    	chancemine=rand.nextInt(10);
	    	if (chancemine==0){
			mPowerUp powa = new mPowerUp(positionx,positiony,positionz,1,1,20);
			mpowerUps.add(powa);
	    	}
	    }
	    
		private void checkMineCollisions() 
		{
			int len = mineList.size();
			for (int i = 0; i < len; i++) 
			{
				SpaceMine mine = mineList.get(i);
				
				// Touching a live mine costs the ship 2 life and the mine 1 life. Because
				// legitkill is cleared first, a mine killed this way resets the streak. Only the
				// first contact per frame is handled.
				if (OverlapTester.overlapSpheres(mine.bounds, ship.bounds)&&mine.state == 0) 
				{
					
					listener.bang();
					legitkill = false;
					ship.hittime = 0;
					mine.life--;
					ship.life-=2;
					checkmine(mine);
					ship.checklaststand();
					
					if (!ship.laststanding)
					{
					ship.checkifAlive();
					}
					if (mine.state ==1&&mine.stateTime>1.6f)
					{
						mineList.remove(i);
					}
					break;
				}
				else if ((OverlapTester.overlapSpheres(mine.mineSphere, ship.bounds)&&mine.state==0))
				{
					mine.locked = true;
				}
				
			}
		}
	
		
		void dirtykill()
		{
			// Mines are killed directly here rather than through checkmine, so clearing them after
			// a win gives no score, credits or power-up drops.
			legitkill = false;
			listener.explosion();
			for (int i = 0; i<mpowerUps.size();i++)
			{
				mpowerUps.get(i).kill();
			}
			

			for (int i = 0; i<mineList.size();i++)
			{
				mineList.get(i).kill();
			}

			dirty=true;
			
		}
	
	

}
