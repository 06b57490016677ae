/*
 * Holds a game's board with player turn, status and result, and converts it to and from a JSON
 * string. Unlike BoardPacket, the array is sized to exactly rowCount*colCount. A parsed version
 * below 1 is replaced by the 8x8 starting position with two players.
 */
package app.game;

import app.util.AdUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoardState {
	
	public final int schema = 1;
	public int playerCount;
	public int playerIndex;
	public int rowCount;
	public int colCount;
	private int status;
	private int version;
	public int[] board;
	private String result = null;
	
	public BoardState() {
		resetBoard();
	}
	
	/**
	 * Missing optional keys fall back to status 0, playerIndex 0, playerCount 0, version 1 and no
	 * result. Any exception is printed, and the fields keep what was set before it.
	 */
	public BoardState(String p) {
		try {
			final JSONObject o = new JSONObject(p);
			rowCount = o.getInt("rowCount");
			colCount = o.getInt("colCount");
			final JSONArray a = o.getJSONArray("board");
			final int n = a.length();
			// For example, 8x8 gives 64 slots: more than 64 parsed cells is rejected, and fewer
			// leaves the remaining slots at 0.
			board = new int[rowCount * colCount];
			if (n > board.length) {
				throw new IllegalArgumentException("board size " + rowCount + "x" + colCount + " with " + n + " cells");
			}
			for (int i = 0; i < n; i++) { 
				board[i] = a.getInt(i);
			}
			status = AdUtils.optInt(o, "status", 0);
			playerIndex = AdUtils.optInt(o, "playerIndex", 0);
			playerCount = AdUtils.optInt(o, "playerCount", 0);
			version = AdUtils.optInt(o, "version", 1);
			result = AdUtils.optString(o, "result", null);
			// A version under 1 discards the parsed board, status and players and starts over, but
			// result keeps its parsed value.
			if (version < 1) {
				resetBoard();
			}
		}
		catch (Exception e) {
			System.out.println(e.toString());
		}
	}
	
	// Starting position: pieces of player 2 on the top three rows, player 0 on the bottom three
	void resetBoard() {
		rowCount = 8;
		colCount = 8;
		version = 1;
		status = 0;
		playerIndex = 0;
		playerCount = 2;
		board = new int[rowCount * colCount];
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
	
	public void setStatus(int p) {
		status = p;
	}
	
	public void setResult(String p) {
		result = p;
	}
	
	public String toJson() {
		String s = null;
		try {
			final JSONObject o = new JSONObject();
			o.put("rowCount", rowCount);
			o.put("colCount", colCount);
			o.put("version", version);
			o.put("status", status);
			o.put("playerIndex", playerIndex);
			o.put("playerCount", playerCount);
			// putOpt skips a null result, so the key is left out rather than written as null.
			o.putOpt("result", result);
			final JSONArray a = new JSONArray();
			for (int i = 0, n = rowCount * colCount; i < n; i++) {
				a.put(board[i]);
			}
			o.putOpt("board", a);
			s = o.toString();
		}
		catch (Exception e) {
			System.out.println(e.toString());
		}
		return s;
	}
	
	public int getStatus() {
		return status;
	}
	
	public String getResult() {
		return result;
	}
}
