/*
 * Renders navigation drawer entries from a list of MenuEntry items, reusing each row's views
 * through a DrawerViewHolder stored as the row's tag. Each row shows the entry's drawable, a
 * divider visible only for enabled entries, and a title. The Google sign-in entry's title switches
 * between sign in and sign out from GameScreen's current state. Selected entries are reported as
 * disabled so they can't be tapped.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.webpuzzle.checkers.R;

import java.util.ArrayList;

import menu.MenuEntry;
import screens.GameScreen;

public class DrawerAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList items;
	
	public DrawerAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		DrawerViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.drawer_list_item, parent,
					false);

			holder = new DrawerViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.txtTitle);
			holder.icon = (ImageView) convertView.findViewById(R.id.imgIcon);
			holder.divider = (View) convertView.findViewById(R.id.divider);

			// The shared typeface is applied only when a row is first inflated, and recycled rows
			// keep it.
			Typeface typeface = GameScreen.instance.typeface;
			holder.title.setTypeface(typeface);

			convertView.setTag(holder);
		} else {
			holder = (DrawerViewHolder) convertView.getTag();
		}

		// binding data for each element to be displayed
		MenuEntry entry = (MenuEntry) items.get(pos);

		holder.icon.setImageResource(entry.getValue());
		
		if (entry.enabled)
			holder.divider.setVisibility(View.VISIBLE);
		else
			holder.divider.setVisibility(View.INVISIBLE);
		
		// The Google entry is recognised by its drawable resource, so its label follows the
		// sign-in state at bind time instead of the entry's stored title.
		if (entry.getValue() == R.drawable.btn_google_white_normal) {
			if (GameScreen.instance.isSignedIn())
				holder.title.setText(GameScreen.instance.getString(R.string.sign_out));
			else
				holder.title.setText(GameScreen.instance.getString(R.string.sign_in));
		}
		else {
			holder.title.setText(entry
					.getTitle());
		}

		return convertView;
	}
	
	@Override
	public boolean isEnabled(int position) {
		MenuEntry entry = (MenuEntry) items.get(position);
		
		// A selected entry returns false, so the list ignores taps on it.
		return !entry.selected;
	}

}
