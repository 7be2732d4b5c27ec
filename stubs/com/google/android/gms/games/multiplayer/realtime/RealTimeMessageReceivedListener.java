// Stand-in for the games service's message callback, called on the main thread with what another
// participant sent.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {
	void onRealTimeMessageReceived(RealTimeMessage message);
}
