// Stand-in for Google Mobile Ads mediation: the request data the mediation layer hands an adapter.
package com.google.android.gms.ads.c;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface a_2 {
    Date a();

    /** Gender; 0 is unknown. */
    int b();

    Set<String> c();

    Location d();

    /** Child-directed tag: -1 unset, 1 true, anything else false. */
    int e();

    /** Whether this is a test request. */
    boolean f();
}
