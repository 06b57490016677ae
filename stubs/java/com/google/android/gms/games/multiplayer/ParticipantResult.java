// Stand-in for the Play Games participant result.
package com.google.android.gms.games.multiplayer;

public class ParticipantResult {
	public final String participantId;
	public final int result;
	/**
	 * Play Games has getPlacing; this stub has no getter.
	 */
	public final int placing;

	public ParticipantResult(String participantId, int result, int placing) {
		this.participantId = participantId;
		this.result = result;
		this.placing = placing;
	}

	public int getResult() {
		return result;
	}
}
