// Stand-in for the games service's room callbacks, called on the main thread by the
// RealTimeMultiplayer stand-in.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.List;

public interface RoomUpdateListener {
	// After create: the room exists (STATUS_OK) and waits for its other participants.
	void onRoomCreated(int statusCode, Room room);

	// After join: the invitation's room was entered (STATUS_OK), or is gone (room null).
	void onJoinedRoom(int statusCode, Room room);

	// Every participant is in: messages reach the others now.
	void onRoomConnected(int statusCode, Room room);

	// Other participants left the room.
	void onPeerLeft(Room room, List<String> participantIds);
}
