/*
 * Forwards every edit in the chat input to ChatFragment.updateSendButton; the before and after
 * hooks do nothing.
 */
package screens;

import android.text.Editable;
import android.text.TextWatcher;

class MessageTextWatcher implements TextWatcher {
    /**
     * Each edit reaches this one fragment.
     */
    final ChatFragment screen;
    MessageTextWatcher(ChatFragment screen) {
        this.screen = screen;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enables send only while the input has non-blank text.
        this.screen.updateSendButton();
    }
    @Override
    public void afterTextChanged(Editable s) {
    }
}
