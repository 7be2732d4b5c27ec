/*
 * Runs one level of a space shooter in which the ship flies at walls of cubes whose gaps hold
 * mines, and shoots mines for score, streaks and credits. update drives a normal frame: it moves
 * the ship and helpers, advances shots, background, mines, cubes and power-ups, resolves
 * collisions, spawns a wave every 250 frames and a power-up every 1200, and rebuilds the mm:ss
 * clock. A shot that strikes a cube face is reversed into bounceshots, which can then hit the
 * ship. updateWon is the other frame path: it kills the remaining mines once, brings in a door and
 * starport through updateBackground2, fires one final shot at the door and centres the ship. All
 * methods share the inherited lists and counters, and checkmine scores a kill by whatever
 * legitkill was last set to.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;

public class WorldEight extends World {

	
	/**
	 * Helpers are built only when both the owned flag and the equipped flag are set, and
	 * lhelper1/lhelper2 keep that combined result, so updateWon can test one flag before touching
	 * helper1 or helper2.
	 */
	public WorldEight() {
		ship = new mainChar(0, 0, 0, 1);
		lastShotTime = System.nanoTime();
		// rect1 and rect2 are scratch rectangles that the collision checks reuse with set() on
		// every test, so no rectangle is allocated per frame.
		rect1 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f,
				1, 1);
		rect2 = new Rectangle(ship.position.x - 0.5f, ship.position.y - 0.5f,
				1, 1);
		galaxy = new galaxy(0, 0, 6);
		
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		
		if (!LevelProgress.helper1equipped) lhelper1 = false;
		if (!LevelProgress.helper2equipped) lhelper2 = false;
		
		
		if (lhelper1 && LevelProgress.helper1equipped)
			helper1 = new littleHelper(1, 0, -2, 0.5f);
		if (lhelper2 && LevelProgress.helper2equipped)
			helper2 = new littleHelper(-1, 0, -3, 0.5f);

	}

	private void updateMines(float deltaTime) {
		int len = mineList.size();

		for (int i = 0; i < len; i++) {

			SpaceMine mine = mineList.get(i);

			// Each mine is updated before the removal tests, so its state and z come from this
			// frame.
			mine.update(deltaTime);

			// state 1: dead
			if (mine.state == 1
					&& mine.explosionCreated == true) {
				mineList.remove(i);
				i--;
				len--;
				break;
			}
			// Mines drift toward the player; past z = 1 they are behind the ship and leave the
			// list.
			if (mine.position.z > 1) {

				mineList.remove(i);
				i--;
				len--;
				// a mine that got past alive breaks the streak
				if (mine.state == 0)
					streak = 0;
				break;
			}
			// A mine is locked by checkMineCollisions when the ship enters its mineSphere; lock2
			// is then given the ship position each frame until a shot unlocks it.
			if (mine.locked)
				mine.lock2(ship.position);
		}
	}

	/**
	 * Picks three different cells out of a 5 x 3 grid, numbered count = i * 3 + j, puts a cube in
	 * each of the other twelve and a mine in each chosen cell. Then it adds a square of four mines
	 * farther back at z = -115.
	 */
	public synchronized void generateObstacles() {

		randone = rand.nextInt(15);
		randtwo = rand.nextInt(15);
		// Two rerolls try to make randtwo differ from randone. If both fail, the fallback takes
		// randone - 1 and wraps to 14, so randone = 0 gives randtwo = 14.
		if (randtwo == randone)
			randtwo = rand.nextInt(15);
		if (randtwo == randone)
			randtwo = rand.nextInt(15);
		if (randtwo == randone) {
			randtwo = randone - 1;
			if (randtwo < 0)
				randtwo = 14;
		}
		randthree = rand.nextInt(15);
		if (randone == randthree || randtwo == randthree)
			randthree = rand.nextInt(15);
		if (randone == randthree || randtwo == randthree)
			randthree = rand.nextInt(15);
		// Fallback for a third clash: randtwo - 1 always differs from randtwo, and if it equals
		// randone one more step down also differs from randone, because randone is then randtwo -
		// 1. So the three indices always end up distinct.
		if (randone == randthree || randtwo == randthree) {
			randthree = randtwo - 1;
			if (randthree < 0)
				randthree = 14;
			if (randthree == randone) {
				randthree = randthree - 1;
				if (randthree < 0) {
					randthree = 14;
				}
			}

		}

		count = 0;

		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				if (count != randone && count != randtwo && count != randthree) {
					// Cell positions: x = -5.7 + 2.85i spans -5.7..5.7, and y = 3.2 - 3.2j gives
					// 3.2, 0, -3.2. Cell 7 (i = 2, j = 1) sits at (0, 0).
					Cube Cubert = new Cube(-5.7f + (i * 2.85f), (3.2f - j * 3.2f),
							-80, 10);

					cubeList.add(Cubert);
				}
				count++;
			}
		}
		count = 0;
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {

				if (count == randone || count == randtwo || count == randthree) {
					SpaceMine Minny = new SpaceMine(
							-5.7f + (i * 2.85f),
							(3.2f - j * 3.2f),
							-80,
							0.75f,
							15,
							10,
							2,
							2);
					mineList.add(Minny);
				}
				count++;
			}
		}
		
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 2; j++) {
				// i and j in {0, 1} give x and y of -2.7 or 2.7, a square of four mines 35 units
				// behind the wall.
				SpaceMine Minny = new SpaceMine(
						-2.7f + (i * 5.4f),
						(2.7f - j * 5.4f),
						-115,
						0.75f,
						15,
						10,
						2,
						2);
				mineList.add(Minny);
			}
		}
	}

	@Override
	public void setWorldListener(WorldListener worldListener) {
		listener = worldListener;
	}

	@Override
	public void update(float deltaTime, float accelX, float accelY,
			int mission) {

		ship.update(deltaTime, accelX, accelY);
		
		// Helper volleys fire when actualTime % helperfrequency == 1 and follow the ship's current
		// firing mode. Helper1's mode 1 volley is two shots spread along x by ±10.
		if (LevelProgress.helper1 && LevelProgress.helper1equipped && (!helper1.locked)) {
			helper1.follow(ship, deltaTime);
			if (actualTime % helperfrequency == 1) {
				if (ship.firingMode == 0) {
					shots.add(new Shot(helper1.position.x, helper1.position.y,
							helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY,
							true));
					listener.shot();
				}
				if (ship.firingMode == 2) {
					shots.add(new Shot(helper1.position.x, helper1.position.y,
							helper1.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY,
							true, 3));
					listener.shot();
				}
				if (ship.firingMode == 1) {
					shots.add(new Shot(helper1.position.x, helper1.position.y,
							helper1.position.z - 1, +10, 0, -Shot.SHOT_VELOCITY,
							true, 2));
					shots.add(new Shot(helper1.position.x, helper1.position.y,
							helper1.position.z - 1, -10, 0, -Shot.SHOT_VELOCITY,
							true, 2));
					listener.shot();
				}
				
			}
		}
		if (LevelProgress.helper2 && LevelProgress.helper2equipped && (!helper2.locked)) {
			helper2.follow3(ship, deltaTime);
			if (actualTime % helperfrequency == 1) {
				if (ship.firingMode == 0) {
					shots.add(new Shot(helper2.position.x, helper2.position.y,
							helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY,
							true));
					listener.shot();
				}
				if (ship.firingMode == 2) {
					shots.add(new Shot(helper2.position.x, helper2.position.y,
							helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY,
							true, 3));
					listener.shot();
				}
				// Helper2's mode 1 volley has three shots, one straight and two spread along y by
				// ±10, so the two helpers cover different axes.
				if (ship.firingMode == 1) {
					shots.add(new Shot(helper2.position.x, helper2.position.y,
							helper2.position.z - 1, 0, 0, -Shot.SHOT_VELOCITY,
							true, 2));
					shots.add(new Shot(helper2.position.x, helper2.position.y,
							helper2.position.z - 1, 0, +10, -Shot.SHOT_VELOCITY,
							true, 2));
					shots.add(new Shot(helper2.position.x, helper2.position.y,
							helper2.position.z - 1, 0, -10, -Shot.SHOT_VELOCITY,
							true, 2));
					listener.shot();
				}
				
			}
		}
		
		// Order matters: shots move before collision tests, and mines are hit by shots and blasts
		// before updateMines removes the dead ones.
		updateShots(deltaTime);
		updateBackground(deltaTime, mission);
		checkShotCollisions();
		checkblast();
		checkMineCollisions();
		updateBounceShots(deltaTime);
		checkBounceShots();
		updateMines(deltaTime);
		updateCubes(deltaTime);
		checkCubeCollisions();
		updatemPowerUps(deltaTime);

		// actualTime counts frames from zero, so waves spawn on frames 1, 251, 501 and so on, and
		// power-ups on frames 1, 1201 and so on.
		if (actualTime % 250 == 1) {

			generateObstacles();

		}

		if (actualTime % 1200 == 1)
			generatemPowerup();

		checkmPowerUps();
		actualTime++;
		deadtime = deadtime + 1;

		// The clock counts 60 frames as a second. For example, actualTime = 4000 gives intMinutes
		// = 1 and intSeconds = (4000 - 3600) / 60 = 6, so the display is "01:06" and
		// countdownDisplay is "54".
		intMinutes = (int) ((actualTime) / 3600);
		if (intMinutes == 0)
			intSeconds = (int) ((actualTime) / 60);
		else
			intSeconds = ((int) ((actualTime) - (intMinutes * 3600))) / 60;

		timeMinutes = Integer.toString(intMinutes);
		if (timeMinutes.length() == 1)
			timeMinutes = "0" + timeMinutes;
		timeSeconds = Integer.toString(intSeconds);
		if (timeSeconds.length() == 1)
			timeSeconds = "0" + timeSeconds;
		countdownDisplay = Integer.toString((60 - intSeconds));
		timeDisplay = timeMinutes + ":" + timeSeconds;
		// Once killed reaches 3, countdown latches on and countdowntime grows by one per frame.
		if (killed == 3 && countdown == false)
			countdown = true;
		if (countdown)
			countdowntime++;

	}

	@Override
	public void updateBackground2(float deltaTime, int mission) {

		// Background pieces scroll toward the camera and are dropped once past z = 80; i-- keeps
		// the next piece from being skipped after a removal.
		for (int i = 0; i < backgroundList.size(); i++) {

			backgroundList.get(i).update(deltaTime);

			if (backgroundList.get(i).position.z > 80) {
				backgroundList.remove(i);
				i--;
			}

		}
		// On the first call the door is placed 40 units behind the last background piece, so
		// backgroundList must not be empty here, and the galaxy jumps back to z = -16.
		if (t1 == false) {
			tedo = new topdoor(
					(backgroundList.get(backgroundList.size() - 1).position.z - 40),
					10, 1);
			t1 = true;
			galaxy = new galaxy(0,0,-16);
		}
		// The starport is created once, when the door comes nearer than z = -20.
		if (tedo.position.z > -20 && t2 == false) {
			starport = new starport(-30, 9.8f, 3);

			t2 = true;

			
			
		}

		if (t1) {
			tedo.update(deltaTime);
			// When the door passes z = -25, a single shot marked as final leaves the ship;
			// checkFinalShot later matches it against the door.
			if (tedo.position.z > -25 && !finalshot) {
				shots.add(new Shot(ship.position.x, ship.position.y,
						ship.position.z - 3, 0, 0, -Shot.SHOT_VELOCITY, true,
						true, true));
				finalshot = true;
				listener.shot();

			}
		}
		
		// The galaxy advances one unit per call and stops at z = 4, so from -16 it arrives after
		// 20 calls.
		galaxy.position.z = galaxy.position.z +1;
		if (galaxy.position.z > 4) galaxy.position.z = 4;
	}
	
	
	@Override
	public void updateWon(float deltaTime, float accelX, float accelY,
			int mission) {

		// Before the door exists the player keeps steering. Once the door is nearer than z = -10,
		// lockcenter takes over and the helpers switch to follow2/follow4.
		if (t1 == false) {
			ship.update(deltaTime, accelX, accelY);
			if (lhelper1) helper1.follow(ship, deltaTime);
			if (lhelper2) helper2.follow3(ship, deltaTime);
		} 
		else {
			if (tedo.position.z > -25 && doorsopen == false) {
				doorsopen = true;

			}
			if (tedo.position.z > -10) {
				ship.lockcenter();
				if (lhelper1) helper1.follow2(ship, deltaTime);
				if (lhelper2) helper2.follow4(ship, deltaTime);
			} 
			
			else 
			{ ship.update(deltaTime, accelX, accelY); 
			if (lhelper1) helper1.follow(ship, deltaTime);
			if (lhelper2) helper2.follow3(ship, deltaTime);
			}
		}
		
		updateMines(deltaTime);
		updateCubes(deltaTime);
		updateBounceShots(deltaTime);
		checkBounceShots();
		updateShots(deltaTime);
		updateBackground2(deltaTime, mission);
		updatemPowerUps(deltaTime);
		checkFinalShot();
		checkmPowerUps();

		intMinutes = (int) ((actualTime) / 3600);
		if (intMinutes == 0)
			intSeconds = (int) ((actualTime) / 60);
		else
			intSeconds = ((int) ((actualTime) - (intMinutes * 3600))) / 60;

		timeMinutes = Integer.toString(intMinutes);
		if (timeMinutes.length() == 1)
			timeMinutes = "0" + timeMinutes;
		timeSeconds = Integer.toString(intSeconds);
		if (timeSeconds.length() == 1)
			timeSeconds = "0" + timeSeconds;
		countdownDisplay = Integer.toString((60 - intSeconds));
		timeDisplay = timeMinutes + ":" + timeSeconds;
		// The first call clears the field through dirtykill, which sets dirty so this runs only
		// once; countdowntime then keeps counting every frame.
		if (!dirty) {
			countdown = true;
			dirtykill();
		}
		countdowntime++;
		topMines = Integer.toString(maxstreak);

	}

	private synchronized void updateCubes(float deltaTime) {
		int len = cubeList.size();

		for (int i = 0; i < len; i++) {

			Cube Cubert = cubeList.get(i);

			Cubert.update(deltaTime);

			// Cubes are dropped just before reaching the ship plane, at z > -0.5.
			if (Cubert.position.z > -0.5f) {

				cubeList.remove(i);
				i--;
				len--;
				break;
			}

		}
	}

	private void checkCubeCollisions() {
		int len = cubeList.size();

		for (int j = 0; j < len; j++) {

			Cube Cubert = cubeList.get(j);

			// Only cubes in the band -1 < z < -0.6 can hurt the ship. The ship's 1 x 1 box is
			// tested against a 1.8 x 1.8 cube box.
			if (Cubert.position.z > -1) {

				rect1.set(ship.position.x - 0.5f, ship.position.y - 0.5f, 1, 1);
				rect2.set(Cubert.position.x - 0.9f, Cubert.position.y - 0.9f,
						1.8f, 1.8f);

				if (OverlapTester.overlapRectangles(rect1, rect2)) {
					if (Cubert.position.z < -0.6f) {
						// Each hit resets hittime to 0, so a cube hit counts only when hittime is
						// above 15, and overlap on the following frames costs nothing until then.
						if (ship.hittime > 15) {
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
		}
	}

	private synchronized void checkShotCollisions() {
		int len = shots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);

			removed = false;

			int len2 = mineList.size();

			for (int j = 0; j < len2; j++) {
				SpaceMine mine = mineList.get(j);
				// Only a live mine (state 0) absorbs a shot. The shot's damage is subtracted,
				// legitkill is set so checkmine credits the kill, and the mine's lock on the ship
				// is released.
				if (OverlapTester.overlapSpheres(mine.bounds, shot.bounds)) {
					if (mine.state == 0) {
						mine.life = mine.life - shot.damage;
						mine.minehit = true;
						mine.hittime = 0;
						checkmine(mine);
						legitkill = true;
						mine.locked = false;
						shots.remove(i);
						i--;
						len--;
						removed = true;
						break;
					}
				}
			}
			if (!removed) { // bouncing shots section
				// Shots still farther than z = -65 skip the cube test. Nearer ones bounce when
				// their 0.4 box overlaps a cube's 0.6 box within 1.1 units of depth.
				if (shot.position.z > -65) {
					int len3 = cubeList.size();
					for (int k = 0; k < len3; k++) {
						Cube Cubert = cubeList.get(k);
						rect1.set(shot.position.x - .2f, shot.position.y - .2f,
								.4f, .4f);
						rect2.set(Cubert.position.x - .3f, Cubert.position.y
								- .3f, .6f, .6f);
						zdist = Math.abs(-shot.position.z + Cubert.position.z);
						if (OverlapTester.overlapRectangles(rect1, rect2)) {
							if (zdist < 1.1f) {
								// Only an outgoing shot (negative z velocity) is reflected; the
								// reversed shot moves to bounceshots, where checkBounceShots tests
								// it against the ship.
								if (shot.velocity.z < 0) {
									shot.velocity.z = -1 * shot.velocity.z;
									bounceshots.add(shot);
									shots.remove(i);
									i--;
									len--;
									break;
								}

							}
						}
					}
				}
			}
		}
	}

	private void checkBounceShots() {
		int len = bounceshots.size();

		for (int i = 0; i < len; i++) {
			Shot shot = bounceshots.get(i);

			if (OverlapTester.overlapSpheres(ship.bounds, shot.bounds)) {
				// A reflected shot does nothing while the ship is shielding; otherwise it costs
				// life equal to its damage and sets legitkill to false.
				if (!ship.shielding) {
					ship.life = ship.life - shot.damage;
					listener.bang();
					legitkill = false;
					ship.hittime = 0;
					ship.checklaststand();
					if (ship.laststanding == false)
						ship.checkifAlive();
					bounceshots.remove(i);
					i--;
					len--;
					break;
				}
			}
		}
	}

	private void checkFinalShot() {

		int len = shots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			if (t1) {
				// The final shot counts once it is less than one unit in front of the door's z. It
				// is removed and activates the door.
				if (shot.position.z < tedo.position.z + 1) {
					if (shot.finalshot) {
						shots.remove(i);
						i--;
						len--;
						listener.bang();
						tedo.activated = true;
					}
				}
			}
		}
	}

	@Override
	public void updateShots(float deltaTime) {
		int len = shots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			shot.update(deltaTime);
			// Shots reflect off the walls at |y| > 5 and |x| > 6.4 by flipping that velocity
			// component. They are removed once z leaves the range from WORLD_MIN_Z to 0.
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

	private void updateBounceShots(float deltaTime) {
		int len = bounceshots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = bounceshots.get(i);
			shot.update(deltaTime);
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

	public void checkblast() {
		// The blast plays its sound at blasttime 5 and does its damage at blasttime 25. At that
		// point every live mine loses blastamp, truncated to an int, and is scored by checkmine
		// using the current legitkill.
		if (ship.blasting) {
			if (ship.blasttime == 5)
				listener.blast();
			if (ship.blasttime == 25) {
				for (int i = 0; i < mineList.size(); i++) {
					if (mineList.get(i).state != 0) continue;
					mineList.get(i).life = (int) (mineList.get(i).life - ship.blastamp);
					mineList.get(i).minehit = true;
					checkmine(mineList.get(i));
					mineList.get(i).hittime = 0;
				}
			} else
				return;
		}
	}

	@Override
	public void shoot() {

		// state 2: dead
		if (ship.state != 2) {

			// Friendly shots are those moving away (negative z velocity). With none in flight, a
			// new volley skips the reload wait.
			int friendlyShots = 0;

			int len = shots.size();

			for (int i = 0; i < len; i++) {
				Shot tempshot = shots.get(i);
				if (tempshot.velocity.z < 0)
					friendlyShots++;
			}

			// In gamma mode the gammaray sound plays on every call, and a shot at z velocity -75
			// is added when gammareleasetime has passed. The return skips the normal firing modes.
			if (ship.gammaactive) {
				listener.gammaray();
				// The elapsed time since the last shot is measured in nanoseconds from
				// System.nanoTime.
				if ((System.nanoTime() - lastShotTime) > ship.gammareleasetime
						|| friendlyShots == 0) {

					shots.add(new Shot(ship.damage, ship.position.x,
							ship.position.y, ship.position.z - 3, 0, 0, -75,
							false));                                                   // Gamma
																						// shot
																						// reload
																						// time
					lastShotTime = System.nanoTime();
				}

				return;
			}
			if (ship.firingMode == 0) {
				if ((System.nanoTime() - lastShotTime) > ship.reloadtime
						|| friendlyShots == 0) {
					shots.add(new Shot(ship.damage, ship.position.x,
							ship.position.y, ship.position.z - 3, 0, 0,
							-Shot.SHOT_VELOCITY, true));                              // Normal
																						// shot
																						// reload
																						// time
					listener.shot();
					lastShotTime = System.nanoTime();

				}
			}
			if (ship.firingMode == 1) {

				// Choosing mode 1 switches gamma off and resets gammatime.
				ship.gammaactive = false;
				ship.gammatime = 0;

				if ((System.nanoTime() - lastShotTime) > ship.reloadtime
						|| friendlyShots == 0) {

					listener.shot();
					shots.add(new Shot(ship.damage, ship.position.x,
							ship.position.y, ship.position.z - 3, 0, 0,
							-Shot.SHOT_VELOCITY, true, 2));                           // Triple
																						// shot
																						// reload
																						// time
					shots.add(new Shot(ship.damage, ship.position.x,
							ship.position.y, ship.position.z - 3, 10, 0,
							-Shot.SHOT_VELOCITY, true, 2));

					shots.add(new Shot(ship.damage, ship.position.x,
							ship.position.y, ship.position.z - 3, -10, 0,
							-Shot.SHOT_VELOCITY, true, 2));
					lastShotTime = System.nanoTime();

				}

			}

		}
	}

	private void updatemPowerUps(float deltaTime) {
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powas = mpowerUps.get(i);
			powas.update(deltaTime);
			// Power-ups leave the list when they pass the ship at z > 1 or once caught (state 1,
			// set by kill in checkmPowerUps).
			if (powas.position.z > 1) {
				mpowerUps.remove(i);
				i--;
				len--;
				break;
			}
			// state 1: caught
			if (powas.state == 1) {
				mpowerUps.remove(i);
				i--;
				len--;
				break;
			}
		}
	}

	private void generatemPowerup() {
		// x is in {0, 1, 2}, giving columns -5, 0 and 5; y is in {0, 1}, giving rows -2.8 and 2.5.
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		mPowerUp powa = new mPowerUp(x * 5 - 5, -2.8f + (y * 5.3f), -80, 1, 1,
				10);
		// The power-up is kept only while the ship is below initiallife.
		if (ship.life < ship.initiallife)
			mpowerUps.add(powa);
	}

	private void checkmPowerUps() {
		int len = mpowerUps.size();
		for (int i = 0; i < len; i++) {
			mPowerUp powas = mpowerUps.get(i);
			// Only the first power-up touching the ship is collected per frame. Mode 1 heals one
			// point up to initiallife, mode 2 starts the shield at shieldtime -25, and either one
			// adds 100 points.
			if (OverlapTester.overlapSpheres(powas.bounds, ship.bounds)) {
				if (powas.mode == 1) {
					if (ship.life < ship.initiallife) {
						ship.life = ship.life + 1;
						listener.healing();
					}
				}
				if (powas.mode == 2) {
					ship.shielding = true;
					ship.shieldtime = -25;
					listener.shield();
				}
				powas.kill();
				score = score + 100;
				break;
			}
		}
	}

	public void checkmine(SpaceMine mine) {

		// A mine dies when life drops below 1. A kill with legitkill set adds streak * 15 + 300
		// points before incrementing streak, so the fifth kill in a row (streak 4) gives 360
		// points and shows "5 in a row!". A kill without legitkill sets streak to 0.
		if (mine.life < 1) {

			listener.explosion();
			mine.kill();
			chancepowerup(mine.position.x, mine.position.y, mine.position.z);
			killedMines = killedMines + 1;
			if (legitkill) {
				score = score + ((streak * 15) + 300);
				streak++;
				LevelProgress.Credits = LevelProgress.Credits + 20;
				LevelProgress.totalcreditsearned = LevelProgress.totalcreditsearned + 20;
				if (streak > maxstreak)
					maxstreak = streak;
				streakString = Integer.toString(streak) + " in a row!";
			} else
				streak = 0;

		}

	}

	private void chancepowerup(float positionx, float positiony, float positionz) {

		// nextInt(10) == 0 means a one-in-ten chance of dropping a power-up where the mine died.
		chancemine = rand.nextInt(10);
		if (chancemine == 0) {
			mPowerUp powa = new mPowerUp(positionx, positiony, positionz, 1, 1,
					10);
			mpowerUps.add(powa);
		}

	}

	private void checkMineCollisions() {
		int len = mineList.size();
		for (int j = 0; j < len; j++) {
			SpaceMine mine = mineList.get(j);
			// Ramming a live mine costs the ship 2 life and the mine 1. legitkill is set to false
			// first, so a mine killed by ramming breaks the streak.
			if (OverlapTester.overlapSpheres(mine.bounds, ship.bounds)
					&& mine.state == 0) {
				listener.bang();
				legitkill = false;
				ship.hittime = 0;
				mine.life--;
				ship.life = ship.life - 2;
				checkmine(mine);
				ship.checklaststand();
				if (ship.laststanding == false)
					ship.checkifAlive();
				if (mine.state == 1 && mine.stateTime > 1.6f) {
					mineList.remove(j);
				}
				break;
			} else if (OverlapTester.overlapSpheres(mine.mineSphere,
					ship.bounds) && mine.state == 0) {
				mine.locked = true;
			}
		}
	}

	/**
	 * legitkill is set to false first, so the mines killed here earn no score or credits. dirty
	 * makes updateWon call this only once.
	 */
	void dirtykill() {
		legitkill = false;
		listener.explosion();
		for (int i = 0; i < mpowerUps.size(); i++) {
			mPowerUp powas = mpowerUps.get(i);
			powas.kill();

		}
		for (int j = 0; j < mineList.size(); j++) {
			SpaceMine mine = mineList.get(j);
			mine.kill();
		}
		dirty = true;

	}

}
