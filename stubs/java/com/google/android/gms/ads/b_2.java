// Stand-in for Google Mobile Ads: an ad request, a snapshot of what its builder d_2 was given.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class b_2 {
    private final Date birthday;
    private final int gender;
    private final Set<String> keywords;
    private final Location location;
    private final Set<String> testDevices;
    private final Boolean childDirected;
    private final Map<Class<?>, Bundle> extras;

    b_2(d_2 builder) {
        birthday = builder.birthday;
        gender = builder.gender;
        keywords = new HashSet<>(builder.keywords);
        location = builder.location;
        testDevices = new HashSet<>(builder.testDevices);
        childDirected = builder.childDirected;
        extras = new HashMap<>(builder.extras);
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public Location getLocation() {
        return location;
    }

    public Set<String> getTestDevices() {
        return testDevices;
    }

    /** null when the child-directed flag was never set. */
    public Boolean getChildDirected() {
        return childDirected;
    }

    public Bundle getNetworkExtras(Class<?> adapter) {
        return extras.get(adapter);
    }
}
