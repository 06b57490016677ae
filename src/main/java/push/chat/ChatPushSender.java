package push.chat;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import in.webpuzzle.checkers.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import screens.App;

/**
 * Sends a chat message as a push to the other players, off the main thread. The push server
 * address is the "PUSH_SERVER_URL" setting, else R.string.push_server_url.
 */
public class ChatPushSender {

	// Ids of messages being sent or already sent, so repeated binds do not send twice.
	private static final Set<String> claimed = Collections.synchronizedSet(new HashSet<String>());

	public static void sendChatPush(final ChatMessage message, JSONArray registrationIds) {
		if (registrationIds == null || registrationIds.length() == 0
				|| !claimed.add(message.getMessageId()))
			return;
		final String body;
		final String url;
		try {
			JSONObject data = new JSONObject()
					.put("PUSH_TYPE", "PUSH_TYPE_CHAT_MESSAGE")
					.put("messageId", message.getMessageId())
					.put("matchId", message.getMatchId())
					.put("playerId", message.getPlayerId())
					.put("playerName", message.getPlayerName())
					.put("message", message.getMessage())
					.put("sentAt", String.valueOf(message.getSentAt()))
					.put("createdAt", String.valueOf(message.getCreatedAt()));
			body = new JSONObject().put("registration_ids", registrationIds).put("data", data).toString();
			url = App.prefs.getString("PUSH_SERVER_URL", App.instance.getString(R.string.push_server_url));
		} catch (Exception e) {
			claimed.remove(message.getMessageId());
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				if (!post(url, body)) {
					// Left unsent; the next bind of the message tries again.
					claimed.remove(message.getMessageId());
					return;
				}
				message.setState(1);
				message.setSentAt(System.currentTimeMillis());
				App.instance.dataManager.updateMessage(message);
				LocalBroadcastManager.getInstance(App.instance).sendBroadcast(new Intent("MESSAGE_NOTIFICATION"));
			}
		}).start();
	}

	// True when the server answers 200 with at least one successful delivery.
	static boolean post(String url, String body) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setConnectTimeout(15000);
			c.setReadTimeout(15000);
			c.setRequestProperty("Content-Type", "application/json");
			OutputStream out = c.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			if (c.getResponseCode() != 200)
				return false;
			Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
			String answer = in.hasNext() ? in.next() : "";
			in.close();
			return new JSONObject(answer).optInt("success") > 0;
		} catch (Exception e) {
			System.out.println("sendChatPush " + e);
			return false;
		}
	}
}
