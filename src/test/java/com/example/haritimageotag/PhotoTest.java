/*
 * Drives the screen's photo path. The @Before step opens the screen and taps the camera button,
 * which must first ask for the camera permission with code 301. Each test then grants or denies
 * that permission, or goes through the gallery instead. The checks read the bitmap shown in
 * imageView and the COMP_ file behind getCompressedImageUri.
 */
package com.example.haritimageotag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private JAV2023_PhotoActivity activity;

    @Before
    public void openScreen() {
        activity = Robolectric.setupActivity(JAV2023_PhotoActivity.class);
        activity.findViewById(R.id.imageViewC1).performClick();
        assertEquals(301, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void cameraPhotoIsTurnedByItsExifCompressedAndShown() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // Robolectric does not answer permission requests by itself, so after granting, the result
        // is handed to the screen directly.
        activity.onRequestPermissionsResult(301, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to a content URI from the app's FileProvider authority, not into the
        // result data.
        assertEquals("com.example.haritimageotag.provider", output.getAuthority());

        File shot = TestSupport.jpeg(800, 400);
        ExifInterface exif = new ExifInterface(shot.getPath());
        // The 800x400 shot is tagged as rotated 90 degrees, so turning it yields 400x800.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // Writing through the output URI puts the photo where the camera would have put it.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Files.copy(shot.toPath(), out);
        }
        // The result carries no data, because with EXTRA_OUTPUT the photo is already at the URI.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // A picture taller than it is wide proves the EXIF turn was applied before display.
        assertTrue(shown.getHeight() > shown.getWidth());
        File compressed = new File(activity.getCompressedImageUri().getPath());
        assertTrue(compressed.getName().startsWith("COMP_") && compressed.isFile());
    }

    @Test
    public void galleryPhotoIsCompressedAndShown() throws Exception {
        TestSupport.pickFromGallery(activity, TestSupport.jpeg(300, 200));

        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // A 300-wide gallery JPEG carries no orientation tag and is shown at its full 300 pixels.
        assertEquals(300, shown.getWidth());
        File compressed = new File(activity.getCompressedImageUri().getPath());
        assertTrue(compressed.getName().startsWith("COMP_") && compressed.isFile());
    }

    @Test
    public void deniedCameraPermissionIsSaid() {
        activity.onRequestPermissionsResult(301, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Camera permission denied", ShadowToast.getTextOfLatestToast());
        // Drains every started intent to show that none of them is the camera capture.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        }
    }
}
