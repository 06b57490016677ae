// Stand-in for the support library FragmentPagerAdapter: hands out one fragment per page of a
// ViewPager; the pager adds them through this adapter's fragment manager.
package android.support.v4.app;

public abstract class FragmentPagerAdapter {

	public final FragmentManager manager;

	public FragmentPagerAdapter(FragmentManager manager) {
		this.manager = manager;
	}

	/** A new fragment for this page. */
	public abstract Fragment getItem(int position);

	/** Number of pages. */
	public abstract int getCount();

	/** Page title. */
	public CharSequence getPageTitle(int position) {
		return null;
	}
}
