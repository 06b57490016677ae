/*
 * Click listener for GameScreen's achievements drawer row. It takes the sign-in state and the API
 * client from the screen it was built with, and launches through that screen.
 */
package screens;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Opens the achievements screen when isSignedIn() is true, otherwise calls
 * beginUserInitiatedSignIn().
 */
class AchievementsClickListener implements View.OnClickListener {
	final GameScreen screen;

	AchievementsClickListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {

		if (screen.isSignedIn()) {
			GoogleApiClient apiClient = screen.getApiClient();

			Intent startIntent = Games.Achievements.getAchievementsIntent(apiClient);

			// requestCodeView is shared with the leaderboard listener. GameScreen.onActivityResult
			// has no branch for it, so the result reaches only the superclass.
			screen.startActivityForResult(startIntent, screen.requestCodeView);

		} else {

			screen.beginUserInitiatedSignIn();
		}

	}
}
