/*
 * Robolectric tests of the frame and border strips in the portrait and landscape photo-frame
 * editors. Before each test, the static frame lists of both frame screens are filled with URLs for
 * the local file host. strips opens an editor at frame 0 and waits for its frame image. It then
 * opens each strip, taps an entry, and checks that the shown image matches the file on disk and
 * that the strip hides again.
 */
package com.briledor.loveframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.activity.EffectOnPhotoFrameLandscapeActivity;
import com.briledor.loveframe.activity.EffectOnPhotoFramePortraitActivity;
import com.briledor.loveframe.activity.LandscapeGalleryPhotoActivity;
import com.briledor.loveframe.activity.PhotoFrameLandscapeActivity;
import com.briledor.loveframe.activity.PhotoFramePortraitActivity;
import com.briledor.loveframe.fragments.AddBorderFragment;
import com.briledor.loveframe.fragments.AddFrameFragment;
import com.briledor.loveframe.model.UrlData;
import com.briledor.loveframe.singleloveframes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StripTest {

    @Before
    public void lists() {
        Hosts.useFileServer();
        // The editors read these static lists, so they must be set before any activity is built;
        // the 9 portrait and 3 landscape entries are the strip sizes asserted later.
        PhotoFramePortraitActivity.pfplist = frames("portrait", 9);
        PhotoFrameLandscapeActivity.pfllist = frames("landscape", 3);
    }

    @Test
    public void portraitStripsSwapTheFrameAndAddABorder() throws Exception {
        // Index 8 is the last of the nine portrait frames; photo2 starts gone (checked in strips)
        // and must be visible once the frame and border have been changed.
        FragmentActivity editor = strips(EffectOnPhotoFramePortraitActivity.class, "portrait", 9, 8);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.photo2).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.image_preview2).getVisibility());
    }

    @Test
    public void landscapeStripsSwapTheFrameAndAddABorder() throws Exception {
        strips(EffectOnPhotoFrameLandscapeActivity.class, "landscape", 3, 2);
    }

    @Test
    public void landscapeFrameOfAnotherTypeDropsThePhoto() {
        Robolectric.buildActivity(EffectOnPhotoFramePortraitActivity.class).setup(); // opened without a frame position
        PhotoFrameLandscapeActivity.pfllist = null;
        ActivityController<EffectOnPhotoFrameLandscapeActivity> editor = Robolectric.buildActivity(
                EffectOnPhotoFrameLandscapeActivity.class, new Intent().putExtra("position", 0)).setup();
        // Tapping btn_photo1 and then setting LandscapeGalleryPhotoActivity.selectedImage to a 4x4
        // bitmap imitates picking a photo; the pause/resume cycle gives the editor a resume in
        // which to take it up.
        editor.get().findViewById(R.id.btn_photo1).performClick();
        LandscapeGalleryPhotoActivity.selectedImage = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        editor.pause().resume();
        // After onAddFrame(24) and another resume, the editor must hold no photo, so btn_effect
        // only shows the toast.
        editor.get().onAddFrame(24);
        editor.pause().resume();
        editor.get().findViewById(R.id.btn_effect).performClick();
        assertEquals("please select any photo", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Shared body: type is the editor class, list is the file-name stem of the frame URLs, count
     * is the expected strip size and tap is the row chosen; it returns the editor for extra
     * checks.
     */
    private static FragmentActivity strips(Class<? extends FragmentActivity> type, String list, int count, int tap)
            throws Exception {
        FragmentActivity editor = Robolectric.buildActivity(type, new Intent().putExtra("position", 0)).setup().get();
        ImageView frame = editor.findViewById(R.id.img_frame);
        // The first frame image arrives only after setup, so the test waits for a drawable before
        // measuring or comparing anything.
        Hosts.waitFor(() -> frame.getDrawable() != null);
        assertEquals(View.GONE, editor.findViewById(R.id.photo2).getVisibility());
        // The container must have been laid out with a positive width, and the first photo preview
        // must span exactly that width.
        int area = editor.findViewById(R.id.image_container).getWidth();
        assertTrue(area > 0);
        assertEquals(area, editor.findViewById(R.id.image_preview1).getWidth());
        // The first drawable is kept, so a swap is detected by the frame view holding a different
        // drawable object after the tap.
        Drawable first = frame.getDrawable();

        RecyclerView strip = open(editor, R.id.btn_frame, AddFrameFragment.class);
        assertEquals(count, strip.getAdapter().getItemCount());
        GalleryTest.holder(strip, tap).itemView.findViewById(R.id.frame).performClick();
        Hosts.waitFor(() -> frame.getDrawable() != null && frame.getDrawable() != first);
        // frames() numbers its URLs from 1, so row tap shows file frame0(tap+1), for example tap 8
        // in the portrait list gives frame09.png. That file's top-left pixel is read straight from
        // disk under the host folder files.example.
        int expected = BitmapFactory.decodeFile("stubs/files/files.example/frames/" + list + ".txt/frame0"
                + (tap + 1) + ".png").getPixel(0, 0);
        assertEquals(expected, GalleryTest.pixel(frame));
        // Choosing an entry must hide the strip container again.
        assertEquals(View.GONE, editor.findViewById(R.id.recycler_item).getVisibility());

        ImageView border = editor.findViewById(R.id.add_border);
        strip = open(editor, R.id.btn_add_border, AddBorderFragment.class);
        // The border strip must list 20 entries; choosing row 2 must give the add_border view a
        // drawable and hide the strip.
        assertEquals(20, strip.getAdapter().getItemCount());
        GalleryTest.holder(strip, 2).itemView.findViewById(R.id.frame).performClick();
        Hosts.waitFor(() -> border.getDrawable() != null);
        assertEquals(View.GONE, editor.findViewById(R.id.recycler_item).getVisibility());
        return editor;
    }

    /**
     * Taps button, waits until the fragment in container R.id.views is of class shown, checks that
     * the strip container is visible, and returns that fragment's recycler_view.
     */
    private static RecyclerView open(FragmentActivity editor, int button, Class<? extends Fragment> shown)
            throws Exception {
        editor.findViewById(button).performClick();
        Hosts.waitFor(() -> shown.isInstance(editor.getSupportFragmentManager().findFragmentById(R.id.views)));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.recycler_item).getVisibility());
        return editor.getSupportFragmentManager().findFragmentById(R.id.views).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Builds n entries whose names are "frame0" plus i, from 1 to n: n = 3 gives frame01.png to
     * frame03.png. From i = 10 on, the names would become frame010.png and so on.
     */
    private static ArrayList<UrlData> frames(String list, int n) {
        ArrayList<UrlData> frames = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            UrlData frame = new UrlData();
            frame.url = "http://files.example/frames/" + list + ".txt/frame0" + i + ".png";
            frames.add(frame);
        }
        return frames;
    }
}
