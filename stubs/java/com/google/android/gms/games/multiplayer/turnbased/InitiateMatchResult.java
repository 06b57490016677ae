// Stand-in for a Play Games turn-based match result.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class InitiateMatchResult implements Result {
	private final Status status;
	private final TurnBasedMatch match;

	public InitiateMatchResult(Status status, TurnBasedMatch match) {
		this.status = status;
		this.match = match;
	}

	public Status getStatus() {
		return status;
	}

	public TurnBasedMatch getMatch() {
		return match;
	}
}
