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

public class MissionRenderer {
Random rand = new Random();
    
    float rotater = 0;
    
    /* Explosion state. */

    final List<Explosion> explosionList = new ArrayList<Explosion>();


    int randexplosion; 
   
	/**
	 * Supplies the GL10 handle fetched at the start of each frame method and the surface size used
	 * for the camera's aspect ratio.
	 */
	GLGraphics glGraphics;
	
/**
 * Shared by every scene this instance draws; each render method sets position and look-at itself,
 * because the previous scene may have moved the camera or changed its far plane.
 */
LookAtCamera camera;
/**
 * rendersettings replaces this with a fresh instance on each call, so color changes made to an
 * earlier instance do not survive that call.
 */
AmbientLight ambientLight;
	
	/**
	 * Created with a capacity of 10 and handed to every Explosion and to the boss-shot animation
	 * sequences, which draw their 2D sprites through it.
	 */
	SpriteBatcher batcher;
    /**
     * Enabled as GL_LIGHT0 in the mission and online frames; only the first, second and fourth
     * constructors create it, so those frames need one of them.
     */
    DirectionalLight directionalLight;
    /**
     * Enabled as GL_LIGHT1 in most mission frames and as GL_LIGHT0 in the hangar, warehouse,
     * settings and intro scenes; the second constructor leaves it null, so those scenes need
     * another constructor.
     */
    PointLight pointLight;
    /**
     * Enabled as GL_LIGHT1 only by renderintro; only the third and fourth constructors create it.
     */
    PointLight pointLight2;
    
    /**
     * Bound by renderBack for every wall segment; set by setModels or setModelsOnline.
     */
    Texture walltexture;
    Texture doortexture;

    /**
     * Lowered by one on every mission or online frame and used by renderBlast as the blast's
     * depth, so after 100 frames the blast sits at zfactor - 1 = -101 before scaling.
     */
    float zfactor=0;
    
    /**
     * Incremented once per frame by most mission frames and used directly as the spin angle in
     * degrees for renderPowerUps, so a power-up turns one degree per such frame.
     */
    int rotateTime;
    
	/**
	 * Boss-shot sprite animations; all three are created only by the first two constructors and
	 * advanced with deltaTime by render9, render10, render19 and render20, so those frames need
	 * one of these constructors.
	 */
	AnimationSequence shotboss1Sequence;
	AnimationSequence shotboss2Sequence;
	AnimationSequence shotboss3Sequence;
	
	//Models...
	Vertices3 topdoor;
	/**
	 * Mesh fields stay null until setModels, setModelsIntro or setModelsOnline assigns them;
	 * several of these calls write the same fields (ship, helper1, helper2, starport, heart,
	 * shield), so the last call made decides which mesh is drawn.
	 */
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

	/**
	 * renderhelper1 always draws this mesh and renderhelper2 draws helper2, whichever helper
	 * object is passed in.
	 */
	Vertices3 helper1;
	Vertices3 helper2;
	
	/**
	 * Written for each special shot by renderspecialshots1 and renderspecialshots1x just before
	 * that shot is drawn; keyframe serves shots beyond z = -5 and keyframe2 the nearer ones.
	 */
	TextureRegion keyframe;
	TextureRegion keyframe2;
    
	//light stuff
	DirectionalLight directionalLight3;
	
	//graphics counters
	int blastFrame;
	
    /**
     * Bank angle in degrees, computed as velocity.x / SHIP_VELOCITY * 90 and refreshed every third
     * frame; a ship at half its SHIP_VELOCITY sideways gives 45, at full speed 90, and a faster
     * ship goes past 90. renderShip, renderShield and renderGamma all rotate by it so these parts
     * stay aligned.
     */
    float rotateshipy;
    boolean shiplocked;
    
    /**
     * Scratch stretch factors written by renderShots61 for the gravity bot beams; they hold only
     * the last values computed.
     */
    float xfactor, yfactor;
    float xfactor2, yfactor2;
    /**
     * Counts frames between bank angle refreshes; once it exceeds 2 it is reset to 0, so
     * rotateshipy changes on every third call.
     */
    int countershipy;
    int countershipz;
    
    Vector3 shipstamp;
    float rotateshipy2;
    
    int eliminator;
    
	/**
	 * Mission constructor: a 67 degree field of view with near 0.1 and far 80, dim 0.2 ambient
	 * light, a directional light along (-1, -0.5, 0) and a point light at (0, 10, -10) with 0.4
	 * ambient. pointLight2 stays null here.
	 */
	public MissionRenderer(GLGraphics glGraphics) {
		this.glGraphics = glGraphics;
        // The float cast keeps the aspect ratio fractional; with integer division an 800 by 480
        // surface would give 1 instead of about 1.667.
        camera = new LookAtCamera(67, (float)glGraphics.getWidth() / glGraphics.getHeight(), 0.1f, 80.0f);
        // The camera sits just in front of the origin and looks down the negative z axis; frame
        // methods move it before they draw.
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
    
	/**
	 * Menu constructor: brighter 0.5 ambient and a directional light along (1, 1, 0) with no
	 * ambient part and a bluish specular part. It creates no point lights, so scenes that enable
	 * pointLight or pointLight2 need another constructor.
	 */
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
	
	/**
	 * Intro constructor: a 54.43 degree field of view with far 600, the camera at x = -65 looking
	 * along +x, and two point lights at y = 21, z = 36 on either side (x = -114 and x = 100). No
	 * directional light or boss-shot sequences are created.
	 */
	public MissionRenderer(GLGraphics glGraphics, boolean menu, boolean intro) {
		this.glGraphics = glGraphics;
        camera = new LookAtCamera(54.43f, (float)glGraphics.getWidth() / glGraphics.getHeight(), 0.1f, 600.0f);
        camera.getPosition().set(-65, 0.0f, 0.0f);
        camera.getLookAt().set(1.0f, 0.0f, 0.0f);
        pointLight = new PointLight();
        pointLight.setAmbient(0.5f, 0.5f, 0.5f, 0.5f);
        pointLight.setPosition(-114, 21, 36);
        pointLight2 = new PointLight();
        pointLight2.setPosition(100, 21, 36);
        ambientLight = new AmbientLight();
        // The ambient light is set to black, so the two point lights give all the lighting in the
        // intro scene.
        ambientLight.setColor(0, 0, 0, 3);
        batcher = new SpriteBatcher(glGraphics, 10);
    }
	
	/**
	 * Same lights and camera as the mission constructor plus a white-ambient pointLight2 at (0, 0,
	 * -20), but without the boss-shot sequences; the boxed Boolean as first parameter is what
	 * separates this overload from the (GLGraphics, boolean) one.
	 */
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
        pointLight2.setAmbient(1.0f, 1.0f, 1.0f, 1.0f);
        pointLight2.setPosition(0, 0, -20);
    }

	/**
	 * Places the camera at the origin looking along +x with far 600, lights the room with the
	 * point light at x = -130, then draws the hangar shell and the selected ship. Depth test,
	 * texturing, lighting and color material are left enabled for the caller.
	 */
	public synchronized void renderhangar(int activeship, float rotateangle)  {
		GL10 gl = glGraphics.getGL();
        camera.getPosition().set(0.0f, 0.0f, 0);
        camera.getLookAt().set(1.0f, 0.0f, 0.0f);
        // The far plane is stored in the shared camera, so it stays at 600 for later scenes that
        // never call setfar, such as the mission frames.
        camera.setfar(600.0f);
        camera.setMatrices(gl);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        pointLight.setPosition(-130, 0, 0);
        pointLight.enable(gl, GL10.GL_LIGHT0);
        // The diffuse and specular parts are set to zero, leaving the point light's ambient term
        // as its only contribution.
        pointLight.setDiffuse(0.0f, 0.0f, 0.0f, 0.0f);
        pointLight.setSpecular(0.0f, 0.0f, 0.0f, 0.0f);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        renderhangarwalls(gl);
        // The walls come first so the ship, placed 150 units along the view axis inside the 600
        // far plane, is depth-tested against them.
        renderactiveship(gl, activeship, rotateangle);
	}
	
	/**
	 * Same camera and lights as renderhangar, then the warehouse shell and the three crate stacks.
	 */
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
	
