// Stand-in for Google Mobile Ads: the ad click callback.
package com.google.android.gms.ads.internal.client;

public interface a_2 {
    /** Ad clicked. */
    void e();
}
