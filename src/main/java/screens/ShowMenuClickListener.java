/*
 * Click handler that shows the vs-computer game through screen.showFragment; the clicked view is
 * not used.
 */
package screens;

import android.view.View;

class ShowMenuClickListener implements View.OnClickListener {
    final GameScreen screen;

    ShowMenuClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // Each click builds a fresh VsComputerFragment.
        screen.showFragment(new VsComputerFragment());
    }
}
