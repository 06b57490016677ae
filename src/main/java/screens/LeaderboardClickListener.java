/*
 * Click listener for GameScreen's leaderboards drawer row. It reads the sign-in state and the API
 * client from the screen it was built with.
 */
package screens;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

	/**
	 * Opens the leaderboard screen when isSignedIn() is true, otherwise calls
	 * beginUserInitiatedSignIn().
	 */
	class LeaderboardClickListener implements View.OnClickListener {
	final GameScreen screen;

	LeaderboardClickListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {

		if (screen.isSignedIn()) {
			GoogleApiClient apiClient = screen.getApiClient();

			Intent startIntent = Games.Leaderboards.getAllLeaderboardsIntent(apiClient);

			// Launched under requestCodeView, which onActivityResult does not branch on.
			screen.startActivityForResult(startIntent, screen.requestCodeView);

		} else {

			screen.beginUserInitiatedSignIn();
		}

	}
}
