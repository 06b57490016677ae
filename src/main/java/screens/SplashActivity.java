/*
 * On a fresh start, when GameScreen.instance is null, it shows the splash layout and posts
 * SplashRunnable to run after 2000 ms. Otherwise it calls openGameScreen at once, which starts
 * GameScreen and finishes this activity so back skips the splash.
 */
package screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import in.webpuzzle.checkers.R;

public class SplashActivity extends Activity {

    private final Handler handler = new Handler();

    private void scheduleOpenGame() {
        handler.postDelayed(new SplashRunnable(this), 2000);
    }

    void openGameScreen() {

        startActivity(new Intent(this, GameScreen.class));
        finish();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (GameScreen.instance == null) {


            scheduleOpenGame();

            // Comes before setContentView, because Android rejects window features requested after
            // the content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);


            setContentView(R.layout.splash_screen);

        } else {
            openGameScreen();
        }

    }

    @Override
    protected void onDestroy() {
        // Leaving during the splash (back) drops the pending open.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
