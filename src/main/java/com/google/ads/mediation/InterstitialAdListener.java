/*
 * Created per interstitial request in AbstractAdViewAdapter.requestInterstitialAd and set as that
 * InterstitialAd's listener; it mirrors BannerAdListener but calls MediationInterstitialListener.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.client.AdClickListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Forwards each interstitial event to the listener, passing the adapter as the source.
 */
final class InterstitialAdListener extends AdListener implements AdClickListener {
    /**
     * Set once in the constructor and used without null checks, so the listener must not be null.
     */
    final AbstractAdViewAdapter adapter;
    final MediationInterstitialListener listener;

    public InterstitialAdListener(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded(adapter);
    }

    @Override
    public void onAdFailedToLoad(int error) {
        listener.onAdFailedToLoad(adapter, error);
    }

    @Override
    public void onAdOpened() {
        listener.onAdOpened(adapter);
    }

    @Override
    public void onAdClosed() {
        // Forwarded as is; the adapter keeps its InterstitialAd until onDestroy drops the
        // reference.
        listener.onAdClosed(adapter);
    }

    @Override
    public void onAdLeftApplication() {
        listener.onAdLeftApplication(adapter);
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked(adapter);
    }
}
