package screens;

class ScoreLoadCallback implements com.google.android.gms.common.api.aa {
    final GameScreen screen;

    ScoreLoadCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(com.google.android.gms.common.api.z result) {
        onScoreLoaded((com.google.android.gms.games.a.o) result);
    }

    public void onScoreLoaded(com.google.android.gms.games.a.o result) {
        // Any exception is printed and dropped. If setLong throws, totalScore has already changed.
        try {
            App.totalScore = result.c().e();
            App.setLong(screen.currentPlayer.b());
        } catch (Exception ex) {
            System.out.println("Score Exception=" + ex.toString());
        }
    }
}
