package com.cyneza.androidgames.framework.impl;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.cyneza.androidgames.spaceeonliter.LevelProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the achievement ids and leaderboard scores from LevelProgress so they can be sent to
 * Google Play Games.
 */
public class Outbox {
	// 2 arrays: one string array for achievements and one array for leaderboards
	public final List<String> achievementArray = new ArrayList<String>();  //  an array of strings for pushing achievements if connected to google services
	/**
	 * Each entry pairs a leaderboard id with a stored best score, and only positive scores are
	 * added.
	 */
	public final List<HighScore> highscoreArray = new ArrayList<HighScore>();  //  an array of high scores for the leaderboards
	
	// achievement and high score strings for pushing 
	String achievementUpload;
	
	HighScore highscoreUpload;
	
	/**
	 * Rebuilds both lists from the current LevelProgress state, so it can be called again after
	 * progress changes.
	 */
	public void setup(){
		// clear out the arrays
		achievementArray.clear();
		// Both lists are emptied first; without this, a second call would append every id again.
		highscoreArray.clear();
		
		
		System.out.println("creating outbox");
		
		// add in all the achievements that the outbox is keeping up with
		if(LevelProgress.achievement1c){
			// Each completed achievement flag adds its id, so the list follows flag order, not the
			// order achievements were earned.
			achievementArray.add("CgkI8Kffj4MHEAIQAQ");
		}
		if(LevelProgress.achievement2c){
			achievementArray.add("CgkI8Kffj4MHEAIQAg");
		}
		if(LevelProgress.achievement3c){
			achievementArray.add("CgkI8Kffj4MHEAIQAw");
		}
		if(LevelProgress.achievement4c){
			achievementArray.add("CgkI8Kffj4MHEAIQBA");
		}
		if(LevelProgress.achievement5c){
			achievementArray.add("CgkI8Kffj4MHEAIQBQ");
		}
		if(LevelProgress.achievement6c){
			achievementArray.add("CgkI8Kffj4MHEAIQBg");
		}
		if(LevelProgress.achievement7c){
			achievementArray.add("CgkI8Kffj4MHEAIQBw");
		}
		if(LevelProgress.achievement8c){
			achievementArray.add("CgkI8Kffj4MHEAIQCA");
		}
		if(LevelProgress.achievement9c){
			achievementArray.add("CgkI8Kffj4MHEAIQCQ");
		}
				
		// add in all the leaderboard entries that the outbox is keeping up with
		if(LevelProgress.MissionOneHigh>0){
			// A best score of zero or less means the mission has no score yet, so it gets no
			// leaderboard entry.
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQCg", LevelProgress.MissionOneHigh));
		}
		if(LevelProgress.MissionTwoHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQCw", LevelProgress.MissionTwoHigh));
		}
		if(LevelProgress.MissionThreeHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQDA", LevelProgress.MissionThreeHigh));
		}
		if(LevelProgress.MissionFourHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQDQ", LevelProgress.MissionFourHigh));
		}
		
		if(LevelProgress.MissionFiveHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQDg", LevelProgress.MissionFiveHigh));
		}
		
		if(LevelProgress.MissionSixHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQDw", LevelProgress.MissionSixHigh));
		}
		
		if(LevelProgress.MissionSevenHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQEA", LevelProgress.MissionSevenHigh));
		}
		
		if(LevelProgress.MissionEightHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQEQ", LevelProgress.MissionEightHigh));
		}
		
		if(LevelProgress.MissionNineHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQEg", LevelProgress.MissionNineHigh));
		}
	
		if(LevelProgress.MissionTenHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQEw", LevelProgress.MissionTenHigh));
		}
		
		if(LevelProgress.MissionElevenHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQFA", LevelProgress.MissionElevenHigh));
		}
		
		if(LevelProgress.MissionTwelveHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQFQ", LevelProgress.MissionTwelveHigh));
		}
		
		if(LevelProgress.MissionThirteenHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQFg", LevelProgress.MissionThirteenHigh));
		}
		
		if(LevelProgress.MissionFourteenHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQFw", LevelProgress.MissionFourteenHigh));
		}
		
		if(LevelProgress.MissionFifteenHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQGA", LevelProgress.MissionFifteenHigh));
		}
		
		if(LevelProgress.MissionSixteenHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQGQ", LevelProgress.MissionSixteenHigh));
		}
		
		if(LevelProgress.MissionSeventeenHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQGg", LevelProgress.MissionSeventeenHigh));
		}
		
		if(LevelProgress.MissionEighteenHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQGw", LevelProgress.MissionEighteenHigh));
		}
		
		if(LevelProgress.MissionNineteenHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQHA", LevelProgress.MissionNineteenHigh));
		}
		
		if(LevelProgress.MissionTwentyHigh>0){
			highscoreArray.add(new HighScore("CgkI8Kffj4MHEAIQHQ", LevelProgress.MissionTwentyHigh));
		}
	}
	
	// outbox push achievements will take an array of achievements and perform a push for each in the array
	public void pushAchievements(List<String> achievementArray, GameHelper gHelper, GoogleApiClient mGoogleApiClient){
		// The parameter hides the field of the same name, so the list passed in is the one sent.
		// Unlocks go out in list order through the given client.
		for(int i = 0 ; i < achievementArray.size();i++)
		{
			 // set achievement to the next in the list
			achievementUpload = achievementArray.get(i);  
			// try to write achievement to gamehelper
            Games.Achievements.unlock(mGoogleApiClient, achievementUpload);
            
            System.out.println("Pushing achievement" + " " + achievementUpload);    
		}
		
		// go through the leaderboard scores
		for(int i = 0 ; i < highscoreArray.size();i++)
		{
			 // set score to the next in the list
			highscoreUpload = highscoreArray.get(i);  
		}

		
	}
}
