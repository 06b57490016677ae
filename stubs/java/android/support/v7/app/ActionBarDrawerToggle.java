// Stand-in for the support library ActionBarDrawerToggle: the action bar's home button opens and
// closes the drawer, and its spoken description says what a tap will do.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

	private final Activity activity;
	private final DrawerLayout layout;
	private final int openRes;
	private final int closeRes;

	public ActionBarDrawerToggle(Activity activity, DrawerLayout layout, int openRes, int closeRes) {
		this.activity = activity;
		this.layout = layout;
		this.openRes = openRes;
		this.closeRes = closeRes;
	}

	public void onConfigurationChanged(Configuration newConfig) {
		syncState();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item == null || item.getItemId() != android.R.id.home) {
			return false;
		}
		if (layout.isOpen()) {
			layout.close();
		} else {
			layout.open();
		}
		return true;
	}

	/** Brings the action bar in line with the drawer's state. */
	public void syncState() {
		activity.getActionBar().setHomeActionContentDescription(layout.isOpen() ? closeRes : openRes);
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		syncState();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		syncState();
	}
}
