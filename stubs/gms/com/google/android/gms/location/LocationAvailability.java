// Stand-in for Google Play services location (stubs/, not the real library): the served client only
// talks to the Play services app of a phone, so this one hands on to android.location.LocationManager.
package com.google.android.gms.location;

public class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
