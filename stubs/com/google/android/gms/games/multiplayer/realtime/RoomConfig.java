// Stand-in for the games service's room configuration: who listens, the variant, and either the
// players to invite, the invitation to accept, and the auto-match criteria (quick match).
package com.google.android.gms.games.multiplayer.realtime;

import java.util.ArrayList;

import android.os.Bundle;

public final class RoomConfig {
	final RoomUpdateListener listener;
	RealTimeMessageReceivedListener messageListener;
	int variant;
	final ArrayList<String> invitees = new ArrayList<String>();
	String invitationId;
	Bundle autoMatchCriteria;

	private RoomConfig(RoomUpdateListener listener) {
		this.listener = listener;
	}

	// How many opponents a quick match waits for: the most; the least and exclusiveBitMask are not used here.
	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		criteria.putInt("max", maxAutoMatchPlayers);
		return criteria;
	}

	public static Builder builder(RoomUpdateListener listener) {
		return new Builder(new RoomConfig(listener));
	}

	public static final class Builder {
		private final RoomConfig config;

		Builder(RoomConfig config) {
			this.config = config;
		}

		public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
			config.messageListener = listener;
			return this;
		}

		public Builder setVariant(int variant) {
			config.variant = variant;
			return this;
		}

		public Builder addPlayersToInvite(ArrayList<String> playerIds) {
			config.invitees.addAll(playerIds);
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			config.autoMatchCriteria = criteria;
			return this;
		}

		public Builder setInvitationIdToAccept(String invitationId) {
			config.invitationId = invitationId;
			return this;
		}

		public RoomConfig build() {
			return config;
		}
	}
}
