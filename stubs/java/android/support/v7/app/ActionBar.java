// Stand-in for the support library ActionBar: wraps the framework android.app.ActionBar. Never
// calls Activity.setTitle, which an activity may route back here.
package android.support.v7.app;

import android.graphics.drawable.Drawable;

public class ActionBar {

	private final android.app.ActionBar real;

	public ActionBar(android.app.ActionBar real) {
		this.real = real;
	}

	public void setIcon(Drawable icon) {
		real.setIcon(icon);
	}

	public void setIcon(int iconRes) {
		real.setIcon(iconRes);
	}

	public void setTitle(CharSequence title) {
		real.setTitle(title);
	}

	public CharSequence getTitle() {
		return real.getTitle();
	}

	public void setSubtitle(CharSequence subtitle) {
		real.setSubtitle(subtitle);
	}

	/** Show the home (app icon) area. */
	public void setDisplayShowHomeEnabled(boolean show) {
		real.setDisplayShowHomeEnabled(show);
	}

	/** Show the Up arrow next to home. */
	public void setDisplayHomeAsUpEnabled(boolean up) {
		real.setDisplayHomeAsUpEnabled(up);
	}

	/** Make home clickable. */
	public void setHomeButtonEnabled(boolean enabled) {
		real.setHomeButtonEnabled(enabled);
	}
}
