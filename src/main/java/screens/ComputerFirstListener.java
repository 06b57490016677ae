/*
 * Answers the first-turn dialog of a new match by handing the first turn to the computer and
 * scheduling its move.
 */
package screens;

import android.content.DialogInterface;

class ComputerFirstListener implements DialogInterface.OnClickListener {
    final VsComputerFragment fragment;

    ComputerFirstListener(VsComputerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.match.playerIndex = 1;
        fragment.scheduleComputerMove();
    }
}
