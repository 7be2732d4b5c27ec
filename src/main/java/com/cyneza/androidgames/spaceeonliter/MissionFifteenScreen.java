/*
 * Handles the end of mission 15 on top of the shared Mission base class, which supplies the state,
 * buttons, camera and counters. endGame scores the run, pays the bonus, updates the records and
 * saves them, and moves to GAME_FINAL once winTime passes 300. updateFinal then waits for a tap to
 * unlock the next level, and updateGameOver offers menu or replay.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

public class MissionFifteenScreen extends Mission {
	

	public MissionFifteenScreen(Game game, boolean replay)  {
		super(game, 15);
		world = new WorldFifteen();
		// a replay skips the intro
		if (replay){state = GAME_INTRO; world.preint = false;}
	}
	
	@Override
	public void updateGameOver() {
		world.softupdateM();
		
		// Each touch is mapped through guiCam before the button tests, and the click sound plays
		// on every release, even outside both buttons.
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for(int i = 0; i < len; i++){
			Input.TouchEvent event = events.get(i);
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));
			if(event.type == Input.TouchEvent.TOUCH_UP){
				Assets.playSound(Assets.clickSound);
				if (OverlapTester.pointInRectangle(menubut, touchPoint)){ 
					game.setScreen(new MainMenuScreen(game, false));
					glGame.displayInterstitial20();}
				if (OverlapTester.pointInRectangle(replaybut, touchPoint)){
					game.setScreen(new MissionFifteenScreen(game, true));
				}
			}
		}
	}

	@Override
	public void updateFinal(float deltaTime) {
		// finalTime counts calls, so taps on the first five calls are ignored.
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
					// Only a count of exactly 14 is advanced, so a replay with more levels
					// unlocked leaves it alone.
					if (LevelProgress.unlockedLevels == 14){LevelProgress.unlockedLevels = 15;}
					LevelProgress.lastlevelplayed = "5x";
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
		// The last test runs after the others and sets 3 for any time under 1501; e.g. 1800 gives
		// star 2 and a bonus of 2 * 1300 / 2 = 1300, while 1200 gives 3 and 1950.
		if (world.actualTime > 2000){star = 1;}
		if (world.actualTime > 1500 && world.actualTime <= 2000){star = 2;}
		if (world.actualTime < 1501){star = 3;}
		bonus = star * 1300 / 2;
		LevelProgress.Credits += star * 1300 / 2;
		LevelProgress.totalcreditsearned += bonus;
		if (world.score > LevelProgress.MissionFifteenHigh){LevelProgress.MissionFifteenHigh = world.score; glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_FIFTEEN", LevelProgress.MissionFifteenHigh);}
		// A stored time of 0 counts as no record, so the first finish always sets it.
		if (!timeSet){if (world.actualTime < LevelProgress.MissionFifteenTime || LevelProgress.MissionFifteenTime == 0){LevelProgress.MissionFifteenTime = world.actualTime; timeSet = true;}}
		if (star > LevelProgress.MissionFifteenStar){LevelProgress.MissionFifteenStar = star;}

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
