/*
 * Carries one chat message between the local store and push: ChatPushSender reads it to build the
 * push data and marks it sent, and GcmIntentService builds one from push extras and stores it.
 */
package push.chat;

import android.os.Bundle;

import java.util.UUID;

/**
 * One chat line of a match. state 0 is waiting to be sent, 1 is sent (or received).
 */
public class ChatMessage {

	private String messageId;
	private String matchId;
	private String playerId;
	private String playerName;
	private String message;
	/**
	 * Set only through the constructor; the Bundle constructor starts it at 0.
	 */
	private int retryCount;
	private int state;
	private long sentAt;
	private long createdAt;

	public ChatMessage(String messageId, String matchId, String playerId, String playerName,
			String message, int retryCount, int state, long sentAt, long createdAt) {
		this.messageId = messageId;
		this.matchId = matchId;
		this.playerId = playerId;
		this.playerName = playerName;
		this.message = message;
		this.retryCount = retryCount;
		this.state = state;
		this.sentAt = sentAt;
		this.createdAt = createdAt;
	}

	/**
	 * Reads the data keys that ChatPushSender sends. Push values arrive as strings; a received
	 * message counts as sent.
	 */
	public ChatMessage(Bundle data) {
		this(data.getString("messageId"), data.getString("matchId"), data.getString("playerId"),
				data.getString("playerName"), data.getString("message"), 0, 1,
				number(data, "sentAt"), number(data, "createdAt"));
	}

	/**
	 * A missing key falls back to the current time; a present value is read through toString, so
	 * "1500" gives 1500, and text that is not a long makes Long.parseLong throw
	 * NumberFormatException.
	 */
	private static long number(Bundle data, String key) {
		Object v = data.get(key);
		return v == null ? System.currentTimeMillis() : Long.parseLong(v.toString());
	}

	/**
	 * Returns a random UUID as text; messageId values must be distinct, because ChatPushSender
	 * claims each id only once.
	 */
	public static String generateId() {
		return UUID.randomUUID().toString();
	}

	public String getMessageId() {
		return messageId;
	}

	public String getMatchId() {
		return matchId;
	}

	public String getPlayerId() {
		return playerId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public String getMessage() {
		return message;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public int getState() {
		return state;
	}

	/**
	 * ChatPushSender sets 1 here from its worker thread after a successful post.
	 */
	public void setState(int state) {
		this.state = state;
	}

	public long getSentAt() {
		return sentAt;
	}

	public void setSentAt(long sentAt) {
		this.sentAt = sentAt;
	}

	public long getCreatedAt() {
		return createdAt;
	}
}
