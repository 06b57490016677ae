package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CheckersAiTest {
	final CheckersAi ai = new CheckersAi();

	static int[] board(int... pairs) {
		int[] b = new int[64];
		Arrays.fill(b, -1);
		for (int i = 0; i < pairs.length; i += 2)
			b[pairs[i]] = pairs[i + 1];
		return b;
	}

	/** The move choosePiece picked for a red man on square sq. */
	Move chosen(int sq) {
		return (Move) ((List) ai.squares[sq].moves.get(1)).get(ai.bestMove);
	}

	@Test
	public void choosePieceTakesCaptureAndHasMoveSeesBlockedSides() {
		// red man on cell 18 can step to 25 or take blue 27 landing on 36 (square 18)
		assertEquals(9, ai.choosePiece(board(18, 2, 27, 0), 2));
		assertEquals(2, chosen(9).moveType);
		assertEquals(18, chosen(9).pos1);

		// red man on 48 blocked by blue 57, its jump would leave the board
		int[] b = board(48, 2, 57, 0);
		assertEquals(-1, ai.choosePiece(b, 2));
		assertFalse(ai.hasMove(b, false));
		assertTrue(ai.hasMove(b, true));

		// blue man on 9 blocked by red men on 0 and 2
		b = board(9, 0, 0, 2, 2, 2);
		assertFalse(ai.hasMove(b, true));
		assertTrue(ai.hasMove(b, false));
	}

	@Test
	public void manCrownedOnLastRowJumpsOnAsKing() {
		// Only red 43 takes both blue pieces: over 52 onto the last row (61), then back over 54.
		assertEquals(21, ai.choosePiece(board(43, 2, 45, 2, 52, 0, 54, 0), 2));
		assertEquals(30, chosen(21).pos1);
	}
}
