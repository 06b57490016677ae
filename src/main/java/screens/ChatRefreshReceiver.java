/*
 * On any broadcast, posts a RefreshAdapterRunnable to the UI thread so the ChatFragment's chat
 * adapter redraws; the intent's contents are not read.
 */
package screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChatRefreshReceiver extends BroadcastReceiver {
    final ChatFragment screen;
    ChatRefreshReceiver(ChatFragment screen) {
        super();
        this.screen = screen;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Runnable task = new RefreshAdapterRunnable(this);
        this.screen.getActivity().runOnUiThread(task);
    }
}
