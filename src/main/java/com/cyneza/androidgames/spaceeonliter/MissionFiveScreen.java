/*
 * Handles the end of mission 5 on top of the shared Mission base class and adds a tip screen shown
 * before the intro. updatePreInt counts frames in waittime and moves to GAME_INTRO on a touch,
 * while presentPreInt draws the frame, health, power-ups, tip sprite and stats. endGame scores and
 * saves the run, updateFinal leaves for the menu on a tap, and updateGameOver handles the menu and
 * replay buttons.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MissionFiveScreen extends Mission {
	
	/**
	 * Frames spent on the tip screen, used to ignore touches for a short time after it appears.
	 */
	int waittime;

	public MissionFiveScreen(Game game, boolean replay)  {
		super(game, 5);
		world = new WorldFive();
		// a replay shows the tip screen first
		if (replay){state = GAME_PREINTRO; world.preint = false; waittime = 0;}
	}
	
	@Override
	public void updateGameOver() {
		world.softupdateM();
		
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for(int i = 0; i < len; i++){
			Input.TouchEvent event = events.get(i);
			// Touches are converted to GUI-camera coordinates before the rectangle tests, and
			// every release plays the click sound.
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));
			if(event.type == Input.TouchEvent.TOUCH_UP){
				Assets.playSound(Assets.clickSound);
				if (OverlapTester.pointInRectangle(menubut, touchPoint)){ 
					game.setScreen(new MainMenuScreen(game, false));
					glGame.displayInterstitial20();}
				if (OverlapTester.pointInRectangle(replaybut, touchPoint)){
					game.setScreen(new MissionFiveScreen(game, true));
					
				}
			}
		}
	}

	@Override
	public void updateFinal(float deltaTime) {
		// Taps are ignored until finalTime is above 5, that is, until the sixth call.
		finalTime++;
		world.ship.update(deltaTime, 0, 0);
		starSeq.updateTime(deltaTime);
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for(int i = 0; i < len; i++){
			Input.TouchEvent event = events.get(i);
			if(event.type == Input.TouchEvent.TOUCH_UP){
				if (finalTime > 5){
					Assets.playSound(Assets.clickSound);
					if (LevelProgress.unlockedLevels == 5){LevelProgress.unlockedLevels = 6;}
					LevelProgress.lastlevelplayed = "4";
					// Credits gained during the run, as current Credits minus initialmoney.
					LevelProgress.lastmoney = LevelProgress.Credits - initialmoney;
					LevelProgress.lasttime = world.actualTime;
					LevelProgress.lastscore = world.score;
					game.setScreen(new MainMenuScreen(game, false));
					glGame.displayInterstitial();
				}
			}
		}
	}

	@Override
	public void endGame() {
		// The last test can override the earlier ones for times under 1501; e.g. 1700 gives star 2
		// and 2 * 150 / 2 = 150 credits, while 2500 gives star 1 and 75.
		if (world.actualTime > 2000){star = 1;}
		if (world.actualTime > 1500 && world.actualTime <= 2000){star = 2;}
		if (world.actualTime < 1501){star = 3;}
		bonus = star * 150 / 2;
		LevelProgress.Credits += star * 150 / 2;
		LevelProgress.totalcreditsearned += bonus;
		if (world.score > LevelProgress.MissionFourHigh){LevelProgress.MissionFourHigh = world.score; glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_FOUR", LevelProgress.MissionFourHigh);}
		// A stored time of 0 means no record yet, so any finish replaces it.
		if (!timeSet){if (world.actualTime < LevelProgress.MissionFourTime || LevelProgress.MissionFourTime == 0){LevelProgress.MissionFourTime = world.actualTime;timeSet = true;}}
		if (star > LevelProgress.MissionFourStar){LevelProgress.MissionFourStar = star;}

		checkachievements();
		glGame.pushAchievements();	
		LevelProgress.save(glGame.getFileIO());
		if (winTime > 300){world.ship.gammatime = 0; gammastamp = false; state = GAME_FINAL;}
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
	
	@Override
	public void updatePreInt(){
		waittime++;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int lent = events.size();
		for (int i = 0; i < lent; i++) {
			Input.TouchEvent event = events.get(i);
			// Only a press after more than 24 calls counts, so a touch in the first 24 frames of
			// the tip screen is dropped.
			if(event.type == Input.TouchEvent.TOUCH_DOWN && waittime > 24) {
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));
				state = GAME_INTRO;
			}
		}
		
		
	}
	
	@Override
	public void presentPreInt(){
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
		// Alpha blending is enabled so the transparent parts of the sprites show what is behind
		// them; both blending and texturing are switched off again at the end.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);       

		batcher.beginBatch(Assets.GameFrame);
		batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion);
		batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion);
		presenthealth();
		displaypowerups();
		batcher.drawSprite(240, 100, 268, 85, Assets.beholderTip);
		batcher.endBatch();
		
		// presentStats runs after endBatch, outside the GameFrame batch.
		presentStats();
		
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}

}
