/*
 * One precomputed step (type 1) or jump (type 2) between squares.
 */
package screens;

class Move {
	public int moveType;
	public int pos0;
	public int pos1;
	final CheckersAi game;

	Move(CheckersAi game) {
		this.game = game;
	}
}
