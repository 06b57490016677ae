/*
 * Answers YES to the multiplayer additional-jump dialog by selecting and highlighting the piece at
 * lastTileIndex, which JumpAnimationListener set to the tile the piece just landed on.
 */
package screens;

import android.content.DialogInterface;
import android.widget.ImageView;

class MatchJumpAcceptedListener implements DialogInterface.OnClickListener {
    final MultiplayerFragment screen;
    MatchJumpAcceptedListener(MultiplayerFragment screen) {
        this.screen = screen;
    }
    public void onClick(DialogInterface dialog, int which) {
        this.screen.selectedTile = this.screen.lastTileIndex;
        ImageView tile = (ImageView)this.screen.tiles.get(this.screen.selectedTile);
        tile.setSelected(true);
        dialog.dismiss();
    }
}
