/*
 * Receives the result of a turn-based match update for a MultiplayerFragment. It hides the
 * progress indicator, lets GameStatusHelper judge the status code, and, when that returns true,
 * passes the updated match to onMatchChanged.
 */
package screens;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.UpdateMatchResult;

class MatchReloadCallback implements ResultCallback<UpdateMatchResult> {
    final MultiplayerFragment screen;
    MatchReloadCallback(MultiplayerFragment screen) {
        this.screen = screen;
    }
    @Override
    public void onResult(UpdateMatchResult result) {
        // Hidden before the status check so the indicator also goes away when the update failed.
        GameScreen.instance.hideProgress();
        TurnBasedMatch currentMatch = result.getMatch();
        boolean proceed = GameStatusHelper.handleStatus(this.screen.getActivity(), result.getStatus().getStatusCode());
        if (proceed) {
            // When the result carries no match, the static MultiplayerFragment.currentMatch is
            // passed instead.
            if (currentMatch != null) {
                this.screen.onMatchChanged(currentMatch);
            }
            else {
                this.screen.onMatchChanged(MultiplayerFragment.currentMatch);
            }
        }
    }
}
