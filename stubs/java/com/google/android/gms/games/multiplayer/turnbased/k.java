// Stand-in for a Play Games turn-based match result: a status and the match, as i holds them.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Status;

public class k extends i {
	public k(Status status, TurnBasedMatch match) {
		super(status, match);
	}
}
