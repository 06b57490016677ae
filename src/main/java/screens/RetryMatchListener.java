/*
 * Starts a new match when the play-again prompt shown after a finished match is accepted.
 */
package screens;

import android.content.DialogInterface;

class RetryMatchListener implements DialogInterface.OnClickListener {
    final VsComputerFragment fragment;

    RetryMatchListener(VsComputerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.startNewMatch();
    }
}
