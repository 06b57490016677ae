/*
 * Turns a mediation request into a Google Mobile Ads request and loads a banner (AdView) or an
 * interstitial with it. Each request method creates a new ad object, takes its ad unit id from the
 * "pubid" server parameter, wraps the mediation listener in an ad listener, and loads the request
 * from buildAdRequest, whose extras come from the subclass. The adapter keeps one AdView and one
 * InterstitialAd; the lifecycle methods act on them, and onDestroy releases both.
 */
package com.google.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.internal.client.ClientUtils;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import java.util.Date;
import java.util.Set;

public abstract class AbstractAdViewAdapter implements MediationBannerAdapter, MediationInterstitialAdapter {
    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * Builds the ad request from the mediation request data.
     */
    protected AdRequest buildAdRequest(Context context, MediationAdRequest mediationRequest,
                                     Bundle customEventBundle, Bundle adapterBundle) {
        AdRequest.Builder builder = new AdRequest.Builder();

        Date birthday = mediationRequest.getBirthday();
        if (birthday != null) {
            builder.setBirthday(birthday);
        }

        int gender = mediationRequest.getGender();
        // A gender of 0 is left off the request, so the builder keeps its own default.
        if (gender != 0) {
            builder.setGender(gender);
        }

        Set<String> keywords = mediationRequest.getKeywords();
        if (keywords != null) {
            for (String keyword: keywords) {
                builder.addKeyword(keyword);
            }
        }

        Location location = mediationRequest.getLocation();
        if (location != null) {
            builder.setLocation(location);
        }

        // Test requests register this device's hashed id as a test device, so the device gets test
        // ads.
        if (mediationRequest.isTesting()) {
            builder.addTestDevice(ClientUtils.getInstance().hashedDeviceId(context));
        }

        // A value of -1 leaves the tag unset; 1 tags the request as child-directed, and any other
        // value tags it as not child-directed (0 gives false).
        if (mediationRequest.taggedForChildDirectedTreatment() != -1) {
            builder.tagForChildDirectedTreatment(mediationRequest.taggedForChildDirectedTreatment() == 1);
        }

        // The extras are keyed by AbstractAdViewAdapter.class, whichever subclass built them.
        builder.addNetworkExtrasBundle(AbstractAdViewAdapter.class, buildExtrasBundle(customEventBundle, adapterBundle));

        return builder.build();
    }

    /**
     * Builds the extras bundle attached to the request.
     */
    protected abstract Bundle buildExtrasBundle(Bundle customEventBundle, Bundle adapterBundle);

    /**
     * Destroys the AdView and drops both references, so later onPause() and onResume() calls do
     * nothing.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void requestBannerAd(Context context, MediationBannerListener listener, Bundle bundle,
                  AdSize adSize, MediationAdRequest mediationRequest,
                  Bundle adapterBundle) {
        adView = new AdView(context);
        // Copies only the width and height into the AdView's size.
        adView.setAdSize(new AdSize(adSize.getWidth(), adSize.getHeight()));
        adView.setAdUnitId(bundle.getString("pubid"));
        adView.setAdListener(new BannerAdListener(this, listener));
        // The mediation extras (adapterBundle) go in as the custom event bundle and the server
        // parameters (bundle) as the adapter bundle, the order that buildExtrasBundle
        // implementations expect.
        adView.loadAd(buildAdRequest(context, mediationRequest, adapterBundle, bundle));
    }

    @Override
    public void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle bundle,
                  MediationAdRequest mediationRequest, Bundle adapterBundle) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(bundle.getString("pubid"));
        interstitialAd.setAdListener(new InterstitialAdListener(this, listener));
        interstitialAd.loadAd(buildAdRequest(context, mediationRequest, adapterBundle, bundle));
    }

    /**
     * Calls that arrive before the AdView exists, or after onDestroy(), are ignored.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public View getBannerView() {
        // Null before requestBannerAd and after onDestroy.
        return adView;
    }

    @Override
    public void showInterstitial() {
        // Needs requestInterstitialAd to have run, with no onDestroy since.
        interstitialAd.show();
    }
}
