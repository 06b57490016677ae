// Stand-in for the support library Fragment: a framework android.app.Fragment, so its lifecycle
// callbacks (onCreate, onResume, setUserVisibleHint...) are the framework's own.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {

	/**
	 * The child fragment manager, through the support wrapper. The support name,
	 * getChildFragmentManager, is taken here by the framework method with another return type.
	 */
	public FragmentManager j() {
		return new FragmentManager(getChildFragmentManager());
	}
}
