/*
 * Click handler for the match entry. It first requires sign-in. With no current match it hands the
 * click to screen.newMatchListener; otherwise it opens the game pager, unless the pager is already
 * showing.
 */
package screens;

import android.view.View;

class MatchClickListener implements View.OnClickListener {
    final GameScreen screen;

    MatchClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (!screen.isSignedIn()) {
            screen.signIn();
        } else if (MultiplayerFragment.currentMatch == null) {
            screen.newMatchListener.onClick(view);
        } else if (!(screen.getCurrentFragment() instanceof MultiplayerPagerFragment)) {
            MultiplayerPagerFragment multiplayer = MultiplayerPagerFragment.newInstance(false);
            screen.showFragment(multiplayer);
        }
    }
}
