// Stand-in for Google Play services location (stubs/, not the real library): the served client only
// talks to the Play services app of a phone, so this one hands on to android.location.LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /**
     * Unlike the public class, this stub has no getLastLocation.
     */
    public List<Location> getLocations() {
        return locations;
    }
}
