package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.gl.AnimationSequence;
import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.gl.Texture;
import com.cyneza.androidgames.framework.gl.TextureRegion;
import com.cyneza.androidgames.framework.gl.Vertices3;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a mission's meshes with GL10. The models are handed in through setModels or
 * setModelsIntro, and every render method uses those fields, so one of the two setters must be
 * called before rendering.
 */
public class MissionRenderer {
	Vertices3 ship;
	Vertices3 spacemine, spacemine2;
	Vertices3 walls;
	Vertices3 shot;
	Vertices3 starbackground;
	Texture walltexture;
	Vertices3 powerUp;
	Vertices3 blast;
	Vertices3 shield, health, heart;
	Vertices3 healthcrates, shieldcrates, blastcrates;
	Vertices3 gamma1, gamma2;
	Vertices3 pillar, column;
	Vertices3 starport, topdoor;
	Vertices3 topdoor2;
	Vertices3 bottomdoor, bottomdoor2;
	Vertices3 galaxy, galaxy2;
	Vertices3 helper1, helper2;
	Vertices3 explosion;
	Vertices3 enemyship, enemyship2,enemyship3;
	Vertices3 generator;
	Vertices3 cube, gravitybot, stomphold, stomppole;
	Vertices3 beholder, shotsphere;
	Vertices3 shipshield;
	Vertices3 cone;
	Vertices3 ringshot;
	Vertices3 hangarwallandfloor,hangarsides,hangarship1,hangarship2,hangarship3,hangarship4;
	float zfactor = 0;
	/**
	 * This list is read and shortened by the synchronized renderExplosion.
	 */
	final List<Explosion> explosionList = new ArrayList<Explosion>();
	/**
	 * These scratch values for the beam stretch are recomputed on every draw.
	 */
	float xfactor,xfactor2,yfactor,yfactor2;
	SpriteBatcher batcher;
	TextureRegion keyframe;
	TextureRegion keyframe2;
	/**
	 * Used as the power-up spin angle in degrees.
	 */
	int rotateTime;
			    	
