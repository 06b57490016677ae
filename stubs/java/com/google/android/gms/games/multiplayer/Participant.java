// Stand-in for the Play Games match participant.
package com.google.android.gms.games.multiplayer;

import android.net.Uri;

import com.google.android.gms.games.Player;

public class Participant {
	public final String id;
	public final Player player;
	public final ParticipantResult result;

	public Participant(String id, Player player, ParticipantResult result) {
		this.id = id;
		this.player = player;
		this.result = result;
	}

	public String getDisplayName() {
		return player.name;
	}

	public Uri getIconImageUri() {
		return player.icon;
	}

	/** null until the match is finished. */
	public ParticipantResult getResult() {
		return result;
	}
}
