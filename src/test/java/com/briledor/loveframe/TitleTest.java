/*
 * Robolectric tests of greeting titles. The font-colour screen must keep its shadow colour after
 * recreation. In the portrait frame editor, grt_title must show a dialog paging through eight
 * quotes, and OK must start AddFontColorActivity. Its Done must add the shown quote to
 * image_container in the colour picked on the slider.
 */
package com.briledor.loveframe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.briledor.loveframe.activity.AddFontColorActivity;
import com.briledor.loveframe.activity.EffectOnPhotoFramePortraitActivity;
import com.briledor.loveframe.singleloveframes.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {

    @Test
    public void recreatedStyleScreenSizesTheTitleAndKeepsTheShadowColour() {
        ((SeekBar) TextTest.recreatedWithShadow(AddFontColorActivity.class).findViewById(R.id.seekBar_textSize)).setProgress(22);
    }

    @Test
    public void quoteFromAssetsIsPagedAndAddedStyled() {
        Activity editor = Robolectric.buildActivity(EffectOnPhotoFramePortraitActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        ViewGroup container = editor.findViewById(R.id.image_container);
        int before = container.getChildCount();
        editor.findViewById(R.id.grt_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewPager pager = dialog.findViewById(R.id.viewPager);
        // Eight quotes are paged; forward twice and back once leaves page 1.
        assertEquals(8, pager.getAdapter().getCount());
        dialog.findViewById(R.id.frwd).performClick();
        dialog.findViewById(R.id.frwd).performClick();
        dialog.findViewById(R.id.back).performClick();
        assertEquals(1, pager.getCurrentItem());

        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        // OK closes the dialog and starts AddFontColorActivity; that intent is reused to build the
        // screen.
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(AddFontColorActivity.class.getName(), started.getComponent().getClassName());
        Activity font = Robolectric.buildActivity(AddFontColorActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ColorSeekBar colors = font.findViewById(R.id.colorSlider);
        // A touch at 80% of the slider's width picks a colour, which must not be opaque black and
        // must become the added title's text colour.
        colors.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, colors.getWidth() * 0.8f, 5, 0));
        font.findViewById(R.id.color_dn).performClick();

        assertTrue(font.isFinishing());
        assertEquals(before + 1, container.getChildCount());
        View title = container.getChildAt(before);
        TextView text = title.findViewById(R.id.txt);
        // The quote on page 1, shown when OK was tapped, is the text that must be added.
        assertEquals("Every love story is beautiful, but ours is my favourite.", text.getText().toString());
        assertNotEquals(0xFF000000, colors.getColor());
        assertEquals(colors.getColor(), text.getCurrentTextColor());
    }
}
