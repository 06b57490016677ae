/*
 * Carries a board as UTF-16 encoded JSON bytes, along with a list of registration ids. The byte
 * constructor decodes and size-checks a received payload, and toBytes encodes the current cells
 * together with rowCount, colCount and version. Cells are stored row-major in a fixed 400-slot
 * array, of which only the first rowCount*colCount are used.
 */
package app.game;

import app.util.AdUtils;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONObject;

import push.chat.GcmRegistrar;
import screens.GameScreen;

public class BoardPacket {
	
	public final int schema = 1;
	public int[] board = new int[20*20]; 
	public int rowCount;
	public int colCount;
	private int version;
	private JSONArray registrationIds;
	
	public BoardPacket() {
		resetBoard();
	}
	
	/**
	 * A null payload gives the starting position. On a parse error the exception is printed and
	 * the fields keep whatever was set before it.
	 */
	public BoardPacket(byte[] payload) {
		if (payload == null) {
			resetBoard();
			return;
		}
		try {
			final String s = new String(payload, "UTF-16");
			final JSONObject o = new JSONObject(s);
			final int r = o.getInt("rowCount");
			final int c = o.getInt("colCount");
			final JSONArray a = o.getJSONArray("board");
			final int n = a.length();
			// Capping each side at 400 keeps r*c from overflowing. For example, 8x8 with 64 cells
			// passes, while 21x20 fails because 420 > 400. A payload with fewer than r*c cells is
			// allowed.
			if (r < 0 || c < 0 || r > board.length || c > board.length
					|| r * c > board.length || n > r * c) {
				throw new IllegalArgumentException("board size " + r + "x" + c + " with " + n + " cells");
			}
			rowCount = r;
			colCount = c;
			for (int i = 0; i < n; i++) {
				board[i] = a.getInt(i);
			}
			version = AdUtils.optInt(o, "version", 1);
			if (version > 1) {
				GameScreen.instance.showUpdateDialog();
			}
			registrationIds = parseRegistrationIds(o);
		}
		catch (Exception e) {
			System.out.println(e.toString());
		}
	}
	
	public JSONArray parseRegistrationIds(JSONObject o) {
		JSONArray a = null;
		try {
			a = o.getJSONArray("registrationIds");
		}
		catch (Exception e) {
		}
		return a;
	}
	
	// Starting position: pieces of player 2 on the top three rows, player 0 on the bottom three
	void resetBoard() {
		rowCount = 8;
		colCount = 8;
		version = 1;
		for (int r = 0; r < rowCount; r++) {
			for (int c = 0; c < colCount; c++) {
				final int i = (r*colCount)+c;
				board[i] = -1;
				if ( (r + c) % 2 == 0) {
					if (r < 3) {
						board[i] = 2;
					}
					else if (r > 4) {
						board[i] = 0;
					}
				}
			}
		}
	}
	
	public JSONArray getRegistrationIds() {
		JSONArray a;
		try {
			a = new JSONArray();
			// If registrationIds is null or an entry fails, the catch returns an empty array
			// rather than a partial copy.
			for (int i = 0, n = registrationIds.length(); i < n; i++) {
				a.put(registrationIds.getString(i));
			}
		}
		catch (Exception e) {
			a = new JSONArray();
		}
		return a;
	}
	
	public byte[] toBytes() {
		byte[] b = null;
		try {
			final JSONObject o = new JSONObject();
			o.put("rowCount", rowCount);
			o.put("colCount", colCount);
			o.put("version", version);
			final JSONArray a = new JSONArray();
			for (int i = 0, n = rowCount * colCount; i < n; i++) {
				a.put(board[i]);
			}
			o.putOpt("board", a);
			final JSONArray ids = getRegistrationIds();
			final String id = GcmRegistrar.instance.getRegId();
			// This device's id is added only when it exists and the list lacks it, so repeated
			// sends don't duplicate it. The merged list is not stored back into registrationIds.
			if (!(id == null || AdUtils.containsIgnoreCase(ids, id))) {
				ids.put(id);
			}
			o.putOpt("registrationIds", ids);
			b = o.toString().getBytes(Charset.forName("UTF-16"));
		}
		catch (Exception e) {
			System.out.println(e.toString());
		}
		return b;
	}
}
