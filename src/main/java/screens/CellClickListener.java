/*
 * Turns a tap on a playable tile into selectCell, reading the board index from the view's tag, and
 * ignores taps while the computer is to move.
 */
package screens;

import android.view.View;

class CellClickListener implements View.OnClickListener {

    final VsComputerFragment fragment;

    CellClickListener(VsComputerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int cell = Integer.parseInt(view.getTag().toString());

        if (fragment.match.playerIndex == 0) {
            fragment.selectCell(cell);
        }
    }
}
