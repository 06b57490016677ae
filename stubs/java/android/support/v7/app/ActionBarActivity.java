// Stand-in for the support library ActionBarActivity: a framework Activity whose fragment manager
// and action bar are reached through the support wrappers.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class ActionBarActivity extends Activity {

	public FragmentManager getSupportFragmentManager() {
		return new FragmentManager(getFragmentManager());
	}

	public ActionBar getSupportActionBar() {
		return new ActionBar(getActionBar());
	}
}
