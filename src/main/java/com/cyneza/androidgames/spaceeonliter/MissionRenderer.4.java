package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.gl.AmbientLight;
import com.cyneza.androidgames.framework.gl.AnimationSequence;
import com.cyneza.androidgames.framework.gl.DirectionalLight;
import com.cyneza.androidgames.framework.gl.LookAtCamera;
import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.gl.Vertices3;
import com.cyneza.androidgames.framework.impl.GLGraphics;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one mission frame: lit, depth-tested meshes first, then blended effects. The ship tilt in
 * rotateshipy is computed once per frame and shared by the ship and shield draws.
 */
public class MissionRenderer {
    GLGraphics glGraphics;
    SpriteBatcher batcher;
    LookAtCamera camera;
    float zfactor = 0;

    AmbientLight ambientLight;
    DirectionalLight directionalLight;

    int rotateTime;
    float rotateshipy;
    int countershipy;

    Vertices3 ship;
    Vertices3 helper1;
    Vertices3 helper2;
    Vertices3 armorplating;
    Vertices3 armoryholder;
    Vertices3 armorysphere;

    AnimationSequence shotboss1Sequence;
    AnimationSequence shotboss2Sequence;



    //Explosions
    final List<Explosion> explosionList=new ArrayList<Explosion>();


    Vertices3 shipshield;



