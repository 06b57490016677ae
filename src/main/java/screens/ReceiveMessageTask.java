/*
 * Runs on the UI thread for ChatReceiver: it appends the received message to the owning
 * ChatFragment's adapter and scrolls down only if the list was already near the bottom.
 */
package screens;

import push.chat.ChatMessage;

class ReceiveMessageTask implements Runnable {
    final ChatReceiver receiver;
    final ChatMessage message;
    ReceiveMessageTask(ChatReceiver receiver, ChatMessage message) {
        this.receiver = receiver;
        this.message = message;
    }
    @Override
    public void run() {
        // With no adapter yet, the message is not shown.
        if (this.receiver.owner.chatAdapter != null) {
            this.receiver.owner.chatAdapter.addItem(this.message);
            if (this.receiver.owner.isNearBottom()) {
                this.receiver.owner.scrollToBottom();
            }
        }
    }
}