	/**
	 * Unlike the other scene methods this one is handed gl by the caller; the camera sits at x =
	 * -65 looking along +x, as in the intro, and the star background is drawn behind the ship.
	 */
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
        // Draws the ship with the tilt just computed; for example Stan.velocity.z equal to
        // -SHIP_VELOCITY gives -90, a full bank to the other side.
        renderShipSettings(gl, Stan);
	}
	
	/**
	 * Armory view: the helpers, three armor plates and four holders with translucent spheres are
	 * placed at fixed coordinates and the walls are drawn last. The camera looks along +x, so x is
	 * depth and z runs left to right; the armor plates at z = -0.22, 0 and 0.22 form an evenly
	 * spaced row 0.55 away.
	 */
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
        // The holders sit 0.083 higher than the armor row (y 0.008 against -0.075) and alternate
        // in z at -0.32, -0.11, 0.11 and 0.32, so they fill the gaps around the plates.
        rendergamma(gl, 0.55f, 0.008f, -0.11f);
        renderlaststand(gl, 0.55f, 0.008f, 0.11f);
        renderautoheal(gl, 0.55f, 0.008f, -0.32f);
        renderautoshield(gl, 0.55f, 0.008f, 0.32f);
        
        // Each holder routine switches texturing off and blending on for its sphere and then
        // restores texturing on and blending off, so the walls here are drawn in the same state as
        // the items before them.
        renderwarehousewalls(gl);
	}

	/**
	 * The texture with the same name in Assets is bound first, because GL samples whichever
	 * texture is bound when draw runs, and the mesh is bound after it; the push and pop keep the
	 * model matrix unchanged for the caller.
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
	
	/**
	 * Each crate stack gets its own texture and the same +11 shift along z, so the stacks are told
	 * apart by their mesh coordinates, not by this offset.
	 */
	void rendercrates(GL10 gl)  {
		
		Assets.healthcrate.bind(); 
		healthcrates.bind(); 
		gl.glPushMatrix();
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
	
	/**
	 * Same as renderwarehousewalls except that the side mesh is drawn with the hangar side
	 * texture.
	 */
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
	 * Chooses one of four hangar ship meshes and textures by s; any other value draws nothing. The
	 * ship is pushed 150 units along +x, straight ahead of a camera at the origin looking along
	 * +x, and spun about the vertical y axis by rotateangle degrees.
	 */
	void renderactiveship(GL10 gl, int s, float rotateangle)  {
		
		switch (s)  {
		case 0:
			Assets.shipTexture.bind(); 
			hangarship1.bind(); 
			gl.glPushMatrix();
			gl.glTranslatef(150, 0, 0);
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
        // Intro scene: the planet and star background are drawn opaque, then the gas clouds and
        // planet ring with additive blending, and the state is turned off again. pointLight2 is
        // enabled as GL_LIGHT1, so this needs the third or fourth constructor.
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
        pointLight2.enable(gl, GL10.GL_LIGHT1);
        pointLight.setDiffuse(0.0f, 0.0f, 0.0f, 0.0f);
        pointLight.setSpecular(0.0f, 0.0f, 0.0f, 0.0f);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
        renderplanet(gl, planet);
        renderstars(gl, stars);
        // With GL_SRC_ALPHA, GL_ONE each fragment's color, scaled by its alpha, is added to what
        // is already drawn, so the gas and ring only brighten the planet and stars behind them,
        // which must therefore be drawn first.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA , GL10.GL_ONE);
        rendergas(gl, gasbackground);
        renderring(gl, ring);
        // Lighting, texturing and depth test are turned off so the next screen starts from a known
        // state; blending is not disabled here and stays on.
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }
    
    
    ////MISSION SELECT
    
	public synchronized void rendermissionselect()  {
		// Puts the camera just in front of the origin looking along -z with far 45 and loads its
		// matrices; it draws nothing itself, and texturing ends disabled.
		GL10 gl = glGraphics.getGL();
        camera.getPosition().set(0.0f, 0.0f, -0.1f);
        camera.getLookAt().set(0.0f, 0.0f, -10.0f);
        camera.setfar(45.0f);
        camera.setMatrices(gl);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_TEXTURE_2D);

	}
	
	//INTRO MODELS
	

	
	public void renderspacecenter(GL10 gl) {
		// Draws the starport mesh at 0.4 of its size with no translation, so it stays centred on
		// the current model origin.
		Assets.starport.bind();
		starport.bind();
		gl.glPushMatrix();
		gl.glScalef(0.4f, 0.4f, 0.4f);
		starport.draw(GL10.GL_TRIANGLES, 0, starport.getNumVertices());
		gl.glPopMatrix();
		starport.unbind();
	}
	
	/**
	 * The ring uses the same (-25, -20, -27) offset as renderplanet so both share a centre; it is
	 * scaled 1.35 against the planet's 0.75 and turns the other way at twice the planet's rate, so
	 * rotationy = 60 puts the planet at 30 degrees and the ring at -60.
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
	
	/**
	 * The parameter hides the mesh field of the same name: this.gasbackground is the mesh drawn,
	 * while the parameter only gives the rotation, applied at a quarter rate (rotationy 40 turns
	 * the clouds 10 degrees about y).
	 */
	public void rendergas(GL10 gl, MenuObject3D gasbackground) {
		Assets.spaceclouds.bind();
		this.gasbackground.bind();
		gl.glPushMatrix();
		gl.glRotatef(gasbackground.rotationy*0.25f, 0, 1, 0);
		gl.glScalef(0.8f, 0.8f, 0.8f);
		this.gasbackground.draw(GL10.GL_TRIANGLES, 0, this.gasbackground.getNumVertices());
		gl.glPopMatrix();
		this.gasbackground.unbind();
	}
	
	/**
	 * Draws the star background mesh with no transform, so it stays fixed in world space while the
	 * camera points into it.
	 */
	public void renderstars(GL10 gl, MenuObject3D stars) {
		Assets.introstars.bind();
		starbackground.bind();
		gl.glPushMatrix();
		starbackground.draw(GL10.GL_TRIANGLES, 0, starbackground.getNumVertices());
		gl.glPopMatrix();
		starbackground.unbind();
	}
	
	/**
	 * As in rendergas, this.planet is the mesh and the parameter gives the spin, applied at half
	 * rate about y after the planet is moved to (-25, -20, -27) and scaled to 0.75.
	 */
	public void renderplanet(GL10 gl, MenuObject3D planet) {
		Assets.planettexture.bind();
		this.planet.bind();
		gl.glPushMatrix();
		gl.glTranslatef(-25, -20, -27);
		gl.glScalef(0.75f, 0.75f, 0.75f);
		gl.glRotatef(planet.rotationy/2, 0, 1, 0);
		this.planet.draw(GL10.GL_TRIANGLES, 0, this.planet.getNumVertices());
		gl.glPopMatrix();
		this.planet.unbind();
	}

// Per-mission frame render methods: each sets up the camera and lighting and then draws
// the ship, helpers, enemies, hazards, doors and effects in layered order.

public void render11(World world, float deltaTime){
	
	// Pushes the blast one unit further along -z for this frame; renderBlast reads the new value.
	zfactor-=1;
	countershipy++;
	// The bank angle is refreshed only when the counter passes 2, giving one update every third
	// frame, which smooths the tilt against quick changes in velocity.
	if(countershipy>2){
		Float ship1 = world.ship.velocity.x;

		// The boxed Float is unboxed for the division; with velocity.x = -0.5 * SHIP_VELOCITY the
		// ship banks to -45 degrees.
		rotateshipy = (ship1/world.ship.SHIP_VELOCITY)*90;
		countershipy=0;

	}
	GL10 gl = glGraphics.getGL();

	// The camera follows the ship from one unit in front along +z and 0.075 above it, looking at
	// the ship's own x and y on the z = 0 plane, so the view tilts slightly downward.
	camera.setPosition(world.ship.position.x, world.ship.position.y+0.075f, 1.0f);
	camera.setLookAt(world.ship.position.x, world.ship.position.y, 0.0f);
	camera.setMatrices(gl);

	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	// Ambient light, the point light on GL_LIGHT1 and the directional light on GL_LIGHT0 are
	// enabled on every frame; this frame therefore needs a constructor that created both lights.
	ambientLight.enable(gl);
	pointLight.enable(gl, GL10.GL_LIGHT1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);


	// OBJECT RENDERS:

	if(world.ship.hittime>6){
	// A hittime above 6 draws the ship normally; at 6 or below it is drawn with a red, 0.7 alpha
	// color that color material turns into the material color.
	renderShip(gl, world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, world.ship);
		// The current color is GL state that stays set, so it is reset to white or every later
		// model in the frame would also be tinted red.
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	// Helper flags come from static LevelProgress; world.helper1 is drawn by renderhelper2
	// (helper2 mesh, littlehelper2 texture) and world.helper2 by renderhelper1. If the ship is
	// destroyed, these calls instead queue one explosion per helper.
	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, world.helper2, world.ship);
	}


	// Opaque pass of the mines; renderMinesb4 draws the second layer later under additive
	// blending, and both skip mines in state 1, which only queue an explosion here.
	renderMines4(gl, world.spaceMines);


	// WALL RENDERS
	renderPillars(gl,world.pillars);
	renderColumns(gl,world.columns);



	// Explosions are 2D sprites: prep2d turns off lighting and color material and keeps only
	// pixels with alpha above 0.9, and prep3d restores lighting and color material so later models
	// are lit again.
	if(explosionList.size() > 0){
		prep2d(gl);
		renderExplosion(deltaTime);
		prep3d(gl);
	}


	// Wall segments come after the ship and hazards so that depth testing, not draw order, decides
	// what they hide.
	renderBack(gl,world.backgroundList);

	// The door pair appears only once t1 is set, and the galaxy and starport only when t2 is set
	// as well, since that test is nested inside t1.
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
	// From here on each fragment adds its alpha-scaled color to the picture, so these effects glow
	// and never darken what is behind them; depth writes stay on, so a nearer effect can still
	// hide a farther one drawn after it.
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

	renderMinesb4(gl, world.spaceMines);

	// BLAST
	if(world.ship.blasting){
		
		// The blast is placed from zfactor and blastamp only, not from the ship's x and y; see
		// renderBlast.
		renderBlast(gl, world.ship);
	}

	// SHOTS
	renderShots1(gl, world.shots);

	if(world.ship.gammaactive) {
		renderGamma(gl, world.ship);
	}

	renderPowerUps(gl, world.powerUps);

	// Untextured drawing
	gl.glDisable(GL10.GL_TEXTURE_2D);

	// rendermPowerUps uses flat glColor4f colors, which is why texturing is switched off just
	// before it.
	rendermPowerUps(gl,world.mpowerUps);

	gl.glDisable(GL10.GL_BLEND);



	// Every state the frame enabled is switched off so the next caller starts clean; blending and
	// texturing were already turned off above.
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/**
 * Like render11, plus an enemy shown up close while world.preint is set, a single enemy tinted red
 * while hit, and enemy shots.
 */
public void render12(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = world.ship.velocity.x;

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
	pointLight.enable(gl, GL10.GL_LIGHT1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);


	// OBJECT RENDERS:

	if(world.preint){
		// world.preint requires the enemies list to hold at least one entry, because get(0) is
		// read without a size check.
		renderCloseEnemy(gl,world.enemies.get(0));
	}

	if(world.ship.hittime>6){
		renderShip(gl, world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, world.helper2, world.ship);
	}


	// Single enemy, tinted red while hit
	if(world.enemies.size() == 1){
		// The red tint is set around the single draw call and reset to white right after, so only
		// this enemy is tinted.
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
		renderGamma(gl, world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, world.ship);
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
 * Mission frame with mines (renderMines and renderMinesb), one enemy if exactly one exists, enemy
 * shots and the ship shield.
 */
public void render1to3(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = world.ship.velocity.x;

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
	pointLight.enable(gl, GL10.GL_LIGHT1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);


	// OBJECT RENDERS:

	if(world.ship.hittime>6){
	renderShip(gl, world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, world.helper2, world.ship);
	}


	// Opaque pass: mines in state 1 only queue their explosion here; renderMinesb later adds the
	// translucent layer for the rest.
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
		renderGamma(gl, world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, world.ship);
	}

	// Untextured drawing
	gl.glDisable(GL10.GL_TEXTURE_2D);

	rendermPowerUps(gl,world.mpowerUps);

	// renderShield binds a texture, so texturing is switched back on for it alone and off again
	// afterwards.
	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl, world.ship);

	gl.glDisable(GL10.GL_TEXTURE_2D);


	gl.glDisable(GL10.GL_BLEND);



	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/**
 * Same as render1to3 but with the renderMines4 and renderMinesb4 mine textures.
 */
public void render13(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = world.ship.velocity.x;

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
	pointLight.enable(gl, GL10.GL_LIGHT1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);


	// OBJECT RENDERS:

	if(world.ship.hittime>6){
	renderShip(gl, world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, world.helper2, world.ship);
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
		renderGamma(gl, world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, world.ship);
	}

	// Untextured drawing
	gl.glDisable(GL10.GL_TEXTURE_2D);

	rendermPowerUps(gl,world.mpowerUps);

	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl, world.ship);

	gl.glDisable(GL10.GL_TEXTURE_2D);


	gl.glDisable(GL10.GL_BLEND);



	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/**
 * Adds support for several enemies at once and for retractable stomp columns; the enemy count
 * chooses between the single-enemy draw with a tint here and the list draw, which tints each hit
 * enemy itself.
 */
public void render14(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = world.ship.velocity.x;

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
	pointLight.enable(gl, GL10.GL_LIGHT1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);

	rotateTime++;

	// OBJECT RENDERS:

	if(world.ship.hittime>6){
	renderShip(gl, world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, world.helper2, world.ship);
	}


	// Opaque mine pass; mines in state 1 only queue an explosion and are skipped by the overlay
	// pass.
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
		// The list overload draws every enemy with the enemyship2 texture and sets and resets the
		// red tint per enemy.
		renderEnemy(gl, world.enemies);
	}


	// WALL RENDERS
	renderPillars(gl,world.pillars);
	renderColumns(gl,world.columns);
	// renderColumns skips retractable columns and renderStomp draws only their holders, plus poles
	// for any column whose out flag is set, so together they cover each column once.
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
		renderGamma(gl, world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, world.ship);
	}

	// Untextured drawing
	gl.glDisable(GL10.GL_TEXTURE_2D);

	rendermPowerUps(gl,world.mpowerUps);

	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl, world.ship);

	gl.glDisable(GL10.GL_TEXTURE_2D);


	gl.glDisable(GL10.GL_BLEND);



	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/**
 * Generator level: the beholder close-up while preint is set, generators, the first enemy if any,
 * axis-aligned player shots, gravity-bot beams and ring shots.
 */
