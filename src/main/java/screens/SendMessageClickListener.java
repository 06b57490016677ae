/*
 * Sends the text typed in the ChatFragment: it builds a ChatMessage for the current multiplayer
 * match and signed-in player, shows it in the adapter, stores it through App.instance.dataManager,
 * clears the input and scrolls down.
 */
package screens;

import android.view.View;

import push.chat.ChatMessage;

class SendMessageClickListener implements View.OnClickListener {
    final ChatFragment screen;
    SendMessageClickListener(ChatFragment screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(View v) {
        // The same timestamp fills both time fields of the message.
        long now = System.currentTimeMillis();
        int unread = 0;
        int status = 1;
        ChatMessage message = new ChatMessage(
            ChatMessage.generateId(),
            MultiplayerFragment.currentMatch.getMatchId(),
            GameScreen.instance.currentPlayer.getPlayerId(),
            GameScreen.instance.currentPlayer.getDisplayName(),
            this.screen.messageInput.getText().toString().trim(),
            status,
            unread,
            now,
            now
        );
        this.screen.chatAdapter.addItem(message);
        App.instance.dataManager.insertMessage(message);
        // Cleared only after the trimmed text has been copied into the message.
        this.screen.messageInput.setText("");
        this.screen.scrollToBottom();
    }
}
