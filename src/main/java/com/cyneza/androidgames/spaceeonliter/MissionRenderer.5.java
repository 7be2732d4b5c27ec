package com.cyneza.androidgames.spaceeonliter;
import com.cyneza.androidgames.framework.gl.SpriteBatcher;
import com.cyneza.androidgames.framework.gl.Vertices3;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

// Drawing routines for the armory, helper, enemy, boss and space mine models, along with their explosions.
public class MissionRenderer {

	
	Vertices3 enemyship,enemyship2,enemyship3;	
	Vertices3 beholder;
	Vertices3 spacemine;
	Vertices3 spacemine2;
	Vertices3 armoryholder;
	Vertices3  armorysphere;
	Vertices3 helper1;
	Vertices3 helper2;
	/**
	 * Explosions are appended here by the render methods, at most once per dead ship or mine,
	 * guarded by each object's explosionCreated flag.
	 */
	final List<Explosion> explosionList = new ArrayList<Explosion>();
	 SpriteBatcher batcher;
	 
	 /**
	  * Draws the armory holder textured and opaque, then a tinted sphere blended over it. Both use
	  * the same transform so they stay aligned, and any change to one must be made to the other.
	  */
	 private void rendergamma(GL10 gl,float x,float y,float z)
		{	
			Assets.armorplating3.bind();
			armoryholder.bind();
			
			gl.glPushMatrix();	
			gl.glTranslatef(x,y,z);		
			gl.glScalef(0.002f, 0.002f, 0.002f);
			
			gl.glRotatef(90, 0, 0, 1);
			armoryholder.draw(GL10.GL_TRIANGLES,0,armoryholder.getNumVertices());
			
			gl.glPopMatrix();	
			
			armoryholder.unbind();
			
			// With texturing off, the sphere's color comes only from glColor4f.
			gl.glDisable(GL10.GL_TEXTURE_2D);		
			gl.glEnable(GL10.GL_BLEND);
			// SRC_ALPHA with ONE is additive, so the sphere brightens what is behind it instead of
			// hiding it.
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
			// Color, texturing and blending are put back to white, on and off. Later draws rely on
			// these values, so the restore must stay after the sphere draw.
			gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
			
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glDisable(GL10.GL_BLEND);
		}
	/**
	 * Same layout as rendergamma, but both pieces are tilted -45 degrees about x, and the sphere
	 * gets a different tint and offset.
	 */
	private void renderautoshield(GL10 gl,float x,float y,float z)
	{	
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
		// The offset is given before the scale, so it is in world units and is not shrunk by
		// 0.002.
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
	 * Transforms are applied to vertices in reverse order: the model is rotated, then scaled by
	 * 0.2, then moved to x, y, z.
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
		
		// 123 is 180 minus helper1's 57, so the two helpers are turned by mirrored amounts about
		// y.
		gl.glRotatef(123, 0, 1, 0);
		helper2.draw(GL10.GL_TRIANGLES,0,helper2.getNumVertices());		
		gl.glPopMatrix();	
		helper2.unbind();
	}
	/**
	 * Draws one enemy, or the beholder model when its beholder flag is set. Once state is 2
	 * nothing is drawn, and the ship only queues its explosion.
	 */
	private void renderEnemy(GL10 gl,EnemyShip evan)
	{
		if (evan.state == 2) 
		{
			// This runs every frame, so the flag keeps a dead ship from adding a fresh explosion
			// on each pass. The explosion is sized from the ship's renderwidth.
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
					// The bank angle follows sideways speed. For example, velocity.x equal to half
					// of SHIP_VELOCITY gives a 45 degree turn about -z, and a negative velocity.x
					// banks the other way.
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
					// The beholder is drawn 1.35 times larger than its model. The plain enemy ship
					// is not scaled.
					gl.glScalef(1.35f, 1.35f, 1.35f);
					beholder.draw(GL10.GL_TRIANGLES,0,beholder.getNumVertices());
				gl.glPopMatrix();	
				beholder.unbind();
				
			}
		}
	}
	
	/**
	 * In the beholder branch the model is placed at the fixed point 0, 1, -11 and the ship's
	 * position is ignored. Only the bank angle comes from the ship.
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
					
					// A fixed spot; the beholder's position is not used here.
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
	 * The reverse of renderCloseBeholder: the plain ship sits at the fixed point 0, 0.5, -5, and
	 * the beholder uses its own position with a 30 degree tilt.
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
					gl.glRotatef((evan.velocity.x/evan.SHIP_VELOCITY)*90, -25, 0, -1);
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
	 * Same as the list form of renderEnemy except for the enemyship4 texture. Dead ships get a
	 * fixed explosion value of 4.
	 */
	private void renderEnemy2(GL10 gl,List<EnemyShip> enemies)
	{
		int len = enemies.size();
		for(int i = 0; i < len; i++)
		{if(enemies.get(i).enemyhit == true)
		{
			// Current color is GL state that carries over to later draws. A hit ship is tinted red
			// at 0.7 alpha, and the tint is cleared again after the ship is drawn.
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
							
							gl.glRotatef((((EnemyShip)enemies.get(i)).velocity.x/enemies.get(i).SHIP_VELOCITY)*90, 0, 0, -1);
							gl.glRotatef(30, 1, 0, 0);
							
							enemyship.draw(GL10.GL_TRIANGLES,0,enemyship.getNumVertices());
						gl.glPopMatrix();	
						enemyship.unbind();
				}
		if(enemies.get(i).enemyhit == true)
		{
			// Back to opaque white so the next ship in the list is not tinted. This also runs for
			// dead ships, where nothing was drawn.
			gl.glColor4f(1,1,1,1);
		}
		}
	}
	
	/**
	 * List form drawn with the enemyship2 texture and a 30 degree forward tilt.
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
							
							gl.glRotatef((((EnemyShip)enemies.get(i)).velocity.x/enemies.get(i).SHIP_VELOCITY)*90, 0, 0, -1);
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
	 * Boss drawn with the enemyship2 model and boss1 texture. Its explosion is created with 8
	 * instead of the 4 used for regular ships.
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
		 * Second boss, drawn with the enemyship3 model. Its explosion is created with 10.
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
					// The glass texture is bound after boss2, so when enemyglass is set it
					// replaces boss2 for this draw.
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
	
	private void renderMines(GL10 gl,List<SpaceMine> mineList) {
		
		int len = mineList.size();
		for(int i = 0; i < len; i++) {
			SpaceMine invader = mineList.get(i);
			// State 1 means the mine is dead. It is no longer drawn and only queues its explosion
			// once.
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
						
						// The texture is picked per mine each frame, so the hit texture shows only
						// while minehit stays set.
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
		// Unbind happens once after the loop, although bind is repeated for every live mine. It
		// still runs when the list is empty or every mine is dead.
		spacemine.unbind();	
	}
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
								// The scale comes after the rotations, so these mines spin the
								// same way at 0.75 of full size.
								gl.glScalef(0.75f, 0.75f, 0.75f);
								spacemine.draw(GL10.GL_TRIANGLES,0,spacemine.getNumVertices());
							gl.glPopMatrix();	
							
					}
				}
		spacemine.unbind();	
	}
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
	 * Only mines not in state 1 are drawn. Dead mines are skipped and no explosion is queued for
	 * them here.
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
}
