// Stand-in for the Play Games leaderboard score result.
package com.google.android.gms.games.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.z;

public class o implements z {
	private final Status status;
	private final Score score;

	public o(Status status, Score score) {
		this.status = status;
		this.score = score;
	}

	public Status a() {
		return status;
	}

	/** null when the player has no score on the leaderboard. */
	public Score c() {
		return score;
	}

	public static class Score {
		private final long raw;

		public Score(long raw) {
			this.raw = raw;
		}

		public long e() {
			return raw;
		}
	}
}
