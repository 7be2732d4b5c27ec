/*
 * Handles the end of mission 19 on top of the shared Mission base class. endGame rates the run by
 * power-ups used, pays credits, records score, time and stars, saves, and once winTime passes 300
 * resets the ship's gamma timer and moves to GAME_FINAL. updateFinal unlocks level 20 and returns
 * to the menu on a tap, and updateGameOver handles the menu and replay buttons.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

public class MissionNineteenScreen extends Mission {
	

	public MissionNineteenScreen(Game game, boolean replay)  {
		super(game, 19);
		world = new WorldNineteen();
		// a replay skips the intro
		if (replay){state = GAME_INTRO; world.preint = false;}
	}
	
	@Override
	public void updateGameOver() {
		world.softupdateM();
		
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for(int i = 0; i < len; i++){
			Input.TouchEvent event = events.get(i);
			// Touches are mapped to GUI-camera coordinates before hit testing; each release plays
			// the click sound.
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));
			if(event.type == Input.TouchEvent.TOUCH_UP){
				Assets.playSound(Assets.clickSound);
				if (OverlapTester.pointInRectangle(menubut, touchPoint)){ 
					game.setScreen(new MainMenuScreen(game, false));
					glGame.displayInterstitial20();}
				if (OverlapTester.pointInRectangle(replaybut, touchPoint)){
					game.setScreen(new MissionNineteenScreen(game, true));
				}
			}
		}
	}

	@Override
	public void updateFinal(float deltaTime) {
		finalTime++;
		world.ship.update(deltaTime, 0, 0);
		starSeq.updateTime(deltaTime);
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for(int i = 0; i < len; i++){
			Input.TouchEvent event = events.get(i);
			if(event.type == Input.TouchEvent.TOUCH_UP){
				// Taps are ignored until finalTime passes 5, that is, for the first five calls.
				if (finalTime > 5){
					Assets.playSound(Assets.clickSound);
					if (LevelProgress.unlockedLevels == 19){LevelProgress.unlockedLevels = 20;}
					LevelProgress.lastlevelplayed = "9x";
					// Credits gained this run, as current Credits minus initialmoney.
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
		// Only power-ups decide the rating: none gives 3 stars and 3 * 2100 / 2 = 3150 credits, 1
		// or 2 give 2 and 2100, 3 or more give 1 and 1050.
		star = 1;
		if (powerupsused < 3){star = 2;}
		if (powerupsused == 0){star = 3;}
		bonus = star * 2100 / 2;
		LevelProgress.Credits += star * 2100 / 2;
		LevelProgress.totalcreditsearned += bonus;
		if (world.score > LevelProgress.MissionNineteenHigh){LevelProgress.MissionNineteenHigh = world.score; glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_NINETEEN", LevelProgress.MissionNineteenHigh);}
		// A stored time of 0 means no record, so the first finish always sets it.
		if (!timeSet){if (world.actualTime < LevelProgress.MissionNineteenTime || LevelProgress.MissionNineteenTime == 0){LevelProgress.MissionNineteenTime = world.actualTime; timeSet = true;}}
		if (star > LevelProgress.MissionNineteenStar){LevelProgress.MissionNineteenStar = star;}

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

}
