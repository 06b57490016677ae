// Stand-in for the Play Games base activity: keeps the api client and the sign-in state.
package com.google.b.a.a;

import com.google.android.gms.common.api.p;
import com.google.android.gms.games.Player;

public abstract class a_2 extends android.support.v7.app.e_2 {
	/** The player n() signs in; a test may replace it before the activity starts or after o(). */
	public static Player localPlayer = new Player("player_1", "Player 1", null);
	/** Process-wide, so the sign-in outlives the activity like a real one. */
	public static boolean signedIn;

	private p client;

	public abstract void l_();

	public abstract void k_();

	public p l() {
		if (client == null)
			client = new p(this, localPlayer);
		return client;
	}

	public boolean m() {
		return signedIn;
	}

	public void n() {
		signedIn = true;
		l_();
	}

	/**
	 * A signed-out player gets no match updates until the next sign-in registers again; that
	 * sign-in may be another account (localPlayer).
	 */
	public void o() {
		signedIn = false;
		com.google.android.gms.games.multiplayer.turnbased.MatchServer.listen(l(), null);
		client = null;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (signedIn)
			l_();
		else
			k_();
	}
}
