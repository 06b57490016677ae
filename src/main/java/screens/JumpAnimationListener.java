/*
 * Runs when a multiplayer piece's move animation ends and decides what follows. If canCapture says
 * the piece at index can capture again, the player is asked about an additional jump; otherwise
 * finishOrTakeTurn ends or passes the turn. The board is redrawn in both cases.
 */
package screens;

import android.view.animation.Animation;

import in.webpuzzle.checkers.R;

import app.util.DialogHelper;

class JumpAnimationListener implements Animation.AnimationListener {
    final MultiplayerFragment screen;
    final int index;
    JumpAnimationListener(MultiplayerFragment screen, int index) {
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
        // Cleared before anything else so the animation no longer counts as running while the
        // dialog or the turn change follows.
        this.screen.animating = false;
        this.screen.jumpRequired = this.screen.canCapture(this.index);
        if (this.screen.jumpRequired) {
            // lastTileIndex is the tile MatchJumpAcceptedListener reselects if the player answers
            // YES.
            this.screen.lastTileIndex = this.index;
            DialogHelper dialog = new DialogHelper();
            String message = this.screen.getString(R.string.additional_jump);
            dialog.showChoice(this.screen.getActivity(), "Additional Jump", message, "YES", "NO", this.screen.retryListener, this.screen.dismissListener);
        }
        else {
            this.screen.finishOrTakeTurn();
        }
        this.screen.updateBoard();
    }
}
