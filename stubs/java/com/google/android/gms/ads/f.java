// Stand-in for Google Mobile Ads: an interstitial ad. There is no network; a load always succeeds,
// and showing it opens and closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class f {
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public f(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(b_2 request) {
        loaded = true;
        if (listener != null) {
            listener.a();
        }
    }

    public boolean a() {
        return loaded;
    }

    /** Shows a loaded ad once: reports opened, then closed. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.b();
            listener.c();
        }
    }
}
