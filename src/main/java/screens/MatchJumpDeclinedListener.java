/*
 * Answers NO to the multiplayer additional-jump dialog: jumpRequired is cleared, the board is
 * redrawn, and only then does finishOrTakeTurn end or pass the turn.
 */
package screens;

import android.content.DialogInterface;

class MatchJumpDeclinedListener implements DialogInterface.OnClickListener {
    final MultiplayerFragment screen;
    MatchJumpDeclinedListener(MultiplayerFragment screen) {
        this.screen = screen;
    }
    public void onClick(DialogInterface dialog, int which) {
        this.screen.jumpRequired = false;
        dialog.dismiss();
        this.screen.updateBoard();
        this.screen.finishOrTakeTurn();
    }
}
