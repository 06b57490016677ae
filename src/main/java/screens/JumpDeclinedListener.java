/*
 * Answers NO to the single-player additional-jump dialog: chain jumping ends, advanceTurn passes
 * and saves the turn, and the board is redrawn for the next player.
 */
package screens;

import android.content.DialogInterface;

class JumpDeclinedListener implements DialogInterface.OnClickListener {
    final SinglePlayerFragment screen;
    JumpDeclinedListener(SinglePlayerFragment screen) {
        this.screen = screen;
    }
    public void onClick(DialogInterface dialog, int which) {
        this.screen.canChainJump = false;
        dialog.dismiss();
        this.screen.advanceTurn();
        this.screen.refreshBoard();
    }
}
