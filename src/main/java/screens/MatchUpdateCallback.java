/*
 * Handles an InitiateMatchResult for the GameScreen: it hides progress and, on success, unlocks
 * the challenge achievement through the shared GameScreen.instance and shows the returned match
 * with showMatch(match, false).
 */
package screens;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.turnbased.InitiateMatchResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import in.webpuzzle.checkers.R;

class MatchUpdateCallback implements ResultCallback {
    final GameScreen screen;

    MatchUpdateCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(Result result) {
        // The cast is unchecked; a callback registered for another result type throws
        // ClassCastException here.
        onMatchUpdated((InitiateMatchResult) result);
    }

    public void onMatchUpdated(InitiateMatchResult result) {
        screen.hideProgress();
        // Only STATUS_OK unlocks the achievement and shows the match; progress hides either way.
        if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
            GameScreen.instance
                    .unlockAchievement(screen.getString(R.string.achievement_challenge_other_players_for_a_game));
            TurnBasedMatch match = result.getMatch();
            screen.showMatch(match, false);
        }
    }
}
