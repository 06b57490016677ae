// Stand-in for Google Mobile Ads mediation: the listener that receives an interstitial adapter's events.
package com.google.android.gms.ads.c;

// a loaded, a(int) failed, b opened, c closed, d left the app, e clicked.
public interface f {
    void a(e_2 adapter);

    void a(e_2 adapter, int error);

    void b(e_2 adapter);

    void c(e_2 adapter);

    void d(e_2 adapter);

    void e(e_2 adapter);
}
