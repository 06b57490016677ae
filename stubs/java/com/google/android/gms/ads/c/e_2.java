// Stand-in for Google Mobile Ads mediation: an interstitial adapter.
package com.google.android.gms.ads.c;

import android.content.Context;
import android.os.Bundle;

public interface e_2 extends b {
    void a(Context context, f listener, Bundle serverParameters, a_2 mediationRequest, Bundle extras);

    /** Show the interstitial. */
    void e();
}
