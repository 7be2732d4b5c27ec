package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.gl.AmbientLight;
import com.cyneza.androidgames.framework.gl.AnimationSequence;
import com.cyneza.androidgames.framework.gl.DirectionalLight;
import com.cyneza.androidgames.framework.gl.LookAtCamera;
import com.cyneza.androidgames.framework.gl.PointLight;
import com.cyneza.androidgames.framework.impl.GLGraphics;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/*
 * Per-frame render passes for the missions: each sets up the camera and lights, draws the
 * ship, helpers, power-ups, explosions and level scenery, then applies blending and
 * cleans up GL state.
 */
public class MissionRenderer {
	GLGraphics 			glGraphics;
	    int rotateTime;
	    int countershipy;
	    /**
	     * Shared by every pass and drawn only when non-empty.
	     */
	    final List<Explosion> explosionList = new ArrayList<Explosion>();
		float zfactor = 0f;
		float rotateshipy;
		LookAtCamera camera;
		AmbientLight ambientLight;
		DirectionalLight directionalLight;
		PointLight pointLight;
		AnimationSequence shotboss1Sequence;
		AnimationSequence shotboss2Sequence;
		AnimationSequence shotboss3Sequence;
		

	public void render16(World world, float deltaTime) {
		// Falls by one on every call and is never reset in this class.
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		// Runs only every third call, since countershipy climbs 1, 2, 3 and resets on passing 2.
		// The tilt is the horizontal speed as a fraction of SHIP_VELOCITY times 90, so half speed
		// gives 45 degrees and full speed gives 90. The cast needs world.ship to be a mainChar.
		rotateshipy=(((mainChar)world.ship).velocity.x/world.ship.SHIP_VELOCITY)*90f;
		countershipy=0;
		}


	GL10 gl = glGraphics.getGL();
	//Setup
	camera.setPosition(world.ship.position.x, world.ship.position.y+.075f, 1f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);

