package screens;

import android.content.Intent;
import android.view.View;

/**
 * Opens the achievements screen when m() is true, otherwise calls n().
 */
class AchievementsClickListener implements View.OnClickListener {
	final GameScreen screen;

	AchievementsClickListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {

		if (screen.m()) {
			com.google.android.gms.common.api.p apiClient = screen.l();

			Intent startIntent = com.google.android.gms.games.c_2.g.a(apiClient);

			// Results for requestCodeView are not handled in onActivityResult.
			screen.startActivityForResult(startIntent, screen.requestCodeView);

		} else {

			screen.n();
		}

	}
}
