// Stand-in for Google Mobile Ads mediation: the request data the mediation layer hands an adapter.
package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationAdRequest {
    Date getBirthday();

    /** Gender; 0 is unknown. */
    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    /** Child-directed tag: -1 unset, 1 true, anything else false. */
    int taggedForChildDirectedTreatment();

    /** Whether this is a test request. */
    boolean isTesting();
}
