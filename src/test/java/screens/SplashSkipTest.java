/*
 * Robolectric tests of SplashActivity. When a GameScreen is already running, it starts GameScreen
 * at once, finishes and sets no content view. When the splash is left before its wait runs out, no
 * GameScreen is started.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashSkipTest {

	@Test
	public void secondStartWithLiveGameScreenSkipsSplash() {
		Host.startGame(false);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameScreen.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(0, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
		// Running the clock 2500 ms further checks that no second, delayed start follows the
		// immediate one.
		Host.idleFor(2500);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void leavingDuringTheSplashOpensNoGameScreen() {
		// Clearing the static instance leaves no live GameScreen, so the splash takes its waiting
		// path.
		GameScreen.instance = null;
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		splash.get().finish(); // back
		splash.pause().stop().destroy();
		Host.idleFor(2500);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
