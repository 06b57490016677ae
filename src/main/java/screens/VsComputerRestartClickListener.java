/*
 * Handles the restart action: once a move has set the match status to 1 it asks for confirmation,
 * answered by exitConfirmListener; for any other status it starts a new match at once.
 */
package screens;

import android.view.View;

import app.util.DialogHelper;

class VsComputerRestartClickListener implements View.OnClickListener {
    final VsComputerFragment fragment;

    VsComputerRestartClickListener(VsComputerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // status 1 marks a match in progress
        if (this.fragment.match.getStatus() == 1) {
            DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.showConfirm(this.fragment.getActivity(), "Exit", "Do you want to exit current match?", "YES", "NO", fragment.exitConfirmListener);
        } else {
            this.fragment.startNewMatch();
        }
    }
}
