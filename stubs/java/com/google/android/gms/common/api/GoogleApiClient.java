// Stand-in for the Play services api client: one player of this process talking to the in-memory game server.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.games.Player;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
	// every player some client was made for, so the server can name invited players
	static final Map<String, Player> players = new HashMap<>();

	public final Context context;
	public final Player player;

	public GoogleApiClient(Context context, Player player) {
		this.context = context;
		this.player = player;
		players.put(player.getPlayerId(), player);
	}

	public static Player find(String playerId) {
		return players.get(playerId);
	}
}
