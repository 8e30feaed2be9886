/*
 * Tests the submit button end to end. Setup pauses the choreographer, empties the server folder,
 * seeds the user, grants location and opens the screen, and fillTheForm enters a complete entry. A
 * full form must upload the compressed photo, save one record and open the dashboard. A refused
 * upload, a gap in the form or an oversized photo must leave the folder empty.
 */
package com.example.haritimageotag;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.example.haritimageotag.TestSupport.await;
import static com.example.haritimageotag.TestSupport.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.example.haritimageotag.Remote.IMyAPI;
import com.example.haritimageotag.Remote.RetrofitClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import plantation.PlantationServer;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * The server's folder, emptied in setup, so any file in it came from this test.
     */
    private File serverData;
    private JAV2023_PhotoActivity activity;

    @Before
    public void openScreen() throws Exception {
        ShadowChoreographer.setPaused(true); // SpotsDialog animates forever otherwise
        serverData = TestSupport.serverData();
        TestSupport.seedUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        activity = Robolectric.setupActivity(JAV2023_PhotoActivity.class);
    }

    private void type(int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** Everything a user enters: a gallery photo, the village from the server's lists, the fields. */
    private void fillTheForm() throws Exception {
        // The order matters: type before tehsil, tehsil before block, block before gram, each step
        // waiting for the next list to arrive.
        TestSupport.pickFromGallery(activity, TestSupport.jpeg(300, 200));
        pick(activity.spinner_scheme, "मनरेगा");
        pick(activity.spinner_type, "ग्राम पंचायत");
        await(() -> activity.spinner_Tehsil.getAdapter() != null);
        pick(activity.spinner_Tehsil, "बिलासपुर");
        await(() -> activity.spinner_Block.getAdapter() != null);
        pick(activity.spinner_Block, "मस्तूरी");
        await(() -> activity.spinner_Gram.getAdapter() != null);
        pick(activity.spinner_Gram, "लावर");
        type(R.id.edt_sitename, "शाला परिसर");
        type(R.id.edt_NoPlants, "25");
        type(R.id.edt_speciesname, "नीम");
        pick(activity.spinner_surksha, "ट्री गार्ड");
        pick(activity.spinner_sichai, "हैंडपंप");
        pick(activity.spinner_land, "शासकीय भूमि");
    }

    private void assertNothingSent() throws Exception {
        // Waiting 300 ms and then idling gives any stray request time to land before the folder is
        // checked empty.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, serverData.list().length);
    }

    @Test
    public void wholeEntryUploadsThePhotoThenSavesTheRecordAndOpensTheDashboard() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.08);
        here.setLongitude(82.15);
        // The fix is injected before the form is filled, so the record carries 22.08 and 82.15.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(here);
        fillTheForm();
        // Draining earlier intents leaves only the one started by the save to be checked.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the gallery's intent
        }

        activity.findViewById(R.id.button2).performClick();
        // The dashboard is expected to start only after the server answers, so the looper is
        // pumped until some intent appears.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(Dashboard2023Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("वृक्षारोपण की जानकारी सुरक्षित हो गई", ShadowToast.getTextOfLatestToast());
        List<String> records = Files.readAllLines(new File(serverData, PlantationServer.RECORDS).toPath());
        assertEquals(1, records.size());
        JsonObject record = new JsonParser().parse(records.get(0)).getAsJsonObject();
        // The image name varies per run, so it is removed and checked by pattern: digits, an
        // underscore, eight hex digits and .jpg.
        String image = record.remove("image_name").getAsString();
        assertTrue(image, image.matches("\\d+_[0-9a-f]{8}\\.jpg"));
        // The stored image must equal the compressed file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(activity.getCompressedImageUri().getPath()).toPath()),
                Files.readAllBytes(new File(serverData, image).toPath()));
        // The remaining fields compare as JSON: codes 101, 1011 and 10112 come from the server's
        // lists for the picked names, and the coordinates are strings.
        assertEquals(new JsonParser().parse("{master_id:1, type_name:'ग्राम पंचायत', scheme_name:'मनरेगा',"
                + " tehsil_code:101, block_code:1011, village_code:10112, village_name:'लावर', site_name:'शाला परिसर',"
                + " no_of_plants:25, species_name:'नीम', suraksha:'ट्री गार्ड', sinchai:'हैंडपंप', land_type:'शासकीय भूमि',"
                + " latitude:'22.08', longitude:'82.15', login_id:'bilaspur01'}"), record);
    }

    @Test
    public void refusedPhotoEndsTheWaitWithAMessage() throws Exception {
        fillTheForm();
        // The server answers 404 to a path it does not serve.
        activity.iMyAPI = RetrofitClient.getInstance().newBuilder()
                .baseUrl(RetrofitClient.getInstance().baseUrl().resolve("missing/")).build().create(IMyAPI.class);
        activity.findViewById(R.id.button2).performClick();
        // The latest dialog at this point is the wait dialog shown by the click; its closing marks
        // the failure as handled.
        Dialog wait = ShadowDialog.getLatestDialog();
        await(() -> !wait.isShowing());
        assertEquals("Error:404", ShadowToast.getTextOfLatestToast());
        assertNothingSent();
    }

    @Test
    public void formCheckStopsAtTheFirstGapAndSendsNothing() throws Exception {
        activity.findViewById(R.id.button2).performClick();
        // With nothing entered, the photo is the first check, and it is reported as a toast.
        assertEquals("वृक्षारोपण की फोटो खिचें", ShadowToast.getTextOfLatestToast());

        TestSupport.pickFromGallery(activity, TestSupport.jpeg(300, 200));
        pick(activity.spinner_scheme, "मनरेगा");
        activity.findViewById(R.id.button2).performClick();
        // With photo and scheme set, the check stops at the missing type and marks the picker
        // itself with an error.
        assertEquals("ग्राम पंचायत/नगर पंचायत का चयन करें", activity.spinner_type.getError().toString());
        assertNothingSent();
    }

    @Test
    public void photoOverTheLimitIsNotSent() throws Exception {
        fillTheForm();
        // 2,100,001 zero bytes replace the compressed photo, which is more than 2 MB whichever way
        // a megabyte is counted.
        Files.write(new File(activity.getCompressedImageUri().getPath()).toPath(), new byte[2100001]);
        activity.findViewById(R.id.button2).performClick();
        assertEquals("Site photo must be less than 2 MB", ShadowToast.getTextOfLatestToast());
        assertNothingSent();
    }
}
