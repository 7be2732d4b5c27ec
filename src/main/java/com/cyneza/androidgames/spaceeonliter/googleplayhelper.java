/*
 * Activity from the Play games helper library whose sign-in callbacks do nothing.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.google.example.games.basegameutils.BaseGameActivity;

public class googleplayhelper extends BaseGameActivity {

	@Override
	public void onSignInFailed() {}

	@Override
	public void onSignInSucceeded() {}

}
