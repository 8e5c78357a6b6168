/*
 * Tests the photo-frame editor's next button and the final screen it opens. Next renders the image
 * container to temp/image.jpg on external storage and starts FinalActivity, whose static imgPath
 * holds that path. The first test blocks the write by putting a plain file at temp, so share
 * starts nothing and shows an error toast. The second fills photo slot 1 with red and checks the
 * saved image's size and colour. It then checks that download copies the file byte for byte, that
 * share sends it through a FileProvider content URI, and that home clears the task.
 */
package com.briledor.loveframe;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.briledor.loveframe.activity.EffectOnPhotoFramePortraitActivity;
import com.briledor.loveframe.activity.FinalActivity;
import com.briledor.loveframe.activity.HomeActivity;
import com.briledor.loveframe.activity.PhotoFramePortraitActivity;
import com.briledor.loveframe.activity.PotraitGalleryPhotoActivity;
import com.briledor.loveframe.singleloveframes.R;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NextTest {

    @Test
    public void anImageThatCannotBeWrittenIsNotShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A plain file named temp takes the path the save folder needs (temp/image.jpg in the next
        // test), so the image cannot be written under it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "temp").createNewFile());
        ActivityController<EffectOnPhotoFramePortraitActivity> editor = Robolectric.buildActivity(
                EffectOnPhotoFramePortraitActivity.class, new Intent().putExtra("position", 0)).setup();
        // Lets the work the editor posted while setting up run before next is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        editor.get().findViewById(R.id.btn_next).performClick();
        Activity end = Robolectric.buildActivity(FinalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Cleared so the null check below sees only what share started.
        shadowOf(app).clearNextStartedActivities();
        end.findViewById(R.id.share).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Something went wrong please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextSavesTheImageForDownloadShareAndHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resets the provider's root cache so the shared URI resolves under this test's storage.
        Hosts.freshFileProvider();
        PhotoFramePortraitActivity.pfplist = null;
        ActivityController<EffectOnPhotoFramePortraitActivity> editor = Robolectric.buildActivity(
                EffectOnPhotoFramePortraitActivity.class, new Intent().putExtra("position", 0)).setup();
        // The click opens the gallery. The test then presets the gallery's static selection, and
        // pause plus resume makes the editor take it as a pick.
        editor.get().findViewById(R.id.btn_photo1).performClick();
        PotraitGalleryPhotoActivity.selectedImage = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        PotraitGalleryPhotoActivity.selectedImage.eraseColor(Color.RED);
        editor.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        View container = editor.get().findViewById(R.id.image_container);

        editor.get().findViewById(R.id.btn_next).performClick();
        assertTrue(editor.get().isFinishing());
        File saved = new File(FinalActivity.imgPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "temp/image.jpg"), saved);
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture has the container's pixel size, since next renders the container view.
        assertEquals(container.getWidth(), picture.getWidth());
        assertEquals(container.getHeight(), picture.getHeight());
        int middleOfPhoto = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // JPEG is lossy, so the centre pixel is checked against red with margins rather than
        // compared exactly.
        assertTrue(Color.red(middleOfPhoto) > 230 && Color.green(middleOfPhoto) < 30);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        // Granted before the screen is built so its permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity end = Robolectric.buildActivity(FinalActivity.class, next).setup().get();
        // Calls the permission callback directly with a grant, as the system would after the
        // request, so the screen loads the saved image.
        end.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(picture.getWidth(), GalleryTest.bitmap(end.<ImageView>findViewById(R.id.finalImg)).getWidth());

        end.findViewById(R.id.dwnld).performClick();
        // Download copies into a folder named after the app at the storage root. Exactly one file
        // appears, named image followed by digits and .png, with the same bytes as the saved file.
        File[] copies = new File(Environment.getExternalStorageDirectory(), "Single Love Frames").listFiles();
        assertEquals(1, copies.length);
        assertTrue(copies[0].getName(), copies[0].getName().matches("image\\d+\\.png"));
        assertTrue(FileUtils.contentEquals(saved, copies[0]));
        assertEquals("Image downloaded ", ShadowToast.getTextOfLatestToast());

        end.findViewById(R.id.share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share must hand out a content URI from the app's provider authority, and reading that
        // URI returns the saved file's bytes.
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.briledor.loveframe.singleloveframes.provider", uri.getAuthority());
        assertArrayEquals(FileUtils.readFileToByteArray(saved), IOUtils.toByteArray(app.getContentResolver().openInputStream(uri)));

        end.findViewById(R.id.home).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masks out the other flags, so the check passes whatever else is set as long as
        // CLEAR_TASK is on.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
