/*
 * Per-square tables: move lists by piece state, plus two-bit slot masks.
 */
package screens;

import java.util.ArrayList;

class Square {
	ArrayList moves;
	long bitboard;
	long mask;
	long[] state_mask;
	final CheckersAi game;

	Square(CheckersAi game) {
		this.game = game;
		this.state_mask = new long[4];
	}
}
