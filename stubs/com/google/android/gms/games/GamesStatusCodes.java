// Stand-in for the games service's status codes: the two that the real-time multiplayer
// stand-in reports to a room listener.
package com.google.android.gms.games;

public final class GamesStatusCodes {
	public static final int STATUS_OK = 0;
	// The room of an invitation is gone: its inviter left before it was accepted.
	public static final int STATUS_ROOM_GONE = 1;
}
