/*
 * Launches SplashActivity, waits out its delay on the main looper, then builds GameScreen from the
 * intent the splash started. It checks that the screen holds the vs-computer fragment with the
 * player's turn in the title. The decor view is then drawn into a bitmap and written as a PNG, and
 * native graphics mode is what gives that drawing real pixels.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does: SplashActivity, its 2 s, then the GameScreen that it starts,
 * and saves a screenshot of that screen to target/screenshot.png. Run alone with
 * mvn -B test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void splashOpensGameScreenWithTheBoard() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Moves the main looper's clock forward 2000 ms so the splash's delayed start runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameScreen.class.getName(), next.getComponent().getClassName());
		// The splash finishes itself once it has started the game.
		assertTrue(splash.isFinishing());

		GameScreen game = Robolectric.buildActivity(GameScreen.class, next).setup().get();
		// Runs any work the screen posted during setup before the fragment and title are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.getCurrentFragment() instanceof VsComputerFragment);
		assertEquals("Your Turn", game.getActionBarTitle());

		View root = game.getWindow().getDecorView();
		// ARGB_8888 bitmap sized to the laid-out decor view.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// Try-with-resources closes the file even if compression fails, and the target directory
		// must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
