// Stand-in for the games service's players (Games.Players): each GoogleApiClient in this process
// is one player, "player1", "player2", ... in the order they are first asked about.
package com.google.android.gms.games;

import java.util.Map;
import java.util.WeakHashMap;

import com.google.android.gms.common.api.GoogleApiClient;

public class Players {
	private static final Map<GoogleApiClient, String> ids = new WeakHashMap<GoogleApiClient, String>();
	private static int count;

	public String getCurrentPlayerId(GoogleApiClient client) {
		synchronized (ids) {
			String id = ids.get(client);
			if (id == null) {
				id = "player" + ++count;
				ids.put(client, id);
			}
			return id;
		}
	}
}
