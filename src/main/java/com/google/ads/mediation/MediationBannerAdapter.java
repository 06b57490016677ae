package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.a.a.m;

/**
 * Deprecated. Extends MediationAdapter with one request method and getBannerView().
 */
@Deprecated
public interface MediationBannerAdapter extends MediationAdapter {
    void requestBannerAd(MediationAdRequest request, Activity activity, NetworkExtras mediationExtras,
           com.google.a.c_2 settings, MediationServerParameters mediationServerParameters,
           m options);

    View getBannerView();
}
