/*
 * Robolectric tests of the board against the computer. Each test either writes a saved
 * COMPUTER_MATCH preference or starts a new GameScreen through Host. It then clicks cells by their
 * numeric view tags and reads the board back as a 64-character string built from each tile's
 * drawable. Cells run from 0 to 63, row by row, with blue (the human) in the bottom rows and red
 * at the top, so one step up-left is minus 9 and up-right is minus 7.
 */
package screens;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.webpuzzle.checkers.R;

import com.google.android.gms.games.Games;

@RunWith(RobolectricTestRunner.class)
public class VsComputerTest {
	GameScreen g;

	/** Starts on a saved match holding the given (cell, piece code) pairs, the human to move. */
	void start(boolean signedIn, int... pairs) {
		// Cells missing from pairs hold -1, an empty cell here. Piece code 0 is a blue man and 2
		// is a red man.
		int[] b = new int[64];
		Arrays.fill(b, -1);
		for (int i = 0; i < pairs.length; i += 2)
			b[pairs[i]] = pairs[i + 1];
		// Arrays.toString gives a bracketed comma list such as [-1, -1, ...], which reads as a
		// JSON array. No playerIndex key is written.
		App.setString("COMPUTER_MATCH", "{rowCount:8,colCount:8,playerCount:2,board:" + Arrays.toString(b) + "}");
		g = Host.startGame(signedIn);
	}

	View cell(int i) {
		return g.getCurrentFragment().getView().findViewById(R.id.boardLayout).findViewWithTag("" + i);
	}

