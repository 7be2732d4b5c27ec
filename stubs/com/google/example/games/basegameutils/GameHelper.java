// Stand-in for the Play Games sample's GameHelper (sign-in to Google Play Games). There is no
// account service: a user-initiated sign-in connects a local player once the UI thread gets to it,
// and sign-out disconnects.
package com.google.example.games.basegameutils;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	GameHelperListener mListener;
	GoogleApiClient mGoogleApiClient = new GoogleApiClient();
	boolean mConnecting = false;
	boolean mSignedIn = false;

	public GameHelper(GameHelperListener listener) {
		mListener = listener;
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public boolean isSignedIn() {
		return mSignedIn;
	}

	public boolean isConnecting() {
		return mConnecting;
	}

	public void beginUserInitiatedSignIn() {
		if (mSignedIn || mConnecting)
			return;
		mConnecting = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// a sign-out while connecting cancels the sign-in
				if (!mConnecting)
					return;
				mConnecting = false;
				mSignedIn = true;
				mListener.onSignInSucceeded();
			}
		});
	}

	public void signOut() {
		mConnecting = false;
		mSignedIn = false;
	}
}
