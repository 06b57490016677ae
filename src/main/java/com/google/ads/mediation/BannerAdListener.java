package com.google.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.client.AdClickListener;
import com.google.android.gms.ads.mediation.MediationBannerListener;

/**
 * Forwards each ad event to listener b, passing adapter a as the source.
 */
final class BannerAdListener extends AdListener implements AdClickListener {
    final AbstractAdViewAdapter a;
    final MediationBannerListener b;

    public BannerAdListener(AbstractAdViewAdapter adapter, MediationBannerListener listener) {
        this.a = adapter;
        this.b = listener;
    }

    @Override
    public void onAdLoaded() {
        b.onAdLoaded(a);
    }

    @Override
    public void onAdFailedToLoad(int error) {
        b.onAdFailedToLoad(a, error);
    }

    @Override
    public void onAdOpened() {
        b.onAdOpened(a);
    }

    @Override
    public void onAdClosed() {
        b.onAdClosed(a);
    }

    @Override
    public void onAdLeftApplication() {
        b.onAdLeftApplication(a);
    }

    @Override
    public void onAdClicked() {
        b.onAdClicked(a);
    }
}
