// Stand-in for Google Play services location (stubs/, not the real library): the served client only
// talks to the Play services app of a phone, so this one hands on to android.location.LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    /** Shared by all clients, as Play services is: any client removes a callback that another registered. */
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Follows the GPS and network providers: each location (or batch) that they report reaches the
     * callback as a LocationResult. Availability is reported now and whenever a provider is turned
     * on or off: false while both are off. A null looper means the calling thread's.
     */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // Unlike the Play services method, which returns a Task for the request, this one returns
        // nothing, and any exception from LocationManager reaches the caller directly.
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onLocationChanged(List<Location> locations) {
                callback.onLocationResult(new LocationResult(locations));
            }

            @Override
            public void onProviderEnabled(String provider) {
                reportAvailability(callback);
            }

            @Override
            public void onProviderDisabled(String provider) {
                reportAvailability(callback);
            }
        };
        LISTENERS.put(callback, listener);
        // Each provider is registered on its own, so one interval can bring a result from each,
        // where Play services delivers a single fused stream.
        for (String provider : PROVIDERS) {
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0, listener, looper);
        }
        reportAvailability(callback);
    }

    /** Ends the updates that requestLocationUpdates started for the callback. */
    public void removeLocationUpdates(LocationCallback callback) {
        // As with requestLocationUpdates, no Task comes back here, unlike Play services.
        LocationListener listener = LISTENERS.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    private void reportAvailability(LocationCallback callback) {
        boolean available = false;
        for (String provider : PROVIDERS) {
            available |= locationManager.isProviderEnabled(provider);
        }
        callback.onLocationAvailability(new LocationAvailability(available));
    }
}
