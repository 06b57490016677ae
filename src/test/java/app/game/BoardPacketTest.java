/*
 * Checks the game package's two codecs under Robolectric: packets sent between players and the
 * saved board state. Each test writes JSON as UTF-16, decodes it with BoardPacket or BoardState,
 * and compares the fields or the re-encoded output. The cases cover round trips, refusal of sizes
 * that do not fit, the update prompt for a newer version, and the reset of an old saved state. A
 * last test checks that App.indexForKey keeps keys in the order they were first seen.
 */
package app.game;

import static org.junit.Assert.*;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import push.chat.GcmRegistrar;
import screens.App;
import screens.Host;

@RunWith(RobolectricTestRunner.class)
public class BoardPacketTest {

	/**
	 * Packets are decoded from UTF-16 bytes, so hand-written JSON is encoded the same way; Java's
	 * UTF-16 charset writes a byte-order mark first.
	 */
	static byte[] utf16(String json) {
		return json.getBytes(Charset.forName("UTF-16"));
	}

	@Test
	public void packetRoundTripAddsOwnIdOnce() throws Exception {
		String me = GcmRegistrar.instance.getRegId();
		BoardPacket p = new BoardPacket();
		p.board[9] = 3;
		// The packet is encoded, decoded, encoded and decoded again, yet the own registration id
		// appears only once in the result.
		BoardPacket back = new BoardPacket(new BoardPacket(p.toBytes()).toBytes());
		assertEquals(8, back.rowCount);
		assertEquals(8, back.colCount);
		for (int i = 0; i < 64; i++) assertEquals(p.board[i], back.board[i]);
		assertEquals(new JSONArray().put(me).toString(), back.getRegistrationIds().toString());
		// already present in other case: not added again
		BoardPacket other = new BoardPacket(utf16("{rowCount:1,colCount:2,board:[0,2],registrationIds:[\"x\",\""
				+ me.toUpperCase() + "\"]}"));
		// The list already holds the own id in upper case, so re-encoding keeps its length at 2
		// and the match ignores case.
		assertEquals(2, new BoardPacket(other.toBytes()).getRegistrationIds().length());
	}

	@Test
	public void packetWithSizesThatDoNotFitIsRefused() {
		// Cases: 21x20 is 420 cells, a 2x2 board carrying 5 values, negative sizes, and 401 rows
		// with no columns. Each must leave both sizes at zero, every cell zero and no ids.
		String[] bad = {"{rowCount:21,colCount:20,board:[]}", "{rowCount:2,colCount:2,board:[1,1,1,1,1]}",
				"{rowCount:-1,colCount:-1,board:[]}", "{rowCount:401,colCount:0,board:[]}"};
		for (String json : bad) {
			BoardPacket p = new BoardPacket(utf16(json));
			assertEquals(json, 0, p.rowCount + p.colCount);
			for (int cell : p.board) assertEquals(json, 0, cell);
			assertEquals(json, 0, p.getRegistrationIds().length());
		}
		// 21x19 is 399 cells and is accepted even though the board array gives only its first
		// cell.
		BoardPacket p = new BoardPacket(utf16("{rowCount:21,colCount:19,board:[5]}"));
		assertEquals(21 * 19, p.rowCount * p.colCount);
		assertEquals(5, p.board[0]);
	}

	@Test
	public void newerVersionAsksForTheUpdateAndStillDecodes() {
		// A game screen is started so that the dialog raised while decoding a version-2 packet can
		// be read through Host.
		Host.startGame(false);
		BoardPacket p = new BoardPacket(utf16("{rowCount:8,colCount:8,version:2,board:[4],registrationIds:[\"a\"]}"));
		assertEquals("Update available", Host.dialogTitle());
		assertEquals(4, p.board[0]);
		assertEquals("a", p.getRegistrationIds().optString(0));
	}

	@Test
	public void stateRoundTripAndOldVersionReset() {
		BoardState s = new BoardState();
		s.board[41] = 1;
		s.playerIndex = 1;
		s.setStatus(2);
		s.setResult("You Won");
		BoardState back = new BoardState(s.toJson());
		assertEquals(s.toJson(), back.toJson());
		assertEquals("You Won", back.getResult());
		assertEquals(2, back.getStatus());
		assertEquals(1, back.board[41]);
		s.setResult(null);
		assertFalse(s.toJson().contains("result"));
		assertNull(new BoardState(s.toJson()).getResult());

		// A saved state with version 0 is dropped in favour of defaults, so its JSON equals that
		// of a new BoardState despite the status and board it carries.
		BoardState old = new BoardState("{rowCount:2,colCount:2,version:0,status:1,board:[1,1,1,1]}");
		assertEquals(new BoardState().toJson(), old.toJson());
	}

	@Test
	public void indexForKeyKeepsFirstSeenOrder() {
		App app = App.instance;
		assertEquals(0, app.indexForKey("a"));
		assertEquals(1, app.indexForKey("b"));
		assertEquals(0, app.indexForKey("a"));
		assertEquals(2, app.indexForKey("c"));
	}
}
