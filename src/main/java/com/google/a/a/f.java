package com.google.a.a;

import android.app.Activity;
import android.view.View;

/**
 * Deprecated. Extends e_2 with one request method and d(), which returns a View.
 */
@Deprecated
public interface f extends e_2 {
    void a(g request, Activity activity, j mediationExtras,
           com.google.a.c_2 settings, d_2 mediationServerParameters,
           m options);

    View d();
}
