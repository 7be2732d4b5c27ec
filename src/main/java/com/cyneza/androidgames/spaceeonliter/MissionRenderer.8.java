package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.gl.AmbientLight;
import com.cyneza.androidgames.framework.gl.DirectionalLight;
import com.cyneza.androidgames.framework.gl.LookAtCamera;
import com.cyneza.androidgames.framework.gl.PointLight;
import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.gl.Texture;
import com.cyneza.androidgames.framework.gl.Vertices3;
import com.cyneza.androidgames.framework.impl.GLGraphics;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MissionRenderer {
final List<Explosion> explosionList = new ArrayList<Explosion>();
float zfactor = 0;
int countershipy;
float rotateshipy;
GLGraphics glGraphics;
LookAtCamera camera;
AmbientLight ambientLight;
Vertices3 galaxy, galaxy2, gamma1, gamma2;
Vertices3 ship, ship2, spacemine, spacemine2, walls, shot, starport;
Texture walltexture;
SpriteBatcher batcher;
DirectionalLight directionalLight;
PointLight pointLight;
private void renderGalaxy2(GL10 gl, galaxy star) {
	Assets.galaxy.bind();
	galaxy2.bind();
	gl.glPushMatrix();
	// x is fixed at 0, so only y and z follow the galaxy.
	gl.glTranslatef(0, star.position.y, star.position.z);	
	galaxy2.draw(GL10.GL_TRIANGLES, 0, galaxy2.getNumVertices());
	gl.glPopMatrix();
	galaxy2.unbind();
}
private void renderGalaxy3(GL10 gl, galaxy star, mainChar Stan) {
	Assets.galaxy.bind();
	galaxy2.bind();
	gl.glPushMatrix();
	// Follows the ship in x and y but keeps the galaxy's depth.
	gl.glTranslatef(Stan.position.x, Stan.position.y, star.position.z);	
	galaxy2.draw(GL10.GL_TRIANGLES, 0, galaxy2.getNumVertices());
	gl.glPopMatrix();
	galaxy2.unbind();
}
private void renderStarport(GL10 gl, starport star2, mainChar ship) {
	Assets.starport.bind();
	starport.bind();
	gl.glPushMatrix();
	// Fixed at x -0.05, with y offset by -0.05 from the starport position.
	gl.glTranslatef(-.05f, star2.position.y-.05f, star2.position.z);
	starport.draw(GL10.GL_TRIANGLES, 0, starport.getNumVertices());
	gl.glPopMatrix();
	starport.unbind();
	
}
/**
 * These are stored as references and must be set before any render call, because the draw methods
 * use them directly.
 */
public void setModelsOnline(Vertices3 theShip, Vertices3 shipTHREE, Vertices3 theMine, Vertices3 theMine2, Vertices3 levelWalls, Vertices3 shotsShot, Vertices3 gammaOne, Vertices3 gammaTwo, Texture texture) {
	ship = theShip;
	ship2 = shipTHREE;
	spacemine = theMine;
	spacemine2 = theMine2;
	walls = levelWalls;
	shot = shotsShot;
	gamma1 = gammaOne;
	gamma2 = gammaTwo;
	walltexture = texture;
}
public void renderOnline(List<Shot> enemyshots, List<Shot> shots, List<BackgroundObject> background, mainChar worldShip, 
		mainChar enemyShip, int enemyShipType, float deltaTime, float enemyaccelX) {
	// rotateshipy is recomputed only every third frame, when the counter passes 2 and resets. A
	// velocity.x equal to SHIP_VELOCITY gives 90 degrees, and half of it gives 45.
	countershipy++;
	if (countershipy>2) {
		rotateshipy = ((float)worldShip.velocity.x/worldShip.SHIP_VELOCITY)*90;
		countershipy = 0;
	}
	zfactor-=1;
	GL10 gl = glGraphics.getGL();
	// The camera sits 0.075 above the ship at z 1 and looks at the ship's x and y on the z 0
	// plane.
	camera.setPosition(worldShip.position.x, worldShip.position.y+.075f, 1);
	camera.setLookAt(worldShip.position.x, worldShip.position.y, 0);
	camera.setMatrices(gl);
	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);
	// Only this renderer enables the point light, on light 1. The pong renderer uses just the
	// ambient and directional lights.
	pointLight.enable(gl, 1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);
	// hittime of 6 or less draws the ship tinted red at 0.7 alpha. With GL_COLOR_MATERIAL on, the
	// color must go back to opaque white afterwards, or every later draw would be tinted too.
	if (worldShip.hittime>6)
		renderShip(gl, worldShip);
	else {
		gl.glColor4f(1, 0, 0, .7f);
		renderShip(gl, worldShip);
		gl.glColor4f(1, 1, 1, 1);
	}
	if (enemyShip!=null)
		renderOnlineEnemy(gl, enemyShip, enemyShipType, enemyaccelX);
	// Explosions are drawn between prep2d and prep3d, so everything after them in the frame is
	// drawn after prep3d. This is skipped when the list is empty.
	if (explosionList.size()>0) {
		prep2d(gl);
		renderExplosion(deltaTime);
		prep3d(gl);
	}
	
	renderBack(gl, background);
	// Blending is additive (source alpha plus destination). It is enabled only after the ships and
	// background, so only the blast, shots and gamma glow are blended.
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	
	if (worldShip.blasting) {
		renderBlast(gl, worldShip);
	}
	renderShots1(gl, shots);
	renderEnemyShots1(gl, enemyshots, enemyShipType);
	if (worldShip.gammaactive) {
		renderGamma(gl, worldShip);
	}
	// Every capability enabled at the start of the frame is switched off here, so draws after this
	// method start with them off.
	gl.glDisable(GL10.GL_TEXTURE_2D);
	gl.glDisable(GL10.GL_BLEND);
	gl.glDisable(GL10.GL_COLOR_MATERIAL);

	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}
	public void renderOnlinePong(List<Shot> enemyshots, List<Shot> shots, List<BackgroundObject> background, mainChar worldShip, 
			mainChar enemyShip, int enemyShipType, float deltaTime, float enemyaccelX, SpaceMine minny, boolean enemyFar) {
		countershipy++;
		if (countershipy>2) {
			rotateshipy = ((float)worldShip.velocity.x/worldShip.SHIP_VELOCITY)*90;
			countershipy = 0;
		}
		zfactor-=1;
		GL10 gl = glGraphics.getGL();
		// The far view sits at z 1 looking toward z 0. The near view sits at z -26 looking toward
		// -25.1, so it faces +z, the other way. The ship and the enemy z scale follow this choice.
		if (enemyFar) {
			camera.setPosition(worldShip.position.x, worldShip.position.y+.075f, 1);
			camera.setLookAt(worldShip.position.x, worldShip.position.y, 0);
		}
		else {
			camera.setPosition(worldShip.position.x, worldShip.position.y+.075f, -26);
			camera.setLookAt(worldShip.position.x, worldShip.position.y, -25.1f);
		}
		camera.setMatrices(gl);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		ambientLight.enable(gl);
		directionalLight.enable(gl, GL10.GL_LIGHT0);
		renderSingleMine(gl, minny);

		if (enemyShip!=null)
			renderOnlineEnemy(gl, enemyShip, enemyShipType, enemyaccelX, enemyFar);
		if (worldShip.hittime>6)
			renderShip(gl, worldShip);
		else {
			gl.glColor4f(1, 0, 0, .7f);
			renderShip(gl, worldShip);
			gl.glColor4f(1, 1, 1, 1);
		}
		
		if (explosionList.size()>0) {
			prep2d(gl);
			renderExplosion(deltaTime);
			prep3d(gl);
			
		}
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		renderBack2(gl, background);
		if (worldShip.blasting) {
			renderBlast(gl, worldShip);
		}
		renderShots1(gl, shots);
		renderShots1(gl, enemyshots);
		if (worldShip.gammaactive) {
			renderGamma(gl, worldShip);
		}
		// Texturing goes off before this mine, so it is drawn untextured while additive blending
		// is still on.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		renderMineOnline(gl, minny);
		
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_COLOR_MATERIAL);

		gl.glDisable(GL10.GL_LIGHTING);
		gl.glDisable(GL10.GL_DEPTH_TEST);

	}	
	/**
	 * The fall-through means only the first case whose state is 2 creates an explosion: it sets
	 * explosionCreated, so the later cases skip theirs. A type outside 0 to 3 draws nothing.
	 */
	public void renderOnlineEnemy(GL10 gl, mainChar Stan, int enemyShipType, float enemyaccelX) {
		// each case falls through to the following ones
		switch (enemyShipType) {
		case 0: 
			if (Stan.state==2) {
				if (!Stan.explosionCreated) {
					Explosion ex = new Explosion(1f, gl, batcher, Stan.position, false);
					explosionList.add(ex);
					Stan.explosionCreated = true;
				}
			}
			else {
				if (!Stan.shielding) Assets.shipTexture.bind();
				else  Assets.shield.bind();
				ship2.bind();
				gl.glPushMatrix();
				gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
				// The negative z scale mirrors the model along z. The rotation about -z turns it
				// by enemyaccelX degrees.
				gl.glScalef(10f, 10f, -10f);
				gl.glRotatef(enemyaccelX, 0, 0, -1);
				ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());	
				gl.glPopMatrix();
				ship2.unbind();
			}
		case 1: 
			if (Stan.state==2) {
				if (!Stan.explosionCreated) {
					Explosion ex = new Explosion(1f, gl, batcher, Stan.position, false);
					explosionList.add(ex);
					Stan.explosionCreated = true;
				}
			}
			else {
				if (!Stan.shielding) Assets.shiptwoTexture.bind();
				else  Assets.shiptwoshieldtexture.bind();
				ship2.bind();
				gl.glPushMatrix();
				gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
				gl.glScalef(10f, 10f, -10f);
				gl.glRotatef(enemyaccelX, 0, 0, -1);
				ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());	
				gl.glPopMatrix();
				ship2.unbind();
			}
		case 2: 
			if (Stan.state==2) {
				if (!Stan.explosionCreated) {
					Explosion ex = new Explosion(1f, gl, batcher, Stan.position, false);
					explosionList.add(ex);
					Stan.explosionCreated = true;
				}
			}
			else {
				if (!Stan.shielding) Assets.shipthreeTexture.bind();
				else  Assets.shipthreeshieldtexture.bind();
				ship2.bind();
				gl.glPushMatrix();
				gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
				gl.glScalef(10f, 10f, -10f);
				gl.glRotatef(enemyaccelX, 0, 0, -1);
				ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());	
				gl.glPopMatrix();
				ship2.unbind();
			}
		case 3: 
			if (Stan.state==2) {
				if (!Stan.explosionCreated) {
					Explosion ex = new Explosion(1f, gl, batcher, Stan.position, false);
					explosionList.add(ex);
					Stan.explosionCreated = true;
				}
			}
			else {
				if (!Stan.shielding) Assets.shipfourTexture.bind();
				else Assets.shipfourshieldtexture.bind();
				ship2.bind();
				gl.glPushMatrix();
				gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
				gl.glScalef(10f, 10f, -10f);
				gl.glRotatef(enemyaccelX, 0, 0, -1);
				ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());	
				gl.glPopMatrix();
				ship2.unbind();
			}
			return;
		}
	}
	/**
	 * unFlipped picks the sign of the z scale. The pong renderer passes enemyFar here, so the
	 * mirror matches whichever side the camera is on.
	 */
	public void renderOnlineEnemy(GL10 gl, mainChar Stan, int enemyShipType, float enemyaccelX, boolean unFlipped) {
		// each case falls through to the following ones
		switch (enemyShipType) {
		case 0: 
			if (Stan.state==2) {
				if (!Stan.explosionCreated) {
					Explosion ex = new Explosion(1f, gl, batcher, Stan.position, false);
					explosionList.add(ex);
					Stan.explosionCreated = true;
				}
			}
			else {
				if (!Stan.shielding) Assets.shipTexture.bind();
				else  Assets.shield.bind();
				ship2.bind();
				gl.glPushMatrix();
				gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
				if (unFlipped)
					gl.glScalef(10f, 10f, -10f);
				else
					gl.glScalef(10f, 10f, 10f);
				gl.glRotatef(enemyaccelX, 0, 0, -1);
				ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());	
				gl.glPopMatrix();
				ship2.unbind();
			}
		case 1: 
			if (Stan.state==2) {
				if (!Stan.explosionCreated) {
					Explosion ex = new Explosion(1f, gl, batcher, Stan.position, false);
					explosionList.add(ex);
					Stan.explosionCreated = true;
				}
			}
			else {
				if (!Stan.shielding) Assets.shiptwoTexture.bind();
				else  Assets.shiptwoshieldtexture.bind();
				ship2.bind();
				gl.glPushMatrix();
				gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
				if (unFlipped)
					gl.glScalef(10f, 10f, -10f);
				else
					gl.glScalef(10f, 10f, 10f);
				gl.glRotatef(enemyaccelX, 0, 0, -1);
				ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());	
				gl.glPopMatrix();
				ship2.unbind();
			}
		case 2: 
			if (Stan.state==2) {
				if (!Stan.explosionCreated) {
					Explosion ex = new Explosion(1f, gl, batcher, Stan.position, false);
					explosionList.add(ex);
					Stan.explosionCreated = true;
				}
			}
			else {
				if (!Stan.shielding) Assets.shipthreeTexture.bind();
				else  Assets.shipthreeshieldtexture.bind();
				ship2.bind();
				gl.glPushMatrix();
				gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
				if (unFlipped)
					gl.glScalef(10f, 10f, -10f);
				else
					gl.glScalef(10f, 10f, 10f);
				gl.glRotatef(enemyaccelX, 0, 0, -1);
				ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());	
				gl.glPopMatrix();
				ship2.unbind();
			}
		case 3: 
			if (Stan.state==2) {
				if (!Stan.explosionCreated) {
					Explosion ex = new Explosion(1f, gl, batcher, Stan.position, false);
					explosionList.add(ex);
					Stan.explosionCreated = true;
				}
			}
			else {
				if (!Stan.shielding) Assets.shipfourTexture.bind();
				else Assets.shipfourshieldtexture.bind();
				ship2.bind();
				gl.glPushMatrix();
				gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
				if (unFlipped)
					gl.glScalef(10f, 10f, -10f);
				else
					gl.glScalef(10f, 10f, 10f);
				gl.glRotatef(enemyaccelX, 0, 0, -1);
				ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());	
				gl.glPopMatrix();
				ship2.unbind();
			}
			return;
		}
	}
	/**
	 * Both mine variants translate, then rotate about x before y, then scale to 0.2. Changing this
	 * order changes the result.
	 */
	private void renderSingleMine(GL10 gl, SpaceMine invader) {
		Assets.MineTexturelo.bind();
		spacemine.bind();
		gl.glPushMatrix();
		gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
		gl.glRotatef(invader.xrotate, 1, 0, 0);
		gl.glRotatef(invader.yrotate, 0, 1, 0);
		gl.glScalef(.2f, .2f, .2f);
		spacemine.draw(GL10.GL_TRIANGLES, 0, spacemine.getNumVertices());	
		gl.glPopMatrix();
		spacemine.unbind();
	}
	private void renderMineOnline(GL10 gl, SpaceMine invader) {
		Assets.minetexture2.bind();
		spacemine2.bind();
		gl.glPushMatrix();
		gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
		gl.glRotatef(invader.xrotate, 1, 0, 0);
		gl.glRotatef(invader.yrotate, 0, 1, 0);
		gl.glScalef(.2f, .2f, .2f);
		spacemine2.draw(GL10.GL_TRIANGLES, 0, spacemine2.getNumVertices());	
		gl.glPopMatrix();
		spacemine2.unbind();
	}
	/**
	 * Unlike the render methods, this only moves the camera. It takes effect on the next
	 * setMatrices call.
	 */
	public void setCamera(float z) {
		camera.setPosition(0,0,z);
		camera.getLookAt().set(0,0,15);
	}
}
