/*
 * Runs one online round of a two-player pong-style duel: each device steers its own ship by tilt,
 * and both players bounce one space mine back and forth along z between the ships at z 0 and z
 * -25. Network state lives on glGame, whose flags and values (ready, enemyReady, mineHit,
 * minePackage, mineSyncZ, enemyHit, enemyQuit, ship2life) this screen reads and clears. Its
 * broadcast calls send this side's position, life, mine hits and mine position. The screen goes
 * from GAME_INTRO (ready handshake and countdown, advanced inside presentIntro) to GAME_RUNNING to
 * GAME_COMPLETE, which offers another round or a return to the main menu. Each frame, update
 * dispatches on the state, then present draws the 3D scene through whichever renderer
 * Settings.visualhi chose and overlays the HUD for that state. onlineEntryOrder decides which end
 * a player holds, which flips tilt and which goal counts as a win.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input;
import com.cyneza.androidgames.framework.OBJdeser;
import com.cyneza.androidgames.framework.gl.AnimationSequence;
import com.cyneza.androidgames.framework.gl.Camera2D;
import com.cyneza.androidgames.framework.gl.FPSCounter;
import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.gl.TextureRegion;
import com.cyneza.androidgames.framework.gl.Vertices3;
import com.cyneza.androidgames.framework.impl.GLScreen;
import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;
import com.cyneza.androidgames.framework.math.Vector2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class onlinePong11Screen extends GLScreen
{
    /**
     * Screen states; update and present act only on GAME_INTRO, GAME_RUNNING and GAME_COMPLETE.
     */
    static final int GAME_PREINTRO = -1;
    static final int GAME_RUNNING = 0;
    static final int GAME_PAUSED = 1;
    static final int GAME_INTRO = 3;
    static final int GAME_COMPLETE = 4;

    /**
     * Seven background pieces, built in the constructor at x -120 to 120 in steps of 40, handed to
     * the renderer every frame.
     */
    final List<BackgroundObject> backgroundList = new ArrayList<BackgroundObject>();
    AnimationSequence starSeq;
    TextureRegion keyFrame;
    int initialmoney;
    final List<Shot> shots;
    final List<Shot> enemyshots;
    int healthlost = 0;
    /**
     * worldShip is this device's ship; enemyShip mirrors the opponent from glGame values and stays
     * null until both sides are ready in presentIntro.
     */
    mainChar worldShip;
    mainChar enemyShip;
    int missionTime=0;
    int star = 1;
    int streak = 0;
    int maxstreak;
    long actualTime = 0;
    float finalTime;
    int state;
    int countdowntime = 0;
    /**
     * Running frames since the local ship last hit the mine; starting at 150 means the first
     * contact is not blocked by the 20-frame cooldown in checkMineCollisions, and 10 frames after
     * each hit the order-1 device resends the mine state.
     */
    float shotTime = 150f;
    /**
     * Frames counted by presentIntro after the countdown starts; past 180 the screen switches to
     * GAME_RUNNING.
     */
    float introTime = 0;
    float poweruptime = 701;
    float pauseTime;
    /**
     * Set once both players are ready and the round's ships and mine are built, so that setup in
     * presentIntro runs once per round.
     */
    boolean countdown = false;
    int preintrostep = 0;
    /**
     * Outcome shown by presentComplete: true draws defeat, false draws victory.
     */
    boolean loss = false;
    String timeDisplay = "";
    String countdownDisplay ="";
    String timeSeconds;
    String timeMinutes;
    String timeTenMinutes;
    int intMinutes;
    int intTenMinutes;
    Camera2D guiCam;
    Vector2 touchPoint;
    SpriteBatcher batcher;
    String scoreString;
    int score = 0;
    FPSCounter fpsCounter;
    MissionRenderer renderer;
    MissionRendererlo rendererlo;

    Rectangle power1;
    Rectangle power2;
    Rectangle power3;
    Rectangle power4;
    Rectangle power5;
    Rectangle power6;
    Rectangle power7;
    Rectangle power8;
    Rectangle power9;
    int randomInt;
    Rectangle gammabutton = new Rectangle(180, 55, 120, 40);
    boolean gammaloaded = false;
    float inflationFactor = 0;
    int yfactor = 0;
    boolean timeSet = false;
    int powerupsused = 0;
    int gammacounter = 15;
    String streakString = "";
    int killedMines = 0;
    String deadMines = "battlescreen";
    String topMines = "";

    /**
     * Far z limit for this device's shots in updateShots.
     */
    float WORLD_MIN_Z = -75;
    /**
     * Multiplier on shot speed, applied when a shot spawns and again in Shot.update.
     */
    float shotaccel = 1;

    boolean gammastamp;
    Rectangle linkbounds;
    Rectangle continuebounds;
    /**
     * Hit areas in the 480 by 320 GUI space; quit matches the quit sprite drawn at (240, 70), and
     * quitGame is the strip at the bottom during play.
     */
    Rectangle playagain = new Rectangle(137, 159, 206, 22);
    Rectangle quit = new Rectangle(203, 58, 75, 24);
    Rectangle quitWaiting = new Rectangle(60,10,360,160);
    Rectangle quitGame = new Rectangle(120, 0, 240, 30); //quit button in-game
    /**
     * Opponent x from the previous call of calculateAccel.
     */
    float lastEnemyPosX = 0;
    Rectangle replaybut;
    Rectangle menubut;
    Vertices3 ship;

    /**
     * System.nanoTime of the last recorded shot; shoot compares the elapsed time with
     * worldShip.reloadtime.
     */
    long lastShotTime;
    OBJdeser one;
    InputStream afd;

    /**
     * ship and gamma1 are the local models; ship3 to ship6 preload one model per enemy type so
     * presentIntro can pick ship2 without loading anything.
     */
    Vertices3 ship2, ship3, ship4, ship5, ship6, walls, spacemine, spacemine2, shot, powerUp, blast, health, gamma1, gamma2, heart, shield, explosion;
    public onlinePong11Screen(Game game) {
        super(game);
        System.out.println("void onlinepong11screen created");
        onlinescreen = true;
        // presentIntro sets this ship's z to -25 when this device has entry order 2.
        worldShip = new mainChar(true,0,0,0,1);
        replaybut = new Rectangle(72, 50, 340, 120);
        menubut = new Rectangle(0, 50, 110, 50);
        one = new OBJdeser();



        // Each case falls through, but the guard inside repeats the case value, so only the
        // matching ship and gamma models load; an activeship outside 0 to 3 leaves ship and gamma1
        // null.
        switch(LevelProgress.activeship){
            case 0:
                if(LevelProgress.activeship==0){
                    ship = one.getvalues("ship.ser", Assets.AssetM, afd, glGame);
                    gamma1 = one.getvalues("gamma1.ser", Assets.AssetM, afd, glGame);
                }
            case 1:
                if(LevelProgress.activeship==1){
                    ship = one.getvalues("ship2.ser", Assets.AssetM, afd, glGame);
                    gamma1 = one.getvalues("gamma2.ser", Assets.AssetM, afd, glGame);
                }
            case 2:
                if(LevelProgress.activeship==2) {
                    ship = one.getvalues("ship3.ser", Assets.AssetM, afd, glGame);
                    gamma1 = one.getvalues("gamma3.ser", Assets.AssetM, afd, glGame);
                }
            case 3:
                if(LevelProgress.activeship==3) {
                    ship = one.getvalues("ship4.ser", Assets.AssetM, afd, glGame);
                    gamma1 = one.getvalues("gamma4.ser", Assets.AssetM, afd, glGame);
                }
        }

        // All four ship models load whatever the choice; presentIntro assigns one of them to ship2
        // according to glGame.enemyType.
        ship3 = one.getvalues("ship.ser", Assets.AssetM, afd, glGame);
        ship4 = one.getvalues("ship2.ser", Assets.AssetM, afd, glGame);
        ship5 = one.getvalues("ship3.ser", Assets.AssetM, afd, glGame);
        ship6 = one.getvalues("ship4.ser", Assets.AssetM, afd, glGame);
        walls = one.getvalues("walls40.ser", Assets.AssetM, afd, glGame);
        spacemine = one.getvalues("newminetest.ser", Assets.AssetM, afd, glGame);
        spacemine2 = one.getvalues("newminetest2.ser", Assets.AssetM, afd, glGame);
        shot = one.getvalues("shotnew.ser", Assets.AssetM, afd, glGame);
        powerUp = one.getvalues("PowerUp.ser", Assets.AssetM, afd, glGame);
        blast = one.getvalues("blast.ser", Assets.AssetM, afd, glGame);
        health = one.getvalues("health.ser", Assets.AssetM, afd, glGame);
        gamma2 = one.getvalues("gamma2.ser", Assets.AssetM, afd, glGame);

        heart = one.getvalues("heart.ser", Assets.AssetM, afd, glGame);
        shield = one.getvalues("shield.ser", Assets.AssetM, afd, glGame);
        explosion = one.getvalues("explosion.ser", Assets.AssetM, afd, glGame);


        this.state = GAME_INTRO;

        // Fixed 480 by 320 GUI space; every Rectangle and drawSprite position on this screen uses
        // these units.
        guiCam = new Camera2D(glGraphics, 480, 320);

        touchPoint = new Vector2();

        batcher = new SpriteBatcher(glGraphics, 100);
        pause2 = new Rectangle(0, 40, 35, 30);
        playBounds = new Rectangle(0, 0, 480, 270);
        pauseBounds = new Rectangle(186, 5, 107, 40);
        resumeBounds = new Rectangle(0, 0, 480, 270);
        shotBounds = new Rectangle(416, 0, 64, 64);
        leftBounds = new Rectangle(0, 0, 64, 64);
        rightBounds = new Rectangle(64, 0, 64, 64);
        linkbounds = new Rectangle(0, 150, 480, 170);
        continuebounds = new Rectangle(0, 0, 480, 150);
        preint = new Rectangle(185, 10, 55, 40);
        preint2 = new Rectangle(245, 10, 50, 40);
        preint3 = new Rectangle(160, 10, 240, 120);
        scoreString = "0" ;
        fpsCounter = new FPSCounter();

        // Only one renderer is created; every later render or camera call tests Settings.visualhi
        // again to reach the one that exists.
        if(Settings.visualhi) {
            renderer = new MissionRenderer(glGraphics, true);
        } else {
            rendererlo = new MissionRendererlo(glGraphics);
        }

        // ship2 is still null here; presentIntro repeats this call with the opponent's model once
        // the enemy type is known.
        if(Settings.visualhi) {
            renderer.setModelsOnline(ship, ship2, spacemine, spacemine2,walls,shot,gamma1,gamma2,Assets.levelonewall);
        } else {
            rendererlo.setModelsOnlinelo(ship, ship2, spacemine, spacemine2,walls,shot,gamma1,gamma2,Assets.levelonewall);
        }

        starSeq = new AnimationSequence(16, 8, 0.001f, Assets.starAnimation);
        initialmoney = LevelProgress.Credits;
        BackgroundObject brad = new BackgroundObject(0, 10);
        BackgroundObject bren = new BackgroundObject(-40, 10);
        BackgroundObject brent = new BackgroundObject(-80, 10);
        BackgroundObject brennon = new BackgroundObject(-120, 10);
        BackgroundObject bennot = new BackgroundObject(40, 10);
        BackgroundObject bradley = new BackgroundObject(80, 10);
        BackgroundObject bennice = new BackgroundObject(120, 10);
        backgroundList.add(brad);
        backgroundList.add(bren);
        backgroundList.add(brent);
        backgroundList.add(brennon);
        backgroundList.add(bennot);
        backgroundList.add(bradley);
        backgroundList.add(bennice);

        shots = new ArrayList<Shot>();
        enemyshots = new ArrayList<Shot>();
        state = GAME_INTRO;

    }

    @Override
    public void update(float deltaTime){
        // The switch from intro to running happens in presentIntro, not here; GAME_PAUSED and
        // GAME_PREINTRO have no case, so update does nothing in them.
        switch (state) {
            case GAME_RUNNING:
                updateRunning(deltaTime);
                break;
            case GAME_INTRO:
                updateStart(deltaTime);
                break;
            case GAME_COMPLETE:
                updateComplete(deltaTime);
        }
    }

    /**
     * Called last in updateRunning, with tilt already mapped to ship axes.
     */
    public void updateShipEtc(float deltaTime, float accelX, float accelY){

        // Tilt on x is negated for any entry order other than 1, the player placed at z -25 whose
        // camera presentIntro sets to -25.1.
        if(glGame.onlineEntryOrder==1) {
            worldShip.update(deltaTime, accelX, accelY);
        } else {
            worldShip.update(deltaTime, -accelX, accelY);
        }
        // The opponent ship follows the last x and y held on glGame rather than local input.
        enemyShip.updateEnemy(deltaTime, glGame.enemyShipX, glGame.enemyShipY);
        lastShotTime = System.nanoTime();

    }



    /**
     * changedX holds the opponent's scaled x motion from calculateAccel and goes to the renderer
     * every frame.
     */
    float enemyPosX = 0;
    float changedX = 0;
    /**
     * Shared mine, placed halfway between the ships at z 0 and z -25; presentIntro replaces it at
     * the start of each round.
     */
    SpaceMine minny = new SpaceMine(true, 0,0,-12.5f,1,1,5,1);

    /**
     * Draws the 3D scene first, then the 2D overlay for the current state on top through guiCam;
     * the last renderer argument is true only for entry order 1.
     */
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        guiCam.setViewportAndMatrices();
         if(Settings.visualhi){
            if(glGame.onlineEntryOrder==1) {
                renderer.renderOnlinePong(enemyshots, shots, backgroundList, worldShip, enemyShip,glGame.enemyType, deltaTime, changedX, minny, true);
            } else {
                renderer.renderOnlinePong(enemyshots, shots, backgroundList, worldShip, enemyShip,glGame.enemyType, deltaTime,changedX, minny, false);
            }
         } else {
            if(glGame.onlineEntryOrder==1) {
                rendererlo.renderOnlinePong(enemyshots, shots, backgroundList, worldShip, enemyShip,glGame.enemyType, deltaTime, changedX, minny, true);
            } else {
                rendererlo.renderOnlinePong(enemyshots, shots, backgroundList, worldShip, enemyShip,glGame.enemyType, deltaTime, changedX, minny, false);
            }
         }
        // presentIntro also sends network messages and advances the state, so the intro only moves
        // forward while present runs every frame.
        switch (state) {
            case GAME_RUNNING:
                presentRunning();
                break;
            case GAME_INTRO:
                presentIntro();
                break;
            case GAME_COMPLETE:
                presentComplete();
        }

        fpsCounter.logFrame();

    }

    public void pause() {
    }
    public void resume() {
    }

    public void dispose() {
    }
    /**
     * Each of these sound helpers plays a single Assets sound.
     */
    public void gammaray(){
        Assets.playSound(Assets.gammaray);
    }
    public void shiphit() {

        Assets.playSound(Assets.shiphit);
    }

    Rectangle pause2;
    Rectangle playBounds;
    Rectangle pauseBounds;
    Rectangle resumeBounds;
    Rectangle shotBounds;
    Rectangle leftBounds;
    Rectangle rightBounds;
    Rectangle preint;
    Rectangle preint2;
    Rectangle preint3;
    public void countdown(){

    }
    public void premission1 (){
        Assets.playSound(Assets.premissionSound);
    }

    public void bang(){

        Assets.playSound(Assets.bangSound);

    }

    public void doorsopen(){

        Assets.playSound(Assets.doorsopenSound);
    }

    public void shot(){
        Assets.playSound(Assets.shot1Sound);
    }

    public void explosion(){


        Assets.playSound(Assets.explosionSound);
    }

    public void postmission1(){

    }

    public void healing(){

        Assets.playSound(Assets.healingSound);
    }

    public void blast(){

        Assets.playSound(Assets.blastSound);
    }

    public void shield(){
        Assets.playSound(Assets.shieldSound);
    }

    public void powerup(){
        Assets.playSound(Assets.powerSound);
    }

    public void achievement(){
        Assets.playSound(Assets.achievementSound);
    }



    public void updateWon(float deltaTime, float accelX, float accelY){
    }

    /**
     * Only the Quit area reacts during the intro; the handshake and the countdown live in
     * presentIntro.
     */
    private void updateStart(float deltaTime) {
        List<Input.TouchEvent> events = game.getInput().getTouchEvents();
        int lent = events.size();

        for(int i = 0; i < lent; i++) {
            Input.TouchEvent event = events.get(i);
            if(event.type == Input.TouchEvent.TOUCH_DOWN) {
                guiCam.touchToWorld(touchPoint.set(event.x, event.y));

                // Quitting tells the opponent, leaves the room and resets mode and entry order, so
                // the next online match starts unassigned and presentIntro claims an order again.
                if(OverlapTester.pointInRectangle(quit, touchPoint)) {
                    glGame.broadcastQuit();
                    //quit game
                    glGame.leaveRoom();
                    glGame.onlinePong11Screen = false;
                    glGame.mode = 0;
                    glGame.onlineEntryOrder=0;
                    game.setScreen(new MainMenuScreen(glGame));
                }


            }
        }

    }

    private void updateRunning(float deltaTime) {
        // Clears both handshake flags once play starts, so the ready exchange for the next round
        // begins from false.
        if(glGame.ready || glGame.enemyReady) {
            glGame.ready = false;
            glGame.enemyReady = false;
        }


        //Log mine velocity
        System.out.println("mine velocity "+minny.velocity2.z+" "+minny.velocity2.x+" "+minny.velocity2.y);

        // Order matters: the opponent's life and hits are read, local bounces and goals are
        // checked, the mine moves, then the opponent's mine messages overwrite the local result
        // for this frame.
        getEnemyStatus();
        checkMineCollisions();

        minny.updateOnline(deltaTime);
        getMinePackage();

        // Ten frames after this device last hit the mine, the order-1 device resends z, velocity
        // and position so that both copies of the mine line up again.
        if(shotTime==10 && glGame.onlineEntryOrder==1){
            glGame.broadcastZsync(minny.position.z);
            glGame.broadcastMineHit(minny.velocity2.x, minny.velocity2.y, false);
            glGame.broadcastMinePos(minny.position.x, minny.position.y);
        }

        // Turns the opponent's x movement since the last frame into changedX for the renderer.
        calculateAccel(enemyShip.position.x);

        // Axes are crossed: device Y drives ship x and device X drives ship y, offset by -8 so an
        // X reading of 8 gives 0 and 9 gives 1.
        float accelX = game.getInput().getAccelY();
        float accelY = -8 + game.getInput().getAccelX();

        List<Input.TouchEvent> events = game.getInput().getTouchEvents();

        // Position goes out only while a room id exists.
        if(glGame.mRoomId!=null)
        glGame.broadcastPosition(worldShip.position.x, worldShip.position.y);


        int lent = events.size();

        for(int i = 0; i < lent; i++) {
            Input.TouchEvent event = events.get(i);
            if(event.type == Input.TouchEvent.TOUCH_DOWN) {
                guiCam.touchToWorld(touchPoint.set(event.x, event.y));
                if(OverlapTester.pointInRectangle(playBounds, touchPoint) && shotTime>20)
                    shots.size();
                // Quit strip at the bottom during play; teardown matches updateStart.
                if(OverlapTester.pointInRectangle(quitGame, touchPoint)){
                    glGame.broadcastQuit();
                    //quit game
                    glGame.leaveRoom();
                    glGame.onlinePong11Screen = false;
                    glGame.mode = 0;
                    glGame.onlineEntryOrder=0;
                    game.setScreen(new MainMenuScreen(glGame));
                }
            }



        }



        // state 2: ship exploding
        if(worldShip.state == 2 && worldShip.stateTime > worldShip.SHIP_EXPLOSION_TIME) {
            // Own ship has finished exploding: report zero life and end the round as a loss.
            glGame.broadcastLife(0);
            loss = true;
            state = GAME_COMPLETE;
        }

        // The opponent's explosion, driven by the life copied in getEnemyStatus, ends the round as
        // a win.
        if(enemyShip.state == 2 && enemyShip.stateTime > enemyShip.SHIP_EXPLOSION_TIME) {
            loss = false;
            state = GAME_COMPLETE;
        }

        // Counted after the collision check, so the 20-frame cooldown and the 10-frame resync both
        // measure running frames.
        shotTime ++;
        updateShipEtc(deltaTime, accelX, accelY);
    }

    /**
     * Turns on the shield and restarts its timer and poweruptime; checkEnemyShots ignores hits
     * while shielding is true.
     */
    public void shieldtwo(){
        worldShip.shielding = true;
        worldShip.shieldtime = 0;
        poweruptime = 0;
        shield();
    }


    /**
     * Firing mode picks the pattern: 0 fires one shot, 1 fires three, 2 fires none. A volley is
     * allowed when reloadtime nanoseconds have passed since lastShotTime or when no own shot is in
     * flight.
     */
    public void shoot(){

        // state 2: ship exploding
        if(worldShip.state==2) {
            return;
        }

        // Counts own shots still moving toward negative z, away from the ship.
        int friendlyShots = 0;
        int len = shots.size();
        for(int i = 0; i < len; i++) {
            if(shots.get(i).velocity.z < 0) {
                friendlyShots ++;
            }
        }

        if(worldShip.gammaactive) {
            return;
        }

        if(worldShip.firingMode==0) {
            if(System.nanoTime()-lastShotTime>worldShip.reloadtime || friendlyShots==0) {
                // The shot spawns 3 units ahead along -z and flies straight at SHOT_VELOCITY
                // scaled by shotaccel.
                shots.add(new Shot(worldShip.damage, worldShip.position.x, worldShip.position.y, worldShip.position.z-3, 0, 0, -Shot.SHOT_VELOCITY*shotaccel, true));
                shot();

                lastShotTime = System.nanoTime();
            }
        }
        if(worldShip.firingMode==1){
            worldShip.gammaactive = false;
            if(System.nanoTime()-lastShotTime>worldShip.reloadtime || friendlyShots==0) {
                shot();
                // Spread volley: the same forward speed with x velocity 0, +10 and -10.
                shots.add(new Shot(worldShip.damage, worldShip.position.x, worldShip.position.y, worldShip.position.z-3, 0, 0, -Shot.SHOT_VELOCITY*shotaccel, true));
                shots.add(new Shot(worldShip.damage, worldShip.position.x, worldShip.position.y, worldShip.position.z-3, 10, 0, -Shot.SHOT_VELOCITY*shotaccel, true));
                shots.add(new Shot(worldShip.damage, worldShip.position.x, worldShip.position.y, worldShip.position.z-3, -10, 0, -Shot.SHOT_VELOCITY*shotaccel, true));
            }
        }
        if(worldShip.firingMode==2) {
            worldShip.gammaactive = false;
            return;
        }
    }


    /**
     * finalTime counts frames on the result screen; only TOUCH_UP events after 100 frames count,
     * so taps in the first 100 frames are ignored.
     */
    private void updateComplete(float deltaTime) {

        finalTime++;

        worldShip.update(deltaTime, 0f, 0f);
        starSeq.updateTime(deltaTime);
        List<Input.TouchEvent> events = game.getInput().getTouchEvents();
        int len = events.size();

        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = events.get(i);
            guiCam.touchToWorld(touchPoint.set(event.x, event.y));
            if(event.type == Input.TouchEvent.TOUCH_UP && finalTime>100) {

                Assets.playSound(Assets.clickSound);

                // Play again rebuilds the local ship, resets intro counters and handshake flags,
                // restores the opponent's life and announces readiness; newGame makes presentIntro
                // resend ready during the early countdown frames.
                if(OverlapTester.pointInRectangle(playagain, touchPoint)){
                    System.out.println("void play again hit");
                    worldShip = new mainChar(true,0,0,0,1);
                    introTime = 0;
                    finalTime = 0;
                    loss = false;
                    countdown = false;
                    glGame.enemyReady = false;
                    glGame.ready = false;
                    enemyShip.life = enemyShip.initiallife;
                    glGame.broadcastReady(worldShip.initiallife);
                    newGame = true;
                    state = GAME_INTRO;
                }
                if(OverlapTester.pointInRectangle(quit, touchPoint)){
                    System.out.println("void quit hit");
                    glGame.broadcastQuit();
                    //quit game
                    glGame.leaveRoom();
                    glGame.onlinePong11Screen = false;
                    glGame.mode = 0;
                    glGame.onlineEntryOrder=0;
                    game.setScreen(new MainMenuScreen(glGame));
                }
            }
        }
    }


    /**
     * Set by Play again; while true, presentIntro resends ready on each countdown frame below 60.
     */
    boolean newGame = false;

    /**
     * Besides drawing the HUD, this runs the ready handshake, sets up the round once both sides
     * are ready, and switches to GAME_RUNNING after the countdown.
     */
    private void presentIntro(){
            GL10 gl = glGraphics.getGL();
            guiCam.setViewportAndMatrices();

            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);

            gl.glEnable(GL10.GL_TEXTURE_2D);
            batcher.beginBatch(Assets.GameFrame);
            batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion);
            batcher.drawSprite(240, 275, 210, 20, Assets.redhealthregion);
            batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion);
            batcher.drawSprite(240, 19, 106, 50, Assets.quitOverlay);
            presenthealth();
            // A device with no entry order yet announces itself first and takes order 1.
            if(glGame.onlineEntryOrder==0) {
                glGame.broadcastFirst();
                glGame.onlineEntryOrder=1;
            }

            // The ready flag lets the broadcast go out once per handshake; updateRunning and the
            // Play again path reset it.
            if(!glGame.ready){
            glGame.ready = true;
            glGame.broadcastReady(worldShip.initiallife);
                System.out.println("void broadcasting ready");
            }

            // The else below belongs to this if and runs while the opponent has not reported
            // ready.
            if(glGame.enemyReady && glGame.ready){
            if(!countdown) {


                // Picks the preloaded opponent model; an enemyType outside 0 to 3 leaves ship2 as
                // it was.
                switch (glGame.enemyType) {
                    case 0:
                        ship2 = ship3;
                        break;
                    case 1:
                        ship2 = ship4;
                        break;
                    case 2:
                        ship2 = ship5;
                        break;
                    case 3:
                        ship2 = ship6;
                        break;
                }

                //Entry order decides which side each player is on
                if(glGame.onlineEntryOrder==1) {
                    enemyShip = new mainChar(glGame.enemyType, glGame.enemyInitialLife, 0, 0, -25, 1);
                } else if(glGame.onlineEntryOrder==2){
                    enemyShip = new mainChar(glGame.enemyType, glGame.enemyInitialLife, 0, 0, 0, 1);
                    worldShip.position.z = -25;
                    if(Settings.visualhi) {
                        renderer.setCamera(-25.1f);
                    } else {
                        rendererlo.setCamera(-25.1f);
                    }
                    enemyShip = new mainChar(glGame.enemyType, glGame.enemyInitialLife, 0, 0, 0, 1);

                }

                // Fresh mine at the midpoint for each round.
                minny = new SpaceMine(true,0,0,-12.5f,1,1,5,1);

                if(Settings.visualhi) {
                   renderer.setModelsOnline(ship, ship2, spacemine, spacemine2,walls,shot,gamma1,gamma2, Assets.levelonewall);
                } else {
                    rendererlo.setModelsOnlinelo(ship, ship2, spacemine, spacemine2,walls,shot,gamma1,gamma2,Assets.levelonewall);
                }
                countdown = true;
            }

        } else {
            // Ends the frame batch to switch to the font texture, then reopens it so the endBatch
            // further down still has a batch to close.
            batcher.endBatch();
            batcher.beginBatch(Assets.Font3);
            Assets.font3.drawText(batcher, "Waiting for opponent", 96, 90);
            Assets.font3.drawText(batcher, "Quit", 224, 55);
            batcher.endBatch();
            batcher.beginBatch(Assets.GameFrame);
        }

        // introTime is 1 on the first pass: 1 to 59 shows readyin3, 60 to 120 readyin2, 121 and up
        // readyin1, and 181 starts play, about three seconds at 60 frames per second.
        if(countdown){
            introTime++;
            if(introTime<60) {
                if (newGame) {
                    glGame.broadcastReady(worldShip.initiallife);
                }

                batcher.drawSprite(240, 230, 30, 45, Assets.readyin3);
            }
            if(introTime>59 && introTime<121) {
                batcher.drawSprite(240, 230, 30, 45, Assets.readyin2);
            }
            if(introTime>120) {
                batcher.drawSprite(240, 230, 30, 45, Assets.readyin1);
            }

        }

        batcher.endBatch();

        if(glGame.enemyQuit) {
            batcher.beginBatch(Assets.Font3);
            Assets.font3.drawText(batcher, "Opponent has quit", 120, 230);
            batcher.endBatch();
        }

        // The state changes inside present; update keeps running the intro branch until this
        // flips.
        if(introTime>180) {
            state = GAME_RUNNING;
        }


        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

    }
    /**
     * Draws the green part of each health bar over the red background drawn by the caller. Each
     * lost point cuts 210/initiallife (integer division) from the width and moves the center left
     * by half of that, so the left edge stays at 135. With initiallife 5 and two points lost: step
     * 42, center 198, width 126, spanning 135 to 261. A loss outside 0 to 6 draws no green bar.
     */
    private void presenthealth(){
        healthlost = worldShip.initiallife - worldShip.life;
        if(healthlost==0)
            batcher.drawSprite(240, 300, 210, 20, Assets.healthRegion3);
        if (healthlost == 1)
            batcher.drawSprite(240 - (210 / worldShip.initiallife / 2), 300, 210 - (210 / worldShip.initiallife), 20, Assets.healthRegion3);
        if (healthlost == 2)
            batcher.drawSprite(240 - (210 / worldShip.initiallife), 300, 210 - (210 / worldShip.initiallife * 2), 20, Assets.healthRegion3);
        if (healthlost == 3)
            batcher.drawSprite(240 - (210 / worldShip.initiallife * 1.5f), 300, 210 - (210 / worldShip.initiallife * 3), 20, Assets.healthRegion3);
        if (healthlost == 4)
            batcher.drawSprite(240 - (210 / worldShip.initiallife * 2), 300, 210 - (210 / worldShip.initiallife * 4), 20, Assets.healthRegion3);
        if (healthlost == 5)
            batcher.drawSprite(240 - (210 / worldShip.initiallife * 2.5f), 300, 210 - (210 / worldShip.initiallife * 5), 20, Assets.healthRegion3);
        if (healthlost == 6)
            batcher.drawSprite(240 - (210 / worldShip.initiallife * 3), 300, 210 - (210 / worldShip.initiallife * 6), 20, Assets.healthRegion3);
        // The opponent bar needs enemyShip, which stays null until setup in presentIntro; its life
        // comes from getEnemyStatus.
        if (enemyShip != null) {
            int healthlost2 = enemyShip.initiallife-enemyShip.life;
            if(healthlost2 ==0)
                batcher.drawSprite(240, 275, 210, 20, Assets.enemyhealth);
            if (healthlost2 == 1)
                batcher.drawSprite(240 - (210 / enemyShip.initiallife / 2), 275, 210 - (210 / enemyShip.initiallife), 20, Assets.enemyhealth);
            if (healthlost2 == 2)
                batcher.drawSprite(240 - (210 / enemyShip.initiallife), 275, 210 - (210 / enemyShip.initiallife * 2), 20, Assets.enemyhealth);
            if (healthlost2 == 3)
                batcher.drawSprite(240 - (210 / enemyShip.initiallife * 1.5f), 275, 210 - (210 / enemyShip.initiallife * 3), 20, Assets.enemyhealth);
            if (healthlost2 == 4)
                batcher.drawSprite(240 - (210 / enemyShip.initiallife * 2), 275, 210 - (210 / enemyShip.initiallife * 4), 20, Assets.enemyhealth);
            if (healthlost2 == 5)
                batcher.drawSprite(240 - (210 / enemyShip.initiallife * 2.5f), 275, 210 - (210 / enemyShip.initiallife * 5), 20, Assets.enemyhealth);
            if (healthlost2 == 6)
                batcher.drawSprite(240 - (210 / enemyShip.initiallife * 3), 275, 210 - (210 / enemyShip.initiallife * 6), 20, Assets.enemyhealth);
        }
    }




    /**
     * HUD during play: both health bars, the special-weapon bar, score, time, credits, and a
     * notice if the opponent quit.
     */
    private void presentRunning() {
        GL10 gl = glGraphics.getGL();
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);

        batcher.beginBatch(Assets.GameFrame);
        batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion);
        batcher.drawSprite(240, 275, 210, 20, Assets.redhealthregion);
        batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion);
        batcher.drawSprite(240, 19, 106, 50, Assets.quitOverlay);
        presenthealth();

        // The special bar loses 48 width per unit of specialTime and its center moves 24 left, so
        // the left edge stays at 0; the texture region is cut to the same width, so the bar is
        // cropped, not stretched. With specialTime 5, width is 240 at center 120.
        if(worldShip.firingMode!=0) {
            TextureRegion specialty = new TextureRegion(Assets.GameFrame, 0 , 340 , (480 - (48 * worldShip.specialTime)), 20);
            batcher.drawSprite((240 - (24 * worldShip.specialTime)), 60, (480 - (48 * worldShip.specialTime)), 20, specialty);
        }
        batcher.endBatch();

        batcher.beginBatch(Assets.Font3);
        // Start x moves 8 left per character, so longer strings grow leftward.
        Assets.font3.drawText(batcher, scoreString, 406-(scoreString.length()*8), 21);
        Assets.font3.drawText(batcher, timeDisplay, 88-(timeDisplay.length()*8), 21);
        Assets.font3.drawText(batcher, "$"+Integer.toString(LevelProgress.Credits), 30, 299);

        if(glGame.enemyQuit) {
            Assets.font3.drawText(batcher, "Opponent has quit", 120, 230);
        }
        batcher.endBatch();

        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);


    }

    /**
     * Result overlay: the same HUD as during play, then victory or defeat chosen by loss, with
     * Play again hidden once the opponent has quit.
     */
    private void presentComplete() {
        GL10 gl = glGraphics.getGL();
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnable(GL10.GL_TEXTURE_2D);

        batcher.beginBatch(Assets.GameFrame);
        batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion);
        batcher.drawSprite(240, 275, 210, 20, Assets.redhealthregion);
        batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion);
        batcher.drawSprite(240, 19, 106, 50, Assets.quitOverlay);
        presenthealth();

        if(worldShip.firingMode!=0) {
            TextureRegion specialty = new TextureRegion(Assets.GameFrame, 0 , 340 , (480 - (48 * worldShip.specialTime)), 20);
            batcher.drawSprite((240 - (24 * worldShip.specialTime)), 60, (480 - (48 * worldShip.specialTime)), 20, specialty);
        }
        batcher.endBatch();




        if(loss==false) {
            batcher.beginBatch(Assets.GameOverFrame);
            if(!glGame.enemyQuit)
            batcher.drawSprite(240, 150, 206, 22, Assets.playagain);
            batcher.drawSprite(240, 230, 225, 41, Assets.victoryText);
            batcher.drawSprite(240, 70, 75, 24, Assets.quit);
            batcher.endBatch();
        }
        else{
            batcher.beginBatch(Assets.GameOverFrame);
            if(!glGame.enemyQuit)
            batcher.drawSprite(240, 150, 206, 22, Assets.playagain);
            batcher.drawSprite(240, 230, 212, 34, Assets.defeat);
            batcher.drawSprite(240, 70, 75, 24, Assets.quit);
            batcher.endBatch();
        }

        if(glGame.enemyQuit) {
            batcher.beginBatch(Assets.Font3);
            Assets.font3.drawText(batcher, "Opponent has quit", 120, 150);
            batcher.endBatch();
        }



        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);


    }

    /**
     * Moves own shots and drops any that leave the box z -75 to 0, x within 6.5, y within 4.5;
     * after a remove, i and len step back so the shot now at index i is not skipped.
     */
    private void updateShots(float deltaTime) {
        int len = shots.size();
        for(int i = 0; i < len; i++) {
            Shot shot = shots.get(i);
            shot.update(deltaTime, shotaccel);
            if(shot.position.z < WORLD_MIN_Z || shot.position.z > 0 || shot.position.x > 6.5f || shot.position.x < -6.5f|| shot.position.y > 4.5f || shot.position.y < -4.5f) {
                shots.remove(i);
                i--;
                len--;
            }
        }

    }

    /**
     * Same removal pattern for opponent shots, which travel toward +z and are dropped past z 0 or
     * outside x 6.6 and y 5.
     */
    private void updateEnemyShots(float deltaTime) {
        int len = enemyshots.size();
        for(int i = 0; i < len; i++) {
            Shot shot = enemyshots.get(i);
            shot.update(deltaTime);

            if(shot.position.z > 0 || shot.position.y > 5 || shot.position.y < -5 || shot.position.x > 6.6f || shot.position.x < -6.6f) {
                enemyshots.remove(i);
                i--;
                len--;
            }
        }

    }

    /**
     * A shot hurts only while the own ship is alive (state 0), unshielded, and more than 15
     * hittime past its last hit. Enemy type 1 costs 2 life and other types cost 1. The new life
     * goes out at once, and checkifAlive runs only when checklaststand has not set laststanding.
     */
    private void checkEnemyShots() {

        int len = enemyshots.size();
        for(int i = 0; i < len; i++) {
            Shot shot = enemyshots.get(i);
            // state 0: ship alive
            if(OverlapTester.overlapSpheres(shot.bounds, worldShip.bounds)&& worldShip.state==0 && worldShip.hittime>15 && worldShip.shielding==false) {
                shiphit();
                if(glGame.enemyType==1) {
                    worldShip.life -= 2;
                } else {
                worldShip.life--;
                }
                glGame.broadcastLife(worldShip.life);
                worldShip.hittime = 0;
                enemyshots.remove(i);
                worldShip.checklaststand();
                if(worldShip.laststanding==false) {
                    worldShip.checkifAlive();
                }
                i--;
                len--;
            }


        }



    }

    /**
     * One shot per enemyShooting flag, fired from the opponent's position toward +z; clearing the
     * flag keeps one message from firing every frame.
     */
    public void getNewEnemyShots() {
        if(glGame.enemyShooting) {

            enemyshots.add(new Shot(enemyShip.position.x, enemyShip.position.y, enemyShip.position.z, 0, 0, Shot.SHOT_VELOCITY, true,0.5f));
            glGame.enemyShooting = false;

        }
    }

    /**
     * Opponent life is overwritten every frame from glGame.ship2life, and enemyHit restarts its
     * hittime; checkifAlive runs only while state is 0.
     */
    public void getEnemyStatus() {
        if(glGame.enemyHit) {
            enemyShip.hittime = 0;
            glGame.enemyHit = false;
        }
        enemyShip.life = glGame.ship2life;
        // state 0: ship alive
        if(enemyShip.state==0) {
            enemyShip.checkifAlive();
        }
    }

    /**
     * Reports zero life to the opponent once own life falls below 1.
     */
    public void checkShipStatus() {
        if(worldShip.life<1) {
            glGame.broadcastLife(0);
        }
    }

    /**
     * changedX is the opponent's x change since the previous call times 8; x 1.0 then 1.5 gives 4.
     */
    public void calculateAccel(float positionX) {
        changedX = -((lastEnemyPosX - positionX)*8);
        lastEnemyPosX = positionX;
    }

    /**
     * Bounces the mine off walls at y 4 and x 6 (both signs) by flipping that velocity component,
     * handles the local ship returning it, and ends the round when it passes either end.
     */
    private void checkMineCollisions(){

        //check world collisions

        if(minny.position.y>4){
            minny.velocity2.y = minny.velocity2.y*-1;
            Assets.playSound(Assets.ping);
        }
        if(minny.position.y<-4){
            minny.velocity2.y = minny.velocity2.y*-1;
            Assets.playSound(Assets.ping);
        }
        if(minny.position.x>6){
            minny.velocity2.x = minny.velocity2.x*-1;
            Assets.playSound(Assets.ping);
        }
        if(minny.position.x<-6){
            minny.velocity2.x = minny.velocity2.x*-1;
            Assets.playSound(Assets.ping);
        }

        //Check ship collisions
        if(OverlapTester.overlapSpheres(minny.bounds, worldShip.bounds) && shotTime>20) {
            System.out.println("void minecollision");
            Assets.playSound(Assets.ping);
            minny.velocity2.z = minny.velocity2.z*-1.05f;
            minny.velocity2.x = (minny.position.x-worldShip.position.x)*3;
            minny.velocity2.y = (minny.position.y-worldShip.position.y)*3;
            shotTime = 0;
            glGame.broadcastMineHit(minny.velocity2.x, minny.velocity2.y, true);
            glGame.broadcastMinePos(minny.position.x, minny.position.y);
            glGame.broadcastZsync(minny.position.z);

        }
        // Past z -35 the mine has gone beyond the order-2 end at -25: a win for order 1 and a loss
        // for any other order. Each device judges this from its own copy of the mine.
        if(minny.position.z<-35) {
            if(glGame.onlineEntryOrder==1) {
                loss = false;
                state = GAME_COMPLETE;
            } else {
            loss = true;
            state = GAME_COMPLETE;
            }
        }

        // Past z 5 it has gone beyond the order-1 end at 0, a win only for order 2.
        if(minny.position.z>5) {
            if(glGame.onlineEntryOrder==2) {
                loss = false;
                state = GAME_COMPLETE;
            } else {
                loss = true;
                state = GAME_COMPLETE;
            }
        }

    }

    /**
     * Applies the opponent's mine messages: a hit reverses z with the same 5 percent gain as a
     * local return, a package replaces x and y velocity and position, and a z sync replaces z.
     * Each flag is cleared so each message applies once.
     */
    public void getMinePackage(){
        if(glGame.mineHit){
            //Apply inversion and physics to player hit
            minny.velocity2.z = minny.velocity2.z*-1.05f;
            glGame.mineHit = false;
        }
        if(glGame.minePackage) {
            //Apply accels
            minny.velocity2.x = glGame.mineAccelX;
            minny.velocity2.y = glGame.mineAccelY;
            minny.position.x = glGame.minePosX;
            minny.position.y = glGame.minePosY;
            glGame.minePackage = false;
        }

        if(glGame.mineSyncZ){
            minny.position.z = glGame.minePosZ;
            glGame.mineSyncZ = false;
        }
    }

    boolean cameraset = false;
}
