package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.gl.AmbientLight;
import com.cyneza.androidgames.framework.gl.AnimationSequence;
import com.cyneza.androidgames.framework.gl.LookAtCamera;
import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.gl.Texture;
import com.cyneza.androidgames.framework.gl.TextureRegion;
import com.cyneza.androidgames.framework.gl.Vertices3;
import com.cyneza.androidgames.framework.impl.GLGraphics;
import com.cyneza.androidgames.framework.math.Vector3;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds per-frame state that persists between calls: the banking angle, the frame counters and the
 * live explosions. Calling a different render method on the same instance therefore carries those
 * values over instead of restarting them.
 */
public class MissionRendererlo {
    /**
     * Source of the GL10 handle, fetched again at the start of every render call. Its width and
     * height also set the camera's aspect ratio once, in the constructor.
     */
    GLGraphics glGraphics;
    /**
     * Repositioned at the start of every render call to follow the player's ship, so the placement
     * set in the constructor only lasts until the first frame.
     */
    LookAtCamera camera;
    AmbientLight ambientLight;
    SpriteBatcher batcher;
    /**
     * Meshes drawn by the helpers below. They stay null until setModels or setModelsOnlinelo
     * stores them, and the helpers dereference them without checks.
     */
    Vertices3 ship, walls, shot, shotsphere, powerUp, blast, shipshield;
    Vertices3 gamma, gamma1, gamma2, spacemine, spacemine2, health, shield;
    Vertices3 pillar, column, starport,galaxy, galaxy2, topdoor, bottomdoor, topdoor2, bottomdoor2, heart, helper1, helper2, ship2;
    Vertices3 explosion, enemyship, enemyship2, enemyship3, generator, gravitybot, cube;
    Vertices3 stomphold, stomppole, beholder, bigboss, cone, ringshot;
    Texture walltexture, doortexture;
    /**
     * Ship banking angle in degrees, computed as velocity.x / SHIP_VELOCITY * 90, so it stays
     * within ±90 while the ship's speed does not exceed SHIP_VELOCITY. renderShip, renderGamma and
     * renderShield all rotate by this one value, so the hull, the gamma effect and the shield tilt
     * together.
     */
    float rotateshipy, rotateshipy2;
    Random rand = new Random();
    float rotater  = 0;
    /**
     * Explosions that are still playing. Render helpers add to it when an object enters its dying
     * state, and renderExplosion removes entries once their stateTime passes 1.6, so the list only
     * holds animations in progress.
     */
    final List<Explosion> explosionList = new ArrayList<>();
    int randexplosion;
    /**
     * Lowered by one on every render call and never reset in the shown code. renderBlast
     * translates its mesh by zfactor - 1, so the blast recedes one unit further along -z each
     * frame.
     */
    float zfactor = 0;
    /**
     * Frame counter that throttles the rotateshipy update to one recompute in every three render
     * calls.
     */
    int countershipy;
    int countershipz;
    int eliminator;
    boolean shiplocked;
    Vector3 shipstamp;
    /**
     * Scratch values for renderShots61, overwritten for each locked gravity bot before use; they
     * only live as fields and carry no meaning between frames.
     */
    float xfactor,yfactor,xfactor2,yfactor2;
    /**
     * Frame counter used by renderPowerUps as a rotation angle in degrees, so a power-up turns one
     * degree per render call that advances it.
     */
    int rotateTime;
    /**
     * Last keyframe chosen for the far-away special shots; renderspecialshots1 and
     * renderspecialshots1x overwrite it before each draw that uses it.
     */
    TextureRegion keyframe;
    /**
     * Animated sprite sequences for boss special shots built from Assets.bossshot, bossshotb and
     * bossshotc. render9, render19 and render10 advance their clocks with updateTime, and the
     * special-shot helpers pick frames from them.
     */
    AnimationSequence shotboss1Sequence, shotboss2Sequence, shotboss3Sequence;
    /**
     * Keyframe counterpart of keyframe, used for special shots at z of -5 or nearer.
     */
    TextureRegion keyframe2;
    int blastFrame;
    /**
     * Sets up the camera, a white ambient light, the shared sprite batcher and the three boss-shot
     * sequences; meshes are supplied afterwards through setModels or setModelsOnlinelo.
     */
    public MissionRendererlo(GLGraphics glGraphics) {
        this.glGraphics = glGraphics;
        // The float cast keeps the aspect ratio from integer division: a 1920 by 1080 surface
        // gives 1.777 rather than 1.
        camera = new LookAtCamera(67, (float)glGraphics.getWidth()/glGraphics.getHeight(), 0.1f, 80f);
        // Initial camera placement, just in front of the origin and looking down -z; each render
        // call replaces it with a ship-following position.
        camera.getPosition().set(0.0f, 0f, -0.1f);
        camera.getLookAt().set(0, 0, -10f);
        ambientLight = new AmbientLight();
        // A white ambient colour with full alpha leaves textures at their own colours once
        // lighting and colour material are on, so glColor4f tints decide the final shade.
        ambientLight.setColor(1, 1, 1f, 1);
        // The one SpriteBatcher shared by every Explosion created here and by the boss-shot
        // sequences, so sprite batches from these sources all go through it.
        batcher = new SpriteBatcher(glGraphics, 10);
        rotateTime = 0;
        shotboss1Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshot);
        shotboss2Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshotb);
        shotboss3Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshotc);
    }

    /**
     * Builds the same camera, light, batcher and sequences as the one-argument constructor.
     * rotateTime is not assigned here, but as an int field it starts at 0 either way.
     */
    public MissionRendererlo (GLGraphics glGraphics, boolean second) {
        this.glGraphics = glGraphics;
        camera = new LookAtCamera(67, (float)glGraphics.getWidth()/glGraphics.getHeight(), 0.1f, 80f);
        camera.getPosition().set(0.0f, 0f, -0.1f);
        camera.getLookAt().set(0, 0, -10f);
        ambientLight = new AmbientLight();
        ambientLight.setColor(1, 1, 1f, 1);
        batcher = new SpriteBatcher(glGraphics, 10);
        shotboss1Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshot);
        shotboss2Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshotb);
        shotboss3Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshotc);
    }

    /**
     * Mission scene with mines, one optional enemy, pillars, columns and doors. The drawing order
     * of opaque models, then explosions, then walls, then additive effects repeats in the other
     * render methods. Comments on those methods note only what differs from this one.
     */
    public void render1to3 (World world, float deltaTime) {
        // Each call pushes the blast mesh one unit deeper; see renderBlast.
        zfactor -=1;
        // The banking angle is recomputed only when the counter passes 2. Over calls 1, 2 and 3
        // the counter reads 1, 2, 3, and on the third it recomputes and drops back to 0. Example:
        // velocity.x at half of SHIP_VELOCITY gives 0.5 * 90 = 45 degrees, which is then held for
        // the next two frames.
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        // The eye sits 0.075 above the ship and at z = 1, looking at the ship's own x and y at z =
        // 0. The view therefore tracks the ship sideways while keeping a fixed depth.
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        // Loads the projection and view matrices; every draw below relies on them, so this must
        // come before the first model is drawn.
        camera.setMatrices(gl);
        // Drives the power-up spin in renderPowerUps, one degree per frame.
        rotateTime +=1;

        // Depth testing lets the opaque models that come first occlude one another correctly
        // whatever order they are drawn in.
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        // With colour material on, glColor4f feeds the lit material colour, which is how the red
        // hit tints below show up on textured models.
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        // While hittime is 6 or less the ship is drawn with a red tint at 0.7 alpha, and the
        // colour is set back to white straight after, so later models are not tinted. In case 0
        // renderShip sets its own colour and replaces this tint; at hittime exactly 6 it chooses
        // white.
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }

        // world.helper1 is drawn by renderhelper2, which binds littlehelper2lo and the helper2
        // mesh, and world.helper2 by renderhelper1. Each helper appears only when the upgrade is
        // both owned and equipped.
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }
        // Draws the solid mine bodies from world.spaceMines. Their additive shells are drawn later
        // by renderMinesb, once blending is on.
        renderMines(gl, world.spaceMines);
        // Only the case of exactly one enemy is drawn here: with zero or two or more entries in
        // world.enemies nothing is drawn by this block. The first entry's enemyhit flag chooses
        // the red tint.
        if (world.enemies.size() == 1) {
            if (world.enemies.get(0).enemyhit == false) {
                renderEnemy(gl, world.enemies.get(0));
            } else {
                gl.glColor4f(1, 0, 0, 0.7f);
                renderEnemy(gl, world.enemies.get(0));
                gl.glColor4f(1, 1, 1, 1);
            }

        }

        renderPillars(gl, world.pillars);
        renderColumns(gl, world.columns);
        // Explosions are sprites, so lighting is turned off and alpha test keeps only texels above
        // 0.9 alpha. prep3d restores lighting for the models after them. An empty list skips the
        // switch entirely.
        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }

        // Background walls come after the opaque models, and t2 is only checked inside t1, so the
        // galaxy and starport appear only when both flags are set.
        renderBack(gl, world.backgroundList);
        if (world.t1) {
            renderDoor(gl, world.tedo);
            renderDoor2(gl, world.bedo);
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }


        // Additive blending (GL_SRC_ALPHA, GL_ONE) adds each fragment's colour times its alpha to
        // what is already drawn, so overlapping glows brighten. Example: red at alpha 0.5 over
        // grey 0.4 gives a red channel of 0.4 + 0.5 = 0.9.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        renderMinesb(gl, world.spaceMines);
        renderShots1(gl, world.shots);
        renderShots2(gl, world.enemyshots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        // Texturing is off while rendermPowerUps draws, so those meshes show only their flat
        // glColor4f colours. It is turned back on for the textured shield, then off again.
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

        // Lighting, colour material and depth test are switched off before returning, so whatever
        // draws next starts with these capabilities disabled.
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Same frame recipe as render1to3, with mine textures from renderMines4 and renderMinesb4 and
     * no enemy ship or enemy shots. rotateTime is not advanced here, so renderPowerUps draws
     * power-ups at whatever angle it last held.
     */
    public void render11 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }

        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }

        // Mines use the mine3hitblo hit texture through renderMines4.
        renderMines4(gl, world.spaceMines);

        renderPillars(gl, world.pillars);
        renderColumns(gl, world.columns);
        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }

        renderBack(gl, world.backgroundList);
        if (world.t1) {
            renderDoor(gl, world.tedo);
            renderDoor2(gl, world.bedo);
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }

        if (world.preint) {
            renderRotatingMine(gl);
        }
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        renderMinesb4(gl, world.spaceMines);
        if (world.preint) {
            renderRotatingMineb(gl);
        }
        // In this method the blast is drawn before the player's shots rather than after the
        // power-ups.
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        renderShots1(gl, world.shots);

        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);

        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Same as render1to3 but without mines, and with an extra close-up of the first enemy while
     * world.preint is set.
     */
    public void render12 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);


        // world.enemies must hold at least one entry whenever world.preint is true, because get(0)
        // throws IndexOutOfBoundsException on an empty list.
        if (world.preint) {
            renderCloseEnemy(gl, world.enemies.get(0));
        }


        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }

        if (world.enemies.size() == 1) {
            if (world.enemies.get(0).enemyhit == false) {
                renderEnemy(gl, world.enemies.get(0));
            } else {
                gl.glColor4f(1, 0, 0, 0.7f);
                renderEnemy(gl, world.enemies.get(0));
                gl.glColor4f(1, 1, 1, 1);
            }

        }

        renderPillars(gl, world.pillars);
        renderColumns(gl, world.columns);
        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }

        renderBack(gl, world.backgroundList);
        if (world.t1) {
            renderDoor(gl, world.tedo);
            renderDoor2(gl, world.bedo);
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }


        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        renderShots1(gl, world.shots);
        renderShots2(gl, world.enemyshots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Same as render1to3 except that the mines are drawn through renderMines4 and renderMinesb4,
     * which use different hit and shell textures.
     */
    public void render13 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }



        renderMines4(gl, world.spaceMines);
        if (world.enemies.size() == 1) {
            if (world.enemies.get(0).enemyhit == false) {
                renderEnemy(gl, world.enemies.get(0));
            } else {
                gl.glColor4f(1, 0, 0, 0.7f);
                renderEnemy(gl, world.enemies.get(0));
                gl.glColor4f(1, 1, 1, 1);
            }

        }

        renderPillars(gl, world.pillars);
        renderColumns(gl, world.columns);
        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }

        renderBack(gl, world.backgroundList);
        if (world.t1) {
            renderDoor(gl, world.tedo);
            renderDoor2(gl, world.bedo);
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }


        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        renderMinesb4(gl, world.spaceMines);
        renderShots1(gl, world.shots);
        renderShots2(gl, world.enemyshots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Mission scene that adds bar generators, gravity bots and retractable stomp columns. It draws
     * any number of enemies, and replaces the player-shot helper with renderShots62 plus the
     * gravity-bot beam cones.
     */
    public void render4to6 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }

        // Generators and gravity bots are placed 3 and 3.5 units behind their logical z; see
        // renderGenerators2 and renderGravityBots.
        renderGenerators2(gl, world.generators);
        renderGravityBots(gl, world.enemies2, world.ship.position);
        renderPillars(gl, world.pillars);
        renderColumns(gl, world.columns);
        // Draws only the retractable columns and any extended poles; renderColumns above skipped
        // the retractable ones.
        renderStomp(gl, world.columns);
        renderMines(gl, world.spaceMines);
        // One enemy is tinted by its own enemyhit flag. Two or more go through the list overload,
        // which tints each enemy individually. An empty list draws nothing.
        if (world.enemies.size() == 1) {
            if (world.enemies.get(0).enemyhit == false) {
                renderEnemy(gl, world.enemies.get(0));
            } else {
                gl.glColor4f(1, 0, 0, 0.7f);
                renderEnemy(gl, world.enemies.get(0));
                gl.glColor4f(1, 1, 1, 1);
            }

        } else if (world.enemies.size() > 1) {
            renderEnemy(gl, world.enemies);
        }
        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        renderBack(gl, world.backgroundList);
        if (world.t1) {
            renderDoor(gl, world.tedo);
            renderDoor2(gl, world.bedo);
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }


        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        renderMinesb(gl, world.spaceMines);
        // Player shots here use renderShots62, which shrinks and turns shots that fly exactly
        // along an axis at speed 7.
        renderShots62(gl, world.shots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        // Beam cones are drawn with texturing off, so they show only the translucent green
        // glColor4f set inside renderShots61.
        renderShots61(gl, world.enemies2, world.ship);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Like render1to3 except that the enemy list is always drawn through the list overload and
     * stomp columns are added. rotateTime advances only after the lighting setup, which makes no
     * difference within the frame.
     */
    public void render14 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        rotateTime +=1;
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }

        renderMines(gl, world.spaceMines);
        // Any number of enemies, each tinted by its own hit flag inside renderEnemy(List).
        if (world.enemies.size() > 0) {
            renderEnemy(gl, world.enemies);
        }
        renderPillars(gl, world.pillars);
        renderColumns(gl, world.columns);
        renderStomp(gl, world.columns);
        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        renderBack(gl, world.backgroundList);
        if (world.t1) {
            renderDoor(gl, world.tedo);
            renderDoor2(gl, world.bedo);
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        renderMinesb(gl, world.spaceMines);
        // Enemy shots are drawn before the player's shots here. Under additive blending the result
        // is the same colour sum, but it matters wherever depth testing rejects later fragments.
        renderShots2(gl, world.enemyshots);
        renderShots1(gl, world.shots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Boss-style mission where the enemy drawn is world.Evan and the player's push shots appear as
     * coloured rings. A beholder close-up is drawn while world.preint is set.
     */
    public void render15(World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);

        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }
        // Needs at least one entry in world.enemies whenever world.preint is set, because of
        // get(0).
        if (world.preint) {
            renderCloseBeholder(gl, world.enemies.get(0));
        }
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }
        renderMines5(gl, world.spaceMines);
        renderGenerators(gl, world.generators);
        // The tint decision comes from world.enemies.get(0).enemyhit, but the mesh drawn is
        // world.Evan, so the two must refer to the same enemy for the flash to match what is on
        // screen.
        if (world.enemies.size() > 0) {
            if (world.enemies.get(0).enemyhit == false) {
                renderEnemy(gl, world.Evan);
            } else {
                gl.glColor4f(1, 0, 0, 0.7f);
                renderEnemy(gl, world.Evan);
                gl.glColor4f(1, 1, 1, 1);
            }

        }
        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        renderBack(gl, world.backgroundList);
        if (world.t1) {
            renderDoor(gl, world.tedo);
            renderDoor2(gl, world.bedo);
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        renderMinesb5(gl, world.spaceMines);
        renderShots62(gl, world.shots);
        renderShots2(gl, world.enemyshots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        // Gravity-bot cones and push-shot rings are both untextured, flat-coloured meshes, so they
        // are drawn inside the texture-off window.
        renderShots61(gl, world.enemies2, world.ship);
        renderShots3(gl, world.shots, world.ship);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Variant of render4to6 with the mine5 textures and without any enemy ship or enemy shots.
     */
    public void render16 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }
        renderGenerators2(gl, world.generators);
        renderGravityBots(gl, world.enemies2, world.ship.position);
        renderPillars(gl, world.pillars);
        renderColumns(gl, world.columns);
        renderStomp(gl, world.columns);
        renderMines5(gl, world.spaceMines);
        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        renderBack(gl, world.backgroundList);
        if (world.t1) {
            renderDoor(gl, world.tedo);
            renderDoor2(gl, world.bedo);
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        renderMinesb5(gl, world.spaceMines);
        renderShots62(gl, world.shots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        renderShots61(gl, world.enemies2, world.ship);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Glass-corridor mission: the background walls are drawn as glass inside the additive phase,
     * and doors appear intact or broken depending on tedo.activated.
     */
    public void render17 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }



        // renderEnemy2 is only reached with exactly one enemy; it uses the enemyship4lo texture.
        if (world.enemies.size() == 1) {
            renderEnemy2(gl, world.enemies);
        }
        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        // The far galaxy backdrop is drawn every frame; the nearer galaxy mesh is added when t1 is
        // set.
        renderGalaxy2(gl, world.galaxy);
        if (world.t1) {
            renderGalaxy(gl, world.galaxy);
            // An un-activated door is drawn intact (topdoor2 mesh) and an activated one broken
            // (bottomdoor2 mesh), both with the glass texture.
            if (!world.tedo.activated) {
                renderGlassDoor(gl, world.tedo);
            } else {
                renderBrokenDoor(gl, world.tedo);
            }

            if (world.t2) {
                renderStarport(gl, world.starport, world.ship);
            }
        }

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
        // Glass walls are drawn after the opaque models and with additive blending, so they
        // brighten what lies behind them instead of hiding it.
        renderBack2(gl, world.backgroundList);
        renderShots2x(gl, world.enemyshots);
        renderShots1(gl, world.shots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Mission with its own mine list, glass cubes, bounce shots and one enemy drawn before the
     * player's ship; otherwise it follows render17's glass-corridor layout.
     */
    public void render7to8 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        if (world.enemies.size() == 1) {
            renderEnemy2(gl, world.enemies);
        }
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }
        // Mines come from world.mineList here rather than world.spaceMines, and renderMines2 draws
        // them at 0.75 scale.
        renderMines2(gl, world.mineList);
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }



        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        renderGalaxy2(gl, world.galaxy);
        if (world.t1) {

            if (!world.tedo.activated) {
                renderGlassDoor(gl, world.tedo);
            } else {
                renderBrokenDoor(gl, world.tedo);
            }
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
        renderMines3b(gl, world.mineList);
        renderShots2(gl, world.enemyshots);
        // Cubes, walls and bounce shots use the glass and bounce textures and are blended
        // additively with everything drawn before them.
        renderCubes(gl, world.cubeList);
        renderBack2(gl, world.backgroundList);
        renderBounceShots(gl, world.bounceshots);
        renderShots1(gl, world.shots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }

        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Variant of render7to8 without enemies or enemy shots, using the mine5 hit and shell textures
     * at 0.75 scale.
     */
    public void render18 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }
        renderMines2x(gl, world.mineList);
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }



        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        renderGalaxy2(gl, world.galaxy);
        if (world.t1) {
            renderGalaxy(gl, world.galaxy);
            if (!world.tedo.activated) {
                renderGlassDoor(gl, world.tedo);
            } else {
                renderBrokenDoor(gl, world.tedo);
            }
            if (world.t2) {
                renderStarport(gl, world.starport, world.ship);
            }
        }

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
        renderMinesb5x(gl, world.mineList);
        renderCubes(gl, world.cubeList);
        renderBack2(gl, world.backgroundList);
        renderBounceShots(gl, world.bounceshots);
        renderShots1(gl, world.shots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }

        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * First boss mission. The boss model is world.boss1, its big sprite special shots are animated
     * through shotboss1Sequence and shotboss2Sequence, and a close-up of the boss is shown while
     * world.preint is set.
     */
    public void render9 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        // Only the two sequences this method uses are advanced, so their frames keep time with
        // deltaTime. A sequence not advanced here stays on whatever frame it last reached.
        shotboss1Sequence.updateTime(deltaTime);
        shotboss2Sequence.updateTime(deltaTime);
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }


        // Mines are drawn from world.mineList with renderMines, at full scale.
        renderMines(gl, world.mineList);
        if (world.preint) {
            renderCloseBoss1(gl, world.boss1);
        }
        // world.enemies must not be empty here: get(0) is read every frame even when world.preint
        // is false. The tint follows that first enemy while the mesh drawn is world.boss1.
        if (world.enemies.get(0).enemyhit == false) {
            renderEnemyB(gl, world.boss1);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderEnemyB(gl, world.boss1);
            gl.glColor4f(1, 1, 1, 1);
        }
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }




        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        // Special shots are sprites, so they share the same lighting-off, alpha-test window as
        // explosions. The helper itself switches on standard alpha blending and turns blending off
        // again before returning.
        if (world.specialshots.size() > 0) {
            prep2d(gl);
            renderspecialshots1(gl, world.specialshots);
            prep3d(gl);
        }
        renderGalaxy2(gl, world.galaxy);
        if (world.t1) {
            if (!world.tedo.activated) {
                renderGlassDoor(gl, world.tedo);
            } else {
                renderBrokenDoor(gl, world.tedo);
            }
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
        renderMinesb2(gl, world.mineList);
        renderBack2(gl, world.backgroundList);
        renderShots2(gl, world.enemyshots);
        renderShots1(gl, world.shots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Variant of render9 whose near special shots use shotboss3Sequence and whose enemy shots use
     * the shottex2xlo texture.
     */
    public void render19 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        // All three boss-shot sequences advance here, because renderspecialshots1x draws from
        // sequences 1 and 3.
        shotboss1Sequence.updateTime(deltaTime);
        shotboss2Sequence.updateTime(deltaTime);
        shotboss3Sequence.updateTime(deltaTime);
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }


        renderMines(gl, world.mineList);
        if (world.preint) {
            renderCloseBoss1(gl, world.boss1);
        }
        if (world.enemies.get(0).enemyhit == false) {
            renderEnemyB(gl, world.boss1);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderEnemyB(gl, world.boss1);
            gl.glColor4f(1, 1, 1, 1);
        }
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }



        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        if (world.specialshots.size() > 0) {
            prep2d(gl);
            renderspecialshots1x(gl, world.specialshots);
            prep3d(gl);
        }
        renderGalaxy2(gl, world.galaxy);
        if (world.t1) {
            if (!world.tedo.activated) {
                renderGlassDoor(gl, world.tedo);
            } else {
                renderBrokenDoor(gl, world.tedo);
            }
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
        renderMinesb2(gl, world.mineList);
        renderBack2(gl, world.backgroundList);
        renderShots2x(gl, world.enemyshots);
        renderShots1(gl, world.shots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }


    /**
     * Second boss mission: the boss is drawn with enemyship3 through renderEnemyC, the backdrop
     * follows the ship through renderGalaxy3, and bounce shots turn the opposite way from
     * render7to8's.
     */
    public void render10 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        shotboss1Sequence.updateTime(deltaTime);
        shotboss2Sequence.updateTime(deltaTime);
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }


        // Mines use renderMines2, at 0.75 scale with the mine2hitblo hit texture.
        renderMines2(gl, world.mineList);
        // The close-up of this boss is a fixed model that does not depend on any enemy's state.
        if (world.preint) {
            renderCloseC(gl);
        }
        // world.enemies.get(0) is read on every frame, so the list must hold an entry while this
        // mission renders.
        if (world.enemies.get(0).enemyhit == false) {
            renderEnemyC(gl, world.boss1);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderEnemyC(gl, world.boss1);
            gl.glColor4f(1, 1, 1, 1);
        }
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }



        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        // The backdrop is centred on the ship's x and y, so it never slides sideways on screen.
        renderGalaxy3(gl, world.galaxy, world.ship);
        if (world.t1) {
            if (!world.tedo.activated) {
                renderGlassDoor(gl, world.tedo);
            } else {
                renderBrokenDoor(gl, world.tedo);
            }
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
        renderMines3b(gl, world.mineList);
        renderBack2(gl, world.backgroundList);
        renderBounceShots2(gl, world.bounceshots);
        renderShots2(gl, world.enemyshots);
        renderShots1(gl, world.shots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Variant of render10 using the mine5 hit and shell textures at 0.75 scale and the shottex2xlo
     * enemy-shot texture.
     */
    public void render20 (World world, float deltaTime) {
        zfactor -=1;
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = world.ship.velocity.x / world.ship.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1f);
        camera.setLookAt(world.ship.position.x, world.ship.position.y, 0f);
        camera.setMatrices(gl);
        rotateTime +=1;
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        shotboss1Sequence.updateTime(deltaTime);
        shotboss2Sequence.updateTime(deltaTime);
        if (world.ship.hittime > 6) {
            renderShip(gl, world.ship);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1, 1, 1, 1);
        }


        renderMines2x(gl, world.mineList);
        if (world.preint) {
            renderCloseC(gl);
        }
        if (world.enemies.get(0).enemyhit == false) {
            renderEnemyC(gl, world.boss1);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderEnemyC(gl, world.boss1);
            gl.glColor4f(1, 1, 1, 1);
        }
        if (LevelProgress.helper1 && LevelProgress.helper1equipped) {
            renderhelper2(gl, world.helper1, world.ship);
        }
        if (LevelProgress.helper2 && LevelProgress.helper2equipped) {
            renderhelper1(gl, world.helper2, world.ship);
        }



        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        renderGalaxy3(gl, world.galaxy, world.ship);
        if (world.t1) {
            if (!world.tedo.activated) {
                renderGlassDoor(gl, world.tedo);
            } else {
                renderBrokenDoor(gl, world.tedo);
            }
            if (world.t2) {
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);
            }
        }

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
        renderMinesb5x(gl, world.mineList);
        renderBack2(gl, world.backgroundList);
        renderBounceShots2(gl, world.bounceshots);
        renderShots2x(gl, world.enemyshots);
        renderShots1(gl, world.shots);
        if (world.ship.gammaactive) {
            renderGamma(gl, world.ship);
        }
        renderPowerUps(gl, world.powerUps);
        if (world.ship.blasting) {
            renderBlast(gl, world.ship);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Draws the player's ship with the texture of the ship chosen in LevelProgress.activeship; the
     * hull mesh is the same for every choice. Once the ship's state is 2 it queues one explosion
     * at the ship's position and draws no hull.
     */
    private void renderShip(GL10 gl, mainChar Stan) {
        switch (LevelProgress.activeship) {
            case 0:
                // explosionCreated ensures the explosion is added once, even though this runs on
                // every frame while state stays 2.
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                    // Leaves the switch so a dying ship's hull is not drawn.
                    break;
                }
                // Case 0 picks both texture and colour itself. Below hittime 6 it uses shipTexture
                // with a near-red colour (1, 0.1, 0.1); otherwise it uses shipTexturelo with
                // white. This replaces any tint the caller set.
                if (Stan.shielding == false) {
                    if (Stan.hittime < 6) {
                        Assets.shipTexture.bind();
                        gl.glColor4f(1, 0.1f, 0.1f, 1);
                    } else {
                        Assets.shipTexturelo.bind();
                        gl.glColor4f(1, 1, 1, 1);
                    }
                } else {
                    // With the shield up, the hull is drawn with the shieldlo texture and keeps
                    // whatever colour is current.
                    Assets.shieldlo.bind();
                }
                ship.bind();
                gl.glPushMatrix();
                gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                // Rotating by rotateshipy about -z banks the ship. Viewed from the camera, which
                // looks down -z, a positive angle appears clockwise, so moving right dips the
                // right side.
                gl.glRotatef(rotateshipy, 0, 0, -1);
                ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());
                gl.glPopMatrix();
                ship.unbind();
                break;
            case 1:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    // Cases 1 to 3 choose only the texture and leave the caller's colour in place,
                    // so the red hit tint from the render methods shows on these ships.
                    if (Stan.shielding == false) {
                        Assets.shiptwoTexturelo.bind();
                    } else {
                        Assets.shiptwoshieldtexturelo.bind();
                    }
                    ship.bind();
                    gl.glPushMatrix();
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    gl.glRotatef(rotateshipy, 0, 0, -1);
                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());
                    gl.glPopMatrix();
                    ship.unbind();
                }
                break;

            case 2:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    if (Stan.shielding == false) {
                        Assets.shipthreeTexturelo.bind();
                    } else {
                        Assets.shipthreeshieldtexturelo.bind();
                    }
                    ship.bind();
                    gl.glPushMatrix();
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    gl.glRotatef(rotateshipy, 0, 0, -1);
                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());
                    gl.glPopMatrix();
                    ship.unbind();
                }
                break;
            case 3:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    if (Stan.shielding == false) {
                        Assets.shipfourTexturelo.bind();
                    } else {
                        Assets.shipfourshieldtexturelo.bind();
                    }
                    ship.bind();
                    gl.glPushMatrix();
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    gl.glRotatef(rotateshipy, 0, 0, -1);
                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());
                    gl.glPopMatrix();
                    ship.unbind();
                }
            default:
        }

    }

    /**
     * Like renderShip, but when unFlipped is false the model is mirrored along z with glScalef(1,
     * 1, -1) before banking.
     */
    private void renderShip(GL10 gl, mainChar Stan, boolean unFlipped) {
        switch (LevelProgress.activeship) {
            case 0:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                    break;
                }
                if (Stan.shielding == false) {
                    if (Stan.hittime < 6) {
                        Assets.shipTexture.bind();
                        gl.glColor4f(1, 0.1f, 0.1f, 1);
                    } else {
                        Assets.shipTexturelo.bind();
                        gl.glColor4f(1, 1, 1, 1);
                    }
                } else {
                    Assets.shieldlo.bind();
                }
                ship.bind();
                gl.glPushMatrix();
                gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                // Scaling z by -1 reverses the model front to back; x and y, and so the banking
                // direction on screen, are unchanged.
                if (unFlipped == false) {
                    gl.glScalef(1, 1, -1);
                }
                gl.glRotatef(rotateshipy, 0, 0, -1);
                ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());
                gl.glPopMatrix();
                ship.unbind();
            case 1:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    if (Stan.shielding == false) {
                        Assets.shiptwoTexturelo.bind();
                    } else {
                        Assets.shiptwoshieldtexturelo.bind();
                    }
                    ship.bind();
                    gl.glPushMatrix();
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    if (unFlipped == false) {
                        gl.glScalef(1, 1, -1);
                    }
                    gl.glRotatef(rotateshipy, 0, 0, -1);
                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());
                    gl.glPopMatrix();
                    ship.unbind();
                }

            case 2:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    if (Stan.shielding == false) {
                        Assets.shipthreeTexturelo.bind();
                    } else {
                        Assets.shipthreeshieldtexturelo.bind();
                    }
                    ship.bind();
                    gl.glPushMatrix();
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    if (unFlipped == false) {
                        gl.glScalef(1, 1, -1);
                    }
                    gl.glRotatef(rotateshipy, 0, 0, -1);
                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());
                    gl.glPopMatrix();
                    ship.unbind();
                }
            case 3:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    if (Stan.shielding == false) {
                        Assets.shipfourTexturelo.bind();
                    } else {
                        Assets.shipfourshieldtexturelo.bind();
                    }
                    ship.bind();
                    gl.glPushMatrix();
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    if (unFlipped == false) {
                        gl.glScalef(1, 1, -1);
                    }
                    gl.glRotatef(rotateshipy, 0, 0, -1);
                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());
                    gl.glPopMatrix();
                    ship.unbind();
                }
            default:
        }

    }

    /**
     * Draws a helper at its position without rotation. When the player's ship is dying (state 2),
     * the helper is set to state 2 and explodes once at its own position instead, so helpers die
     * with the ship.
     */
    private void renderhelper1 (GL10 gl, littleHelper helper, mainChar Stan) {
        if (Stan.state == 2) {
            if (helper.explosionCreated == false) {
                // The renderer writes the helper's state here, so game logic reading helper.state
                // will see 2 after this frame.
                helper.state = 2;
                Explosion ex = new Explosion(1, gl, batcher, helper.position, false);
                explosionList.add(ex);
                helper.explosionCreated = true;
            }
        } else {
            Assets.littlehelper1lo.bind();
            helper1.bind();
            gl.glPushMatrix();
            gl.glTranslatef(helper.position.x, helper.position.y, helper.position.z);
            helper1.draw(GL10.GL_TRIANGLES, 0, helper1.getNumVertices());
            gl.glPopMatrix();
            helper1.unbind();
        }

    }

    private void renderhelper2 (GL10 gl, littleHelper helper, mainChar Stan) {
        if (Stan.state == 2) {
            if (helper.explosionCreated == false) {
                helper.state = 2;
                Explosion ex = new Explosion(1, gl, batcher, helper.position, false);
                explosionList.add(ex);
                helper.explosionCreated = true;
            }
        } else {
            Assets.littlehelper2lo.bind();
            helper2.bind();
            gl.glPushMatrix();
            gl.glTranslatef(helper.position.x, helper.position.y, helper.position.z);
            helper2.draw(GL10.GL_TRIANGLES, 0, helper2.getNumVertices());
            gl.glPopMatrix();
            helper2.unbind();
        }

    }

    /**
     * Draws a single enemy, either as the standard enemy ship or, when beholder is set, as the
     * beholder mesh at 1.35 scale. A dying enemy (state 2) queues one explosion sized by its
     * renderwidth.
     */
    private void renderEnemy(GL10 gl, EnemyShip evan) {
        if (evan.state == 2) {
            if (evan.explosionCreated == false) {
                Explosion ex = new Explosion(evan.renderwidth, gl, batcher, evan.position);
                explosionList.add(ex);
                evan.explosionCreated = true;
            }
        } else {
            if (evan.beholder == false) {
                Assets.enemyship2lo.bind();
                enemyship.bind();
                gl.glPushMatrix();
                gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z);
                // Banks the enemy by its sideways speed in the same way as the player's ship.
                // Example: velocity.x equal to -SHIP_VELOCITY gives -90 degrees. The extra 20
                // degrees about x then tips the model toward the camera.
                gl.glRotatef((evan.velocity.x / evan.SHIP_VELOCITY) * 90, 0, 0, -1);
                gl.glRotatef(20, 1, 0, 0);
                enemyship.draw(GL10.GL_TRIANGLES, 0, enemyship.getNumVertices());
                gl.glPopMatrix();
                enemyship.unbind();
            } else {
                Assets.beholderlo.bind();
                beholder.bind();
                gl.glPushMatrix();
                gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z);
                gl.glRotatef((evan.velocity.x / evan.SHIP_VELOCITY) * 90, 0, 0, -1);
                gl.glScalef(1.35f, 1.35f, 1.35f);
                beholder.draw(GL10.GL_TRIANGLES, 0, beholder.getNumVertices());
                gl.glPopMatrix();
                beholder.unbind();
            }

        }
    }

    /**
     * Close-up used while the mission intro shows. A non-beholder enemy is drawn at its own
     * position; in either case the beholder mesh is then drawn at the fixed point (0, 1, -11).
     */
    private void renderCloseBeholder(GL10 gl, EnemyShip evan) {
        if (evan.beholder == false) {
            Assets.enemyship2lo.bind();
            enemyship.bind();
            gl.glPushMatrix();
            gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z );
            gl.glRotatef((evan.velocity.x / evan.SHIP_VELOCITY) * 90, 0, 0, -1);
            enemyship.draw(GL10.GL_TRIANGLES, 0, enemyship.getNumVertices());
            gl.glPopMatrix();
            enemyship.unbind();
        } else {
            // For a beholder only the texture is bound here; the shared draw below uses it.
            Assets.beholderlo.bind();
        }

        // This draw runs in both branches. In the non-beholder case the enemyship2lo texture is
        // still bound, so the beholder mesh is drawn with that texture.
        beholder.bind();
        gl.glPushMatrix();
        gl.glTranslatef(0, 1, -11 );
        gl.glRotatef((evan.velocity.x / evan.SHIP_VELOCITY) * 90, 0, 0, -1);
        gl.glScalef(1.35f, 1.35f, 1.35f);
        beholder.draw(GL10.GL_TRIANGLES, 0, beholder.getNumVertices());
        gl.glPopMatrix();
        beholder.unbind();
    }

    /**
     * Close-up for the intro: a normal enemy is drawn at the fixed point (0, 0.5, -5), while a
     * beholder stays at its own position with a 30 degree pitch.
     */
    private void renderCloseEnemy(GL10 gl, EnemyShip evan) {
        if (evan.beholder == false) {
            Assets.enemyship2lo.bind();
            enemyship.bind();
            gl.glPushMatrix();
            gl.glTranslatef(0, 0.5f, -5);
            gl.glRotatef((evan.velocity.x / evan.SHIP_VELOCITY) * 90, 0, 0, -1);
            gl.glRotatef(20, 1, 0, 0);
            enemyship.draw(GL10.GL_TRIANGLES, 0, enemyship.getNumVertices());
            gl.glPopMatrix();
            enemyship.unbind();
        } else {
            Assets.beholderlo.bind();
            beholder.bind();
            gl.glPushMatrix();
            gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z);
            gl.glRotatef((evan.velocity.x / evan.SHIP_VELOCITY) * 90, 0, 0, -1);
            gl.glRotatef(30, 1, 0, 0);
            gl.glScalef(1.35f, 1.35f, 1.35f);
            beholder.draw(GL10.GL_TRIANGLES, 0, beholder.getNumVertices());
            gl.glPopMatrix();
            beholder.unbind();
        }
    }

    /**
     * Draws the second boss's close-up at the fixed point (0, 1.5, -17) with a 20 degree pitch; it
     * reads no enemy state, so it can never trigger an explosion.
     */
    private void renderCloseC(GL10 gl) {
        Assets.boss2lo.bind();
        bigboss.bind();
        gl.glPushMatrix();
        gl.glTranslatef(0, 1.5f, -17);
        gl.glRotatef(20, 1, 0, 0);
        bigboss.draw(GL10.GL_TRIANGLES, 0, bigboss.getNumVertices());
        gl.glPopMatrix();
        bigboss.unbind();
    }

    /**
     * Draws every enemy in the list with the enemyship4lo texture and a 30 degree pitch. Enemies
     * in state 2 explode once and are not drawn.
     */
    private void renderEnemy2(GL10 gl, List<EnemyShip> enemies) {
        int len = enemies.size();
        for (int i = 0; i < len; i++) {
            // The red tint is set before the draw only for hit enemies that are still alive, and
            // the colour is reset after that enemy's draw. A hit enemy therefore does not leave
            // the next enemy red.
            if (enemies.get(i).enemyhit == true && enemies.get(i).state != 2) {
                gl.glColor4f(1,0,0,0.7f);
            }
            if (enemies.get(i).state == 2) {
                if (enemies.get(i).explosionCreated == false) {
                    Explosion ex = new Explosion(4f, gl, batcher, enemies.get(i).position);
                    explosionList.add(ex);
                    enemies.get(i).explosionCreated = true;
                }
            } else {
                Assets.enemyship4lo.bind();
                enemyship.bind();
                gl.glPushMatrix();
                gl.glTranslatef(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z);
                gl.glRotatef((enemies.get(i).velocity.x / enemies.get(i).SHIP_VELOCITY) * 90, 0, 0, -1);
                gl.glRotatef(30, 1, 0, 0);
                enemyship.draw(GL10.GL_TRIANGLES, 0, enemyship.getNumVertices());
                gl.glPopMatrix();
                enemyship.unbind();
                if (enemies.get(i).enemyhit == true) {
                    gl.glColor4f(1,1,1,1);
                }
            }
        }
    }

    /**
     * Same as renderEnemy2 but with the enemyship2lo texture; used when a mission has zero or more
     * regular enemies.
     */
    private void renderEnemy(GL10 gl, List<EnemyShip> enemies) {
        int len = enemies.size();
        for (int i = 0; i < len; i++) {
            if (enemies.get(i).enemyhit == true && enemies.get(i).state != 2) {
                gl.glColor4f(1,0,0,0.7f);
            }
            if (enemies.get(i).state == 2) {
                if (enemies.get(i).explosionCreated == false) {
                    Explosion ex = new Explosion(4f, gl, batcher, enemies.get(i).position);
                    explosionList.add(ex);
                    enemies.get(i).explosionCreated = true;
                }
            } else {
                Assets.enemyship2lo.bind();
                enemyship.bind();
                gl.glPushMatrix();
                gl.glTranslatef(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z);
                gl.glRotatef((enemies.get(i).velocity.x / enemies.get(i).SHIP_VELOCITY) * 90, 0, 0, -1);
                gl.glRotatef(30, 1, 0, 0);
                enemyship.draw(GL10.GL_TRIANGLES, 0, enemyship.getNumVertices());
                gl.glPopMatrix();
                enemyship.unbind();
                if (enemies.get(i).enemyhit == true) {
                    gl.glColor4f(1,1,1,1);
                }
            }
        }
    }

    /**
     * Draws the first boss with the enemyship2 mesh, banking it by velocity and pitching it 30
     * degrees. A dying boss queues one explosion with size argument 8 instead.
     */
    private void renderEnemyB(GL10 gl, EnemyShip evan) {
        if (evan.state == 2) {
            if (evan.explosionCreated == false) {
                Explosion ex = new Explosion(8, gl, batcher, evan.position);
                explosionList.add(ex);
                evan.explosionCreated = true;
            }
        } else {
            Assets.boss1lo.bind();
            enemyship2.bind();
            gl.glPushMatrix();
            gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z);
            gl.glRotatef((evan.velocity.x / evan.SHIP_VELOCITY) * 90, 0, 0, -1);
            gl.glRotatef(30, 1, 0, 0);
            enemyship2.draw(GL10.GL_TRIANGLES, 0, enemyship2.getNumVertices());
            gl.glPopMatrix();
            enemyship2.unbind();

        }
    }

    /**
     * Boss close-up at the fixed point (0, 1.3, -6) using the bigboss mesh. It shares
     * evan.explosionCreated with renderEnemyB, so only one explosion is created, by whichever of
     * the two runs first in the frame.
     */
    private void renderCloseBoss1(GL10 gl, EnemyShip evan) {
        if (evan.state == 2) {
            if (evan.explosionCreated == false) {
                Explosion ex = new Explosion(8, gl, batcher, evan.position);
                explosionList.add(ex);
                evan.explosionCreated = true;
            }
        } else {
            Assets.boss1lo.bind();
            bigboss.bind();
            gl.glPushMatrix();
            gl.glTranslatef(0, 1.3f, -6);
            gl.glRotatef(30, 1, 0, 0);
            bigboss.draw(GL10.GL_TRIANGLES, 0, bigboss.getNumVertices());
            gl.glPopMatrix();
            bigboss.unbind();

        }
    }

    /**
     * Draws the second boss with enemyship3. When enemyglass is set, boss2glasslo is bound over
     * boss2lo, so the later bind decides the texture.
     */
    private void renderEnemyC(GL10 gl, EnemyShip evan) {
        if (evan.state == 2) {
            if (evan.explosionCreated == false) {
                Explosion ex = new Explosion(10, gl, batcher, evan.position);
                explosionList.add(ex);
                evan.explosionCreated = true;
                // Prints once per boss death, because explosionCreated is set just above.
                System.out.println("explosion created");
            }
        } else {
            Assets.boss2lo.bind();
            if (evan.enemyglass) {
                Assets.boss2glasslo.bind();
            }
            enemyship3.bind();
            gl.glPushMatrix();
            gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z);
            gl.glRotatef((evan.velocity.x / evan.SHIP_VELOCITY) * 90, 0, 0, -1);
            gl.glRotatef(20, 1, 0, 0);
            enemyship3.draw(GL10.GL_TRIANGLES, 0, enemyship3.getNumVertices());
            gl.glPopMatrix();
            enemyship3.unbind();
        }
    }

    /**
     * Draws each mine body, rotated by its own xrotate and yrotate angles. A mine in state 1
     * queues one explosion and is skipped. The texture is bound per mine because a hit mine uses
     * mine2hitblo instead of MineTexturelo.
     */
    private void renderMines(GL10 gl, List<SpaceMine> mineList) {
        int len = mineList.size();
        for (int i = 0; i < len; i++) {
            SpaceMine invader = mineList.get(i);
            if (invader.state == 1) {
                if (invader.explosionCreated == false) {
                    Explosion ex = new Explosion(4.5f, gl, batcher, invader.position);
                    explosionList.add(ex);
                    invader.explosionCreated = true;
                }
            } else {
                if (invader.minehit == false) {
                    Assets.MineTexturelo.bind();
                } else {
                    Assets.mine2hitblo.bind();
                }
                spacemine.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                spacemine.draw(GL10.GL_TRIANGLES, 0, spacemine.getNumVertices());
                gl.glPopMatrix();
            }

        }
        // The mesh is unbound once, after the loop, even if every mine was exploding and none was
        // drawn.
        spacemine.unbind();
    }

    /**
     * Same as renderMines with mine3hitblo as the hit texture.
     */
    private void renderMines4(GL10 gl, List<SpaceMine> mineList) {
        int len = mineList.size();
        for (int i = 0; i < len; i++) {
            SpaceMine invader = mineList.get(i);
            if (invader.state == 1) {
                if (invader.explosionCreated == false) {
                    Explosion ex = new Explosion(4.5f, gl, batcher, invader.position);
                    explosionList.add(ex);
                    invader.explosionCreated = true;
                }
            } else {
                if (invader.minehit == false) {
                    Assets.MineTexturelo.bind();
                } else {
                    Assets.mine3hitblo.bind();
                }
                spacemine.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                spacemine.draw(GL10.GL_TRIANGLES, 0, spacemine.getNumVertices());
                gl.glPopMatrix();
            }

        }
        spacemine.unbind();
    }

    /**
     * Same as renderMines with mine5hitblo as the hit texture.
     */
    private void renderMines5(GL10 gl, List<SpaceMine> mineList) {
        int len = mineList.size();
        for (int i = 0; i < len; i++) {
            SpaceMine invader = mineList.get(i);
            if (invader.state == 1) {
                if (invader.explosionCreated == false) {
                    Explosion ex = new Explosion(4.5f, gl, batcher, invader.position);
                    explosionList.add(ex);
                    invader.explosionCreated = true;
                }
            } else {
                if (invader.minehit == false) {
                    Assets.MineTexturelo.bind();
                } else {
                    Assets.mine5hitblo.bind();
                }
                spacemine.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                spacemine.draw(GL10.GL_TRIANGLES, 0, spacemine.getNumVertices());
                gl.glPopMatrix();
            }

        }
        spacemine.unbind();
    }

    /**
     * Same as renderMines, but each mine is drawn at 0.75 scale. The scale is applied after both
     * rotations, so it shrinks the mine about its own centre.
     */
    private void renderMines2(GL10 gl, List<SpaceMine> mineList) {
        int len = mineList.size();
        for (int i = 0; i < len; i++) {
            SpaceMine invader = mineList.get(i);
            if (invader.state == 1) {
                if (invader.explosionCreated == false) {
                    Explosion ex = new Explosion(4.5f, gl, batcher, invader.position);
                    explosionList.add(ex);
                    invader.explosionCreated = true;
                }
            } else {
                if (invader.minehit == false) {
                    Assets.MineTexturelo.bind();
                } else {
                    Assets.mine2hitblo.bind();
                }
                spacemine.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                gl.glScalef(0.75f, 0.75f, 0.75f);
                spacemine.draw(GL10.GL_TRIANGLES, 0, spacemine.getNumVertices());
                gl.glPopMatrix();
            }

        }
        spacemine.unbind();
    }

    /**
     * Same as renderMines2 with mine5hitb as the hit texture.
     */
    private void renderMines2x(GL10 gl, List<SpaceMine> mineList) {
        int len = mineList.size();
        for (int i = 0; i < len; i++) {
            SpaceMine invader = mineList.get(i);
            if (invader.state == 1) {
                if (invader.explosionCreated == false) {
                    Explosion ex = new Explosion(4.5f, gl, batcher, invader.position);
                    explosionList.add(ex);
                    invader.explosionCreated = true;
                }
            } else {
                if (invader.minehit == false) {
                    Assets.MineTexturelo.bind();
                } else {
                    Assets.mine5hitb.bind();
                }
                spacemine.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                gl.glScalef(0.75f, 0.75f, 0.75f);
                spacemine.draw(GL10.GL_TRIANGLES, 0, spacemine.getNumVertices());
                gl.glPopMatrix();
            }

        }
        spacemine.unbind();
    }

    /**
     * Second pass over the same mines that draws the spacemine2 shell with minetexture2. It is
     * called inside the additive-blend phase. Exploding mines (state 1) are skipped, and the same
     * rotations as the body pass keep shell and body aligned.
     */
    private void renderMinesb(GL10 gl, List<SpaceMine> mineList) {
        int len = mineList.size();
        for (int i = 0; i < len; i++) {
            SpaceMine invader = mineList.get(i);
            if (invader.state != 1) {
                Assets.minetexture2.bind();
                spacemine2.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                spacemine2.draw(GL10.GL_TRIANGLES, 0, spacemine2.getNumVertices());
                gl.glPopMatrix();
            }
        }
        spacemine2.unbind();
    }

    /**
     * Shell pass like renderMinesb, with minetexture3.
     */
    private void renderMinesb2(GL10 gl, List<SpaceMine> mineList) {
        int len = mineList.size();
        for (int i = 0; i < len; i++) {
            SpaceMine invader = mineList.get(i);
            if (invader.state != 1) {
                Assets.minetexture3.bind();
                spacemine2.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                spacemine2.draw(GL10.GL_TRIANGLES, 0, spacemine2.getNumVertices());
                gl.glPopMatrix();
            }
        }
        spacemine2.unbind();
    }

    /**
     * Shell pass like renderMinesb, with mine4b.
     */
    private void renderMinesb4(GL10 gl, List<SpaceMine> mineList) {
        int len = mineList.size();
        for (int i = 0; i < len; i++) {
            SpaceMine invader = mineList.get(i);
            if (invader.state != 1) {
                Assets.mine4b.bind();
                spacemine2.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                spacemine2.draw(GL10.GL_TRIANGLES, 0, spacemine2.getNumVertices());
                gl.glPopMatrix();
            }
        }
        spacemine2.unbind();
    }

    /**
     * Shell pass like renderMinesb, with mine5b.
     */
    private void renderMinesb5(GL10 gl, List<SpaceMine> mineList) {
        int len = mineList.size();
        for (int i = 0; i < len; i++) {
            SpaceMine invader = mineList.get(i);
            if (invader.state != 1) {
                Assets.mine5b.bind();
                spacemine2.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                spacemine2.draw(GL10.GL_TRIANGLES, 0, spacemine2.getNumVertices());
                gl.glPopMatrix();
            }
        }
        spacemine2.unbind();
    }

    /**
     * Shell pass with mine5b at 0.75 scale, matching the body size drawn by renderMines2x.
     */
    private void renderMinesb5x(GL10 gl, List<SpaceMine> mineList) {
        int len = mineList.size();
        for (int i = 0; i < len; i++) {
            SpaceMine invader = mineList.get(i);
            if (invader.state != 1) {
                Assets.mine5b.bind();
                spacemine2.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                gl.glScalef(0.75f, 0.75f, 0.75f);
                spacemine2.draw(GL10.GL_TRIANGLES, 0, spacemine2.getNumVertices());
                gl.glPopMatrix();
            }
        }
        spacemine2.unbind();
    }

    /**
     * Shell pass with minetexture3 at 0.75 scale, matching the body size drawn by renderMines2.
     */
    private void renderMines3b(GL10 gl, List<SpaceMine> mineList) {
        int len = mineList.size();
        for (int i = 0; i < len; i++) {
            SpaceMine invader = mineList.get(i);
            if (invader.state != 1) {
                Assets.minetexture3.bind();
                spacemine2.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                gl.glScalef(0.75f, 0.75f, 0.75f);
                spacemine2.draw(GL10.GL_TRIANGLES, 0, spacemine2.getNumVertices());
                gl.glPopMatrix();
            }
        }
        spacemine2.unbind();
    }

    /**
     * Pillars share one texture and mesh, so both are bound once and each pillar is only
     * translated to its position.
     */
    private void renderPillars(GL10 gl, List<Pillar> pillars) {
        Assets.PillarTexturelo.bind();
        pillar.bind();
        int len = pillars.size();
        for (int i = 0; i < len; i++) {
            Pillar pilsner = pillars.get(i);
            gl.glPushMatrix();
            gl.glTranslatef(pilsner.position.x, pilsner.position.y, pilsner.position.z);
            pillar.draw(GL10.GL_TRIANGLES, 0, pillar.getNumVertices());
            gl.glPopMatrix();
        }
        pillar.unbind();
    }

    /**
     * Draws only the fixed columns; retractable ones are left to renderStomp.
     */
    private void renderColumns (GL10 gl, List<Column> columns) {
        Assets.PillarTexturelo.bind();
        column.bind();
        int len = columns.size();
        for (int i = 0; i < len; i++) {
            Column colombia = columns.get(i);
            if (colombia.retractable == false) {
                gl.glPushMatrix();
                gl.glTranslatef(colombia.position.x, colombia.position.y, colombia.position.z);
                column.draw(GL10.GL_TRIANGLES, 0, column.getNumVertices());
                gl.glPopMatrix();
            }
        }
        column.unbind();
    }

    /**
     * Generators drawn with the pillar texture at their own positions, unrotated.
     */
    private void renderGenerators (GL10 gl, List<Generator> genielist) {
        Assets.PillarTexturelo.bind();
        generator.bind();
        int len = genielist.size();
        for (int i = 0; i < len; i++) {
            Generator genie = genielist.get(i);
            gl.glPushMatrix();
            gl.glTranslatef(genie.position.x, genie.position.y, genie.position.z);
            generator.draw(GL10.GL_TRIANGLES, 0, generator.getNumVertices());
            gl.glPopMatrix();
        }
        generator.unbind();
    }

    /**
     * Bar-textured generators drawn 3 units further along -z than their position. Their mode
     * rotates them about z: 0 none, 1 by 180 degrees, 2 a quarter turn clockwise as seen from the
     * camera, 3 a quarter turn the other way.
     */
    private void renderGenerators2 (GL10 gl, List<Generator> genielist) {
        Assets.bars2lo.bind();
        generator.bind();
        int len = genielist.size();
        for (int i = 0; i < len; i++) {
            Generator genie = genielist.get(i);
            gl.glPushMatrix();
            gl.glTranslatef(genie.position.x, genie.position.y, genie.position.z - 3);
            if (genie.mode == 1) {
                gl.glRotatef(180,0,0,1);
            }
            if (genie.mode == 2) {
                gl.glRotatef(90,0,0,-1);
            }
            if (genie.mode == 3) {
                gl.glRotatef(90,0,0,1);
            }
            generator.draw(GL10.GL_TRIANGLES, 0, generator.getNumVertices());
            gl.glPopMatrix();
        }
        generator.unbind();
    }

    /**
     * Draws each live gravity bot 3.5 units behind its position, turned by its rotation code in
     * the same way as renderGenerators2. A dying bot (state 2) queues one explosion that is offset
     * one unit toward the player's ship instead.
     */
    private void renderGravityBots (GL10 gl, List<GravityBot> botlist, Vector3 shipP) {
        int len = botlist.size();
        for (int i = 0; i < len; i++) {
            GravityBot gravy = botlist.get(i);
            if (gravy.state == 2) {
                if (gravy.explosionCreated == false) {
                    // The explosion starts one unit nearer than the bot's position.
                    Vector3 explosionPosition = new Vector3 (gravy.position.x, gravy.position.y, gravy.position.z - 1);
                    // Rotation codes 2 and 3 shift the explosion one unit along x toward the ship,
                    // and codes 0 and 1 shift it one unit along y toward the ship. Example: bot at
                    // x = 5 with rotation 2 and the ship at x = 0 moves it to x = 4. When the
                    // ship's x equals the bot's, the else branch applies and the shift is -1.
                    if (gravy.position.x < shipP.x) {
                        if (gravy.rotation == 2 || gravy.rotation == 3) {
                            explosionPosition.add(1,0,0);
                        }
                    } else {
                        if (gravy.rotation == 2 || gravy.rotation == 3) {
                            explosionPosition.add(-1,0,0);
                        }
                    }
                    if (gravy.position.y < shipP.y) {
                        if (gravy.rotation == 1 || gravy.rotation == 0) {
                            explosionPosition.add(0,1,0);
                        }
                    } else {
                        if (gravy.rotation == 0 || gravy.rotation == 1) {
                            explosionPosition.add(0,-1,0);
                        }
                    }
                    Explosion ex = new Explosion(1, gl, batcher, explosionPosition, false);
                    explosionList.add(ex);
                    gravy.explosionCreated = true;
                }
            } else {
                // A bot hit less than 5 ticks ago is tinted red. The colour is reset after the
                // draw under the same test, so it stays red only while that condition holds.
                if (gravy.hittime < 5) {
                        gl.glColor4f(1, 0, 0, 0.7f);
                    }
                Assets.botTexlo.bind();
                gravitybot.bind();
                gl.glPushMatrix();
                gl.glTranslatef(gravy.position.x, gravy.position.y, gravy.position.z - 3.5f);
                if (gravy.rotation == 1) {
                    gl.glRotatef(180,0,0,1);
                }
                if (gravy.rotation == 2) {
                    gl.glRotatef(90,0,0,-1);
                }
                if (gravy.rotation == 3) {
                    gl.glRotatef(90,0,0,1);
                }
                gravitybot.draw(GL10.GL_TRIANGLES, 0, gravitybot.getNumVertices());
                gl.glPopMatrix();
                gravitybot.unbind();
                if (gravy.hittime < 5)
                    gl.glColor4f(1, 1, 1, 1);
            }
        }
    }

    /**
     * Draws the retractable columns' holders in green while out and in red while in, and the
     * sliding poles for every column whose out flag is set.
     */
    private void renderStomp (GL10 gl, List<Column> columns) {
        int len = columns.size();
        for (int i = 0; i < len; i++) {
            Column colombia = columns.get(i);
            if (colombia.retractable == true) {
                if (colombia.out == true) {
                    Assets.stompgreenlo.bind();
                } else {
                    Assets.stompredlo.bind();
                }
                stomphold.bind();
                gl.glPushMatrix();
                gl.glTranslatef(colombia.position.x, colombia.position.y, colombia.position.z);
                // Holders on the left side are turned 180 degrees about z and then mirrored in y,
                // which together amount to a mirror in x, so they face the other way.
                if (colombia.right == false) {
                    gl.glRotatef(180,0,0,1);
                    gl.glScalef(1,-1,1);
                }
                stomphold.draw(GL10.GL_TRIANGLES, 0, stomphold.getNumVertices());
                gl.glPopMatrix();
                stomphold.unbind();
            }
            // This test sits outside the retractable check, so any column with out set gets a
            // pole, including non-retractable ones.
            if (colombia.out == true) {
                Assets.stompredlo.bind();
                stomppole.bind();
                gl.glPushMatrix();
                // The pole starts 15 units out to the side and slides in by outtime * 0.75 / 6.
                // Example: outtime 60 gives 7.5, so a right-side pole sits at x + 7.5. A left-side
                // pole sits at x - 15 + 7.5 = x - 7.5.
                if (colombia.right == true) {
                    gl.glTranslatef(colombia.position.x + 15 - (colombia.outtime * 0.75f/6), colombia.position.y, colombia.position.z);
                }
                if (colombia.right == false) {
                    gl.glTranslatef(colombia.position.x - 15 + (colombia.outtime * 0.75f/6), colombia.position.y, colombia.position.z);
                }
                stomppole.draw(GL10.GL_TRIANGLES, 0, stomppole.getNumVertices());
                gl.glPopMatrix();
                stomppole.unbind();
            }
        }
    }

    /**
     * Background walls are centred on the x and y axes and moved only along z, one copy per entry;
     * the wall texture is the one passed to setModels or setModelsOnlinelo.
     */
    private void renderBack(GL10 gl, List<BackgroundObject> wallList) {

        for (int i = 0; i < wallList.size(); i++) {
            walltexture.bind();
            walls.bind();
            gl.glPushMatrix();
            gl.glTranslatef(0, 0, wallList.get(i).position.z);
            walls.draw(GL10.GL_TRIANGLES, 0, walls.getNumVertices());
            gl.glPopMatrix();
        }
        walls.unbind();
    }

    /**
     * Same placement as renderBack but with the glass texture. Callers draw these walls inside the
     * additive-blend phase, so they show as translucent.
     */
    private void renderBack2(GL10 gl, List<BackgroundObject> wallList) {

        for (int i = 0; i < wallList.size(); i++) {
            Assets.glasslo.bind();
            walls.bind();
            gl.glPushMatrix();
            gl.glTranslatef(0, 0, wallList.get(i).position.z);
            walls.draw(GL10.GL_TRIANGLES, 0, walls.getNumVertices());
            gl.glPopMatrix();
        }
        walls.unbind();
    }

    /**
     * Each cube is drawn with the glass texture at its position, unrotated.
     */
    private void renderCubes(GL10 gl, List<Cube> cubeList) {
        for (int i = 0; i < cubeList.size(); i++) {
            Cube Cubert = cubeList.get(i);
            Assets.glasslo.bind();
            cube.bind();
            gl.glPushMatrix();
            gl.glTranslatef(Cubert.position.x, Cubert.position.y, Cubert.position.z);
            cube.draw(GL10.GL_TRIANGLES, 0, cube.getNumVertices());
            gl.glPopMatrix();
        }
        cube.unbind();
    }

    /**
     * Draws the player's shots with the texture set of the ship in LevelProgress.activeship. Each
     * case tests activeship again, so falling through from one case into the next draws nothing
     * more than the matching case.
     */
    private void renderShots1(GL10 gl, List<Shot> shotList) {
        switch (LevelProgress.activeship) {
            case 0:
                if (LevelProgress.activeship == 0) {
                    for (int i = 0; i < shotList.size(); i++) {
                        Shot shinder = shotList.get(i);
                        Assets.shottexlo.bind();
                        // Only shots marked renderable and not push shots are drawn here; push
                        // shots are drawn as rings by renderShots3.
                        if (shinder.renderable == true && shinder.pushshot == false) {
                            // For this ship each drawn shot starts from shottex3lo; sphered values
                            // 3 and 5 then swap in shottex5lo or shottex4lo.
                            Assets.shottex3lo.bind();
                            if (shinder.sphered == 1) {
                                Assets.shottex3lo.bind();
                            }
                            if (shinder.sphered == 3) {
                                Assets.shottex5lo.bind();
                            }
                            if (shinder.sphered == 5) {
                                Assets.shottex4lo.bind();
                            }
                            shot.bind();
                            gl.glPushMatrix();
                            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
                            // Shots are flattened to half depth; a sphered value of 2 shrinks them
                            // further to 0.6 in every axis.
                            gl.glScalef(1, 1, 0.5f);
                            if (shinder.sphered == 2) {
                                gl.glScalef(0.6f, 0.6f, 0.6f);
                            }
                            // Each shot tilts up to 70 degrees toward its direction of travel.
                            // Example: velocity.y equal to SHOT_VELOCITY pitches it 70 degrees
                            // about x; a negative velocity.x of the same size turns it 70 degrees
                            // about y.
                            gl.glRotatef((shinder.velocity.y / Shot.SHOT_VELOCITY) * 70, 1, 0, 0);
                            gl.glRotatef((-shinder.velocity.x / Shot.SHOT_VELOCITY) * 70, 0, 1, 0);
                            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
                            gl.glPopMatrix();
                        }
                    }
                    shot.unbind();
                }
            case 1:
                if (LevelProgress.activeship == 1) {
                    for (int i = 0; i < shotList.size(); i++) {
                        Shot shinder = shotList.get(i);
                        // For ships 1 to 3 the ship's own shot texture stays on unless sphered is
                        // 1, 2, 3 or 5, which swap in the shared power-up textures.
                        Assets.twoshottexlo.bind();
                        if (shinder.renderable == true && shinder.pushshot == false) {
                            if (shinder.sphered == 2) {
                                Assets.shottex3lo.bind();
                            }
                            if (shinder.sphered == 1) {
                                Assets.shottex3lo.bind();
                            }
                            if (shinder.sphered == 3) {
                                Assets.shottex5lo.bind();
                            }
                            if (shinder.sphered == 5) {
                                Assets.shottex4lo.bind();
                            }
                            shot.bind();
                            gl.glPushMatrix();
                            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
                            gl.glScalef(1, 1, 0.5f);
                            if (shinder.sphered == 2) {
                                gl.glScalef(0.6f, 0.6f, 0.6f);
                            }
                            gl.glRotatef((shinder.velocity.y / Shot.SHOT_VELOCITY) * 70, 1, 0, 0);
                            gl.glRotatef((-shinder.velocity.x / Shot.SHOT_VELOCITY) * 70, 0, 1, 0);
                            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
                            gl.glPopMatrix();
                        }
                    }
                    shot.unbind();
                }
            case 2:
                if (LevelProgress.activeship == 2) {
                    for (int i = 0; i < shotList.size(); i++) {
                        Shot shinder = shotList.get(i);
                        Assets.threeshottexlo.bind();
                        if (shinder.renderable == true && shinder.pushshot == false) {
                            if (shinder.sphered == 2) {
                                Assets.shottex3lo.bind();
                            }
                            if (shinder.sphered == 1) {
                                Assets.shottex3lo.bind();
                            }
                            if (shinder.sphered == 3) {
                                Assets.shottex5lo.bind();
                            }
                            if (shinder.sphered == 5) {
                                Assets.shottex4lo.bind();
                            }
                            shot.bind();
                            gl.glPushMatrix();
                            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
                            gl.glScalef(1, 1, 0.5f);
                            if (shinder.sphered == 2) {
                                gl.glScalef(0.6f, 0.6f, 0.6f);
                            }
                            gl.glRotatef((shinder.velocity.y / Shot.SHOT_VELOCITY) * 70, 1, 0, 0);
                            gl.glRotatef((-shinder.velocity.x / Shot.SHOT_VELOCITY) * 70, 0, 1, 0);
                            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
                            gl.glPopMatrix();
                        }
                    }
                    shot.unbind();
                }
            case 3:
                if (LevelProgress.activeship == 3) {
                    for (int i = 0; i < shotList.size(); i++) {
                        Shot shinder = shotList.get(i);
                        Assets.fourshottexlo.bind();
                        if (shinder.renderable == true && shinder.pushshot == false) {
                            if (shinder.sphered == 2) {
                                Assets.shottex3lo.bind();
                            }
                            if (shinder.sphered == 1) {
                                Assets.shottex3lo.bind();
                            }
                            if (shinder.sphered == 3) {
                                Assets.shottex5lo.bind();
                            }
                            if (shinder.sphered == 5) {
                                Assets.shottex4lo.bind();
                            }
                            shot.bind();
                            gl.glPushMatrix();
                            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
                            gl.glScalef(1, 1, 0.5f);
                            if (shinder.sphered == 2) {
                                gl.glScalef(0.6f, 0.6f, 0.6f);
                            }
                            gl.glRotatef((shinder.velocity.y / Shot.SHOT_VELOCITY) * 70, 1, 0, 0);
                            gl.glRotatef((-shinder.velocity.x / Shot.SHOT_VELOCITY) * 70, 0, 1, 0);
                            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
                            gl.glPopMatrix();
                        }
                    }
                    shot.unbind();
                }
            default:
        }
    }

    /**
     * Player shots for the generator missions. A shot whose velocity is exactly ±7 along x or y is
     * shrunk to (0.25, 0.25, 0.12) and turned 90 degrees to face along that axis; any other shot
     * keeps full size and no rotation.
     */
    private void renderShots62(GL10 gl, List<Shot> shotList) {
        for (int i = 0; i < shotList.size(); i++) {
            Shot shinder = shotList.get(i);
            Assets.shottexlo.bind();
            if (shinder.renderable == true && shinder.pushshot == false) {
                if (shinder.sphered == 2) {
                    Assets.shottex3lo.bind();
                }
                if (shinder.sphered == 1) {
                    Assets.shottex3lo.bind();
                }
                if (shinder.sphered == 3) {
                    Assets.shottex5lo.bind();
                }
                if (shinder.sphered == 5) {
                    Assets.shottex4lo.bind();
                }
                shot.bind();
                gl.glPushMatrix();
                gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
                // These are exact float comparisons, so a speed such as 6.999 gets no scaling or
                // turn. A shot matching both an x test and a y test gets both scalings, which
                // multiply to 0.0625 in x and y.
                if (shinder.velocity.x == 7f) {
                    gl.glScalef(0.25f,0.25f,0.12f);
                    gl.glRotatef(90, 0, 1, 0);
                }
                if (shinder.velocity.x == -7f) {
                    gl.glScalef(0.25f,0.25f,0.12f);
                    gl.glRotatef(-90, 0, 1, 0);
                }
                if (shinder.velocity.y == 7f) {
                    gl.glScalef(0.25f,0.25f,0.12f);
                    gl.glRotatef(90, 1, 0, 0);
                }
                if (shinder.velocity.y == -7f) {
                    gl.glScalef(0.25f,0.25f,0.12f);
                    gl.glRotatef(-90, 1, 0, 0);
                }
                // The half-depth flatten applies to every shot, on top of any axis scaling above.
                gl.glScalef(1, 1, 0.5f);
                shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
                gl.glPopMatrix();
            }
        }
        shot.unbind();
    }

    /**
     * Bounce shots share one texture and mesh and are only turned about y, by -velocity.x /
     * SHOT_VELOCITY * 70 degrees.
     */
    private void renderBounceShots(GL10 gl, List<Shot> shotList) {
        Assets.bouncetextlo.bind();
        shot.bind();
        for (int i = 0; i < shotList.size(); i++) {
            Shot shinder = shotList.get(i);
            gl.glPushMatrix();
            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
            gl.glRotatef((-shinder.velocity.x / Shot.SHOT_VELOCITY) * 70, 0, 1, 0);
            gl.glScalef(1, 1, 0.5f);
            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
            gl.glPopMatrix();
        }
        shot.unbind();
    }


    /**
     * Same as renderBounceShots but the y turn uses +velocity.x, so shots lean the opposite way.
     */
    private void renderBounceShots2(GL10 gl, List<Shot> shotList) {
        Assets.bouncetextlo.bind();
        shot.bind();
        for (int i = 0; i < shotList.size(); i++) {
            Shot shinder = shotList.get(i);
            gl.glPushMatrix();
            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
            gl.glRotatef((shinder.velocity.x / Shot.SHOT_VELOCITY) * 70, 0, 1, 0);
            gl.glScalef(1, 1, 0.5f);
            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
            gl.glPopMatrix();
        }
        shot.unbind();
    }

    /**
     * Enemy shots with one texture: pitch about -x by the vertical speed and yaw about y by the
     * horizontal speed, each up to 70 degrees at SHOT_VELOCITY. Shots not marked renderable are
     * skipped.
     */
    private void renderShots2(GL10 gl, List<Shot> shotList) {
        Assets.shottex2lo.bind();
        shot.bind();
        for (int i = 0; i < shotList.size(); i++) {
            Shot shinder = shotList.get(i);
            if (shinder.renderable == true) {
                gl.glPushMatrix();
                gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
                gl.glRotatef((shinder.velocity.y / Shot.SHOT_VELOCITY) * 70, -1, 0, 0);
                gl.glRotatef((shinder.velocity.x / Shot.SHOT_VELOCITY) * 70, 0, 1, 0);
                gl.glScalef(1, 1, 0.5f);
                shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
                gl.glPopMatrix();
            }
        }
        shot.unbind();
    }

    /**
     * Same as renderShots2 with the shottex2xlo texture.
     */
    private void renderShots2x(GL10 gl, List<Shot> shotList) {
        Assets.shottex2xlo.bind();
        shot.bind();
        for (int i = 0; i < shotList.size(); i++) {
            Shot shinder = shotList.get(i);
            if (shinder.renderable == true) {
                gl.glPushMatrix();
                gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
                gl.glRotatef((shinder.velocity.y / Shot.SHOT_VELOCITY) * 70, -1, 0, 0);
                gl.glRotatef((shinder.velocity.x / Shot.SHOT_VELOCITY) * 70, 0, 1, 0);
                gl.glScalef(1, 1, 0.5f);
                shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
                gl.glPopMatrix();
            }
        }
        shot.unbind();
    }

    /**
     * Draws a translucent green cone for each gravity bot that is locked and in state 0, stretched
     * so it reaches the player's ship. The colour is reset to white at the end, so the tint does
     * not leak into later draws.
     */
    private void renderShots61(GL10 gl, List<GravityBot> botList, mainChar ship) {
        gl.glColor4f(0.3f,1,0.6f, 0.25f);
        cone.bind();
        for (int i = 0; i < botList.size(); i++) {
            GravityBot shinder = botList.get(i);
            if (shinder.locked == true && shinder.state == 0) {
                gl.glPushMatrix();
                if (shinder.rotation == 0) {
                    // Stretch factor for a bot on rotation 0: yfactor = (4.5 - ship.y) / 1.72.
                    // Example: ship.y = 1 gives 3.5 / 1.72 ≈ 2.03. The cone is moved that far down
                    // and scaled that much in y, so its length follows the ship's position.
                    yfactor = (4.5f - ship.position.y) / 1.72f;
                    gl.glTranslatef(shinder.position.x, shinder.position.y - yfactor, shinder.position.z - 3.5f);
                    gl.glScalef(1, yfactor, 1);
                }
                if (shinder.rotation == 1) {
                    // Rotation 1 uses 4.5 + ship.y and shifts the cone upward. Rotations 2 and 3
                    // do the same along x with 6.5 and 1.65, so each cone grows from its bot
                    // toward the ship.
                    yfactor2 = (4.5f + ship.position.y) / 1.72f;
                    gl.glTranslatef(shinder.position.x, shinder.position.y + yfactor2, shinder.position.z - 3.5f);
                    gl.glScalef(1, yfactor2, 1);
                }
                if (shinder.rotation == 2) {
                    xfactor = (6.5f - ship.position.x)/ 1.65f;
                    gl.glTranslatef(shinder.position.x - xfactor, shinder.position.y, shinder.position.z - 3.5f);
                    gl.glScalef(xfactor, 1, 1);
                }
                if (shinder.rotation == 3) {
                    xfactor2 = (6.5f + ship.position.x) / 1.65f;
                    gl.glTranslatef(shinder.position.x + xfactor2, shinder.position.y, shinder.position.z - 3.5f);
                    gl.glScalef(xfactor2, 1, 1);
                }
                // These turns are applied after the stretch. They point the cone along the axis it
                // was stretched on: 180 degrees for rotation 1 and a quarter turn either way for
                // rotations 2 and 3.
                if (shinder.rotation == 1) {
                    gl.glRotatef(-180,0,0,1);
                }
                if (shinder.rotation == 2) {
                    gl.glRotatef(-90,0,0,1);
                }
                if (shinder.rotation == 3) {
                    gl.glRotatef(90,0,0,1);
                }
                cone.draw(GL10.GL_TRIANGLES, 0, cone.getNumVertices());
                gl.glPopMatrix();
            }
        }
        cone.unbind();
        gl.glColor4f(1,1,1,1);
    }

    /**
     * Draws push shots as rings at double scale. Shots moving toward +z are coloured dark blue and
     * the rest pink, both at 0.69 alpha, and the colour ends reset to white.
     */
    private void renderShots3(GL10 gl, List<Shot> shotList, mainChar ship) {
        gl.glColor4f(1, 1, 0.6f, 0.69f);
        ringshot.bind();
        for (int i = 0; i < shotList.size(); i++) {
            Shot shinder = shotList.get(i);
            // The colour is set for every shot before the renderable and push tests, so only shots
            // that pass those tests actually use it.
            if (shinder.velocity.z > 0) {
                gl.glColor4f(0,0,0.39999998f,0.69f);
            } else {
                gl.glColor4f(0.9f,0.26f,0.41f, 0.69f);
            }
            if (shinder.renderable == true && shinder.pushshot == true) {
                gl.glPushMatrix();
                gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
                gl.glScalef(2, 2, 2);
                ringshot.draw(GL10.GL_TRIANGLES, 0, ringshot.getNumVertices());
                gl.glPopMatrix();
            }
        }
        ringshot.unbind();
        gl.glColor4f(1,1,1,1);
    }

    /**
     * Power-ups are spun by rotateTime degrees about -z, so they all share one angle. Modes 1, 2,
     * 3 and 5 choose a texture; any other mode keeps whatever texture was bound last.
     */
    private void renderPowerUps(GL10 gl, List<PowerUp> powaList) {
        for (int i = 0; i < powaList.size(); i++) {
            gl.glPushMatrix();
            PowerUp powa = powaList.get(i);
          if (powa.mode == 1) {
              Assets.shottex3lo.bind();
          }
            if (powa.mode == 2) {
                Assets.shottex5lo.bind();
            }
            if (powa.mode == 3) {
                Assets.shottex6lo.bind();
            }
            if (powa.mode == 5) {
                Assets.shottex4lo.bind();
            }
            powerUp.bind();
            gl.glTranslatef(powa.position.x, powa.position.y, powa.position.z);
            gl.glRotatef(rotateTime, 0, 0, -1);
            powerUp.draw(GL10.GL_TRIANGLES, 0, powerUp.getNumVertices());
            powerUp.unbind();
            gl.glPopMatrix();
        }
    }

    /**
     * Flat-coloured pickups drawn while texturing is off: mode 1 is a green heart and mode 2 a
     * grey shield. Each spins about y by its own stateTime in degrees. Other modes draw nothing,
     * though the matrix is still pushed and popped.
     */
    private void rendermPowerUps(GL10 gl, List<mPowerUp> mpowerUps) {
        for (int i = 0; i < mpowerUps.size(); i++) {
            gl.glPushMatrix();
            mPowerUp powa = mpowerUps.get(i);
            if (powa.mode == 1) {
                gl.glColor4f(0.1f,1,0f,0.69f);
                heart.bind();
            }
            if (powa.mode == 2) {
                gl.glColor4f(0.71f,0.71f,0.71f, 0.71f);
                shield.bind();
            }
            gl.glTranslatef(powa.position.x, powa.position.y, powa.position.z);
            gl.glRotatef(powa.stateTime, 0, 1, 0);
            if (powa.mode == 1) {
                heart.draw(GL10.GL_TRIANGLES, 0, heart.getNumVertices());
            }
            if (powa.mode == 2) {
                shield.draw(GL10.GL_TRIANGLES, 0, shield.getNumVertices());
            }
            if (powa.mode == 1) {
                heart.unbind();
            }
            if (powa.mode == 2) {
                shield.unbind();
            }

            // Resetting the colour per pickup keeps its tint from leaking into the next pickup or
            // into the shield drawn afterwards.
            gl.glColor4f(1,1,1,1);
            gl.glPopMatrix();
        }
    }

    /**
     * The blast mesh is scaled by blastamp / 3 before it is translated, so the z offset is scaled
     * too. Example: blastamp 6 with zfactor -10 gives scale 2 and a real z of 2 * (-11) = -22. It
     * is drawn around the x and y axes rather than at the ship.
     */
    private synchronized void renderBlast(GL10 gl, mainChar Stan) {
        Assets.blast.bind();
        explosion.bind();
        gl.glPushMatrix();
        gl.glScalef(Stan.blastamp / 3f, Stan.blastamp / 3f, Stan.blastamp / 3f);
        gl.glTranslatef(0, 0, zfactor - 1);
        explosion.draw(GL10.GL_TRIANGLES, 0, explosion.getNumVertices());
        gl.glPopMatrix();
        explosion.unbind();

    }

    /**
     * Draws the gamma effect mesh over the ship, banked with it, using the gamma texture of the
     * active ship. As in renderShots1, each case checks activeship again, so falling through draws
     * only the matching case.
     */
    private void renderGamma(GL10 gl, mainChar Stan) {
        switch (LevelProgress.activeship) {
            case 0:
                if (LevelProgress.activeship == 0) {
                    gl.glPushMatrix();
                    Assets.gammatexlo.bind();
                    gamma1.bind();
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    gl.glRotatef(rotateshipy, 0, 0, -1);
                    gamma1.draw(GL10.GL_TRIANGLES, 0, gamma1.getNumVertices());
                    gamma1.unbind();
                    gl.glPopMatrix();
                }
            case 1:
                if (LevelProgress.activeship == 1) {
                    gl.glPushMatrix();
                    Assets.gammatex2lo.bind();
                    gamma1.bind();
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    gl.glRotatef(rotateshipy, 0, 0, -1);
                    gamma1.draw(GL10.GL_TRIANGLES, 0, gamma1.getNumVertices());
                    gamma1.unbind();
                    gl.glPopMatrix();
                }
            case 2:
                if (LevelProgress.activeship == 2) {
                    gl.glPushMatrix();
                    Assets.gammatex3lo.bind();
                    gamma1.bind();
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    gl.glRotatef(rotateshipy, 0, 0, -1);
                    gamma1.draw(GL10.GL_TRIANGLES, 0, gamma1.getNumVertices());
                    gamma1.unbind();
                    gl.glPopMatrix();
                }
            case 3:
                if (LevelProgress.activeship == 3) {
                    gl.glPushMatrix();
                    Assets.gammatex4lo.bind();
                    gamma1.bind();
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    gl.glRotatef(rotateshipy, 0, 0, -1);
                    gamma1.draw(GL10.GL_TRIANGLES, 0, gamma1.getNumVertices());
                    gamma1.unbind();
                    gl.glPopMatrix();
                }
            default:
        }
    }

    /**
     * Stores the meshes and wall texture the mission render methods draw. It must be called before
     * any of them runs, since each helper binds one of these fields without a null check.
     */
    void setModels(Vertices3 starport, Vertices3 galaxy, Vertices3 topdoor, Vertices3 bottomdoor, Vertices3 ship, Vertices3 spacemine, Vertices3 walls,
                   Vertices3 shot, Vertices3 powerUp, Vertices3 blast, Vertices3 shield, Vertices3 health,  Vertices3 gamma1, Vertices3 gamma2, Vertices3 column,
                   Vertices3 pillar, Texture wallTex, Texture doortexture, Vertices3 heart, Vertices3 helper1,Vertices3 helper2, Vertices3 explosion, Vertices3 spacemine2,
                   Vertices3 enemyship, Vertices3 enemyship2, Vertices3 enemyship3, Vertices3 generator, Vertices3 gravitybot, Vertices3 cube, Vertices3 stomphold,
                   Vertices3 stomppole, Vertices3 beholder, Vertices3 shotsphere, Vertices3 shipshield, Vertices3 cone, Vertices3 ringshot, Vertices3 galaxy2,
                   Vertices3 topdoor2, Vertices3 bottomdoor2) {
        this.ship = ship ;
        this.spacemine = spacemine;
        this.walls = walls;
        this.shot = shot;
        this.powerUp = powerUp;
        this.blast = blast;
        this.shield = shield;
        this.health = health;
        this.gamma1 = gamma1;
        this.gamma2 = gamma2;
        this.column = column;
        this.pillar = pillar;
        this.walltexture = wallTex;
        this.starport = starport;
        this.galaxy = galaxy;
        this.topdoor = topdoor;
        this.bottomdoor = bottomdoor;
        this.heart = heart;
        this.helper1 = helper1;
        this.helper2 = helper2;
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

    /**
     * Plays every queued explosion for this frame and drops those whose stateTime has passed 1.6.
     * After a removal, i and len are both lowered so the entry that slid into the removed slot is
     * not skipped. Example: with three entries and the middle one expired, i goes from 1 back to
     * 0, len becomes 2, and the next pass renders the former third entry at index 1.
     */
    private synchronized void renderExplosion (float deltaTime) {
        int len = explosionList.size();
        for (int i = 0; i < len; i++) {
            explosionList.get(i).render(deltaTime);
            if (explosionList.get(i).stateTime > 1.6f) {
                explosionList.remove(i);
                i--;
                len--;
            }
        }
    }

    /**
     * Draws each boss special shot as an animated sprite with standard alpha blending. Shots with
     * z below -5 use shotboss1Sequence and nearer ones shotboss2Sequence, sized at 1.7 times the
     * shot's bounds radius; radius 0.5 gives 0.85.
     */
    private synchronized void renderspecialshots1 (GL10 gl, List<specialshot> speciallist) {
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        for (int i =0; i < speciallist.size(); i++) {
            specialshot shot = speciallist.get(i);
            if (shot.position.z < -5) {
                keyframe = shotboss1Sequence.getKeyFrame(0, batcher, Assets.bossshot1, Assets.bossshot2, Assets.bossshot3, Assets.bossshot4,Assets.bossshot5);
            } else {
                keyframe2 = shotboss2Sequence.getKeyFrame(0, batcher, Assets.bossshot1b, Assets.bossshot2b, Assets.bossshot3b, Assets.bossshot4b,Assets.bossshot5b);
            }



            gl.glPushMatrix();
            gl.glTranslatef(shot.position.x, shot.position.y, shot.position.z);
                if (shot.position.z < -5) {
                    shotboss1Sequence.drawSeq(batcher, 0,0, shot.bounds.radius * 1.7f, shot.bounds.radius * 1.7f, keyframe);
                } else {
                    shotboss2Sequence.drawSeq(batcher, 0,0, shot.bounds.radius * 1.7f, shot.bounds.radius * 1.7f, keyframe2);
                }
            // Each shot is drawn inside its own translated matrix, so the batch is ended per shot,
            // before the matrix is popped.
            batcher.endBatch();
            gl.glPopMatrix();
        }
        // Blending is left off on return. The caller's later additive phase re-enables it with its
        // own blend function.
        gl.glDisable(GL10.GL_BLEND);
    }

    /**
     * Same as renderspecialshots1, but nearer shots use shotboss3Sequence.
     */
    private synchronized void renderspecialshots1x (GL10 gl, List<specialshot> speciallist) {
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        for (int i =0; i < speciallist.size(); i++) {
            specialshot shot = speciallist.get(i);
            if (shot.position.z < -5) {
                keyframe = shotboss1Sequence.getKeyFrame(0, batcher, Assets.bossshot1, Assets.bossshot2, Assets.bossshot3, Assets.bossshot4,Assets.bossshot5);
            } else {
                keyframe2 = shotboss3Sequence.getKeyFrame(0, batcher, Assets.bossshot1b, Assets.bossshot2b, Assets.bossshot3b, Assets.bossshot4b,Assets.bossshot5b);
            }



            gl.glPushMatrix();
            gl.glTranslatef(shot.position.x, shot.position.y, shot.position.z);
            if (shot.position.z < -5) {
                shotboss1Sequence.drawSeq(batcher, 0,0, shot.bounds.radius * 1.7f, shot.bounds.radius * 1.7f, keyframe);
            } else {
                shotboss3Sequence.drawSeq(batcher, 0,0, shot.bounds.radius * 1.7f, shot.bounds.radius * 1.7f, keyframe2);
            }
            batcher.endBatch();
            gl.glPopMatrix();
        }
        gl.glDisable(GL10.GL_BLEND);
    }


    /**
     * Sprite mode: lighting and colour material go off so sprite colours are not shaded. Alpha
     * test passes only texels with alpha above 0.9, so their transparent surroundings neither draw
     * nor write depth.
     */
    private void prep2d (GL10 gl) {
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glEnable(GL10.GL_ALPHA_TEST);
        gl.glAlphaFunc(GL10.GL_GREATER, 0.9f);
    }

    /**
     * Undoes prep2d so the models drawn next are lit and tinted again.
     */
    private void prep3d (GL10 gl) {
        gl.glDisable(GL10.GL_ALPHA_TEST);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
    }

    /**
     * Upper door, centred on x = 0 and placed at the door's y and z.
     */
    private void renderDoor(GL10 gl, topdoor top) {
        Assets.door1.bind();
        topdoor.bind();
        gl.glPushMatrix();
        gl.glTranslatef(0, top.position.y, top.position.z);
        topdoor.draw(GL10.GL_TRIANGLES, 0, topdoor.getNumVertices());
        gl.glPopMatrix();
        topdoor.unbind();
    }

    /**
     * Lower door, placed the same way as the upper one but with the bottomdoor mesh.
     */
    private void renderDoor2(GL10 gl, bottomdoor bot) {
        Assets.door1.bind();
        bottomdoor.bind();
        gl.glPushMatrix();
        gl.glTranslatef(0, bot.position.y, bot.position.z);
        bottomdoor.draw(GL10.GL_TRIANGLES, 0, bottomdoor.getNumVertices());
        gl.glPopMatrix();
        bottomdoor.unbind();
    }

    /**
     * Intact glass door: the topdoor2 mesh with the glass texture at the door's y and z.
     */
    private void renderGlassDoor(GL10 gl, topdoor bot) {
        Assets.glasslo.bind();
        topdoor2.bind();
        gl.glPushMatrix();
        gl.glTranslatef(0, bot.position.y, bot.position.z);
        topdoor2.draw(GL10.GL_TRIANGLES, 0, topdoor2.getNumVertices());
        gl.glPopMatrix();
        topdoor2.unbind();
    }

    /**
     * Broken glass door: the bottomdoor2 mesh with the glass texture, at the same place as the
     * intact one.
     */
    private void renderBrokenDoor(GL10 gl, topdoor tedo) {
        Assets.glasslo.bind();
        bottomdoor2.bind();
        gl.glPushMatrix();
        gl.glTranslatef(0, tedo.position.y, tedo.position.z);
        bottomdoor2.draw(GL10.GL_TRIANGLES, 0, bottomdoor2.getNumVertices());
        gl.glPopMatrix();
        bottomdoor2.unbind();
    }

    /**
     * Near galaxy mesh centred on x = 0 at the galaxy's y and z.
     */
    private void renderGalaxy(GL10 gl, galaxy star) {
        Assets.galaxy.bind();
        galaxy.bind();
        gl.glPushMatrix();
        gl.glTranslatef(0, star.position.y, star.position.z);
        galaxy.draw(GL10.GL_TRIANGLES, 0, galaxy.getNumVertices());
        gl.glPopMatrix();
        galaxy.unbind();
    }

    /**
     * Far galaxy mesh, placed in the same way as renderGalaxy.
     */
    private void renderGalaxy2(GL10 gl, galaxy galaxy) {
        Assets.galaxy.bind();
        galaxy2.bind();
        gl.glPushMatrix();
        gl.glTranslatef(0, galaxy.position.y, galaxy.position.z);
        galaxy2.draw(GL10.GL_TRIANGLES, 0, galaxy2.getNumVertices());
        gl.glPopMatrix();
        galaxy2.unbind();
    }

    /**
     * Far galaxy mesh centred on the ship's x and y at the galaxy's depth, so it stays fixed on
     * screen while the ship moves.
     */
    private void renderGalaxy3(GL10 gl, galaxy galaxy, mainChar Stan) {
        Assets.galaxy.bind();
        galaxy2.bind();
        gl.glPushMatrix();
        gl.glTranslatef(Stan.position.x, Stan.position.y, galaxy.position.z);
        galaxy2.draw(GL10.GL_TRIANGLES, 0, galaxy2.getNumVertices());
        gl.glPopMatrix();
        galaxy2.unbind();
    }

    /**
     * Starport drawn 0.05 left of centre and 0.05 below the starport's y, at its z.
     */
    private void renderStarport(GL10 gl, starport star2, mainChar ship) {
        Assets.starport.bind();
        starport.bind();
        gl.glPushMatrix();
        gl.glTranslatef(-0.05f, star2.position.y - 0.05f, star2.position.z);
        starport.draw(GL10.GL_TRIANGLES, 0, starport.getNumVertices());
        gl.glPopMatrix();
        starport.unbind();
    }

    /**
     * Mine body drawn at the fixed point (0, 0.55, -4.7) at 0.7 scale for the mission intro; no
     * rotation is applied here.
     */
    private void renderRotatingMine(GL10 gl) {
        Assets.MineTexturelo.bind();
        spacemine.bind();
        gl.glPushMatrix();
        gl.glTranslatef(0, .55f, -4.7f);
        gl.glScalef(.7f,.7f,.7f);
        spacemine.draw(GL10.GL_TRIANGLES, 0, spacemine.getNumVertices());
        gl.glPopMatrix();
        spacemine.unbind();
    }

    /**
     * Additive shell for the intro mine, matching renderRotatingMine's position and scale.
     */
    private void renderRotatingMineb(GL10 gl) {
        Assets.minetexture2.bind();
        spacemine2.bind();
        gl.glPushMatrix();
        gl.glTranslatef(0, .55f, -4.7f);
        gl.glScalef(.7f,.7f,.7f);
        spacemine2.draw(GL10.GL_TRIANGLES, 0, spacemine2.getNumVertices());
        gl.glPopMatrix();
        spacemine2.unbind();
    }

    /**
     * Stores the meshes and wall texture used by renderOnline and renderOnlinePong; ship2 is the
     * mesh used for the opponent.
     */
    public void setModelsOnlinelo(Vertices3 ship, Vertices3 ship2, Vertices3 spacemine, Vertices3 spacemine2, Vertices3 walls,
                                  Vertices3 shot, Vertices3 gamma1, Vertices3 gamma2, Texture wallTex) {
        this.ship = ship ;
        this.ship2 = ship2 ;
        this.spacemine = spacemine;
        this.spacemine2 = spacemine2;
        this.walls = walls;
        this.shot = shot;
        this.gamma1 = gamma1;
        this.gamma2 = gamma2;
        this.walltexture = wallTex;
    }

    /**
     * Online duel scene: the local ship, the opponent drawn by renderOnlineEnemy, explosions,
     * walls and both players' shots. Helpers, mines and power-ups are not drawn.
     */
    public void renderOnline (List<Shot> enemyShots, List<Shot> shotList, List<BackgroundObject> backgroundList, mainChar worldShip, mainChar enemyShip, int enemyShipType, float deltaTime, float enemyaccelX) {
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = worldShip.velocity.x / worldShip.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        zfactor -=1;
        GL10 gl = glGraphics.getGL();
        camera.setPosition(worldShip.position.x, worldShip.position.y + 0.075f, 1f);
        camera.setLookAt(worldShip.position.x, worldShip.position.y, 0f);
        camera.setMatrices(gl);

        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);
        if (worldShip.hittime > 6) {
            renderShip(gl, worldShip);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, worldShip);
            gl.glColor4f(1, 1, 1, 1);
        }
        // A null opponent is skipped, so this view still draws before the opponent exists.
        if (enemyShip != null) {
            renderOnlineEnemy(gl, enemyShip, enemyShipType, enemyaccelX);

        }
        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }
        renderBack(gl, backgroundList);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        if (worldShip.blasting) {
            renderBlast(gl, worldShip);
        }
        renderShots1(gl, shotList);
        // Opponent shots go through renderShots1 too, so they take the local player's shot texture
        // from LevelProgress.activeship.
        renderShots1(gl, enemyShots);

        if (worldShip.gammaactive) {
            renderGamma(gl, worldShip);
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Draws the opponent using the ship textures chosen by enemyShipType and banked by enemyaccelX
     * degrees. A dying opponent explodes once at its logical position.
     */
    public void renderOnlineEnemy(GL10 gl, mainChar Stan, int enemyShipType, float enemyaccelX) {
        switch (enemyShipType) {
            case 0:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                    break;
                }
                if (Stan.shielding == false) {
                    if (Stan.hittime < 6) {
                        Assets.shipTexture.bind();
                        gl.glColor4f(1, 0.1f, 0.1f, 1);
                    } else {
                        Assets.shipTexture.bind();
                        gl.glColor4f(1, 1, 1, 1);
                    }
                } else {
                    Assets.shield.bind();
                }
                ship2.bind();
                gl.glPushMatrix();
                // Scaling by 10 before translating multiplies the translation too. Example:
                // position (0.2, 0, 0) ends up at world x = 2 and z = 10 * (0 - 10) = -100, ten
                // times farther than the logical coordinates suggest.
                gl.glScalef(10,10,10);
                gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z - 10);
                gl.glRotatef(enemyaccelX, 0, 0, -1);
                ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());
                gl.glPopMatrix();
                ship2.unbind();
                break;
            case 1:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    if (Stan.shielding == false) {
                        Assets.shiptwoTexture.bind();
                    } else {
                        Assets.shiptwoshieldtexture.bind();
                    }
                    ship2.bind();
                    gl.glPushMatrix();
                    gl.glScalef(10,10,10);
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z - 10);
                    gl.glRotatef(enemyaccelX, 0, 0, -1);
                    ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());
                    gl.glPopMatrix();
                    ship2.unbind();
                }
                break;

            case 2:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    if (Stan.shielding == false) {
                        Assets.shipthreeTexture.bind();
                    } else {
                        Assets.shipthreeshieldtexture.bind();
                    }
                    ship2.bind();
                    gl.glPushMatrix();
                    gl.glScalef(10,10,10);
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z - 10);
                    gl.glRotatef(enemyaccelX, 0, 0, -1);
                    ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());
                    gl.glPopMatrix();
                    ship2.unbind();
                }
                break;
            case 3:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    if (Stan.shielding == false) {
                        Assets.shipfourTexture.bind();
                    } else {
                        Assets.shipfourshieldtexture.bind();
                    }
                    ship2.bind();
                    gl.glPushMatrix();
                    gl.glScalef(10,10,10);
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z - 10);
                    gl.glRotatef(enemyaccelX, 0, 0, -1);
                    ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());
                    gl.glPopMatrix();
                    ship2.unbind();
                }
            default:
        }

    }

    /**
     * Same as the other renderOnlineEnemy, except that unFlipped true scales z by -10 instead of
     * 10. That mirrors the model and also sends the z translation the other way: z = 0 lands at
     * +100 rather than -100.
     */
    public void renderOnlineEnemy(GL10 gl, mainChar Stan, int enemyShipType, float enemyaccelX, boolean unFlipped) {
        switch (enemyShipType) {
            case 0:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                    break;
                }
                if (Stan.shielding == false) {
                    if (Stan.hittime < 6) {
                        Assets.shipTexture.bind();
                        gl.glColor4f(1, 0.1f, 0.1f, 1);
                    } else {
                        Assets.shipTexture.bind();
                        gl.glColor4f(1, 1, 1, 1);
                    }
                } else {
                    Assets.shield.bind();
                }
                ship2.bind();
                gl.glPushMatrix();
                if (unFlipped) {
                    gl.glScalef(10,10,-10);
                } else {
                    gl.glScalef(10,10,10);
                }
                gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z - 10);
                gl.glRotatef(enemyaccelX, 0, 0, -1);
                ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());
                gl.glPopMatrix();
                ship2.unbind();
                break;
            case 1:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    if (Stan.shielding == false) {
                        Assets.shiptwoTexture.bind();
                    } else {
                        Assets.shiptwoshieldtexture.bind();
                    }
                    ship2.bind();
                    gl.glPushMatrix();
                    if (unFlipped) {
                        gl.glScalef(10,10,-10);
                    } else {
                        gl.glScalef(10,10,10);
                    }
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z - 10);
                    gl.glRotatef(enemyaccelX, 0, 0, -1);
                    ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());
                    gl.glPopMatrix();
                    ship2.unbind();
                }
                break;

            case 2:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    if (Stan.shielding == false) {
                        Assets.shipthreeTexture.bind();
                    } else {
                        Assets.shipthreeshieldtexture.bind();
                    }
                    ship2.bind();
                    gl.glPushMatrix();
                    if (unFlipped) {
                        gl.glScalef(10,10,-10);
                    } else {
                        gl.glScalef(10,10,10);
                    }
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z - 10);
                    gl.glRotatef(enemyaccelX, 0, 0, -1);
                    ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());
                    gl.glPopMatrix();
                    ship2.unbind();
                }
                break;
            case 3:
                if (Stan.state == 2) {
                    if (Stan.explosionCreated == false) {
                        Explosion ex = new Explosion(1, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                } else {
                    if (Stan.shielding == false) {
                        Assets.shipfourTexture.bind();
                    } else {
                        Assets.shipfourshieldtexture.bind();
                    }
                    ship2.bind();
                    gl.glPushMatrix();
                    if (unFlipped) {
                        gl.glScalef(10,10,-10);
                    } else {
                        gl.glScalef(10,10,10);
                    }
                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z - 10);
                    gl.glRotatef(enemyaccelX, 0, 0, -1);
                    ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());
                    gl.glPopMatrix();
                    ship2.unbind();
                }
            default:
        }

    }

    /**
     * Online pong scene with a shared mine. When enemyFar is false the camera moves to the
     * opponent's end, and the opponent is drawn mirrored when enemyFar is true.
     */
    public void renderOnlinePong(List<Shot> enemyShots, List<Shot> shotList, List<BackgroundObject> backgroundList, mainChar worldShip,
                                 mainChar enemyShip, int enemyShipType, float deltaTime, float enemyaccelX, SpaceMine minny, boolean enemyFar) {
        countershipy +=1;
        if (countershipy > 2) {
            rotateshipy = worldShip.velocity.x / worldShip.SHIP_VELOCITY * 90;
            countershipy = 0;
        }
        zfactor -=1;
        GL10 gl = glGraphics.getGL();
        // With enemyFar the camera sits at z = 1 looking toward -z as in the missions. Otherwise
        // it sits at z = -26 looking toward -25.1, which faces +z from the far end.
        if (enemyFar) {
            camera.setPosition(worldShip.position.x, worldShip.position.y + 0.075f, 1f);
            camera.setLookAt(worldShip.position.x, worldShip.position.y, 0f);
        } else {
            camera.setPosition(worldShip.position.x, worldShip.position.y + 0.075f, -26f);
            camera.setLookAt(worldShip.position.x, worldShip.position.y, -25.1f);
        }
        camera.setMatrices(gl);

        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        ambientLight.enable(gl);

        // The mine body is drawn first with the opaque models, and its additive shell later by
        // renderMineOnline, once blending is on.
        renderSingleMine(gl, minny);

        if (worldShip.hittime > 6) {
            renderShip(gl, worldShip);
        } else {
            gl.glColor4f(1, 0, 0, 0.7f);
            renderShip(gl, worldShip);
            gl.glColor4f(1, 1, 1, 1);
        }
        if (enemyShip != null) {
            renderOnlineEnemy(gl, enemyShip, enemyShipType, enemyaccelX, enemyFar);
        }
        if (explosionList.size() > 0) {
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        // Glass walls are drawn additively here, so they do not hide the ships behind them.
        renderBack2(gl, backgroundList);
        if (worldShip.blasting) {
            renderBlast(gl, worldShip);
        }
        renderShots1(gl, shotList);
        renderShots1(gl, enemyShots);

        if (worldShip.gammaactive) {
            renderGamma(gl, worldShip);
        }

        gl.glDisable(GL10.GL_TEXTURE_2D);
        renderMineOnline(gl, minny);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    /**
     * Body pass for one mine at 0.75 scale, with the same state-1 explosion handling as
     * renderMines. invader must not be null, since its fields are read straight away.
     */
    private void renderSingleMine(GL10 gl, SpaceMine invader) {
            if (invader.state == 1) {
                if (invader.explosionCreated == false) {
                    Explosion ex = new Explosion(4.5f, gl, batcher, invader.position);
                    explosionList.add(ex);
                    invader.explosionCreated = true;
                }
            } else {
                if (invader.minehit == false) {
                    Assets.MineTexturelo.bind();
                } else {
                    Assets.mine2hitblo.bind();
                }
                spacemine.bind();
                gl.glPushMatrix();
                gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
                gl.glRotatef(invader.xrotate, 1, 0, 0);
                gl.glRotatef(invader.yrotate, 0, 1, 0);
                gl.glScalef(0.75f, 0.75f, 0.75f);
                spacemine.draw(GL10.GL_TRIANGLES,0, spacemine.getNumVertices());
                gl.glPopMatrix();
                spacemine.unbind();
        }
    }

    /**
     * Additive shell for the online mine, at the same position, rotation and 0.75 scale as
     * renderSingleMine. It is drawn even while the mine is exploding.
     */
    private void renderMineOnline(GL10 gl, SpaceMine invader) {
            Assets.minetexture2.bind();
            spacemine2.bind();
            gl.glPushMatrix();
            gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
            gl.glRotatef(invader.xrotate, 1, 0, 0);
            gl.glRotatef(invader.yrotate, 0, 1, 0);
            gl.glScalef(0.75f,0.75f,0.75f);
            spacemine2.draw(GL10.GL_TRIANGLES, 0, spacemine2.getNumVertices());
            gl.glPopMatrix();
        spacemine2.unbind();
        }

    /**
     * Places the camera on the z axis at z, looking toward z = 15. The next render call replaces
     * this placement, so it only affects drawing done before that call.
     */
    public void setCamera(float z) {
        camera.setPosition(0,0,z);
        camera.getLookAt().set(0,0,15);
    }

    /**
     * Shield bubble drawn only while shielding, at the ship's position, banked with it and scaled
     * to 0.05.
     */
    private void renderShield(GL10 gl, mainChar Stan) {
        if (Stan.shielding) {
            Assets.shipShieldTex.bind();
            shipshield.bind();
            gl.glPushMatrix();
            gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
            gl.glRotatef(rotateshipy, 0, 0, -1);
            gl.glScalef(0.05f, 0.05f, 0.05f);
            shipshield.draw(GL10.GL_TRIANGLES, 0, shipshield.getNumVertices());
            gl.glPopMatrix();
            shipshield.unbind();
        }
    }

}
