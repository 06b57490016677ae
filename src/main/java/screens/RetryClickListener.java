/*
 * Dialog button handler that ignores which button was pressed and forwards to the screen's
 * rateListener with a null view.
 */
package screens;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final GameScreen screen;

    RetryClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.rateListener.onClick(null);
    }
}
