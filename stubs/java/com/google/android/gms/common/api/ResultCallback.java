// Stand-in for the typed Play services result callback; usable wherever aa is.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends z> extends aa {
	void onResult(R result);

	@SuppressWarnings("unchecked")
	@Override
	default void a(z result) {
		onResult((R) result);
	}
}