	AnimationSequence shotboss1Sequence;
	AnimationSequence shotboss2Sequence;
	AnimationSequence shotboss3Sequence;

void setModels(Vertices3 starport, Vertices3 galaxy,
		Vertices3 topdoor, Vertices3 bottomdoor, Vertices3 ship,
		Vertices3 spacemines, Vertices3 walls, Vertices3 shots,
		Vertices3 powerups, Vertices3 blast, Vertices3 shield,
		Vertices3 health, Vertices3 gamma1, Vertices3 gamma2,
		Vertices3 column, Vertices3 pillar,
		Texture walltexture, Texture doortexture, Vertices3 heart,
		Vertices3 littlehelper1, Vertices3 littlehelper2, Vertices3 explosion, 
		Vertices3 spacemine2,Vertices3 enemyship, Vertices3 enemyship2, 
		Vertices3 enemyship3, Vertices3 generator, Vertices3 gravitybot, 
		Vertices3 cube, Vertices3 stomphold, Vertices3 stomppole, 
		Vertices3 beholder,Vertices3 shotsphere, Vertices3 shipshield,
		Vertices3 cone, Vertices3 ringshot,
        Vertices3 galaxy2,Vertices3 topdoor2,Vertices3 bottomdoor2) {
	  	   this.ship = ship;
	       this.spacemine = spacemines;
	       this.walls = walls;
	       this.shot = shots;
	       this.powerUp = powerups;
	       this.blast = blast;
	       this.shield = shield;
	       this.health = health;
	       this.gamma1 = gamma1;
	       this.gamma2 = gamma2;
	       this.column = column;
	       this.pillar = pillar;
	  	   this.walltexture = walltexture;
	  	   this.starport = starport;
	  	   this.galaxy = galaxy;
	  	   this.topdoor = topdoor;
	  	   this.bottomdoor = bottomdoor;
	  	   this.heart = heart;
	  	   this.helper1 = littlehelper1;
	  	   this.helper2 = littlehelper2;
	  	   this.explosion = explosion;
	  	   this.spacemine2 = spacemine2;
	  	   this.enemyship = enemyship;
	  	   this.enemyship2 = enemyship2;
	  	   this.enemyship3 = enemyship3;
	  	   this.generator = generator;
	  	   this.gravitybot = gravitybot;
	  	   this.cube = cube;
	  	   this.stomphold = stomphold;
	  	   this.stomppole = stomppole; 
	  	   this.beholder = beholder;
	  	   this.shotsphere = shotsphere;
	  	   this.shipshield = shipshield;
	  	   this.cone = cone;
	  	   this.ringshot = ringshot;
           this.galaxy2 = galaxy2;
           this.topdoor2 = topdoor2;
           this.bottomdoor2 = bottomdoor2;
	}


Vertices3 moonone,planetring,planet,planetatmosphere,gasbackground;

void setModelsIntro(Vertices3 moonone, Vertices3 planetring,Vertices3 planet, Vertices3 planetatmosphere, 
		Vertices3 gasbackground, Vertices3 starbackground, Vertices3 spacecenter,
		Vertices3 hangarwallandfloor, Vertices3 hangarsides, Vertices3 hangarship1, 
		Vertices3 hangarship2, Vertices3 hangarship3, Vertices3 hangarship4,
		Vertices3 shieldcrates1, Vertices3 healthcrates1, Vertices3 blastcrates1, Vertices3 helper1, Vertices3 helper2,
		Vertices3 ship, Vertices3 armorplating, Vertices3 health, Vertices3 shield, Vertices3 healthholder, Vertices3 armorysphere) {

	this.moonone = moonone;
	this.planetring = planetring;
	this.planet = planet;
	this.planetatmosphere = planetatmosphere;
	this.gasbackground = gasbackground;
	this.starbackground = starbackground;
	// The space centre model is stored in the starport field. The health and healthholder meshes
	// go into heart and armoryholder.
	this.starport = spacecenter;
	
	this.hangarwallandfloor = hangarwallandfloor;
	this.hangarsides = hangarsides;
	this.hangarship1 = hangarship1;
	this.hangarship2 = hangarship2;
	this.hangarship3 = hangarship3;
	this.hangarship4 = hangarship4;
	this.shieldcrates = shieldcrates1;
	this.blastcrates = blastcrates1;
	this.healthcrates = healthcrates1;
	walls = walls;
	this.helper1 = helper1;
	this.helper2 = helper2;
	
	this.ship = ship;
	this.armorplating = armorplating;
	this.shield = shield;
	this.heart = health;
	this.armoryholder = healthholder;
	this.armorysphere = armorysphere;
	
	}
Vertices3 armorplating,armoryholder,armorysphere;
float rotateshipy;



/**
 * Each explosion is drawn once more and then dropped when its stateTime passes 1.6. Removing at i
 * and stepping i and len back keeps the next element, which shifts into slot i, from being
 * skipped, and stops the loop from reading past the shortened list.
 */
private synchronized void renderExplosion(float deltaTime) {
	int len = explosionList.size();
	for (int i = 0; i < len; i++) {
		Explosion shinder = explosionList.get(i);
		shinder.render(deltaTime);
		if (shinder.stateTime > 1.6f) {
			explosionList.remove(i);
			i--;
			len = len - 1;
						}
					}
				}
	
private void renderBounceShots2(GL10 gl, List<Shot>shotList) {
	// Every shot in the list is drawn, whether or not it is renderable.
	Assets.bouncetext.bind();
	shot.bind();
	for (int i = 0; i < shotList.size(); i++) {
		Shot shinder = shotList.get(i);
			gl.glPushMatrix();
			gl.glTranslatef(shinder.position.x,
			                            shinder.position.y,shinder.position.z);
	        // The yaw is proportional to sideways speed. A shot moving at SHOT_VELOCITY in x is
	        // turned 70 degrees, and one at half that speed is turned 35 degrees.
	        gl.glRotatef(shinder.velocity.x / Shot.SHOT_VELOCITY * 70, 0, 1, 0);
	        gl.glScalef(1f, 1f, .5f);
			shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
			gl.glPopMatrix();	
	}
	shot.unbind();
}	
	private void renderShots2(GL10 gl, List<Shot>shotList) {
		Assets.shottex2.bind();
		shot.bind();
		for (int i = 0; i < shotList.size(); i++) {
			Shot shinder = shotList.get(i);
			if(shinder.renderable == true){
			gl.glPushMatrix();
			gl.glTranslatef(shinder.position.x,
			                            shinder.position.y,shinder.position.z);
	        gl.glRotatef(shinder.velocity.y / Shot.SHOT_VELOCITY * 70, -1, 0, 0);
	        gl.glRotatef(shinder.velocity.x / Shot.SHOT_VELOCITY * 70, 0, 1, 0);
	        gl.glScalef(1f, 1f, .5f);
			shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
			gl.glPopMatrix();	
			}
				}
				shot.unbind();
	}

