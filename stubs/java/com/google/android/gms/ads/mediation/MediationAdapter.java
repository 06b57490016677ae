// Stand-in for Google Mobile Ads mediation: the lifecycle shared by banner and interstitial adapters.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
    /** Destroy. */
    void onDestroy();

    /** Pause. */
    void onPause();

    /** Resume. */
    void onResume();
}
