/*
 * Runs mission six on a WorldSix, and a replay skips straight to GAME_INTRO. Game over offers menu
 * and replay buttons. endGame grades the run by power-ups used, pays the bonus, records bests and
 * saves LevelProgress. On the first clear of this mission, while the game is not yet rated, it
 * also arms a rating prompt. Once winTime passes 300, GAME_FINAL handles that prompt first if it
 * is armed, and after that a tap unlocks mission seven and returns to the main menu.
 */
package com.cyneza.androidgames.spaceeonliter;

import android.content.Intent;
import android.net.Uri;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input.TouchEvent;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

public class MissionSixScreen extends Mission {

	public MissionSixScreen(Game game, boolean replay) {
		super(game, 6);

		world = new WorldSix();

		if (replay) {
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

			if (event.type == 1) {
				Assets.playSound(Assets.clickSound);

				if (OverlapTester.pointInRectangle(menubut, touchPoint)) {
					game.setScreen(new MainMenuScreen(game, false));
					glGame.displayInterstitial20();
				}

				if (OverlapTester.pointInRectangle(replaybut, touchPoint)) {
					game.setScreen(new MissionSixScreen(game, true));
				}

			}
		}
	}


	@Override
	public void updateFinal(float deltaTime) {
		finalTime++;
		world.ship.update(deltaTime, 0, 0);
		starSeq.updateTime(deltaTime);
		// While the prompt is pending, a tap inside x 70 to 410 and y 110 to 210 on its left half
		// (x below 240) opens the store page through an ACTION_VIEW intent and saves rated, and
		// any other tap declines. Either way ratedeclined becomes true, so the next frame's taps
		// go to the branch that leaves for the menu.
		if (ratenow && !ratedeclined) {
			List<TouchEvent> events = game.getInput().getTouchEvents();
			int len = events.size();

			for (int i = 0; i < len; i++) {
				TouchEvent event = events.get(i);
				if (event.type == 1 && finalTime > 5) {
					guiCam.touchToWorld(touchPoint.set(event.x, event.y));
					if (touchPoint.y > 110 && touchPoint.y < 210 && touchPoint.x > 70 && touchPoint.x < 410) {
						if (touchPoint.x < 240) {
							System.out.println("******* STARTACTIVITY ITS PRESSED ***********");
							glGame.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cyneza.androidgames.spaceeonliter")));
							LevelProgress.rated = true;
							LevelProgress.save(glGame.getFileIO());
							ratedeclined = true;
						}
						else {
							ratedeclined = true;
						}
					}
					else {
						ratedeclined = true;
					}

				}
			}

		} else {
			List<TouchEvent> events = game.getInput().getTouchEvents();
			int len = events.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = events.get(i);
				if (event.type == 1 && finalTime > 5) {
					Assets.playSound(Assets.clickSound);
					// Unlocks mission seven only while six is the highest unlocked level, so later
					// replays leave progress alone.
					if (LevelProgress.unlockedLevels == 6)
						LevelProgress.unlockedLevels = 7;

					LevelProgress.lastlevelplayed = "6";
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

		star = 1;

		// Stars depend only on power-ups: none gives 3, one or two give 2, three or more leave 1.
		if (powerupsused < 3)
			star = 2;
		if (powerupsused == 0)
			star = 3;
		
		// Integer math: 1, 2 or 3 stars pay 90, 180 or 270 credits.
		bonus = (star*180)/2;
		LevelProgress.Credits += (star*180)/2;  //Bonus for beating the level
		LevelProgress.totalcreditsearned += bonus;

		// Runs before the high score is updated, so a stored 0 marks the first clear; after the
		// update it would already hold this run's score.
		if (LevelProgress.MissionSixHigh==0 && !LevelProgress.rated) {
			ratenow = true;
		}

		if (world.score > LevelProgress.MissionSixHigh) {
			LevelProgress.MissionSixHigh = world.score;
			glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_SIX", LevelProgress.MissionSixHigh);
		}
		// A stored time of 0 means no record yet; once timeSet is true, later calls on this screen
		// leave the time alone.
		if (!timeSet && (world.actualTime < LevelProgress.MissionSixTime || LevelProgress.MissionSixTime == 0)) {
			LevelProgress.MissionSixTime = world.actualTime;
			timeSet = true;
		}
		if (star > LevelProgress.MissionSixStar)
			LevelProgress.MissionSixStar = star;

		checkachievements();
		glGame.pushAchievements();
		LevelProgress.save(glGame.getFileIO());
		if (winTime > 300) {
			world.ship.gammatime = 0;
			gammastamp = false;
			state = GAME_FINAL;
		}

	}
	
	

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}
}