    /**
     * Expects world.enemies to hold at least one entry.
     */
    public void render10(World world, float deltaTime) { //normal render method
        zfactor--;
        countershipy++;

        // countershipy counts 1, 2, 3 and resets when it passes 2.
        if (countershipy > 2) {
            // The tilt is horizontal speed as a share of SHIP_VELOCITY, times 90 degrees. Half
            // speed to the right gives 45 and full speed gives 90. It is refreshed only every
            // third frame, so it can lag the ship's motion by up to two frames.
            rotateshipy = (((mainChar)world.ship).velocity.x / world.ship.SHIP_VELOCITY) * 90.0f;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();

        // The eye sits 0.075 above the ship at z = 1 and looks at the ship on z = 0. The view
        // follows the ship and looks slightly down onto it.
        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1);
        camera.setLookAt(world.ship.position.x,world.ship.position.y, 0);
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


        // While hittime is 6 or below, the ship is drawn in translucent red. GL_COLOR_MATERIAL is
        // on, so this color feeds the lit material. White is restored right after so later meshes
        // are not tinted.
        if (world.ship.hittime > 6.0f) {
            renderShip(gl, world.ship);

        } else {
            gl.glColor4f(1.0f, 0.0f, 0.0f, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }


        renderMines2(gl, world.mineList);

        // The red tint on boss1 here follows the hit flag of the first entry in world.enemies.
        // That list must hold at least one entry or get(0) throws.
        if (!world.enemies.get(0).enemyhit) {
            renderEnemyC(gl, world.boss1);
        } else {
            gl.glColor4f(1.0f, 0.0f, 0.0f, 0.7f);
            renderEnemyC(gl, world.boss1);
            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }



        if(LevelProgress.helper1 && LevelProgress.helper1equipped)renderhelper2(gl, world.helper1, world.ship);
        if(LevelProgress.helper2 && LevelProgress.helper2equipped)renderhelper1(gl, world.helper2, world.ship);

        // Explosions are drawn in a 2D setup and the 3D setup is restored afterwards. When the
        // list is empty the switch is skipped entirely.
        if (explosionList.size()>0){
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }

        renderGalaxy3(gl, world.galaxy, world.ship);
        // The starport and the second galaxy layer need both t1 and t2. With t2 set and t1 clear,
        // nothing extra is drawn.
        if(world.t1) {
            if(!world.tedo.activated){
                renderGlassDoor(gl, world.tedo);
            } else {
                renderBrokenDoor(gl, world.tedo);

            }
            if(world.t2){
                renderGalaxy(gl, world.galaxy);
                renderStarport(gl, world.starport, world.ship);

            }

        }



        // From here on, layers are drawn with source-alpha-one blending and add their color to
        // what is already in the buffer. The opaque, depth-tested meshes above must be drawn first
        // so these effects land on top of them.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);

        renderMines3b(gl, world.mineList);
        renderBack2(gl, world.backgroundList);

        renderBounceShots2(gl, world.bounceshots);
        renderShots2(gl, world.enemyshots);

        renderShots1(gl, world.shots);



        if (world.ship.gammaactive) renderGamma(gl, world.ship);

        renderPowerUps(gl, world.powerUps);

        if (world.ship.blasting) renderBlast(gl, world.ship);

        // The mini power-ups are drawn untextured. Texturing is turned back on only for the
        // shield.
        gl.glDisable(GL10.GL_TEXTURE_2D);
        rendermPowerUps(gl, world.mpowerUps);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        renderShield(gl, world.ship);
        gl.glDisable(GL10.GL_TEXTURE_2D);


        // Every state turned on for this frame is turned off again, so the next drawing starts
        // without lighting, depth test or blending. Texturing is left off on return.
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_AMBIENT_AND_DIFFUSE);
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DEPTH_TEST);




    }

    /**
     * Same sequence as render10, but using the x variants for mines and enemy shots, and the boss
     * tint follows boss1's own hit flag.
     */
    public void render20(World world, float deltaTime) { //normal render method
        zfactor--;
        countershipy++;

        if (countershipy > 2) {
            rotateshipy = (((mainChar)world.ship).velocity.x / world.ship.SHIP_VELOCITY) * 90.0f;
            countershipy = 0;
        }
        GL10 gl = glGraphics.getGL();

        camera.setPosition(world.ship.position.x, world.ship.position.y + 0.075f, 1);
        camera.setLookAt(world.ship.position.x,world.ship.position.y, 0);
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


        if (world.ship.hittime > 6.0f) {
            renderShip(gl, world.ship);

        } else {
            gl.glColor4f(1.0f, 0.0f, 0.0f, 0.7f);
            renderShip(gl, world.ship);
            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }


        renderMines2x(gl, world.mineList);

        if (!world.boss1.enemyhit) {
            renderEnemyC(gl, world.boss1);
        } else {
            gl.glColor4f(1.0f, 0.0f, 0.0f, 0.7f);
            renderEnemyC(gl, world.boss1);
            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }



        if(LevelProgress.helper1 && LevelProgress.helper1equipped)renderhelper2(gl, world.helper1, world.ship);
        if(LevelProgress.helper2 && LevelProgress.helper2equipped)renderhelper1(gl, world.helper2, world.ship);

        if (explosionList.size()>0){
            prep2d(gl);
            renderExplosion(deltaTime);
            prep3d(gl);
        }

        renderGalaxy3(gl, world.galaxy, world.ship);
        if(world.t1) {
            if(!world.tedo.activated){
                renderGlassDoor(gl, world.tedo);
            } else {
                renderBrokenDoor(gl, world.tedo);

            }
            if(world.t2){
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



        if (world.ship.gammaactive) renderGamma(gl, world.ship);

        renderPowerUps(gl, world.powerUps);

        if (world.ship.blasting) renderBlast(gl, world.ship);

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
     * Always draws the ship mesh with the first texture pair, whatever activeship is. It is turned
     * a quarter turn about Y and scaled to 0.4. Explosion handling matches renderShip.
     */
    public void renderShipSettings(GL10 gl, mainChar Stan)
    {
        if(Stan.state == 2)  //if the ship blew up
        {
            if(!Stan.explosionCreated)
            {
                Explosion ex = new Explosion(1.0f, gl, batcher, Stan.position, false);
                explosionList.add(ex);
                Stan.explosionCreated = true;
            }
        }
        else
        {

            // While shielding, the shield texture replaces the hull texture on the same mesh.
            if(!Stan.shielding)Assets.shipTexture.bind(); else Assets.shield.bind();
            ship.bind();


            gl.glPushMatrix( );

            gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);

            // Rotations act on vertices in reverse order: the tilt about Z is applied first, then
            // the quarter turn about Y.
            gl.glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
            gl.glRotatef(rotateshipy, 0.0f, 0.0f, 1.0f);
            gl.glScalef(0.4f, 0.4f, 0.4f);

            ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());

            gl.glPopMatrix( );
            ship.unbind();

        }

    }


    /**
     * Draws the player ship with the texture pair for LevelProgress.activeship 0 to 3. Any other
     * value draws nothing and queues no explosion. Once the ship state is 2, one explosion is
     * queued at its position, and explosionCreated stops later frames from adding another.
     */
    public void renderShip(GL10 gl, mainChar Stan)
    {
        switch (LevelProgress.activeship){
            case 0:
                if(Stan.state == 2)  //if the ship blew up
                {
                    if(!Stan.explosionCreated)
                    {
                        Explosion ex = new Explosion(1.0f, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                }
                else
                {

                    if(!Stan.shielding)Assets.shipTexture.bind(); else Assets.shield.bind();
                    ship.bind();


                    // Push and pop keep this ship's translation and tilt from carrying into the
                    // meshes drawn after it.
                    gl.glPushMatrix( );

                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    // Rotating about the negative Z axis makes a positive tilt turn the ship
                    // clockwise as seen from the camera.
                    gl.glRotatef(rotateshipy, 0.0f, 0.0f, -1.0f);

                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());

                    gl.glPopMatrix( );
                    ship.unbind();

                }
                break;

            case 1:
                if(Stan.state == 2)  //if the ship blew up
                {
                    if(!Stan.explosionCreated)
                    {
                        Explosion ex = new Explosion(1.0f, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                }
                else
                {

                    if(!Stan.shielding)Assets.shiptwoTexture.bind(); else Assets.shiptwoshieldtexture.bind();
                    ship.bind();


                    gl.glPushMatrix( );

                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    gl.glRotatef(rotateshipy, 0.0f, 0.0f, -1.0f);

                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());

                    gl.glPopMatrix( );
                    ship.unbind();

                }
                break;
            case 2:
                if(Stan.state == 2)  //if the ship blew up
                {
                    if(!Stan.explosionCreated)
                    {
                        Explosion ex = new Explosion(1.0f, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                }
                else
                {

                    if(!Stan.shielding)Assets.shipthreeTexture.bind(); else Assets.shipthreeshieldtexture.bind();
                    ship.bind();


                    gl.glPushMatrix( );

                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    gl.glRotatef(rotateshipy, 0.0f, 0.0f, -1.0f);

                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());

                    gl.glPopMatrix( );
                    ship.unbind();

                }
                break;
            case 3:
                if(Stan.state == 2)  //if the ship blew up
                {
                    if(!Stan.explosionCreated)
                    {
                        Explosion ex = new Explosion(1.0f, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                }
                else
                {

                    if(!Stan.shielding)Assets.shipfourTexture.bind(); else Assets.shipfourshieldtexture.bind();
                    ship.bind();


                    gl.glPushMatrix( );

                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    gl.glRotatef(rotateshipy, 0.0f, 0.0f, -1.0f);

                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());

                    gl.glPopMatrix( );
                    ship.unbind();

                }
        }
    }

    /**
     * Same as renderShip above. When unFlipped is false, the model's Z is negated before the tilt,
     * which mirrors it front to back.
     */
    public void renderShip(GL10 gl, mainChar Stan, boolean unFlipped)
    {
        switch (LevelProgress.activeship){
            case 0:
                if(Stan.state == 2)  //if the ship blew up
                {
                    if(!Stan.explosionCreated)
                    {
                        Explosion ex = new Explosion(1.0f, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                }
                else
                {

                    if(!Stan.shielding)Assets.shipTexture.bind(); else Assets.shield.bind();
                    ship.bind();


                    gl.glPushMatrix( );

                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    // Negating Z also reverses the winding of every triangle in the model.
                    if (!unFlipped)gl.glScalef(1.0f, 1.0f, -1.0f);
                    gl.glRotatef(rotateshipy, 0.0f, 0.0f, -1.0f);

                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());

                    gl.glPopMatrix( );
                    ship.unbind();

                }
                break;

            case 1:
                if(Stan.state == 2)  //if the ship blew up
                {
                    if(!Stan.explosionCreated)
                    {
                        Explosion ex = new Explosion(1.0f, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                }
                else
                {

                    if(!Stan.shielding)Assets.shiptwoTexture.bind(); else Assets.shiptwoshieldtexture.bind();
                    ship.bind();


                    gl.glPushMatrix( );

                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    if (!unFlipped)gl.glScalef(1.0f, 1.0f, -1.0f);
                    gl.glRotatef(rotateshipy, 0.0f, 0.0f, -1.0f);

                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());

                    gl.glPopMatrix( );
                    ship.unbind();

                }
                break;
            case 2:
                if(Stan.state == 2)  //if the ship blew up
                {
                    if(!Stan.explosionCreated)
                    {
                        Explosion ex = new Explosion(1.0f, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                }
                else
                {

                    if(!Stan.shielding)Assets.shipthreeTexture.bind(); else Assets.shipthreeshieldtexture.bind();
                    ship.bind();


                    gl.glPushMatrix( );

                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    if (!unFlipped)gl.glScalef(1.0f, 1.0f, -1.0f);
                    gl.glRotatef(rotateshipy, 0.0f, 0.0f, -1.0f);

                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());

                    gl.glPopMatrix( );
                    ship.unbind();

                }
                break;
            case 3:
                if(Stan.state == 2)  //if the ship blew up
                {
                    if(!Stan.explosionCreated)
                    {
                        Explosion ex = new Explosion(1.0f, gl, batcher, Stan.position, false);
                        explosionList.add(ex);
                        Stan.explosionCreated = true;
                    }
                }
                else
                {

                    if(!Stan.shielding)Assets.shipfourTexture.bind(); else Assets.shipfourshieldtexture.bind();
                    ship.bind();


                    gl.glPushMatrix( );

                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    if (!unFlipped)gl.glScalef(1.0f, 1.0f, -1.0f);
                    gl.glRotatef(rotateshipy, 0.0f, 0.0f, -1.0f);

                    ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());

                    gl.glPopMatrix( );
                    ship.unbind();

                }
        }
    }

    /**
     * The shield mesh takes the ship's position and tilt at scale 0.05, so it follows the ship. It
     * is drawn only while shielding.
     */
    private void renderShield(GL10 gl, mainChar Stan)
    {
        if(Stan.shielding){
            Assets.shipShieldTex.bind();
            shipshield.bind();
            gl.glPushMatrix();

            gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
            gl.glRotatef(rotateshipy, 0.0f, 0.0f, -1.0f);
            gl.glScalef(0.05f, 0.05f, 0.05f);
            shipshield.draw(GL10.GL_TRIANGLES, 0, shipshield.getNumVertices());
            gl.glPopMatrix( );
            shipshield.unbind();
    }
    }

    /**
     * Draws a helper at its own position. When the player ship dies, the helper is set to state 2
     * as well and gets one explosion of its own, guarded by its own explosionCreated flag.
     */
    private void renderhelper1(GL10 gl, littleHelper helper, mainChar Stan)
    {
        if(Stan.state == 2)  //if the ship blew up
        {
            if(!helper.explosionCreated)
            {
                helper.state = 2;
                Explosion ex = new Explosion(1.0f, gl, batcher, helper.position, false);
                explosionList.add(ex);
                helper.explosionCreated = true;
            }
        }
        else
        {

            Assets.littlehelper1.bind();
            helper1.bind();
            gl.glPushMatrix( );

            gl.glTranslatef(helper.position.x, helper.position.y, helper.position.z);
            helper1.draw(GL10.GL_TRIANGLES, 0, helper1.getNumVertices());

            gl.glPopMatrix( );
            helper1.unbind();

        }

    }

    private void renderhelper2(GL10 gl, littleHelper helper, mainChar Stan)
    {
        if(Stan.state == 2)  //if the ship blew up
        {
            if(!helper.explosionCreated)
            {
                helper.state = 2;
                Explosion ex = new Explosion(1.0f, gl, batcher, helper.position, false);
                explosionList.add(ex);
                helper.explosionCreated = true;
            }
        }
        else
        {

            Assets.littlehelper2.bind();
            helper2.bind();
            gl.glPushMatrix( );

            gl.glTranslatef(helper.position.x, helper.position.y, helper.position.z);
            helper2.draw(GL10.GL_TRIANGLES, 0, helper2.getNumVertices());

            gl.glPopMatrix( );
            helper2.unbind();

        }

    }

    /**
     * All three armor plates share one mesh at scale 0.0016 with a quarter turn about Z.
     * renderarmor1 and renderarmor3 add a 45 degree tilt about X in opposite directions;
     * renderarmor2 adds none.
     */
    private void renderarmor1(GL10 gl, float x, float y, float z)
    {
        Assets.armorplating1.bind();
        armorplating.bind();
        gl.glPushMatrix( );

        gl.glTranslatef(x, y, z);
        gl.glScalef(0.0016f, 0.0016f, 0.0016f);
        gl.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);
        gl.glRotatef(45.0f, 1.0f, 0.0f, 0.0f);
        armorplating.draw(GL10.GL_TRIANGLES, 0, armorplating.getNumVertices());

        gl.glPopMatrix( );
        armorplating.unbind();
    }

    private void renderarmor2(GL10 gl, float x, float y, float z)
    {
        Assets.armorplating2.bind();
        armorplating.bind();
        gl.glPushMatrix( );

        gl.glTranslatef(x, y, z);
        gl.glScalef(0.0016f, 0.0016f, 0.0016f);
        gl.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);
        armorplating.draw(GL10.GL_TRIANGLES, 0, armorplating.getNumVertices());

        gl.glPopMatrix( );
        armorplating.unbind();
    }

    private void renderarmor3(GL10 gl, float x, float y, float z)
    {
        Assets.armorplating3.bind();
        armorplating.bind();
        gl.glPushMatrix( );

        gl.glTranslatef(x, y, z);
        gl.glScalef(0.0016f, 0.0016f, 0.0016f);
        gl.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);
        gl.glRotatef(-45.0f, 1.0f, 0.0f, 0.0f);
        armorplating.draw(GL10.GL_TRIANGLES, 0, armorplating.getNumVertices());

        gl.glPopMatrix( );
        armorplating.unbind();
    }

    /**
     * Draws the holder textured, then a translucent untextured sphere added on top with blending.
     * On return, texturing is on, blending is off and the color is white, whatever they were
     * before.
     */
    private void renderautoheal(GL10 gl, float x, float y, float z)
    {
        Assets.armorplating3.bind();
        armoryholder.bind();
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        gl.glScalef(0.002f, 0.002f, 0.002f);
        gl.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);
        gl.glRotatef(45.0f, 1.0f, 0.0f, 0.0f);
        armoryholder.draw(GL10.GL_TRIANGLES, 0, armoryholder.getNumVertices());

        gl.glPopMatrix();
        armoryholder.unbind();


        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        gl.glDisable(GL10.GL_TEXTURE_2D);

        gl.glColor4f(0.1f, 0.2f, 0.3f, 0.7f);
        armorysphere.bind();
        gl.glPushMatrix();
        // The sphere is shifted 0.02 along negative X and 0.01 toward the camera from the holder's
        // origin.
        gl.glTranslatef(x - 0.02f, y, 0.01f + z);
        gl.glScalef(0.002f, 0.002f, 0.002f);
        gl.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);
        gl.glRotatef(45.0f, 1.0f, 0.0f, 0.0f);
        armorysphere.draw(GL10.GL_TRIANGLES, 0, armorysphere.getNumVertices());

        gl.glPopMatrix();

        armorysphere.unbind();
        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

    }

    /**
     * Works like renderautoheal, but with no X tilt, the sphere centred on the holder, and a
     * different tint. It leaves the same state on return.
     */
    private void renderlaststand(GL10 gl, float x, float y, float z)
    {
        Assets.armorplating3.bind();
        armoryholder.bind();
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        gl.glScalef(0.002f, 0.002f, 0.002f);
        gl.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);
        armoryholder.draw(GL10.GL_TRIANGLES, 0, armoryholder.getNumVertices());

        gl.glPopMatrix();
        armoryholder.unbind();

        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        gl.glColor4f(0.5f, 0.4f, 0.8f, 0.7f);

        armorysphere.bind();
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        gl.glScalef(0.002f, 0.002f, 0.002f);
        gl.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);



        armorysphere.draw(GL10.GL_TRIANGLES, 0, armorysphere.getNumVertices());
        gl.glPopMatrix();
        armorysphere.unbind();

        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

    }
}
