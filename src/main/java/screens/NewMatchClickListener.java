package screens;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.games.Games;

	/**
	 * Calls beginUserInitiatedSignIn() when isSignedIn() is false. Otherwise it starts the picker for
	 * a new match.
	 */
	class NewMatchClickListener implements View.OnClickListener {
	final GameScreen screen;

	NewMatchClickListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {

		if (!screen.isSignedIn()) {

			screen.beginUserInitiatedSignIn();
		} else {
			Intent intent = Games.TurnBasedMultiplayer.getSelectOpponentsIntent(screen.getApiClient(), 1, 1,
					true);
			// 10000 must match the branch in GameScreen.onActivityResult, or the new match is
			// never created.
			screen.startActivityForResult(intent, 10000);
		}

	}
}
