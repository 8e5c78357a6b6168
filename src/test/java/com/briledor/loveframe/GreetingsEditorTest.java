/*
 * Robolectric tests for the portrait and landscape greeting-card editors. Each test first puts
 * three card URLs into the list activity's static field and presets a red bitmap as the gallery's
 * selection. card() then walks editor, gallery, transparent-frames screen, back to the editor, and
 * on to the final screen. frameGalleryReturns then checks that a photo-frame editor's gallery,
 * opened after the card flow, finishes on done without starting the frames screen. The card image
 * is fetched over HTTP through the proxy Hosts sets, so the editor is waited on until its frame
 * view has a drawable.
 */
package com.briledor.loveframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.activity.AddTransparentFramesLandscapeActivity;
import com.briledor.loveframe.activity.AddTransparentFramesPotraitActivity;
import com.briledor.loveframe.activity.EffectOnLoveGreetingsLandscapeActivity;
import com.briledor.loveframe.activity.EffectOnLoveGreetingsPortraitActivity;
import com.briledor.loveframe.activity.EffectOnPhotoFrameLandscapeActivity;
import com.briledor.loveframe.activity.EffectOnPhotoFramePortraitActivity;
import com.briledor.loveframe.activity.FinalActivity;
import com.briledor.loveframe.activity.LandscapeGalleryPhotoActivity;
import com.briledor.loveframe.activity.LoveGreetingsLandscapeActivity;
import com.briledor.loveframe.activity.LoveGreetingsPortraitActivity;
import com.briledor.loveframe.activity.PotraitGalleryPhotoActivity;
import com.briledor.loveframe.model.UrlData;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.StickerImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GreetingsEditorTest {

    @After
    public void resetGallery() {
        // Chained assignments reset the portrait and landscape statics together, so either test
        // leaves nothing behind for the other.
        PotraitGalleryPhotoActivity.caller = LandscapeGalleryPhotoActivity.caller = 0;
        PotraitGalleryPhotoActivity.selectedImage = LandscapeGalleryPhotoActivity.selectedImage = null;
        LoveGreetingsPortraitActivity.lgplist = LoveGreetingsLandscapeActivity.lgllist = null;
    }

    @Test
    public void portraitCardGetsMaskedPhotoAndIsSaved() throws Exception {
        LoveGreetingsPortraitActivity.lgplist = cards("portrait");
        PotraitGalleryPhotoActivity.selectedImage = photo();
        card(EffectOnLoveGreetingsPortraitActivity.class, PotraitGalleryPhotoActivity.class,
                AddTransparentFramesPotraitActivity.class);
        // The card flow leaves caller at 1, and saving on the frames screen leaves its static
        // bitmaps null.
        assertEquals(1, PotraitGalleryPhotoActivity.caller);
        assertNull(AddTransparentFramesPotraitActivity.bitmaps);
        frameGalleryReturns(EffectOnPhotoFramePortraitActivity.class, PotraitGalleryPhotoActivity.class);
    }

    @Test
    public void landscapeCardGetsMaskedPhotoAndIsSaved() throws Exception {
        LoveGreetingsLandscapeActivity.lgllist = cards("landscape");
        LandscapeGalleryPhotoActivity.selectedImage = photo();
        card(EffectOnLoveGreetingsLandscapeActivity.class, LandscapeGalleryPhotoActivity.class,
                AddTransparentFramesLandscapeActivity.class);
        assertEquals(1, LandscapeGalleryPhotoActivity.caller);
        assertNull(AddTransparentFramesLandscapeActivity.bitmaps);
        frameGalleryReturns(EffectOnPhotoFrameLandscapeActivity.class, LandscapeGalleryPhotoActivity.class);
    }

    // after a card's photo, a photo frame's photo goes back to the photo frame editor
    private static void frameGalleryReturns(Class<? extends Activity> editorClass, Class<? extends Activity> gallery) {
        // Position 0 opens the first photo frame. btn_photo1 then starts that editor's gallery,
        // whose selection and caller flag are still as the card flow left them.
        Activity editor = Robolectric.buildActivity(editorClass, new Intent().putExtra("position", 0)).setup().get();
        editor.findViewById(R.id.btn_photo1).performClick();
        Activity photos = Robolectric.buildActivity(gallery, shadowOf(editor).getNextStartedActivity()).setup().get();
        photos.findViewById(R.id.done).performClick();
        assertTrue(photos.isFinishing());
        // A null component means the recorded start names no activity, so done did not send the
        // photo on to the frames screen.
        assertNull(shadowOf(photos).getNextStartedActivity().getComponent()); // only the permission request
    }

    /**
     * Points HTTP at the local file server, then builds three card entries. For i from 1 to 3 the
     * names run card01 to card03 under the orientation's folder.
     */
    private static ArrayList<UrlData> cards(String orientation) {
        Hosts.useFileServer();
        ArrayList<UrlData> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            UrlData data = new UrlData();
            data.url = "http://files.example/greetings/" + orientation + ".txt/card0" + i + ".png";
            list.add(data);
        }
        return list;
    }

    private static Bitmap photo() {
        // A 300×200 red bitmap, preset as the gallery's selection so done has a photo to pass on.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        return photo;
    }

    private void card(Class<? extends Activity> editorClass, Class<? extends Activity> gallery,
                      Class<? extends Activity> framesClass) throws Exception {
        // selectedPosition 1 opens the second of the three cards.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(editorClass,
                new Intent().putExtra("selectedPosition", 1)).setup();
        Activity editor = controller.get();
        final ImageView frame = editor.findViewById(R.id.img_frame);
        // The card image arrives on the main looper after a background load, so the test idles the
        // looper until the frame view holds it.
        Hosts.waitFor(() -> frame.getDrawable() != null);
        ViewGroup container = editor.findViewById(R.id.image_container);
        // Child count before the photo is added, used later to find and count the new sticker.
        int before = container.getChildCount();

        editor.findViewById(R.id.btn_photo).performClick();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(gallery.getName(), started.getComponent().getClassName());
        Activity photos = Robolectric.buildActivity(gallery, started).setup().get();
        // Because selectedImage was preset, done goes straight to the frames screen instead of
        // asking.
        photos.findViewById(R.id.done).performClick();
        assertTrue(photos.isFinishing());
        started = shadowOf(photos).getNextStartedActivity();
        assertEquals(framesClass.getName(), started.getComponent().getClassName());

        Activity frames = Robolectric.buildActivity(framesClass, started).setup().get();
        // Idling lets the frames list bind its rows before row 1's frame is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) frames.findViewById(R.id.rv_frame)).getChildAt(1).findViewById(R.id.frame).performClick();
        frames.findViewById(R.id.btn_save).performClick();
        assertTrue(frames.isFinishing());

        // On resume the editor appends the framed photo to the container as a StickerImageView,
        // hence exactly one more child, at index before.
        controller.pause().resume();
        assertEquals(before + 1, container.getChildCount());
        StickerImageView photo = (StickerImageView) container.getChildAt(before);
        assertNotNull(((ImageView) photo.getChildAt(0)).getDrawable());
        // Child 1 of the sticker is its delete control. It is visible while editing and hidden
        // once next is pressed.
        View delete = photo.getChildAt(1);
        assertEquals(View.VISIBLE, delete.getVisibility());

        editor.findViewById(R.id.btn_next).performClick();
        assertEquals(View.GONE, delete.getVisibility());
        assertTrue(editor.isFinishing());
        // The final screen is started through the application, so its intent is read from the
        // application's queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        // Next saves the card to FinalActivity.imgPath, and the file must be non-empty.
        assertTrue(new File(FinalActivity.imgPath).length() > 0);
        Robolectric.buildActivity(FinalActivity.class, next).setup();
    }
}
