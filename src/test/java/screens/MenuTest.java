/*
 * Robolectric tests of the navigation drawer and the settings screen. Each test starts GameScreen
 * through Host, clicks drawer rows by position and checks the fragment shown, the title, the
 * sign-in state or the intent recorded by the shadow activity. checkShareRateMore is shared by the
 * drawer test and the settings test, so both places are held to the same share text, store link
 * and publisher link. It reads started intents in queue order, so each of its clicks is expected
 * to start exactly one activity.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import in.webpuzzle.checkers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Prefix of the Play Games intent actions checked below.
	 */
	static final String GAMES = "com.google.android.gms.games.";

	/** Runs the share, rate and more apps clicks in turn and checks the intents they start. */
	static void checkShareRateMore(Activity a, Runnable share, Runnable rate, Runnable more) {
		share.run();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(
				"Play Checkers with me! https://play.google.com/store/apps/details?id=in.webpuzzle.checkers\n"));
		rate.run();
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=in.webpuzzle.checkers", view.getDataString());
		more.run();
		// More apps opens a URI taken from the pub_name string resource.
		assertEquals(a.getString(R.string.pub_name), shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void drawerEntriesShowTitleIconAndSignInState() {
		GameScreen game = Host.startGame(false);
		ListView list = (ListView) game.findViewById(R.id.left_drawer);
		// Expected title and icon for drawer positions 0 to 11; tests in several files click these
		// rows by index, so reordering the drawer changes them all.
		String[] titles = { "Vs Computer", "Two Players", "Multiplayer", "New Match", "My Matches",
				"Leaderboards", "Achievements", "Sign in", "Settings", "Share", "Rate", "More Apps" };
		int[] icons = { R.drawable.ic_menu_cc_am, R.drawable.games_controller, R.drawable.games_matches,
				R.drawable.transparent_background, R.drawable.transparent_background,
				R.drawable.games_leaderboards, R.drawable.games_achievements,
				R.drawable.btn_google_white_normal, R.drawable.ic_action_settings,
				R.drawable.ic_action_share, R.drawable.ic_action_good, R.drawable.store };
		assertEquals(12, list.getAdapter().getCount());
		for (int i = 0; i < 12; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
			// Drawables loaded from the same resource share a ConstantState, so assertSame
			// compares icons without comparing pixels.
			assertSame(game.getResources().getDrawable(icons[i]).getConstantState(),
					((ImageView) row.findViewById(R.id.imgIcon)).getDrawable().getConstantState());
		}
		// Position 7 toggles sign-in, and its title reads Sign out while signed in.
		Host.drawerClick(game, 7);
		assertTrue(game.isSignedIn());
		assertEquals("Sign out", title(list, 7));
		Host.drawerClick(game, 7);
		assertFalse(game.isSignedIn());
		assertEquals("Sign in", title(list, 7));
	}

	static String title(ListView list, int i) {
		// getView with a null convertView builds a fresh row, so the title reflects the adapter's
		// current state.
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtTitle)).getText().toString();
	}

	@Test
	public void drawerEntriesOpenWhatTheyName() {
		GameScreen game = Host.startGame(true);
		Host.drawerClick(game, 1);
		assertTrue(game.getCurrentFragment() instanceof SinglePlayerFragment);
		assertEquals("Blue Turn", game.getActionBarTitle());
		Host.drawerClick(game, 0);
		assertTrue(game.getCurrentFragment() instanceof VsComputerFragment);
		assertEquals("Your Turn", game.getActionBarTitle());

		// Positions 2 to 6 start these Play Games actions for result with the paired request
		// codes; positions 2 and 3 both open opponent selection.
		String[] actions = { "SELECT_OPPONENTS", "SELECT_OPPONENTS", "SHOW_INBOX", "SHOW_LEADERBOARDS", "SHOW_ACHIEVEMENTS" };
		int[] codes = { 10000, 10000, 10001, 5001, 5001 };
		for (int i = 0; i < 5; i++) {
			Host.drawerClick(game, i + 2);
			IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
			assertEquals(GAMES + actions[i], started.intent.getAction());
			assertEquals(codes[i], started.requestCode);
		}
		Host.drawerClick(game, 8);
		assertEquals(SettingScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		// Clearing the queue lets the final null check see only what the signed-out click started.
		shadowOf(game).clearNextStartedActivities();

		// Signed out, the Play Games entries sign in instead.
		Host.drawerClick(game, 7);
		assertFalse(game.isSignedIn());
		// Leaderboards while signed out signs in and starts no activity.
		Host.drawerClick(game, 5);
		assertTrue(game.isSignedIn());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void drawerShareRateAndMoreAppsStartTheirIntents() {
		GameScreen game = Host.startGame(false);
		checkShareRateMore(game, () -> Host.drawerClick(game, 9), () -> Host.drawerClick(game, 10),
				() -> Host.drawerClick(game, 11));
	}

	@Test
	public void settingsKeepModeShareAndGoUp() {
		GameScreen game = Host.startGame(false);
		// The mode is stored before settings opens, so the spinner is expected to start on it.
		App.setInt("SELECTED_MODE", 1);
		Host.drawerClick(game, 8);
		Intent start = shadowOf(game).getNextStartedActivity();
		SettingScreen settings = Robolectric.buildActivity(SettingScreen.class, start).setup().get();
		Host.idle();
		Spinner spinner = (Spinner) settings.findViewById(R.id.spinner);
		assertEquals(1, spinner.getSelectedItemPosition());
		// Choosing position 2 is written to prefs under SELECTED_MODE.
		spinner.setSelection(2);
		Host.idle();
		assertEquals(2, App.prefs.getInt("SELECTED_MODE", 0));

		checkShareRateMore(settings, () -> shadowOf(settings).clickMenuItem(R.id.action_share),
				() -> shadowOf(settings).clickMenuItem(R.id.action_rate),
				() -> shadowOf(settings).clickMenuItem(R.id.action_more_apps));

		// Up in settings starts GameScreen and finishes the settings activity.
		shadowOf(settings).clickMenuItem(android.R.id.home);
		assertEquals(GameScreen.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isFinishing());
	}
}
