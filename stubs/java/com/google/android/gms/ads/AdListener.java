// Stand-in for Google Mobile Ads: the ad listener base class; every event is a no-op by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Ad loaded. */
    public void onAdLoaded() {
    }

    /** Ad failed to load with the given error code. */
    public void onAdFailedToLoad(int error) {
    }

    /** Ad opened an overlay. */
    public void onAdOpened() {
    }

    /** Ad closed. */
    public void onAdClosed() {
    }

    /** Ad click left the application. */
    public void onAdLeftApplication() {
    }
}
