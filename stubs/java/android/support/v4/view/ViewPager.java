// Stand-in for the support library ViewPager: shows one page fragment at a time, without swiping.
// setAdapter adds every page once, through the adapter's fragment manager, into this view (so the
// view needs an id); the others are hidden. Pages hear setUserVisibleHint(true/false) as they come and go.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

	private android.app.FragmentManager manager;
	private Fragment[] pages;
	private int current;

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(FragmentPagerAdapter adapter) {
		manager = adapter.manager.real;
		pages = new Fragment[adapter.getCount()];
		android.app.FragmentTransaction t = manager.beginTransaction();
		for (int i = 0; i < pages.length; i++) {
			// A page restored by the manager (e.g. after recreation) is reused.
			String tag = "pager:" + getId() + ":" + i;
			pages[i] = (Fragment) manager.findFragmentByTag(tag);
			if (pages[i] == null) {
				pages[i] = adapter.getItem(i);
				t.add(getId(), pages[i], tag);
			}
			if (i == current) {
				t.show(pages[i]);
			} else {
				t.hide(pages[i]);
			}
		}
		t.commitNow();
		for (int i = 0; i < pages.length; i++) {
			pages[i].setUserVisibleHint(i == current);
		}
	}

	public void setCurrentItem(int item) {
		if (pages == null) {
			current = item;
			return;
		}
		if (item == current) {
			return;
		}
		Fragment old = pages[current];
		current = item;
		manager.beginTransaction().hide(old).show(pages[item]).commitNow();
		old.setUserVisibleHint(false);
		pages[item].setUserVisibleHint(true);
	}

	public int getCurrentItem() {
		return current;
	}
}
