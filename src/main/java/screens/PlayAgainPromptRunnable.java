/*
 * Shows the play-again prompt once the short delay set by onMatchEnded has passed.
 */
package screens;

class PlayAgainPromptRunnable implements Runnable {

    final VsComputerFragment fragment;

    PlayAgainPromptRunnable(VsComputerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPlayAgainDialog();
    }
}
