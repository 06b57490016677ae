// Stand-in for the Play Games turn-based match: a copy of the server's match as one player sees it.
package com.google.android.gms.games.multiplayer.turnbased;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.ParticipantResult;

import java.util.ArrayList;

public class TurnBasedMatch implements Parcelable {
	final String id;
	final ArrayList<Participant> participants;
	final int openSlots;
	String turn; // participant id holding the turn, null for none
	/**
	 * A new match starts at 1 even with open auto-match slots, where Play Games reports 0,
	 * auto-matching, until they are filled.
	 */
	int status = 1;
	byte[] data;
	byte[] previous;
	String rematchId;
	String viewer; // player id this copy is for

	TurnBasedMatch(String id, ArrayList<Participant> participants, int openSlots) {
		this.id = id;
		this.participants = participants;
		this.openSlots = openSlots;
	}

	TurnBasedMatch copyFor(String playerId) {
		TurnBasedMatch m = new TurnBasedMatch(id, new ArrayList<>(participants), openSlots);
		m.turn = turn;
		m.status = status;
		m.data = data;
		m.previous = previous;
		m.rematchId = rematchId;
		m.viewer = playerId;
		return m;
	}

	public String getMatchId() {
		return id;
	}

	/** The participant id of a player, or null. */
	public String getParticipantId(String playerId) {
		for (Participant pt : participants)
			if (pt.player.id.equals(playerId))
				return pt.id;
		return null;
	}

	public Participant getParticipant(String participantId) {
		for (Participant pt : participants)
			if (pt.id.equals(participantId))
				return pt;
		return null;
	}

	public ArrayList<String> getParticipantIds() {
		ArrayList<String> ids = new ArrayList<>();
		for (Participant pt : participants)
			ids.add(pt.id);
		return ids;
	}

	public int getAvailableAutoMatchSlots() {
		return openSlots;
	}

	/** 1 viewer's turn, 2 someone else's, 3 match over. */
	public int getTurnStatus() {
		if (status != 1)
			return 3;
		// Invitees get 1 or 2 at once, never 0, the invited state of Play Games, since here every
		// invitee joins when the match is made.
		return turn != null && turn.equals(getParticipantId(viewer)) ? 1 : 2;
	}

	/** 1 active, 2 complete (3 expired and 4 canceled are never produced here). */
	public int getStatus() {
		return status;
	}

	public byte[] getData() {
		return data;
	}

	public byte[] getPreviousMatchData() {
		return previous;
	}

	public boolean canRematch() {
		return status == 2 && rematchId == null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeInt(openSlots);
		out.writeString(turn);
		out.writeInt(status);
		out.writeByteArray(data);
		out.writeByteArray(previous);
		out.writeString(rematchId);
		out.writeString(viewer);
		out.writeInt(participants.size());
		for (Participant pt : participants) {
			out.writeString(pt.id);
			out.writeString(pt.player.id);
			out.writeString(pt.player.name);
			Uri.writeToParcel(out, pt.player.icon);
			out.writeInt(pt.result == null ? 0 : 1);
			if (pt.result != null) {
				out.writeInt(pt.result.result);
				out.writeInt(pt.result.placing);
			}
		}
	}

	public static final Creator<TurnBasedMatch> CREATOR = new Creator<TurnBasedMatch>() {
		@Override
		public TurnBasedMatch createFromParcel(Parcel in) {
			String id = in.readString();
			TurnBasedMatch m = new TurnBasedMatch(id, new ArrayList<>(), in.readInt());
			m.turn = in.readString();
			m.status = in.readInt();
			m.data = in.createByteArray();
			m.previous = in.createByteArray();
			m.rematchId = in.readString();
			m.viewer = in.readString();
			for (int n = in.readInt(); n > 0; n--) {
				String pid = in.readString();
				Player player = new Player(in.readString(), in.readString(), Uri.CREATOR.createFromParcel(in));
				ParticipantResult result = in.readInt() == 0 ? null : new ParticipantResult(pid, in.readInt(), in.readInt());
				m.participants.add(new Participant(pid, player, result));
			}
			return m;
		}

		@Override
		public TurnBasedMatch[] newArray(int size) {
			return new TurnBasedMatch[size];
		}
	};
}
