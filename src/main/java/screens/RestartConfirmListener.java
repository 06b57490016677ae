/*
 * Confirms leaving the match in progress from the restart prompt, which discards the current match
 * and starts a new one.
 */
package screens;

import android.content.DialogInterface;

class RestartConfirmListener implements DialogInterface.OnClickListener {

    final VsComputerFragment fragment;

    RestartConfirmListener(VsComputerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.startNewMatch();
    }
}
