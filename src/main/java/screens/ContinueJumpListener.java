/*
 * Accepts an additional jump by reselecting and highlighting the piece's landing cell for the next
 * tap; jumpInProgress stays set, so only a further jump is accepted.
 */
package screens;

import android.content.DialogInterface;
import android.widget.ImageView;

class ContinueJumpListener implements DialogInterface.OnClickListener {
    final VsComputerFragment fragment;

    ContinueJumpListener(VsComputerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.selectedCell = this.fragment.pendingJumpCell;
        ((ImageView) this.fragment.cells.get(this.fragment.selectedCell)).setSelected(true);
        dialog.dismiss();
    }
}
