/*
 * Posted by showChatPage to select page 1 of the pager, which the adapter fills with ChatFragment.
 */
package screens;

class ShowChatPageRunnable implements Runnable {
    final MultiplayerPagerFragment fragment;

    ShowChatPageRunnable(MultiplayerPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pager.setCurrentItem(1);
    }
}
