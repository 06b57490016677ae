/*
 * Positive-button handler of the play-again dialog; accepting replaces the finished single-player
 * match with a fresh board through resetMatch.
 */
package screens;

import android.content.DialogInterface;

class PlayAgainListener implements DialogInterface.OnClickListener {
    final SinglePlayerFragment screen;
    PlayAgainListener(SinglePlayerFragment screen) {
        this.screen = screen;
    }
    public void onClick(DialogInterface dialog, int which) {
        this.screen.resetMatch();
    }
}
