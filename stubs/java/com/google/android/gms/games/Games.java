// Stand-in for the Play Games entry points: leaderboards, achievements, turn-based matches and players, kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.leaderboard.LoadPlayerScoreResult;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.*;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Games {
	// state is keyed by "playerId/leaderboard or achievement id"
	static String key(GoogleApiClient api, String id) {
		return api.player.getPlayerId() + "/" + id;
	}

	public static final class Leaderboards {
		/** Best submitted score. */
		public static final Map<String, Long> scores = new HashMap<>();

		public static void submitScore(GoogleApiClient api, String leaderboardId, long score) {
			// Keeps the higher score whatever the leaderboard's order, unlike Play Games, where a
			// leaderboard can rank lower scores better.
			scores.merge(key(api, leaderboardId), score, Math::max);
		}

		public static PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient api, String leaderboardId, int span, int collection) {
			// Span and collection are ignored, so one best score serves every time span and
			// collection, which Play Games keeps apart.
			Long score = scores.get(key(api, leaderboardId));
			return new PendingResult<>(new LoadPlayerScoreResult(new Status(GamesStatusCodes.STATUS_OK),
					score == null ? null : new LoadPlayerScoreResult.Score(score)));
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient api) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}
	}

	public static final class Achievements {
		public static final Set<String> unlocked = new HashSet<>();
		public static final Map<String, Integer> steps = new HashMap<>();

		public static void unlock(GoogleApiClient api, String achievementId) {
			unlocked.add(key(api, achievementId));
		}

		public static void increment(GoogleApiClient api, String achievementId, int count) {
			// Steps add up with no cap and never unlock the achievement, unlike Play Games, which
			// stops at the step total and unlocks it there.
			steps.merge(key(api, achievementId), count, Integer::sum);
		}

		public static Intent getAchievementsIntent(GoogleApiClient api) {
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		}
	}

	public static final class TurnBasedMultiplayer {
		public static Intent getSelectOpponentsIntent(GoogleApiClient api, int min, int max, boolean automatch) {
			return new Intent("com.google.android.gms.games.SELECT_OPPONENTS")
					.putExtra("min", min).putExtra("max", max).putExtra("automatch", automatch);
		}

		public static Intent getInboxIntent(GoogleApiClient api) {
			return new Intent("com.google.android.gms.games.SHOW_INBOX");
		}

		public static PendingResult<InitiateMatchResult> createMatch(GoogleApiClient api,
				TurnBasedMatchConfig config) {
			return new PendingResult<>(MatchServer.create(api, config));
		}

		public static PendingResult<InitiateMatchResult> rematch(GoogleApiClient api, String matchId) {
			return new PendingResult<>(MatchServer.rematch(api, matchId));
		}

		public static PendingResult<LoadMatchResult> loadMatch(GoogleApiClient api, String matchId) {
			return new PendingResult<>(MatchServer.load(api, matchId));
		}

		public static PendingResult<UpdateMatchResult> takeTurn(GoogleApiClient api, String matchId,
				byte[] data, String nextParticipantId) {
			return new PendingResult<>(MatchServer.takeTurn(api, matchId, data, nextParticipantId));
		}

		public static PendingResult<UpdateMatchResult> finishMatch(GoogleApiClient api, String matchId,
				byte[] data, List<ParticipantResult> results) {
			return new PendingResult<>(MatchServer.finish(api, matchId, data, results));
		}

		public static void registerMatchUpdateListener(GoogleApiClient api, OnTurnBasedMatchUpdateReceivedListener listener) {
			MatchServer.listen(api, listener);
		}
	}

	public static final class Players {
		public static String getCurrentPlayerId(GoogleApiClient api) {
			return api.player.getPlayerId();
		}

		public static Player getCurrentPlayer(GoogleApiClient api) {
			return api.player;
		}
	}
}