	private void renderShots2x(GL10 gl, List<Shot>shotList) {
		Assets.shottex2x.bind();
		shot.bind();
		for (int i = 0; i < shotList.size(); i++) {
			Shot shinder = shotList.get(i);
			if(shinder.renderable == true){
			gl.glPushMatrix();
			gl.glTranslatef(shinder.position.x,
			                            shinder.position.y,shinder.position.z);
	        gl.glRotatef(shinder.velocity.y / Shot.SHOT_VELOCITY * 70, -1, 0, 0);
	        gl.glRotatef(shinder.velocity.x / Shot.SHOT_VELOCITY * 70, 0, 1, 0);
			shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
			gl.glScalef(1f, 1f, .5f);
			gl.glPopMatrix();	
			}
				}
				shot.unbind();
	}
	
	private void renderShots61(GL10 gl, List<GravityBot> botList, mainChar ship) {
		// Beams are drawn as translucent green. The colour is reset to opaque white at the end so
		// later meshes are not tinted.
		gl.glColor4f(.3f, 1, .6f, (float) 0.25);
		cone.bind();
		for (int i = 0; i < botList.size(); i++) {
		    GravityBot shinder = botList.get(i);
			// A beam is drawn only for a locked bot in state 0. Any other rotation value gets no
			// stretch or turn.
			if(shinder.locked == true && shinder.state == 0){
			gl.glPushMatrix();
			// stretch the beam from the bot to the ship along the bot's facing
			if(shinder.rotation == 0){
				// The beam length tracks the ship's distance from the edge. With ship y at 1,
				// yfactor is (4.5 - 1) / 1.72, about 2.03, so the cone is shifted down and
				// stretched by that much.
				yfactor = (4.5f - ship.position.y) / 1.72f;
			    gl.glTranslatef(shinder.position.x,shinder.position.y - yfactor, 
				shinder.position.z - 3.5f);
			    gl.glScalef(1f,yfactor,1f);}
			if(shinder.rotation == 1){
				yfactor2 = (4.5f+ship.position.y) / 1.72f;
			    gl.glTranslatef(shinder.position.x,shinder.position.y + yfactor2, 
					shinder.position.z - 3.5f);
				    gl.glScalef(1f,yfactor2,1f);
				}
			if(shinder.rotation == 2){
				xfactor = (6.5f - ship.position.x) / 1.65f;
			    gl.glTranslatef(shinder.position.x - xfactor,shinder.position.y, 
				shinder.position.z - 3.5f);
			    gl.glScalef(xfactor,1f,1f);
				}
			if(shinder.rotation == 3){
				xfactor2 = (6.5f+ship.position.x) / 1.65f;
			    gl.glTranslatef(shinder.position.x + xfactor2,shinder.position.y, 
					shinder.position.z - 3.5f);
				    gl.glScalef(xfactor2,1f,1f);
				}
	        // The rotation is issued last, so it reaches the cone's vertices first. Rotations 2
	        // and 3 turn the cone onto the x axis before the x scale stretches it. Moving the
	        // rotate above the scale would stretch the wrong axis.
	        if(shinder.rotation == 1)gl.glRotatef(-180, 0, 0, 1);
	        if(shinder.rotation == 2)gl.glRotatef(-90, 0, 0, 1);
	        if(shinder.rotation == 3)gl.glRotatef(90, 0, 0, 1);
	        cone.draw(GL10.GL_TRIANGLES, 0, cone.getNumVertices());
			gl.glPopMatrix();
			}
	}
	cone.unbind();
	gl.glColor4f(1, 1, 1, 1f);
	}

