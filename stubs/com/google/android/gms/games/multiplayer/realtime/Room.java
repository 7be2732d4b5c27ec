// Stand-in for the games service's real-time room: its id, its variant and, for the
// RealTimeMultiplayer stand-in, who is in it (participant id = player id) and how many it waits for.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Room {
	final String roomId;
	final int variant;
	final boolean autoMatch;
	final int size;
	final Map<String, RoomConfig> participants = new LinkedHashMap<String, RoomConfig>();
	boolean connected;

	Room(String roomId, int variant, boolean autoMatch, int size) {
		this.roomId = roomId;
		this.variant = variant;
		this.autoMatch = autoMatch;
		this.size = size;
	}

	public String getRoomId() {
		return roomId;
	}

	public int getVariant() {
		return variant;
	}

	public String getParticipantId(String playerId) {
		return participants.containsKey(playerId) ? playerId : null;
	}
}
