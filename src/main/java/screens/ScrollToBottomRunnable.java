/*
 * Selects the last row of the ChatFragment's chat list to show the newest message; with 10
 * messages the position is 10 - 1 = 9.
 */
package screens;

import android.widget.ListView;

class ScrollToBottomRunnable implements Runnable {
    final ChatFragment screen;
    ScrollToBottomRunnable(ChatFragment screen) {
        this.screen = screen;
    }
    @Override
    public void run() {
        ListView view = this.screen.chatList;
        int position = this.screen.chatAdapter.getCount() - 1;
        view.setSelection(position);
    }
}
