// Stand-in for the support library FragmentManager: wraps the framework android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {

	public final android.app.FragmentManager real;

	public FragmentManager(android.app.FragmentManager real) {
		this.real = real;
	}

	/** The fragment in the container with this id, or null. */
	public Fragment findFragmentById(int id) {
		android.app.Fragment f = real.findFragmentById(id);
		return f instanceof Fragment ? (Fragment) f : null;
	}

	public FragmentTransaction beginTransaction() {
		return new FragmentTransaction(real, real.beginTransaction());
	}
}
