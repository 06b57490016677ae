/*
 * Runnable that calls openGameScreen on the SplashActivity it was created with.
 */
package screens;

class SplashRunnable implements Runnable {
    final SplashActivity activity;
    SplashRunnable(SplashActivity splash) {
        this.activity = splash;
    }
    @Override
    public void run() {
        this.activity.openGameScreen();
    }
}
