/*
 * Finishes mission 13 on the shared Mission screen, with WorldThirteen as its world. endGame
 * awards stars and credits, keeps the best score, time and stars in LevelProgress, and saves. Once
 * winTime passes 300 the state turns to GAME_FINAL, where a touch unlocks mission 14 and goes to
 * the main menu. There is no rating prompt here.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input.TouchEvent;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

public class MissionThirteenScreen extends Mission {

	public MissionThirteenScreen(Game game, boolean replay) {
		super(game, 13);
		world = new WorldThirteen();
		if (replay){
			state = GAME_INTRO;
			world.preint = false;
		}
	}
	
	@Override
	public void updateGameOver() {
		world.softupdateM();
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {			
				TouchEvent event = events.get(i);
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));
				// Each type 1 touch plays the click, then the menu and replay buttons are each
				// tested against the converted point.
				if(event.type == 1) {
					Assets.playSound(Assets.clickSound);
					if(OverlapTester.pointInRectangle(menubut, touchPoint)) {
						game.setScreen(new MainMenuScreen(game, false));
						glGame.displayInterstitial20();
					}
					if(OverlapTester.pointInRectangle(replaybut, touchPoint)) {
						game.setScreen(new MissionThirteenScreen(game, true));
					}
				}
			}
	}

	@Override
	public void updateFinal(float deltaTime) {
		finalTime++;
		world.ship.update(deltaTime, 0.0f, 0.0f);
		starSeq.updateTime(deltaTime);
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {			
				TouchEvent event = events.get(i);
				// finalTime counts calls to updateFinal, so touches during the first five calls
				// are dropped.
				if(event.type == 1 && finalTime >5) {
					Assets.playSound(Assets.clickSound);
					// Mission 14 is unlocked only if 13 is the current limit.
					if(LevelProgress.unlockedLevels == 13) LevelProgress.unlockedLevels = 14;
					LevelProgress.lastlevelplayed = "3x";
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
		// With star 1, 2 or 3 the bonus is 450, 900 or 1350 credits.
		bonus = 900*star/2;
		LevelProgress.Credits = LevelProgress.Credits + 900*star/2;
		LevelProgress.totalcreditsearned = (int) (LevelProgress.totalcreditsearned + bonus);
		if (world.score > LevelProgress.MissionThirteenHigh) {
			LevelProgress.MissionThirteenHigh = world.score;
			glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_THIRTEEN", LevelProgress.MissionThirteenHigh);
		}
		// A stored time of 0 means no time is recorded yet, so any finished run is stored. After
		// that only faster runs replace it, and timeSet allows this once per screen.
		if ((!timeSet) && (world.actualTime < LevelProgress.MissionThirteenTime || LevelProgress.MissionThirteenTime == 0)) {
			LevelProgress.MissionThirteenTime = world.actualTime;
			timeSet = true;
		}
		if (star > LevelProgress.MissionThirteenStar)
			LevelProgress.MissionThirteenStar = star;
		
		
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
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
