/*
 * Handles the single-player restart action, which onOptionsItemSelected also calls with a null
 * view. A match in progress needs confirmation through exitListener; any other status restarts at
 * once.
 */
package screens;

import android.view.View;

import app.util.DialogHelper;

class RestartClickListener implements View.OnClickListener {
    final SinglePlayerFragment screen;
    RestartClickListener(SinglePlayerFragment screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(View v) {
        // Status 1 is set by onTileClicked after every move, and 2 by refreshBoard when a side
        // loses.
        if (this.screen.match.getStatus() == 1) {
            DialogHelper dialog = new DialogHelper();
            String message = "Do you want to exit current match?";
            dialog.showConfirm(this.screen.getActivity(), "Exit", message, "YES", "NO", this.screen.exitListener);
        }
        else {
            this.screen.resetMatch();
        }
    }
}
