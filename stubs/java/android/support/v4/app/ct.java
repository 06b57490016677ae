// Stand-in for the support library TaskStackBuilder: wraps android.app.TaskStackBuilder.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;

public final class ct {

	private final Context context;
	private final android.app.TaskStackBuilder real;

	private ct(Context context) {
		this.context = context;
		this.real = android.app.TaskStackBuilder.create(context);
	}

	public static ct b(Context context) {
		return new ct(context);
	}

	/** Adds the intent, preceded by its activity's declared parents. */
	public ct a(Intent intent) {
		real.addNextIntentWithParentStack(intent);
		return this;
	}

	/** Starts the stack as a new task, the last intent on top. */
	public void a() {
		context.startActivities(real.getIntents());
	}
}
