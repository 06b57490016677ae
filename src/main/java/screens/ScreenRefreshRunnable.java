package screens;

/**
 * Wraps askForRematch so it can be scheduled as a Runnable.
 */
class ScreenRefreshRunnable implements Runnable {
    final MultiplayerFragment screen;
    ScreenRefreshRunnable(MultiplayerFragment screen) {
        this.screen = screen;
    }
    @Override
    public void run() {
        this.screen.askForRematch();
    }
}
