/*
 * Handles the end of mission 4 on top of the shared Mission base class. endGame rates the run from
 * its time and the number of power-ups used, pays credits, updates the records and saves them,
 * then switches to GAME_FINAL after winTime passes 300. updateFinal unlocks the next level and
 * returns to the menu on a tap, and updateGameOver offers menu or replay after a loss.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

public class MissionFourScreen extends Mission {
	

	public MissionFourScreen(Game game, boolean replay)  {
		super(game, 4);
		world = new WorldFour();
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
			// Screen coordinates are mapped through guiCam before the hit tests; every release
			// plays the click sound.
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));
			if(event.type == Input.TouchEvent.TOUCH_UP){
				Assets.playSound(Assets.clickSound);
				if (OverlapTester.pointInRectangle(menubut, touchPoint)){ 
					game.setScreen(new MainMenuScreen(game, false));
					glGame.displayInterstitial20();}
				if (OverlapTester.pointInRectangle(replaybut, touchPoint)){
					game.setScreen(new MissionFourScreen(game, true));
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
				// Taps count only from the sixth call, when finalTime first exceeds 5.
				if (finalTime > 5){
					Assets.playSound(Assets.clickSound);
					if (LevelProgress.unlockedLevels == 4){LevelProgress.unlockedLevels = 5;}
					LevelProgress.lastlevelplayed = "5";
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
		// Both better ratings need a time under 3661; e.g. time 3000 with 1 power-up gives star 2
		// and 2 * 120 / 2 = 120 credits, with none gives 3 and 180, and a time of 4000 always
		// gives 1 and 60.
		star = 1;
		if (world.actualTime < 3661 && powerupsused < 3){star = 2;}
		if (world.actualTime < 3661 && powerupsused == 0){star = 3;}
		bonus = star * 120 / 2;
		LevelProgress.Credits += star * 120 / 2;
		LevelProgress.totalcreditsearned += bonus;
		if (world.score > LevelProgress.MissionFiveHigh){LevelProgress.MissionFiveHigh = world.score; glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_FIVE", LevelProgress.MissionFiveHigh);}
		// A stored time of 0 is treated as no record, so the first finish always sets it.
		if (!timeSet){if (world.actualTime < LevelProgress.MissionFiveTime || LevelProgress.MissionFiveTime == 0){LevelProgress.MissionFiveTime = world.actualTime;timeSet = true;}}
		if (star > LevelProgress.MissionFiveStar){LevelProgress.MissionFiveStar = star;}

		checkachievements();
		glGame.pushAchievements();		
		LevelProgress.save(glGame.getFileIO());
		// Leaving winTime at 300 or less keeps the current state.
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
