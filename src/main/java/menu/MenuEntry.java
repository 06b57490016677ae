package menu;

import android.view.View;

/**
 * One row of the navigation drawer: a title, an icon resource and what a click does. enabled
 * shows the divider under the row; selected makes the row unclickable.
 */
public class MenuEntry {

	private final String title;
	private final int icon;
	public boolean selected;
	public boolean enabled;
	public View.OnClickListener clickListener;

	public MenuEntry(String title, int icon, boolean selected, View.OnClickListener listener) {
		this(title, icon, selected, true, listener);
	}

	public MenuEntry(String title, int icon, boolean selected, boolean enabled, View.OnClickListener listener) {
		this.title = title;
		this.icon = icon;
		this.selected = selected;
		this.enabled = enabled;
		this.clickListener = listener;
	}

	public String getTitle() {
		return title;
	}

	// The icon resource id.
	public int getValue() {
		return icon;
	}
}
