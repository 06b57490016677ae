// Stand-in for the support library TaskStackBuilder: wraps android.app.TaskStackBuilder.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;

public final class TaskStackBuilder {

	private final Context context;
	private final android.app.TaskStackBuilder real;

	private TaskStackBuilder(Context context) {
		this.context = context;
		this.real = android.app.TaskStackBuilder.create(context);
	}

	public static TaskStackBuilder create(Context context) {
		return new TaskStackBuilder(context);
	}

	/** Adds the intent, preceded by its activity's declared parents. */
	public TaskStackBuilder addNextIntentWithParentStack(Intent intent) {
		real.addNextIntentWithParentStack(intent);
		return this;
	}

	/** Starts the stack as a new task, the last intent on top. */
	public void startActivities() {
		context.startActivities(real.getIntents());
	}
}
