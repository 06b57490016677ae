// Stand-in for Google Mobile Ads: an ad size in dp.
package com.google.android.gms.ads;

public final class e_2 {
    private final int width;
    private final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int a() {
        return height;
    }

    public int b() {
        return width;
    }
}
