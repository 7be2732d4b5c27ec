package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.gl.AmbientLight;
import com.cyneza.androidgames.framework.gl.DirectionalLight;
import com.cyneza.androidgames.framework.gl.LookAtCamera;
import com.cyneza.androidgames.framework.gl.PointLight;
import com.cyneza.androidgames.framework.impl.GLGraphics;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

// Per-mission frame render methods: each sets up the camera and lighting and then draws
// the ship, helpers, enemies, hazards, doors and effects in layered order.
public class MissionRenderer {
	/**
	 * This list is shared by every mission renderer. It is checked each frame before the 2D
	 * explosion pass.
	 */
	final List<Explosion> explosionList = new ArrayList<Explosion>();

    /**
     * rotateTime advances by one per frame in every mission renderer except render11.
     */
    int rotateTime;
    float rotateshipy;
    int countershipy;
	/**
	 * As a float, zfactor stops counting exactly after 2^24 frames (16,777,216). Past that,
	 * subtracting 1 no longer changes it.
	 */
	float zfactor=0;

    GLGraphics glGraphics;

	LookAtCamera camera;
	

	AmbientLight ambientLight;
	PointLight pointLight;
	DirectionalLight directionalLight;

/**
 * This mission draws no enemies, pairs renderMines4 with renderMinesb4, and never advances
 * rotateTime, unlike the other mission renderers.
 */
public void render11(World world, float deltaTime){
	
	// zfactor falls by one every frame and is never reset in these methods.
	zfactor-=1;
	countershipy++;
	// The ship tilt is recomputed only every third frame: the counter runs 1, 2, 3, recomputes at
	// 3 and resets to 0, so rotateshipy holds its value for the two frames in between.
	if(countershipy>2){
		Float ship1 = ((mainChar)world.ship).velocity.x;

		// The tilt in degrees scales linearly with horizontal speed. velocity.x equal to
		// SHIP_VELOCITY gives 90, half of it gives 45, and negative speed gives a negative angle.
		// There is no clamp, so speeds above SHIP_VELOCITY tilt past 90.
		rotateshipy = (ship1/world.ship.SHIP_VELOCITY)*90;
		countershipy=0;

	}
	GL10 gl = glGraphics.getGL();

	// The camera sits 1 unit above the play plane and 0.075 ahead in y, looking at the ship at
	// z=0, which tilts the view slightly. For a ship at (2, 5), the eye is at (2, 5.075, 1) and
	// the target is (2, 5, 0).
	camera.setPosition(world.ship.position.x, world.ship.position.y+0.075f, 1.0f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0.0f);
	camera.setMatrices(gl);

	// Every flag enabled here is disabled again at the end of the method. Each mission renderer
	// therefore starts and leaves with depth test, texturing, lighting and color material all off.
	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);
	pointLight.enable(gl, 1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);


	// OBJECT RENDERS:

	if(world.ship.hittime>6){
	renderShip(gl, (mainChar)world.ship);
	}
	else{
		// The ship is tinted red at 0.7 alpha while hittime is 6 or less. With GL_COLOR_MATERIAL
		// on, glColor sets the material color, so it must go back to opaque white before anything
		// else is drawn, or every later object inherits the tint.
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, (mainChar)world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	// world.helper1 is drawn by renderhelper2 and world.helper2 by renderhelper1. Each is drawn
	// only when it is both unlocked and equipped.
	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, (littleHelper) world.helper1, (mainChar) world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, (littleHelper) world.helper2, (mainChar) world.ship);
	}


	renderMines4(gl, world.spaceMines);


	// WALL RENDERS
	renderPillars(gl,world.pillars);
	renderColumns(gl,world.columns);



	// The 2D/3D switch happens only when an explosion is pending. Everything drawn afterwards
	// relies on prep3d having restored the 3D setup.
	if(explosionList.size() > 0){
		prep2d(gl);
		renderExplosion(deltaTime);
		prep3d(gl);
	}


	// The background is drawn after the foreground. The depth test, still enabled, keeps it behind
	// what is already on screen.
	renderBack(gl,world.backgroundList);

	// The doors appear only once t1 is set. The galaxy and starport also need t2.
	if (world.t1){
		renderDoor(gl,world.tedo);
		renderDoor2(gl,world.bedo);
		if (world.t2){
			renderGalaxy(gl,world.galaxy);
			renderStarport(gl,world.starport,world.ship);
		}
	}


	// ALPHA Objects
	gl.glEnable(GL10.GL_BLEND);
	// Additive blending weights each source pixel by its alpha and adds it, so overlapping glows
	// brighten and their order among themselves does not change the result. The depth test is
	// still on, so they stay hidden behind opaque geometry drawn earlier.
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

	renderMinesb4(gl, world.spaceMines);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, (mainChar)world.ship);
	}

	// SHOTS
	renderShots1(gl, world.shots);

	if(world.ship.gammaactive) {
		renderGamma(gl, (mainChar) world.ship);
	}

	renderPowerUps(gl, world.powerUps);

	// Untextured drawing
	gl.glDisable(GL10.GL_TEXTURE_2D);

	// These power-ups are drawn with texturing off but still blended additively.
	rendermPowerUps(gl,world.mpowerUps);

	gl.glDisable(GL10.GL_BLEND);



	// Leaving lighting and depth test on would affect anything drawn after this method in the same
	// frame.
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/**
 * The close enemy view is drawn before the ship when preint is set. This mission has no mines.
 */
