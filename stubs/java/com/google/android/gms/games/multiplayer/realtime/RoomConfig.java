// Stand-in for the Play Games auto-match criteria builder.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

public final class RoomConfig {
	public static Bundle createAutoMatchCriteria(int min, int max, long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		criteria.putInt("min_automatch_players", min);
		criteria.putInt("max_automatch_players", max);
		criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
		return criteria;
	}
}
