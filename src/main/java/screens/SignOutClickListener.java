package screens;

import android.view.View;

class SignOutClickListener implements View.OnClickListener {
    final GameScreen screen;

    SignOutClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (screen.isSignedIn()) {
            // Clearing the match makes MatchClickListener start a new match after the next
            // sign-in.
            MultiplayerFragment.currentMatch = null;
            // The pager needs that match: the game against the computer takes its place.
            if (screen.getCurrentFragment() instanceof MultiplayerPagerFragment)
                screen.showFragment(new SinglePlayerFragment2());
            screen.o();
            screen.refreshMenu();
        } else {
            screen.signIn();
        }
    }
}
