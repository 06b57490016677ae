/*
 * Hosts the game and chat pages in a ViewPager. The adapter is attached by a posted
 * SetPagerAdapterRunnable, which also consumes openChatOnStart, and showChatPage posts a switch to
 * the chat page.
 */
package screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.webpuzzle.checkers.R;

public class MultiplayerPagerFragment extends Fragment {
    ViewPager pager;
    String[] tabTitles = new String[]{"Game", "Chat"};
    boolean openChatOnStart = false;

    /**
     * With openChat true, the pager opens on the chat page once, when its adapter is first set.
     */
    public static final MultiplayerPagerFragment newInstance(boolean openChat) {
        MultiplayerPagerFragment fragment = new MultiplayerPagerFragment();
        fragment.openChatOnStart = openChat;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multiplayer_pager, container, false);
        this.pager = (ViewPager) view.findViewById(R.id.pager);
        // The adapter is built on the FragmentManager returned by j().
        FragmentManager fm = this.j();
        MultiplayerPagerAdapter adapter = new MultiplayerPagerAdapter(this, fm);
        // Posting runs setAdapter later on the UI thread, after onCreateView has returned the
        // view.
        this.pager.post((Runnable) (new SetPagerAdapterRunnable(this, adapter)));
        return view;
    }

    public void showChatPage() {
        // Before onCreateView has set pager, this call does nothing.
        if (this.pager != null) {
            this.pager.post((Runnable) (new ShowChatPageRunnable(this)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