public void render12(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = ((mainChar)world.ship).velocity.x;

		rotateshipy = (ship1/world.ship.SHIP_VELOCITY)*90;
		countershipy=0;

	}
	GL10 gl = glGraphics.getGL();

	camera.setPosition(world.ship.position.x, world.ship.position.y+0.075f, 1.0f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0.0f);
	camera.setMatrices(gl);
	rotateTime++;

	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);
	pointLight.enable(gl, 1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);


	// OBJECT RENDERS:

	if(world.preint){
		// This needs at least one enemy. An empty list throws IndexOutOfBoundsException here.
		renderCloseEnemy(gl,world.enemies.get(0));
	}

	if(world.ship.hittime>6){
		renderShip(gl, (mainChar)world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, (mainChar)world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, (littleHelper) world.helper1, (mainChar) world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, (littleHelper) world.helper2, (mainChar) world.ship);
	}


	// Single enemy, tinted red while hit
	if(world.enemies.size() == 1){
		// Exactly one enemy is drawn. With zero or several enemies this mission draws none.
		if(world.enemies.get(0).enemyhit){
			gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
			renderEnemy(gl, world.enemies.get(0));
			gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
		}
		else{
			renderEnemy(gl, world.enemies.get(0));
		}
	}


	// WALL RENDERS
	renderPillars(gl,world.pillars);
	renderColumns(gl,world.columns);



	if(explosionList.size() > 0){
		prep2d(gl);
		renderExplosion(deltaTime);
		prep3d(gl);
	}


	renderBack(gl,world.backgroundList);

	if (world.t1){
		renderDoor(gl,world.tedo);
		renderDoor2(gl,world.bedo);
		if (world.t2){
			renderGalaxy(gl,world.galaxy);
			renderStarport(gl,world.starport,world.ship);
		}
	}


	// ALPHA Objects
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);


	// SHOTS
	renderShots1(gl, world.shots);
	renderShots2(gl, world.enemyshots);

	// GAMMA
	if(world.ship.gammaactive) {
		renderGamma(gl, (mainChar) world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, (mainChar)world.ship);
	}

	// Untextured drawing
	gl.glDisable(GL10.GL_TEXTURE_2D);

	rendermPowerUps(gl,world.mpowerUps);

	gl.glDisable(GL10.GL_BLEND);



	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/**
 * This is a mission with mines, a single enemy and a shield. The opaque renderMines pass comes
 * before the walls, and renderMinesb comes in the additive pass.
 */
