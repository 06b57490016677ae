/*
 * Runs when a single-player piece's slide ends and decides what follows. If the piece at index can
 * capture again, a dialog wired to jumpAcceptedListener and jumpDeclinedListener offers another
 * jump; otherwise advanceTurn passes the turn. The board is redrawn either way.
 */
package screens;

import android.view.animation.Animation;

import in.webpuzzle.checkers.R;

import app.util.DialogHelper;

class MoveAnimationListener implements Animation.AnimationListener {
    final SinglePlayerFragment screen;
    final int index;
    MoveAnimationListener(SinglePlayerFragment screen, int index) {
        this.screen = screen;
        this.index = index;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        this.screen.animating = false;
        // index is -1 after a one-step move, and canJumpFrom returns false for negative indexes,
        // so only a capture can lead to a chained jump.
        this.screen.canChainJump = this.screen.canJumpFrom(this.index);
        if (this.screen.canChainJump) {
            this.screen.pendingJumpTile = this.index;
            DialogHelper dialog = new DialogHelper();
            String message = this.screen.getString(R.string.additional_jump);
            dialog.showChoice(this.screen.getActivity(), "Additional Jump", message, "YES", "NO", this.screen.jumpAcceptedListener, this.screen.jumpDeclinedListener);
        }
        else {
            this.screen.advanceTurn();
        }
        // Runs after the turn decision, so refreshBoard's loss check uses the player whose turn it
        // now is.
        this.screen.refreshBoard();
    }
}
