package screens;

import android.view.View;

class SignOutClickListener implements View.OnClickListener {
    final GameScreen screen;

    SignOutClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (screen.isSignedInToGames()) {
            // Clearing the match makes MatchClickListener start a new match after the next
            // sign-in.
            MultiplayerFragment.currentMatch = null;
            screen.signOut();
            screen.refreshMenu();
        } else {
            screen.beginUserInitiatedSignIn();
        }
    }
}