	private void renderShots3(GL10 gl, List<Shot>shotList, mainChar ship) {
		gl.glColor4f(1, 1, .6f, (float) 0.69);
		ringshot.bind();
		for (int i = 0; i < shotList.size(); i++) {
			Shot shinder = shotList.get(i);
		    // The colour is chosen for every shot, even ones skipped below. Shots with positive z
		    // velocity are blue and the others are red. Only shots that are both renderable and
		    // pushshot are drawn.
		    if(shinder.velocity.z > 0){
		    	gl.glColor4f(0, 0, 0.4f, 0.69f);
			    }else{
			    	gl.glColor4f(.9f, .26f, .41f, 0.69f);
			    	}
			if(shinder.renderable == true && shinder.pushshot == true){
			gl.glPushMatrix();
			gl.glTranslatef(shinder.position.x,
			                            shinder.position.y,shinder.position.z);
			gl.glScalef(2, 2, 2);
			ringshot.draw(GL10.GL_TRIANGLES, 0, ringshot.getNumVertices());
			gl.glPopMatrix();	
			}
			
				}
				ringshot.unbind();
				gl.glColor4f(1, 1, 1, 1);
	}
	
	
	private void renderPowerUps(GL10 gl, List<PowerUp> powaList) {
		for (int i = 0; i < powaList.size(); i++) {
		   gl.glPushMatrix();
			PowerUp powa = powaList.get(i);
			// Only modes 1, 2, 3 and 5 bind a texture. Any other mode draws with whichever texture
			// was bound last.
			if (powa.mode == 1) 
			Assets.shottex3.bind();
			if (powa.mode == 2) 
			Assets.shottex5.bind();
			if (powa.mode == 3) 
			Assets.shottex6.bind();
			if (powa.mode == 5) 
			Assets.shottex4.bind();
            powerUp.bind();
            gl.glTranslatef(powa.position.x, powa.position.y, powa.position.z);
            gl.glRotatef(rotateTime, 0, 0, -1);
		    powerUp.draw(GL10.GL_TRIANGLES, 0, powerUp.getNumVertices());
		    powerUp.unbind();
			gl.glPopMatrix();
				}
	}
	private void rendermPowerUps(GL10 gl, List<mPowerUp> mpowerUps) {
		for (int i = 0; i < mpowerUps.size(); i++) {
		   gl.glPushMatrix();
			mPowerUp powa = mpowerUps.get(i);
			// Only modes 1 and 2 draw a mesh. Other modes just push, pop and reset the colour.
			if (powa.mode == 1){ 
		    	gl.glColor4f(.1f, 1, 0, 0.69f);
		    	heart.bind();}
			if (powa.mode == 2){ 
		    	gl.glColor4f(.71f, .71f, .71f, 0.71f);
		    	shield.bind();}
            gl.glTranslatef(powa.position.x, powa.position.y, powa.position.z);
            // The spin angle is taken straight from stateTime as degrees.
            gl.glRotatef(powa.stateTime, 0, 1, 0);
            if (powa.mode == 1){ 
		        heart.draw(GL10.GL_TRIANGLES, 0, heart.getNumVertices());}
            if (powa.mode == 2){ 
		        shield.draw(GL10.GL_TRIANGLES, 0, shield.getNumVertices());}
            if (powa.mode == 1){ 
		        heart.unbind();}
            if (powa.mode == 2){ 
		        shield.unbind();}
            gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
				}
	}
	
