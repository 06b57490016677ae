// Stand-in for the support library NavUtils: up navigation within the app's task.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public final class NavUtils {

	private NavUtils() {
	}

	/** True when going up must build a new task (this activity runs in another app's task). */
	public static boolean shouldUpRecreateTask(Activity activity, Intent upIntent) {
		return activity.shouldUpRecreateTask(upIntent);
	}

	/** Brings the up activity forward, clearing those above it, and ends this one. */
	public static void navigateUpTo(Activity activity, Intent upIntent) {
		upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(upIntent);
		activity.finish();
	}
}
