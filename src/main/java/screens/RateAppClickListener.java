/*
 * Click handler that passes each click to the given GameScreen's openRateApp(), which opens the
 * store page.
 */
package screens;

import android.view.View;

	class RateAppClickListener implements View.OnClickListener {
	final GameScreen screen;

	RateAppClickListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {

		screen.openRateApp();

	}
}
