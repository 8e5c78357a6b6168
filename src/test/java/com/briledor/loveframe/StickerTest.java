/*
 * Robolectric tests of the sticker flow in two editors. The sticker button must start the matching
 * picker for a result, and the picker must list two packs and three stickers. It must refuse Done
 * while nothing is chosen and return the chosen stickers in tap order across packs. The editor
 * must then add one removable view per returned sticker.
 */
package com.briledor.loveframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.activity.EffectOnLoveGreetingsPortraitActivity;
import com.briledor.loveframe.activity.EffectOnPhotoFrameLandscapeActivity;
import com.briledor.loveframe.activity.LandscapeStrickerListActivity;
import com.briledor.loveframe.activity.PotraitStrickerListActivity;
import com.briledor.loveframe.model.StickerItemModel;
import com.briledor.loveframe.singleloveframes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    @Test
    public void portraitGreetingsEditorAddsChosenStickers() throws Exception {
        stickers(Robolectric.buildActivity(EffectOnLoveGreetingsPortraitActivity.class).setup().get(),
                PotraitStrickerListActivity.class);
    }

    @Test
    public void landscapeFrameEditorAddsChosenStickers() throws Exception {
        stickers(Robolectric.buildActivity(EffectOnPhotoFrameLandscapeActivity.class,
                new Intent().putExtra("position", 0)).setup().get(), LandscapeStrickerListActivity.class);
    }

    /**
     * Shared body of both tests: editor is a set-up activity holding image_container and
     * btn_sticker, and screen is the picker class it must start. before records the container's
     * child count, so only views added by the result are counted.
     */
    private void stickers(Activity editor, Class<? extends Activity> screen) throws Exception {
        ViewGroup container = editor.findViewById(R.id.image_container);
        int before = container.getChildCount();
        editor.findViewById(R.id.btn_sticker).performClick();
        // The recorded start is read once here, and its intent is reused both to build the picker
        // and to deliver the result back to the editor.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(screen, started.intent).setup().get();
        final RecyclerView packs = list.findViewById(R.id.navRecylerView);
        final RecyclerView items = list.findViewById(R.id.stickerList);
        // The lists fill after setup, so each poll advances the main looper until exactly two pack
        // rows and three sticker rows are attached; the three stickers shown first belong to the
        // first pack, flowers.
        Hosts.waitFor(() -> {
            idle();
            return packs.getChildCount() == 2 && items.getChildCount() == 3;
        });
        assertEquals("flowers", ((TextView) packs.getChildAt(0).findViewById(R.id.textCategoryName)).getText());
        assertEquals("hearts", ((TextView) packs.getChildAt(1).findViewById(R.id.textCategoryName)).getText());

        list.findViewById(R.id.imgDone).performClick();
        // With nothing selected, Done only shows a toast: the picker stays open and sets no result
        // intent.
        assertEquals("Please select at least one stricker", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        assertNull(shadowOf(list).getResultIntent());

        // Picks the first flowers sticker, switches to the hearts pack, lets the looper run the
        // list update, then picks the third hearts sticker; both picks must reach the result, so a
        // selection survives a pack switch.
        items.getChildAt(0).performClick();
        packs.getChildAt(1).performClick();
        idle();
        items.getChildAt(2).performClick();
        list.findViewById(R.id.imgDone).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        ArrayList<StickerItemModel> chosen = (ArrayList<StickerItemModel>) result.getSerializableExtra("imgSticker");
        assertEquals("flowers/f1.png", chosen.get(0).getStickerName());
        assertEquals("hearts/h3.png", chosen.get(1).getStickerName());
        assertEquals(2, chosen.size());

        // Hands the picker's result to the editor as if the picker had returned to the request
        // started above.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals(before + 2, container.getChildCount());
        // Index before + 1 is the second added view, the hearts sticker. After its cancel button
        // removes it, one added view remains, and the view at index before must not be the removed
        // one.
        View sticker = container.getChildAt(before + 1);
        assertNotNull(((ImageView) sticker.findViewById(R.id.sticker)).getDrawable());
        sticker.findViewById(R.id.cancel_btn).performClick();
        assertEquals(before + 1, container.getChildCount());
        assertNotSame(sticker, container.getChildAt(before));
    }

    /**
     * Runs the main-looper tasks due within the next 20 ms of fake time, which lets posted list
     * updates take effect.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
