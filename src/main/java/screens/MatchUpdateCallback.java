package screens;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import in.webpuzzle.checkers.R;

class MatchUpdateCallback implements com.google.android.gms.common.api.aa {
    final GameScreen screen;

    MatchUpdateCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(com.google.android.gms.common.api.z result) {
        onMatchUpdated((com.google.android.gms.games.multiplayer.turnbased.i) result);
    }

    public void onMatchUpdated(com.google.android.gms.games.multiplayer.turnbased.i result) {
        screen.hideProgress();
        // 0 equals GamesStatusCodes.STATUS_OK. Only then is the achievement unlocked and the match
        // shown; progress hides either way.
        if (result.a().f() == 0) {
            GameScreen.instance
                    .unlockAchievement(screen.getString(R.string.achievement_challenge_other_players_for_a_game));
            TurnBasedMatch match = result.c();
            screen.showMatch(match, false);
        }
    }
}
