// Stand-in for the Play Games entry points: leaderboards, achievements, turn-based matches and players, kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.MatchServer;
import com.google.android.gms.games.multiplayer.turnbased.a_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class c_2 {
	// state is keyed by "playerId/leaderboard or achievement id"
	static String key(p api, String id) {
		return api.player.b() + "/" + id;
	}

	public static final class j {
		/** Best submitted score. */
		public static final Map<String, Long> scores = new HashMap<>();

		public static void a(p api, String leaderboardId, long score) {
			scores.merge(key(api, leaderboardId), score, Math::max);
		}

		public static PendingResult<com.google.android.gms.games.a.o> a(p api, String leaderboardId, int span, int collection) {
			Long score = scores.get(key(api, leaderboardId));
			return new PendingResult<>(new com.google.android.gms.games.a.o(new Status(GamesStatusCodes.STATUS_OK),
					score == null ? null : new com.google.android.gms.games.a.o.Score(score)));
		}

		public static Intent a(p api) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}
	}

	public static final class g {
		public static final Set<String> unlocked = new HashSet<>();
		public static final Map<String, Integer> steps = new HashMap<>();

		public static void a(p api, String achievementId) {
			unlocked.add(key(api, achievementId));
		}

		public static void a(p api, String achievementId, int count) {
			steps.merge(key(api, achievementId), count, Integer::sum);
		}

		public static Intent a(p api) {
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		}
	}

	public static final class l {
		public static Intent a(p api, int min, int max, boolean automatch) {
			return new Intent("com.google.android.gms.games.SELECT_OPPONENTS")
					.putExtra("min", min).putExtra("max", max).putExtra("automatch", automatch);
		}

		public static Intent a(p api) {
			return new Intent("com.google.android.gms.games.SHOW_INBOX");
		}

		public static PendingResult<com.google.android.gms.games.multiplayer.turnbased.i> a(p api,
				com.google.android.gms.games.multiplayer.turnbased.c_2 config) {
			return new PendingResult<>(MatchServer.create(api, config));
		}

		public static PendingResult<com.google.android.gms.games.multiplayer.turnbased.i> a(p api, String matchId) {
			return new PendingResult<>(MatchServer.rematch(api, matchId));
		}

		public static PendingResult<com.google.android.gms.games.multiplayer.turnbased.j> b(p api, String matchId) {
			return new PendingResult<>(MatchServer.load(api, matchId));
		}

		public static PendingResult<com.google.android.gms.games.multiplayer.turnbased.k> a(p api, String matchId,
				byte[] data, String nextParticipantId) {
			return new PendingResult<>(MatchServer.takeTurn(api, matchId, data, nextParticipantId));
		}

		public static PendingResult<com.google.android.gms.games.multiplayer.turnbased.k> a(p api, String matchId,
				byte[] data, List<ParticipantResult> results) {
			return new PendingResult<>(MatchServer.finish(api, matchId, data, results));
		}

		public static void a(p api, a_2 listener) {
			MatchServer.listen(api, listener);
		}
	}

	public static final class o {
		public static String a(p api) {
			return api.player.b();
		}

		public static Player b(p api) {
			return api.player;
		}
	}
}
