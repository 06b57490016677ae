// Stand-in for the support library drawer toggle type that activities hold (see ActionBarDrawerToggle).
package android.support.v7.app;

import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

public interface f extends DrawerLayout.DrawerListener {

	/** Configuration changed. */
	void a(Configuration newConfig);

	/** True (and the drawer toggled) when the item is the home button. */
	boolean a(MenuItem item);

	/** Brings the action bar in line with the drawer's state. */
	void a();
}