public void render1to3(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = ((mainChar)world.ship).velocity.x;

		rotateshipy = (ship1/world.ship.SHIP_VELOCITY)*90;
		countershipy=0;

	}
	GL10 gl = glGraphics.getGL();

	camera.setPosition(world.ship.position.x, world.ship.position.y+0.075f, 1.0f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0.0f);
	camera.setMatrices(gl);
	rotateTime++;

	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);
	pointLight.enable(gl, 1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);


	// OBJECT RENDERS:

	if(world.ship.hittime>6){
	renderShip(gl, (mainChar)world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, (mainChar)world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, (littleHelper) world.helper1, (mainChar) world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, (littleHelper) world.helper2, (mainChar) world.ship);
	}


	renderMines(gl, world.spaceMines);

	// Single enemy, tinted red while hit
	if(world.enemies.size() == 1){
		if(world.enemies.get(0).enemyhit){
			gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
			renderEnemy(gl, world.enemies.get(0));
			gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
		}
		else{
			renderEnemy(gl, world.enemies.get(0));
		}
	}


	// WALL RENDERS
	renderPillars(gl,world.pillars);
	renderColumns(gl,world.columns);



	if(explosionList.size() > 0){
		prep2d(gl);
		renderExplosion(deltaTime);
		prep3d(gl);
	}


	renderBack(gl,world.backgroundList);

	if (world.t1){
		renderDoor(gl,world.tedo);
		renderDoor2(gl,world.bedo);
		if (world.t2){
			renderGalaxy(gl,world.galaxy);
			renderStarport(gl,world.starport,world.ship);
		}
	}


	// ALPHA Objects
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

	renderMinesb(gl, world.spaceMines);

	// SHOTS
	renderShots1(gl, world.shots);
	renderShots2(gl, world.enemyshots);

	// GAMMA
	if(world.ship.gammaactive) {
		renderGamma(gl, (mainChar) world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, (mainChar)world.ship);
	}

	// Untextured drawing
	gl.glDisable(GL10.GL_TEXTURE_2D);

	rendermPowerUps(gl,world.mpowerUps);

	// Texturing comes back on just for the shield, still under additive blending, and goes off
	// again before blending ends.
	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl, (mainChar)world.ship);

	gl.glDisable(GL10.GL_TEXTURE_2D);


	gl.glDisable(GL10.GL_BLEND);



	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/**
 * This matches render1to3 but uses the renderMines4/renderMinesb4 pair.
 */
public void render13(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = ((mainChar)world.ship).velocity.x;

		rotateshipy = (ship1/world.ship.SHIP_VELOCITY)*90;
		countershipy=0;

	}
	GL10 gl = glGraphics.getGL();

	camera.setPosition(world.ship.position.x, world.ship.position.y+0.075f, 1.0f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0.0f);
	camera.setMatrices(gl);
	rotateTime++;

	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);
	pointLight.enable(gl, 1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);


	// OBJECT RENDERS:

	if(world.ship.hittime>6){
	renderShip(gl, (mainChar)world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, (mainChar)world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, (littleHelper) world.helper1, (mainChar) world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, (littleHelper) world.helper2, (mainChar) world.ship);
	}


	// MINES
	renderMines4(gl, world.spaceMines);
	// Single enemy, tinted red while hit
	if(world.enemies.size() == 1){
		if(world.enemies.get(0).enemyhit){
			gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
			renderEnemy(gl, world.enemies.get(0));
			gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
		}
		else{
			renderEnemy(gl, world.enemies.get(0));
		}
	}


	// WALL RENDERS
	renderPillars(gl,world.pillars);
	renderColumns(gl,world.columns);



	if(explosionList.size() > 0){
		prep2d(gl);
		renderExplosion(deltaTime);
		prep3d(gl);
	}


	renderBack(gl,world.backgroundList);

	if (world.t1){
		renderDoor(gl,world.tedo);
		renderDoor2(gl,world.bedo);
		if (world.t2){
			renderGalaxy(gl,world.galaxy);
			renderStarport(gl,world.starport,world.ship);
		}
	}


	// ALPHA Objects
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

	renderMinesb4(gl, world.spaceMines);

	// SHOTS
	renderShots1(gl, world.shots);
	renderShots2(gl, world.enemyshots);

	// GAMMA
	if(world.ship.gammaactive) {
		renderGamma(gl, (mainChar) world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, (mainChar)world.ship);
	}

	// Untextured drawing
	gl.glDisable(GL10.GL_TEXTURE_2D);

	rendermPowerUps(gl,world.mpowerUps);

	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl, (mainChar)world.ship);

	gl.glDisable(GL10.GL_TEXTURE_2D);


	gl.glDisable(GL10.GL_BLEND);



	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/**
 * This mission can hold several enemies and draws the stomp pass over the columns.
 */
