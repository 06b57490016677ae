/*
 * Stores chat messages in a single SQLite table keyed by message id, through an SQLiteOpenHelper
 * that creates the table on first open and drops and recreates it on a version change. Messages
 * are written with insertMessage, read back per match ordered by receivedAt, and later updated in
 * place by message id. Each method opens its own database handle and closes it before returning.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import push.chat.ChatMessage;

public class ChatDatabase extends SQLiteOpenHelper {

	// database version
	private static final int DATABASE_VERSION = 1;

	// database name
	private static final String DATABASE_NAME = "webpuzzle";

	public ChatDatabase(Context context) {
		// Raising DATABASE_VERSION makes onUpgrade run, which discards every stored message.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {

		// create chat table
		String USERS_TABLE = "CREATE TABLE table_chat ( "
				+ "messageId TEXT PRIMARY KEY, "
				+ "matchId TEXT, "
				+ "playerId TEXT, "
				+ "playerName TEXT, "
				+ "message TEXT, "
				+ "read_status INTEGER, "
				+ "status INTEGER, "
				+ "sendAt INTEGER, "
				+ "receivedAt INTEGER)";

		// messageId is the primary key, so inserting a second message with the same id fails and
		// insert returns -1 instead of a row id.
		db.execSQL(USERS_TABLE);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Drop table if exists
		db.execSQL("DROP TABLE IF EXISTS table_chat");

		// create the tables again
		onCreate(db);

	}

	public long insertMessage(ChatMessage message) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put("messageId", message.getMessageId());
		values.put("matchId", message.getMatchId());
		values.put("playerId", message.getPlayerId());
		values.put("playerName", message.getPlayerName());
		values.put("message", message.getMessage());
		// The read_status column holds the message's retry count, and getMessagesForMatch reads it
		// back into the same constructor slot.
		values.put("read_status", message.getRetryCount());
		values.put("status", message.getState());
		values.put("sendAt", message.getSentAt());
		// receivedAt holds the creation time, which is the sort key in getMessagesForMatch.
		values.put("receivedAt", message.getCreatedAt());

		// inserting Row
		long rowId = database.insert("table_chat", null, values);
		
		database.close();

		return rowId;
	}
	
	public ArrayList getMessagesForMatch(String matchId) {
		SQLiteDatabase database = this.getReadableDatabase();
		
		String selectQuery = "Select * from table_chat"
				+ " WHERE "
				+ "matchId=?"
				+ " ORDER BY "
				+ "receivedAt ASC";
		Cursor cursor = database.rawQuery(selectQuery,
				new String[] { String.valueOf(matchId) });
		
		ArrayList messages = new ArrayList();

		// The cursor starts before the first row, so moving at the top of the loop visits row 0
		// first; isLast stops it after the final row, and the count guard keeps an empty result
		// out of the loop.
		if (cursor.getCount() > 0) {
			// looping through all rows and adding to list
			do {
				cursor.moveToNext();
				
				String messageId = cursor.getString(cursor
						.getColumnIndex("messageId"));
				String playerId = cursor.getString(cursor
						.getColumnIndex("playerId"));
				String playerName = cursor.getString(cursor
						.getColumnIndex("playerName"));
				String chatMessage = cursor.getString(cursor
						.getColumnIndex("message"));
				int retryCount = cursor.getInt(cursor
						.getColumnIndex("read_status"));
				int state = cursor.getInt(cursor
						.getColumnIndex("status"));
				long sentAt = cursor.getLong(cursor
						.getColumnIndex("sendAt"));
				long createdAt = cursor.getLong(cursor
						.getColumnIndex("receivedAt"));
				// matchId comes from the argument, not the cursor, which agrees because the query
				// filters on it.
				ChatMessage message = new ChatMessage(messageId, matchId,
						playerId, playerName, chatMessage, retryCount, state,
						sentAt, createdAt);

				messages.add(message);
			} 
			while (!cursor.isLast());
		}

		cursor.close();
		database.close();

		return messages;
	}

	public void updateMessage(ChatMessage message) {
		// updating row
		SQLiteDatabase database = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		// Only state and the two timestamps are rewritten; text, sender and read_status keep their
		// inserted values, and an unknown id updates no rows.
		values.put("status", message.getState());
		values.put("sendAt", message.getSentAt());
		values.put("receivedAt", message.getCreatedAt());

		database.update("table_chat", values,
				"messageId=?",
				new String[] { String.valueOf(message.getMessageId()) });
		
		database.close();
	}

}
