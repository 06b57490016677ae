package com.google.a.a;

/**
 * Forwards each interstitial event to listener b, passing adapter a as the source.
 */
final class c_2 extends com.google.android.gms.ads.a_2 implements com.google.android.gms.ads.internal.client.a_2 {
    final a_2 a;
    final com.google.android.gms.ads.c.f b;

    public c_2(a_2 adapter, com.google.android.gms.ads.c.f listener) {
        this.a = adapter;
        this.b = listener;
    }

    @Override
    public void a() {
        b.a(a);
    }

    @Override
    public void a(int error) {
        b.a(a, error);
    }

    @Override
    public void b() {
        b.b(a);
    }

    @Override
    public void c() {
        b.c(a);
    }

    @Override
    public void d() {
        b.d(a);
    }

    @Override
    public void e() {
        b.e(a);
    }
}
