/*
 * Runs one boss level of the space shooter: the constructor places the player ship, a single
 * EnemyShip kept both in enemies and in Evan, any helpers and a first power-up, and update then
 * advances everything once per frame. Spawning is driven by the frame counter actualTime
 * (power-ups, mine generators, heal or shield pickups, boss volleys), and the collision checks
 * then change lives, score, streak and LevelProgress credits. Killing the boss sets countdown,
 * which stops new generators and mines, while updateWon is a separate per-frame path that moves
 * the ship toward tedo, opens the doors once and clears leftovers once through dirtykill. The
 * listener must be set through setWorldListener before frames that play sounds, since many steps
 * call it.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.OverlapTester;

public class WorldFive extends World {

	/**
	 * A helper is enabled only when LevelProgress both owns and equips it. lhelper1 and lhelper2
	 * then gate the helper calls in updateWon and the multishot, and helper1 and helper2 stay
	 * unset when their flag is false.
	 */
	public WorldFive() {
		ship = new mainChar(0f, 0f, 0f, 1f, 20f);
		// lastShotTime starts now so the first shoot delay is timed from construction, though
		// shoot also fires at once while no player shot is on screen.
		this.lastShotTime = System.nanoTime();
		Evan = new EnemyShip(0f, 0f, -60f, 4.5f, 2.5f, -60f, -20f, true,5,8);
		enemies.add(Evan);
		// One ordinary power-up is queued at once, before the frame schedule in update adds more
		// every 450 frames.
		generatePowerup();
		lhelper1 = LevelProgress.helper1;
		lhelper2 = LevelProgress.helper2;
		if (!LevelProgress.helper1equipped)
			lhelper1 = false;
		if (!LevelProgress.helper2equipped)
			lhelper2 = false;
		if (lhelper1 && LevelProgress.helper1equipped)
			helper1 = new littleHelper(1, 0, -2, 0.5f);
		if (lhelper2 && LevelProgress.helper2equipped)
			helper2 = new littleHelper(-1, 0, -4, 0.5f, -3.5f, 3.5f, -3f, 3f);

	}

	@Override
	public void updateWon(float deltaTime, float accelX, float accelY,
			int mission) {

		// Until t1 is set, the ship and helpers fly normally.
		if (!t1) {

			ship.update(deltaTime, accelX, accelY);
			if (lhelper1)
				helper1.follow(ship, deltaTime);
			if (lhelper2)
				helper2.follow3(ship, deltaTime);
		} else {
			// doorsopen makes the door sound fire only once, on the first frame tedo passes z -25.
			if (tedo.position.z > -25 && !doorsopen) {
				listener.doorsopen();
				doorsopen = true;
			}
			// Past z -10 the ship is held centered by lockcenter and the helpers switch to follow2
			// and follow4.
			if (tedo.position.z > -10) {
				ship.lockcenter();
				
					if (lhelper1 )
						helper1.follow2(ship, deltaTime);
					if (lhelper2 )
						helper2.follow4(ship, deltaTime);

			}else{
				ship.update(deltaTime, accelX, accelY);
				if (lhelper1)
					helper1.follow(ship, deltaTime);
				if (lhelper2)
					helper2.follow3(ship, deltaTime);
			}
		}
		// Bullets, generators, background and pickups keep moving, but of the checks only
		// checkmPowerUps runs, so no shot or mine can hit anything in this path.
		updateEnemyShots(deltaTime);
		updateShots(deltaTime);
		updateGenerators(deltaTime);
		updateBackground2(deltaTime, mission);
		updatePowerUps(deltaTime);
		updatemPowerUps(deltaTime);
		checkmPowerUps();
		// actualTime counts frames and 60 frames make a second: at actualTime 3725, intMinutes is
		// 1 and intSeconds is (3725 - 3600) / 60 = 2, giving "01:02" and a countdownDisplay of 58.
		intMinutes = (int) (actualTime / 3600);
		if (intMinutes == 0) {
			intSeconds = (int) (actualTime / 60);

		} else
			intSeconds = ((int) (actualTime - intMinutes * 3600)) / 60;

		timeMinutes = Integer.toString(intMinutes);
		if (timeMinutes.length() == 1)
			timeMinutes = "0" + timeMinutes;
		timeSeconds = Integer.toString(intSeconds);
		if (timeSeconds.length() == 1)
			timeSeconds = "0" + timeSeconds;
		countdownDisplay = Integer.toString(60 - (intSeconds));
		timeDisplay = timeMinutes + ":" + timeSeconds;
		// dirty guards dirtykill, so leftover mines and pickups are killed on the first call only.
		// Forcing countdown on stops updateGenerators from launching further mines.
		if (!dirty) {
			countdown = true;
			dirtykill();
		}
		countdowntime++;
		topMines = Integer.toString(maxstreak);

	}

	@Override
	public void setWorldListener(World.WorldListener worldListener) {
		this.listener = worldListener;
	}

	private void generateGenerators() {
		// Half the time one generator spawns at y 0; otherwise two spawn at y -3 and 3. All spawn
		// at z -75, each with its own random side stored through the shared director2 field.
		int mult = rand.nextInt(2);
		if (mult == 0) {

			int director = rand.nextInt(2);
			if (director == 0)
				director2 = true;
			else
				director2 = false;

			Generator gerald = new Generator(0, 0, -75, 10, director2);
			generators.add(gerald);
		} else {

			int director = rand.nextInt(2);
			if (director == 0)
				director2 = true;
			else
				director2 = false;
			Generator gerald = new Generator(0, -3f, -75, 10, director2);
			generators.add(gerald);
			director = rand.nextInt(2);
			if (director == 0)
				director2 = true;
			else
				director2 = false;
			Generator gerald2 = new Generator(0, 3, -75, 10, director2);
			generators.add(gerald2);
		}
	}

	private void updateGenerators(float deltaTime) {

		Generator cyneza;
		int len = generators.size();

		for (int i = 0; i < len; i++) {

			cyneza = generators.get(i);
			cyneza.update(deltaTime);
			// At a generatetime of 175 the counter resets and a mine is launched inward from the
			// edge on the generator's side: a left generator starts it at x -6.5 with horizontal
			// velocity 4, a right one at 6.5 with -4.
			if (cyneza.generatetime == 175) {

				cyneza.generatetime = 0;

				if (cyneza.left) {
					xstart = -6.5f;
					hvelocity = 4;
				} else {
					xstart = 6.5f;
					hvelocity = -4;
				}
				// Once countdown is on, no mines spawn, though the generator keeps counting and
				// moving.
				if (!countdown) {

					SpaceMine minny = new SpaceMine(xstart, cyneza.position.y,
							cyneza.position.z, 1, 1, 5, 1, hvelocity);

					spaceMines.add(minny);
				}
			}
			// A generator past z 1 is removed and the loop stops, so at most one leaves per frame
			// and the generators after it miss this frame's update.
			if (cyneza.position.z > 1) {
				generators.remove(i);
				i--;
				len--;
				break;
			}

		}

	}

	@Override
	public void update(float deltaTime, float accelX, float accelY, int mission) {

		ship.update(deltaTime, accelX, accelY);
		
		// *******MOVE HELPERS
		if (LevelProgress.helper1&&LevelProgress.helper1equipped&&!helper1.locked) {
			// A helper moves only when it is owned, equipped and not locked. It fires once every
			// 90 frames in firing modes 0 and 3; mode 3 uses the longer Shot constructor that the
			// ship's own mode-3 fire uses, with the enemyshot sound.
			helper1.follow(ship, deltaTime);
			if (actualTime % 90 == 1 && ship.firingMode == 0) {
				shots.add(new Shot(helper1.position.x, helper1.position.y,
						helper1.position.z - 1f, 0f, 0f, -Shot.SHOT_VELOCITY,
						true));
				listener.shot();
			}
			if (actualTime % 90 == 1 && ship.firingMode == 3) {
				shots.add(new Shot(helper1.position.x, helper1.position.y,
						helper1.position.z - 1f, 0f, 0f, -Shot.SHOT_VELOCITY,
						true, true, 1f));
				listener.enemyshot();
			}
		}
		if (LevelProgress.helper2&&LevelProgress.helper2equipped&&!helper2.locked) {
			helper2.follow3(ship, deltaTime);
			if (actualTime % 90 == 1 && ship.firingMode == 0) {
				shots.add(new Shot(helper2.position.x, helper2.position.y,
						helper2.position.z - 1f, 0f, 0f, -Shot.SHOT_VELOCITY,
						true));
				listener.shot();
				}
			if (actualTime % 90 == 1 && ship.firingMode == 3) {
				shots.add(new Shot(helper2.position.x, helper2.position.y,
						helper2.position.z - 1f, 0f, 0f, -Shot.SHOT_VELOCITY,
						true, true, 1f));
				listener.enemyshot();
			}
		}
		// *******^MOVE HELPERS^

		// *******AutoFire MultiShot*******
		multiShots += deltaTime;
		// multiShots accumulates seconds of deltaTime and resets only here, so in mode 2 the ship
		// and the enabled helpers fire together every 0.325 s without a tap. On the first mode-2
		// frame the accumulated value is usually past 0.325, so it fires at once.
		if (multiShots > .325f && ship.firingMode == 2) {
			shots.add(new Shot(ship.position.x, ship.position.y,
					ship.position.z - 1f, 0f, 0f, -Shot.SHOT_VELOCITY, true));
			multiShots = 0;
			if (lhelper1) {
				shots.add(new Shot(helper1.position.x, helper1.position.y,
						helper1.position.z - 1f, 0f, 0f, -Shot.SHOT_VELOCITY,
						true));
			}
			if (lhelper2) {
				shots.add(new Shot(helper2.position.x, helper2.position.y,
						helper2.position.z - 1f, 0f, 0f, -Shot.SHOT_VELOCITY,
						true));
			}
		}
		// *******^AutoFire MultiShot^*******

		if (actualTime % 450 == 1) {
			// Scheduled events fire when actualTime % n is 1, that is at frames 1, n + 1, 2n + 1
			// and so on; here a power-up comes every 450 frames.
			generatePowerup();
		}
		updateMines(deltaTime);
		updateShots(deltaTime);
		updateBackground(deltaTime, mission);
		updatePowerUps(deltaTime);
		updateEnemyShots(deltaTime);

		if (actualTime % 240 == 1 && !countdown) {

			// Generator waves come every 240 frames until countdown is set by the boss kill.
			generateGenerators();
		}
		updateGenerators(deltaTime);
		updatemPowerUps(deltaTime);

		if (actualTime % 1100 == 1) {
			// A heal or shield pickup is considered every 1100 frames, and generatemPowerup may
			// still drop it.
			generatemPowerup();
		}
		checkmPowerUps();
		// Collision order: mines against the ship and boss, player shots against mines, power-ups,
		// then enemy shots against the ship. After that, updateEnemy removes the boss once its
		// explosion exists.
		checkMineCollisions();
		checkShotCollisions();
		checkPowerUps();
		checkShotCollisions2();
		updateEnemy(deltaTime);

		checkblast();

		// The boss fires three spread shots into shots every 150 frames and a nine-shot fan into
		// enemyshots every 112 frames, only while an enemy remains.
		if (actualTime % 150 == 1 && enemies.size() > 0) {
			enemyShoot();
		}
		if (actualTime % 112 == 1 && enemies.size() > 0) {
			enemyshoot2();
		}

		actualTime++;
		hit2++;
		deadtime++;
		// hit2 counts frames since the last boss hit. Once it passes 15, every enemy's enemyhit
		// flag is cleared, ending the marker set by blasts and friendly mines.
		if (hit2 > 15 && enemies.size() > 0) {
			int len = enemies.size();
			for (int i = 0; i < len; i++) {
				EnemyShip office = enemies.get(i);
				office.enemyhit = false;
				
			}
		}

		intMinutes = (int) (actualTime / 3600);
		if (intMinutes == 0) {
			intSeconds = (int) (actualTime / 60);

		} else
			intSeconds = ((int) (actualTime - intMinutes * 3600)) / 60;

		timeMinutes = Integer.toString(intMinutes);
		if (timeMinutes.length() == 1)
			timeMinutes = "0" + timeMinutes;
		timeSeconds = Integer.toString(intSeconds);
		if (timeSeconds.length() == 1)
			timeSeconds = "0" + timeSeconds;
		countdownDisplay = Integer.toString(60 - (intSeconds));
		timeDisplay = timeMinutes + ":" + timeSeconds;
		topMines = Integer.toString(maxstreak);
		// The first boss kill switches countdown on, and countdowntime then counts frames.
		if (killed == 1 && !countdown) {
			countdown = true;
		}
		if (countdown) {
			countdowntime++;
		}

	}

	private void checkPowerUps() {
		int len = powerUps.size();
		PowerUp powa;
		for (int i = 0; i < len; i++) {
			powa = powerUps.get(i);
			// Only the first overlapping power-up that is still live (state not 1) is taken per
			// frame. It sets the ship's firing mode, restarts specialTime and gives 100 points.
			if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds) && powa.state != 1) {
				ship.firingMode = powa.mode;
				powa.kill();
				ship.specialTime = 0;
				score += 100;
				break;
			}
		}
	}

	private void generatePowerup() {

		// x picks a column of -5, 0 or 5 and y picks a row of -2.8 or 2.5 (-2.8 + 5.3), so
		// power-ups appear on a 3-by-2 grid at z -80.
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		PowerUp powa = new PowerUp(x * 5 - 5, -2.8f + y * 5.3f, -80, 1, 3, 20);
		powerUps.add(powa);

	}

	private void updateEnemy(float deltaTime) {
		int len = enemies.size();
		for (int i = 0; i < len; i++) {

			enemies.get(i).update(deltaTime);
			// When enemies.get(0) reports state 2 with its explosion created, the enemy at index i
			// is removed and pays 125 credits plus the time bonus. Raising killed is what switches
			// countdown on in update.
			if (enemies.get(0).state == 2 && (enemies.get(0).explosionCreated)) {
				enemies.remove(i);
				i--;
				len--;
				LevelProgress.Credits += 125;
				LevelProgress.totalcreditsearned += 125;
				killed++;
				// Kill bonus falls by 10 per frame of actualTime, e.g. 1000 frames gives 1000 + 10
				// * 1500 = 16000, and from 2600 frames on it is 0.
				score += Math.max(0, 1000 + (10 * (2500 - actualTime)));
				// deadtime restarts at the kill and otherwise climbs each frame in update.
				deadtime = 0;
				break;
			}
		}
	}

	private void updateMines(float deltaTime) {
		int len = spaceMines.size();
		// Because of the breaks, at most one mine is removed per frame, and the mines after it
		// wait a frame for update2.
		for (int i = 0; i < len; i++) {
			SpaceMine mine = spaceMines.get(i);
			(mine).update2(deltaTime);
			if (mine.state == 1 && mine.explosionCreated) {
				spaceMines.remove(i);
				i--;
				len--;
				break;
			}
			// A mine leaving the play box (past z 1, beyond z -125, or outside the world x and y
			// limits) is dropped. If it was still live (state 0), it escaped unkilled and the
			// streak resets.
			if (mine.position.z > 1 || mine.position.x < WORLD_MIN_X
					|| mine.position.x > WORLD_MAX_X
					|| mine.position.z < -125f || mine.position.y > WORLD_MAX_Y
					|| mine.position.y < WORLD_MIN_Y) {
				spaceMines.remove(i);
				i--;
				len--;
				if (mine.state == 0)
					streak = 0;
				break;
			}
			// A locked hostile mine is given the ship's position, a friendly one Evan's.
			if (mine.locked) {
				if (!mine.friendly)
					mine.lock(ship.position);
				else
					mine.lock(Evan.position);

			}

		}
	}

	private void updatePowerUps(float deltaTime) {
		int len = powerUps.size();
		PowerUp powas;
		for (int i = 0; i < len; i++) {

			powas = powerUps.get(i);
			(powas).update(deltaTime);
			// A power-up is dropped once it passes z 1, or once its stateTime exceeds 1.6 after
			// being taken, with one removal per frame.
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

	private void checkShotCollisions() {
		int len = shots.size();
		// shots holds player shots (negative z velocity) and the boss shots from enemyShoot
		// (positive z). The three cases are exclusive by direction and pushshot, and a shot is
		// removed on its first live-mine hit, so one shot affects at most one mine.
		for (int i = 0; i < len; i++) {
			Shot shot = shots.get(i);
			if (shot.velocity.z > 0 && (shot.pushshot)) {
				int len2 = spaceMines.size();
				for (int j = 0; j < len2; j++) {
					SpaceMine mine = spaceMines.get(j);
					if (OverlapTester.overlapSpheres(mine.bounds, shot.bounds)
							&& mine.state == 0) {
						// An incoming push shot calls set2(25) on the mine, makes it hostile and
						// unlocks it.
						mine.set2(25);
						mine.friendly = false;
						mine.locked = false;
						shots.remove(i);
						i--;
						len--;
						break;
					}
				}
			}
			if (shot.velocity.z < 0 && !(shot.pushshot)) {
				int len2 = spaceMines.size();
				for (int j = 0; j < len2; j++) {
					SpaceMine mine = spaceMines.get(j);
					if (OverlapTester.overlapSpheres(mine.bounds, shot.bounds)
							&& mine.state == 0) {
						// legitkill is set before checkmine, so a mine destroyed by a normal
						// player shot counts toward score, streak and credits.
						legitkill = true;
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
			if (shot.velocity.z < 0 && shot.pushshot) {
				int len2 = spaceMines.size();
				for (int j = 0; j < len2; j++) {
					SpaceMine mine = spaceMines.get(j);
					if (OverlapTester.overlapSpheres(mine.bounds, shot.bounds)
							&& mine.state == 0) {
						// A player push shot calls set2(-20) and setf. Friendly mines are later
						// given Evan's position in updateMines and can damage the boss in
						// checkMineCollisions.
						mine.set2(-20);
						mine.setf();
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

	public void checkblast() {
		// A blast plays its sound at blasttime 5 and lands at 25: every live mine nearer than z
		// -50 loses blastamp, truncated to int, and so does the boss. checkmine here sees
		// legitkill as another check last left it, so blast kills may or may not count toward the
		// streak.
		if (ship.blasting) {
			if (ship.blasttime == 5)
				listener.blast();
			if (ship.blasttime == 25) {
				int len2 = spaceMines.size();
				for (int j = 0; j < len2; j++) {
					SpaceMine mine = spaceMines.get(j);
					if (mine.state != 0)
						continue;
					if (mine.position.z > -50) {
						mine.life = (int) (mine.life - ship.blastamp);
						checkmine(mine);
					}
				}
				// The boss is hit only while it is still in enemies.
				if (enemies.size() > 0) {
					enemies.get(0).life -= ship.blastamp;
					enemies.get(0).enemyhit = true;
					enemies.get(0).checkifAlive();
				}
				// hit2 restarts, so update clears enemyhit once more than 15 frames have passed.
				hit2 = 0;
			}
		}
	}

	private void checkShotCollisions2() {

		int len = enemyshots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = enemyshots.get(i);
			// An enemy shot hurts the ship only while the ship is alive (state 0), unshielded and
			// more than 15 hittime past its last hit. Resetting hittime makes later shots in the
			// same pass fail that test, so at most one hit lands per frame. checkifAlive is
			// skipped while checklaststand leaves the ship last-standing.
			if (OverlapTester.overlapSpheres(shot.bounds, ship.bounds)
					&& ship.state == 0 && ship.hittime > 15 && !ship.shielding) {
				listener.shiphit();
				ship.life -= shot.damage;
				ship.hittime = 0;
				enemyshots.remove(i);
				ship.checklaststand();
				if (!ship.laststanding)
					ship.checkifAlive();
				i--;
				len--;
				ship.hittime = 0;
			}
		}
	}

	@Override
	public void shoot() {

		// A ship in state 2 cannot fire. Otherwise a shot goes out once the mode's delay in
		// nanoseconds has passed since lastShotTime, or at once when no player shot (negative z
		// velocity) is on screen.
		if (ship.state == 2)
			return;
		int friendlyShots = 0;
		int len = shots.size();
		for (int i = 0; i < len; i++) {
			if (shots.get(i).velocity.z < 0)
				friendlyShots++;
		}
		// Mode 3 clears any gamma charge and plays its sound on every tap, even when the delay
		// blocks the shot.
		if (ship.firingMode == 3) {
			ship.gammaactive = false;
			ship.gammatime = 0;
			listener.enemyshot();
			if (System.nanoTime() - lastShotTime > ship.reloadtime
					|| friendlyShots == 0) {
				shots.add(new Shot(ship.position.x, ship.position.y,
						ship.position.z - 3f, 0f, 0f, -Shot.SHOT_VELOCITY,
						true, true, 1f));
				lastShotTime = System.nanoTime();
			}
			return;
		}
		// A charged gamma ray fires a shot at z velocity -75 with ship.damage, timed by
		// gammareleasetime instead of reloadtime.
		if (ship.gammaactive) {

			listener.gammaray();

			if (System.nanoTime() - lastShotTime > ship.gammareleasetime
					|| friendlyShots == 0) {
				shots.add(new Shot(ship.damage, ship.position.x,
						ship.position.y, ship.position.z - 3f, 0f, 0f, -75f,
						false));
				lastShotTime = System.nanoTime();
			}
			return;

		}

		// **********Single Shot*******
		if (ship.firingMode == 0) {

			// Only mode 0 fires from a tap here. Mode 2 fires on its own timer in update, and the
			// other modes return without a shot.
			if (System.nanoTime() - lastShotTime > ship.reloadtime
					|| friendlyShots == 0) {
				shots.add(new Shot(ship.damage, ship.position.x,
						ship.position.y, ship.position.z - 3f, 0f, 0f,
						-Shot.SHOT_VELOCITY, true));
				listener.shot();
				lastShotTime = System.nanoTime();
			}
			return;
		}

	}

	private void updateEnemyShots(float deltaTime) {
		// Unlike the other update loops, this one keeps going after a removal, so every enemy shot
		// past z 0 or outside x ±6.6 and y ±5 is dropped in the same frame.
		int len = enemyshots.size();
		for (int i = 0; i < len; i++) {
			Shot shot = enemyshots.get(i);
			shot.update(deltaTime);
			if (shot.position.z > 0 || shot.position.y > 5f
					|| shot.position.y < -5f || shot.position.x > 6.6f
					|| shot.position.x < -6.6f) {
				enemyshots.remove(i);
				i--;
				len--;
			}
		}
	}

	public void enemyShoot() {

		int len = enemies.size();
		// Each enemy before the first one in state 2 fires three shots at z velocity 25, with x
		// velocity -3, 0 and 3. They go into shots rather than enemyshots, so checkShotCollisions2
		// never tests them against the ship.
		for (int i = 0; i < len; i++) {

			if (enemies.get(i).state != 2) {
				listener.enemyshot();
				shots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, 0f, 0f, 25f, true,
						true, 2.3f));
				shots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, 3f, 0f, 25f, true,
						true, 2.3f));
				shots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, -3f, 0f, 25f, true,
						true, 2.3f));
			} else
				break;
		}

	}

	public void enemyshoot2() {
		// Nine shots go into enemyshots, with x and y velocities each taken from -3, 0 and 3, a
		// 3-by-3 fan around straight ahead. These are the shots that checkShotCollisions2 tests
		// against the ship.
		int len = enemies.size();
		for (int i = 0; i < len; i++) {
			if (enemies.get(i).state != 2) {
				enemyshots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, 0, 3f, 25f, true, .5f));
				enemyshots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, 0, -3f, 25f, true, .5f));
				enemyshots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, 3f, 0, 25f, true, .5f));
				enemyshots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, -3f, 0, 25f, true, .5f));
				enemyshots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, 3f, 3f, 25f, true, .5f));
				enemyshots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, -3f, -3f, 25f, true,
						.5f));
				enemyshots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, 3f, -3f, 25f, true, .5f));
				enemyshots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, -3f, 3f, 25f, true, .5f));
				enemyshots.add(new Shot(enemies.get(i).position.x,
						enemies.get(i).position.y,
						enemies.get(i).position.z + 3f, 0, 0, 25f, true, .5f));

			} else
				break;
		}
	}

	public void checkmine(SpaceMine mine) {
		// A mine dies when its life drops below 1. A counted kill (legitkill) scores 10 more per
		// current streak before the streak grows: with a streak of 3 it gives 10 + 30 = 40 and 20
		// credits, and the streak becomes 4. Any other kill resets the streak to 0.
		if (mine.life < 1) {
			listener.explosion();
			(mine).kill();
			killedMines++;
			if (legitkill) {
				score += 10 + (streak * 10);
				streak++;
				LevelProgress.Credits += 20;
				LevelProgress.totalcreditsearned += 20;
				if (streak > maxstreak)
					maxstreak = streak;
				streakString = Integer.toString(streak) + " in a row!";
			} else
				streak = 0;
		}
	}

	private void checkMineCollisions() {
		// Each pass stops at the first mine that hits the ship or the boss. A hostile live mine
		// ramming the ship costs both one life and is not counted as a kill, with no hittime or
		// shield test. A mine whose mineSphere touches the ship or boss becomes locked for
		// updateMines.
		int len = spaceMines.size();
		for (int i = 0; i < len; i++) {
			SpaceMine mine = spaceMines.get(i);
			if (OverlapTester.overlapSpheres(mine.bounds, ship.bounds)
					&& mine.state == 0 && !mine.friendly) {
				listener.bang();
				legitkill = false;
				ship.hittime = 0;

				(mine).life--;
				ship.life--;
				checkmine(mine);
				ship.checklaststand();
				if (!ship.laststanding)
					ship.checkifAlive();
				// A ramming mine is removed here only if it already exploded more than 1.6
				// stateTime ago; otherwise updateMines removes it later.
				if (mine.state == 1 && mine.stateTime > 1.6f) {
					spaceMines.remove(i);
					break;
				}
				i--;

				break;

			}
			if (OverlapTester.overlapSpheres(mine.mineSphere, ship.bounds)
					&& mine.state == 0) {
				mine.locked = true;

			}
			// The boss is read from enemies.get(0). A friendly mine touching it deals mine.damage,
			// marks the hit and restarts hit2.
			EnemyShip behe = enemies.get(0);
			if (OverlapTester.overlapSpheres(mine.bounds, behe.bounds)
					&& mine.state == 0 && mine.friendly) {
				legitkill = false;
				behe.enemyhit = true;
				behe.life -= mine.damage;
				hit2 = 0;
				(mine).life--;
				checkmine(mine);
				behe.checkifAlive();
				if (mine.state == 1 && mine.stateTime > 1.6f) {
					spaceMines.remove(i);
					break;
				}
				i--;
				break;
			}
			if (OverlapTester.overlapSpheres(mine.mineSphere, behe.bounds)
					&& mine.state == 0) {
				mine.locked = true;

			}
		}
	}

	private void updatemPowerUps(float deltaTime) {
		// A pickup leaves when it passes z 1 or once it is taken (state 1), one removal per frame.
		// This runs just before checkmPowerUps in both update paths, so a taken pickup is normally
		// gone before it is checked again.
		int len = mpowerUps.size();
		mPowerUp powas;
		for (int i = 0; i < len; i++) {
			powas = mpowerUps.get(i);
			(powas).update(deltaTime);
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

	private void generatemPowerup() {
		int x = rand.nextInt(3);
		int y = rand.nextInt(2);
		mPowerUp powa;
		// Mode 1 heals and mode 2 shields. A ship at full life always gets mode 2, and a mode-1
		// pickup is added only while the ship is below initiallife.
		int mode = rand.nextInt(2) + 1;
		if (ship.life == ship.initiallife)
			mode = 2;
		if (actualTime > 5) {
			powa = (new mPowerUp(x * 5 - 5, -2.8f + y * 5.3f, -80, 1, mode, 10));
			if (mode == 2)
				mpowerUps.add(powa);
			if (mode == 1) {
				if (ship.life < ship.initiallife)
					mpowerUps.add(powa);
			}
		} else {
			powa = (new mPowerUp(x * 5 - 5, -2.8f + y * 5.3f, -80, 1, mode, 10));
			if (mode == 2)
				mpowerUps.add(powa);
			if (mode == 1) {
				if (ship.life < ship.initiallife)
					mpowerUps.add(powa);
			}
		}
	}

	private void checkmPowerUps() {
		// Touching a pickup either heals one life, if the ship is below initiallife, or starts a
		// shield with shieldtime -25. Either way the pickup is killed and scores 100, one pickup
		// per frame.
		int len = mpowerUps.size();
		mPowerUp powa;
		for (int i = 0; i < len; i++) {
			powa = mpowerUps.get(i);
			if (OverlapTester.overlapSpheres(powa.bounds, ship.bounds)) {
				if (powa.mode == 1) {
					if (ship.life < ship.initiallife) {
						ship.life++;
						listener.healing();
					}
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

	void dirtykill() {
		// Every mine and heal or shield pickup is killed without scoring. legitkill is cleared, so
		// later mine deaths don't extend the streak until a player shot sets it again, and dirty
		// marks this as done for updateWon.
		legitkill = false;
		listener.explosion();
		for (int i = 0; i < spaceMines.size(); i++) {
			(spaceMines.get(i)).kill();
		}
		for (int i = 0; i < mpowerUps.size(); i++) {
			(mpowerUps.get(i)).kill();
		}
		dirty = true;
	}

}
