package screens;

import android.content.DialogInterface;

class EndJumpListener implements DialogInterface.OnClickListener {
    final SinglePlayerFragment2 fragment;

    EndJumpListener(SinglePlayerFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Declining the extra jump ends the chain, saves the match, passes the turn and schedules the
     * computer.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.jumpInProgress = false;
        dialog.dismiss();

        fragment.advanceTurn();
        fragment.refreshBoard();

        fragment.scheduleComputerMove();
    }
}
