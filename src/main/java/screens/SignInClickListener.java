package screens;

import android.content.Intent;
import android.view.View;

/**
 * Signed out, a click starts sign-in. Signed in, it opens the intent from c_2.l.a with request
 * code 10001.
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
            Intent inboxIntent = com.google.android.gms.games.c_2.l.a(
                    screen.getApiClient());
            screen.startActivityForResult(inboxIntent,
                            10001);
        }
    }
}
