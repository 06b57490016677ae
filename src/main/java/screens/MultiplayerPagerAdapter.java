/*
 * Two-page adapter for the multiplayer pager: page 0 is a MultiplayerFragment and page 1 a
 * ChatFragment, and the tab titles come from the owning fragment's tabTitles.
 */
package screens;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MultiplayerPagerAdapter extends FragmentPagerAdapter {
    final MultiplayerPagerFragment fragment;

    public MultiplayerPagerAdapter(MultiplayerPagerFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment item;
        // Each call builds a new fragment. Positions other than 0 and 1 yield null, and getCount()
        // returns 2 to match.
        switch (position) {
            case 0:
                item = (Fragment) (new MultiplayerFragment());
                break;
            case 1:
                item = (Fragment) (new ChatFragment());
                break;
            default:
                item = null;
        }

        return item;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles holds two entries, matching getCount(); a position outside 0 and 1 would throw
        // ArrayIndexOutOfBoundsException.
        return (CharSequence) this.fragment.tabTitles[position];
    }
}
