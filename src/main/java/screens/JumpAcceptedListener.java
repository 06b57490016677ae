/*
 * Answers YES to the single-player additional-jump dialog: the piece that just captured, stored in
 * pendingJumpTile by MoveAnimationListener, becomes the selected and highlighted tile.
 */
package screens;

import android.content.DialogInterface;
import android.widget.ImageView;

class JumpAcceptedListener implements DialogInterface.OnClickListener {
    final SinglePlayerFragment screen;
    JumpAcceptedListener(SinglePlayerFragment screen) {
        this.screen = screen;
    }
    public void onClick(DialogInterface dialog, int which) {
        // canChainJump stays true, so onTileClicked will only accept another two-row capture from
        // here.
        this.screen.selectedTile = this.screen.pendingJumpTile;
        ImageView tile = (ImageView)this.screen.tiles.get(this.screen.selectedTile);
        tile.setSelected(true);
        dialog.dismiss();
    }
}
