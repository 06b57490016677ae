// Part of the Play Games stand-in: the in-memory turn-based match server shared by every api client of the process.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.ParticipantResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.google.android.gms.games.GamesStatusCodes.*;

public final class MatchServer {
	static final Map<String, TurnBasedMatch> matches = new HashMap<>();
	static final Map<String, OnTurnBasedMatchUpdateReceivedListener> listeners = new HashMap<>(); // by player id
	static int lastId;

	public static void listen(GoogleApiClient api, OnTurnBasedMatchUpdateReceivedListener listener) {
		listeners.put(api.player.getPlayerId(), listener);
	}

	/** The caller gets the first turn; invited players are known clients or named by their id. */
	static TurnBasedMatch newMatch(List<String> playerIds, int openSlots) {
		ArrayList<Participant> participants = new ArrayList<>();
		for (String playerId : playerIds) {
			Player player = GoogleApiClient.find(playerId);
			// An invitee no client was made for gets its id as display name and no icon, unlike
			// Play Games, which shows the player's own.
			participants.add(new Participant("p_" + (participants.size() + 1),
					player != null ? player : new Player(playerId, playerId, null), null));
		}
		TurnBasedMatch m = new TurnBasedMatch("match_" + ++lastId, participants, openSlots);
		m.turn = "p_1";
		matches.put(m.id, m);
		return m;
	}

	public static InitiateMatchResult create(GoogleApiClient api, TurnBasedMatchConfig config) {
		ArrayList<String> playerIds = new ArrayList<>();
		playerIds.add(api.player.getPlayerId());
		if (config.invitees != null)
			playerIds.addAll(config.invitees);
		// Open auto-match slots are only counted and no player ever fills them here, unlike Play
		// Games, which automatches players into them.
		int slots = config.autoMatchCriteria == null ? 0 : config.autoMatchCriteria.getInt("min_automatch_players");
		return new InitiateMatchResult(new Status(STATUS_OK), newMatch(playerIds, slots).copyFor(api.player.getPlayerId()));
	}

	/** Same players, the caller first; a match can be rematched once, after it completed. */
	public static InitiateMatchResult rematch(GoogleApiClient api, String matchId) {
		TurnBasedMatch old = matches.get(matchId);
		int code = old == null ? STATUS_INTERNAL_ERROR : old.status != 2 ? STATUS_MATCH_ERROR_INACTIVE_MATCH
				: old.rematchId != null ? STATUS_MATCH_ERROR_ALREADY_REMATCHED : STATUS_OK;
		if (code != STATUS_OK)
			return new InitiateMatchResult(new Status(code), null);
		ArrayList<String> playerIds = new ArrayList<>();
		playerIds.add(api.player.getPlayerId());
		for (Participant pt : old.participants)
			if (!pt.player.id.equals(api.player.getPlayerId()))
				playerIds.add(pt.player.id);
		TurnBasedMatch m = newMatch(playerIds, old.openSlots);
		old.rematchId = m.id;
		return new InitiateMatchResult(new Status(STATUS_OK), m.copyFor(api.player.getPlayerId()));
	}

	public static LoadMatchResult load(GoogleApiClient api, String matchId) {
		TurnBasedMatch m = matches.get(matchId);
		return m == null ? new LoadMatchResult(new Status(STATUS_INTERNAL_ERROR), null) : new LoadMatchResult(new Status(STATUS_OK), m.copyFor(api.player.getPlayerId()));
	}

	public static UpdateMatchResult takeTurn(GoogleApiClient api, String matchId, byte[] data, String nextParticipantId) {
		TurnBasedMatch m = matches.get(matchId);
		if (m == null || m.status != 1)
			return failed(api, m);
		m.previous = m.data;
		m.data = data;
		m.turn = nextParticipantId;
		return changed(api, m);
	}

	public static UpdateMatchResult finish(GoogleApiClient api, String matchId, byte[] data, List<ParticipantResult> results) {
		TurnBasedMatch m = matches.get(matchId);
		if (m == null || m.status != 1)
			return failed(api, m);
		m.previous = m.data;
		m.data = data;
		m.turn = null;
		m.status = 2;
		for (ParticipantResult r : results) {
			Participant pt = m.getParticipant(r.participantId);
			m.participants.set(m.participants.indexOf(pt), new Participant(pt.id, pt.player, r));
		}
		return changed(api, m);
	}

	static UpdateMatchResult failed(GoogleApiClient api, TurnBasedMatch m) {
		return m == null ? new UpdateMatchResult(new Status(STATUS_INTERNAL_ERROR), null)
				: new UpdateMatchResult(new Status(STATUS_MATCH_ERROR_INACTIVE_MATCH), m.copyFor(api.player.getPlayerId()));
	}

	/** Hands the changed match to the other participants' listeners, then answers the caller. */
	static UpdateMatchResult changed(GoogleApiClient api, TurnBasedMatch m) {
		Handler main = new Handler(Looper.getMainLooper());
		for (Participant pt : m.participants) {
			OnTurnBasedMatchUpdateReceivedListener listener = listeners.get(pt.player.id);
			if (listener != null && !pt.player.id.equals(api.player.getPlayerId())) {
				TurnBasedMatch copy = m.copyFor(pt.player.id);
				main.post(() -> listener.onTurnBasedMatchReceived(copy));
			}
		}
		return new UpdateMatchResult(new Status(STATUS_OK), m.copyFor(api.player.getPlayerId()));
	}
}
