package com.google.a.a;

import android.os.Bundle;

/**
 * The AdMob adapter. a_2 hands the mediation extras in as the first bundle and the server
 * parameters as the second; the extras are what each request carries.
 */
public class AdMobAdapter extends a_2 {
    @Override
    protected Bundle a(Bundle customEventBundle, Bundle adapterBundle) {
        return customEventBundle != null ? customEventBundle : new Bundle();
    }
}
