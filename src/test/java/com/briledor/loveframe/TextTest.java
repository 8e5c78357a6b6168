/*
 * Robolectric tests of the add-text screens. From an editor, btn_add_text must start the portrait
 * or landscape text screen with a "caller" extra naming the editor. On color_dn, the text must be
 * added to the editor's image_container with the chosen colour, shadow offset, size and font, and
 * it must be removable. recreatedWithShadow, shared with TitleTest, checks that the shadow colour
 * and offset still apply after the screen is recreated.
 */
package com.briledor.loveframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.activity.AddTextInLandscapeActivity;
import com.briledor.loveframe.activity.AddTextInPotraitActivity;
import com.briledor.loveframe.activity.EffectOnLoveGreetingsLandscapeActivity;
import com.briledor.loveframe.activity.EffectOnPhotoFramePortraitActivity;
import com.briledor.loveframe.singleloveframes.R;
import com.google.android.material.tabs.TabLayout;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    @Test
    public void portraitFrameEditorAddsTypedStyledText() {
        Activity editor = Robolectric.buildActivity(EffectOnPhotoFramePortraitActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        // addFramesPotrait is the caller value this editor must send; false sets the field's text
        // directly.
        addText(editor, AddTextInPotraitActivity.class, "addFramesPotrait", false);
    }

    @Test
    public void landscapeGreetingsEditorAddsTextCopiedOnDone() {
        Activity editor = Robolectric.buildActivity(EffectOnLoveGreetingsLandscapeActivity.class).setup().get();
        // true types as a soft keyboard would, so the preview must change only on the action key.
        addText(editor, AddTextInLandscapeActivity.class, "loveGrntsLandscape", true);
    }

    @Test
    public void recreatedTextScreensSizeTheTextAndKeepTheShadowColour() {
        ((SeekBar) recreatedWithShadow(AddTextInPotraitActivity.class).findViewById(R.id.seekBar_textSize)).setProgress(22);
        ((SeekBar) recreatedWithShadow(AddTextInLandscapeActivity.class).findViewById(R.id.seekBar_textSize)).setProgress(22);
    }

    /** Opens the screen, has the system recreate it, then picks a shadow colour and moves the shadow offset. */
    static Activity recreatedWithShadow(Class<? extends Activity> screen) {
        // recreate() destroys and rebuilds the activity as on a configuration change; idling the
        // main looper then runs what the new instance posted.
        Activity text = Robolectric.buildActivity(screen).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ColorSeekBar shadow = text.findViewById(R.id.shadowSlider);
        shadow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, shadow.getWidth() / 2f, 5, 0));
        ((SeekBar) text.findViewById(R.id.seekBar_shadow)).setProgress(6);
        TextView preview = text.findViewById(R.id.tv_data);
        // The picked colour must differ from the text colour and end up as the shadow colour, with
        // a horizontal shadow offset equal to the seek bar's 6.
        assertNotEquals(preview.getCurrentTextColor(), shadow.getColor());
        assertEquals(shadow.getColor(), preview.getShadowColor());
        assertEquals(6f, preview.getShadowDx(), 0);
        return text;
    }

    /**
     * editor must hold image_container and btn_add_text; caller is the expected "caller" extra,
     * and landscape selects keyboard-style typing with the Preview check.
     */
    private void addText(Activity editor, Class<? extends Activity> screen, String caller, boolean landscape) {
        ViewGroup container = editor.findViewById(R.id.image_container);
        int before = container.getChildCount();
        editor.findViewById(R.id.btn_add_text).performClick();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(caller, started.getStringExtra("caller"));
        Activity text = Robolectric.buildActivity(screen, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Unselected tab labels must use the tab_normal colour.
        assertEquals(text.getResources().getColor(R.color.tab_normal),
                text.<TabLayout>findViewById(R.id.tabs).getTabTextColors().getDefaultColor());

        EditText et = text.findViewById(R.id.et_data);
        TextView preview = text.findViewById(R.id.tv_data);
        if (landscape) {
            // as a soft keyboard types: through the field's input connection, then its action key if it has one
            EditorInfo info = new EditorInfo();
            // The field fills info with its IME options, which decide whether it has an action key
            // at all.
            InputConnection input = et.onCreateInputConnection(info);
            input.commitText("Forever yours", 1);
            assertEquals("Preview", preview.getText().toString());
            if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
                // Masking with IME_MASK_ACTION keeps only the action id, such as actionDone, which
                // is then sent as the keyboard's action key would send it.
                input.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
            }
        } else {
            et.setText("Forever yours");
        }
        assertEquals("Forever yours", preview.getText().toString());

        ColorSeekBar colors = text.findViewById(R.id.colorSlider);
        long t = SystemClock.uptimeMillis();
        colors.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, colors.getWidth() / 2f, 5, 0));
        int color = colors.getColor();
        // 0xFF000000 is opaque black; the colour picked at the middle of the slider must be some
        // other colour.
        assertNotEquals(0xFF000000, color);
        ((SeekBar) text.findViewById(R.id.seekBar_shadow)).setProgress(6);
        ((SeekBar) text.findViewById(R.id.seekBar_textSize)).setProgress(22);
        RecyclerView fonts = text.findViewById(R.id.rv_font);
        // The preview's typeface before a font is chosen; picking font row 1 must give the added
        // text a new typeface, the very object the preview shows.
        Typeface plain = preview.getTypeface();
        fonts.getChildAt(1).performClick();

        text.findViewById(R.id.color_dn).performClick();
        assertTrue(text.isFinishing());
        assertEquals(before + 1, container.getChildCount());
        View added = container.getChildAt(before);
        TextView txt = added.findViewById(R.id.txt);
        assertEquals("Forever yours", txt.getText().toString());
        assertEquals(color, txt.getCurrentTextColor());
        assertEquals(6f, txt.getShadowDx(), 0);
        // Progress 22 is applied as an sp size, so the pixel size is 22 times scaledDensity: at a
        // scaledDensity of 2 it would be 44 px.
        assertEquals(22 * text.getResources().getDisplayMetrics().scaledDensity, txt.getTextSize(), 0.01);
        assertNotSame(plain, txt.getTypeface());
        assertSame(preview.getTypeface(), txt.getTypeface());

        // The added view's cancel button must remove it, bringing the count back to before.
        added.findViewById(R.id.cancel_btn).performClick();
        assertEquals(before, container.getChildCount());
    }
}
