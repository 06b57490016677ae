/*
 * Declines an additional jump: it clears the jump state, passes and saves the turn, redraws the
 * board and schedules the computer's reply.
 */
package screens;

import android.content.DialogInterface;

class EndJumpListener implements DialogInterface.OnClickListener {
    final VsComputerFragment fragment;

    EndJumpListener(VsComputerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.jumpInProgress = false;
        dialog.dismiss();

        fragment.advanceTurn();
        fragment.refreshBoard();

        fragment.scheduleComputerMove();
    }
}
