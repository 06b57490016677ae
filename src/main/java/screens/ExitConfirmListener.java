/*
 * Positive-button handler of the exit confirmation shown by RestartClickListener; accepting drops
 * the running single-player match and starts a new one.
 */
package screens;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final SinglePlayerFragment screen;
    ExitConfirmListener(SinglePlayerFragment screen) {
        this.screen = screen;
    }
    public void onClick(DialogInterface dialog, int which) {
        this.screen.resetMatch();
    }
}
