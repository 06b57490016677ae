// Stand-in for the support library FragmentPagerAdapter: hands out one fragment per page of a
// ViewPager; the pager adds them through this adapter's fragment manager.
package android.support.v4.app;

public abstract class ad {

	public final FragmentManager manager;

	public ad(FragmentManager manager) {
		this.manager = manager;
	}

	/** A new fragment for this page. */
	public abstract Fragment a(int position);

	/** Number of pages. */
	public abstract int b();

	/** Page title. */
	public CharSequence b(int position) {
		return null;
	}
}
