/*
 * Handles the end of mission 9 on top of the shared Mission base class. endGame rates the run by
 * power-ups used, pays the credit bonus, updates the high score, best time and star record, and
 * saves, switching to GAME_FINAL once winTime exceeds 300. updateFinal unlocks level 10 on a tap
 * and goes to the main menu; updateGameOver offers menu or replay.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

public class MissionNineScreen extends Mission {
	

	public MissionNineScreen(Game game, boolean replay)  {
		super(game, 9);
		world = new WorldNine();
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
			// guiCam converts each touch before the rectangle checks, and every release plays the
			// click sound.
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));
			if(event.type == Input.TouchEvent.TOUCH_UP){
				Assets.playSound(Assets.clickSound);
				if (OverlapTester.pointInRectangle(menubut, touchPoint)){ 
					game.setScreen(new MainMenuScreen(game, false));
					glGame.displayInterstitial20();}
				if (OverlapTester.pointInRectangle(replaybut, touchPoint)){
					game.setScreen(new MissionNineScreen(game, true));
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
				// finalTime must exceed 5 first, so taps on the first five calls are ignored.
				if (finalTime > 5){
					Assets.playSound(Assets.clickSound);
					// Only an unlocked count of exactly 9 is raised, so replaying with more levels
					// open changes nothing.
					if (LevelProgress.unlockedLevels == 9){LevelProgress.unlockedLevels = 10;}
					LevelProgress.lastlevelplayed = "9";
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
		// Rating depends only on power-ups: 0 gives 3 stars and 3 * 270 / 2 = 405 credits, 1 or 2
		// give 2 and 270, 3 or more give 1 and 135.
		star = 1;
		if (powerupsused < 3){star = 2;}
		if (powerupsused == 0){star = 3;}
		bonus = star * 270 / 2;
		LevelProgress.Credits += star * 270 / 2;
		LevelProgress.totalcreditsearned += bonus;
		if (world.score > LevelProgress.MissionNineHigh){LevelProgress.MissionNineHigh = world.score; glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_NINE", LevelProgress.MissionNineHigh);}
		// A stored time of 0 is treated as no record yet, so any finish sets it.
		if (!timeSet){if (world.actualTime < LevelProgress.MissionNineTime || LevelProgress.MissionNineTime == 0){LevelProgress.MissionNineTime = world.actualTime; timeSet = true;}}
		if (star > LevelProgress.MissionNineStar){LevelProgress.MissionNineStar = star;}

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
