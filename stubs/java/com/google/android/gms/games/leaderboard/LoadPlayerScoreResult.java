// Stand-in for the Play Games leaderboard score result.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class LoadPlayerScoreResult implements Result {
	private final Status status;
	private final Score score;

	public LoadPlayerScoreResult(Status status, Score score) {
		this.status = status;
		this.score = score;
	}

	public Status getStatus() {
		return status;
	}

	/** null when the player has no score on the leaderboard. */
	public Score getScore() {
		return score;
	}

	public static class Score {
		private final long raw;

		public Score(long raw) {
			this.raw = raw;
		}

		public long getRawScore() {
			return raw;
		}
	}
}
