package screens;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.games.Games;

/**
 * Signed out, a click starts sign-in. Signed in, it opens the inbox intent of
 * Games.TurnBasedMultiplayer with request code 10001.
 */
class SignInClickListener implements View.OnClickListener {
    final GameScreen screen;

    SignInClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (!screen.isSignedIn()) {
            screen.signIn();
        } else {
            Intent inboxIntent = Games.TurnBasedMultiplayer.getInboxIntent(
                    screen.getApiClient());
            screen.startActivityForResult(inboxIntent,
                            10001);
        }
    }
}
