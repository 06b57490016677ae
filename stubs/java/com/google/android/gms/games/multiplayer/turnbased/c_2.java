// Stand-in for the Play Games turn-based match config.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

public final class c_2 {
	final ArrayList<String> invitees;
	final Bundle autoMatchCriteria;

	c_2(ArrayList<String> invitees, Bundle autoMatchCriteria) {
		this.invitees = invitees;
		this.autoMatchCriteria = autoMatchCriteria;
	}

	public static Builder e() {
		return new Builder();
	}

	public static final class Builder {
		private ArrayList<String> invitees;
		private Bundle autoMatchCriteria;

		public Builder a(ArrayList<String> playerIds) {
			invitees = playerIds;
			return this;
		}

		public Builder a(Bundle criteria) {
			autoMatchCriteria = criteria;
			return this;
		}

		public c_2 a() {
			return new c_2(invitees, autoMatchCriteria);
		}
	}
}
