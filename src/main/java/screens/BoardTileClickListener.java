/*
 * Turns a single-player tile click into a call to onTileClicked, reading the board index back from
 * the string tag that onCreateView set on each tile.
 */
package screens;

import android.view.View;

class BoardTileClickListener implements View.OnClickListener {
    final SinglePlayerFragment screen;
    BoardTileClickListener(SinglePlayerFragment screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(View v) {
        int index = Integer.parseInt(v.getTag().toString());
        this.screen.onTileClicked(index);
    }
}
