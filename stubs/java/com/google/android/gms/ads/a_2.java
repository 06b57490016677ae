// Stand-in for Google Mobile Ads: the ad listener base class; every event is a no-op by default.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** Ad loaded. */
    public void a() {
    }

    /** Ad failed to load with the given error code. */
    public void a(int error) {
    }

    /** Ad opened an overlay. */
    public void b() {
    }

    /** Ad closed. */
    public void c() {
    }

    /** Ad click left the application. */
    public void d() {
    }
}
