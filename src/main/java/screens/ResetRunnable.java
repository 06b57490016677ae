/*
 * Runnable that scrolls the ChatFragment's message list to its bottom.
 */
package screens;

class ResetRunnable implements Runnable {
    final ChatFragment screen;
    ResetRunnable(ChatFragment screen) {
        this.screen = screen;
    }
    @Override
    public void run() {
        this.screen.scrollToBottom();
    }
}
