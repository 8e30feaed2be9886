/*
 * Collects the helpers the screen tests share. serverData starts a PlantationServer on its first
 * call, points RetrofitClient at it and empties its folder before each test. seedUser writes what
 * SharedPrefManager reads. jpeg, pickFromGallery and pick reproduce a user's photo and picker
 * choices. await pumps the main looper until a condition holds.
 */
package com.example.haritimageotag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.example.haritimageotag.Remote.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import plantation.PlantationServer;

/** What the tests share: the stand-in server, the seeded user, a user's picks, and waiting for answers. */
final class TestSupport {
    /**
     * Static, so the one server and its folder outlast a single test and later calls reuse them.
     */
    private static PlantationServer server;
    private static File serverData;

    /**
     * The stand-in server's data folder, emptied. With -Dplantation.data=<folder> the tests use the
     * server that the README's command started on the base URL's port; else one of their own.
     */
    static File serverData() throws IOException {
        // A server run outside only needs its folder named; the base URL property is left as it
        // was set from outside.
        if (System.getProperty("plantation.data") != null) {
            serverData = new File(System.getProperty("plantation.data"));
        } else if (server == null) {
            serverData = Files.createTempDirectory("plantation").toFile();
            server = new PlantationServer(0, serverData);
            // The port that getPort reports goes into the base URL property, so RetrofitClient
            // rebuilds for this server.
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://localhost:" + server.getPort() + "/");
        }
        // Deleting the entries directly inside the folder lets each test count only what it sent
        // itself.
        for (File file : serverData.listFiles()) {
            file.delete();
        }
        return serverData;
    }

    /** The preferences that a login leaves behind. */
    static void seedUser() {
        // commit writes synchronously, so a screen started right after already finds the user.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPrefManager.SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .edit().putInt(SharedPrefManager.KEY_MASTER_ID, 1).putString(SharedPrefManager.KEY_LOGIN_ID, "bilaspur01")
                .commit();
    }

    /** A JPEG of the given size, as a camera or the gallery holds it. */
    static File jpeg(int width, int height) throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        // A solid green bitmap at quality 90 gives a real, decodable JPEG with no EXIF
        // orientation.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Clicks the gallery button and returns the photo as the gallery app would. */
    static void pickFromGallery(Activity activity, File photo) {
        activity.findViewById(R.id.imageViewG1).performClick();
        // The gallery click must start an ACTION_PICK for a result; its intent is reused to return
        // the file URI.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Opens the picker's drop-down and clicks the entry shown as name. */
    static void pick(AutoCompleteTextView picker, String name) {
        picker.showDropDown();
        // The popup's list view is taken from AutoCompleteTextView's private mPopup field, because
        // clicking an item there runs the same path as a user's tap.
        ListView list = ReflectionHelpers.<ListPopupWindow>getField(picker, "mPopup").getListView();
        ListAdapter adapter = picker.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().equals(name)) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return;
            }
        }
        // A name that is not offered fails the test instead of silently picking nothing.
        throw new AssertionError(name + " is not offered");
    }

    /**
     * Lists the entries by toString, the text the models return as their names; a picker with no
     * adapter throws.
     */
    static List<String> entries(AutoCompleteTextView picker) {
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < picker.getAdapter().getCount(); i++) {
            entries.add(picker.getAdapter().getItem(i).toString());
        }
        return entries;
    }

    /**
     * Runs the main looper until the condition holds, as answers arrive from other threads. The
     * clock moves on too: with the choreographer paused, a frame runs only then.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall time bound the wait, and a timeout fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Sleeping gives the network threads time, then idling moves the looper's clock 20 ms
            // so that posted answers and frames run.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
