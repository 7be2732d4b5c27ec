/*
 * Runs one level in which the player's ship fights a single EnemyShip, advancing the whole scene
 * once per update call. update drives normal play: it moves the ship and any equipped helpers,
 * spawns power-ups and obstacle rings on tick counters, moves every shot, tests collisions and has
 * the enemy fire on a fixed cadence, all keyed to actualTime, which rises by one per call.
 * Destroying the enemy sets killed, which turns on countdown and stops new obstacles; updateWon
 * handles the closing sequence that follows. shoot is called separately for player fire, and sound
 * cues go out through the WorldListener given to setWorldListener.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

public class WorldTwelve extends World
{
	
	public WorldTwelve()
	{
		super();
		// The enemy starts centred, 30 units ahead of the ship along negative z, and is also
		// stored in enemies so updateEnemy can advance and later remove it.
		Evan = new EnemyShip(0, 0, -30, 2.5f, 125);
		enemies.add(Evan);
		ship = new mainChar(0,0,0,1);
		lastShotTime = System.nanoTime();
		// Both rectangles are placeholders; the collision checks reset them with set() before each
		// overlap test.
		pillar1 = new Rectangle(ship.position.x - 0.5f, ship.position.y -0.5f, 1f, 1f);
		pillar2 = new Rectangle(ship.position.x - 0.5f, ship.position.y -0.5f, 1f, 1f);
		// A helper is active only if LevelProgress marks it both owned and equipped; the two
		// checks below clear the local flag when it is not equipped.
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		if(!LevelProgress.helper1equipped)
		{
			lhelper1 = false;
		} if(!LevelProgress.helper2equipped)
		{
			lhelper2 = false;
		}
		if(lhelper1 && LevelProgress.helper1equipped)
			{
			     // Helper 1 starts one unit right of the ship and helper 2 one unit left and
			     // further back; helper 2 also takes four extra limits.
			     helper1 = new littleHelper(1,0, -2.0f, 0.5f);
			}
		if(lhelper2 && LevelProgress.helper2equipped)
			{
			     helper2 = new littleHelper(-1,0, -4.0f, 0.5f, -3.5f, 3.5f, -3.0f, 3.0f);
			}
	}
	
	
	public void setWorldListener(WorldListener worldListener)
	{
		this.listener = worldListener;
	}
	
	/**
	 * Order matters here: the ship and helpers move first, then power-ups, enemy and obstacles,
	 * then shots and their hit tests, and only then does actualTime advance and the clock strings
	 * get rebuilt.
	 */
	public void update(float deltaTime, float accelX, float accelY, int mission)
	{
		ship.update(deltaTime, accelX, accelY);
		// A helper fires when actualTime modulo helperfrequency equals 1, so once per
		// helperfrequency ticks. Its shot pattern follows the ship's current firingMode.
		if(LevelProgress.helper1 && LevelProgress.helper1equipped && !helper1.locked)
		{
			helper1.follow(ship, deltaTime);
			if(actualTime%helperfrequency == 1)
				{
					if(ship.firingMode == 0)
					{
					shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true));
					listener.shot();
					}
					if(ship.firingMode == 2)
					{
					shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
					listener.shot();
					}
					if(ship.firingMode == 1)
					{
						// In spread mode helper 1 fires two shots with 10 and -10 in the fourth
						// argument, while helper 2 below fires three with 0, 10 and -10 in the
						// fifth.
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, 10, 0, -Shot.SHOT_VELOCITY, true, 2));
						shots.add(new Shot(helper1.position.x, helper1.position.y, helper1.position.z-1, -10, 0, -Shot.SHOT_VELOCITY, true, 2));
						listener.shot();
					}
				}
		}
		if(LevelProgress.helper2 && LevelProgress.helper2equipped && !helper2.locked)
		{
			helper2.follow3(ship, deltaTime);
			if(actualTime%helperfrequency == 1)
				{
					if(ship.firingMode == 0)
					{
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true));
					listener.shot();
					}
					if(ship.firingMode == 2)
					{
					shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
					listener.shot();
					}
					if(ship.firingMode == 1)
					{
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 0, -Shot.SHOT_VELOCITY, true, 2));
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, 10, -Shot.SHOT_VELOCITY, true, 2));
						shots.add(new Shot(helper2.position.x, helper2.position.y, helper2.position.z-1, 0, -10, -Shot.SHOT_VELOCITY, true, 2));
						listener.shot();
					}
				}
		}
	// Firing mode 2 produces its own shots here on a timer rather than in shoot: once more than
	// 0.325 s of deltaTime has built up, one shot is fired from the ship and the timer restarts.
	// Entering this branch also turns gamma off.
	multiShots += deltaTime;
	if(multiShots > 0.325f && ship.firingMode == 2)
	{
		ship.gammaactive = false;
		ship.gammatime = 0;
		shots.add(new Shot(ship.position.x, ship.position.y, ship.position.z-3, 0, 0, -Shot.SHOT_VELOCITY, true, 3));
		listener.shot();
		multiShots = 0;
	}
	// Power-ups of both kinds spawn on ticks 1, 1201, 2401 and so on.
	if(actualTime%1200 == 1)
	{
		generatePowerup();
	}
	checkPowerUps();
	updatePowerUps(deltaTime);
	updateEnemy(deltaTime);
	updatePillars(deltaTime);
	checkColumnCollisions();
	checkPillarCollisions();
	updatemPowerUps(deltaTime);
	if(actualTime%1200 == 1)
	{
		generatemPowerup();
	}
	checkmPowerUps();
	// New obstacle rings come every 160 ticks, and stop once countdown is set after the enemy
	// dies.
	if(actualTime%160 == 1 && !countdown)
	{
		generatePillars();
	}
	updateShots(deltaTime);
	updateEnemyShots(deltaTime);
	updateBackground(deltaTime, mission);
	checkShotCollisions();
	checkEnemyShots();
	checkblast();
	// The enemy picks a volley every 46 ticks.
	if(actualTime%46 == 1)
	{
		enemyShoot();
	}
	actualTime += 1;
	// The clock treats 60 ticks as one second. Example: actualTime 3725 gives 1 minute and
	// (3725-3600)/60 = 2 seconds, shown as "01:02", with countdownDisplay "58".
	intMinutes = (int)(actualTime/3600);
	if(intMinutes == 0)
	{
		intSeconds = (int)(actualTime/60);
	} else
	{
		intSeconds = (int)(actualTime-(intMinutes*3600))/60;
	}
	timeMinutes = Integer.toString(intMinutes);
	if(timeMinutes.length() == 1 )
	{
		timeMinutes= "0" + timeMinutes;
	}
	timeSeconds = Integer.toString(intSeconds);
	if(timeSeconds.length() == 1)
	{
		timeSeconds = "0" + timeSeconds;
	}
	countdownDisplay = Integer.toString(60-intSeconds);
	timeDisplay = timeMinutes + ":" + timeSeconds;
	// Setting killed to 1 in the hit checks is what switches the level into its countdown;
	// countdowntime then rises by one per tick.
	if(killed == 1 && !countdown)
	{
		countdown = true;
	}
	if(countdown)
	{
		countdowntime+=1;
	}
	topMines = Integer.toString(maxstreak);
	// hit2 counts ticks since the last hit on the enemy; after 15 ticks the hit flag is cleared,
	// so each hit shows for about a quarter of a second.
	hit2 += 1;
	if(hit2 > 15)
	{
		Evan.enemyhit = false;
	}
	}
	/**
	 * Removes the enemy only after it has reached state 2 and its explosion exists, then adds a
	 * bonus that shrinks with elapsed ticks. Example: at tick 1200 the bonus is 1000 + 10*300 =
	 * 4000; from tick 1550 on the formula drops to 500 or less, so 500 is awarded instead.
	 */
	private void updateEnemy(float deltaTime)
	{
		if(enemies.size() > 0)
		{
			enemies.get(0).update(deltaTime);
			if(enemies.get(0).state == 2 && enemies.get(0).explosionCreated)
			{
                enemies.remove(0);
				float scoreadder = 1000 + (10*(1500-actualTime));
				if(scoreadder > 500)
				{
				score += scoreadder;
				} else
				{
				score += 500;
				}
			}
		}
	}
	/**
	 * Closing-sequence update. Until t1 is set, the ship and helpers move as usual. After that,
	 * once tedo passes z = -25 the doors cue plays one time, guarded by doorsopen. Once it passes
	 * z = -10 the ship is locked to the centre and the helpers switch to follow2 and follow4.
	 * Enemy collision, enemy firing and obstacle spawning are not run on this path.
	 */
	public void updateWon(float deltaTime, float accelX, float accelY, int mission)
	{
		if(!t1)
		{
		ship.update(deltaTime, accelX, accelY);
		if(lhelper1)
		{
			helper1.follow(ship, deltaTime);
		}
		if(lhelper2)
		{
			helper2.follow3(ship, deltaTime);
		}
		} else
		{
			if(tedo.position.z > -25 && !doorsopen)
			{
				listener.doorsopen();
			    doorsopen = true;
			}
			if(tedo.position.z > -10)
			{
				ship.lockcenter();
				if(lhelper1)
				{
					helper1.follow2(ship, deltaTime);
				}
				if(lhelper2)
				{
					helper2.follow4(ship, deltaTime);
				}
			} else
			{
			    ship.update(deltaTime, accelX, accelY);
			    if(lhelper1)
				{
					helper1.follow(ship, deltaTime);
				}
				if(lhelper2)
				{
					helper2.follow3(ship, deltaTime);
				}
			}
		}
		checkPowerUps();
		updatePowerUps(deltaTime);
		updatePillars(deltaTime);
		updateShots(deltaTime);
		updateBackground2(deltaTime, mission);
		updatemPowerUps(deltaTime);
		checkmPowerUps();
		updateEnemyShots(deltaTime);
		checkShotCollisions();
		intMinutes = (int)(actualTime/3600);
		if(intMinutes == 0)
		{
		intSeconds = (int)(actualTime/60);
		} else
		{
			intSeconds = (int)(actualTime-(intMinutes*3600))/60;
		}
		timeMinutes = Integer.toString(intMinutes);
		if(timeMinutes.length() == 1 )
		{
			timeMinutes= "0" + timeMinutes;
		}
		timeSeconds = Integer.toString(intSeconds);
		if(timeSeconds.length() == 1)
		{
			timeSeconds = "0" + timeSeconds;
		}
		countdownDisplay = Integer.toString(60-intSeconds);
		timeDisplay = timeMinutes + ":" + timeSeconds;
		// On the first call, dirty is still false, so every remaining mPowerUp is killed once and
		// countdown is forced on.
		if(!dirty)
		{
			countdown = true;
			dirtykill();
		}
		countdowntime+=1;
		topMines = Integer.toString(maxstreak);
	}
    /**
     * Advances each mPowerUp and drops one that has passed z = 1 or been collected (state 1).
     * Because of the break, at most one is removed per call and the rest wait for later frames.
     */
    private void updatemPowerUps(float deltaTime)
	{
		int len = mpowerUps.size();
	    for(int i = 0; i < len; i++)
	    {
	    	mPowerUp powas = mpowerUps.get(i);
	    	powas.update(deltaTime);
	    	if(powas.position.z > 1)
	    	{
	    		mpowerUps.remove(i);
	    		i -= 1;
	    		len -= 1;
	    		break;
	    	}
	    	if(powas.state == 1)
	    	{
	    		mpowerUps.remove(i);
	    		i -= 1;
	    		len -= 1;
	    		break;
	    	}
	    }
	}
	/**
	 * x in 0..2 maps to lanes -5, 0 and 5, and y in 0..1 maps to heights -2.8 and 2.5. Mode 2
	 * (shield) always spawns; mode 1 (healing) spawns only while the ship is below its starting
	 * life.
	 */
	private void generatemPowerup()
	{
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		int mode = rand.nextInt(2)+1;
		mPowerUp powa = new mPowerUp(x*5 -5, -2.8f+(y*5.3f), -80, 1, mode, 20);
		if(mode == 2)
		{
		mpowerUps.add(powa);
		}
		if(mode == 1)
		{
			if(ship.life < ship.initiallife)
			{
				mpowerUps.add(powa);
			}
		}
	}
	/**
	 * At most one pickup is handled per call. Healing adds one life, capped at initiallife; the
	 * shield sets shieldtime to -25 while shielding is on. Either pickup is worth 100 points.
	 */
	private void checkmPowerUps()
	{
		int len = mpowerUps.size();
		for(int i = 0; i < len; i++)
		{
			mPowerUp powa = mpowerUps.get(i);
			if(OverlapTester.overlapSpheres(powa.bounds, ship.bounds))
			{
				if(powa.mode == 1)
				{
				if(ship.life < ship.initiallife)
				{
					ship.life += 1;
					listener.healing();
				}
				}
				if(powa.mode == 2)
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
 * Only the first shot that overlaps the live enemy (state 0) counts each call. It deals its
 * damage, is removed and restarts the hit-flash counter. A kill sets killed and pays 1500 credits.
 */
private void checkShotCollisions()
{
	int len = shots.size();
	for(int i = 0; i < len; i++)
	{
		Shot shot = shots.get(i);
		if(OverlapTester.overlapSpheres(Evan.bounds, shot.bounds) && Evan.state == 0)
		{
			Evan.life = Evan.life-shot.damage;
			Evan.checkifAlive();
			if(Evan.state == 2)
			{
				killed = 1;
				LevelProgress.Credits += 1500;
				LevelProgress.totalcreditsearned +=1500;
			}
			shots.remove(i);
			i -= 1;
			len -= 1;
			Evan.enemyhit = true;
			hit2 = 0;
			break;
		}
	}
}
/**
 * A blast plays its sound at blasttime 5 and deals blastamp damage at blasttime 25. The killed !=
 * 1 guard stops a kill already credited by a shot from paying 1500 again.
 */
public void checkblast()
{
	if(ship.blasting)
	{
		if(ship.blasttime == 5)
		{
			listener.blast();
		}
		if(ship.blasttime == 25)
		{
	    Evan.life -= ship.blastamp;
	    Evan.enemyhit = true;
	    hit2 = 0;
	    Evan.checkifAlive();
	    if(Evan.state == 2 && killed != 1)
	    {
	    	killed = 1;
	    	LevelProgress.Credits += 1500;
	    	LevelProgress.totalcreditsearned +=1500;
	    }
		}
	}
}
/**
 * Nothing fires once the ship is in state 2. advancedShots counts shots moving toward negative z;
 * when there are none, the reload timer is skipped so the player can always fire. The timers
 * compare System.nanoTime differences, so reloadtime and gammareleasetime are in nanoseconds.
 */
public void shoot()
{
	if(ship.state == 2)
    {return;} else
    {
	int advancedShots = 0;
	int len = shots.size();
	for(int i = 0; i < len; i++)
	{
		if(shots.get(i).velocity.z < 0)
		{
			advancedShots++;
		}
	}
    if(ship.gammaactive)
    {
    	listener.gammaray();
    	if(System.nanoTime() - lastShotTime > ship.gammareleasetime || advancedShots == 0)
    	{
	    	// A gamma shot uses a fixed speed of -75 and passes false where the normal shots pass
	    	// true.
	    	shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z-3, 0, 0, -75, false));
	    	lastShotTime = System.nanoTime();
    	}
    } else
    {
    if(ship.firingMode == 0)
    {
    if(System.nanoTime() - lastShotTime > ship.reloadtime || advancedShots == 0)
    {
    	shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z-3, 0, 0, -Shot.SHOT_VELOCITY, true));
    	listener.shot();
    	lastShotTime = System.nanoTime();
    }
    }
    if(ship.firingMode == 1)
    {
    	ship.gammaactive = false;
    	if(System.nanoTime() - lastShotTime > ship.reloadtime || advancedShots == 0)
    	{
    		listener.shot();
    		// Spread mode fires three shots with 0, 10 and -10 as the fifth constructor argument,
    		// and counts as one firing sound.
    		shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z-3, 0, 0, -Shot.SHOT_VELOCITY, true));
    		shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z-3, 10, 0, -Shot.SHOT_VELOCITY, true));
    		shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z-3, -10, 0, -Shot.SHOT_VELOCITY, true));
    		lastShotTime = System.nanoTime();
    	}
    }
    // In mode 2 shoot fires nothing itself; update produces those shots on its 0.325 s timer.
    if(ship.firingMode == 2)
   {
    	ship.gammaactive = false;
    }
    }
 }
}//End shoot
//////Now for the fun stuff
public void enemyShoot()
{
	// A dead enemy (state 2) stops firing. Otherwise one of four volleys is picked with equal
	// odds. Each volley passes positions offset from the ship's current x and y, so the pattern is
	// laid out around wherever the ship is. Only volley 0 plays the enemy shot cue.
	if(Evan.state == 2)
	{
		return;
	} else
	{
	int randshot = rand.nextInt(4);
	if(randshot == 0)
	{
		listener.enemyshot();
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, 0, 0, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x, ship.position.y-4.5f, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x-6.5f, ship.position.y, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x, ship.position.y + 4.5f, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x+6.5f, ship.position.y, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x, ship.position.y - 6, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x-4.5f, ship.position.y, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x, ship.position.y + 6, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x+4.5f, ship.position.y, 30, true, 0.4f));
    }
	if(randshot == 1)
	{
		// Eight shots at diagonal offsets of 3 and 6, with starting z staggered from +2 to +5 so
		// they leave the enemy at slightly different depths.
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+2, ship.position.x+3, ship.position.y+3, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x+3, ship.position.y-3, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+4, ship.position.x-3, ship.position.y+3, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+5, ship.position.x-3, ship.position.y-3, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+2, ship.position.x+6, ship.position.y+6, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x+6, ship.position.y-6, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+4, ship.position.x-6, ship.position.y+6, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+5, ship.position.x-6, ship.position.y-6, 30, true, 0.4f));
	}
	if(randshot == 2)
	{
		// Thirteen shots in a plus shape: the ship's position plus offsets of 3, 6 and 9 up, down,
		// left and right.
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x, ship.position.y, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x, ship.position.y+3, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x, ship.position.y+6, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x, ship.position.y+9, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x, ship.position.y-3, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x, ship.position.y-6, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x, ship.position.y-9, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x+3, ship.position.y, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x+6, ship.position.y, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x+9, ship.position.y, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x-3, ship.position.y, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x-6, ship.position.y, 30, true, 0.4f));
		enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+1, ship.position.x-9, ship.position.y, 30, true, 0.4f));

	}
	if(randshot == 3)
	{
	// Twelve shots along both diagonals through the ship, at offsets of 2.5, 5 and 7.5.
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x+2.5f, ship.position.y-2.5f, 30, true, 0.4f));
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x+5f, ship.position.y-5, 30, true, 0.4f));
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x+7.5f, ship.position.y-7.5f, 30, true, 0.4f));
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x-2.5f, ship.position.y+2.5f, 30, true, 0.4f));
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x-5, ship.position.y+5, 30, true, 0.4f));
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x-7.5f, ship.position.y+7.5f, 30, true, 0.4f));
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x+2.5f, ship.position.y+2.5f, 30, true, 0.4f));
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x+5f, ship.position.y+5, 30, true, 0.4f));
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x+7.5f, ship.position.y+7.5f, 30, true, 0.4f));
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x-2.5f, ship.position.y-2.5f, 30, true, 0.4f));
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x-5, ship.position.y-5, 30, true, 0.4f));
	enemyshots.add(new Shot(Evan.position.x, Evan.position.y, Evan.position.z+3, ship.position.x-7.5f, ship.position.y-7.5f, 30, true, 0.4f));
	}
	}
}
/**
 * A hit needs overlap, a live ship, more than 15 ticks since the last hit and no shield. On a hit,
 * life drops by the shot's damage. checklaststand runs first, and checkifAlive is skipped while
 * the ship is in last stand. Unlike the other scans, this loop keeps going after a hit, but the
 * hittime reset blocks any further hit in the same call.
 */
