// Stand-in for the games service's room configuration: who listens, the variant, and either the
// players to invite, the invitation to accept, or neither (quick match).
package com.google.android.gms.games.multiplayer.realtime;

import java.util.ArrayList;

public final class RoomConfig {
	final RoomUpdateListener listener;
	RealTimeMessageReceivedListener messageListener;
	int variant;
	final ArrayList<String> invitees = new ArrayList<String>();
	String invitationId;

	private RoomConfig(RoomUpdateListener listener) {
		this.listener = listener;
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

		public Builder setInvitationIdToAccept(String invitationId) {
			config.invitationId = invitationId;
			return this;
		}

		public RoomConfig build() {
			return config;
		}
	}
}
