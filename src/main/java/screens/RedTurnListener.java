/*
 * Dialog handler that sets the single-player match's playerIndex to 1, the Red Turn entry of
 * turns, then calls onMoveComplete.
 */
package screens;

import android.content.DialogInterface;

class RedTurnListener implements DialogInterface.OnClickListener {
    final SinglePlayerFragment screen;
    RedTurnListener(SinglePlayerFragment screen) {
        this.screen = screen;
    }
    public void onClick(DialogInterface dialog, int id) {
        this.screen.match.playerIndex = 1;
        this.screen.onMoveComplete();
    }
}
