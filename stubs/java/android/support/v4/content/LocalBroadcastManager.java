// Stand-in for the support library LocalBroadcastManager: broadcasts that stay inside the app.
// Receivers are matched by their IntentFilter and called on the main looper, so sendBroadcast may be
// called from any thread.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {

	private record Entry(BroadcastReceiver receiver, IntentFilter filter) {
	}

	private static LocalBroadcastManager instance;

	private final Context app;
	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<Entry> entries = new ArrayList<>();

	private LocalBroadcastManager(Context app) {
		this.app = app;
	}

	/** The instance of this context's application. */
	public static synchronized LocalBroadcastManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.app != app) {
			instance = new LocalBroadcastManager(app);
		}
		return instance;
	}

	public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		entries.add(new Entry(receiver, filter));
	}

	public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
		entries.removeIf(e -> e.receiver == receiver);
	}

	/** Queues the intent for every matching receiver; false when none matched. */
	public boolean sendBroadcast(Intent intent) {
		String type = intent.resolveTypeIfNeeded(app.getContentResolver());
		List<Entry> matched = new ArrayList<>();
		synchronized (this) {
			for (Entry e : entries) {
				if (e.filter.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
						intent.getCategories(), "m") >= 0) {
					matched.add(e);
				}
			}
		}
		for (Entry e : matched) {
			main.post(() -> {
				// Skipped if unregistered before delivery.
				if (registered(e)) {
					e.receiver.onReceive(app, intent);
				}
			});
		}
		return !matched.isEmpty();
	}

	private synchronized boolean registered(Entry e) {
		return entries.contains(e);
	}
}
