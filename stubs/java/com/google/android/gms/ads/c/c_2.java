// Stand-in for Google Mobile Ads mediation: a banner adapter.
package com.google.android.gms.ads.c;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface c_2 extends b {
    void a(Context context, d_2 listener, Bundle serverParameters,
           com.google.android.gms.ads.e_2 adSize, a_2 mediationRequest, Bundle extras);

    /** The banner view. */
    View d();
}
