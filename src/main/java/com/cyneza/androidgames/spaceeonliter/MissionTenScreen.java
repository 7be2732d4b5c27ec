/*
 * Finishes mission 10 on the shared Mission screen, with WorldTen as its world. endGame turns the
 * run into stars and a credit bonus, records the best score, time and stars in LevelProgress,
 * pushes achievements and saves. Once winTime passes 300, endGame moves the screen to GAME_FINAL.
 * In that state updateFinal first serves a one-time rating prompt. After that, a touch unlocks
 * mission 11, stores the last-run stats and returns to the main menu. updateGameOver serves the
 * menu and replay buttons.
 */
package com.cyneza.androidgames.spaceeonliter;

import android.content.Intent;
import android.net.Uri;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input.TouchEvent;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

public class MissionTenScreen extends Mission {

	public MissionTenScreen(Game game, boolean replay) {
		super(game, 10);
		world = new WorldTen();
		// On replay the screen starts at GAME_INTRO with world.preint cleared, instead of the
		// state Mission's constructor set.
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
				if(event.type == 1) {
					Assets.playSound(Assets.clickSound);
					if(OverlapTester.pointInRectangle(menubut, touchPoint)) {
						game.setScreen(new MainMenuScreen(game, false));
						glGame.displayInterstitial20();
					}
					if(OverlapTester.pointInRectangle(replaybut, touchPoint)) {
						game.setScreen(new MissionTenScreen(game, true));
					}
				}
			}
	}

	@Override
	public void updateFinal(float deltaTime) {
		finalTime++;
		world.ship.update(deltaTime, 0.0f, 0.0f);
		starSeq.updateTime(deltaTime);
		// ratenow is set in endGame. Until the player answers, touches go only to the prompt, and
		// the method returns before the exit code below.
		if(ratenow && !ratedeclined){
			List<TouchEvent> events = game.getInput().getTouchEvents();
			int len = events.size();
			for (int i = 0; i < len; i++) {			
					TouchEvent event = events.get(i);
					if(event.type == 1 && finalTime >5) {
						guiCam.touchToWorld(touchPoint.set(event.x, event.y));
						// The prompt box is x 70–410, y 110–210 in gui coordinates. A touch at
						// (150, 160) rates; a touch at (300, 160) or outside the box declines.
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
					// Progress is only bumped when 10 is the highest unlocked level, so replays
					// leave it alone.
					if(LevelProgress.unlockedLevels == 10) LevelProgress.unlockedLevels = 11;
					LevelProgress.lastlevelplayed = "10";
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
		// Stars come from powerupsused: 0 gives 3 stars, 1–2 give 2, and 3 or more give 1. The
		// bonus is therefore 150, 300 or 450 credits.
		bonus = 300*star/2;
		LevelProgress.Credits = LevelProgress.Credits + 300*star/2;
		LevelProgress.totalcreditsearned = (int) (LevelProgress.totalcreditsearned + bonus);
		// This is tested before the high score updates, so it sees the stored value from before
		// this run.
		if(LevelProgress.MissionTenHigh == 0 && !LevelProgress.rated)
			ratenow = true;
		if (world.score > LevelProgress.MissionTenHigh) {
			LevelProgress.MissionTenHigh = world.score;
			glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_TEN", LevelProgress.MissionTenHigh);
		}
		if ((!timeSet) && (world.actualTime < LevelProgress.MissionTenTime || LevelProgress.MissionTenTime == 0)) {
			LevelProgress.MissionTenTime = world.actualTime;
			timeSet = true;
		}
		if (star > LevelProgress.MissionTenStar)
			LevelProgress.MissionTenStar = star;
		
		checkachievements();
		glGame.pushAchievements();
		
		LevelProgress.save(glGame.getFileIO());
		// GAME_FINAL begins only after winTime passes 300.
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
