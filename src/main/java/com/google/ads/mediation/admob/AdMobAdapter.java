package com.google.ads.mediation.admob;

import android.os.Bundle;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * The AdMob adapter. AbstractAdViewAdapter hands the mediation extras in as the first bundle and
 * the server parameters as the second; the extras are what each request carries.
 */
public class AdMobAdapter extends AbstractAdViewAdapter {
    @Override
    protected Bundle buildExtrasBundle(Bundle customEventBundle, Bundle adapterBundle) {
        return customEventBundle != null ? customEventBundle : new Bundle();
    }
}
