// Stand-in for the Play services pending result: the call is already done, a() hands its result over.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends z> {
	private final R result;

	public PendingResult(R result) {
		this.result = result;
	}

	public void a(aa callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.a(result));
	}
}
