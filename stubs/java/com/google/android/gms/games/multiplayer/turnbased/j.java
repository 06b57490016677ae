// Stand-in for a Play Games turn-based match result.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.z;

public class j implements z {
	private final Status status;
	private final TurnBasedMatch match;

	public j(Status status, TurnBasedMatch match) {
		this.status = status;
		this.match = match;
	}

	public Status a() {
		return status;
	}

	public TurnBasedMatch c() {
		return match;
	}
}
