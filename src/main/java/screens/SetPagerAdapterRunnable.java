/*
 * Deferred step of MultiplayerPagerFragment.onCreateView: attaches the adapter, then, if asked,
 * switches to page 1, the chat page, and clears the request so the switch happens once.
 */
package screens;

class SetPagerAdapterRunnable implements Runnable {
    final MultiplayerPagerFragment fragment;
    final MultiplayerPagerAdapter adapter;

    SetPagerAdapterRunnable(MultiplayerPagerFragment fragment, MultiplayerPagerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        fragment.pager.setAdapter(adapter);
        if (fragment.openChatOnStart) {
            fragment.openChatOnStart = false;
            fragment.pager.setCurrentItem(1);
        }
    }
}