public void render14(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = ((mainChar)world.ship).velocity.x;

		rotateshipy = (ship1/world.ship.SHIP_VELOCITY)*90;
		countershipy=0;

	}
	GL10 gl = glGraphics.getGL();

	camera.setPosition(world.ship.position.x, world.ship.position.y+0.075f, 1.0f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0.0f);
	camera.setMatrices(gl);

	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);
	pointLight.enable(gl, 1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);

	rotateTime++;

	// OBJECT RENDERS:

	if(world.ship.hittime>6){
	renderShip(gl, (mainChar)world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, (mainChar)world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, (littleHelper) world.helper1, (mainChar) world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, (littleHelper) world.helper2, (mainChar) world.ship);
	}


	renderMines(gl, world.spaceMines);

	// Single enemy, tinted red while hit
	if(world.enemies.size() == 1){
		if(world.enemies.get(0).enemyhit){
			gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
			renderEnemy(gl, world.enemies.get(0));
			gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
		}
		else{
			renderEnemy(gl, world.enemies.get(0));
		}
	}
	// Several enemies
	else if (world.enemies.size() > 1){
		// With more than one enemy, the list overload draws them all and no hit tint is applied.
		renderEnemy(gl, world.enemies);
	}


	// WALL RENDERS
	renderPillars(gl,world.pillars);
	renderColumns(gl,world.columns);
	// renderStomp reads the same columns list as renderColumns.
	renderStomp(gl,world.columns);


	if(explosionList.size() > 0){
		prep2d(gl);
		renderExplosion(deltaTime);
		prep3d(gl);
	}


	renderBack(gl,world.backgroundList);

	if (world.t1){
		renderDoor(gl,world.tedo);
		renderDoor2(gl,world.bedo);
		if (world.t2){
			renderGalaxy(gl,world.galaxy);
			renderStarport(gl,world.starport,world.ship);
		}
	}


	// ALPHA Objects
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	renderMinesb(gl, world.spaceMines);

	// SHOTS
	renderShots2(gl, world.enemyshots);
	renderShots1(gl, world.shots);

	// GAMMA
	if(world.ship.gammaactive) {
		renderGamma(gl, (mainChar) world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, (mainChar)world.ship);
	}

	// Untextured drawing
	gl.glDisable(GL10.GL_TEXTURE_2D);

	rendermPowerUps(gl,world.mpowerUps);

	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl, (mainChar)world.ship);

	gl.glDisable(GL10.GL_TEXTURE_2D);


	gl.glDisable(GL10.GL_BLEND);



	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/**
 * The ship comes before the close view here. There are no walls, and generators and the first
 * enemy make up the opaque pass.
 */
