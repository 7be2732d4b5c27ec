/*
 * Finishes mission 3 on the shared Mission screen, with WorldThree as its world, and adds its own
 * pre-intro state. presentPreInt draws the game frame, health, powerups, the mission 3 text and
 * stats. updatePreInt counts calls in waittime and moves to GAME_INTRO on a type 0 touch once
 * waittime exceeds 24. endGame scores the run and saves it. updateFinal runs the rating prompt,
 * then unlocks mission 4 and returns to the main menu.
 */
package com.cyneza.androidgames.spaceeonliter;

import android.content.Intent;
import android.net.Uri;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input.TouchEvent;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MissionThreeScreen extends Mission {

	/**
	 * Counts calls to updatePreInt. It is reset only in the constructor, so a replay starts it at
	 * 0 again.
	 */
	int waittime ;
	
	public MissionThreeScreen(Game game, boolean replay) {
		super(game, 3);
		world = new WorldThree();
		// On replay this screen goes to GAME_PREINTRO, so the pre-intro screen shows again before
		// the intro.
		if (replay){
			state = GAME_PREINTRO;
			world.preint = false;
		}
		waittime = 0;
	}
	
	@Override
	public void updateGameOver() {
		world.softupdateM();
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {			
				TouchEvent event = events.get(i);
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));
				if(event.type == 1) {
					Assets.playSound(Assets.clickSound);
					if(OverlapTester.pointInRectangle(menubut, touchPoint)) {
						game.setScreen(new MainMenuScreen(game, false));
						glGame.displayInterstitial20();
					}
					if(OverlapTester.pointInRectangle(replaybut, touchPoint)) {
						game.setScreen(new MissionThreeScreen(game, true));
					}
				}
			}
	}

	@Override
	public void updateFinal(float deltaTime) {
		finalTime++;
		world.ship.update(deltaTime, 0.0f, 0.0f);
		starSeq.updateTime(deltaTime);
		// While the prompt is up, a touch after five calls either rates (inside x 70–240, y
		// 110–210) or declines. Returning stops those same touches from also leaving the screen.
		if(ratenow && !ratedeclined){
			List<TouchEvent> events = game.getInput().getTouchEvents();
			int len = events.size();
			for (int i = 0; i < len; i++) {			
					TouchEvent event = events.get(i);
					if(event.type == 1 && finalTime >5) {
						guiCam.touchToWorld(touchPoint.set(event.x, event.y));
						if(touchPoint.y < 210 && touchPoint.y > 110 && touchPoint.x > 70 && touchPoint.x < 410) {
							if(touchPoint.x < 240){
								//Rate Pressed
								System.out.println("******* STARTACTIVITY ITS PRESSED ***********");
								glGame.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cyneza.androidgames.spaceeonliter")));
								LevelProgress.rated = true;
								LevelProgress.save(glGame.getFileIO()); 
								ratedeclined = true;
							}
							else
								ratedeclined = true;
						}
						else
							ratedeclined = true;
					}
				}
				return;
			}
		
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {			
				TouchEvent event = events.get(i);
				if(event.type == 1 && finalTime >5) {
					Assets.playSound(Assets.clickSound);
					if(LevelProgress.unlockedLevels == 3) LevelProgress.unlockedLevels = 4;
					LevelProgress.lastlevelplayed = "3";
					LevelProgress.lastmoney = LevelProgress.Credits - initialmoney;
					LevelProgress.lasttime = world.actualTime;
					LevelProgress.lastscore = world.score;
					game.setScreen(new MainMenuScreen(game, false));
					glGame.displayInterstitial();
				}
			}				
	}

	@Override
	public void endGame() {
		star = 1;
		if (powerupsused < 3)
			star = 2;
		if (powerupsused == 0)
			star = 3;
		// The bonus is 90 × star / 2: 45, 90 or 135 credits for 1, 2 or 3 stars.
		bonus = 90*star/2;
		LevelProgress.Credits = LevelProgress.Credits + 90*star/2;
		LevelProgress.totalcreditsearned = (int) (LevelProgress.totalcreditsearned + bonus);
		//Rater
		if(LevelProgress.MissionThreeHigh == 0 && !LevelProgress.rated)
			ratenow = true;
		if (world.score > LevelProgress.MissionThreeHigh) {
			LevelProgress.MissionThreeHigh = world.score;
			glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_THREE", LevelProgress.MissionThreeHigh);
		}
		if ((!timeSet) && (world.actualTime < LevelProgress.MissionThreeTime || LevelProgress.MissionThreeTime == 0)) {
			LevelProgress.MissionThreeTime = world.actualTime;
			timeSet = true;
		}
		if (star > LevelProgress.MissionThreeStar)
			LevelProgress.MissionThreeStar = star;
		
		
		checkachievements();
		glGame.pushAchievements();
		LevelProgress.save(glGame.getFileIO());
		if (winTime > 300) {
			world.ship.gammatime = 0;
			gammastamp = false;
			state = GAME_FINAL;
		}
		
	}
	
	@Override
	public void updatePreInt() {
		waittime++;
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int lent = events.size();
		for (int i = 0; i < lent; i++) {		
			TouchEvent event = events.get(i);
			// Only type 0 touches count, and only after waittime exceeds 24, so the pre-intro
			// stays up for at least 25 calls.
			if(event.type == 0 && waittime > 24) {
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));
				state = GAME_INTRO;
			}

		}
	}
	
	@Override
	public void presentPreInt() {
		GL10 gl = glGraphics.getGL();
		
		guiCam.setViewportAndMatrices();
		
		// Alpha blending is switched on before any sprite is drawn, so textures with transparency
		// blend over the frame.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		

		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		batcher.beginBatch(Assets.GameFrame);
		batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion);
		batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion);		
		presenthealth();
		displaypowerups();
		// The batch switches to misctex for the mission text. endBatch flushes it before
		// presentStats draws.
		batcher.beginBatch(Assets.misctex);
		batcher.drawSprite(240, 100, 256, 70, Assets.mission3text);
		batcher.endBatch();
		presentStats();
		
		// Texturing and blending are turned off again, so they are off after this pass.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}
	
	
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
