// Stand-in for Google Mobile Ads mediation: the lifecycle shared by banner and interstitial adapters.
package com.google.android.gms.ads.c;

public interface b {
    /** Destroy. */
    void a();

    /** Pause. */
    void b();

    /** Resume. */
    void c();
}
