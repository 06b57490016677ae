/*
 * Checks the chat message store in App's data manager under Robolectric: inserts keyed by message
 * id, listing by match, and updating an existing row.
 */
package app.storage;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import push.chat.ChatMessage;
import screens.App;

@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {

	/**
	 * Builds a message from player p1 named Ann with retry count 2, using the one time for both
	 * the sent and created times.
	 */
	static ChatMessage msg(String id, String matchId, String text, int state, long at) {
		return new ChatMessage(id, matchId, "p1", "Ann", text, 2, state, at, at);
	}

	static ChatMessage get(ChatDatabase db, String matchId, int i) {
		return (ChatMessage) db.getMessagesForMatch(matchId).get(i);
	}

	@Test
	public void storesOncePerIdListsOneMatchByReceivedTimeAndUpdatesStateAndTimes() {
		ChatDatabase db = App.instance.dataManager;
		assertTrue(db.getMessagesForMatch("m1").isEmpty());
		assertNotEquals(-1, db.insertMessage(msg("a", "m1", "late", 0, 300)));
		// A second insert with the same id returns -1, and the first text is kept.
		assertEquals(-1, db.insertMessage(msg("a", "m1", "again", 0, 100)));
		db.insertMessage(msg("b", "m1", "early", 1, 100));
		db.insertMessage(msg("c", "m2", "other", 1, 200));
		ArrayList<?> list = db.getMessagesForMatch("m1");
		assertEquals(2, list.size());
		// Message b at 100 lists before a at 300, and c is left out because it belongs to m2.
		assertEquals("early", get(db, "m1", 0).getMessage());
		assertEquals("late", get(db, "m1", 1).getMessage());

		// The update finds the row by id a alone. Its text, match, player and retry count stay the
		// same, while state and both times change. With a created time of 50, it now sorts ahead
		// of b.
		db.updateMessage(new ChatMessage("a", "m2", "x", "X", "changed", 0, 1, 400, 50));
		ChatMessage a = get(db, "m1", 0);
		assertEquals("a", a.getMessageId());
		assertEquals("late", a.getMessage());
		assertEquals("p1", a.getPlayerId());
		assertEquals("Ann", a.getPlayerName());
		assertEquals(2, a.getRetryCount());
		assertEquals(1, a.getState());
		assertEquals(400, a.getSentAt());
		assertEquals(50, a.getCreatedAt());
		assertEquals(1, db.getMessagesForMatch("m2").size());
	}
}
