package screens;

import android.content.DialogInterface;

class PlayAgainListener2 implements DialogInterface.OnClickListener {

    final SinglePlayerFragment2 fragment;

    PlayAgainListener2(SinglePlayerFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Confirming exit abandons the current match and starts a new one.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.startNewMatch();
    }
}
