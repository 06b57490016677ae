package screens;

import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

class MatchLoadCallback implements com.google.android.gms.common.api.aa {
    final GameScreen screen;

    MatchLoadCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(com.google.android.gms.common.api.z result) {
        // The cast is unchecked, so any other result type throws ClassCastException.
        onMatchLoaded((com.google.android.gms.games.multiplayer.turnbased.j) result);
    }

    public void onMatchLoaded(com.google.android.gms.games.multiplayer.turnbased.j result) {
        // Progress is hidden before the status check, so it clears on failure too. A failure shows
        // nothing else.
        screen.hideProgress();
        if (result.a().f() == GamesStatusCodes.STATUS_OK) {
            TurnBasedMatch match = result.c();
            screen.showMatch(match, true);
        }
    }
}