public void render15(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = ((mainChar)world.ship).velocity.x;

		rotateshipy = (ship1/world.ship.SHIP_VELOCITY)*90;
		countershipy=0;

	}
	GL10 gl = glGraphics.getGL();

	camera.setPosition(world.ship.position.x, world.ship.position.y+0.075f, 1.0f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0.0f);
	camera.setMatrices(gl);
	rotateTime++;

	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);
	pointLight.enable(gl, 1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);

	// OBJECT RENDERS:

	// SHIP
	if(world.ship.hittime>6){
		renderShip(gl, (mainChar)world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, (mainChar)world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if(world.preint){
		renderCloseBeholder(gl,world.enemies.get(0));
	}
	// HELPERS
	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, (littleHelper) world.helper1, (mainChar) world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, (littleHelper) world.helper2, (mainChar) world.ship);
	}

	renderMines5(gl, world.spaceMines);

	// GENERATORS
	renderGenerators(gl, world.generators);
	// First enemy, tinted red while hit
	if(world.enemies.size() > 0){
		// Only the first enemy is drawn, even when the list holds more.
		if(world.enemies.get(0).enemyhit){
			gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
			renderEnemy(gl, world.enemies.get(0));
			gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
		}
		else{
			renderEnemy(gl, world.enemies.get(0));
		}
	}


	if(explosionList.size() > 0){
		prep2d(gl);
		renderExplosion(deltaTime);
		prep3d(gl);
	}


	renderBack(gl,world.backgroundList);

	if (world.t1){
		renderDoor(gl,world.tedo);
		renderDoor2(gl,world.bedo);
		if (world.t2){
			renderGalaxy(gl,world.galaxy);
			renderStarport(gl,world.starport,world.ship);
		}
	}


	// ALPHA Objects
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

	renderMinesb5(gl, world.spaceMines);

	// SHOTS
	renderShots62(gl, world.shots);
	renderShots2(gl, world.enemyshots);

	// GAMMA
	if(world.ship.gammaactive) {
		renderGamma(gl, (mainChar) world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// From here until texturing returns, the enemies2 shots, the second player-shot pass and the
	// power-ups draw untextured.
	gl.glDisable(GL10.GL_TEXTURE_2D);

	// SHOTS
	renderShots61(gl, world.enemies2,world.ship);
	// SHOTS
	renderShots3(gl,world.shots,world.ship);


	rendermPowerUps(gl,world.mpowerUps);

	gl.glEnable(GL10.GL_TEXTURE_2D);

	// BLAST
	if(world.ship.blasting){
		
		// The blast is drawn only after texturing is back on, later than in the other missions.
		renderBlast(gl, (mainChar)world.ship);
	}

	renderShield(gl, (mainChar)world.ship);

	gl.glDisable(GL10.GL_TEXTURE_2D);


	gl.glDisable(GL10.GL_BLEND);



	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/**
 * Generators, gravity bots and walls are drawn before mines and enemies. The gravity bots receive
 * the ship position.
 */
public void render4to6(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = ((mainChar)world.ship).velocity.x;

		rotateshipy = (ship1/world.ship.SHIP_VELOCITY)*90;
		countershipy=0;

	}
	GL10 gl = glGraphics.getGL();

	camera.setPosition(world.ship.position.x, world.ship.position.y+0.075f, 1.0f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0.0f);
	camera.setMatrices(gl);
	rotateTime++;

	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);
	pointLight.enable(gl, 1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);


	// OBJECT RENDERS:

	if(world.ship.hittime>6){
		renderShip(gl, (mainChar)world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, (mainChar)world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, (littleHelper) world.helper1, (mainChar) world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, (littleHelper) world.helper2, (mainChar) world.ship);
	}

	// GENERATORS
	renderGenerators2(gl, world.generators);

	// BOTS
	renderGravityBots(gl, world.enemies2,world.ship.position);


	// WALL RENDERS
	renderPillars(gl,world.pillars);
	renderColumns(gl,world.columns);
	// renderStomp reads the same columns list as renderColumns.
	renderStomp(gl,world.columns);

	// MINES
	renderMines(gl, world.spaceMines);

	// Single enemy, tinted red while hit
	if(world.enemies.size() ==1){
		if(world.enemies.get(0).enemyhit){
			gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
			renderEnemy(gl, world.enemies.get(0));
			gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
		}
		else{
			renderEnemy(gl, world.enemies.get(0));
		}
	}
	// Several enemies
	else if (world.enemies.size() >1){
		renderEnemy(gl, world.enemies);
	}


	if(explosionList.size() > 0){
		prep2d(gl);
		renderExplosion(deltaTime);
		prep3d(gl);
	}

	renderBack(gl,world.backgroundList);

	if (world.t1){
		renderDoor(gl,world.tedo);
		renderDoor2(gl,world.bedo);
		if (world.t2){
			renderGalaxy(gl,world.galaxy);
			renderStarport(gl,world.starport,world.ship);
		}
	}


	// ALPHA Objects
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

	renderMinesb(gl, world.spaceMines);

	// SHOTS
	renderShots62(gl, world.shots);

	// GAMMA
	if(world.ship.gammaactive) {
		renderGamma(gl, (mainChar) world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, (mainChar)world.ship);
	}

	// Untextured drawing
	gl.glDisable(GL10.GL_TEXTURE_2D);

	rendermPowerUps(gl,world.mpowerUps);

	// SHOTS
	renderShots61(gl, world.enemies2,world.ship);

	// Texturing comes back only for the shield, after the untextured enemies2 shots.
	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl, (mainChar) world.ship);

	gl.glDisable(GL10.GL_TEXTURE_2D);

	gl.glDisable(GL10.GL_BLEND);



	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

}