private void checkEnemyShots()
{
	int len = enemyshots.size();
	for(int i = 0; i < len; i++)
	{
		Shot shot = enemyshots.get(i);
		if(OverlapTester.overlapSpheres(shot.bounds, ship.bounds) && ship.state == 0 && ship.hittime > 15 && !ship.shielding)
		{
			listener.shiphit();
			ship.life -= shot.damage;
			ship.hittime = 0;
			enemyshots.remove(i);
			ship.checklaststand();
			if(!ship.laststanding)
			{
			ship.checkifAlive();
			}
			i -= 1;
			len -= 1;
		}
	}
}
private void updateEnemyShots(float deltaTime)
{
	int len = enemyshots.size();
	for(int i = 0; i < len; i++)
	{
		Shot shot = enemyshots.get(i);
		shot.update(deltaTime);
		// Enemy shots are dropped once they pass the ship plane at z = 0 or leave the play box of
		// x within 6.6 and y within 5.
		if(shot.position.z > 0 || shot.position.y > 5 || shot.position.y < -5 || shot.position.x > 6.6f || shot.position.x <-6.6f)
		{
			enemyshots.remove(i);
			i -= 1;
			len -= 1;
		}
	}
}
/**
 * Builds one obstacle ring 75 units ahead. Pillar x comes from slot 0..3, giving -5, -2.5, 0 or
 * 2.5. The first pillar is always added, and each further pillar only when its slot differs from
 * the earlier ones it is checked against, so a ring never stacks two of the pillars checked
 * against each other. Columns follow the same scheme on y with a 1.85 step from -3.7.
 */
