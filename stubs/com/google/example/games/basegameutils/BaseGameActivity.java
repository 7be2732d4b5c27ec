// Stand-in for the Play Games sample's BaseGameActivity: an Activity that owns a GameHelper and
// hears its sign-in results.
package com.google.example.games.basegameutils;

import android.app.Activity;

public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {
	GameHelper mHelper = new GameHelper(this);

	public GameHelper getGameHelper() {
		return mHelper;
	}
}
