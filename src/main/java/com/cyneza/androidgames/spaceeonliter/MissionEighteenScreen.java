/*
 * Runs mission eighteen with WorldEighteen, using the state, camera, buttons and counters
 * inherited from Mission. endGame turns the powerups used into a star rating, pays the bonus,
 * updates the mission's best score, time and stars, saves progress, and hands over to GAME_FINAL
 * once winTime passes 300. In GAME_FINAL a tap after a short delay unlocks mission nineteen,
 * records the last-run summary and returns to the main menu. In the game-over state the player
 * picks the menu or a replay.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input.TouchEvent;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

/**
 * Mission eighteen screen. A replay skips straight to state 3.
 */
public class MissionEighteenScreen extends Mission {


	public MissionEighteenScreen(Game game, boolean replay) {
		super(game, 18);

		// Built before the replay branch, which writes world.preint.
		world = new WorldEighteen();

		// Set by the replay button in updateGameOver: the new screen begins in GAME_INTRO with
		// world.preint off.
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
			// Taps are mapped into guiCam's coordinates before the rectangle tests.
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));

			// Each type-1 event clicks, whether or not it hits a button.
			if (event.type == 1) {
				Assets.playSound(Assets.clickSound);

				if (OverlapTester.pointInRectangle(menubut, touchPoint)) {
					game.setScreen(new MainMenuScreen(game, false));
					// Going to the menu from game over also shows an interstitial through glGame.
					glGame.displayInterstitial20();
				}

				if (OverlapTester.pointInRectangle(replaybut, touchPoint)) {
					game.setScreen(new MissionEighteenScreen(game, true));
				}

			}
		}
	}


	@Override
	public void updateFinal(float deltaTime) {
		finalTime++;
		// The ship keeps updating with zero input, and the star animation advances, while the
		// result is shown.
		world.ship.update(deltaTime, 0, 0);
		starSeq.updateTime(deltaTime);
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();

		for (int i = 0; i < len; i++) {
			TouchEvent event = events.get(i);
			// finalTime is raised once per call, so a tap counts only after more than 5 calls.
			if (event.type == 1 && finalTime > 5) {
				Assets.playSound(Assets.clickSound);
				// Mission nineteen is unlocked only when eighteen was the highest unlocked
				// mission.
				if (LevelProgress.unlockedLevels == 18)
					LevelProgress.unlockedLevels = 19;

				// This mission records "8x" as lastlevelplayed, not "18".
				LevelProgress.lastlevelplayed = "8x";
				// Credits gained over the run, bonus included; starting from 5000 and ending on
				// 7850 stores 2850.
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

		// 3 stars with no powerups, 2 with fewer than 3, otherwise 1. The bonus is star*950: 950,
		// 1900 or 2850 credits.
		if (powerupsused < 3)
			star = 2;
		if (powerupsused == 0)
			star = 3;
		
		bonus = (star*1900)/2;
		// Credits get the same amount as bonus, which totalcreditsearned then adds too.
		LevelProgress.Credits += (star*1900)/2;  //Bonus for beating the level
		LevelProgress.totalcreditsearned += bonus;

		// The leaderboard is updated only when the score beats the stored best.
		if (world.score > LevelProgress.MissionEighteenHigh) {
			LevelProgress.MissionEighteenHigh = world.score;
			glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_EIGHTEEN", LevelProgress.MissionEighteenHigh);
		}
		// A stored 0 means no time yet; timeSet keeps repeat calls on this screen from writing it
		// again.
		if (!timeSet && (world.actualTime < LevelProgress.MissionEighteenTime || LevelProgress.MissionEighteenTime == 0)) {
			LevelProgress.MissionEighteenTime = world.actualTime;
			timeSet = true;
		}
		// The saved rating only rises.
		if (star > LevelProgress.MissionEighteenStar)
			LevelProgress.MissionEighteenStar = star;

		checkachievements();
		glGame.pushAchievements();
		// Saved last, after every LevelProgress field above has its new value.
		LevelProgress.save(glGame.getFileIO());
		// The switch to GAME_FINAL waits until winTime exceeds 300, clearing the ship's gammatime
		// and gammastamp first.
		if (winTime > 300) {
			world.ship.gammatime = 0;
			gammastamp = false;
			state = GAME_FINAL;
		}

	}
	
	

	/**
	 * Empty: no work on pause, resume or dispose.
	 */
	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}
}
