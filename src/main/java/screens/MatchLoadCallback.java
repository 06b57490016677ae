/*
 * Result callback for loading a turn-based match: it always hides the screen's progress indicator,
 * then shows the match with showMatch(match, true) only when the status is STATUS_OK; other
 * statuses are dropped without a message.
 */
package screens;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.turnbased.LoadMatchResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

class MatchLoadCallback implements ResultCallback {
    final GameScreen screen;

    MatchLoadCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(Result result) {
        // The cast is unchecked, so a result of another type would throw ClassCastException.
        onMatchLoaded((LoadMatchResult) result);
    }

    public void onMatchLoaded(LoadMatchResult result) {
        screen.hideProgress();
        if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
            TurnBasedMatch match = result.getMatch();
            screen.showMatch(match, true);
        }
    }
}
