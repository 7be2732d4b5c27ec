// Stand-in for the games service's real-time multiplayer (Games.RealTimeMultiplayer), run inside
// this process: two quick-match requests of one variant share a room, an invitation waits in the
// invited player's inbox until accepted, and each message goes to the other participants. Its
// callbacks come on the main thread, as the service's do. A player is the GoogleApiClient it
// calls with (Players); an invitation's id is its room's id. Google's screens (select players,
// invitation inbox, waiting room) are Intents whose result the caller is handed.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Players;

public class RealTimeMultiplayer {
	// Select-players result: ArrayList<String> of the chosen player ids.
	public static final String EXTRA_PLAYER_IDS = "players";
	// Invitation inbox: ArrayList<String> of the ids of the invitations it shows.
	public static final String EXTRA_INVITATION_IDS = "invitations";
	// Invitation inbox result: the id of the accepted invitation.
	public static final String EXTRA_INVITATION = "invitation";

	private final Players players = new Players();
	private final Map<String, Room> rooms = new HashMap<String, Room>();
	private final Map<String, List<String>> inboxes = new HashMap<String, List<String>>();
	private int roomCount;

	public Intent getSelectOpponentsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SELECT_OPPONENTS");
	}

	public synchronized Intent getInvitationInboxIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_INVITATIONS")
				.putStringArrayListExtra(EXTRA_INVITATION_IDS, new ArrayList<String>(inbox(players.getCurrentPlayerId(client))));
	}

	public Intent getWaitingRoomIntent(GoogleApiClient client, Room room) {
		return new Intent("com.google.android.gms.games.SHOW_WAITING_ROOM");
	}

	// Quick match (auto-match criteria): takes the room of an earlier request of the same variant.
	// The room waits for the invited players and the criteria's most opponents.
	public synchronized void create(GoogleApiClient client, RoomConfig config) {
		String me = players.getCurrentPlayerId(client);
		boolean autoMatch = config.autoMatchCriteria != null;
		Room room = null;
		if (autoMatch) {
			for (Room r : rooms.values()) {
				if (r.autoMatch && !r.connected && r.variant == config.variant && !r.participants.containsKey(me)) {
					room = r;
				}
			}
		}
		if (room == null) {
			room = new Room("room" + ++roomCount, config.variant, autoMatch,
					1 + config.invitees.size() + (autoMatch ? config.autoMatchCriteria.getInt("max") : 0));
			rooms.put(room.roomId, room);
			for (String invitee : config.invitees) {
				inbox(invitee).add(room.roomId);
			}
		}
		final Room created = room;
		post(() -> config.listener.onRoomCreated(GamesStatusCodes.STATUS_OK, created));
		enter(created, me, config);
	}

	public synchronized void join(GoogleApiClient client, RoomConfig config) {
		String me = players.getCurrentPlayerId(client);
		inbox(me).remove(config.invitationId);
		Room room = rooms.get(config.invitationId);
		post(() -> config.listener.onJoinedRoom(room == null ? GamesStatusCodes.STATUS_ROOM_GONE : GamesStatusCodes.STATUS_OK, room));
		if (room != null) {
			enter(room, me, config);
		}
	}

	public synchronized void leave(GoogleApiClient client, String roomId) {
		String me = players.getCurrentPlayerId(client);
		Room room = rooms.get(roomId);
		if (room == null || room.participants.remove(me) == null) {
			return;
		}
		if (room.participants.isEmpty()) {
			rooms.remove(roomId);
			for (List<String> inbox : inboxes.values()) {
				inbox.remove(roomId);
			}
		}
		for (RoomConfig other : room.participants.values()) {
			post(() -> other.listener.onPeerLeft(room, Collections.singletonList(me)));
		}
	}

	public void sendReliableMessageToOthers(GoogleApiClient client, byte[] messageData, String roomId) {
		relay(client, messageData, roomId);
	}

	public void sendUnreliableMessageToOthers(GoogleApiClient client, byte[] messageData, String roomId) {
		relay(client, messageData, roomId);
	}

	// Both kinds arrive, in the order sent: nothing is lost inside one process.
	private synchronized void relay(GoogleApiClient client, byte[] messageData, String roomId) {
		String me = players.getCurrentPlayerId(client);
		Room room = rooms.get(roomId);
		if (room == null || !room.participants.containsKey(me)) {
			return;
		}
		RealTimeMessage message = new RealTimeMessage(me, messageData.clone());
		for (Map.Entry<String, RoomConfig> p : room.participants.entrySet()) {
			RealTimeMessageReceivedListener listener = p.getValue().messageListener;
			if (!p.getKey().equals(me) && listener != null) {
				post(() -> listener.onRealTimeMessageReceived(message));
			}
		}
	}

	private void enter(Room room, String playerId, RoomConfig config) {
		room.participants.put(playerId, config);
		if (room.participants.size() == room.size) {
			room.connected = true;
			for (RoomConfig p : room.participants.values()) {
				post(() -> p.listener.onRoomConnected(GamesStatusCodes.STATUS_OK, room));
			}
		}
	}

	private List<String> inbox(String playerId) {
		List<String> inbox = inboxes.get(playerId);
		if (inbox == null) {
			inbox = new ArrayList<String>();
			inboxes.put(playerId, inbox);
		}
		return inbox;
	}

	private static void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
