// Stand-in for the support library ActionBar: wraps the framework android.app.ActionBar. Never
// calls Activity.setTitle, which an activity may route back here.
package android.support.v7.app;

import android.graphics.drawable.Drawable;

public class ActionBar {

	private final android.app.ActionBar real;

	public ActionBar(android.app.ActionBar real) {
		this.real = real;
	}

	public void a(Drawable icon) {
		real.setIcon(icon);
	}

	public void a(int iconRes) {
		real.setIcon(iconRes);
	}

	public void a(CharSequence title) {
		real.setTitle(title);
	}

	public CharSequence a() {
		return real.getTitle();
	}

	public void b(CharSequence subtitle) {
		real.setSubtitle(subtitle);
	}

	/** Show the home (app icon) area. */
	public void a(boolean show) {
		real.setDisplayShowHomeEnabled(show);
	}

	/** Show the Up arrow next to home. */
	public void b(boolean up) {
		real.setDisplayHomeAsUpEnabled(up);
	}

	/** Make home clickable. */
	public void c(boolean enabled) {
		real.setHomeButtonEnabled(enabled);
	}
}
