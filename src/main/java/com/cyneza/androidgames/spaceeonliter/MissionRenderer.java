package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.gl.AmbientLight;
import com.cyneza.androidgames.framework.gl.AnimationSequence;
import com.cyneza.androidgames.framework.gl.DirectionalLight;
import com.cyneza.androidgames.framework.gl.LookAtCamera;
import com.cyneza.androidgames.framework.gl.PointLight;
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
 * Draws the 3D menu scenes: the hangar, the warehouse, the settings screen and the intro. Each
 * constructor sets up a different set of lights, and each render method reads only some of them. A
 * method must only be called on an instance whose constructor created the lights it enables. For
 * example, renderintro needs both pointLight and pointLight2.
 */
public class MissionRenderer {
Random rand = new Random();
    
    float rotater = 0;
    
    /* Explosion state. */

    final List<Explosion> explosionList = new ArrayList<Explosion>();


    int randexplosion; 
   
	GLGraphics glGraphics;
	
LookAtCamera camera;
AmbientLight ambientLight;
	
	SpriteBatcher batcher;
    DirectionalLight directionalLight;
    PointLight pointLight;
    PointLight pointLight2;
    
    Texture walltexture;
    Texture doortexture;

    float zfactor=0;
    
    int rotateTime;
    
	AnimationSequence shotboss1Sequence;
	AnimationSequence shotboss2Sequence;
	AnimationSequence shotboss3Sequence;
	
	//Models...
	Vertices3 topdoor;
	Vertices3 bottomdoor;
	Vertices3 topdoor2;
	Vertices3 bottomdoor2;
	Vertices3 stomphold;
	Vertices3 stomppole;
	Vertices3 heart;
	Vertices3 planet;
	Vertices3 moonone;
	Vertices3 moontwo;
	Vertices3 planetatmosphere;
	Vertices3 galaxy;
	Vertices3 galaxy2;
	Vertices3 shotsphere;
	Vertices3 starbackground;
	Vertices3 ship;
	Vertices3 ship2;
	Vertices3 walls;
	Vertices3 beholder;
	Vertices3 enemyship;
	Vertices3 enemyship2;
	Vertices3 enemyship3;
	Vertices3 cube;
	Vertices3 ringshot;
	Vertices3 blast;
	Vertices3 column;
	Vertices3 generator;
	Vertices3 health;
	Vertices3 pillar;
	Vertices3 powerUp;
	Vertices3 spacemine;
	Vertices3 spacemine2;
	Vertices3 shipshield;
	Vertices3 shield;
	Vertices3 cone;
	Vertices3 shot;
	Vertices3 gasbackground;
	Vertices3 titleletters;
	Vertices3 explosion;
	Vertices3 gravitybot;
	Vertices3 armoryholder;
	Vertices3 armorysphere;
	Vertices3 armorplating;
	Vertices3 hangarwallandfloor;
	Vertices3 hangarsides;
	Vertices3 starport;
	Vertices3 planetring;
	Vertices3 gamma;
	Vertices3 gamma1;
	Vertices3 gamma2;
	Vertices3 blastcrates;
	Vertices3 healthcrates;
	Vertices3 shieldcrates;
	Vertices3 hangarship1;
	Vertices3 hangarship2;
	Vertices3 hangarship3;
	Vertices3 hangarship4;

	Vertices3 helper1;
	Vertices3 helper2;
	
	TextureRegion keyframe;
	TextureRegion keyframe2;
    
	//light stuff
	DirectionalLight directionalLight3;
	
	//graphics counters
	int blastFrame;
	
    float rotateshipy;
    boolean shiplocked;
    
    float xfactor, yfactor;
    float xfactor2, yfactor2;
    int countershipy;
    int countershipz;
    
    Vector3 shipstamp;
    float rotateshipy2;
    
    int eliminator;
    