	camera.setMatrices(gl);
	// Counts calls to any pass, one per frame.
	rotateTime++;
	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);

	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);


	// Only render16 and render7to8 turn on the point light; the other passes use just the ambient
	// and directional lights.
	pointLight.enable(gl, 1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);

	// Render the ship
	if (world.ship.hittime>6) {
		renderShip(gl, world.ship);}
	else{
	// While hittime is 6 or less the ship is drawn with a red tint at 70% alpha. With
	// GL_COLOR_MATERIAL on, this colour feeds the lit material.
	gl.glColor4f(1,0,0,.70f);
	renderShip(gl, world.ship);
	// Restores opaque white so the tint does not carry into later draws.
	gl.glColor4f(1,1,1,1);}
	
	if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
		renderhelper2(gl,world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
		renderhelper1(gl,world.helper2, world.ship);
	}

	
	renderGenerators2(gl, world.generators);
	
	renderGravityBots(gl, world.enemies2, world.ship.position);
	
	renderPillars(gl, world.pillars);
	renderColumns(gl, world.columns);
	renderStomp(gl, world.columns);
	
	
	
	 renderMines5(gl, world.spaceMines);

	if (explosionList.size()>0){
		// Explosions are drawn between prep2d and prep3d, and only when the list is non-empty, so
		// that 3D state is back in place for the scenery drawn next.
		prep2d(gl);
		this.renderExplosion(deltaTime);
	prep3d(gl);
	}

	renderBack(gl, world.backgroundList);
	// t2 is only checked when t1 is set, so the galaxy and starport need both flags.
	if (world.t1) {
		renderDoor(gl,world.tedo);
		renderDoor2(gl,world.bedo);
		if (world.t2) {
		renderGalaxy(gl,world.galaxy);
		renderStarport(gl,world.starport, world.ship);
		}
	}
	// Additive blending (source times alpha plus destination) for glowing effects. It comes after
	// the opaque geometry so the glow adds onto it; moving those draws below this line would make
	// them blend too.
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	
	renderMinesb5(gl, world.spaceMines);
	
	renderShots62(gl, world.shots);
	
	if (world.ship.gammaactive){
		renderGamma(gl,world.ship);}
	
	
	renderPowerUps(gl,world.powerUps);
	
	if (world.ship.blasting){
		renderBlast(gl,world.ship);}
	
	// rendermPowerUps draws with texturing off.
	gl.glDisable(GL10.GL_TEXTURE_2D);
	
	rendermPowerUps(gl,world.mpowerUps);
	
	// Texturing goes back on only for the shield, then off again after it.
	gl.glEnable(GL10.GL_TEXTURE_2D);
	
	renderShield(gl,world.ship);
	
	gl.glDisable(GL10.GL_TEXTURE_2D);
	
	renderShots61(gl, world.enemies2,world.ship);
	
	

	// Everything enabled at setup is turned off again so the next pass starts from the same state.
	gl.glDisable(GL10.GL_BLEND);

	
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	

	gl.glDisable(GL10.GL_DEPTH_TEST);
}
   
	/**
	 * The same pass as render16, with a single enemy, mines, enemy shots, cubes and bounce shots
	 * added. The glass or broken door replaces the two plain doors.
	 */
	public void render7to8(World world, float deltaTime) {
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		rotateshipy=(((mainChar)world.ship).velocity.x/world.ship.SHIP_VELOCITY)*90f;
		countershipy=0;
		}


	GL10 gl = glGraphics.getGL();
	//Setup
	camera.setPosition(world.ship.position.x, world.ship.position.y+.075f, 1f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);

	camera.setMatrices(gl);
	rotateTime++;
	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);

	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);


	pointLight.enable(gl, 1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);
	
	
	
	// The enemy is drawn only when the list holds exactly one entry; an empty or larger list draws
	// none.
	if (world.enemies.size()==1){
		renderEnemy2(gl, world.enemies);
	}

	// Render the ship
	if (world.ship.hittime>6) {
		renderShip(gl, world.ship);}
	else{
	gl.glColor4f(1,0,0,.70f);
	renderShip(gl, world.ship);
	gl.glColor4f(1,1,1,1);}
	
	renderMines2(gl,world.mineList);
	
	if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
		renderhelper2(gl,world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
		renderhelper1(gl,world.helper2, world.ship);
	}

	
	
	if (explosionList.size()>0){
		prep2d(gl);
		this.renderExplosion(deltaTime);
	prep3d(gl);
	}
	renderGalaxy2(gl,world.galaxy);
	if (world.t1){
		renderGalaxy(gl,world.galaxy);
		// An untouched door shows as glass; once activated it shows as broken.
		if (!world.tedo.activated) {
		renderGlassDoor(gl,world.tedo);}
		else{renderBrokenDoor(gl,world.tedo);}
		if (world.t2) {
		renderStarport(gl,world.starport, world.ship);
		}
	}
	
	
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	// The colour material is enabled again inside the blended block and disabled both inside it
	// and at the end.
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
	renderMines3b(gl,world.mineList);
	renderShots2(gl, world.enemyshots);
	renderCubes(gl,world.cubeList);
	renderBack2(gl, world.backgroundList);
	renderBounceShots(gl,world.bounceshots);
	renderShots1(gl, world.shots);
	if (world.ship.gammaactive){
		renderGamma(gl,world.ship);}
	renderPowerUps(gl,world.powerUps);
	if (world.ship.blasting){
		renderBlast(gl,world.ship);}
	gl.glDisable(GL10.GL_TEXTURE_2D);
	
	rendermPowerUps(gl,world.mpowerUps);
	
	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl,world.ship);
	gl.glDisable(GL10.GL_TEXTURE_2D);
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);

	gl.glDisable(GL10.GL_BLEND);

	
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	

	gl.glDisable(GL10.GL_DEPTH_TEST);
}
	
	
	/**
	 * Like render7to8, but without mines, cubes or bounce shots, and with renderShots2x for enemy
	 * shots. Here the galaxy is drawn only when both t1 and t2 are set.
	 */
	public void render17(World world, float deltaTime) {
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		rotateshipy=(((mainChar)world.ship).velocity.x/world.ship.SHIP_VELOCITY)*90f;
		countershipy=0;
		}


	GL10 gl = glGraphics.getGL();
	//Setup
	camera.setPosition(world.ship.position.x, world.ship.position.y+.075f, 1f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);

	camera.setMatrices(gl);
	rotateTime++;
	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);

	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);


	directionalLight.enable(gl, GL10.GL_LIGHT0);
	
	

	// Render the ship
	if (world.ship.hittime>6) {
		renderShip(gl, world.ship);}
	else{
	gl.glColor4f(1,0,0,.70f);
	renderShip(gl, world.ship);
	gl.glColor4f(1,1,1,1);}
	
	if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
		renderhelper2(gl,world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
		renderhelper1(gl,world.helper2, world.ship);
	}

	
	if (world.enemies.size()==1){
		renderEnemy2(gl, world.enemies);
	}
	
	if (explosionList.size()>0){
		prep2d(gl);
		this.renderExplosion(deltaTime);
	prep3d(gl);
	}
	renderGalaxy2(gl,world.galaxy);
	if (world.t1){
		if (!world.tedo.activated) {
		renderGlassDoor(gl,world.tedo);}
		else{renderBrokenDoor(gl,world.tedo);}
		if (world.t2) {
		renderGalaxy(gl,world.galaxy);
		renderStarport(gl,world.starport, world.ship);
		}
	}
	
	
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
	renderBack2(gl, world.backgroundList);
	renderShots2x(gl, world.enemyshots);
	renderShots1(gl, world.shots);
	if (world.ship.gammaactive){
		renderGamma(gl,world.ship);}
	renderPowerUps(gl,world.powerUps);
	if (world.ship.blasting){
		renderBlast(gl,world.ship);}
	gl.glDisable(GL10.GL_TEXTURE_2D);
	
	rendermPowerUps(gl,world.mpowerUps);
	
	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl,world.ship);
	gl.glDisable(GL10.GL_TEXTURE_2D);
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);

	gl.glDisable(GL10.GL_BLEND);

	
	gl.glDisable(GL10.GL_LIGHTING);
	

	gl.glDisable(GL10.GL_DEPTH_TEST);
}
	
	
	
	/**
	 * Takes a WorldEight rather than a World. It draws the same as render7to8 except for enemy
	 * shots and the single enemy.
	 */
	public void render8(WorldEight world, float deltaTime) {
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		rotateshipy=(((mainChar)world.ship).velocity.x/world.ship.SHIP_VELOCITY)*90f;
		countershipy=0;
		}


	GL10 gl = glGraphics.getGL();
	//Setup
	camera.setPosition(world.ship.position.x, world.ship.position.y+.075f, 1f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);

	camera.setMatrices(gl);
	rotateTime++;
	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);

	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);


	directionalLight.enable(gl, GL10.GL_LIGHT0);
	
	

	// Render the ship
	if (world.ship.hittime>6) {
		renderShip(gl, world.ship);}
	else{
	gl.glColor4f(1,0,0,.70f);
	renderShip(gl, world.ship);
	gl.glColor4f(1,1,1,1);}
	
	renderMines2(gl,world.mineList);
	
	if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
		renderhelper2(gl,world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
		renderhelper1(gl,world.helper2, world.ship);
	}

	
	
	if (explosionList.size()>0){
		prep2d(gl);
		this.renderExplosion(deltaTime);
	prep3d(gl);
	}
	
	renderGalaxy2(gl,world.galaxy);
	if (world.t1){
		if (!world.tedo.activated) {
		renderGlassDoor(gl,world.tedo);}
		else{renderBrokenDoor(gl,world.tedo);}
		if (world.t2) {
		renderGalaxy(gl,world.galaxy);
		renderStarport(gl,world.starport, world.ship);
		}
	}
	
	
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
	renderMines3b(gl,world.mineList);
	renderCubes(gl,world.cubeList);
	renderBack2(gl, world.backgroundList);
	renderBounceShots(gl,world.bounceshots);
	renderShots1(gl, world.shots);
	if (world.ship.gammaactive){
		renderGamma(gl,world.ship);}
	renderPowerUps(gl,world.powerUps);
	if (world.ship.blasting){
		renderBlast(gl,world.ship);}
	gl.glDisable(GL10.GL_TEXTURE_2D);
	
	rendermPowerUps(gl,world.mpowerUps);
	
	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl,world.ship);
	gl.glDisable(GL10.GL_TEXTURE_2D);
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);

	gl.glDisable(GL10.GL_BLEND);

	
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	

	gl.glDisable(GL10.GL_DEPTH_TEST);
}
	
	
	
	/**
	 * Like render8, but with renderMines2x and renderMinesb5x for the mines.
	 */
	public void render18(World world, float deltaTime) {
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		rotateshipy=(((mainChar)world.ship).velocity.x/world.ship.SHIP_VELOCITY)*90f;
		countershipy=0;
		}


	GL10 gl = glGraphics.getGL();
	//Setup
	camera.setPosition(world.ship.position.x, world.ship.position.y+.075f, 1f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);

	camera.setMatrices(gl);
	rotateTime++;
	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);

	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);


	directionalLight.enable(gl, GL10.GL_LIGHT0);
	
	

	// Render the ship
	if (world.ship.hittime>6) {
		renderShip(gl, world.ship);}
	else{
	gl.glColor4f(1,0,0,.70f);
	renderShip(gl, world.ship);
	gl.glColor4f(1,1,1,1);}
	
	renderMines2x(gl,world.mineList);
	
	if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
		renderhelper2(gl,world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
		renderhelper1(gl,world.helper2, world.ship);
	}

	
	if (explosionList.size()>0){
		prep2d(gl);
		this.renderExplosion(deltaTime);
	prep3d(gl);
	}
	
	
	renderGalaxy2(gl,world.galaxy);
	if (world.t1){
		if (!world.tedo.activated) {
		renderGlassDoor(gl,world.tedo);}
		else{renderBrokenDoor(gl,world.tedo);}
		if (world.t2) {
		renderGalaxy(gl,world.galaxy);
		renderStarport(gl,world.starport, world.ship);
		}
	}
	
	
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
	renderMinesb5x(gl,world.mineList);
	renderCubes(gl,world.cubeList);
	renderBack2(gl, world.backgroundList);
	renderBounceShots(gl,world.bounceshots);
	renderShots1(gl, world.shots);
	if (world.ship.gammaactive){
		renderGamma(gl,world.ship);}
	renderPowerUps(gl,world.powerUps);
	if (world.ship.blasting){
		renderBlast(gl,world.ship);}
	gl.glDisable(GL10.GL_TEXTURE_2D);
	
	rendermPowerUps(gl,world.mpowerUps);
	
	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl,world.ship);
	gl.glDisable(GL10.GL_TEXTURE_2D);
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);

	gl.glDisable(GL10.GL_BLEND);

	
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	

	gl.glDisable(GL10.GL_DEPTH_TEST);
}
	
	
	/**
	 * Boss pass: the first boss is drawn and tinted red while enemyhit is set, and special shots
	 * get their own 2D block.
	 */
	public void render9(World world, float deltaTime) {
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		rotateshipy=(((mainChar)world.ship).velocity.x/world.ship.SHIP_VELOCITY)*90f;
		countershipy=0;
		}


	GL10 gl = glGraphics.getGL();
	//Setup
	camera.setPosition(world.ship.position.x, world.ship.position.y+.075f, 1f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);

	camera.setMatrices(gl);
	rotateTime++;
	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);

	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);


	directionalLight.enable(gl, GL10.GL_LIGHT0);
	
	// The boss shot animations move forward by deltaTime once per frame, before anything that
	// draws them.
	shotboss1Sequence.updateTime(deltaTime);
	shotboss2Sequence.updateTime(deltaTime);

	// Render the ship
	if (world.ship.hittime>6) {
		renderShip(gl, world.ship);}
	else{
	gl.glColor4f(1,0,0,.70f);
	renderShip(gl, world.ship);
	gl.glColor4f(1,1,1,1);}
	
	renderMines(gl,world.mineList);
	
	// Same red-tint-and-restore rule as for the ship, keyed on enemyhit instead of hittime.
	if (!world.boss1.enemyhit){
	renderEnemyB(gl, world.boss1);}
	else{
	gl.glColor4f(1,0,0,.70f);
	renderEnemyB(gl, world.boss1);
	gl.glColor4f(1,1,1,1);}
	
	if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
		renderhelper2(gl,world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
		renderhelper1(gl,world.helper2, world.ship);
	}

	
	// Special shots use the 2D block only when there are any, and 3D state is restored before the
	// explosions.
	if (world.specialshots.size()>0){
		prep2d(gl);
		this.renderspecialshots1(gl, world.specialshots);
		prep3d(gl);
		}
	
	if (explosionList.size()>0){
		prep2d(gl);
		this.renderExplosion(deltaTime);
	prep3d(gl);
	}
	
	renderGalaxy2(gl,world.galaxy);
	if (world.t1){
		if (!world.tedo.activated) {
		renderGlassDoor(gl,world.tedo);}
		else{renderBrokenDoor(gl,world.tedo);}
		if (world.t2) {
		renderGalaxy(gl,world.galaxy);
		renderStarport(gl,world.starport, world.ship);
		}
	}
	
	
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
	renderMinesb2(gl,world.mineList);
	renderBack2(gl, world.backgroundList);
	renderShots2(gl, world.enemyshots);
	renderShots1(gl, world.shots);
	if (world.ship.gammaactive){
		renderGamma(gl,world.ship);}
	renderPowerUps(gl,world.powerUps);
	if (world.ship.blasting){
		renderBlast(gl,world.ship);}
	gl.glDisable(GL10.GL_TEXTURE_2D);
	
	rendermPowerUps(gl,world.mpowerUps);
	
	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl,world.ship);
	gl.glDisable(GL10.GL_TEXTURE_2D);
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);

	gl.glDisable(GL10.GL_BLEND);

	
	gl.glDisable(GL10.GL_LIGHTING);
	

	gl.glDisable(GL10.GL_DEPTH_TEST);
}

	
	
		/**
		 * Boss pass like render9, but it draws the boss with renderEnemy and the special shots
		 * with renderspecialshots1x. It also advances a third shot animation.
		 */
		public void render19(World world, float deltaTime) {
			zfactor-=1;
			countershipy++;
			if (countershipy>2) {
			rotateshipy=(((mainChar)world.ship).velocity.x/world.ship.SHIP_VELOCITY)*90f;
			countershipy=0;
			}


		GL10 gl = glGraphics.getGL();
		//Setup
		camera.setPosition(world.ship.position.x, world.ship.position.y+.075f, 1f);
		camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);

		camera.setMatrices(gl);
		rotateTime++;
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_LIGHTING);

		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		ambientLight.enable(gl);


		directionalLight.enable(gl, GL10.GL_LIGHT0);

		shotboss1Sequence.updateTime(deltaTime);
		shotboss2Sequence.updateTime(deltaTime);
		// The third sequence is advanced only in this pass.
		shotboss3Sequence.updateTime(deltaTime);
		// Render the ship
		if (world.ship.hittime>6) {
			renderShip(gl, world.ship);}
		else{
		gl.glColor4f(1,0,0,.70f);
		renderShip(gl, world.ship);
		gl.glColor4f(1,1,1,1);}
		
		renderMines(gl,world.mineList);
		
		if (!world.boss1.enemyhit){
		renderEnemy(gl, world.boss1);}
		else{
		gl.glColor4f(1,0,0,.70f);
		renderEnemy(gl, world.boss1);
		gl.glColor4f(1,1,1,1);}
		
		if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
			renderhelper2(gl,world.helper1, world.ship);
		}
		if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
			renderhelper1(gl,world.helper2, world.ship);
		}

		
		if (world.specialshots.size()>0){
			prep2d(gl);
			this.renderspecialshots1x(gl, world.specialshots);
			prep3d(gl);
			}
		
		if (explosionList.size()>0){
			prep2d(gl);
			this.renderExplosion(deltaTime);
		prep3d(gl);
		}
		
		renderGalaxy2(gl,world.galaxy);
		if (world.t1){
			if (!world.tedo.activated) {
			renderGlassDoor(gl,world.tedo);}
			else{renderBrokenDoor(gl,world.tedo);}
			if (world.t2) {
			renderGalaxy(gl,world.galaxy);
			renderStarport(gl,world.starport, world.ship);
			}
		}
		
		
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
		renderMinesb2(gl,world.mineList);
		renderBack2(gl, world.backgroundList);
		renderShots2x(gl, world.enemyshots);
		renderShots1(gl, world.shots);
		if (world.ship.gammaactive){
			renderGamma(gl,world.ship);}
		renderPowerUps(gl,world.powerUps);
		if (world.ship.blasting){
			renderBlast(gl,world.ship);}
		gl.glDisable(GL10.GL_TEXTURE_2D);
		
		rendermPowerUps(gl,world.mpowerUps);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		renderShield(gl,world.ship);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_COLOR_MATERIAL);
		gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);

		gl.glDisable(GL10.GL_BLEND);

		
		gl.glDisable(GL10.GL_LIGHTING);
		

		gl.glDisable(GL10.GL_DEPTH_TEST);
	}
	
}
