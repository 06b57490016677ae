// Stand-in for the support library ActionBarActivity: a framework Activity whose fragment manager
// and action bar are reached through the support wrappers.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class e_2 extends Activity {

	public FragmentManager f() {
		return new FragmentManager(getFragmentManager());
	}

	public ActionBar g() {
		return new ActionBar(getActionBar());
	}
}
