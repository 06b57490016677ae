/*
 * Checks when the app loads banner ads and shows interstitial ads, under Robolectric.
 * Interstitials follow a countdown kept in preferences under AD_COUNT. The tests drive it through
 * menu restarts and direct showAdIfDue calls, and count the ads shown through a listener wrapped
 * around the game's interstitial.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import in.webpuzzle.checkers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Number of interstitials opened since the listener was attached.
	 */
	int shown;

	@After
	public void tearDown() {
		// adInterval is static, so it is set back to 20 after each test.
		App.adInterval = 20;
	}

	/** Counts the interstitials shown and keeps the app's reload-on-close listener. */
	void watch(GameScreen game) {
		// Subclassing AdLoadListener keeps its handling of load and close and adds only the count
		// on open.
		game.interstitialAd.setAdListener(new AdLoadListener(game) {
			@Override
			public void onAdOpened() {
				shown++;
			}
		});
	}

	@Test
	public void bannersLoadOnBoardAndSettings() {
		GameScreen game = Host.startGame(false);
		AdView board = (AdView) game.getCurrentFragment().getView().findViewById(R.id.adView);
		assertTrue(board.isLoaded());
		// Drawer entry 8 starts the settings screen, which is then built from the captured intent
		// so its banner can be checked.
		Host.drawerClick(game, 8);
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(SettingScreen.class.getName(), next.getComponent().getClassName());
		SettingScreen settings = Robolectric.buildActivity(SettingScreen.class, next).setup().get();
		assertTrue(((AdView) settings.findViewById(R.id.adView)).isLoaded());
	}

	@Test
	public void interstitialShowsEveryIntervalNewGames() {
		App.adInterval = 3;
		GameScreen game = Host.startGame(false);
		watch(game);
		// With interval 3, restarts take the countdown to 2, then 1, then from 1 to due, where the
		// ad shows and the count resets to 3, then to 2.
		int[] counts = {2, 1, 3, 2};
		for (int i = 0; i < counts.length; i++) {
			shadowOf(game).clickMenuItem(R.id.action_restart);
			Host.idle();
			// Every restart ends at the dialog asking who moves first.
			assertEquals("First turn?", "Turn", Host.dialogTitle());
			assertEquals(counts[i], App.prefs.getInt("AD_COUNT", -99));
			assertEquals(i >= 2 ? 1 : 0, shown);
		}
		// closing the shown ad loads the next one
		assertTrue(game.interstitialAd.isLoaded());
	}

	@Test
	public void countdownKeepsDroppingWhileNoAdIsLoaded() {
		GameScreen game = Host.startGame(false);
		// A new InterstitialAd has no ad loaded, so nothing can be shown.
		game.interstitialAd = new InterstitialAd(game);
		watch(game);
		App.setInt("AD_COUNT", 1);
		// Without a loaded ad, each call still lowers the count: from 1 to 0, then -1, then -2.
		for (int expected = 0; expected >= -2; expected--) {
			game.showAdIfDue();
			assertEquals(expected, App.prefs.getInt("AD_COUNT", -99));
		}
		game.interstitialAd.loadAd(new AdRequest.Builder().build());
		// With an ad loaded, a count of -2 is due, so the ad shows once and the count resets to
		// adInterval.
		game.showAdIfDue();
		assertEquals(App.adInterval, App.prefs.getInt("AD_COUNT", -99));
		assertEquals(1, shown);
	}
}
