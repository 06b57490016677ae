/*
 * Declares the legacy banner contract with the com.google.ads types; AbstractAdViewAdapter
 * implements the gms interface of the same name instead.
 */
package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdSize;

/**
 * Deprecated. Extends MediationAdapter with one request method and getBannerView().
 */
@Deprecated
public interface MediationBannerAdapter extends MediationAdapter {
    void requestBannerAd(MediationBannerListener listener, Activity activity,
           MediationServerParameters serverParameters, AdSize adSize,
           MediationAdRequest mediationAdRequest, NetworkExtras extras);

    View getBannerView();
}
