/*
 * Stores the signed-in player's raw leaderboard score in App.totalScore, then calls App.setLong
 * with the current player's id.
 */
package screens;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.LoadPlayerScoreResult;

class ScoreLoadCallback implements ResultCallback {
    final GameScreen screen;

    ScoreLoadCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(Result result) {
        onScoreLoaded((LoadPlayerScoreResult) result);
    }

    public void onScoreLoaded(LoadPlayerScoreResult result) {
        // Any exception is only printed; if it comes from reading the score, totalScore keeps its
        // old value.
        try {
            App.totalScore = result.getScore().getRawScore();
            App.setLong(screen.currentPlayer.getPlayerId());
        } catch (Exception ex) {
            System.out.println("Score Exception=" + ex.toString());
        }
    }
}
