// Stand-in for Google Mobile Ads mediation: the listener that receives a banner adapter's events.
package com.google.android.gms.ads.c;

// a loaded, a(int) failed, b opened, c closed, d left the app, e clicked.
public interface d_2 {
    void a(c_2 adapter);

    void a(c_2 adapter, int error);

    void b(c_2 adapter);

    void c(c_2 adapter);

    void d(c_2 adapter);

    void e(c_2 adapter);
}
