package screens;

import android.content.DialogInterface;

class RetryMatchListener implements DialogInterface.OnClickListener {
    final SinglePlayerFragment2 fragment;

    RetryMatchListener(SinglePlayerFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Starts a new match when the play-again dialog is answered.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.startNewMatch();
    }
}
