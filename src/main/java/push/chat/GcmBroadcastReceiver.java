package push.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the pushes that GCM delivers as com.google.android.c2dm.intent.RECEIVE broadcasts and
 * hands each one, with its extras, to GcmIntentService.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(intent).setClass(context, GcmIntentService.class));
	}
}
