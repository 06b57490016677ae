package push.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Holds this device's push registration id. The id is obtained from GCM when the app starts and kept in
 * preferences, so later calls and later runs reuse it.
 */
public class GcmRegistrar {

	public static GcmRegistrar instance;

	static final String SENDER_ID = "webpuzzle-checkers";

	private final Context context;
	private final SharedPreferences prefs;
	private String regId;

	public GcmRegistrar(Context context) {
		this.context = context.getApplicationContext();
		prefs = this.context.getSharedPreferences("gcm_registrar", Context.MODE_PRIVATE);
		instance = this;
		getRegId();
	}

	/**
	 * Returns null when registration fails; the next call tries again.
	 */
	public synchronized String getRegId() {
		if (regId == null) {
			regId = prefs.getString("REG_ID", null);
		}
		if (regId == null) {
			try {
				regId = GoogleCloudMessaging.getInstance(context).register(SENDER_ID);
				prefs.edit().putString("REG_ID", regId).commit();
			} catch (Exception e) {
				System.out.println("GCM registration failed " + e);
			}
		}
		return regId;
	}
}