public synchronized void generatePillars()
{
	int randPillarx = rand.nextInt(4);
	Pillar pillar = new Pillar(-5 + (2.5f*randPillarx), 0, -75, 20, 1.5f);
	pillars.add(pillar);
	//And more 
	int randPillarx2 = rand.nextInt(4);
	if(randPillarx != randPillarx2)
	{
		Pillar pillar2 = new Pillar(-5+ (2.5f*randPillarx2), 0, -75, 20, 1.5f);
		pillars.add(pillar2);
	}
	//Wow, even more?
	int randPillarx3 = rand.nextInt(4);
	if(randPillarx != randPillarx2 && randPillarx != randPillarx3 && randPillarx2 != randPillarx3)
	{
		Pillar pillar3 = new Pillar(-5+ (2.5f*randPillarx3), 0, -75, 20, 1.5f);
		pillars.add(pillar3);
	}
	//Now were just getting ridiculous
	int randPillarx4 = rand.nextInt(4);
	if(randPillarx != randPillarx2 && randPillarx != randPillarx3 && randPillarx4!= randPillarx && randPillarx4 != randPillarx2 && randPillarx4 != randPillarx3)
	{
		Pillar pillar4 = new Pillar(-5+ (2.5f*randPillarx4), 0, -75, 20, 1.5f);
		pillars.add(pillar4);
	}
	//And now, ladies and gentlemen, an entire ring of colums. (No this for sure is not ridiculous at all)
	int randColumny = rand.nextInt(4);
	
	Column column = new Column(0, -3.7f + (1.85f*randColumny), -75, 20, 1);
	
	int randColumny2 = rand.nextInt(4)-1;
	if(randColumny != randColumny2)
	{
		Column column2 = new Column(0, -3.7f + (1.85f*randColumny2), -75, 20, 1);
		columns.add(column2);
	}
	int randColumny3 = rand.nextInt(4);
	if(randColumny != randColumny3 && randColumny2 != randColumny3)
	{
		Column column3 = new Column(0, -3.7f + (1.85f*randColumny3), -75, 20, 1);
		columns.add(column3);
	}
	columns.add(column);
	int randColumny4 = rand.nextInt(4);
	if(randColumny != randColumny3 && randColumny2 != randColumny3 && randColumny4 != randColumny && randColumny4 != randColumny2 && randColumny4 != randColumny3)
	{
		Column column4 = new Column(0, -3.7f + (1.85f*randColumny4), -75, 20, 1);
		columns.add(column4);
	}
}
/**
 * Moves pillars and columns and drops the first one found past z = 0 in each list. The break
 * limits removal to one per list per call.
 */