public void render15(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = world.ship.velocity.x;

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
	pointLight.enable(gl, GL10.GL_LIGHT1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);

	// OBJECT RENDERS:

	// SHIP
	if(world.ship.hittime>6){
		renderShip(gl, world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if(world.preint){
		// world.preint requires at least one enemy in the list, since get(0) is read without a
		// size check; renderCloseBeholder has no destroyed-state check.
		renderCloseBeholder(gl,world.enemies.get(0));
	}
	// HELPERS
	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, world.helper2, world.ship);
	}

	renderMines5(gl, world.spaceMines);

	// GENERATORS
	renderGenerators(gl, world.generators);
	// First enemy, tinted red while hit
	if(world.enemies.size() > 0){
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
		renderGamma(gl, world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// The beam cones and ring shots below use flat glColor4f colors, so texturing is switched off
	// for them.
	gl.glDisable(GL10.GL_TEXTURE_2D);

	// SHOTS
	renderShots61(gl, world.enemies2,world.ship);
	// SHOTS
	renderShots3(gl,world.shots,world.ship);


	rendermPowerUps(gl,world.mpowerUps);

	// Texturing is switched back on because the blast and shield below are textured.
	gl.glEnable(GL10.GL_TEXTURE_2D);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, world.ship);
	}

	renderShield(gl, world.ship);

	gl.glDisable(GL10.GL_TEXTURE_2D);


	gl.glDisable(GL10.GL_BLEND);



	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/**
 * Gravity-bot level: rotated generators, gravity bots and their beams, stomp columns, mines and
 * any number of enemies.
 */
public void render4to6(World world, float deltaTime){
	
	zfactor-=1;
	countershipy++;
	if(countershipy>2){
		Float ship1 = world.ship.velocity.x;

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
	pointLight.enable(gl, GL10.GL_LIGHT1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);


	// OBJECT RENDERS:

	if(world.ship.hittime>6){
		renderShip(gl, world.ship);
	}
	else{
		gl.glColor4f(1.0f,0.0f,0.0f,0.7f);
		renderShip(gl, world.ship);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}

	if (LevelProgress.helper1 && LevelProgress.helper1equipped){
		renderhelper2(gl, world.helper1, world.ship);
	}
	if (LevelProgress.helper2 && LevelProgress.helper2equipped){
		renderhelper1(gl, world.helper2, world.ship);
	}

	// GENERATORS
	renderGenerators2(gl, world.generators);

	// BOTS
	renderGravityBots(gl, world.enemies2,world.ship.position);


	// WALL RENDERS
	renderPillars(gl,world.pillars);
	renderColumns(gl,world.columns);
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
		renderGamma(gl, world.ship);
	}

	// POWER UPS
	renderPowerUps(gl, world.powerUps);

	// BLAST
	if(world.ship.blasting){
		
		renderBlast(gl, world.ship);
	}

	// Untextured drawing
	gl.glDisable(GL10.GL_TEXTURE_2D);

	rendermPowerUps(gl,world.mpowerUps);

	// SHOTS
	renderShots61(gl, world.enemies2,world.ship);

	gl.glEnable(GL10.GL_TEXTURE_2D);
	renderShield(gl, world.ship);

	gl.glDisable(GL10.GL_TEXTURE_2D);

	gl.glDisable(GL10.GL_BLEND);



	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	gl.glDisable(GL10.GL_DEPTH_TEST);
}

/*
 * Per-frame render passes for the missions: each sets up the camera and lights, draws the
 * ship, helpers, power-ups, explosions and level scenery, then applies blending and
 * cleans up GL state.
 */
		

	public void render16(World world, float deltaTime) {
		// zfactor, the every-third-frame bank update and rotateTime work as in the frames above.
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		rotateshipy=(world.ship.velocity.x/world.ship.SHIP_VELOCITY)*90f;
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


	pointLight.enable(gl, GL10.GL_LIGHT1);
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

	
	// Generators and gravity bots are drawn as in render4to6, and mines with the renderMines5
	// textures.
	renderGenerators2(gl, world.generators);
	
	renderGravityBots(gl, world.enemies2, world.ship.position);
	
	renderPillars(gl, world.pillars);
	renderColumns(gl, world.columns);
	renderStomp(gl, world.columns);
	
	
	
	 // Opaque mine pass; renderMinesb5 later adds the translucent layer for mines that are not in
	 // state 1.
	 renderMines5(gl, world.spaceMines);

	if (explosionList.size()>0){
		prep2d(gl);
		this.renderExplosion(deltaTime);
	prep3d(gl);
	}

	renderBack(gl, world.backgroundList);
	if (world.t1) {
		renderDoor(gl,world.tedo);
		renderDoor2(gl,world.bedo);
		if (world.t2) {
		renderGalaxy(gl,world.galaxy);
		renderStarport(gl,world.starport, world.ship);
		}
	}
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	
	renderMinesb5(gl, world.spaceMines);
	
	renderShots62(gl, world.shots);
	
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
	
	// The beams are drawn last, after texturing has been switched off again following the shield.
	renderShots61(gl, world.enemies2,world.ship);
	
	

	gl.glDisable(GL10.GL_BLEND);

	
	gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_LIGHTING);
	

	gl.glDisable(GL10.GL_DEPTH_TEST);
}
   
	/**
	 * Glass level: a single enemy drawn by renderEnemy2, mines at 0.75 scale from world.mineList,
	 * the second galaxy backdrop, and a glass door that is drawn broken once tedo is activated.
	 * Glass walls, cubes and bouncing shots go into the additive pass so they read as translucent.
	 */
	public void render7to8(World world, float deltaTime) {
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		rotateshipy=(world.ship.velocity.x/world.ship.SHIP_VELOCITY)*90f;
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


	pointLight.enable(gl, GL10.GL_LIGHT1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);
	
	
	
	// renderEnemy2 loops over the whole list, but it is called only when the list holds exactly
	// one enemy.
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
	// The second galaxy backdrop is drawn in every frame of this level, while the first galaxy
	// appears only after t1.
	renderGalaxy2(gl,world.galaxy);
	if (world.t1){
		renderGalaxy(gl,world.galaxy);
		// Before tedo is activated the intact glass door is drawn, after it the broken mesh; both
		// sit at the door's y and z.
		if (!world.tedo.activated) {
		renderGlassDoor(gl,world.tedo);}
		else{renderBrokenDoor(gl,world.tedo);}
		if (world.t2) {
		renderStarport(gl,world.starport, world.ship);
		}
	}
	
	
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	gl.glEnable(GL10.GL_AMBIENT_AND_DIFFUSE);
	renderMines3b(gl,world.mineList);
	renderShots2(gl, world.enemyshots);
	// Cubes and wall segments use the glass texture; under additive blending they show as lit
	// glass rather than solid walls.
	renderCubes(gl,world.cubeList);
	renderBack2(gl, world.backgroundList);
	// Bouncing shots all use the bouncetext texture and have no renderable check.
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
	 * Glass level like render7to8 without mines, cubes or bouncing shots; only the directional
	 * light is enabled, and enemy shots use the shottex2x texture.
	 */
	public void render17(World world, float deltaTime) {
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		rotateshipy=(world.ship.velocity.x/world.ship.SHIP_VELOCITY)*90f;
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
	 * Same sequence as render7to8 for a WorldEight, without enemies or enemy shots and with only
	 * the directional light enabled.
	 */
	public void render8(WorldEight world, float deltaTime) {
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		rotateshipy=(world.ship.velocity.x/world.ship.SHIP_VELOCITY)*90f;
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
	
	// Mines drawn at 0.75 scale, with renderMines3b adding the glass-textured overlay in the
	// additive pass below.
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
	 * Like render8 for a World, with the mines2x and minesb5x variants, which use the mine5hitb
	 * and mine5b textures at 0.75 scale.
	 */
	public void render18(World world, float deltaTime) {
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		rotateshipy=(world.ship.velocity.x/world.ship.SHIP_VELOCITY)*90f;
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
	 * First boss level: the boss is drawn by renderEnemyB and its special shots as animated
	 * sprites, beside mines, glass walls and enemy shots.
	 */
	public void render9(World world, float deltaTime) {
		zfactor-=1;
		countershipy++;
		if (countershipy>2) {
		rotateshipy=(world.ship.velocity.x/world.ship.SHIP_VELOCITY)*90f;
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
	
	// The two boss-shot animations are advanced before drawing so that the frames picked by
	// renderspecialshots1 reflect this frame's time.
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
	
	// The boss is tinted red while enemyhit is set, and the color is reset to white right after.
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

	
	// Special shots are 2D sprites like explosions, so they share the prep2d and prep3d switch;
	// renderspecialshots1 itself turns on standard alpha blending and turns blending off at its
	// end.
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
	// Resets the blend function to additive, because renderspecialshots1 replaced it with
	// GL_ONE_MINUS_SRC_ALPHA.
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
		 * Boss level like render9, but the boss is drawn by renderEnemy, and the nearer special
		 * shots come from the third animation sequence through renderspecialshots1x; enemy shots
		 * use shottex2x.
		 */
		public void render19(World world, float deltaTime) {
			zfactor-=1;
			countershipy++;
			if (countershipy>2) {
			rotateshipy=(world.ship.velocity.x/world.ship.SHIP_VELOCITY)*90f;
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

		// All three boss-shot animations are advanced; renderspecialshots1x reads the first and
		// the third.
		shotboss1Sequence.updateTime(deltaTime);
		shotboss2Sequence.updateTime(deltaTime);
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




    /**
     * Second boss level: the boss is drawn by renderEnemyC, with the galaxy backdrop following the
     * ship, bouncing shots that turn the other way, and enemy shots.
     */
    public void render10(World world, float deltaTime) { //normal render method
        zfactor--;
        countershipy++;

        if (countershipy > 2) {
            rotateshipy = (world.ship.velocity.x / world.ship.SHIP_VELOCITY) * 90.0f;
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


        renderMines2(gl, world.mineList);

        // world.enemies must hold at least one entry, since get(0).enemyhit decides the tint here;
        // the model drawn is world.boss1.
        if (!world.enemies.get(0).enemyhit) {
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

        // renderGalaxy3 centres the backdrop on the ship's x and y, so it stays behind the ship
        // however far it moves sideways.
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

        renderMines3b(gl, world.mineList);
        renderBack2(gl, world.backgroundList);

        // renderBounceShots2 turns each shot by +vx fraction * 70 degrees about y, the opposite
        // sign from renderBounceShots.
        renderBounceShots2(gl, world.bounceshots);
        renderShots2(gl, world.enemyshots);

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
     * Same as render10, but the tint follows world.boss1.enemyhit, and the mines2x, minesb5x and
     * shottex2x textures are used.
     */
    public void render20(World world, float deltaTime) { //normal render method
        zfactor--;
        countershipy++;

        if (countershipy > 2) {
            rotateshipy = (world.ship.velocity.x / world.ship.SHIP_VELOCITY) * 90.0f;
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
     * Settings-screen ship: always the first ship's textures, turned 90 degrees about y so it
     * faces the settings camera, banked by rotateshipy about z and drawn at 0.4 scale.
     */
    public void renderShipSettings(GL10 gl, mainChar Stan)
    {
        if(Stan.state == 2)  //if the ship blew up
        {
            // The flag makes sure the ship explodes once; without it a new Explosion would be
            // queued on every frame while state stays 2.
            if(!Stan.explosionCreated)
            {
                // The first Explosion argument differs by caller: 1 for ships, helpers and bots, 4
                // or 4.5 for enemies and mines, 8 and 10 for bosses, and renderwidth for single
                // enemies.
                Explosion ex = new Explosion(1.0f, gl, batcher, Stan.position, false);
                explosionList.add(ex);
                Stan.explosionCreated = true;
            }
        }
        else
        {

            // The shielding flag swaps the whole ship texture rather than adding a separate shield
            // model.
            if(!Stan.shielding)Assets.shipTexture.bind(); else Assets.shield.bind();
            ship.bind();


            gl.glPushMatrix( );

            gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);

            // The y rotation comes first in code, so it is applied after the bank: the ship is
            // banked about its own z axis and then the banked model is turned 90 degrees to face
            // the view.
            gl.glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
            gl.glRotatef(rotateshipy, 0.0f, 0.0f, 1.0f);
            gl.glScalef(0.4f, 0.4f, 0.4f);

            ship.draw(GL10.GL_TRIANGLES, 0, ship.getNumVertices());

            gl.glPopMatrix( );
            ship.unbind();

        }

    }


    /**
     * Draws the player ship with the textures of LevelProgress.activeship (0 to 3), all on the
     * same ship mesh; any other value draws nothing and queues no explosion. A ship in state 2
     * queues one explosion instead of being drawn.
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


                    gl.glPushMatrix( );

                    gl.glTranslatef(Stan.position.x, Stan.position.y, Stan.position.z);
                    // Rotating by rotateshipy about (0, 0, -1) is a clockwise turn as seen from
                    // the camera at +z, so a positive velocity.x banks the ship to the right on
                    // screen.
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
     * Same as the two-argument renderShip, except that when unFlipped is false the model is
     * mirrored along z before the bank is applied.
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
                    // Scaling z by -1 turns the model to face the other way along the view axis;
                    // it comes before the rotation so the bank is applied to the mirrored model.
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
     * Draws the shield bubble only while shielding, centred on the ship, banked like it and shrunk
     * to 0.05 of the mesh size.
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
     * When the player ship is destroyed, the helper is also set to state 2 and one explosion is
     * queued at the helper's own position; otherwise the helper1 mesh is drawn untilted at its
     * position.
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

    /**
     * Same as the helper routine above, but with the littlehelper2 texture and the helper2 mesh.
     */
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
     * The three armor plates share one mesh at 0.0016 scale, each turned 90 degrees about z; this
     * one is then tilted +45 degrees about x, renderarmor2 not at all and renderarmor3 by -45, so
     * the three fan out.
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
     * Two-part display: the holder is drawn textured, then a translucent sphere without texture in
     * flat color (0.1, 0.2, 0.3) at alpha 0.7 and additive blending, moved 0.02 toward the camera
     * along x and 0.01 along z. The routine ends with texturing on, blending off and white color,
     * the state it expects on entry.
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
        gl.glTranslatef(x - 0.02f, y, 0.01f + z);
        gl.glScalef(0.002f, 0.002f, 0.002f);
        gl.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);
        gl.glRotatef(45.0f, 1.0f, 0.0f, 0.0f);
        armorysphere.draw(GL10.GL_TRIANGLES, 0, armorysphere.getNumVertices());

        gl.glPopMatrix();

        armorysphere.unbind();
        // The color is reset before texturing comes back on, or the next textured model would be
        // tinted by the sphere color.
        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

    }

    /**
     * Like renderautoheal without the 45 degree tilt and with the sphere at the holder's own
     * position, in color (0.5, 0.4, 0.8).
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

// Drawing routines for the armory, helper, enemy, boss and space mine models, along with their explosions.
	 
	 private void rendergamma(GL10 gl,float x,float y,float z)
		{	
			// Like renderlaststand, with the sphere in an orange color (0.7, 0.5, 0.2).
			Assets.armorplating3.bind();
			armoryholder.bind();
			
			gl.glPushMatrix();	
			gl.glTranslatef(x,y,z);		
			gl.glScalef(0.002f, 0.002f, 0.002f);
			
			gl.glRotatef(90, 0, 0, 1);
			armoryholder.draw(GL10.GL_TRIANGLES,0,armoryholder.getNumVertices());
			
			gl.glPopMatrix();	
			
			armoryholder.unbind();
			
			gl.glDisable(GL10.GL_TEXTURE_2D);		
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
			gl.glColor4f(0.7f,0.5f,0.2f,0.7f);
			armorysphere.bind();
			
			gl.glPushMatrix();		
			gl.glTranslatef(x,y,z);		
			gl.glScalef(0.002f, 0.002f, 0.002f);		
			
			gl.glRotatef(90, 0, 0, 1);
			
			armorysphere.draw(GL10.GL_TRIANGLES,0,armorysphere.getNumVertices());		
			gl.glPopMatrix();	
			armorysphere.unbind();
			gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
			
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glDisable(GL10.GL_BLEND);
		}
	private void renderautoshield(GL10 gl,float x,float y,float z)
	{	
		// The mirror of renderautoheal: tilted -45 degrees about x, with the sphere moved 0.02
		// along x and 0.01 the other way along z, in color (0.4, 0.2, 0.4).
		Assets.armorplating3.bind();
		armoryholder.bind();
		
		gl.glPushMatrix();	
		gl.glTranslatef(x,y,z);		
		gl.glScalef(0.002f, 0.002f, 0.002f);
		
		gl.glRotatef(90, 0, 0, 1);
		gl.glRotatef(-45, 1, 0, 0);
		armoryholder.draw(GL10.GL_TRIANGLES,0,armoryholder.getNumVertices());
		
		gl.glPopMatrix();	
		
		armoryholder.unbind();
		
		gl.glDisable(GL10.GL_TEXTURE_2D);		
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		gl.glColor4f(0.4f,0.2f,0.4f,0.7f);
		armorysphere.bind();
		
		gl.glPushMatrix();		
		gl.glTranslatef(x-0.02f,y,z-0.01f);		
		gl.glScalef(0.002f, 0.002f, 0.002f);		
		
		gl.glRotatef(90, 0, 0, 1);
		gl.glRotatef(-45, 1, 0, 0);
		armorysphere.draw(GL10.GL_TRIANGLES,0,armorysphere.getNumVertices());		
		gl.glPopMatrix();	
		armorysphere.unbind();
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}
	/**
	 * Armory overload: the helper is drawn at 0.2 scale and turned 57 degrees about y;
	 * renderhelper2 uses 123 degrees, which is 180 - 57, so the two helpers face each other.
	 */
	private void renderhelper1(GL10 gl,float x,float y,float z)
	{
		Assets.littlehelper1.bind();
		helper1.bind();
		gl.glPushMatrix();		
		gl.glTranslatef(x,y,z);		
		gl.glScalef(0.2f, 0.2f, 0.2f);		
		
		gl.glRotatef(57, 0, 1, 0);
		helper1.draw(GL10.GL_TRIANGLES,0,helper1.getNumVertices());		
		gl.glPopMatrix();	
		helper1.unbind();
	}
	private void renderhelper2(GL10 gl,float x,float y,float z)
	{
		Assets.littlehelper2.bind();
		helper2.bind();
		gl.glPushMatrix();		
		gl.glTranslatef(x,y,z);		
		gl.glScalef(0.2f, 0.2f, 0.2f);		
		
		gl.glRotatef(123, 0, 1, 0);
		helper2.draw(GL10.GL_TRIANGLES,0,helper2.getNumVertices());		
		gl.glPopMatrix();	
		helper2.unbind();
	}
	/**
	 * A state of 2 queues one explosion sized by renderwidth; otherwise a regular enemy gets the
	 * enemyship mesh with a velocity bank and a 20 degree forward tilt, and a beholder the
	 * beholder mesh at 1.35 scale without the tilt.
	 */
	private void renderEnemy(GL10 gl,EnemyShip evan)
	{
		if (evan.state == 2) 
		{
			if(!evan.explosionCreated)
			{
				Explosion ex = new Explosion(evan.renderwidth,gl,batcher,evan.position);
				explosionList.add(ex);
				evan.explosionCreated = true;
				
				
			}
			
		}
		
		else
		{
			if(evan.beholder == false)
			{
				Assets.enemyship2.bind();
				enemyship.bind();
				gl.glPushMatrix();					
					
					gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z);
					// The bank follows the ship rule: velocity.x equal to -SHIP_VELOCITY gives -90
					// about (0, 0, -1), a full bank the other way.
					gl.glRotatef((evan.velocity.x/evan.SHIP_VELOCITY)*90, 0, 0, -1);
					gl.glRotatef(20, 1, 0, 0);
					
					enemyship.draw(GL10.GL_TRIANGLES,0,enemyship.getNumVertices());
				gl.glPopMatrix();	
				enemyship.unbind();
			}
			else
			{
				Assets.beholder.bind();
				beholder.bind();
				gl.glPushMatrix();					
					
					gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z);
					gl.glRotatef((evan.velocity.x/evan.SHIP_VELOCITY)*90, 0, 0, -1);
					gl.glScalef(1.35f, 1.35f, 1.35f);
					beholder.draw(GL10.GL_TRIANGLES,0,beholder.getNumVertices());
				gl.glPopMatrix();	
				beholder.unbind();
				
			}
		}
	}
	
	/**
	 * No destroyed-state check here. A beholder is drawn at the fixed point (0, 1, -11), whatever
	 * its position, while a regular enemy is drawn at its own position.
	 */
	private void renderCloseBeholder(GL10 gl,EnemyShip evan)
	{
		{
			if(evan.beholder == false)
			{
				Assets.enemyship2.bind();
				enemyship.bind();
				gl.glPushMatrix();					
					
					gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z);
					gl.glRotatef((evan.velocity.x/evan.SHIP_VELOCITY)*90, 0, 0, -1);
					enemyship.draw(GL10.GL_TRIANGLES,0,enemyship.getNumVertices());
				gl.glPopMatrix();	
				enemyship.unbind();
				}
			else
			{
				Assets.beholder.bind();
				beholder.bind();
				gl.glPushMatrix();					
					
					gl.glTranslatef(0, 1, -11);
					gl.glRotatef((evan.velocity.x/evan.SHIP_VELOCITY)*90, 0, 0, -1);
					gl.glScalef(1.35f, 1.35f, 1.35f);
					beholder.draw(GL10.GL_TRIANGLES,0,beholder.getNumVertices());
				gl.glPopMatrix();	
				beholder.unbind();
				
			}
		}
	}
	
	/**
	 * The reverse of renderCloseBeholder: a regular enemy is drawn at the fixed point (0, 0.5, -5)
	 * with a 20 degree tilt, a beholder at its position with a 30 degree tilt and 1.35 scale.
	 */
	private void renderCloseEnemy(GL10 gl,EnemyShip evan)
	{
		{
			if(evan.beholder == false)
			{
				Assets.enemyship2.bind();
				enemyship.bind();
				gl.glPushMatrix();					
					
					gl.glTranslatef(0, 0.5f, -5f);
					gl.glRotatef((evan.velocity.x/evan.SHIP_VELOCITY)*90, 0, 0, -1);
					gl.glRotatef(20, 1, 0, 0);
					
					enemyship.draw(GL10.GL_TRIANGLES,0,enemyship.getNumVertices());
				gl.glPopMatrix();	
				enemyship.unbind();
			}
			else
			{
				Assets.beholder.bind();
				beholder.bind();
				gl.glPushMatrix();					
					
					gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z);
					gl.glRotatef((evan.velocity.x/evan.SHIP_VELOCITY)*90, 0, 0, -1);
					gl.glRotatef(30, 1, 0, 0);
					gl.glScalef(1.35f, 1.35f, 1.35f);
					beholder.draw(GL10.GL_TRIANGLES,0,beholder.getNumVertices());
				gl.glPopMatrix();	
				beholder.unbind();
				
			}
		}
	}
	
	/**
	 * Draws each enemy with the enemyship4 texture, a velocity bank and a 30 degree tilt, or
	 * queues one explosion of size 4 when its state is 2. The red tint is set before a hit enemy
	 * and reset to white after it.
	 */
	private void renderEnemy2(GL10 gl,List<EnemyShip> enemies)
	{
		int len = enemies.size();
		for(int i = 0; i < len; i++)
		{if(enemies.get(i).enemyhit == true)
		{
			gl.glColor4f(1,0,0,0.7f);
		}
		
		if (enemies.get(i).state == 2) 
				{
					if(!enemies.get(i).explosionCreated)
					{
						Explosion ex = new Explosion(4,gl,batcher,enemies.get(i).position);
						explosionList.add(ex);
						enemies.get(i).explosionCreated = true;
					}
					
				}
				else
				{
					Assets.enemyship4.bind();
					enemyship.bind();
						gl.glPushMatrix();					
						
							gl.glTranslatef(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z);
							
							gl.glRotatef((enemies.get(i).velocity.x/enemies.get(i).SHIP_VELOCITY)*90, 0, 0, -1);
							gl.glRotatef(30, 1, 0, 0);
							
							enemyship.draw(GL10.GL_TRIANGLES,0,enemyship.getNumVertices());
						gl.glPopMatrix();	
						enemyship.unbind();
				}
		if(enemies.get(i).enemyhit == true)
		{
			gl.glColor4f(1,1,1,1);
		}
		}
	}
	
	/**
	 * The same loop as renderEnemy2 with the enemyship2 texture.
	 */
	private void renderEnemy(GL10 gl,List<EnemyShip> enemies)
	{
		int len = enemies.size();
		for(int i = 0; i < len; i++)
		{if(enemies.get(i).enemyhit == true)
		{
			gl.glColor4f(1,0,0,0.7f);
		}
		
		if (enemies.get(i).state == 2) 
				{
					if(!enemies.get(i).explosionCreated)
					{
						Explosion ex = new Explosion(4,gl,batcher,enemies.get(i).position);
						explosionList.add(ex);
						enemies.get(i).explosionCreated = true;
					}
					
				}
				else
				{
					Assets.enemyship2.bind();
					enemyship.bind();
						gl.glPushMatrix();					
						
							gl.glTranslatef(enemies.get(i).position.x, enemies.get(i).position.y, enemies.get(i).position.z);
							
							gl.glRotatef((enemies.get(i).velocity.x/enemies.get(i).SHIP_VELOCITY)*90, 0, 0, -1);
							gl.glRotatef(30, 1, 0, 0);
							
							enemyship.draw(GL10.GL_TRIANGLES,0,enemyship.getNumVertices());
						gl.glPopMatrix();	
						enemyship.unbind();
				}
		if(enemies.get(i).enemyhit == true)
		{
			gl.glColor4f(1,1,1,1);
		}
		}
	}
	/**
	 * Boss drawn with the boss1 texture on the enemyship2 mesh, banked by velocity and tilted 30
	 * degrees; state 2 queues one explosion of size 8.
	 */
	private void renderEnemyB(GL10 gl,EnemyShip evan)
	{
		if (evan.state == 2) 
		{
			if(!evan.explosionCreated)
			{
				Explosion ex = new Explosion(8,gl,batcher,evan.position);
				explosionList.add(ex);
				evan.explosionCreated = true;
			}
			
		}
		else
		{
			Assets.boss1.bind();
			enemyship2.bind();
				gl.glPushMatrix();					
				
					gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z);
					
					gl.glRotatef((evan.velocity.x/evan.SHIP_VELOCITY)*90, 0, 0, -1);
					gl.glRotatef(30, 1, 0, 0);
					
					enemyship2.draw(GL10.GL_TRIANGLES,0,enemyship2.getNumVertices());
				gl.glPopMatrix();	
				enemyship2.unbind();
		}
	}
		
		/**
		 * Boss drawn with the enemyship3 mesh; state 2 queues one explosion of size 10 and logs to
		 * standard output.
		 */
		private void renderEnemyC(GL10 gl,EnemyShip evan)
		{
			if (evan.state == 2) 
			{
				if(!evan.explosionCreated)
				{
					Explosion ex = new Explosion(10,gl,batcher,evan.position);
					explosionList.add(ex);
					evan.explosionCreated = true;
					System.out.println("explosion created");
				}
				
			}
			else
			{
				Assets.boss2.bind();
				if( evan.enemyglass == true)
				{
					// Binding boss2glass after boss2 replaces it, since only the texture bound at
					// draw time is used.
					Assets.boss2glass.bind();
				}
				enemyship3.bind();
				
					gl.glPushMatrix();					
					
						gl.glTranslatef(evan.position.x, evan.position.y, evan.position.z);
						
						gl.glRotatef((evan.velocity.x/evan.SHIP_VELOCITY)*90, 0, 0, -1);
						gl.glRotatef(20, 1, 0, 0);
						
						enemyship3.draw(GL10.GL_TRIANGLES,0,enemyship3.getNumVertices());
					gl.glPopMatrix();	
					enemyship3.unbind();
			}
		}
	
	/**
	 * For mines, state 1 is the destroyed state: it queues one explosion of size 4.5. Other mines
	 * are drawn at their position, turned by their own x and y rotations, with MineTexture, or
	 * with mine2hitb while minehit is set.
	 */
	private void renderMines(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			if (invader.state == 1) 
					{
						if(!invader.explosionCreated)
						{
							Explosion ex = new Explosion(4.5f,gl,batcher,invader.position);
							explosionList.add(ex);
							invader.explosionCreated = true;
						}
						
					}
					else
					{
						
						if(invader.minehit == false)
						{
							Assets.MineTexture.bind();
						}
						else
						{
							Assets.mine2hitb.bind();
							
						}
						spacemine.bind();
							gl.glPushMatrix();					
							
								gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
								gl.glRotatef(invader.xrotate,1, 0, 0);
								gl.glRotatef(invader.yrotate,0, 1, 0);
								spacemine.draw(GL10.GL_TRIANGLES,0,spacemine.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		// One unbind after the loop is enough, because each iteration binds the mesh again before
		// drawing.
		spacemine.unbind();	
	}
	/**
	 * The same as renderMines with the mine3hitb hit texture.
	 */
	private void renderMines4(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			if (invader.state == 1) 
					{
						if(!invader.explosionCreated)
						{
							Explosion ex = new Explosion(4.5f,gl,batcher,invader.position);
							explosionList.add(ex);
							invader.explosionCreated = true;
						}
						
					}
					else
					{
						if(invader.minehit == false)
						{
							Assets.MineTexture.bind();
						}
						else
						{
							Assets.mine3hitb.bind();
						}
						spacemine.bind();
							gl.glPushMatrix();					
							
								gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
								gl.glRotatef(invader.xrotate,1, 0, 0);
								gl.glRotatef(invader.yrotate,0, 1, 0);
								spacemine.draw(GL10.GL_TRIANGLES,0,spacemine.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		spacemine.unbind();	
	}
	/**
	 * The same as renderMines with the mine5hitb hit texture.
	 */
	private void renderMines5(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			if (invader.state == 1) 
					{
						if(!invader.explosionCreated)
						{
							Explosion ex = new Explosion(4.5f,gl,batcher,invader.position);
							explosionList.add(ex);
							invader.explosionCreated = true;
						}
						
					}
					else
					{
						
						if(invader.minehit == false)
						{
							Assets.MineTexture.bind();
						}
						else
						{
							Assets.mine5hitb.bind();
							
						}
						spacemine.bind();
							gl.glPushMatrix();					
							
								gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
								gl.glRotatef(invader.xrotate,1, 0, 0);
								gl.glRotatef(invader.yrotate,0, 1, 0);
								spacemine.draw(GL10.GL_TRIANGLES,0,spacemine.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		spacemine.unbind();	
	}

	/**
	 * The same as renderMines, with mines drawn at 0.75 scale.
	 */
	private void renderMines2(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			if (invader.state == 1) 
					{
						if(!invader.explosionCreated)
						{
							Explosion ex = new Explosion(4.5f,gl,batcher,invader.position);
							explosionList.add(ex);
							invader.explosionCreated = true;
						}
						
					}
					else
					{
						
						if(invader.minehit == false)
						{
							Assets.MineTexture.bind();
						}
						else
						{
							Assets.mine2hitb.bind();
							
						}
						spacemine.bind();
							gl.glPushMatrix();					
							
								gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
								gl.glRotatef(invader.xrotate,1, 0, 0);
								gl.glRotatef(invader.yrotate,0, 1, 0);
								gl.glScalef(0.75f, 0.75f, 0.75f);
								spacemine.draw(GL10.GL_TRIANGLES,0,spacemine.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		spacemine.unbind();	
	}
	/**
	 * The same as renderMines2 with the mine5hitb hit texture.
	 */
	private void renderMines2x(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			if (invader.state == 1) 
					{
						if(!invader.explosionCreated)
						{
							Explosion ex = new Explosion(4.5f,gl,batcher,invader.position);
							explosionList.add(ex);
							invader.explosionCreated = true;
						}
						
					}
					else
					{
						
						if(invader.minehit == false)
						{
							Assets.MineTexture.bind();
						}
						else
						{
							Assets.mine5hitb.bind();
							
						}
						spacemine.bind();
							gl.glPushMatrix();					
							
								gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
								gl.glRotatef(invader.xrotate,1, 0, 0);
								gl.glRotatef(invader.yrotate,0, 1, 0);
								gl.glScalef(0.75f, 0.75f, 0.75f);
								spacemine.draw(GL10.GL_TRIANGLES,0,spacemine.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		spacemine.unbind();	
	}
	
	
	/**
	 * Translucent layer for the mines drawn by renderMines: every mine not in state 1 is drawn
	 * again with the spacemine2 mesh and the minetexture2 texture at the same position and
	 * rotation; callers run this under additive blending.
	 */
	private void renderMinesb(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			if (invader.state != 1) 
					{
						Assets.minetexture2.bind();
						spacemine2.bind();
							gl.glPushMatrix();					
							
								gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
								gl.glRotatef(invader.xrotate,1, 0, 0);
								gl.glRotatef(invader.yrotate,0, 1, 0);
								spacemine2.draw(GL10.GL_TRIANGLES,0,spacemine2.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		spacemine2.unbind();	
	}
	/**
	 * The same overlay with the minetexture3 texture.
	 */
	private void renderMinesb2(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			if (invader.state != 1) 
					{
						Assets.minetexture3.bind();
						spacemine2.bind();
							gl.glPushMatrix();					
							
								gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
								gl.glRotatef(invader.xrotate,1, 0, 0);
								gl.glRotatef(invader.yrotate,0, 1, 0);
								spacemine2.draw(GL10.GL_TRIANGLES,0,spacemine2.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		spacemine2.unbind();	
	}
	
	
	/**
	 * The same overlay with the mine4b texture, paired with renderMines4.
	 */
	private void renderMinesb4(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			if (invader.state != 1) 
					{
						Assets.mine4b.bind();
						spacemine2.bind();
							gl.glPushMatrix();					
							
								gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
								gl.glRotatef(invader.xrotate,1, 0, 0);
								gl.glRotatef(invader.yrotate,0, 1, 0);
								spacemine2.draw(GL10.GL_TRIANGLES,0,spacemine2.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		spacemine2.unbind();	
	}
	/**
	 * The same overlay with the mine5b texture, paired with renderMines5.
	 */
	private void renderMinesb5(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			if (invader.state != 1) 
					{
						Assets.mine5b.bind();
						spacemine2.bind();
							gl.glPushMatrix();					
							
								gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
								gl.glRotatef(invader.xrotate,1, 0, 0);
								gl.glRotatef(invader.yrotate,0, 1, 0);
								spacemine2.draw(GL10.GL_TRIANGLES,0,spacemine2.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		spacemine2.unbind();	
	}
	/**
	 * The renderMinesb5 overlay at 0.75 scale, to match renderMines2x.
	 */
	private void renderMinesb5x(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			if (invader.state != 1) 
					{
						Assets.mine5b.bind();
						spacemine2.bind();
							gl.glPushMatrix();					
							
								gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
								gl.glRotatef(invader.xrotate,1, 0, 0);
								gl.glRotatef(invader.yrotate,0, 1, 0);
								gl.glScalef(0.75f, 0.75f, 0.75f);
								spacemine2.draw(GL10.GL_TRIANGLES,0,spacemine2.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		spacemine2.unbind();	
	}
	
	
	/**
	 * The minetexture3 overlay at 0.75 scale, to match renderMines2.
	 */
	private void renderMines3b(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			if (invader.state != 1) 
					{
						Assets.minetexture3.bind();
						spacemine2.bind();
							gl.glPushMatrix();					
							
								gl.glTranslatef(invader.position.x, invader.position.y, invader.position.z);
								gl.glRotatef(invader.xrotate,1, 0, 0);
								gl.glRotatef(invader.yrotate,0, 1, 0);
								gl.glScalef(0.75f, 0.75f, 0.75f);
								spacemine2.draw(GL10.GL_TRIANGLES,0,spacemine2.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		spacemine2.unbind();	
	}

/**
 * Drawing routines for pillars, columns, generators, gravity bots, stomps,
 * background walls, cubes and shots.
 */
    private void renderPillars(GL10 gl, List<Pillar> pillars) {
        // Texture and mesh are bound once for all pillars, since each one differs only by its
        // translation.
        Assets.PillarTexture.bind();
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
    private void renderColumns(GL10 gl, List<Column> columns) {
        Assets.PillarTexture.bind();
        column.bind();
        
        int len = columns.size();
        for (int i = 0; i < len; i++) {
            Column colombia = columns.get(i);
            // Retractable columns are left to renderStomp, so each column is drawn by only one of
            // the two routines.
            if (!colombia.retractable) {
            	gl.glPushMatrix();
            	gl.glTranslatef(colombia.position.x, colombia.position.y, colombia.position.z);
            	column.draw(GL10.GL_TRIANGLES, 0, column.getNumVertices());
            	gl.glPopMatrix();
            }
        }
        column.unbind();
    }
    /**
     * Generators share the pillar texture and are drawn at their positions without rotation.
     */
    private void renderGenerators(GL10 gl, List<Generator> genielist) {
        Assets.PillarTexture.bind();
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
     * Generators are pushed 3 units back along z and turned by mode: 1 is 180 degrees, 2 is 90
     * degrees about -z (clockwise on screen), 3 is 90 degrees about +z, and any other mode is not
     * turned.
     */
    private void renderGenerators2(GL10 gl, List<Generator> genielist) {
        Assets.bars2.bind();
        generator.bind();
        
        int len = genielist.size();
        for (int i = 0; i < len; i++) {
            Generator genie = genielist.get(i);
            gl.glPushMatrix();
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
            GravityBot gravy = botlist.get(i);
            // A destroyed bot's explosion is placed one unit back in z and one unit toward the
            // ship along the axis the bot faces. For example, a bot with rotation 2 at x = 5 and a
            // ship at x = 0 fails the x test, so the explosion lands at x = 4.
            if (gravy.state == 2) {
            	if (!gravy.explosionCreated) {
            		Vector3 explosionPosition = new Vector3(gravy.position.x, gravy.position.y, gravy.position.z - 1);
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
            // A hittime below 5 tints the bot red; the same test after drawing resets the color,
            // so the tint does not carry to the next bot.
            if (gravy.hittime < 5) {
            	gl.glColor4f(1, 0, 0, 0.7f);
            }
            Assets.botTex.bind();
 	        gravitybot.bind();
            gl.glPushMatrix();
            // Bots sit 3.5 units back in z and turn by rotation just like generators in
            // renderGenerators2.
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
            Column colombia = columns.get(i);
            // Holders go green while the column is out and red otherwise; a holder with right set
            // to false is turned 180 degrees about z and flipped in y, which together mirror it in
            // x, since (x, y) becomes (x, -y) and then (-x, y).
            if (colombia.retractable) {
            	if (colombia.out)
        			Assets.stompgreen.bind();
        		else
        			Assets.stompred.bind();
            	stomphold.bind();
            	gl.glPushMatrix();
            	gl.glTranslatef(colombia.position.x, colombia.position.y, colombia.position.z);
            	if (colombia.right == false) {
            		gl.glRotatef(180, 0, 0, 1);
            		gl.glScalef(1, -1, 1);
            	}
            	stomphold.draw(GL10.GL_TRIANGLES, 0, stomphold.getNumVertices());
            	gl.glPopMatrix();
            	stomphold.unbind();
            	}
            // This test runs for every column, not only retractable ones. The pole starts 15 units
            // out and moves in by outtime * 0.125; at outtime 40 it sits 15 - 5 = 10 units from
            // the column, on the side chosen by right.
            if (colombia.out) {
            Assets.stompred.bind();
            stomppole.bind();
            gl.glPushMatrix();
            if (colombia.right == true) {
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
    /**
     * Wall segments take only their z from each background object and stay at x = y = 0; the
     * texture and mesh are bound again on each pass of the loop.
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
     * The same segments as renderBack, drawn with the glass texture for the glass levels.
     */
    private void renderBack2(GL10 gl, List<BackgroundObject> wallList) {
    	for (int i = 0; i < wallList.size(); i++) {
            Assets.glass.bind();
            walls.bind();
            
           
            gl.glPushMatrix();
            gl.glTranslatef(0, 0, wallList.get(i).position.z);
            walls.draw(GL10.GL_TRIANGLES, 0, walls.getNumVertices());
            gl.glPopMatrix();
        }
        walls.unbind();
    }
    /**
     * Cubes take their full position and the glass texture; callers draw them under additive
     * blending.
     */
    private void renderCubes(GL10 gl, List<Cube> cubeList) {
    	for (int i = 0; i < cubeList.size(); i++) {
    		Cube Cubert = cubeList.get(i);
            
            Assets.glass.bind();
            
            cube.bind();
            
            gl.glPushMatrix();
            gl.glTranslatef(Cubert.position.x, Cubert.position.y, Cubert.position.z);
            
            cube.draw(GL10.GL_TRIANGLES, 0, cube.getNumVertices());
            gl.glPopMatrix();
        }
        cube.unbind();
    }
    private void renderShots1(GL10 gl, List<Shot> shotList) {
    	
    	// Cases fall through on purpose; each block checks the active ship itself.
    	switch (LevelProgress.activeship) {
    	case 0:
    		// Each pass of the loop first binds the ship's base shot texture, then the sphered
    		// type may replace it: 1 and (except for ship 0) 2 use shottex3, 3 uses shottex5 and 5
    		// uses shottex4. Only renderable shots that are not pushshots are drawn.
    		if (LevelProgress.activeship == 0) {
    			for (int i = 0; i < shotList.size(); i++) {
    	    		Shot shinder = shotList.get(i);
    	            Assets.shottex.bind();
    	            if (shinder.renderable == true) {
    	            if (shinder.pushshot == false) {
    	            if (shinder.sphered == 1)
    	            	Assets.shottex3.bind();
    	            if (shinder.sphered == 3)
    	            	Assets.shottex5.bind();
    	            if (shinder.sphered == 5)
    	            	Assets.shottex4.bind();
    	            shot.bind();
    	            gl.glPushMatrix();
    	            gl.glTranslatef(shinder.position.x, shinder.position.y, shinder.position.z);
    	            // Shots are flattened to half depth, sphered 2 shots are shrunk further to
    	            // 0.6, and each shot is tilted 70 degrees per full SHOT_VELOCITY of motion, so
    	            // velocity.y = SHOT_VELOCITY gives a 70 degree turn about x.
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
     * Enemy shots in online play, picked by the opponent's ship type with the same textures,
     * filters and transforms as renderShots1; a type outside 0 to 3 draws nothing.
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
     * Player shots on the generator and gravity-bot levels, with the same texture choice as
     * renderShots1. A shot whose x or y speed is exactly 7 or -7 is scaled to (0.25, 0.25, 0.12)
     * and turned 90 degrees so its long z axis lies along that direction; for example velocity.x =
     * 7 turns it +90 about y.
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
            if (shinder.velocity.x == 7) {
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
            // This half-depth scale applies to every shot drawn here, after any turn above.
            gl.glScalef(1, 1, 0.5f);
            shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
            gl.glPopMatrix();
               }
               }
        }
        shot.unbind();
    }
    
    /**
     * Bouncing shots all use the bouncetext texture and are drawn without a renderable check,
     * turned by -vx fraction * 70 degrees about y and flattened to half depth.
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


/**
 * Stores the mission meshes and the wall texture; the parameter order differs from the field
 * order, and some names differ (spacemines to spacemine, shots to shot, littlehelper1 to helper1),
 * so arguments must match by position.
 */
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

/**
 * Stores the intro, hangar, warehouse and armory meshes. spacecenter goes into the starport field
 * and healthholder into armoryholder, and ship, helper1, helper2, shield and heart are written
 * here as in setModels, so the call made last decides the mesh.
 */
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



/**
 * Draws each explosion and drops those whose stateTime is past 1.6. After remove(i), i and len
 * both go down by one so the element shifted into slot i is not skipped: with [A, B, C] and A
 * expired, A is removed, i becomes -1 and the next pass reads B at index 0.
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
	
/**
 * The same as renderBounceShots with the y turn in the opposite direction.
 */
private void renderBounceShots2(GL10 gl, List<Shot>shotList) {
	Assets.bouncetext.bind();
	shot.bind();
	for (int i = 0; i < shotList.size(); i++) {
		Shot shinder = shotList.get(i);
			gl.glPushMatrix();
			gl.glTranslatef(shinder.position.x,
			                            shinder.position.y,shinder.position.z);
	        gl.glRotatef(shinder.velocity.x / Shot.SHOT_VELOCITY * 70, 0, 1, 0);
	        gl.glScalef(1f, 1f, .5f);
			shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
			gl.glPopMatrix();	
	}
	shot.unbind();
}	
	/**
	 * Enemy shots share the shottex2 texture and mesh, bound once; each renderable shot is turned
	 * about -x by its vy fraction and about y by its vx fraction, 70 degrees per full
	 * SHOT_VELOCITY.
	 */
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

	/**
	 * The same as renderShots2 with the shottex2x texture.
	 */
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
			gl.glScalef(1f, 1f, .5f);
			shot.draw(GL10.GL_TRIANGLES, 0, shot.getNumVertices());
			gl.glPopMatrix();	
			}
				}
				shot.unbind();
	}
	
	/**
	 * Draws a beam cone from each locked gravity bot in state 0, in translucent green at alpha
	 * 0.25, and resets the color to white at the end. The stretch comes from the ship's position:
	 * with rotation 0 and ship y = 1.06, yfactor = (4.5 - 1.06) / 1.72 = 2, so the cone is moved 2
	 * units down from the bot and stretched twice along y.
	 */
	private void renderShots61(GL10 gl, List<GravityBot> botList, mainChar ship) {
		gl.glColor4f(.3f, 1, .6f, (float) 0.25);
		cone.bind();
		for (int i = 0; i < botList.size(); i++) {
		    GravityBot shinder = botList.get(i);
			if(shinder.locked == true && shinder.state == 0){
			gl.glPushMatrix();
			// stretch the beam from the bot to the ship along the bot's facing
			if(shinder.rotation == 0){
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
	        // These turns come after the scale in code, so they are applied to the vertices first:
	        // for rotations 2 and 3 the cone's y length is laid along x and then stretched by
	        // xfactor.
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

	/**
	 * Ring shots are the renderable pushshots, drawn at twice the mesh size; the color is picked
	 * per shot before the renderable check, dark blue when velocity.z is positive and pink-red
	 * otherwise, and reset to white at the end.
	 */
	private void renderShots3(GL10 gl, List<Shot>shotList, mainChar ship) {
		gl.glColor4f(1, 1, .6f, (float) 0.69);
		ringshot.bind();
		for (int i = 0; i < shotList.size(); i++) {
			Shot shinder = shotList.get(i);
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
	
	
	/**
	 * Power-up textures are chosen by mode 1, 2, 3 or 5; any other mode keeps whichever texture
	 * was bound last. Each power-up spins by rotateTime degrees about -z, so it turns only in
	 * frames that increment rotateTime.
	 */
	private void renderPowerUps(GL10 gl, List<PowerUp> powaList) {
		for (int i = 0; i < powaList.size(); i++) {
		   gl.glPushMatrix();
			PowerUp powa = powaList.get(i);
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
	/**
	 * Mode 1 draws a green heart and mode 2 a grey shield, each turned by its own stateTime in
	 * degrees about y; other modes push and pop the matrix but draw nothing. Callers disable
	 * texturing first, so only these flat colors show.
	 */
	private void rendermPowerUps(GL10 gl, List<mPowerUp> mpowerUps) {
		for (int i = 0; i < mpowerUps.size(); i++) {
		   gl.glPushMatrix();
			mPowerUp powa = mpowerUps.get(i);
			if (powa.mode == 1){ 
		    	gl.glColor4f(.1f, 1, 0, 0.69f);
		    	heart.bind();}
			if (powa.mode == 2){ 
		    	gl.glColor4f(.71f, .71f, .71f, 0.71f);
		    	shield.bind();}
            gl.glTranslatef(powa.position.x, powa.position.y, powa.position.z);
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
	
	/**
	 * The scale comes before the translation in code, so the z offset is scaled too: with blastamp
	 * 1.5 and zfactor -10 the scale is 0.5 and the blast ends at z = -11 * 0.5 = -5.5, centred on
	 * x = y = 0 rather than on the ship.
	 */
	private synchronized void renderBlast(GL10 gl, mainChar Stan) {
		Assets.blast.bind();
		explosion.bind();
		gl.glPushMatrix();
    	gl.glScalef(Stan.blastamp / 3f, Stan.blastamp / 3f, Stan.blastamp / 3f);
		gl.glTranslatef(0,0,zfactor - 1);
		explosion.draw(GL10.GL_TRIANGLES, 0, explosion.getNumVertices());
		gl.glPopMatrix();
	    explosion.unbind();
	}
	

	/**
	 * Cases fall through, but each block checks activeship again, so only the matching ship's
	 * gamma texture is drawn on the shared gamma1 mesh; it is banked with rotateshipy to stay
	 * aligned with the ship.
	 */
	private void renderGamma(GL10 gl, mainChar Stan) {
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
	
	/**
	 * Sprites use standard alpha blending (GL_ONE_MINUS_SRC_ALPHA), and blending is turned off at
	 * the end, so callers must set their own blend state afterwards. Shots beyond z = -5 use the
	 * first sequence's frames and nearer ones the second's; a shot of radius 0.5 becomes a 0.85 by
	 * 0.85 sprite.
	 */
	private synchronized void renderspecialshots1(GL10 gl, List<specialshot> speciallist) {
		gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        for (int i = 0; i < speciallist.size(); i++) {
			specialshot shot = speciallist.get(i);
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
            // The batch is ended for each shot so it is drawn under that shot's own translation
            // before the matrix is popped.
            batcher.endBatch();
			gl.glPopMatrix();
		}	
		gl.glDisable(GL10.GL_BLEND);	
		}
	/**
	 * The same as renderspecialshots1, except that nearer shots use the third sequence.
	 */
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
	 * Explosion and shot sprites are drawn without lighting or color material, and the alpha test
	 * throws away every fragment with alpha at or below 0.9, so faint sprite edges write no color
	 * or depth.
	 */
	private void prep2d(GL10 gl){
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glDisable(GL10.GL_COLOR_MATERIAL);
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glAlphaFunc(GL10.GL_GREATER, 0.9f);
	}
	
	/**
	 * Restores lighting and color material for the 3D models drawn after the sprites.
	 */
	private void prep3d(GL10 gl){
		gl.glDisable(GL10.GL_ALPHA_TEST);
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
	}
 	
/**
 * Doors are centred on x = 0 and take their y and z from the door object, so they move only up,
 * down and along the tunnel.
 */
private void renderDoor(GL10 gl, topdoor top){
		    Assets.door1.bind();
		    topdoor.bind();
			gl.glPushMatrix();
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


/**
 * Glass doors use the topdoor2 mesh and broken ones the bottomdoor2 mesh, both with the glass
 * texture and placed at the tedo object's y and z.
 */
private void renderGlassDoor(GL10 gl, topdoor bot){
    Assets.glass.bind();
    topdoor2.bind();
	gl.glPushMatrix();
	gl.glTranslatef(0, bot.position.y,bot.position.z);
	topdoor2.draw(GL10.GL_TRIANGLES, 0, topdoor2.getNumVertices());
	gl.glPopMatrix();
	topdoor2.unbind();
}

private void renderBrokenDoor(GL10 gl, topdoor tedo){
    Assets.glass.bind();
    bottomdoor2.bind();
	gl.glPushMatrix();
	gl.glTranslatef(0, tedo.position.y,tedo.position.z);
	bottomdoor2.draw(GL10.GL_TRIANGLES, 0, bottomdoor2.getNumVertices());
	gl.glPopMatrix();
	bottomdoor2.unbind();
}

/**
 * Backdrops are placed at x = 0 with the galaxy object's y and z; renderGalaxy2 draws the galaxy2
 * mesh the same way.
 */
private void renderGalaxy(GL10 gl, galaxy star){
    Assets.galaxy.bind();
    galaxy.bind();
	gl.glPushMatrix();
	gl.glTranslatef(0, star.position.y,star.position.z);
	galaxy.draw(GL10.GL_TRIANGLES, 0, galaxy.getNumVertices());
	gl.glPopMatrix();
	galaxy.unbind();
}

private void renderGalaxy2(GL10 gl, galaxy star) {
	Assets.galaxy.bind();
	galaxy2.bind();
	gl.glPushMatrix();
	gl.glTranslatef(0, star.position.y, star.position.z);	
	galaxy2.draw(GL10.GL_TRIANGLES, 0, galaxy2.getNumVertices());
	gl.glPopMatrix();
	galaxy2.unbind();
}
/**
 * Uses the ship's x and y with the galaxy's z, so the backdrop stays centred behind the ship
 * wherever it flies.
 */
private void renderGalaxy3(GL10 gl, galaxy star, mainChar Stan) {
	Assets.galaxy.bind();
	galaxy2.bind();
	gl.glPushMatrix();
	gl.glTranslatef(Stan.position.x, Stan.position.y, star.position.z);	
	galaxy2.draw(GL10.GL_TRIANGLES, 0, galaxy2.getNumVertices());
	gl.glPopMatrix();
	galaxy2.unbind();
}
/**
 * The starport is moved 0.05 to the left and 0.05 down from its object's position, with x
 * otherwise fixed at 0.
 */
private void renderStarport(GL10 gl, starport star2, mainChar ship) {
	Assets.starport.bind();
	starport.bind();
	gl.glPushMatrix();
	gl.glTranslatef(-.05f, star2.position.y-.05f, star2.position.z);
	starport.draw(GL10.GL_TRIANGLES, 0, starport.getNumVertices());
	gl.glPopMatrix();
	starport.unbind();
	
}
/**
 * Online meshes: ship2 holds the mesh drawn for the opponent, while ship, the mines, walls, shots
 * and gamma meshes are shared with the mission routines.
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
/**
 * Online frame: the player ship trails the camera as in the missions, the opponent is drawn when
 * present, explosions, walls and then the blast, both shot lists and gamma under additive
 * blending. The opponent's shots are textured by enemyShipType.
 */
public void renderOnline(List<Shot> enemyshots, List<Shot> shots, List<BackgroundObject> background, mainChar worldShip, 
		mainChar enemyShip, int enemyShipType, float deltaTime, float enemyaccelX) {
	countershipy++;
	if (countershipy>2) {
		rotateshipy = (worldShip.velocity.x/worldShip.SHIP_VELOCITY)*90;
		countershipy = 0;
	}
	zfactor-=1;
	GL10 gl = glGraphics.getGL();
	camera.setPosition(worldShip.position.x, worldShip.position.y+.075f, 1);
	camera.setLookAt(worldShip.position.x, worldShip.position.y, 0);
	camera.setMatrices(gl);
	gl.glEnable(GL10.GL_DEPTH_TEST);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_LIGHTING);
	gl.glEnable(GL10.GL_COLOR_MATERIAL);
	ambientLight.enable(gl);
	pointLight.enable(gl, GL10.GL_LIGHT1);
	directionalLight.enable(gl, GL10.GL_LIGHT0);
	if (worldShip.hittime>6)
		renderShip(gl, worldShip);
	else {
		gl.glColor4f(1, 0, 0, .7f);
		renderShip(gl, worldShip);
		gl.glColor4f(1, 1, 1, 1);
	}
	if (enemyShip!=null)
		renderOnlineEnemy(gl, enemyShip, enemyShipType, enemyaccelX);
	if (explosionList.size()>0) {
		prep2d(gl);
		renderExplosion(deltaTime);
		prep3d(gl);
	}
	
	renderBack(gl, background);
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
			rotateshipy = (worldShip.velocity.x/worldShip.SHIP_VELOCITY)*90;
			countershipy = 0;
		}
		zfactor-=1;
		GL10 gl = glGraphics.getGL();
		// When the enemy is far, the camera trails from z = 1 as usual; otherwise it moves to z =
		// -26 looking at z = -25.1, which faces +z, the reverse of the normal view.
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
		// The online mine is drawn opaque first at 0.2 scale, and renderMineOnline later draws its
		// overlay mesh in the blended pass.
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
		// Both shot lists go through renderShots1, so the opponent's shots also get the local
		// player's active ship textures.
		renderShots1(gl, enemyshots);
		if (worldShip.gammaactive) {
			renderGamma(gl, worldShip);
		}
		gl.glDisable(GL10.GL_TEXTURE_2D);
		renderMineOnline(gl, minny);
		
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_COLOR_MATERIAL);

		gl.glDisable(GL10.GL_LIGHTING);
		gl.glDisable(GL10.GL_DEPTH_TEST);

	}	
	/**
	 * Each case handles one ship type; a state of 2 creates one explosion, guarded by
	 * explosionCreated. A type outside 0 to 3 draws nothing.
	 */
	public void renderOnlineEnemy(GL10 gl, mainChar Stan, int enemyShipType, float enemyaccelX) {
		// each case draws its own ship type and then leaves the switch
		switch (enemyShipType) {
		// The opponent is scaled tenfold and mirrored along z by the -10, and banked by
		// enemyaccelX used directly as degrees about -z.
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
				gl.glScalef(10f, 10f, -10f);
				gl.glRotatef(enemyaccelX, 0, 0, -1);
				ship2.draw(GL10.GL_TRIANGLES, 0, ship2.getNumVertices());	
				gl.glPopMatrix();
				ship2.unbind();
			}
			break;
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
			break;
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
			break;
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
	 * When unFlipped is true the opponent is mirrored along z by the -10 scale; when false it is
	 * scaled 10 on all axes with no mirroring.
	 */
	public void renderOnlineEnemy(GL10 gl, mainChar Stan, int enemyShipType, float enemyaccelX, boolean unFlipped) {
		// each case draws its own ship type and then leaves the switch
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
			break;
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
			break;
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
			break;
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
	 * Draws the online mine with the MineTexturelo texture at 0.2 scale, turned by its own x and y
	 * rotations.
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
	/**
	 * Overlay for the online mine with the spacemine2 mesh and the minetexture2 texture, using the
	 * same position, rotation and 0.2 scale.
	 */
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
	 * Only updates the camera's position and look-at; the change shows once a later call runs
	 * setMatrices. With z = -10 the camera looks along +z toward (0, 0, 15).
	 */
	public void setCamera(float z) {
		camera.setPosition(0,0,z);
		camera.getLookAt().set(0,0,15);
	}

}
