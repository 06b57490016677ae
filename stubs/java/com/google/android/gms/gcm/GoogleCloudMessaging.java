// Stand-in for Google Cloud Messaging's client (GoogleCloudMessaging): registration hands out a
// random token kept in the app's own preferences, so every later registration returns it again.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GoogleCloudMessaging {

	private final SharedPreferences prefs;

	private GoogleCloudMessaging(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("gcm_stand_in", Context.MODE_PRIVATE);
	}

	// All state is in preferences, so a fresh object per call behaves as one shared instance.
	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	public String register(String... senderIds) {
		synchronized (GoogleCloudMessaging.class) {
			String token = prefs.getString("token", null);
			if (token == null) {
				token = UUID.randomUUID().toString().replace("-", "");
				prefs.edit().putString("token", token).commit();
			}
			return token;
		}
	}
}
