// Stand-in for Google Mobile Ads: the ad request builder.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class d_2 {
    Date birthday;
    int gender;
    final Set<String> keywords = new HashSet<>();
    Location location;
    final Set<String> testDevices = new HashSet<>();
    Boolean childDirected;
    final Map<Class<?>, Bundle> extras = new HashMap<>();

    public d_2 a(Date birthday) {
        this.birthday = birthday;
        return this;
    }

    public d_2 a(int gender) {
        this.gender = gender;
        return this;
    }

    public d_2 a(String keyword) {
        keywords.add(keyword);
        return this;
    }

    public d_2 a(Location location) {
        this.location = location;
        return this;
    }

    public d_2 b(String testDevice) {
        testDevices.add(testDevice);
        return this;
    }

    public d_2 a(boolean childDirected) {
        this.childDirected = childDirected;
        return this;
    }

    /** Extras for one ad network, keyed by its adapter class. */
    public d_2 a(Class<?> adapter, Bundle extras) {
        this.extras.put(adapter, extras);
        return this;
    }

    /** Builds the request; it is always an AdRequest. */
    public b_2 a() {
        return new AdRequest(this);
    }
}
