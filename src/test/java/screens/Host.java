package screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.gms.games.Games;

/**
 * Plays the host's part in the tests: starts GameScreen as the splash does, runs the main looper
 * and answers dialogs. Process-wide state of the app and the stand-ins is reset first.
 */
public class Host {
	/** The last GameScreen's lifecycle, so a test can leave the app and come back. */
	public static org.robolectric.android.controller.ActivityController<GameScreen> controller;

	public static GameScreen startGame(boolean signedIn) {
		return startGame(signedIn, new Intent());
	}

	public static GameScreen startGame(boolean signedIn, Intent intent) {
		GameScreen.instance = null;
		MultiplayerFragment.currentMatch = null;
		App.totalScore = 0;
		BaseGameActivity.signedIn = signedIn;
		Games.Leaderboards.scores.clear();
		Games.Achievements.unlocked.clear();
		Games.Achievements.steps.clear();
		controller = Robolectric.buildActivity(GameScreen.class,
				intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), GameScreen.class)).setup();
		GameScreen game = controller.get();
		idle();
		return game;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets delayed posts and the 400 ms move slides run. */
	public static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Clicks a button (AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE) of the latest dialog. */
	public static void answer(int button) {
		dialog().getButton(button).performClick();
		idleFor(1000);
	}

	public static CharSequence dialogTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
	}

	/** Opens the drawer with the home button and clicks the entry at that position. */
	public static void drawerClick(GameScreen game, int position) {
		shadowOf(game).clickMenuItem(android.R.id.home);
		idle();
		ListView list = (ListView) game.findViewById(in.webpuzzle.checkers.R.id.left_drawer);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idleFor(1000);
	}
}
