/*
 * Dialog button handler that makes the MultiplayerFragment load its match again through loadMatch.
 */
package screens;

import android.content.DialogInterface;

class ResetClickListener implements DialogInterface.OnClickListener {
    final MultiplayerFragment screen;
    ResetClickListener(MultiplayerFragment screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.screen.loadMatch();
    }
}
