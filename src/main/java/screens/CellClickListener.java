package screens;

import android.view.View;

class CellClickListener implements View.OnClickListener {

    final SinglePlayerFragment2 fragment;

    CellClickListener(SinglePlayerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // The tag is the flat board index set when the tile was created.
        int cell = Integer.parseInt(arg0.getTag().toString());

        // Taps are ignored unless it is the human's turn (player 0).
        if (fragment.match.playerIndex == 0) {
            fragment.selectCell(cell);
        }
    }
}
