/*
 * Caches one drawer row's title, icon and divider views for reuse.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class DrawerViewHolder {

	TextView title;
	ImageView icon;
	View divider;

}
