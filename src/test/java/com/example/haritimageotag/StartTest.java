/*
 * Checks that the launcher intent opens JAV2023_PhotoActivity. Started from that intent with no
 * permissions granted, the screen must ask for location with code 101, set its title, and fill
 * each fixed picker from its string array.
 */
package com.example.haritimageotag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheEntryScreenWithItsFixedPickers() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(JAV2023_PhotoActivity.class.getName(), launch.getComponent().getClassName());
        // Starting with the launch intent itself mirrors how the launcher opens the screen.
        JAV2023_PhotoActivity activity = Robolectric.buildActivity(JAV2023_PhotoActivity.class, launch).setup().get();

        // No permission is granted in this test, so the request shows up at start.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("वृक्षारोपण अभियान-2026", activity.getSupportActionBar().getTitle());
        // Each pair holds a picker's view id and the array resource whose items it must list in
        // order.
        int[][] pickers = {{R.id.spinner_scheme, R.array.sp_oth_skim}, {R.id.spinner_type, R.array.sp_type},
                {R.id.spinner_surksha, R.array.sp_suraksha}, {R.id.spinner_sichai, R.array.sp_sinchai},
                {R.id.spinner_land, R.array.sp_land}};
        for (int[] picker : pickers) {
            assertEquals(Arrays.asList(activity.getResources().getStringArray(picker[1])),
                    TestSupport.entries(activity.findViewById(picker[0])));
        }
    }
}
