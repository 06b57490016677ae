package com.google.a.a;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.c.ll;

import java.util.Date;
import java.util.Set;

@ll
public abstract class a_2 implements com.google.android.gms.ads.c.c_2, com.google.android.gms.ads.c.e_2 {
    private AdView a;
    private com.google.android.gms.ads.f b;

    /**
     * Builds the ad request from the mediation request data.
     */
    com.google.android.gms.ads.b_2 a(Context context, com.google.android.gms.ads.c.a_2 mediationRequest,
                                     Bundle customEventBundle, Bundle adapterBundle) {
        com.google.android.gms.ads.d_2 builder = new com.google.android.gms.ads.d_2();

        Date birthday = mediationRequest.a();
        if (birthday != null) {
            builder.a(birthday);
        }

        int gender = mediationRequest.b();
        // A gender of 0 is not passed on.
        if (gender != 0) {
            builder.a(gender);
        }

        Set<String> keywords = mediationRequest.c();
        if (keywords != null) {
            for (String keyword: keywords) {
                builder.a(keyword);
            }
        }

        Location location = mediationRequest.d();
        if (location != null) {
            builder.a(location);
        }

        if (mediationRequest.f()) {
            builder.b(com.google.android.gms.ads.internal.client.m.a().a(context));
        }

        // -1 leaves this flag unset. 1 sets it true, and any other value sets it false.
        if (mediationRequest.e() != -1) {
            builder.a(mediationRequest.e() == 1);
        }

        // Extras are attached under this class as the key.
        builder.a(a_2.class, a(customEventBundle, adapterBundle));

        return builder.a();
    }

    /**
     * Builds the extras bundle attached to the request.
     */
    protected abstract Bundle a(Bundle customEventBundle, Bundle adapterBundle);

    /**
     * Destroys the AdView and drops both references, so later b() and c() calls do nothing.
     */
    @Override
    public void a() {
        if (a != null) {
            a.a();
            a = null;
        }

        if (b != null) {
            b = null;
        }
    }

    @Override
    public void a(Context context, com.google.android.gms.ads.c.d_2 listener, Bundle bundle,
                  com.google.android.gms.ads.e_2 adSize, com.google.android.gms.ads.c.a_2 mediationRequest,
                  Bundle adapterBundle) {
        a = new AdView(context);
        a.setAdSize(new com.google.android.gms.ads.e_2(adSize.b(), adSize.a()));
        // The ad unit id is read from the "pubid" entry of the server bundle.
        a.setAdUnitId(bundle.getString("pubid"));
        a.setAdListener(new b_2(this, listener));
        a.a(a(context, mediationRequest, adapterBundle, bundle));
    }

    @Override
    public void a(Context context, com.google.android.gms.ads.c.f listener, Bundle bundle,
                  com.google.android.gms.ads.c.a_2 mediationRequest, Bundle adapterBundle) {
        b = new com.google.android.gms.ads.f(context);
        b.a(bundle.getString("pubid"));
        b.a(new c_2(this, listener));
        b.a(a(context, mediationRequest, adapterBundle, bundle));
    }

    /**
     * Calls that arrive before the AdView exists, or after a(), are ignored.
     */
    @Override
    public void b() {
        if (a != null) {
            a.b();
        }
    }

    @Override
    public void c() {
        if (a != null) {
            a.c();
        }
    }

    @Override
    public View d() {
        return a;
    }

    @Override
    public void e() {
        b.b();
    }
}
