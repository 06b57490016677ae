// Stand-in for Google Mobile Ads: an ad request, a snapshot of what its Builder was given.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Each build makes a new AdRequest whose keyword, test-device and extras collections are copies,
 * so later Builder calls leave it unchanged; the Date, Location and Bundle objects are shared, not
 * copied.
 */
public class AdRequest {
    private final Date birthday;
    private final int gender;
    private final Set<String> keywords;
    private final Location location;
    private final Set<String> testDevices;
    private final Boolean childDirected;
    private final Map<Class<?>, Bundle> extras;

    AdRequest(Builder builder) {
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

    public static class Builder {
        Date birthday;
        int gender;
        final Set<String> keywords = new HashSet<>();
        Location location;
        final Set<String> testDevices = new HashSet<>();
        Boolean childDirected;
        final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder addTestDevice(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        /** Extras for one ad network, keyed by its adapter class. */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            this.extras.put(adapter, extras);
            return this;
        }

        /** Builds the request; it is always an AdRequest. */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
