/*
 * Pairs a score id string with an int score, both set once at construction.
 */
package com.cyneza.androidgames.framework.impl;

public class HighScore {
	String scoreId;
	int highScore;
	
	public HighScore(String stringer, int inter){
		scoreId = stringer;
		highScore = inter;
	}
}
