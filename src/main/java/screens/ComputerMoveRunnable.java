/*
 * Runs the computer's turn once the delay set by scheduleComputerMove has passed.
 */
package screens;

class ComputerMoveRunnable implements Runnable {
    final VsComputerFragment fragment;

    ComputerMoveRunnable(VsComputerFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.makeComputerMove();
    }
}
