/*
 * Handles the end of the human's move animation. It re-enables input and, if the landing cell in
 * index (-1 after a plain step) allows another capture, offers an additional jump; otherwise it
 * passes the turn to the computer. The board is redrawn last in both cases.
 */
package screens;

import android.view.animation.Animation;

import in.webpuzzle.checkers.R;

import app.util.DialogHelper;

class VsComputerJumpAnimationListener implements Animation.AnimationListener {
    final VsComputerFragment fragment;
    final int index;

    VsComputerJumpAnimationListener(VsComputerFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.animating = false;
        fragment.jumpInProgress = fragment.canJumpAgain(index);

        if (fragment.jumpInProgress) {
            fragment.pendingJumpCell = index;

            final DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.showChoice(fragment.getActivity(), "Additional Jump", fragment.getString(R.string.additional_jump), "YES", "NO", fragment.continueJumpListener, fragment.endJumpListener);
        } else {
            // Passes the turn without saving, unlike advanceTurn.
            fragment.match.playerIndex++;
            fragment.match.playerIndex %= fragment.match.playerCount;
            fragment.scheduleComputerMove();
        }

        fragment.refreshBoard();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
