/*
 * Robolectric tests of Play Games sign-in: what signing in loads and opens, per-account scores,
 * the leaderboard and achievement screens, and the update prompt for a newer board packet. Each
 * test drives sign-in and sign-out through drawer position 7 of a GameScreen started by Host, and
 * reuses MultiplayerTest's client and newMatch to make matches as bob. The signed-in player comes
 * from the static BaseGameActivity.localPlayer, so the test that changes it puts player_1 back.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static screens.MultiplayerTest.client;
import static screens.MultiplayerTest.newMatch;

import android.app.AlertDialog;
import android.content.Intent;
import com.google.example.games.basegameutils.BaseGameActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import app.game.BoardPacket;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

	@After
	public void leaveNoChatOpen() { // the pager's chat page marks its match as open
		push.chat.GcmIntentService.currentMatchId = null;
	}

	@Test
	public void signInLoadsPlayerScoreAndPendingChatThenSignOut() {
		GoogleApiClient bob = client("bob", "Bob");
		String id = newMatch(bob, "player_1", null);
		// Started signed out with a chat push intent, so the match opens only once sign-in
		// completes, on pager page 1.
		GameScreen game = Host.startGame(false,
				new Intent().putExtra("PUSH_TYPE", "PUSH_TYPE_CHAT_MESSAGE").putExtra("matchId", id));
		// The score is placed before sign-in so that the load picks up 150.
		Games.Leaderboards.scores.put("player_1/leaderboard_top_players", 150L);
		Host.drawerClick(game, 7);

		assertTrue(game.isSignedIn());
		assertEquals("player_1", game.currentPlayer.getPlayerId());
		assertEquals(150, App.totalScore);
		// The loaded score is also stored in prefs under the player id.
		assertEquals(150, App.prefs.getLong("player_1", 0));
		assertEquals(id, MultiplayerFragment.currentMatch.getMatchId());
		assertEquals(1, ((MultiplayerPagerFragment) game.getCurrentFragment()).pager.getCurrentItem());

		// registered for updates: a turn in another match is announced
		Games.TurnBasedMultiplayer.takeTurn(bob, newMatch(bob, "player_1", null), new BoardPacket().toBytes(), "p_2");
		Host.idle();
		assertEquals("My turn started in match against Bob", ShadowToast.getTextOfLatestToast());

		// signing out with the pager showing leaves the game against the computer, which survives
		// leaving the app and coming back; the signed-out player gets no more turn toasts
		Host.drawerClick(game, 7);
		assertFalse(game.isSignedIn());
		assertNull(MultiplayerFragment.currentMatch);
		assertTrue(game.getCurrentFragment() instanceof VsComputerFragment);
		// Pausing, stopping, restarting and resuming the activity simulates leaving the app and
		// coming back.
		Host.controller.pause().stop().restart().resume();
		Host.idle();
		assertTrue(game.getCurrentFragment() instanceof VsComputerFragment);
		// Reset so the count below sees only toasts shown after sign-out.
		ShadowToast.reset();
		Games.TurnBasedMultiplayer.takeTurn(bob, newMatch(bob, "player_1", null), new BoardPacket().toBytes(), "p_2");
		Host.idle();
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void anotherAccountSignedInAfterSignOutHasItsOwnTotal() {
		GameScreen game = Host.startGame(false);
		Games.Leaderboards.scores.put("player_1/leaderboard_top_players", 150L);
		Host.drawerClick(game, 7);
		assertEquals(150, App.totalScore);
		Host.drawerClick(game, 7);
		// A different local player signs in after sign-out; finally restores the static so later
		// tests sign in as player_1.
		BaseGameActivity.localPlayer = new Player("player_2", "Player 2", null);
		try {
			Host.drawerClick(game, 7);
			assertEquals("player_2", game.currentPlayer.getPlayerId());
			// player_2 has no stored score, so the total becomes 0 instead of keeping player_1's
			// 150.
			assertEquals(0, App.totalScore);
		} finally {
			BaseGameActivity.localPlayer = new Player("player_1", "Player 1", null);
		}
	}

	@Test
	public void leaderboardAndAchievementScreens() {
		GameScreen game = Host.startGame(false);
		// Achievements while signed out signs in and starts no screen.
		Host.drawerClick(game, 6);
		assertTrue(game.isSignedIn());
		assertNull(shadowOf(game).getNextStartedActivityForResult());

		Host.drawerClick(game, 5);
		IntentForResult r = shadowOf(game).getNextStartedActivityForResult();
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", r.intent.getAction());
		assertEquals(5001, r.requestCode);
		Host.drawerClick(game, 6);
		r = shadowOf(game).getNextStartedActivityForResult();
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", r.intent.getAction());
		assertEquals(5001, r.requestCode);

		Host.drawerClick(game, 7);
		Host.drawerClick(game, 5);
		assertTrue(game.isSignedIn());
		assertNull(shadowOf(game).getNextStartedActivityForResult());
	}

	@Test
	public void newerPacketVersionPromptsStoreUpdate() throws Exception {
		GameScreen game = Host.startGame(true);
		GoogleApiClient bob = client("bob", "Bob");
		String id = newMatch(bob, "player_1", null);
		MultiplayerTest.open(game, MultiplayerTest.seen(game, id));

		// Decodes the UTF-16 JSON of a default packet and raises its version to 2 before bob sends
		// it.
		JSONObject packet = new JSONObject(new String(new BoardPacket().toBytes(), "UTF-16")).put("version", 2);
		Games.TurnBasedMultiplayer.takeTurn(bob, id, packet.toString().getBytes("UTF-16"), "p_2");
		Host.idle();
		assertEquals("Update available", Host.dialogTitle());
		// Accepting the dialog opens the store page.
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=in.webpuzzle.checkers", store.getDataString());
	}
}
