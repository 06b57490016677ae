// Stand-in for Google Mobile Ads: the public name of a built ad request (d_2.a() builds one).
package com.google.android.gms.ads;

public class AdRequest extends b_2 {
    AdRequest(d_2 builder) {
        super(builder);
    }
}
