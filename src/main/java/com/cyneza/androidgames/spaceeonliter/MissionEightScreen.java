/*
 * Runs mission eight on top of Mission, whose inherited fields (world, state, guiCam, buttons and
 * counters) this class uses while building WorldEight and filling in three steps. endGame pays the
 * star bonus, keeps the best score, time and stars in LevelProgress and saves them, then moves to
 * GAME_FINAL once winTime passes 300. updateFinal waits for a tap to unlock mission nine and write
 * the last-run summary, and updateGameOver offers the menu or a fresh replay.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input.TouchEvent;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

/**
 * Mission eight screen. A replay skips straight to state 3.
 */
public class MissionEightScreen extends Mission {

	public MissionEightScreen(Game game, boolean replay) {
		super(game, 8);

		// The world must exist before the replay branch below touches world.preint.
		world = new WorldEight();

		// A replay, as started by the replay button in updateGameOver, begins in GAME_INTRO with
		// world.preint cleared.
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
			// Screen coordinates go through guiCam so they can be tested against the button
			// rectangles.
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));

			// Every type-1 event plays the click, even when it lands outside both buttons.
			if (event.type == 1) {
				Assets.playSound(Assets.clickSound);

				if (OverlapTester.pointInRectangle(menubut, touchPoint)) {
					game.setScreen(new MainMenuScreen(game, false));
					glGame.displayInterstitial20();
				}

				if (OverlapTester.pointInRectangle(replaybut, touchPoint)) {
					// Replay builds a new screen, so the world and the run's counters start over.
					game.setScreen(new MissionEightScreen(game, true));
				}

			}
		}
	}


	@Override
	public void updateFinal(float deltaTime) {
		// finalTime counts calls, so taps are ignored until it has passed 5.
		finalTime++;
		world.ship.update(deltaTime, 0, 0);
		starSeq.updateTime(deltaTime);
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();

		for (int i = 0; i < len; i++) {
			TouchEvent event = events.get(i);
			if (event.type == 1 && finalTime > 5) {
				Assets.playSound(Assets.clickSound);
				// Mission nine is unlocked only when eight was the highest unlocked mission.
				if (LevelProgress.unlockedLevels == 8)
					LevelProgress.unlockedLevels = 9;

				LevelProgress.lastlevelplayed = "8";
				// Everything earned this run, the endGame bonus included: with initialmoney 1000
				// and Credits 1360 this records 360.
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

		// 3 stars with no powerups, 2 with fewer than 3, otherwise 1. The bonus is star*120: 120,
		// 240 or 360 credits.
		if (powerupsused < 3)
			star = 2;
		if (powerupsused == 0)
			star = 3;
		
		bonus = (star*240)/2;
		LevelProgress.Credits += (star*240)/2;  //Bonus for beating the level
		LevelProgress.totalcreditsearned += bonus;

		// Only a new best score is stored and submitted to the leaderboard.
		if (world.score > LevelProgress.MissionEightHigh) {
			LevelProgress.MissionEightHigh = world.score;
			glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_EIGHT", LevelProgress.MissionEightHigh);
		}
		// A stored time of 0 counts as none yet, and timeSet stops a later call on this screen
		// from writing the time again.
		if (!timeSet && (world.actualTime < LevelProgress.MissionEightTime || LevelProgress.MissionEightTime == 0)) {
			LevelProgress.MissionEightTime = world.actualTime;
			timeSet = true;
		}
		// Stars only go up, so a weaker run never lowers the saved rating.
		if (star > LevelProgress.MissionEightStar)
			LevelProgress.MissionEightStar = star;

		checkachievements();
		glGame.pushAchievements();
		// Saving comes after all the LevelProgress changes above, so the file holds the bonus and
		// the new records.
		LevelProgress.save(glGame.getFileIO());
		// Only when winTime exceeds 300 are the ship's gammatime and gammastamp reset and the
		// state switched to GAME_FINAL.
		if (winTime > 300) {
			world.ship.gammatime = 0;
			gammastamp = false;
			state = GAME_FINAL;
		}

	}
	
	
	
	/**
	 * Empty: the screen does nothing extra on pause, resume or dispose.
	 */
	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}
}
