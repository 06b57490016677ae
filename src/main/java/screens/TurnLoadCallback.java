/*
 * Receives the result of starting a turn-based match: the progress indicator is hidden, and only
 * on STATUS_OK is the new match handed to GameScreen.showMatch with false as its second argument.
 */
package screens;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.turnbased.InitiateMatchResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

class TurnLoadCallback implements ResultCallback<InitiateMatchResult> {
    final MultiplayerFragment screen;
    TurnLoadCallback(MultiplayerFragment screen) {
        this.screen = screen;
    }
    @Override
    public void onResult(InitiateMatchResult result) {
        GameScreen.instance.hideProgress();
        Status status = result.getStatus();
        // Any other status code leaves the screen unchanged apart from the hidden progress
        // indicator, with no message shown here.
        if (status.getStatusCode() == GamesStatusCodes.STATUS_OK) {
            TurnBasedMatch match = result.getMatch();
            GameScreen.instance.showMatch(match, false);
        }
    }
}
