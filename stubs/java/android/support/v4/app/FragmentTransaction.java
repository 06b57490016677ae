// Stand-in for the support library FragmentTransaction: wraps a framework one.
package android.support.v4.app;

public class FragmentTransaction {

	private final android.app.FragmentManager manager;
	private final android.app.FragmentTransaction real;

	FragmentTransaction(android.app.FragmentManager manager, android.app.FragmentTransaction real) {
		this.manager = manager;
		this.real = real;
	}

	/** Replaces whatever is in the container with this fragment. */
	public FragmentTransaction replace(int containerId, Fragment fragment) {
		real.replace(containerId, fragment);
		return this;
	}

	/** Commits and runs the transaction now; if the manager is busy it runs on its own next turn. */
	public int commit() {
		int id = real.commit();
		try {
			manager.executePendingTransactions();
		} catch (IllegalStateException busy) {
			// Called from inside another transaction: the commit is already queued.
		}
		return id;
	}
}
