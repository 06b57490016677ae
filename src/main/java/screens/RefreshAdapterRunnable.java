/*
 * Runs on the UI thread for ChatRefreshReceiver and tells the ChatFragment's adapter that its data
 * changed, doing nothing when there is no adapter.
 */
package screens;

class RefreshAdapterRunnable implements Runnable {
    final ChatRefreshReceiver receiver;
    RefreshAdapterRunnable(ChatRefreshReceiver receiver) {
        this.receiver = receiver;
    }
    @Override
    public void run() {
        if (this.receiver.screen.chatAdapter != null) {
            this.receiver.screen.chatAdapter.notifyDataSetChanged();
        }
    }
}