	private synchronized void renderBlast(GL10 gl, mainChar Stan) {
		Assets.blast.bind();
		explosion.bind();
		gl.glPushMatrix();
    	// The scale comes before the translate, so the z offset of zfactor - 1 is scaled as well.
    	// With blastamp 6 the mesh is doubled and the offset becomes 2 * (zfactor - 1).
    	gl.glScalef(Stan.blastamp / 3f, Stan.blastamp / 3f, Stan.blastamp / 3f);
		gl.glTranslatef(0,0,zfactor - 1);
		explosion.draw(GL10.GL_TRIANGLES, 0, explosion.getNumVertices());
		gl.glPopMatrix();
	    explosion.unbind();
	}
	

	private void renderGamma(GL10 gl, mainChar Stan) {
		// Cases have no break, so control falls through. The if in each case is what keeps later
		// cases from also drawing. An activeship outside 0 to 3 draws no ship.
		switch(LevelProgress.activeship){
		case 0:
		if(LevelProgress.activeship == 0){
		gl.glPushMatrix();
		Assets.gammatex.bind();
		gamma1.bind();
	    	gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
	    	gl.glRotatef(rotateshipy, 0, 0, -1);
			gamma1.draw(GL10.GL_TRIANGLES, 0, gamma1.getNumVertices());
			gamma1.unbind();
			gl.glPopMatrix();
			}
		case 1:
		if(LevelProgress.activeship == 1){
			gl.glPushMatrix();
			Assets.gammatex2.bind();
			gamma1.bind();
		    	gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
		    	gl.glRotatef(rotateshipy, 0, 0, -1);
				gamma1.draw(GL10.GL_TRIANGLES, 0, gamma1.getNumVertices());
				gamma1.unbind();
				gl.glPopMatrix();
				}
		case 2:
			if(LevelProgress.activeship == 2){
				gl.glPushMatrix();
				Assets.gammatex3.bind();
				gamma1.bind();
			    	gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
			    	gl.glRotatef(rotateshipy, 0, 0, -1);
					gamma1.draw(GL10.GL_TRIANGLES, 0, gamma1.getNumVertices());
					gamma1.unbind();
					gl.glPopMatrix();
					}
		case 3:
			if(LevelProgress.activeship == 3){
				gl.glPushMatrix();
				Assets.gammatex4.bind();
				gamma1.bind();
			    	gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
			    	gl.glRotatef(rotateshipy, 0, 0, -1);
					gamma1.draw(GL10.GL_TRIANGLES, 0, gamma1.getNumVertices());
					gamma1.unbind();
					gl.glPopMatrix();
					}
		}
		}
	
