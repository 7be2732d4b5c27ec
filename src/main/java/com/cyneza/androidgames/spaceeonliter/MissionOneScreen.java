/*
 * Runs mission one on a WorldOne, with update passing each frame to the handler for the current
 * state. A replay opens on a pre-intro that accepts a touch only after 24 frames. Game over offers
 * menu and replay buttons. endGame grades the run, pays the bonus, records bests and saves
 * LevelProgress, and once winTime passes 300 a tap in GAME_FINAL unlocks mission two and returns
 * to the main menu.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input.TouchEvent;
import com.cyneza.androidgames.framework.gl.TextureRegion;
import com.cyneza.androidgames.framework.math.OverlapTester;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MissionOneScreen extends Mission {

	int waittime;
	
	public MissionOneScreen(Game game, boolean replay) {
		super(game, 1);

		world = new WorldOne();

		// A replay starts in GAME_PREINTRO with the world's preint flag cleared; otherwise the
		// state stays as Mission set it.
		if (replay) {
			state = GAME_PREINTRO;
			world.preint = false;
		}
		if (LevelProgress.unlockedLevels == 1) {
			firstclick = true;
		}
		waittime = 0;
	}

	@Override
	public void update(float deltaTime) {
		switch (state) {
		case GAME_PREINTRO:
			updatePreInt();
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_OVER:
			updateGameOver();
			break;
		case GAME_INTRO:
			updateStart();
			break;
		case GAME_FINAL:
			updateFinal(deltaTime);
			break;
		case GAME_WON:
			updateWon(deltaTime);
			break;
		case GAME_PAUSED2:
			updatePaused2();
			break;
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
					game.setScreen(new MissionOneScreen(game, true));
				}

			}
		}
	}
	
	private void updateStart() {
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
			// finalTime rises once per call, so taps in the first five frames are ignored; mission
			// two is unlocked only while one is the highest unlocked level, so later replays leave
			// progress alone.
			if (event.type == 1 && finalTime > 5) {
				Assets.playSound(Assets.clickSound);
				if (LevelProgress.unlockedLevels == 1)
					LevelProgress.unlockedLevels = 2;

				LevelProgress.lastlevelplayed = "1";
				// Credits earned this run, bonus included, as the difference from initialmoney.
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
		// Stars come from max streak and power-ups used: maxstreak 6 with none gives 3, maxstreak
		// 6 with two gives 2, and maxstreak 12 with one stays at 1 because neither test passes.
		if (world.maxstreak > 2 && world.maxstreak < 10 && powerupsused < 3) {
			star = 2;
		}
		if (world.maxstreak > 4 && powerupsused == 0) {
			star = 3;
		}
		// Integer math: 1, 2 or 3 stars pay 15, 30 or 45 credits.
		bonus = (star*30)/2;
		LevelProgress.Credits += (star*30)/2;  //Bonus for beating the level
		LevelProgress.totalcreditsearned += bonus;
		if (world.score > LevelProgress.MissionOneHigh) {
			LevelProgress.MissionOneHigh = world.score;
			glGame.submitScore("YOUR_LEADERBOARD_ID_MISSION_ONE", LevelProgress.MissionOneHigh);
		}
		// A stored time of 0 counts as no record, so any time replaces it; once timeSet is true,
		// later calls on this screen skip this update.
		if (!timeSet && (world.actualTime < LevelProgress.MissionOneTime || LevelProgress.MissionOneTime == 0)) {
			LevelProgress.MissionOneTime = world.actualTime;
			timeSet = true;
		}
		if (star > LevelProgress.MissionOneStar)
			LevelProgress.MissionOneStar = star;
		
		LevelProgress.firstmission = false;
		LevelProgress.secondplay = false;
		LevelProgress.firstplay = false;

		// Kills each remaining mine; generating is cleared inside the loop, so it is reset only
		// when at least one mine exists.
		for (int i = 0; i < world.spaceMines.size(); i++) {
			world.spaceMines.get(i).kill();
			world.generating = false;
		}
		
		checkachievements();
		glGame.pushAchievements();
		LevelProgress.save(glGame.getFileIO());
		if (winTime > 300) {
			gammastamp = false;
			state = GAME_FINAL;
		}
	}
	
	@Override
	public void updatePreInt() {
		System.out.println(waittime);
		waittime++;
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int lent = events.size();
		for (int i=0; i<lent; i ++) {
			TouchEvent event = events.get(i);
			// Touches of type 0 are ignored until waittime exceeds 24, which first happens on the
			// 25th call, then the state moves to GAME_INTRO.
			if(event.type == 0 && waittime > 24) {
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));
				state = GAME_INTRO;
			}
		}
	}
	
	@Override
	public void presentPreInt() {
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(Assets.GameFrame);
		batcher.drawSprite(240, 300, 210, 20, Assets.redhealthregion);
		batcher.drawSprite(240, 24, 482, 52, Assets.gameOverRegion);

		presenthealth();

		displaypowerups();
		
		// Region at (0, 200) sized 256 by 56 in the misc texture, drawn unscaled and centred at
		// (240, 100).
		TextureRegion misctext3 = new TextureRegion(Assets.misctex, 0, 200,
				256, 56);
		batcher.beginBatch(Assets.misctex);

		batcher.drawSprite(240, 100, 256, 56, misctext3);

		batcher.endBatch();
		
		presentStats();
		
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
		
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}
}