	public MissionRenderer(GLGraphics glGraphics) {
		this.glGraphics = glGraphics;
        // The cast makes this a float division, so an 800x480 surface gives an aspect of 1.67
        // rather than the integer 1. Near 0.1 and far 80 bound the depth range for mission scenes.
        camera = new LookAtCamera(67, (float)glGraphics.getWidth() / glGraphics.getHeight(), 0.1f, 80.0f);
        // Camera sits just in front of the origin and looks down negative z.
        camera.getPosition().set(0.0f, 0.0f, -0.1f);
        camera.getLookAt().set(0.0f, 0.0f, -10.0f);
        ambientLight = new AmbientLight();
        ambientLight.setColor(0.2f, 0.2f, 0.2f, 1);
        batcher = new SpriteBatcher(glGraphics, 10);
        directionalLight = new DirectionalLight();
        directionalLight.setDirection(-1, -0.5f, 0);
        pointLight = new PointLight();
        pointLight.setAmbient(0.4f, 0.4f, 0.4f, 1.0f);
        pointLight.setPosition(0, 10, -10);
        rotateTime = 0;
		shotboss1Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshot);
		shotboss2Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshotb);
		shotboss3Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshotc);
    }
    
	public MissionRenderer(GLGraphics glGraphics, boolean menu) {
		this.glGraphics = glGraphics;
        camera = new LookAtCamera(67, (float)glGraphics.getWidth() / glGraphics.getHeight(), 0.1f, 80.0f);
        camera.getPosition().set(0.0f, 0.0f, -0.1f);
        camera.getLookAt().set(0.0f, 0.0f, -10.0f);
        directionalLight = new DirectionalLight();
        directionalLight.setDirection(1, 1, 0);
        directionalLight.setAmbient(0.0f, 0.0f, 0.0f, 1.0f);
        directionalLight.setSpecular(0.7f, 0.75f, 0.75f, 1.0f);
        ambientLight = new AmbientLight();
        ambientLight.setColor(0.5f, 0.5f, 0.5f, 1);
        batcher = new SpriteBatcher(glGraphics, 10);
		shotboss1Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshot);
		shotboss2Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshotb);
		shotboss3Sequence = new AnimationSequence(16, 5, 0.001f, Assets.bossshotc);
    }
	
	public MissionRenderer(GLGraphics glGraphics, boolean menu, boolean intro) {
		this.glGraphics = glGraphics;
        // Far plane 600 with the eye at x=-65 looking toward +x. This keeps the distant intro
        // planet, ring and gas shell inside the view volume.
        camera = new LookAtCamera(54.43f, (float)glGraphics.getWidth() / glGraphics.getHeight(), 0.1f, 600.0f);
        camera.getPosition().set(-65, 0.0f, 0.0f);
        camera.getLookAt().set(1.0f, 0.0f, 0.0f);
        pointLight = new PointLight();
        pointLight.setAmbient(0.5f, 0.5f, 0.5f, 0.5f);
        pointLight.setPosition(-114, 21, 36);
        pointLight2 = new PointLight();
        pointLight2.setPosition(100, 21, 36);
        ambientLight = new AmbientLight();
        ambientLight.setColor(0, 0, 0, 3);
        batcher = new SpriteBatcher(glGraphics, 10);
    }
	
	public MissionRenderer(Boolean menu, GLGraphics glGraphics) {
		this.glGraphics = glGraphics;
        camera = new LookAtCamera(67, (float)glGraphics.getWidth() / glGraphics.getHeight(), 0.1f, 80.0f);
        camera.getPosition().set(0.0f, 0.0f, -0.1f);
        camera.getLookAt().set(0.0f, 0.0f, -10.0f);
        ambientLight = new AmbientLight();
        ambientLight.setColor(0.2f, 0.2f, 0.2f, 1);
        batcher = new SpriteBatcher(glGraphics, 10);
        directionalLight = new DirectionalLight();
        directionalLight.setDirection(-1, -0.5f, 0);
        pointLight = new PointLight();
        pointLight.setAmbient(0.4f, 0.4f, 0.4f, 1.0f);
        pointLight.setPosition(0, 10, -10);
        rotateTime = 0;
        pointLight2 = new PointLight();
        pointLight.setAmbient(1.0f, 1.0f, 1.0f, 1.0f);
        pointLight.setPosition(0, 0, -20);
    }

	/**
	 * Every scene shares one camera, so each render method resets position, look-at and far plane
	 * instead of relying on the previous frame.
	 */
	public synchronized void renderhangar(int activeship, float rotateangle)  {
		GL10 gl = glGraphics.getGL();
        camera.getPosition().set(0.0f, 0.0f, 0);
        camera.getLookAt().set(1.0f, 0.0f, 0.0f);
        // The ship is drawn 150 units down +x, so far must stay above 150 or it is clipped.
        camera.setfar(600.0f);
        camera.setMatrices(gl);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        pointLight.setPosition(-130, 0, 0);
        pointLight.enable(gl, GL10.GL_LIGHT0);
        pointLight.setDiffuse(0.0f, 0.0f, 0.0f, 0.0f);
        pointLight.setSpecular(0.0f, 0.0f, 0.0f, 0.0f);
        // With colour material on, the current glColor supplies the material colour, so models
        // light without per-model material setup.
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        renderhangarwalls(gl);
        renderactiveship(gl, activeship, rotateangle);
	}
	
	public synchronized void renderwarehouse()  {
		GL10 gl = glGraphics.getGL();
        camera.getPosition().set(0.0f, 0.0f, 0);
        camera.getLookAt().set(1.0f, 0.0f, 0.0f);
        camera.setfar(600.0f);
        camera.setMatrices(gl);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        pointLight.setPosition(-130, 0, 0);
        pointLight.enable(gl, GL10.GL_LIGHT0);
        pointLight.setDiffuse(0.0f, 0.0f, 0.0f, 0.0f);
        pointLight.setSpecular(0.0f, 0.0f, 0.0f, 0.0f);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        renderwarehousewalls(gl);
        rendercrates(gl);
	}
	
	public synchronized void rendersettings(GL10 gl, mainChar Stan, MenuObject3D stars)  {
        camera.getPosition().set(-65, 0.0f, 0);
        camera.getLookAt().set(1.0f, 0.0f, 0.0f);
        camera.setfar(600.0f);
        camera.setMatrices(gl);
        ambientLight = new AmbientLight();
        ambientLight.setColor(0.2f, 0.2f, 0.2f, 1);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        pointLight.setPosition(-130, 0, 0);
        pointLight.enable(gl, GL10.GL_LIGHT0);
        pointLight.setDiffuse(0.0f, 0.0f, 0.0f, 0.0f);
        pointLight.setSpecular(0.0f, 0.0f, 0.0f, 0.0f);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        renderstars(gl, stars);
        //tilt the ship up to 90 degrees at full sideways velocity
         rotateshipy = (Stan.velocity.z/Stan.SHIP_VELOCITY)*90; 
        // rotateshipy must be set before this call. Half of SHIP_VELOCITY gives 45 degrees, and
        // negative velocity tilts the other way. Nothing here clamps it, so speeds above
        // SHIP_VELOCITY tilt past 90.
        renderShipSettings(gl, Stan);
	}
	
	public synchronized void renderwarehouse2()  {
		GL10 gl = glGraphics.getGL();
        camera.getPosition().set(0.0f, 0.0f, 0);
        camera.getLookAt().set(1.0f, 0.0f, 0.0f);
        camera.setfar(600.0f);
        camera.setMatrices(gl);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        pointLight.setPosition(-130, 0, 0);
        pointLight.enable(gl, GL10.GL_LIGHT0);
        pointLight.setDiffuse(0.0f, 0.0f, 0.0f, 0.0f);
        pointLight.setSpecular(0.0f, 0.0f, 0.0f, 0.0f);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        
        renderhelper1(gl, 0.3f, -0.073f, 0.072f);
        renderhelper2(gl, 0.3f, -0.071f, -0.055f);
        renderarmor1(gl, 0.55f, -0.075f, -0.22f);
        renderarmor2(gl, 0.55f, -0.075f, 0.00f);
        renderarmor3(gl, 0.55f, -0.075f, 0.22f);
        rendergamma(gl, 0.55f, 0.008f, -0.11f);
        renderlaststand(gl, 0.55f, 0.008f, 0.11f);
        renderautoheal(gl, 0.55f, 0.008f, -0.32f);
        renderautoshield(gl, 0.55f, 0.008f, 0.32f);
        
        renderwarehousewalls(gl);
	}

	/**
	 * Texture bind comes before the vertex bind and draw, so each model takes the texture bound
	 * just above it.
	 */
	void renderwarehousewalls(GL10 gl)  {
		
		Assets.hangarwallandfloor.bind(); 
		hangarwallandfloor.bind(); 
		gl.glPushMatrix();
		hangarwallandfloor.draw(GL10.GL_TRIANGLES, 0, hangarwallandfloor.getNumVertices());     
        gl.glPopMatrix();
        hangarwallandfloor.unbind();
        
        //the warehouse reuses the hangar side model with its own texture
        Assets.warehouse.bind(); 
        hangarsides.bind(); 
		gl.glPushMatrix();
        hangarsides.draw(GL10.GL_TRIANGLES, 0, hangarsides.getNumVertices()); 
        gl.glPopMatrix();
        hangarsides.unbind();   
	}
	
	void rendercrates(GL10 gl)  {
		
		Assets.healthcrate.bind(); 
		healthcrates.bind(); 
		gl.glPushMatrix();
		// All three crate sets use the same +11 z offset. Changing one alone moves it relative to
		// the other two.
		gl.glTranslatef(0, 0, 11);    
		healthcrates.draw(GL10.GL_TRIANGLES, 0, healthcrates.getNumVertices());     
        gl.glPopMatrix();
        healthcrates.unbind();
        
		Assets.shieldcrate.bind(); 
		shieldcrates.bind(); 
		gl.glPushMatrix();
		gl.glTranslatef(0, 0, 11);    
		shieldcrates.draw(GL10.GL_TRIANGLES, 0, shieldcrates.getNumVertices());     
        gl.glPopMatrix();
        shieldcrates.unbind();
        
		Assets.blastcrate.bind(); 
		blastcrates.bind(); 
		gl.glPushMatrix();
		gl.glTranslatef(0, 0, 11);    
		blastcrates.draw(GL10.GL_TRIANGLES, 0, blastcrates.getNumVertices());     
        gl.glPopMatrix();
        blastcrates.unbind();
        
	}
	
	void renderhangarwalls(GL10 gl)  {
		
		Assets.hangarwallandfloor.bind(); 
		hangarwallandfloor.bind(); 
		gl.glPushMatrix();
		hangarwallandfloor.draw(GL10.GL_TRIANGLES, 0, hangarwallandfloor.getNumVertices());     
        gl.glPopMatrix();
        hangarwallandfloor.unbind();
        
        Assets.hangarsides.bind(); 
        hangarsides.bind(); 
		gl.glPushMatrix();
        hangarsides.draw(GL10.GL_TRIANGLES, 0, hangarsides.getNumVertices()); 
        gl.glPopMatrix();
        hangarsides.unbind();   
	}
	
	/**
	 * Only s in 0..3 draws a ship. Any other value leaves the hangar empty without error.
	 */
	void renderactiveship(GL10 gl, int s, float rotateangle)  {
		
		switch (s)  {
		case 0:
			Assets.shipTexture.bind(); 
			hangarship1.bind(); 
			gl.glPushMatrix();
			gl.glTranslatef(150, 0, 0);
			// Rotation comes after translation, so the ship spins about its own origin at x=150
			// instead of orbiting the camera.
			gl.glRotatef(rotateangle, 0, 1, 0);
			hangarship1.draw(GL10.GL_TRIANGLES, 0, hangarship1.getNumVertices());     
	        gl.glPopMatrix();
	        hangarship1.unbind();
	        break;
		case 1: 
			Assets.shiptwoTexture.bind(); 
			hangarship2.bind(); 
			gl.glPushMatrix();
			gl.glTranslatef(150, 0, 0);
			gl.glRotatef(rotateangle, 0, 1, 0);
			hangarship2.draw(GL10.GL_TRIANGLES, 0, hangarship2.getNumVertices());     
	        gl.glPopMatrix();
	        hangarship2.unbind();
	        break;
		case 2: 
			Assets.shipthreeTexture.bind(); 
			hangarship3.bind(); 
			gl.glPushMatrix();
			gl.glTranslatef(150, 0, 0);
			gl.glRotatef(rotateangle, 0, 1, 0);
			hangarship3.draw(GL10.GL_TRIANGLES, 0, hangarship3.getNumVertices());     
	        gl.glPopMatrix();
	        hangarship3.unbind();
	        break;
		case 3: 
			Assets.shipfourTexture.bind(); 
			hangarship4.bind(); 
			gl.glPushMatrix();
			gl.glTranslatef(150, 0, 0);
			gl.glRotatef(rotateangle, 0, 1, 0);
			hangarship4.draw(GL10.GL_TRIANGLES, 0, hangarship4.getNumVertices());     
	        gl.glPopMatrix();
	        hangarship4.unbind();
	        break;
		}
        
	}

	/////INTRO renders
	
	
    public synchronized void renderintro(MenuObject3D gasbackground, MenuObject3D planet, MenuObject3D atmosphere,
    		MenuObject3D ring, MenuObject3D moonone, MenuObject3D stars) {
        GL10 gl = glGraphics.getGL();
        camera.getPosition().set(-65, 0.0f, 0);
        camera.getLookAt().set(1.0f, 0.0f, 0.0f);
        camera.setfar(600.0f);
        camera.setMatrices(gl);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        pointLight.setPosition(-114, 21, 36);
        pointLight.enable(gl, GL10.GL_LIGHT0);
        // pointLight2 is enabled as a second light source. Only the three-argument constructor and
        // the Boolean-first constructor create it.
        pointLight2.enable(gl, GL10.GL_LIGHT1);
        pointLight.setDiffuse(0.0f, 0.0f, 0.0f, 0.0f);
        pointLight.setSpecular(0.0f, 0.0f, 0.0f, 0.0f);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        // Opaque planet and stars go first with depth testing. The blended layers drawn next then
        // add onto them.
        renderplanet(gl, planet);
        renderstars(gl, stars);
        gl.glEnable(GL10.GL_BLEND);
        // Additive blending (source alpha, one) makes the gas and ring brighten what lies behind
        // them instead of hiding it. GL_BLEND is not disabled below, so later drawing still blends
        // this way.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA , GL10.GL_ONE);
        rendergas(gl, gasbackground);
        renderring(gl, ring);
        // Turns off the remaining states this method enabled. Colour material goes first, while
        // lighting is still on.
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }
    
    
    ////MISSION SELECT
    
	public synchronized void rendermissionselect()  {
		GL10 gl = glGraphics.getGL();
        camera.getPosition().set(0.0f, 0.0f, -0.1f);
        camera.getLookAt().set(0.0f, 0.0f, -10.0f);
        // Mission select uses a shorter far plane of 45 with the default forward-facing camera.
        camera.setfar(45.0f);
        camera.setMatrices(gl);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_TEXTURE_2D);

	}
	
	//INTRO MODELS
	

	
	public void renderspacecenter(GL10 gl) {
		Assets.starport.bind();
		starport.bind();
		gl.glPushMatrix();
		gl.glScalef(0.4f, 0.4f, 0.4f);
		starport.draw(GL10.GL_TRIANGLES, 0, starport.getNumVertices());
		gl.glPopMatrix();
		starport.unbind();
	}
	
	/**
	 * Uses the same translation as renderplanet, which keeps the ring centred on the planet. It is
	 * counter-rotated at full rate, while the planet turns at half rate.
	 */
	public void renderring(GL10 gl, MenuObject3D ring) {
		Assets.planetring.bind();
		planetring.bind();
		gl.glPushMatrix();
		gl.glTranslatef(-25, -20, -27);
		gl.glScalef(1.35f, 1.35f, 1.35f);
		gl.glRotatef(-ring.rotationy, 0, 1, 0);
		planetring.draw(GL10.GL_TRIANGLES, 0, planetring.getNumVertices());
		gl.glPopMatrix();
		planetring.unbind();
	}
	
	public void rendergas(GL10 gl, MenuObject3D gasbackground) {
		Assets.spaceclouds.bind();
		// The parameter only supplies the rotation; the mesh drawn is the field of the same name.
		this.gasbackground.bind();
		gl.glPushMatrix();
		// The gas turns at a quarter of the object's rotation, so it drifts slower than the
		// planet.
		gl.glRotatef(gasbackground.rotationy*0.25f, 0, 1, 0);
		gl.glScalef(0.8f, 0.8f, 0.8f);
		this.gasbackground.draw(GL10.GL_TRIANGLES, 0, this.gasbackground.getNumVertices());
		gl.glPopMatrix();
		this.gasbackground.unbind();
	}
	
	public void renderstars(GL10 gl, MenuObject3D stars) {
		Assets.introstars.bind();
		starbackground.bind();
		gl.glPushMatrix();
		starbackground.draw(GL10.GL_TRIANGLES, 0, starbackground.getNumVertices());
		gl.glPopMatrix();
		starbackground.unbind();
	}
	
	public void renderplanet(GL10 gl, MenuObject3D planet) {
		Assets.planettexture.bind();
		// The field is the mesh; the planet parameter supplies only rotationy.
		this.planet.bind();
		gl.glPushMatrix();
		gl.glTranslatef(-25, -20, -27);
		gl.glScalef(0.75f, 0.75f, 0.75f);
		// Half rate, against the ring's full negative rate. At rotationy 90 the planet has turned
		// 45 degrees and the ring -90.
		gl.glRotatef(planet.rotationy/2, 0, 1, 0);
		this.planet.draw(GL10.GL_TRIANGLES, 0, this.planet.getNumVertices());
		gl.glPopMatrix();
		this.planet.unbind();
	}

}