private synchronized void updatePillars(float deltaTime)
{
	int len = pillars.size();
	for(int i = 0; i < len; i++)
	{
		Pillar pilsner = pillars.get(i);
		pilsner.update(deltaTime);
		if(pilsner.position.z > 0)
		{
			pillars.remove(i);
			i -= 1;
			len -= 1;
			break;
		}
	}
	int len2 = columns.size();
	for(int i = 0; i < len2; i++)
	{
		Column columbia = columns.get(i);
		columbia.update(deltaTime);
		if(columbia.position.z > 0)
		{
			columns.remove(i);
			i -= 1;
			len2 -= 1;
			break;
		}
	}
}
private void checkPillarCollisions()
{
	int len = pillars.size();
	for(int j = 0; j < len; j++)
	{
		Pillar pilsner = pillars.get(j);
		// Only obstacles within one width of the ship plane are tested. The hit also requires z
		// below -0.6, so an obstacle that has passed that point no longer counts. The ship is
		// treated as a 1 by 1 square centred on its position.
		if(pilsner.position.z + pilsner.width >= 0)
	    {
			pillar1.set(ship.position.x-0.5f, ship.position.y-0.5f, 1, 1);
			pillar2.set(pilsner.position.x-(pilsner.width*0.5f), pilsner.position.y-(pilsner.height*0.5f), pilsner.width, pilsner.height );
			if(OverlapTester.overlapRectangles(pillar1, pillar2) && pilsner.position.z < -0.6f && !ship.shielding && ship.hittime > 15)
			{
				listener.bang();
				ship.hittime = 0;
				ship.life -= 1;
				ship.checklaststand();
				if(!ship.laststanding)
				{
				ship.checkifAlive();
				}
			}
	}
}//End for
	
}
private void checkColumnCollisions()
{
	int len = columns.size();
	for(int j = 0; j < len; j++)
	{
		Column colombia = columns.get(j);
		// Same test as for pillars, except the depth window uses the column's height rather than
		// its width.
		if(colombia.position.z + colombia.height >= 0)
	    {
			pillar1.set(ship.position.x-0.5f, ship.position.y-0.5f, 1, 1);
			pillar2.set(colombia.position.x-(colombia.width*0.5f), colombia.position.y-(colombia.height*0.5f), colombia.width, colombia.height );
			if(OverlapTester.overlapRectangles(pillar1, pillar2) && colombia.position.z < -0.6f && !ship.shielding && ship.hittime > 15)
			{
				listener.bang();
				ship.hittime = 0;
				ship.life -= 1;
				ship.checklaststand();
				if(!ship.laststanding)
				{
				ship.checkifAlive();
				}
			}
	}
}//End for
	
}
	/**
	 * Collected power-ups (state 1) stay in the list while their pickup plays out, so they are
	 * skipped here. Picking one up replaces the ship's firing mode and resets specialTime. Mode 2
	 * also sets helperfrequency to 45, so helpers fire every 45 ticks.
	 */
	private void checkPowerUps()
	{
		int len = powerUps.size();
		for(int i = 0; i < len; i++)
		{
			PowerUp powa = powerUps.get(i);
			if(powa.state != 1 && OverlapTester.overlapSpheres(powa.bounds, ship.bounds))
			{
				ship.firingMode = powa.mode;
				if(ship.firingMode == 2)
				{
					helperfrequency = 45;
				}
				powa.kill();
				ship.specialTime = 0;
				score += 100;
				break;
			}
		}
	}
    /**
     * Package-private so it can be triggered outside this class. It kills every mPowerUp without
     * removing any; updatemPowerUps removes them later once they report state 1.
     */
    void dirtykill()
    {
    	for(int i = 0; i < mpowerUps.size(); i++)
    	{
    		mPowerUp powa = mpowerUps.get(i);
    		powa.kill();
    	}
    	dirty = true;
    }
	private void updatePowerUps(float deltaTime)
	{
		int len = powerUps.size();
	    for(int i = 0; i < len; i++)
	    {
	    	PowerUp powas = powerUps.get(i);
	    	powas.update(deltaTime);
	    	if(powas.position.z > 1)
	    	{
	    		powerUps.remove(i);
	    		i -= 1;
	    		len -= 1;
	    		break;
	    	}
	    	// Collected power-ups are kept for 1.6 s of stateTime before removal. Like the other
	    	// scans, this removes at most one per call.
	    	if(powas.state == 1 && powas.stateTime > 1.6f )
	    	{
	    		powerUps.remove(i);
	    		i -= 1;
	    		len -= 1;
	    		break;
	    	}
	    }
	}
	private void generatePowerup()
	{
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		int mode = rand.nextInt(2)+1;
		// Uses the same lane and height grid as mPowerUps, but spawns further out at z = -150, and
		// modes 1 and 2 are equally likely.
		PowerUp powa = new PowerUp(x*5 -5, -2.8f+(y*5.3f), -150, 1, mode);
		powerUps.add(powa);
	}
}
