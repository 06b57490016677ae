/*
 * Click handler that, when the ChatFragment's list is near the bottom, asks it to scroll to the
 * bottom after a delay.
 */
package screens;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final ChatFragment screen;
    SubmitClickListener(ChatFragment screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(View v) {
        if (this.screen.isNearBottom()) {
            this.screen.scrollToBottomDelayed();
        }
    }
}
