package screens;

class PlayAgainPromptRunnable implements Runnable {

    final SinglePlayerFragment2 fragment;

    PlayAgainPromptRunnable(SinglePlayerFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the result and the play-again prompt after the short delay.
     */
    @Override
    public void run() {
        fragment.showPlayAgainDialog();
    }
}
