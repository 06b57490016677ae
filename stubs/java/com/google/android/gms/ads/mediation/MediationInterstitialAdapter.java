// Stand-in for Google Mobile Ads mediation: an interstitial adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationInterstitialAdapter extends MediationAdapter {
    void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters,
           MediationAdRequest mediationRequest, Bundle extras);

    /** Show the interstitial. */
    void showInterstitial();
}
