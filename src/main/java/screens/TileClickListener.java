/*
 * Turns a multiplayer tile click into MultiplayerFragment.onTileClicked, parsing the board index
 * from the tile's string tag.
 */
package screens;

import android.view.View;

class TileClickListener implements View.OnClickListener {
    final MultiplayerFragment screen;
    TileClickListener(MultiplayerFragment screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(View v) {
        int index = Integer.parseInt(v.getTag().toString());
        this.screen.onTileClicked(index);
    }
}
