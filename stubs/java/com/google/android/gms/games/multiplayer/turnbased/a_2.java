// Stand-in for the Play Games turn-based match listener.
package com.google.android.gms.games.multiplayer.turnbased;

public interface a_2 {
	void a(TurnBasedMatch match);

	void c_(String matchId);
}
