package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.gl.Texture;
import com.cyneza.androidgames.framework.gl.Vertices3;
import com.cyneza.androidgames.framework.math.Vector3;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Drawing routines for pillars, columns, generators, gravity bots, stomps,
 * background walls, cubes and shots.
 */
public class MissionRenderer {
    SpriteBatcher batcher;
    Vertices3 column;
    Vertices3 pillar;
    Vertices3 generator;
    Vertices3 gravitybot;
    Vertices3 shot;
    Vertices3 walls;
    Vertices3 cube;
    Vertices3 stomphold;
    Vertices3 stomppole;
    Texture walltexture;
    /**
     * Explosions spawned by renderGravityBots collect here. This class only ever adds to the list.
     */
    final List<Explosion> explosionList = new ArrayList<Explosion>();
    private void renderPillars(GL10 gl, List<Pillar> pillars) {
        Assets.PillarTexture.bind();
        pillar.bind();
        
        int len = pillars.size();
        for (int i = 0; i < len; i++) {
            Pillar pilsner = (Pillar)pillars.get(i);
            // The push and pop pair keeps each pillar's translation from adding onto the next one.
            gl.glPushMatrix();
            gl.glTranslatef(pilsner.position.x, pilsner.position.y, pilsner.position.z);
            pillar.draw(GL10.GL_TRIANGLES, 0, pillar.getNumVertices());
            gl.glPopMatrix();
        }
        // The mesh is unbound even when the list is empty, pairing with the bind before the loop.
        pillar.unbind();
    }
    private void renderColumns(GL10 gl, List<Column> columns) {
        Assets.PillarTexture.bind();
        column.bind();
        
        int len = columns.size();
        for (int i = 0; i < len; i++) {
            Column colombia = (Column)columns.get(i);
            // Only fixed columns are drawn here. Retractable ones are drawn by renderStomp as a
            // hold and a pole.
            if (!colombia.retractable) {
            	gl.glPushMatrix();
            	gl.glTranslatef(colombia.position.x, colombia.position.y, colombia.position.z);
            	column.draw(GL10.GL_TRIANGLES, 0, column.getNumVertices());
            	gl.glPopMatrix();
            }
        }
        column.unbind();
    }
    private void renderGenerators(GL10 gl, List<Generator> genielist) {
        Assets.PillarTexture.bind();
        generator.bind();
        
        int len = genielist.size();
        for (int i = 0; i < len; i++) {
            Generator genie = (Generator)genielist.get(i);
            gl.glPushMatrix();
            gl.glTranslatef(genie.position.x, genie.position.y, genie.position.z);
            generator.draw(GL10.GL_TRIANGLES, 0, generator.getNumVertices());
            gl.glPopMatrix();
        }
        generator.unbind();
    }
    private void renderGenerators2(GL10 gl, List<Generator> genielist) {
        Assets.bars2.bind();
        generator.bind();
        
        int len = genielist.size();
        for (int i = 0; i < len; i++) {
            Generator genie = (Generator)genielist.get(i);
            gl.glPushMatrix();
            // The second generator layer sits 3 units below the generator. Mode 0 leaves it
            // unrotated, and modes 1 to 3 turn it 180, -90 or +90 degrees about z.
            gl.glTranslatef(genie.position.x, genie.position.y, genie.position.z - 3);
            if (genie.mode == 1)
            	gl.glRotatef(180, 0, 0, 1);
            if (genie.mode == 2)
            	gl.glRotatef(90, 0, 0, -1);
            if (genie.mode == 3)
            	gl.glRotatef(90, 0, 0, 1);
            generator.draw(GL10.GL_TRIANGLES, 0, generator.getNumVertices());
            gl.glPopMatrix();
        }
        generator.unbind();
    }
    private void renderGravityBots(GL10 gl, List<GravityBot> botlist, Vector3 shipP) {
    	   
    	int len = botlist.size();
        for (int i = 0; i < len; i++) {
            GravityBot gravy = (GravityBot)botlist.get(i);
            // A bot in state 2 is no longer drawn. It gets exactly one explosion, guarded by
            // explosionCreated, so later frames do not add duplicates to explosionList.
            if (gravy.state == 2) {
            	if (!gravy.explosionCreated) {
            		Vector3 explosionPosition = new Vector3(gravy.position.x, gravy.position.y, gravy.position.z - 1);
            		// The explosion is nudged one unit toward the ship. Rotations 2 and 3 shift it
            		// on x, and rotations 0 and 1 shift it on y. For example, with rotation 2 and
            		// the bot left of the ship, x becomes x + 1.
            		if (gravy.position.x < shipP.x && (gravy.rotation == 2 || gravy.rotation == 3))
            			explosionPosition.add(1, 0, 0);
            		else if (gravy.rotation == 2 || gravy.rotation == 3)
            			explosionPosition.add(-1, 0, 0);
            		if (gravy.position.y < shipP.y && (gravy.rotation == 1 || gravy.rotation == 0))
            			explosionPosition.add(0, 1, 0);
            		else if (gravy.rotation == 0 || gravy.rotation == 1)
            			explosionPosition.add(0, -1, 0);
            		Explosion ex = new Explosion(1, gl, batcher, explosionPosition, false);
            		explosionList.add(ex);
            		gravy.explosionCreated = true;
            	}
            }
            else {
            // The red tint is global GL color state, so the same hittime < 5 test must reset it to
            // white after the draw. Otherwise every later draw would stay tinted.
            if (gravy.hittime < 5) {
            	gl.glColor4f(1, 0, 0, 0.7f);
            }
            Assets.botTex.bind();
 	        gravitybot.bind();
            gl.glPushMatrix();
            // Bots sit 3.5 units below their logical z. Rotation 0 leaves the mesh unrotated.
            gl.glTranslatef(gravy.position.x, gravy.position.y, gravy.position.z - 3.5f);
            if (gravy.rotation == 1)
            	gl.glRotatef(180, 0, 0, 1);
            if (gravy.rotation == 2)
            	gl.glRotatef(90, 0, 0, -1);
            if (gravy.rotation == 3)
            	gl.glRotatef(90, 0, 0, 1);
            gravitybot.draw(GL10.GL_TRIANGLES, 0, gravitybot.getNumVertices());
            gl.glPopMatrix();
            gravitybot.unbind();
            if (gravy.hittime < 5) {
            	gl.glColor4f(1, 1, 1, 1.f);
            }
            }
        }
    }
    private void renderStomp(GL10 gl, List<Column> columns) {
        
        int len = columns.size();
        for (int i = 0; i < len; i++) {
            Column colombia = (Column)columns.get(i);
            if (colombia.retractable) {
            	// The hold is green while the pole is out and red otherwise.
            	if (colombia.out)
        			Assets.stompgreen.bind();
        		else
        			Assets.stompred.bind();
            	stomphold.bind();
            	gl.glPushMatrix();
            	gl.glTranslatef(colombia.position.x, colombia.position.y, colombia.position.z);
            	// Rotating 180 about z and then flipping y mirrors the hold along x. The vertices
            	// are flipped first and rotated second, so (x, y) ends up at (-x, y).
            	if (colombia.right == false) {
            		gl.glRotatef(180, 0, 0, 1);
            		gl.glScalef(1, -1, 1);
            	}
            	stomphold.draw(GL10.GL_TRIANGLES, 0, stomphold.getNumVertices());
            	gl.glPopMatrix();
            	stomphold.unbind();
            	}
            // This check sits outside the retractable test, so a pole is drawn for any column
            // whose out flag is set.
            if (colombia.out) {
            Assets.stompred.bind();
            stomppole.bind();
            gl.glPushMatrix();
            if (colombia.right == true) {
            	// The pole starts 15 units out and moves 0.125 units (0.75/6) back toward the hold
            	// per unit of outtime. For example, at outtime 60 a right-facing pole sits at x +
            	// 7.5, and at outtime 120 it reaches x + 0.
            	gl.glTranslatef(colombia.position.x + 15 - colombia.outtime * 0.75f/6.f, colombia.position.y, colombia.position.z);
            }
            if (colombia.right == false) {
            	gl.glTranslatef(colombia.position.x - 15 + colombia.outtime * 0.75f/6.f, colombia.position.y, colombia.position.z);
            }
            stomppole.draw(GL10.GL_TRIANGLES, 0, stomppole.getNumVertices());
            gl.glPopMatrix();
            stomppole.unbind();
        }}
    }
    private void renderBack(GL10 gl, List<BackgroundObject> wallList) {
    	    	
        for (int i = 0; i < wallList.size(); i++) {
        	
            // Texture and mesh are rebound on each pass. The draws themselves do not depend on
            // this, because nothing else is bound inside the loop.
            walltexture.bind();
            walls.bind();
            
           
            gl.glPushMatrix();
            // Walls move only along z. The mesh is drawn at the same x and y for every entry.
            gl.glTranslatef(0, 0, wallList.get(i).position.z);
            walls.draw(GL10.GL_TRIANGLES, 0, walls.getNumVertices());
            gl.glPopMatrix();
        }
        walls.unbind();
    }
    private void renderBack2(GL10 gl, List<BackgroundObject> wallList) {
    	for (int i = 0; i < wallList.size(); i++) {
            // Same wall mesh as renderBack, drawn with the glass texture instead of walltexture.
            Assets.glass.bind();
            walls.bind();
            
           
            gl.glPushMatrix();
            gl.glTranslatef(0, 0, wallList.get(i).position.z);
            walls.draw(GL10.GL_TRIANGLES, 0, walls.getNumVertices());
            gl.glPopMatrix();
        }
        walls.unbind();
    }
    private void renderCubes(GL10 gl, List<Cube> cubeList) {
    	for (int i = 0; i < cubeList.size(); i++) {
    		Cube Cubert = cubeList.get(i);
            
            // Every cube shares the glass texture and the cube mesh, positioned only by
            // translation.
            Assets.glass.bind();
            
            cube.bind();
            
            gl.glPushMatrix();
            gl.glTranslatef(Cubert.position.x, Cubert.position.y, Cubert.position.z);
            
            cube.draw(GL10.GL_TRIANGLES, 0, cube.getNumVertices());
            gl.glPopMatrix();
        }
        cube.unbind();
    }
    /**
     * Draws the player's shots with the base texture chosen by LevelProgress.activeship. Any value
     * outside 0 to 3 draws nothing.
     */
    private void renderShots1(GL10 gl, List<Shot> shotList) {
    	
    	// Cases fall through on purpose; each block checks the active ship itself.
    	switch (LevelProgress.activeship) {
    	case 0:
    		if (LevelProgress.activeship == 0) {
    			for (int i = 0; i < shotList.size(); i++) {
    	    		Shot shinder = shotList.get(i);
    	            // The base texture is rebound for every shot, so one shot's override texture
    	            // never carries over to the next.
    	            Assets.shottex.bind();
    	            // Shots that are not renderable, or that are push shots, are skipped entirely.
    	            if (shinder.renderable == true) {
    	            if (shinder.pushshot == false) {
    	            // For ship 0, sphered 2 keeps the base texture. Only 1, 3 and 5 swap it.
    	            if (shinder.sphered == 1)
    	            	Assets.shottex3.bind();
    	            if (shinder.sphered == 3)
    	            	Assets.shottex5.bind();
    	            if (shinder.sphered == 5)
    	            	Assets.shottex4.bind();
    	            shot.bind();
    	            gl.glPushMatrix();
    	            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
    	            // The z axis is halved first. A sphered 2 shot is then scaled by 0.6 on every
    	            // axis, so its z ends up at 0.3.
    	            gl.glScalef(1, 1, 0.5f);
    	            if (shinder.sphered == 2)
    	            	gl.glScalef(0.6f, 0.6f, 0.6f);
    	            // The tilt scales with the shot's share of SHOT_VELOCITY, reaching up to 70
    	            // degrees per axis. For example, velocity.y = SHOT_VELOCITY / 2 gives a 35
    	            // degree tilt about x.
    	            gl.glRotatef((shinder.velocity.y/Shot.SHOT_VELOCITY) * 70f, 1, 0, 0);
    	            gl.glRotatef((-shinder.velocity.x/Shot.SHOT_VELOCITY) * 70f, 0, 1, 0);
    	            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
    	            gl.glPopMatrix();
    	               }
    	               }
    	        }
    	        shot.unbind();
    		}
    	case 1:
    		if (LevelProgress.activeship == 1) {
    			for (int i = 0; i < shotList.size(); i++) {
    	    		Shot shinder = shotList.get(i);
    	            Assets.twoshottex.bind();
    	            if (shinder.renderable == true) {
    	            if (shinder.pushshot == false) {
    	            if (shinder.sphered == 2)
    	            	Assets.shottex3.bind();
    	            
    	            if (shinder.sphered == 1)
    	            	Assets.shottex3.bind();
    	            if (shinder.sphered == 3)
    	            	Assets.shottex5.bind();
    	            if (shinder.sphered == 5)
    	            	Assets.shottex4.bind();
    	            shot.bind();
    	            gl.glPushMatrix();
    	            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
    	            gl.glScalef(1, 1, 0.5f);
    	            if (shinder.sphered == 2)
    	            	gl.glScalef(0.6f, 0.6f, 0.6f);
    	            gl.glRotatef((shinder.velocity.y/Shot.SHOT_VELOCITY) * 70f, 1, 0, 0);
    	            gl.glRotatef((-shinder.velocity.x/Shot.SHOT_VELOCITY) * 70f, 0, 1, 0);
    	            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
    	            gl.glPopMatrix();
    	               }
    	               }
    	        }
    	        shot.unbind();
    		}
    	case 2:
    		if (LevelProgress.activeship == 2) {
    			for (int i = 0; i < shotList.size(); i++) {
    	    		Shot shinder = shotList.get(i);
    	            Assets.threeshottex.bind();
    	            if (shinder.renderable == true) {
    	            if (shinder.pushshot == false) {
    	            if (shinder.sphered == 2)
    	            	Assets.shottex3.bind();
    	            
    	            if (shinder.sphered == 1)
    	            	Assets.shottex3.bind();
    	            if (shinder.sphered == 3)
    	            	Assets.shottex5.bind();
    	            if (shinder.sphered == 5)
    	            	Assets.shottex4.bind();
    	            shot.bind();
    	            gl.glPushMatrix();
    	            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
    	            gl.glScalef(1, 1, 0.5f);
    	            if (shinder.sphered == 2)
    	            	gl.glScalef(0.6f, 0.6f, 0.6f);
    	            gl.glRotatef((shinder.velocity.y/Shot.SHOT_VELOCITY) * 70f, 1, 0, 0);
    	            gl.glRotatef((-shinder.velocity.x/Shot.SHOT_VELOCITY) * 70f, 0, 1, 0);
    	            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
    	            gl.glPopMatrix();
    	               }
    	               }
    	        }
    	        shot.unbind();
    		}
    	case 3:
    		if (LevelProgress.activeship == 3) {
    			for (int i = 0; i < shotList.size(); i++) {
    	    		Shot shinder = shotList.get(i);
    	            Assets.fourshottex.bind();
    	            if (shinder.renderable == true) {
    	            if (shinder.pushshot == false) {
    	            if (shinder.sphered == 2)
    	            	Assets.shottex3.bind();
    	            
    	            if (shinder.sphered == 1)
    	            	Assets.shottex3.bind();
    	            if (shinder.sphered == 3)
    	            	Assets.shottex5.bind();
    	            if (shinder.sphered == 5)
    	            	Assets.shottex4.bind();
    	            shot.bind();
    	            gl.glPushMatrix();
    	            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
    	            gl.glScalef(1, 1, 0.5f);
    	            if (shinder.sphered == 2)
    	            	gl.glScalef(0.6f, 0.6f, 0.6f);
    	            gl.glRotatef((shinder.velocity.y/Shot.SHOT_VELOCITY) * 70f, 1, 0, 0);
    	            gl.glRotatef((-shinder.velocity.x/Shot.SHOT_VELOCITY) * 70f, 0, 1, 0);
    	            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
    	            gl.glPopMatrix();
    	               }
    	               }
    	        }
    	        shot.unbind();
    		}
    	}
    }
    /**
     * Same drawing as renderShots1, but the base texture comes from enemytype instead of the
     * active ship. An enemytype outside 0 to 3 draws nothing.
     */
    private void renderEnemyShots1(GL10 gl, List<Shot> shotList, int enemytype) {
    	
    	// Cases fall through on purpose; each block checks the enemy type itself.
    	switch (enemytype) {
    	case 0:
    		if (enemytype == 0) {
    			for (int i = 0; i < shotList.size(); i++) {
    	    		Shot shinder = shotList.get(i);
    	            Assets.shottex.bind();
    	            if (shinder.renderable == true) {
    	            if (shinder.pushshot == false) {
    	            if (shinder.sphered == 2)
    	            	Assets.shottex3.bind();
    	            
    	            if (shinder.sphered == 1)
    	            	Assets.shottex3.bind();
    	            if (shinder.sphered == 3)
    	            	Assets.shottex5.bind();
    	            if (shinder.sphered == 5)
    	            	Assets.shottex4.bind();
    	            shot.bind();
    	            gl.glPushMatrix();
    	            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
    	            gl.glScalef(1, 1, 0.5f);
    	            if (shinder.sphered == 2)
    	            	gl.glScalef(0.6f, 0.6f, 0.6f);
    	            gl.glRotatef((shinder.velocity.y/Shot.SHOT_VELOCITY) * 70f, 1, 0, 0);
    	            gl.glRotatef((-shinder.velocity.x/Shot.SHOT_VELOCITY) * 70f, 0, 1, 0);
    	            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
    	            gl.glPopMatrix();
    	               }
    	               }
    	        }
    	        shot.unbind();
    		}
    	case 1:
    		if (enemytype == 1) {
    			for (int i = 0; i < shotList.size(); i++) {
    	    		Shot shinder = shotList.get(i);
    	            Assets.twoshottex.bind();
    	            if (shinder.renderable == true) {
    	            if (shinder.pushshot == false) {
    	            if (shinder.sphered == 2)
    	            	Assets.shottex3.bind();
    	            
    	            if (shinder.sphered == 1)
    	            	Assets.shottex3.bind();
    	            if (shinder.sphered == 3)
    	            	Assets.shottex5.bind();
    	            if (shinder.sphered == 5)
    	            	Assets.shottex4.bind();
    	            shot.bind();
    	            gl.glPushMatrix();
    	            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
    	            gl.glScalef(1, 1, 0.5f);
    	            if (shinder.sphered == 2)
    	            	gl.glScalef(0.6f, 0.6f, 0.6f);
    	            gl.glRotatef((shinder.velocity.y/Shot.SHOT_VELOCITY) * 70f, 1, 0, 0);
    	            gl.glRotatef((-shinder.velocity.x/Shot.SHOT_VELOCITY) * 70f, 0, 1, 0);
    	            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
    	            gl.glPopMatrix();
    	               }
    	               }
    	        }
    	        shot.unbind();
    		}
    	case 2:
    		if (enemytype == 2) {
    			for (int i = 0; i < shotList.size(); i++) {
    	    		Shot shinder = shotList.get(i);
    	            Assets.threeshottex.bind();
    	            if (shinder.renderable == true) {
    	            if (shinder.pushshot == false) {
    	            if (shinder.sphered == 2)
    	            	Assets.shottex3.bind();
    	            
    	            if (shinder.sphered == 1)
    	            	Assets.shottex3.bind();
    	            if (shinder.sphered == 3)
    	            	Assets.shottex5.bind();
    	            if (shinder.sphered == 5)
    	            	Assets.shottex4.bind();
    	            shot.bind();
    	            gl.glPushMatrix();
    	            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
    	            gl.glScalef(1, 1, 0.5f);
    	            if (shinder.sphered == 2)
    	            	gl.glScalef(0.6f, 0.6f, 0.6f);
    	            gl.glRotatef((shinder.velocity.y/Shot.SHOT_VELOCITY) * 70f, 1, 0, 0);
    	            gl.glRotatef((-shinder.velocity.x/Shot.SHOT_VELOCITY) * 70f, 0, 1, 0);
    	            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
    	            gl.glPopMatrix();
    	               }
    	               }
    	        }
    	        shot.unbind();
    		}
    	case 3: 
    		if (enemytype == 3) {
    			for (int i = 0; i < shotList.size(); i++) {
    	    		Shot shinder = shotList.get(i);
    	            Assets.fourshottex.bind();
    	            if (shinder.renderable == true) {
    	            if (shinder.pushshot == false) {
    	            if (shinder.sphered == 2)
    	            	Assets.shottex3.bind();
    	            
    	            if (shinder.sphered == 1)
    	            	Assets.shottex3.bind();
    	            if (shinder.sphered == 3)
    	            	Assets.shottex5.bind();
    	            if (shinder.sphered == 5)
    	            	Assets.shottex4.bind();
    	            shot.bind();
    	            gl.glPushMatrix();
    	            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
    	            gl.glScalef(1, 1, 0.5f);
    	            if (shinder.sphered == 2)
    	            	gl.glScalef(0.6f, 0.6f, 0.6f);
    	            gl.glRotatef((shinder.velocity.y/Shot.SHOT_VELOCITY) * 70f, 1, 0, 0);
    	            gl.glRotatef((-shinder.velocity.x/Shot.SHOT_VELOCITY) * 70f, 0, 1, 0);
    	            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
    	            gl.glPopMatrix();
    	               }
    	               }
    	        }
    	        shot.unbind();
    		}
    	}
    }
    /**
     * Unlike renderShots1, orientation here snaps to axis-aligned 90 degree turns instead of a
     * velocity-proportional tilt.
     */
    private void renderShots62(GL10 gl, List<Shot> shotList) {
    	
    	for (int i = 0; i < shotList.size(); i++) {
    		Shot shinder = shotList.get(i);
            Assets.shottex.bind();
            if (shinder.renderable == true) {
            if (shinder.pushshot == false) {
            if (shinder.sphered == 2)
            	Assets.shottex3.bind();
            
            if (shinder.sphered == 1)
            	Assets.shottex3.bind();
            if (shinder.sphered == 3)
            	Assets.shottex5.bind();
            if (shinder.sphered == 5)
            	Assets.shottex4.bind();
            
            shot.bind();
            gl.glPushMatrix();
            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
            // These tests use exact float equality, so only velocities of exactly plus or minus 7
            // get the shrink and the 90 degree turn. Any other velocity gets just the z halving
            // below.
            if (shinder.velocity.x == 7) {
            	// After the final z halving, a matched shot measures 0.25 by 0.25 by 0.06. If both
            	// x and y match, both scale-and-turn blocks compound.
            	gl.glScalef(0.25f, 0.25f, 0.12f);
            	gl.glRotatef(90, 0, 1, 0);
            }
            if (shinder.velocity.x == -7) {
            	gl.glScalef(0.25f, 0.25f, 0.12f);
            	gl.glRotatef(-90, 0, 1, 0);
            }
            if (shinder.velocity.y == 7) {
            	gl.glScalef(0.25f, 0.25f, 0.12f);
            	gl.glRotatef(90, 1, 0, 0);
            }
            if (shinder.velocity.y == -7) {
            	gl.glScalef(0.25f, 0.25f, 0.12f);
            	gl.glRotatef(-90, 1, 0, 0);
            }
            gl.glScalef(1, 1, 0.5f);
            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
            gl.glPopMatrix();
               }
               }
        }
        shot.unbind();
    }
    
    /**
     * Every shot in the list is drawn, with no renderable or pushshot filter. The tilt is only
     * about y, driven by velocity.x.
     */
    private void renderBounceShots(GL10 gl, List<Shot> shotList) {
    	
    	Assets.bouncetext.bind();

        shot.bind();
        
        for (int i = 0; i < shotList.size(); i++) {
        	    Shot shinder = shotList.get(i);
        		gl.glPushMatrix();
        		gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
        		gl.glRotatef((-shinder.velocity.x/Shot.SHOT_VELOCITY) * 70f, 0, 1, 0);
        		gl.glScalef(1, 1, 0.5f);
        		shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
        		gl.glPopMatrix();
        }
            
            shot.unbind();
        
    }
    
}
