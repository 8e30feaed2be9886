/*
 * Checks JAV2023_PhotoActivity's location handling under Robolectric. The @Before step grants both
 * location permissions and keeps the shadow LocationManager. Each test then feeds fixes or
 * provider states through that shadow and reads the outcome from the screen's text, fields,
 * listeners, dialogs and started intents. Because permissions are granted before the screen
 * starts, any permission request seen must come from a later action.
 */
package com.example.haritimageotag;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the app's LocationManager, taken again before every test, through which fixes
     * are injected and listeners are counted.
     */
    private ShadowLocationManager locationManager;

    @Before
    public void grantLocation() {
        shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        locationManager = shadowOf(application.getSystemService(LocationManager.class));
    }

    /** A fix taken the given seconds after the first: the updates come 5 s apart at most. */
    private static Location at(int seconds, double latitude, double longitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // Seconds become milliseconds of wall time and nanoseconds of elapsed time: 5 gives 5000
        // ms and 5,000,000,000 ns, keeping both clocks in step.
        location.setTime(seconds * 1000L);
        location.setElapsedRealtimeNanos(seconds * 1000000000L);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void followsTheLocationAndShowsTheLastOfABatch() {
        JAV2023_PhotoActivity activity = Robolectric.setupActivity(JAV2023_PhotoActivity.class);
        // Both fixes go out as one batch; the screen must show the later one, 22.09/82.16 at 5 m,
        // and not the 12 m fix before it.
        locationManager.simulateLocation(LocationManager.GPS_PROVIDER, at(0, 22.08, 82.15, 12), at(5, 22.09, 82.16, 5));
        // Delivery runs on the main looper, so the text is set only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Lat/Long:22.09,82.16\nAccuracy:5.0 Meter", activity.txtlat.getText().toString());
        assertEquals(82.16, activity.longitude, 0);
        // With the providers left on, the location-off dialog must not appear.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refreshKeepsOneCallbackAndLeavingTheScreenEndsIt() {
        ActivityController<JAV2023_PhotoActivity> screen = Robolectric.buildActivity(JAV2023_PhotoActivity.class).setup();
        screen.get().findViewById(R.id.btnnew).performClick();
        screen.get().findViewById(R.id.btnnew).performClick();
        // Two refreshes must still leave one GPS listener, so a refresh replaces the earlier
        // callback instead of adding another.
        assertEquals(1, locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        screen.pause().stop().destroy();
        // Taking the screen from pause through destroy must unregister every listener on every
        // provider.
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void locationOffOffersItsSettings() {
        // Both providers are off before the screen starts, so its start-up check finds location
        // unavailable.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        JAV2023_PhotoActivity activity = Robolectric.setupActivity(JAV2023_PhotoActivity.class);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location is Off", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets whatever the button click posted take effect before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void refreshWithoutThePermissionAsksForIt() {
        JAV2023_PhotoActivity activity = Robolectric.setupActivity(JAV2023_PhotoActivity.class);
        // The permissions granted in @Before mean that start-up asks for nothing.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(application).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);

        activity.findViewById(R.id.btnnew).performClick();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Once the permissions are gone, refresh asks anew with code 101 and for fine location
        // alone.
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, request.requestedPermissions);
    }

    @Test
    public void upArrowLeadsToTheDashboard() {
        JAV2023_PhotoActivity activity = Robolectric.setupActivity(JAV2023_PhotoActivity.class);
        // Robolectric keeps no task to go up in: the arrow is taken as up, to the manifest's parent.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // The parent intent names the dashboard class, so moving or renaming that class must keep
        // the manifest in step.
        assertEquals(Dashboard2023Activity.class.getName(),
                activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