	/** The 64 cell images: . empty, b blue, B blue king, r red, R red king. */
	String board() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 64; i++) {
			Drawable d = ((ImageView) cell(i)).getDrawable();
			// An empty tile has no drawable and gives 0, which matches no piece resource and so
			// prints '.'.
			int id = d == null ? 0 : shadowOf(d).getCreatedFromResId();
			s.append(id == R.drawable.blue ? 'b' : id == R.drawable.blue_king ? 'B'
					: id == R.drawable.red ? 'r' : id == R.drawable.red_king ? 'R' : '.');
		}
		return s.toString();
	}

	char at(int i) {
		return board().charAt(i);
	}

	static int reds(String s) {
		return s.replaceAll("[^r]", "").length();
	}

	void move(int from, int to) {
		cell(from).performClick();
		cell(to).performClick();
		// 450 ms lets the human move land while the reply still waits: the first test sees
		// Computer Turn at this point and Your Turn only after another 1000 ms.
		Host.idleFor(450);
	}

	void restart() {
		shadowOf(g).clickMenuItem(R.id.action_restart);
		Host.idle();
	}

	/**
	 * Rows 4 to 7 of a fresh board: row 4 is empty, then come three rows of blue men on
	 * alternating cells.
	 */
	static final String HUMAN_START = "........" + ".b.b.b.b" + "b.b.b.b." + ".b.b.b.b";

	@Test
	public void moveAndTheComputerReplies() {
		g = Host.startGame(false);
		cell(41).performClick();
		assertTrue(cell(41).isSelected());
		cell(32).performClick();
		Host.idleFor(450);
		assertEquals("Computer Turn", g.getActionBarTitle());
		assertEquals('.', at(41));
		assertEquals('b', at(32));
		Host.idleFor(1000);
		assertEquals("Your Turn", g.getActionBarTitle());
		String b = board();
		// Red starts with 12 men in rows 0 to 2; after one reply 11 remain there and one has
		// stepped into row 3.
		assertEquals(11, reds(b.substring(0, 24)));
		assertEquals(1, reds(b.substring(24, 32)));
	}

	@Test
	public void matchIsSavedAfterATurnAndResumed() {
		g = Host.startGame(false);
		move(41, 32);
		Host.idleFor(1000);
		String b = board();
		assertEquals('.', b.charAt(41));
		g = Host.startGame(false);
		assertEquals(b, board());
		assertEquals("Your Turn", g.getActionBarTitle());
	}

	@Test
	public void winScoresAndOffersAnotherMatch() {
		App.setInt("SELECTED_MODE", 2);
		start(true, 45, 0, 36, 2);
		move(45, 27);
		Host.idleFor(500);
		assertEquals('.', at(36));
		assertEquals("You Won", g.getActionBarTitle());
		assertEquals("You Won", Host.dialogTitle());
		// Signed in with SELECTED_MODE 2, this win submits 15 to the leaderboard and one
		// achievement step.
		assertEquals(Long.valueOf(15), Games.Leaderboards.scores.get("player_1/leaderboard_top_players"));
		assertEquals(Integer.valueOf(1), Games.Achievements.steps.get("player_1/achievement_master"));
		Host.answer(BUTTON_POSITIVE);
		assertEquals("Turn", Host.dialogTitle());
		assertEquals(HUMAN_START, board().substring(32));
	}

	@Test
	public void computerDoubleJumpsAsNewKingAndWins() {
		// Red on 43 jumps blue 52 to land on 61 and is crowned on row 7; as a king it then jumps
		// back over 54 to 47.
		start(false, 52, 0, 63, 0, 43, 2);
		move(63, 54);
		Host.idleFor(2000);
		// red jumped 52 to the last row, then back over 54 as a king
		assertEquals(47, board().indexOf('R'));
		// Dropping the empty cells leaves a single character, so both blue men are gone.
		assertEquals("R", board().replace(".", ""));
		assertEquals("Computer Won", g.getActionBarTitle());
		assertEquals("Computer Won", Host.dialogTitle());
	}

	@Test
	public void restartAsksDuringAMatchAndComputerMayStart() {
		g = Host.startGame(false);
		restart();
		assertEquals("Turn", Host.dialogTitle()); // no match on yet: no exit question
		Host.answer(BUTTON_NEGATIVE);
		move(41, 32);
		Host.idleFor(1000);
		restart();
		assertEquals("Exit", Host.dialogTitle());
		Host.answer(BUTTON_POSITIVE);
		assertEquals("Turn", Host.dialogTitle());
		assertEquals(HUMAN_START, board().substring(32));
		Host.answer(BUTTON_POSITIVE); // "NO": the computer moves first
		String b = board();
		// One red man already in row 3 shows that the computer made the first move.
		assertEquals(1, reds(b.substring(24, 32)));
		assertEquals(HUMAN_START, b.substring(32));
		assertEquals("Your Turn", g.getActionBarTitle());
	}

	@Test
	public void moveRulesJumpsAndKings() {
		start(false, 50, 0, 43, 0, 15, 0, 41, 2, 25, 2, 11, 2);
		String b = board();
		cell(50).performClick();
		// sideways, backward, three rows, over an own piece
		for (int to : new int[] { 52, 59, 29, 36 })
			cell(to).performClick();
		Host.idleFor(450);
		assertEquals(b, board());
		assertEquals("Your Turn", g.getActionBarTitle());

		// 50 to 32 jumps the red man on 41; the later 32 to 18 jumps the one on 25.
		move(50, 32);
		assertEquals('.', at(41));
		assertEquals("Additional Jump", Host.dialogTitle());
		Host.answer(BUTTON_POSITIVE); // continue
		assertTrue(cell(32).isSelected());
		cell(18).performClick();
		Host.idleFor(450);
		assertEquals('.', at(25));
		assertEquals("Additional Jump", Host.dialogTitle());
		Host.answer(BUTTON_NEGATIVE); // end: the computer's only piece moves
		assertEquals('.', at(11));
		assertEquals("Your Turn", g.getActionBarTitle());

		// Reaching row 0 crowns the blue man.
		move(15, 6);
		assertEquals('B', at(6));
		Host.idleFor(1000);
		move(6, 15); // a king may move back
		assertEquals('B', at(15));
	}
}
