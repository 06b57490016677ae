/*
 * Finishes each animation of a computer move. A null move marks a plain step, so the turn simply
 * passes to the human. For a capture it redraws the board and, from the landing square move.pos1,
 * looks through that piece's jump moves for one that is still possible. If it finds one, the
 * computer captures again through capturePiece, which chains back here until no jump is left; only
 * then does the turn pass.
 */
package screens;

import android.view.animation.Animation;

import java.util.ArrayList;

class CaptureAnimationListener implements Animation.AnimationListener {

    final VsComputerFragment fragment;
    final Move move;

    CaptureAnimationListener(VsComputerFragment fragment, Move move) {
        this.fragment = fragment;
        this.move = move;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.animating = false;

        if (this.move != null) {
            fragment.refreshBoard();

            int nc = this.move.pos1;
            int x = fragment.toBoardIndex(nc);
            int piece = fragment.match.board[x];

            ArrayList<Move> moves = (ArrayList<Move>) fragment.ai.squares[nc].moves.get(piece - 1);
            Move next = null;

            // only the leading jump moves of the list are checked
            for (Move move : moves) {
                if (move.moveType != 2) {
                    break;
                }

                int ti = fragment.toBoardIndex(move.pos0);
                int ni = fragment.toBoardIndex(move.pos1);

                // A jump counts only if its landing square is empty and the jumped square holds a
                // human piece, value 0 or 1.
                if (fragment.match.board[ni] < 0 && (fragment.match.board[ti] == 0 || fragment.match.board[ti] == 1)) {
                    next = move;
                    break;
                }
            }

            if (next == null) {
                fragment.advanceTurn();
                fragment.refreshBoard();
            } else {
                fragment.capturePiece(x, next);
            }
        } else {
            fragment.advanceTurn();
            fragment.refreshBoard();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
