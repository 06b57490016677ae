package screens;

/**
 * Runs the computer's turn when the delayed post fires.
 */
class ComputerMoveRunnable implements Runnable {
    final SinglePlayerFragment2 fragment;

    ComputerMoveRunnable(SinglePlayerFragment2 fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.makeComputerMove();
    }
}
