// Stand-in for Google Play services location (stubs/, not the real library): the served client only
// talks to the Play services app of a phone, so this one hands on to android.location.LocationManager.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private long interval;

    /** LocationManager's providers have no priority to set; each is followed as it is. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** LocationManager has no fastest interval; the interval alone paces the updates. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    /**
     * Package-private here, while the public class exposes getInterval to callers.
     */
    long getInterval() {
        return interval;
    }
}
