package app.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Small helpers for JSON fields, sizes, dates and ad requests.
 */
public class AdUtils {

	public static int optInt(JSONObject o, String key, int def) {
		return o.optInt(key, def);
	}

	// A missing key or a JSON null gives the default.
	public static String optString(JSONObject o, String key, String def) {
		return o.isNull(key) ? def : o.optString(key, def);
	}

	public static boolean containsIgnoreCase(JSONArray a, String s) {
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optString(i).equalsIgnoreCase(s))
				return true;
		}
		return false;
	}

	public static int dpToPx(float dp, Context context) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	// Local midnight of the day that time falls in.
	public static long startOfDay(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	public static AdRequest createAdRequest(Context context) {
		return new AdRequest.Builder().build();
	}
}
