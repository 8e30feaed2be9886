/*
 * Exercises the location pickers against the server's lists. Setup empties the server data, seeds
 * the logged-in user, opens the screen, picks ग्राम पंचायत and waits for the tehsil list. Each
 * test then walks the cascade from tehsil to block to gram, or switches to नगर पंचायत.
 */
package com.example.haritimageotag;

import static com.example.haritimageotag.TestSupport.await;
import static com.example.haritimageotag.TestSupport.entries;
import static com.example.haritimageotag.TestSupport.pick;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private JAV2023_PhotoActivity activity;

    @Before
    public void openScreen() throws Exception {
        ShadowChoreographer.setPaused(true); // SpotsDialog animates forever otherwise
        TestSupport.serverData();
        TestSupport.seedUser();
        activity = Robolectric.setupActivity(JAV2023_PhotoActivity.class);
        pick(activity.spinner_type, "ग्राम पंचायत");
        // Lists arrive from a network thread, so await runs the looper until the adapter is set.
        await(() -> activity.spinner_Tehsil.getAdapter() != null);
    }

    @Test
    public void gramPanchayatCascadesFromTehsilToBlockToGram() throws Exception {
        assertEquals(asList("बिलासपुर", "तखतपुर"), entries(activity.spinner_Tehsil));
        pick(activity.spinner_Tehsil, "बिलासपुर");
        await(() -> activity.spinner_Block.getAdapter() != null);
        assertEquals(asList("मस्तूरी", "बिल्हा"), entries(activity.spinner_Block));
        pick(activity.spinner_Block, "मस्तूरी");
        await(() -> activity.spinner_Gram.getAdapter() != null);
        assertEquals(asList("जयरामनगर", "लावर"), entries(activity.spinner_Gram));
        pick(activity.spinner_Gram, "लावर");
        // Picking a gram stores its code and name, here 10112 and लावर from the server's list.
        assertEquals(10112, activity.village_code);
        assertEquals("लावर", activity.village_name);

        pick(activity.spinner_Tehsil, "तखतपुर");
        // Changing the tehsil clears block and gram at once, before the new block list arrives, so
        // stale entries cannot be picked.
        assertNull(activity.spinner_Block.getAdapter());
        assertNull(activity.spinner_Gram.getAdapter());
        await(() -> activity.spinner_Block.getAdapter() != null);
        assertEquals(asList("तखतपुर"), entries(activity.spinner_Block));
    }

    @Test
    public void nagarPanchayatLoadsTownsAndDropsTehsilAndBlock() throws Exception {
        pick(activity.spinner_Tehsil, "बिलासपुर");
        await(() -> activity.spinner_Block.getAdapter() != null);
        pick(activity.spinner_Block, "मस्तूरी");
        await(() -> activity.spinner_Gram.getAdapter() != null);

        pick(activity.spinner_type, "नगर पंचायत");
        // नगर पंचायत zeroes both codes, removes their lists and hides their layouts.
        assertEquals(0, activity.tehsil_code);
        assertEquals(0, activity.block_code);
        assertNull(activity.spinner_Tehsil.getAdapter());
        assertNull(activity.spinner_Block.getAdapter());
        assertEquals(View.GONE, activity.spinnerTL1.getVisibility());
        assertEquals(View.GONE, activity.spinnerTL31.getVisibility());
        // The gram picker still holds the old gram list, so waiting for a non-null adapter would
        // pass too early; the wait is for a town instead.
        await(() -> entries(activity.spinner_Gram).contains("मल्हार"));
        assertEquals(asList("मल्हार", "बोदरी"), entries(activity.spinner_Gram));
    }
}