	private synchronized void renderspecialshots1(GL10 gl, List<specialshot> speciallist) {
		gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        for (int i = 0; i < speciallist.size(); i++) {
			specialshot shot = speciallist.get(i);
            // Shots beyond z = -5 use the first sequence and nearer ones use the second. The same
            // test is repeated below to pick the matching draw call.
            if(shot.position.z < -5){
            	keyframe = shotboss1Sequence.getKeyFrame(0, batcher, Assets.bossshot1, 
        	    Assets.bossshot2, Assets.bossshot3, Assets.bossshot4,Assets.bossshot5); }
            else{
            	keyframe2 = shotboss2Sequence.getKeyFrame(0, batcher, Assets.bossshot1b, 
                    Assets.bossshot2b, Assets.bossshot3b, Assets.bossshot4b,Assets.bossshot5b);
            }
            	gl.glPushMatrix();
            	gl.glTranslatef(shot.position.x, shot.position.y, shot.position.z);
            if(shot.position.z < -5)
    	        shotboss1Sequence.drawSeq(batcher,0,0, shot.bounds.radius * 1.7f,shot.bounds.radius * 1.7f, keyframe);
            else
            	shotboss2Sequence.drawSeq(batcher,0,0, shot.bounds.radius * 1.7f,shot.bounds.radius * 1.7f, keyframe2);
            // The batch is flushed inside the pushed matrix so this shot's translation applies.
            // Flushing after the pop would place every shot at the last transform.
            batcher.endBatch();
			gl.glPopMatrix();
		}	
		gl.glDisable(GL10.GL_BLEND);	
		}
	private synchronized void renderspecialshots1x(GL10 gl, List<specialshot> speciallist) {
		gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        for (int i = 0; i < speciallist.size(); i++) {
			specialshot shot = speciallist.get(i);
            if(shot.position.z < -5){
            	keyframe = shotboss1Sequence.getKeyFrame(0, batcher, Assets.bossshot1, 
        	    Assets.bossshot2, Assets.bossshot3, Assets.bossshot4,Assets.bossshot5); }
            else{
            	keyframe2 = shotboss3Sequence.getKeyFrame(0, batcher, Assets.bossshot1b, 
                    Assets.bossshot2b, Assets.bossshot3b, Assets.bossshot4b,Assets.bossshot5b);
            }
            	gl.glPushMatrix();
            	gl.glTranslatef(shot.position.x, shot.position.y, shot.position.z);
            if(shot.position.z < -5)
    	        shotboss1Sequence.drawSeq(batcher,0,0, shot.bounds.radius * 1.7f,shot.bounds.radius * 1.7f, keyframe);
            else
            	shotboss3Sequence.drawSeq(batcher,0,0, shot.bounds.radius * 1.7f,shot.bounds.radius * 1.7f, keyframe2);
            batcher.endBatch();
			gl.glPopMatrix();
		}	
		gl.glDisable(GL10.GL_BLEND);	
		}	
	/**
	 * The alpha test discards any fragment with alpha at or below 0.9, so soft sprite edges are
	 * cut away. prep3d undoes this state.
	 */
	private void prep2d(GL10 gl){
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glDisable(GL10.GL_COLOR_MATERIAL);
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glAlphaFunc(GL10.GL_GREATER, 0.9f);
	}
	
	private void prep3d(GL10 gl){
		gl.glDisable(GL10.GL_ALPHA_TEST);
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
	}
 	
private void renderDoor(GL10 gl, topdoor top){
		    Assets.door1.bind();
		    topdoor.bind();
			gl.glPushMatrix();
			// Only y and z come from the door object. The door is always placed at x = 0.
			gl.glTranslatef(0, top.position.y,top.position.z);
			topdoor.draw(GL10.GL_TRIANGLES, 0, topdoor.getNumVertices());
			gl.glPopMatrix();
			topdoor.unbind();
	}

private void renderDoor2(GL10 gl, bottomdoor bot){
    Assets.door1.bind();
    bottomdoor.bind();
	gl.glPushMatrix();
	gl.glTranslatef(0, bot.position.y,bot.position.z);
	bottomdoor.draw(GL10.GL_TRIANGLES, 0, bottomdoor.getNumVertices());
	gl.glPopMatrix();
	bottomdoor.unbind();
}


private void renderGlassDoor(GL10 gl, topdoor bot){
    Assets.glass.bind();
    topdoor2.bind();
	gl.glPushMatrix();
	gl.glTranslatef(0, bot.position.y,bot.position.z);
	topdoor2.draw(GL10.GL_TRIANGLES, 0, topdoor2.getNumVertices());
	gl.glPopMatrix();
	topdoor2.unbind();
}

/**
 * The broken door uses the bottomdoor2 mesh with the glass texture, positioned from a topdoor
 * object.
 */
private void renderBrokenDoor(GL10 gl, topdoor tedo){
    Assets.glass.bind();
    bottomdoor2.bind();
	gl.glPushMatrix();
	gl.glTranslatef(0, tedo.position.y,tedo.position.z);
	bottomdoor2.draw(GL10.GL_TRIANGLES, 0, bottomdoor2.getNumVertices());
	gl.glPopMatrix();
	bottomdoor2.unbind();
}

private void renderGalaxy(GL10 gl, galaxy star){
    Assets.galaxy.bind();
    galaxy.bind();
	gl.glPushMatrix();
	gl.glTranslatef(0, star.position.y,star.position.z);
	galaxy.draw(GL10.GL_TRIANGLES, 0, galaxy.getNumVertices());
	gl.glPopMatrix();
	galaxy.unbind();
}


}
