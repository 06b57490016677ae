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
            // The pager needs that match: the Vs Computer entry's game takes its place.
            if (screen.getCurrentFragment() instanceof MultiplayerPagerFragment)
                screen.vsComputerListener.onClick(view);
            screen.signOut();
            // The next sign-in, perhaps of another account, loads that player's own total.
            screen.leaderboardLoaded = false;
            screen.refreshMenu();
        } else {
            screen.signIn();
        }
    }
}
