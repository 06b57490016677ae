// Stand-in for the support library DrawerLayout: a FrameLayout whose child laid out with
// layout_gravity start is a drawer. The drawer starts closed (gone); opening shows it over the
// content, without sliding.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public interface DrawerListener {
		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);
	}

	private DrawerListener listener;
	/** Shadow drawable resource; kept only, as nothing slides here. */
	private int shadowRes;

	public DrawerLayout(Context context) {
		super(context);
	}

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		if (isDrawer(child)) {
			child.setVisibility(GONE);
		}
	}

	private boolean isDrawer(View child) {
		int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
		return gravity != LayoutParams.UNSPECIFIED_GRAVITY
				&& (Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
						& Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
	}

	/** The start drawer, or null. */
	public View drawer() {
		for (int i = 0; i < getChildCount(); i++) {
			if (isDrawer(getChildAt(i))) {
				return getChildAt(i);
			}
		}
		return null;
	}

	public void setDrawerShadow(int shadowRes, int gravity) {
		this.shadowRes = shadowRes;
	}

	public void setDrawerListener(DrawerListener listener) {
		this.listener = listener;
	}

	public boolean isOpen() {
		View d = drawer();
		return d != null && d.getVisibility() == VISIBLE;
	}

	public void open() {
		setOpen(drawer(), true);
	}

	public void close() {
		setOpen(drawer(), false);
	}

	/** Closes this drawer. */
	public void closeDrawer(View drawerView) {
		setOpen(drawerView, false);
	}

	private void setOpen(View d, boolean open) {
		if (d == null || (d.getVisibility() == VISIBLE) == open) {
			return;
		}
		d.setVisibility(open ? VISIBLE : GONE);
		if (listener != null) {
			if (open) {
				listener.onDrawerOpened(d);
			} else {
				listener.onDrawerClosed(d);
			}
		}
	}
}
