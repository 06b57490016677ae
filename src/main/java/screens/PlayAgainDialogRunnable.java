/*
 * Runnable that shows the single-player play-again dialog; saveAndScheduleDialog posts it with a
 * 100 ms delay once a match ends.
 */
package screens;

class PlayAgainDialogRunnable implements Runnable {
    final SinglePlayerFragment screen;
    PlayAgainDialogRunnable(SinglePlayerFragment screen) {
        this.screen = screen;
    }
    @Override
    public void run() {
        this.screen.showPlayAgainDialog();
    }
}
