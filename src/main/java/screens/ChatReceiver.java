/*
 * Handles chat broadcasts for a ChatFragment by building a ChatMessage from the intent extras and
 * handing it to a ReceiveMessageTask on the UI thread, where the message joins the list.
 */
package screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import push.chat.ChatMessage;

class ChatReceiver extends BroadcastReceiver {
    final ChatFragment owner;
    ChatReceiver(ChatFragment owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception while building or posting the message, such as from missing extras or a
        // fragment with no activity, is dropped silently.
        try {
            Bundle extras = intent.getExtras();
            ChatMessage message = new ChatMessage(extras);
            if (message != null) {
                Runnable task = new ReceiveMessageTask(this, message);
                owner.getActivity().runOnUiThread(task);
            }
        } catch (Exception ex) {
        }
    }
}
