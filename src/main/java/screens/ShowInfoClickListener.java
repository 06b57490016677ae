/*
 * Click handler that replaces the screen's fragment with a newly built SinglePlayerFragment on
 * each click.
 */
package screens;

import android.view.View;

class ShowInfoClickListener implements View.OnClickListener {
    final GameScreen screen;

    ShowInfoClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.showFragment(new SinglePlayerFragment());
    }
}
