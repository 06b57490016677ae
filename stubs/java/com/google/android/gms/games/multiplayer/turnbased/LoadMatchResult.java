// Stand-in for a Play Games turn-based match result: a status and the match, as InitiateMatchResult holds them.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Status;

public class LoadMatchResult extends InitiateMatchResult {
	public LoadMatchResult(Status status, TurnBasedMatch match) {
		super(status, match);
	}
}
