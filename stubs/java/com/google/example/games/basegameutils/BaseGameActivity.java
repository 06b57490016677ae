// Stand-in for the Play Games base activity: keeps the api client and the sign-in state.
package com.google.example.games.basegameutils;

import android.support.v7.app.ActionBarActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Player;

public abstract class BaseGameActivity extends ActionBarActivity {
	/** The player beginUserInitiatedSignIn() signs in; a test may replace it before the activity starts or after signOut(). */
	public static Player localPlayer = new Player("player_1", "Player 1", null);
	/** Process-wide, so the sign-in outlives the activity like a real one. */
	public static boolean signedIn;

	private GoogleApiClient client;

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();

	public GoogleApiClient getApiClient() {
		if (client == null)
			client = new GoogleApiClient(this, localPlayer);
		return client;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
		onSignInSucceeded();
	}

	/**
	 * A signed-out player gets no match updates until the next sign-in registers again; that
	 * sign-in may be another account (localPlayer).
	 */
	public void signOut() {
		signedIn = false;
		com.google.android.gms.games.multiplayer.turnbased.MatchServer.listen(getApiClient(), null);
		client = null;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (signedIn)
			onSignInSucceeded();
		else
			onSignInFailed();
	}
}
