// Stand-in for the ad network's interstitial ad. There is no ad server: a load succeeds at once,
// and show() opens the full-screen ad as an activity, after which the ad is used up.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
	public static final String ACTION_SHOW = "com.google.android.gms.ads.SHOW_INTERSTITIAL";
	Context mContext;
	boolean mLoaded = false;

	public InterstitialAd(Context context) {
		mContext = context;
	}

	public void loadAd() {
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mLoaded = false;
		mContext.startActivity(new Intent(ACTION_SHOW));
	}
}
