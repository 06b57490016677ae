// Stand-in for Google Mobile Ads: the ad click callback.
package com.google.android.gms.ads.internal.client;

public interface AdClickListener {
    /** Ad clicked. */
    void onAdClicked();
}
