/*
 * Robolectric tests of turn-based matches: creating one from the drawer or the inbox, opening one
 * from a turn notification, playing moves, finishing and rematching, result titles, status codes
 * and opponent lookup. client() builds a GoogleApiClient for another player, and newMatch and
 * MatchServer create and load matches whose data is a BoardPacket; packet() writes a board holding
 * only chosen pieces. open() shows a match on GameScreen and returns the action bar title, and
 * tap() clicks board tiles, idling 1000 ms after each so the move slides finish. Tiles are indexed
 * row*8+column, with 0 marking a blue piece, 2 the other side's and -1 an empty tile.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.game.BoardPacket;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.turnbased.MatchServer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

	@After
	public void leaveNoChatOpen() { // the pager's chat page marks its match as open
		// Cleared so a later test's push is not taken as belonging to an open chat.
		push.chat.GcmIntentService.currentMatchId = null;
	}

	static GoogleApiClient client(String id, String name) {
		return new GoogleApiClient(RuntimeEnvironment.getApplication(), new Player(id, name, null));
	}

	/** A match made by creator with the invitee; slots open auto-match places. */
	static String newMatch(GoogleApiClient creator, String invitee, Bundle slots) {
		// Returns only the id; callers load the match again through MatchServer to see it as a
		// given player.
		return MatchServer.create(creator, TurnBasedMatchConfig.builder()
				.addInvitedPlayers(new ArrayList<>(Arrays.asList(invitee))).setAutoMatchCriteria(slots).build()).getMatch().getMatchId();
	}

	static TurnBasedMatch seen(GameScreen game, String id) {
		return MatchServer.load(game.getApiClient(), id).getMatch();
	}

	/** An 8x8 packet holding only the given (tile, piece) pairs. */
	static byte[] packet(int... pieces) {
		BoardPacket b = new BoardPacket();
		// A new BoardPacket holds the starting layout, so all 64 tiles are emptied before the
		// chosen pieces are placed.
		Arrays.fill(b.board, 0, 64, -1);
		for (int i = 0; i < pieces.length; i += 2)
			b.board[pieces[i]] = pieces[i + 1];
		return b.toBytes();
	}

	static MultiplayerFragment board() {
		// Read anew on each call rather than cached, so tile() and tap() reach whatever board
		// fragment is showing.
		return MultiplayerFragment.instance.get();
	}

	static void tap(int... tiles) {
		for (int t : tiles) {
			((View) board().tiles.get(t)).performClick();
			Host.idleFor(1000);
		}
	}

	static ImageView tile(int i) {
		return (ImageView) board().tiles.get(i);
	}

	static String open(GameScreen game, TurnBasedMatch match) {
		game.showMatch(match, false);
		Host.idle();
		return game.getActionBarTitle();
	}

	@Test
	public void newMatchFromDrawerShowsGameAndChatPages() {
		GameScreen game = Host.startGame(true);
		// Creates bob as a known player before he is picked in the opponent selection.
		client("bob", "Bob");
		Host.drawerClick(game, 3);
		IntentForResult r = shadowOf(game).getNextStartedActivityForResult();
		assertEquals("com.google.android.gms.games.SELECT_OPPONENTS", r.intent.getAction());
		assertEquals(10000, r.requestCode);
		// Answers the opponent picker with bob as the chosen player.
		shadowOf(game).receiveResult(r.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("players", new ArrayList<>(Arrays.asList("bob"))));
		Host.idle();

		MultiplayerPagerFragment pager = (MultiplayerPagerFragment) game.getCurrentFragment();
		// The pager holds two child fragments, the board and the chat.
		assertEquals(2, pager.getChildFragmentManager().getFragments().size());
		assertTrue(pager.getChildFragmentManager().getFragments().get(1) instanceof ChatFragment);
		assertEquals("Bob", MultiplayerFragment.currentMatch.getParticipant("p_2").getDisplayName());
		assertEquals("My Turn", game.getActionBarTitle());
		// A new match starts from the default layout, with blue on 41 and red on 18.
		assertSame(board().blueDrawable, tile(41).getDrawable());
		assertSame(board().redDrawable, tile(18).getDrawable());
		assertTrue(Games.Achievements.unlocked.contains("player_1/achievement_challenge_other_players_for_a_game"));
	}

	@Test
	public void inboxOpensTheChosenMatch() {
		GameScreen game = Host.startGame(true);
		String id = newMatch(client("bob", "Bob"), "player_1", null);
		Host.drawerClick(game, 4);
		IntentForResult r = shadowOf(game).getNextStartedActivityForResult();
		assertEquals("com.google.android.gms.games.SHOW_INBOX", r.intent.getAction());
		assertEquals(10001, r.requestCode);
		shadowOf(game).receiveResult(r.intent, Activity.RESULT_OK,
				new Intent().putExtra("turn_based_match", seen(game, id)));
		Host.idle();

		assertTrue(game.getCurrentFragment() instanceof MultiplayerPagerFragment);
		assertEquals(id, MultiplayerFragment.currentMatch.getMatchId());
		// bob created the match and so holds the first turn, which is why the title names him.
		assertEquals("Bob Turn", game.getActionBarTitle());
	}

	@Test
	public void turnNotificationOpensTheMatchAfterSignIn() {
		GoogleApiClient bob = client("bob", "Bob");
		String id = newMatch(bob, "player_1", null);
		// bob moves first, leaving blue on 32 and red on 18, and passes the turn to p_2, which is
		// player_1 here.
		Games.TurnBasedMultiplayer.takeTurn(bob, id, packet(32, 0, 18, 2), "p_2");
		TurnBasedMatch match = MatchServer.load(client("player_1", "Player 1"), id).getMatch();
		// The match arrives in the start intent while signed out, so the computer game shows first
		// and the match opens only after sign-in at drawer position 7.
		GameScreen game = Host.startGame(false, new Intent().putExtra("turn_based_match", match));
		assertTrue(game.getCurrentFragment() instanceof VsComputerFragment);

		Host.drawerClick(game, 7);
		assertTrue(game.getCurrentFragment() instanceof MultiplayerPagerFragment);
		assertEquals("My Turn", game.getActionBarTitle());
		assertSame(board().blueDrawable, tile(32).getDrawable());
		// 41 is empty because bob's packet replaced the whole board.
		assertNull(tile(41).getDrawable());
	}

	@Test
	public void moveTakesTheTurnAndAWinningJumpFinishesWithRematch() {
		GameScreen game = Host.startGame(true);
		GoogleApiClient bob = client("bob", "Bob");
		String id = newMatch(game.getApiClient(), "bob", null);
		open(game, seen(game, id));
		// 41 to 32 goes one row up and one column left, a plain step.
		tap(41, 32);
		assertEquals("Bob Turn", game.getActionBarTitle());
		TurnBasedMatch bobs = MatchServer.load(bob, id).getMatch();
		assertEquals(1, bobs.getTurnStatus());
		int[] sent = new BoardPacket(bobs.getData()).board;
		assertEquals(0, sent[32]);
		assertEquals(-1, sent[41]);

		// bob's reply leaves one red piece on 25, which blue on 32 takes by jumping from row 4
		// column 0 over row 3 column 1 to 18, row 2 column 2.
		Games.TurnBasedMultiplayer.takeTurn(bob, id, packet(32, 0, 25, 2), "p_1");
		Host.idle();
		assertEquals("My Turn", game.getActionBarTitle());
		tap(32, 18);
		// Taking the last red piece wins: the match is finished for bob, 20 points are submitted
		// and stored under the player id, and one step is added to the tournament achievement.
		assertEquals("You Won", game.getActionBarTitle());
		assertEquals(2, MatchServer.load(bob, id).getMatch().getStatus());
		assertEquals(Long.valueOf(20), Games.Leaderboards.scores.get("player_1/leaderboard_top_players"));
		assertEquals(Integer.valueOf(1), Games.Achievements.steps.get("player_1/achievement_player_of_the_tournament"));
		assertEquals(20, App.prefs.getLong("player_1", 0));
		assertEquals("You Won", Host.dialogTitle());
		assertEquals("Do you want a rematch?", shadowOf(Host.dialog()).getMessage());

		Host.answer(AlertDialog.BUTTON_POSITIVE);
		// Accepting the rematch opens a different match with a fresh starting board.
		assertNotEquals(id, MultiplayerFragment.currentMatch.getMatchId());
		assertEquals("My Turn", game.getActionBarTitle());
		assertSame(board().redDrawable, tile(18).getDrawable());
	}

	@Test
	public void resultTitlesForLossTieAndCancel() throws Exception {
		GameScreen game = Host.startGame(true);
		GoogleApiClient bob = client("bob", "Bob");
		String lost = newMatch(game.getApiClient(), "bob", null);
		String tied = newMatch(game.getApiClient(), "bob", null);
		byte[] data = packet(0, 2);
		// bob finishes both matches; results 1 against 0 show You Lose to player_1, and 2 against
		// 2 show a tie.
		Games.TurnBasedMultiplayer.finishMatch(bob, lost, data, Arrays.asList(new ParticipantResult("p_1", 1, -1), new ParticipantResult("p_2", 0, -1)));
		Games.TurnBasedMultiplayer.finishMatch(bob, tied, data, Arrays.asList(new ParticipantResult("p_1", 2, -1), new ParticipantResult("p_2", 2, -1)));

		assertEquals("You Lose", open(game, seen(game, lost)));
		assertEquals("Match Result", Host.dialogTitle());
		assertEquals("You Lose", shadowOf(Host.dialog()).getMessage());
		assertEquals("Match Tied", open(game, seen(game, tied)));

		// the host reports a canceled match with status 4
		Parcel parcel = Parcel.obtain();
		seen(game, newMatch(game.getApiClient(), "bob", null)).writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		// Reading a string, an int and a string moves past the first three values written, so
		// writeInt overwrites the fourth, which the test relies on being the status; the position
		// is then rewound so the match is rebuilt from the changed parcel.
		parcel.readString();
		parcel.readInt();
		parcel.readString();
		parcel.writeInt(4);
		parcel.setDataPosition(0);
		assertEquals("Match Canceled", open(game, TurnBasedMatch.CREATOR.createFromParcel(parcel)));
	}

	@Test
	public void opponentTurnSlidesInAndToasts() {
		GameScreen game = Host.startGame(true);
		GoogleApiClient bob = client("bob", "Bob");
		String id = newMatch(bob, "player_1", null);
		assertEquals("Bob Turn", open(game, seen(game, id)));

		BoardPacket next = new BoardPacket();
		next.board[32] = 0;
		Games.TurnBasedMultiplayer.takeTurn(bob, id, next.toBytes(), "p_2");
		shadowOf(Looper.getMainLooper()).runOneTask(); // the arrival, before the slide's frames
		// Only the moved piece animates: a slide onto 32, and nothing on 41.
		assertTrue(tile(32).getAnimation() instanceof TranslateAnimation);
		assertNull(tile(41).getAnimation());
		Host.idle();
		assertEquals("My Turn", game.getActionBarTitle());
		assertSame(board().blueDrawable, tile(32).getDrawable());
		assertEquals("My turn started in match against Bob", ShadowToast.getTextOfLatestToast());

		game.onTurnBasedMatchRemoved(id);
		assertEquals("A match was removed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moveRules() {
		GameScreen game = Host.startGame(true);
		GoogleApiClient bob = client("bob", "Bob");
		String id = newMatch(game.getApiClient(), "bob", null);
		// player_1 is to move with blue on 50 and 43, red on 41 and 25, and a red piece far off on
		// 6.
		Games.TurnBasedMultiplayer.takeTurn(bob, id, packet(50, 0, 43, 0, 41, 2, 25, 2, 6, 2), "p_1");
		open(game, seen(game, id));
		// The fragment's own array, read after each tap, so the assertions rely on it being
		// updated in place.
		int[] board = board().board;
		// sideways, backward, three rows, over an own piece
		tap(50, 52, 57, 29, 36);
		assertEquals(0, board[50]);
		assertEquals(0, board[43]);
		for (int refused : new int[] { 52, 57, 29, 36 })
			assertEquals(-1, board[refused]);

		// The 50 piece, still selected, jumps from row 6 column 2 over red 41 to 32; red 25 is
		// then jumpable, so an extra jump is offered.
		tap(32);
		assertEquals(-1, board[41]);
		assertEquals(0, board[32]);
		assertEquals("Additional Jump", Host.dialogTitle());
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		// Second jump, from 32 over 25 to 18.
		tap(18);
		assertEquals(-1, board[25]);
		assertEquals(0, board[18]);
		// no further jump, so no second offer: the turn passes
		assertEquals("Bob Turn", game.getActionBarTitle());
	}

	@Test
	public void statusCodes() {
		GameScreen game = Host.startGame(true);
		// Status 0 passes with no dialog, while 7 and an unknown 99 each return false and show an
		// Error dialog with their own message.
		assertTrue(GameStatusHelper.handleStatus(game, 0));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(GameStatusHelper.handleStatus(game, 7));
		assertEquals("Error", Host.dialogTitle());
		assertEquals("A rematch has already been started.", shadowOf(Host.dialog()).getMessage());
		assertFalse(GameStatusHelper.handleStatus(game, 99));
		assertEquals("Something unexpected happened.", shadowOf(Host.dialog()).getMessage());
	}

	@Test
	public void opponentOfTheLastParticipant() {
		GameScreen game = Host.startGame(true);
		GoogleApiClient bob = client("bob", "Bob");
		TurnBasedMatch full = seen(game, newMatch(bob, "player_1", null));
		TurnBasedMatch open = seen(game, newMatch(bob, "player_1",
				RoomConfig.createAutoMatchCriteria(1, 1, 0)));
		// bob created both matches, so he is p_1 and player_1's opponent; with an auto-match place
		// still open there is no last participant to return.
		assertEquals("p_1", game.getOpponentId(full));
		assertNull(game.getOpponentId(open));
		// nextParticipantId reads the static currentMatch, so a bare fragment is enough.
		MultiplayerFragment f = new MultiplayerFragment();
		MultiplayerFragment.currentMatch = full;
		assertEquals("p_1", f.nextParticipantId());
		MultiplayerFragment.currentMatch = open;
		assertNull(f.nextParticipantId());
	}
}
