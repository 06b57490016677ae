package screens;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.ImageView;

import app.game.BoardState;
import in.webpuzzle.checkers.R;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerTest {

	GameScreen game;

	/** Opens the two-player board from the drawer. */
	void open() {
		Host.drawerClick(game, 1);
		assertTrue(game.getCurrentFragment() instanceof SinglePlayerFragment);
	}

	ImageView tile(int i) {
		return (ImageView) game.getCurrentFragment().getView().findViewById(R.id.boardLayout)
				.findViewWithTag(String.valueOf(i));
	}

	/** The piece drawn on a cell: '.', 'b' blue man, 'B' blue king, 'r' red man, 'R' red king. */
	char at(int i) {
		if (tile(i).getDrawable() == null) return '.';
		int[] res = { R.drawable.blue, R.drawable.blue_king, R.drawable.red, R.drawable.red_king };
		for (int k = 0; k < 4; k++)
			if (tile(i).getDrawable().getConstantState() == game.getResources().getDrawable(res[k]).getConstantState())
				return "bBrR".charAt(k);
		return '?';
	}

	void click(int... cells) {
		for (int c : cells) {
			tile(c).performClick();
			Host.idleFor(1000);
		}
	}

	/** Saves a match with only the given pieces (cell, value pairs) for the board to resume. */
	static void save(int player, int... pieces) {
		BoardState s = new BoardState();
		Arrays.fill(s.board, -1);
		for (int i = 0; i < pieces.length; i += 2) s.board[pieces[i]] = pieces[i + 1];
		s.playerIndex = player;
		App.setString("SINGLE_PLAYER_MATCH", s.toJson());
	}

	static JSONObject saved() throws Exception {
		return new JSONObject(App.prefs.getString("SINGLE_PLAYER_MATCH", null));
	}

	@Test
	public void turnsAlternateAreSavedResumedAndRestartAsks() throws Exception {
		game = Host.startGame(false);
		App.setInt("SELECTED_MODE", 1);
		open();
		assertEquals("Blue Turn", game.getActionBarTitle());
		assertFalse(tile(33).hasOnClickListeners());
		click(41, 32); // blue steps up
		assertEquals("Red Turn", game.getActionBarTitle());
		assertEquals(1, saved().getInt("playerIndex"));
		click(16, 25); // red steps down
		assertEquals("Blue Turn", game.getActionBarTitle());
		click(43, 34);
		assertEquals("Red Turn", game.getActionBarTitle());
		assertEquals(-1, saved().getJSONArray("board").getInt(43));

		// A new GameScreen resumes the saved match.
		game = Host.startGame(false);
		App.setInt("SELECTED_MODE", 2);
		open();
		assertEquals("Red Turn", game.getActionBarTitle());
		assertEquals("b.r.b", "" + at(32) + at(41) + at(25) + at(16) + at(34));
		click(18, 27);
		assertEquals("Blue Turn", game.getActionBarTitle());

		org.robolectric.Shadows.shadowOf(game).clickMenuItem(R.id.action_restart);
		Host.idle();
		assertEquals("Exit", Host.dialogTitle());
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Blue Turn", game.getActionBarTitle());
		assertEquals("b.r.", "" + at(41) + at(32) + at(16) + at(25));
	}

	@Test
	public void lastCaptureShowsResultAndPlayAgain() throws Exception {
		game = Host.startGame(false);
		save(0, 43, 0, 36, 2);
		open();
		click(43, 29);
		assertEquals("Blue Won", game.getActionBarTitle());
		assertEquals("Blue Won", Host.dialogTitle());
		assertEquals("Blue Won", saved().getString("result"));
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Blue Turn", game.getActionBarTitle());
		assertEquals("b.r", "" + at(41) + at(29) + at(16));

		save(1, 20, 2, 29, 0);
		open();
		assertEquals("Red Turn", game.getActionBarTitle());
		click(20, 38);
		assertEquals("Red Won", game.getActionBarTitle());
		assertEquals("Red Won", Host.dialogTitle());
		// A finished match restarts without asking.
		org.robolectric.Shadows.shadowOf(game).clickMenuItem(R.id.action_restart);
		Host.idle();
		assertEquals("Blue Turn", game.getActionBarTitle());
		assertEquals("Red Won", Host.dialogTitle());
	}

	@Test
	public void moveRules() {
		game = Host.startGame(false);
		// blue men 43, 34; red men 36, 20, 0
		save(0, 43, 0, 34, 0, 36, 2, 20, 2, 0, 2);
		open();
		// sideways, backward, three rows, over an own piece: all refused
		click(43, 45, 52, 22, 25);
		assertEquals("b...b.", "" + at(43) + at(45) + at(52) + at(22) + at(34) + at(25));
		assertEquals("Blue Turn", game.getActionBarTitle());

		click(29); // jumps red 36; another jump (over 20) is offered
		assertEquals(".b", "" + at(36) + at(29));
		assertEquals("Additional Jump", Host.dialogTitle());
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		click(11); // second jump; no further jump exists
		assertEquals("..b", "" + at(29) + at(20) + at(11));
		assertFalse(Host.dialog().isShowing());
		assertEquals("Red Turn", game.getActionBarTitle());
	}
}
