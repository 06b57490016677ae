// Stand-in for the Play Games turn-based match config.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

public final class TurnBasedMatchConfig {
	final ArrayList<String> invitees;
	final Bundle autoMatchCriteria;

	TurnBasedMatchConfig(ArrayList<String> invitees, Bundle autoMatchCriteria) {
		this.invitees = invitees;
		this.autoMatchCriteria = autoMatchCriteria;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private ArrayList<String> invitees;
		private Bundle autoMatchCriteria;

		public Builder addInvitedPlayers(ArrayList<String> playerIds) {
			// Replaces any earlier invitees, unlike Play Games, whose builder adds to them.
			invitees = playerIds;
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			autoMatchCriteria = criteria;
			return this;
		}

		public TurnBasedMatchConfig build() {
			return new TurnBasedMatchConfig(invitees, autoMatchCriteria);
		}
	}
}
