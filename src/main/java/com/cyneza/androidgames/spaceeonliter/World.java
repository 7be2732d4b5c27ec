/*
 * Holds the game's object lists and drives several per-frame steps: scrolling background objects,
 * door and starport scenery, moving and culling shots, spawning player shots and refreshing
 * mPowerUp items. Sound effects go through a WorldListener; the default one maps each event to
 * Assets.playSound, and setWorldListener can replace it. shoot reads the ship's state, firing mode
 * and timing fields and shares lastShotTime across its modes, so ship must be assigned before it
 * is called. Both background methods expect backgroundList ordered from nearest to farthest, as
 * the constructor builds it, because new scenery is placed relative to its last element.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.math.Rectangle;
import com.cyneza.androidgames.framework.math.Vector3;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {
    /**
     * One callback per game event or sound; shoot calls gammaray and shot, and the default
     * listener below plays a matching sound for most of them.
     */
    public interface WorldListener {
        public void explosion();

		public void achievement();

		public void powerup();

		public void horn();

		public void munch();

		public void tractor();

		public void ping();

		public void enemyshot();

		public void shield();

		public void blast();

		public void bang();

		public void doorsopen();

		public void shiphit();

		public void countdown();

		public void shot();

		public void gammaray();

		public void healing();
    }
    
    String timeMinutes;
    String timeSeconds;
    String timeTenMinutes;
    galaxy galaxy;
	boolean dirty;
	int realTime;
	long leftOver;
	boolean enemygenerated;
	mainChar ship;
	starport starport;
	EnemyShip Evan2;
	EnemyShip Evan;
	bottomdoor bedo;
	topdoor tedo;
	boolean doorsopen;
	boolean retractable;
	long actualTime = 0;
	float hvelocity;
	/**
	 * Every shot in flight; shoot treats those with negative z velocity as the player's, and
	 * updateShots moves and culls them.
	 */
	final List<Shot> shots = new ArrayList<Shot>();
	final List<Shot> enemyshots = new ArrayList<Shot>();
	final List<SpaceMine> spaceMines = new ArrayList<SpaceMine>();
    final List<Pillar> pillars = new ArrayList<Pillar>();
    final List<Column> columns = new ArrayList<Column>();
    final List<PowerUp> powerUps = new ArrayList<PowerUp>();
    final List<mPowerUp> mpowerUps = new ArrayList<mPowerUp>();
	public List<BackgroundObject> backgroundList = new ArrayList<BackgroundObject>();
	final List<EnemyShip> enemies = new ArrayList<EnemyShip>();
	final List<GravityBot> enemies2 = new ArrayList<GravityBot>();
	final List<Shot> bounceshots = new ArrayList<Shot>();
	final List<Cube> cubeList = new ArrayList<Cube>();
	final List<SpaceMine> mineList = new ArrayList<SpaceMine>();
	final List<Generator> generators = new ArrayList<Generator>();
    final List<specialshot> specialshots = new ArrayList<specialshot>();
	EnemyShip boss1;
	int score = 0;
	int intSeconds;
	int intMinutes;
	int intTenMinutes;
	int countdowntime = 0;
	int randone;
	int randtwo;
	int randthree;
	int killedMines;
	int waves = 0;
	int freezetime;
	int specialWaves = 0;
	String countdownDisplay = "";
	int streak = 0;
	String streakString = "";
	String deadMines = "";
	String topMines = "";
	public float multiShots = 0;
	boolean generating = true;
	boolean legitkill = true;
	boolean countdown = false;
    boolean t1 = false;
    boolean t2 = false;
    boolean generatebonus = false;
    boolean bonusshot = false;
    /**
     * Play-area limits; updateShots reads only WORLD_MIN_Z and repeats the x and y limits as
     * literals, so changing these x and y fields does not change shot culling.
     */
    float WORLD_MIN_X = -6.5f;
    float WORLD_MAX_X = 6.5f;
    float WORLD_MIN_Y = -4.5f;
    float WORLD_MAX_Y = 4.5f;
    float WORLD_MIN_Z = -75f;
    float speedMultiplier = 1.0f;
    Random rand = new Random();
    /**
     * Four background objects spaced 40 units apart along z; the constructor adds them in this
     * order, so the last element starts as the farthest back.
     */
    BackgroundObject brad = new BackgroundObject(0f, 10.0f);
    BackgroundObject bren = new BackgroundObject(-40.0f, 10.0f);
    BackgroundObject brent = new BackgroundObject(-80.0f, 10.0f);
    BackgroundObject brennon = new BackgroundObject(-120.0f, 10.0f);
	Rectangle rect1;
	Rectangle rect2;
    int hit2 = 0;
    int killed = 0;
    float deadtime = 0;
    int helperfrequency = 90;
    boolean director2 = false;
    boolean bottop = false;
    boolean botbot = false;
    boolean botright = false;
    boolean botleft = false;
    boolean toppull = false;
    boolean botpull = false;
    boolean rightpull = false;
    boolean leftpull = false;
    boolean finalshot = false;
    boolean shot1 = true;
    int count = 0;
    boolean removed = false;
    int killedboss = 0;
    float zdist;
    float mineTime;
    float xstart;
    /**
     * System.nanoTime of the last player shot, shared by every firing mode, so ship.reloadtime and
     * ship.gammareleasetime are compared as nanosecond intervals.
     */
    long lastShotTime;
    String timeDisplay = "";
    boolean preint = false;
    int maxstreak;
    Rectangle pillar1;
    Rectangle pillar2;
	littleHelper helper1;
	littleHelper helper2;
	boolean lhelper1;
	boolean lhelper2;
    boolean right;
    int eliminator;
    mPowerUp emmy;
    Vector3 vectorize;
    int chancemine;
 	
    public static String stringb = "gFwjUpYH0owpmT+6/XktYtBMYNj0AvuKVqdRZ8BvJKKX/HAktg97fczuMv/G2UKrmZCm14SduZoDwuAni19q1wCotyHUl/X1I2vs0/brAxF+aMVaQmHtflpOH5oYOjkFsz/4LA2VOgumflTRxXFq2h8oLch3M7yQ+bbWP4DcYtrqsaQ";
    
    WorldListener listener = new WorldListener() {
        @Override
        public void explosion() {
            Assets.playSound(Assets.explosionSound);
        }

        @Override
        public void achievement() {
            Assets.playSound(Assets.achievementSound);
        }

        @Override
        public void powerup() {
            Assets.playSound(Assets.powerSound);         
        }

        @Override
        public void horn() {
            Assets.playSound(Assets.hornSound);         
        }

        @Override
        public void munch() {
            Assets.playSound(Assets.munch);         
        }

        @Override
        public void tractor() {
            Assets.playSound(Assets.tractor);         
        }
        
        @Override
        public void ping() {
            Assets.playSound(Assets.ping);         
        }
        
        @Override
        public void bang() {
            Assets.playSound(Assets.bangSound);         
        }
        
        @Override
        public void enemyshot() {
            Assets.playSound(Assets.enemyshot1Sound);         
        }

		@Override
		public void shield() {
            Assets.playSound(Assets.shieldSound);         
		}

		@Override
		public void blast() {
            Assets.playSound(Assets.blastSound);         
		}

		@Override
		public void doorsopen() {
            Assets.playSound(Assets.doorsopenSound);         
		}

		@Override
		public void shiphit() {
            Assets.playSound(Assets.shiphit);         
		}

		@Override
		public void countdown() {
		}

		@Override
		public void shot() {
            Assets.playSound(Assets.shot1Sound);         
		}

		@Override
		public void gammaray() {
            Assets.playSound(Assets.gammaray);         
		}

		@Override
		public void healing() {
            Assets.playSound(Assets.healingSound);         
		}
    };
    
    /**
     * The list must be filled before either background update runs, since both read its last
     * element to place new scenery.
     */
    public World() {
    	backgroundList.add(brad);
    	backgroundList.add(bren);
    	backgroundList.add(brent);
    	backgroundList.add(brennon);
    }
    
    public void update(float deltaTime, float screenWidth, float screenHeight, int mission) {

    }
    
    public void updateWon(float deltaTime, float screenWidth, float screenHeight, int mission) {

    }
    
    /**
     * Scrolls without recycling: objects past z 80 are dropped. On the first call the two doors
     * are built 40 units behind the farthest object, which needs backgroundList to be non-empty.
     * Above mission 10 each object and door is updated twice per frame, doubling scroll speed.
     */
    public void updateBackground2(float deltaTime, int mission) {
        for (int i = 0; i < backgroundList.size(); i++) {
      		if(mission > 10) { backgroundList.get(i).update(deltaTime);}
              backgroundList.get(i).update(deltaTime);
              if (backgroundList.get(i).position.z > 80) {
                  backgroundList.remove(i);
                  // Stepping back one index makes the loop visit the element that shifted into the
                  // freed slot.
                  i--;
              }
          }

      	if(!t1) {
      		tedo = new topdoor(backgroundList.get(backgroundList.size() - 1).position.z - 40, 10, 1);
      		bedo = new bottomdoor(backgroundList.get(backgroundList.size() - 1).position.z - 40, 10, 2);
      		t1 = true;
      	}
      	if(mission > 10) { 
      		tedo.update(deltaTime);
      		bedo.update(deltaTime);
      	}
      	if(t1) {
      		// Each door keeps travelling until its z reaches -30, then activate runs instead; the
      		// first time the top door gets there the galaxy and starport are created, with t2
      		// keeping this to once.
      		if(tedo.position.z < -30){ 
      			tedo.update(deltaTime);
      		} else {
      				if(!t2) {
      				galaxy = new galaxy(0f, 0f, 4);
      				starport = new starport(-30f, 9.8f, 3);
      				t2 = true;
      				}
      			tedo.activate(deltaTime);	
      		}
      		if(bedo.position.z < -30) { 
      			bedo.update(deltaTime);
      		} else {
      				bedo.activate(deltaTime);
      		}
      	}
  	}

    public void setWorldListener(WorldListener worldListener) {
        this.listener = worldListener;
    }
    
    /**
     * Moves every shot, then removes any outside z from WORLD_MIN_Z to 0, x within ±6.5 or y
     * within ±4.5. Decrementing both i and len after a removal keeps the loop on the element that
     * moved into the gap and inside the shortened list.
     */
    public void updateShots(float deltaTime) {
    	int len = shots.size();
        for (int i = 0; i < len; i++) {
        	Shot shot = shots.get(i);
            shot.update(deltaTime);
            if (shot.position.z < WORLD_MIN_Z || shot.position.z > 0 ||
            	shot.position.x > 6.5f || shot.position.x < -6.5f ||
            	shot.position.y > 4.5f || shot.position.y < -4.5f) {
                shots.remove(i);
                i--;
                len--;
            }
        }
    }

    /**
     * Recycles scenery: when an object passes z 80 it is removed and a new one is placed 40 units
     * behind the current last element, so the count stays the same. E.g. with objects at 81, 41, 1
     * and -39, the one at 81 goes and a new one is added at -79, which is also updated later in
     * this same pass. Synchronized, so two calls on one World cannot interleave the remove and the
     * append.
     */
    public synchronized void updateBackground(float deltaTime, int mission) {
      for (int i = 0; i < backgroundList.size(); i++) {
    	if(mission > 10) { backgroundList.get(i).update(deltaTime);}
          backgroundList.get(i).update(deltaTime);
          if (backgroundList.get(i).position.z > 80) {
              backgroundList.remove(i);
              BackgroundObject brad = new BackgroundObject(backgroundList.get(backgroundList.size() - 1).position.z - 40, 10.0f);
              backgroundList.add(brad);
              i--;
          }
      }
    }
            
    /**
     * Does nothing when ship.state is 2. Otherwise it counts player shots in flight by the sign of
     * their z velocity; with none in flight the reload check is skipped, so a shot fires at once.
     * Each shot starts 3 units ahead of the ship along negative z.
     */
    public void shoot() {
    	if(ship.state == 2) {
    		return;
    	}
        // shots travelling towards negative z belong to the player
        int friendlyShots = 0;
        int len = shots.size();
        for (int i = 0; i < len; i++){
        	if(shots.get(i).velocity.z < 0){
        		friendlyShots++;
        	}
        }

        // Gamma mode takes priority: the gammaray sound plays on every call, even when the timer
        // blocks a shot, the shot travels at 75 units per second, and the method returns before
        // the other modes are checked.
        if(ship.gammaactive) {
        	listener.gammaray();
        	if(System.nanoTime() - lastShotTime > ship.gammareleasetime || friendlyShots == 0){
        		shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3f, 0, 0, -75, false));
        		lastShotTime = System.nanoTime();
        	}
        	return;
        }
        // Single straight shot at Shot.SHOT_VELOCITY; the shot sound plays only when a shot is
        // actually added.
        if (ship.firingMode == 0) {
        	if(System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0) {
	            shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3f, 0, 0, -Shot.SHOT_VELOCITY, true));
	            listener.shot();
	            lastShotTime = System.nanoTime();
        	}
        } 

        // Spread mode: each reload fires three shots, one straight and two with x velocity +10 and
        // -10 so they fan out sideways, under a single shot sound.
        if(ship.firingMode == 1) { 
        	ship.gammaactive = false;
        	if(System.nanoTime() - lastShotTime > ship.reloadtime || friendlyShots == 0) {
	        	listener.shot();
	        	shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3f, 0, 0, -Shot.SHOT_VELOCITY, true, 2));
	        	shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3f, 10, 0, -Shot.SHOT_VELOCITY, true, 2));
	        	shots.add(new Shot(ship.damage, ship.position.x, ship.position.y, ship.position.z - 3f, -10, 0, -Shot.SHOT_VELOCITY, true, 2));
	        	lastShotTime = System.nanoTime();
        	} 
	    }

        // Mode 2 adds no shot here; it only clears the gamma flag.
        if(ship.firingMode == 2) {
        	ship.gammaactive = false;
        }
   }

	/**
	 * Calls softupdate on each mPowerUp; len is read once, so the list must not change size during
	 * the loop.
	 */
	public void softupdateM() {
	    int len = mpowerUps.size();
	    for (int i = 0; i < len; i++) {
	    	mPowerUp powas = mpowerUps.get(i);
	    	powas.softupdate();
	    }
		
	}
}
