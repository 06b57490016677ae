/*
 * Click handler that passes each click to the given GameScreen's openMoreApps().
 */
package screens;

import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
final GameScreen screen;

MoreAppsClickListener(GameScreen screen) {
	this.screen = screen;
}

@Override
public void onClick(View v) {

	screen.openMoreApps();

}
}
