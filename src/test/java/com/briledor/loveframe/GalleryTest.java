/*
 * Robolectric tests that drive the portrait photo-frame editor through the gallery picker, using
 * real PNG files written to emulated external storage and found through a registered media-store
 * provider. Each test clicks a photo button on the editor and builds the gallery from the intent
 * the editor started. It then picks a folder and an image, clicks done, and pauses and resumes the
 * editor so it takes up what the gallery chose. The static helpers png, holder, bitmap and pixel
 * write solid-colour images, lay out recycler lists so their rows exist, and read an ImageView's
 * colour; NextTest reuses bitmap.
 */
package com.briledor.loveframe;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.activity.EffectOnPhotoFramePortraitActivity;
import com.briledor.loveframe.activity.PhotoFramePortraitActivity;
import com.briledor.loveframe.activity.PotraitGalleryPhotoActivity;
import com.briledor.loveframe.singleloveframes.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * The editor, gallery and frame list pass the picked image, the caller flag and the frame list
     * through static fields, which can carry over between tests, so all of them are cleared before
     * each test.
     */
    @Before
    public void reset() {
        PotraitGalleryPhotoActivity.selectedImage = null;
        PotraitGalleryPhotoActivity.caller = 0;
        EffectOnPhotoFramePortraitActivity.originalImage1 = null;
        EffectOnPhotoFramePortraitActivity.originalImage2 = null;
        PhotoFramePortraitActivity.pfplist = null;
    }

    @Test
    public void galleryPhotosFillBothPhotosOfATwoPhotoFrame() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // The modification times set the row order. In Camera, b.png (4000) is newer than a.png
        // (3000), and pick expects red at row 0, so the gallery lists the newest file first.
        png(new File(root, "Camera/a.png"), Color.GREEN, 3000);
        png(new File(root, "Camera/b.png"), Color.RED, 4000);
        png(new File(root, "Download/c.png"), Color.BLUE, 1000);
        // Registers the media-store provider so the gallery's folder and image query finds the
        // three files just written.
        Hosts.useMediaStore();
        // Granted up front so neither screen stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The frame at position 8 has a second photo slot, as the next assertion checks, so both
        // slots can be filled.
        ActivityController<EffectOnPhotoFramePortraitActivity> editor = Robolectric.buildActivity(
                EffectOnPhotoFramePortraitActivity.class, new Intent().putExtra("position", 8)).setup();
        assertEquals(View.VISIBLE, editor.get().findViewById(R.id.photo2).getVisibility());

        pick(editor, R.id.btn_photo1, 0, Color.RED);
        assertEquals(Color.RED, pixel(editor.get().<PhotoEditorView>findViewById(R.id.image_preview1).getSource()));
        pick(editor, R.id.btn_photo2, 1, Color.BLUE);
        assertEquals(Color.BLUE, pixel(editor.get().<PhotoEditorView>findViewById(R.id.image_preview2).getSource()));
        // Checks that the second pick, into slot 2, left slot 1's red image in place.
        assertEquals(Color.RED, pixel(editor.get().<PhotoEditorView>findViewById(R.id.image_preview1).getSource()));
    }

    /**
     * Opens the gallery from the given editor button, checks that the folder list shows Camera
     * then Download, picks row 0 of the chosen folder, and expects its colour in the preview
     * before done finishes the gallery.
     */
    private static void pick(ActivityController<? extends Activity> editor, int button, int folder, int color) {
        Activity gallery = gallery(editor, button);
        RecyclerView folders = gallery.findViewById(R.id.rvfolder);
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("Camera", ((TextView) holder(folders, 0).itemView.findViewById(R.id.folder_name)).getText());
        assertEquals("Download", ((TextView) holder(folders, 1).itemView.findViewById(R.id.folder_name)).getText());
        holder(folders, folder).itemView.performClick();
        // The click goes to the row's iv_image view, not to the row itself.
        holder(gallery.<RecyclerView>findViewById(R.id.imageRv), 0).itemView.findViewById(R.id.iv_image).performClick();
        assertEquals(color, pixel(gallery.findViewById(R.id.img)));
        gallery.findViewById(R.id.done).performClick();
        assertTrue(gallery.isFinishing());
        // Pausing and resuming the editor runs its resume path, where it reads the gallery's
        // static selection, as it would on return from the finished gallery.
        editor.pause().resume();
    }

    private static Activity gallery(ActivityController<? extends Activity> editor, int button) {
        editor.get().findViewById(button).performClick();
        // The started intent is reused to build the gallery, so whatever extras the editor put on
        // it reach the gallery unchanged.
        Intent started = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(PotraitGalleryPhotoActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PotraitGalleryPhotoActivity.class, started).setup().get();
    }

    @Test
    public void doneWithNothingPickedAsksBeforeLeaving() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "Camera");
        png(new File(camera, "a.png"), Color.GREEN, 1000);
        // b.png is written without setLastModified, so its current time makes it newer than a.png
        // (1000), and it sits at row 0.
        FileUtils.writeStringToFile(new File(camera, "b.png"), "not a picture", "UTF-8");
        Hosts.useMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<EffectOnPhotoFramePortraitActivity> editor = Robolectric.buildActivity(
                EffectOnPhotoFramePortraitActivity.class, new Intent().putExtra("position", 0)).setup();
        Activity gallery = gallery(editor, R.id.btn_photo1);
        holder(gallery.findViewById(R.id.rvfolder), 0).itemView.performClick();
        RecyclerView photos = gallery.findViewById(R.id.imageRv);
        // Row 1 is the readable a.png. Clicking the unreadable b.png after it leaves no picture
        // selected, so done must ask before leaving.
        holder(photos, 1).itemView.findViewById(R.id.iv_image).performClick();
        holder(photos, 0).itemView.findViewById(R.id.iv_image).performClick(); // b.png cannot be read
        gallery.findViewById(R.id.done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && !gallery.isFinishing());
        // The no button closes the dialog and keeps the gallery open; the yes button on a second
        // done then finishes it.
        dialog.findViewById(R.id.nobutton).performClick();
        assertTrue(!dialog.isShowing() && !gallery.isFinishing());
        gallery.findViewById(R.id.done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbutton).performClick();
        assertTrue(gallery.isFinishing());
        editor.pause().resume();
        // With nothing picked, the effect button only shows a toast.
        editor.get().findViewById(R.id.btn_effect).performClick();
        assertEquals("please select any photo", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a 40×30 solid-colour PNG, creating the parent folders first. time is in milliseconds
     * and fixes the file's modification time, which decides the gallery order.
     */
    static void png(File file, int color, long time) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
    }

    /** Lays the list out large enough to hold every row and returns the row at i. */
    static RecyclerView.ViewHolder holder(RecyclerView list, int i) {
        // RecyclerView binds only the rows that fit, and findViewHolderForAdapterPosition returns
        // null for an unbound row. An 8000-pixel exact size gives room for every row in these
        // tests.
        list.measure(makeMeasureSpec(8000, EXACTLY), makeMeasureSpec(8000, EXACTLY));
        list.layout(0, 0, 8000, 8000);
        return list.findViewHolderForAdapterPosition(i);
    }

    static Bitmap bitmap(ImageView view) {
        // Throws ClassCastException if the view's drawable is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static int pixel(ImageView view) {
        // The test images are one solid colour, so the top-left pixel gives the colour of the
        // whole picture.
        return bitmap(view).getPixel(0, 0);
    }
}
