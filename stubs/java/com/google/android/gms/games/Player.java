// Stand-in for the Play Games player.
package com.google.android.gms.games;

import android.net.Uri;

public class Player {
	public final String id;
	public final String name;
	/**
	 * Play Games has getIconImageUri; here, read this field.
	 */
	public final Uri icon;

	public Player(String id, String name, Uri icon) {
		this.id = id;
		this.name = name;
		this.icon = icon;
	}

	public String getPlayerId() {
		return id;
	}

	public String getDisplayName() {
		return name;
	}
}
