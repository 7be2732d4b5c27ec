/*
 * Runs mission sixteen on a WorldSixteen, and a replay skips straight to GAME_INTRO. Game over
 * offers menu and replay buttons. endGame grades the run by power-ups used, pays the bonus,
 * records the high score, best time and stars, and saves LevelProgress. Once winTime passes 300, a
 * tap in GAME_FINAL unlocks mission seventeen and returns to the main menu.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input.TouchEvent;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

public class MissionSixteenScreen extends Mission {

	public MissionSixteenScreen(Game game, boolean replay) {
		super(game, 16);

		world = new WorldSixteen();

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
					game.setScreen(new MissionSixteenScreen(game, true));
				}

			}
		}
	}


	@Override
	public void updateFinal(float deltaTime) {
		finalTime++;
		world.ship.update(deltaTime, 0, 0);
		starSeq.updateTime(deltaTime);
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();

		for (int i = 0; i < len; i++) {
			TouchEvent event = events.get(i);
			// Taps in the first five frames of the final state are ignored, and the unlock fires
			// only while sixteen is the highest unlocked level.
			if (event.type == 1 && finalTime > 5) {
				Assets.playSound(Assets.clickSound);
				if (LevelProgress.unlockedLevels == 16)
					LevelProgress.unlockedLevels = 17;

				// Records "6x" as the last level played, and the credits earned this run as the
				// difference from initialmoney.
				LevelProgress.lastlevelplayed = "6x";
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

		// Stars depend only on power-ups: none gives 3, one or two give 2, three or more leave 1.
		if (powerupsused < 3)
			star = 2;
		if (powerupsused == 0)
			star = 3;
		
		// Integer math: 1, 2 or 3 stars pay 750, 1500 or 2250 credits.
		bonus = (star*1500)/2;
		LevelProgress.Credits += (star*1500)/2;  //Bonus for beating the level
		LevelProgress.totalcreditsearned += bonus;

		if (world.score > LevelProgress.MissionSixteenHigh) {
			LevelProgress.MissionSixteenHigh = world.score;
			glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_SIXTEEN", LevelProgress.MissionSixteenHigh);
		}
		// A stored time of 0 means no record yet; once timeSet is true, later calls on this screen
		// leave the time alone.
		if (!timeSet && (world.actualTime < LevelProgress.MissionSixteenTime || LevelProgress.MissionSixteenTime == 0)) {
			LevelProgress.MissionSixteenTime = world.actualTime;
			timeSet = true;
		}
		if (star > LevelProgress.MissionSixteenStar)
			LevelProgress.MissionSixteenStar = star;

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
