/*
 * Puts a uniform test photo into the portrait and landscape frame editors and opens the effect
 * strip. The strip must list "Normal" followed by every filter in the library's pack, in pack
 * order. Picking Bright must recolour the preview, and the colour must survive a pause. Picking
 * Normal must bring back the original photo. Two-photo frames must show each slot's own photo in
 * the first thumbnail. Destroying the editor while thumbnails are still being made must not crash
 * any thread.
 */
package com.briledor.loveframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.activity.EffectOnPhotoFrameLandscapeActivity;
import com.briledor.loveframe.activity.EffectOnPhotoFramePortraitActivity;
import com.briledor.loveframe.activity.LandscapeGalleryPhotoActivity;
import com.briledor.loveframe.activity.PhotoFrameLandscapeActivity;
import com.briledor.loveframe.activity.PhotoFramePortraitActivity;
import com.briledor.loveframe.activity.PotraitGalleryPhotoActivity;
import com.briledor.loveframe.fragments.FiltersListFragment;
import com.briledor.loveframe.singleloveframes.R;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    /**
     * These two colours differ by 30 in each channel (100 to 130, 150 to 180, 200 to 230). BRIGHT
     * is the pixel the tests expect after applying Bright to PHOTO.
     */
    private static final int PHOTO = Color.rgb(100, 150, 200), BRIGHT = Color.rgb(130, 180, 230);

    @Before
    public void reset() {
        PotraitGalleryPhotoActivity.selectedImage = null;
        LandscapeGalleryPhotoActivity.selectedImage = null;
        EffectOnPhotoFramePortraitActivity.originalImage1 = null;
        EffectOnPhotoFramePortraitActivity.originalImage2 = null;
        EffectOnPhotoFrameLandscapeActivity.originalImage1 = null;
        EffectOnPhotoFrameLandscapeActivity.originalImage2 = null;
        PhotoFramePortraitActivity.pfplist = null;
        PhotoFrameLandscapeActivity.pfllist = null;
    }

    @Test
    public void portraitEffectStripFiltersThePhoto() throws Exception {
        filters(portraitWithPhoto());
    }

    @Test
    public void landscapeEffectStripFiltersThePhoto() throws Exception {
        ActivityController<EffectOnPhotoFrameLandscapeActivity> editor =
                Robolectric.buildActivity(EffectOnPhotoFrameLandscapeActivity.class, new Intent().putExtra("position", 0)).setup();
        // The click starts the picker flow, and the assignment below stands in for the photo the
        // user would pick; filters() resumes the editor so it reads this field.
        editor.get().findViewById(R.id.btn_photo1).performClick();
        LandscapeGalleryPhotoActivity.selectedImage = photo();
        filters(editor);
    }

    @Test
    public void filterPhoto1And2OfATwoPhotoFrameShowTheirOwnPhoto() throws Exception {
        // The test treats positions 8 and 24 as frames with two photo slots, one in each
        // orientation.
        twoPhotos(Robolectric.buildActivity(EffectOnPhotoFramePortraitActivity.class,
                new Intent().putExtra("position", 8)).setup(), false);
        twoPhotos(Robolectric.buildActivity(EffectOnPhotoFrameLandscapeActivity.class,
                new Intent().putExtra("position", 24)).setup(), true);
    }

    @Test
    public void leavingTheEditorWhileThumbnailsAreMadeDoesNotCrash() throws Exception {
        ActivityController<EffectOnPhotoFramePortraitActivity> editor = portraitWithPhoto();
        // The pause and resume makes the editor take the selected photo before effects are opened.
        editor.pause().resume();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Crashes on any thread, including the thumbnail worker, are collected instead of ending
        // the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            RecyclerView strip;
            // the thumbnail thread waits for this lock until the editor is gone
            synchronized (ThumbnailsManager.class) {
                // Opening the effect strip starts thumbnail generation, which cannot finish while
                // this block holds the lock.
                editor.get().findViewById(R.id.btn_effect).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                strip = editor.get().findViewById(R.id.recycler_view);
                // The editor is fully destroyed before the lock is released, so the worker
                // finishes against a dead activity.
                editor.pause().stop().destroy();
            }
            // Waits until the worker has either crashed or filled the strip, so the check below
            // sees the outcome.
            Hosts.waitFor(() -> !crashes.isEmpty() || strip.getAdapter().getItemCount() > 0);
        } finally {
            // The previous handler is restored even on failure so other tests report crashes
            // normally.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Comparing with an empty list prints any collected exceptions in the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    private static void twoPhotos(ActivityController<? extends FragmentActivity> editor, boolean landscape)
            throws Exception {
        FragmentActivity activity = editor.get();
        // Each slot gets its own solid colour, red for the first and blue for the second, so a
        // thumbnail shows which photo it came from.
        int[] colors = {Color.RED, Color.BLUE}, buttons = {R.id.btn_photo1, R.id.btn_photo2};
        int[] tabs = {R.id.tv1, R.id.tv2};
        for (int i = 0; i < 2; i++) {
            activity.findViewById(buttons[i]).performClick();
            Bitmap photo = photo();
            photo.eraseColor(colors[i]);
            if (landscape) LandscapeGalleryPhotoActivity.selectedImage = photo;
            else PotraitGalleryPhotoActivity.selectedImage = photo;
            // Each resume makes the editor take the photo just placed in the static field before
            // the next slot is picked.
            editor.pause().resume();
        }
        activity.findViewById(R.id.btn_effect).performClick();
        // A frame with two photos shows the filter_photo tabs.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.filter_photo).getVisibility());
        for (int i = 0; i < 2; i++) {
            // The current fragment is remembered so the wait can tell when the tab has swapped in
            // a new one.
            Fragment before = activity.getSupportFragmentManager().findFragmentById(R.id.views);
            activity.findViewById(tabs[i]).performClick();
            Hosts.waitFor(() -> {
                Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.views);
                // The new fragment must differ from the old one, be a FiltersListFragment, have a
                // view, and hold at least one thumbnail before the pixel is read.
                return shown != before && shown instanceof FiltersListFragment && shown.getView() != null
                        && strip(shown).getAdapter().getItemCount() > 0;
            });
            RecyclerView strip = strip(activity.getSupportFragmentManager().findFragmentById(R.id.views));
            // Thumbnail 0 is the unfiltered entry, so its pixel must equal the slot's colour: red
            // for tv1, blue for tv2.
            assertEquals(colors[i], GalleryTest.pixel(GalleryTest.holder(strip, 0).itemView.findViewById(R.id.thumbnail)));
        }
    }

    private static RecyclerView strip(Fragment filters) {
        // getView is non-null only after the fragment has created its view, which the wait above
        // ensures.
        return filters.getView().findViewById(R.id.recycler_view);
    }

    private static ActivityController<EffectOnPhotoFramePortraitActivity> portraitWithPhoto() {
        ActivityController<EffectOnPhotoFramePortraitActivity> editor =
                Robolectric.buildActivity(EffectOnPhotoFramePortraitActivity.class, new Intent().putExtra("position", 0)).setup();
        editor.get().findViewById(R.id.btn_photo1).performClick();
        PotraitGalleryPhotoActivity.selectedImage = photo();
        return editor;
    }

    private static Bitmap photo() {
        // A solid 60 by 80 bitmap, so whichever pixel GalleryTest.pixel samples gives the photo's
        // colour.
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        return photo;
    }

    private static void filters(ActivityController<? extends FragmentActivity> editor) throws Exception {
        editor.pause().resume();
        Activity activity = editor.get();
        PhotoEditorView preview = activity.findViewById(R.id.image_preview1);
        // Before any filter, the preview must show the untouched photo colour.
        assertEquals(PHOTO, GalleryTest.pixel(preview.getSource()));
        activity.findViewById(R.id.btn_effect).performClick();
        Hosts.waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.views) instanceof FiltersListFragment);
        // recycler_item holds the strip and must be visible while filters are being chosen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler_item).getVisibility());
        RecyclerView strip = activity.findViewById(R.id.recycler_view);
        List<Filter> pack = FilterPack.getFilterPack(activity);
        // The count is the pack size plus one for the leading Normal entry, so a pack of 10
        // filters gives 11 rows.
        Hosts.waitFor(() -> strip.getAdapter().getItemCount() == pack.size() + 1);

        // The expected names are Normal first and then each pack filter's name in pack order,
        // matched row by row against the strip.
        List<String> names = new ArrayList<>(Arrays.asList("Normal"));
        for (Filter filter : pack) names.add(filter.getName());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i <= pack.size(); i++) {
            shown.add(((TextView) GalleryTest.holder(strip, i).itemView.findViewById(R.id.filter_name)).getText().toString());
        }
        assertEquals(names, shown);

        // The Bright row is found by name, so the check still works if the pack order changes.
        GalleryTest.holder(strip, names.indexOf("Bright")).itemView.performClick();
        assertEquals(BRIGHT, GalleryTest.pixel(preview.getSource()));
        editor.pause().resume();
        // The filtered preview must survive a pause and resume without reverting to PHOTO.
        assertEquals(BRIGHT, GalleryTest.pixel(preview.getSource()));
        // Choosing a filter hides the strip again.
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_item).getVisibility());
        GalleryTest.holder(strip, 0).itemView.performClick();
        // Tapping Normal must restore PHOTO, which shows filters are applied to the original
        // rather than on top of the last result.
        assertEquals(PHOTO, GalleryTest.pixel(preview.getSource()));
    }
}
