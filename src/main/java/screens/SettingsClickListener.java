/*
 * Click listener that opens SettingScreen as a new activity from the GameScreen it was built with.
 */
package screens;

import android.content.Intent;
import android.view.View;

	class SettingsClickListener implements View.OnClickListener {
	final GameScreen screen;

	SettingsClickListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {

		Intent startSettingIntent = new Intent(screen,
				SettingScreen.class);
		screen.startActivity(startSettingIntent);
	}
}
