package push.chat;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import in.webpuzzle.checkers.R;
import screens.App;
import screens.GameScreen;

/**
 * Handles an incoming chat push: stores the message, then hands it to the open chat of that
 * match, or else posts a notification that opens the match's chat.
 */
public class GcmIntentService extends IntentService {

	// The match whose chat is on screen, or null.
	public static String currentMatchId;

	static final String CHANNEL_ID = "chat";

	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras == null || !"PUSH_TYPE_CHAT_MESSAGE".equalsIgnoreCase(String.valueOf(extras.get("PUSH_TYPE"))))
			return;
		ChatMessage message = new ChatMessage(extras);
		App.instance.dataManager.insertMessage(message);

		String matchId = message.getMatchId();
		if (matchId != null && matchId.equalsIgnoreCase(currentMatchId)) {
			// ChatFragment listens with the match id as the action.
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(matchId).putExtras(extras));
		} else {
			showNotification(message, extras);
		}
	}

	private void showNotification(ChatMessage message, Bundle extras) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		Intent open = new Intent(this, GameScreen.class).putExtras(extras)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// One notification per match; a newer message replaces the older one.
		int id = String.valueOf(message.getMatchId()).hashCode();
		PendingIntent content = PendingIntent.getActivity(this, id, open,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(message.getPlayerName())
				.setContentText(message.getMessage())
				.setContentIntent(content)
				.setAutoCancel(true);
		manager.notify(id, builder.build());
	}
}
