/*
 * Runs the curvy text flow on a portrait greetings editor and a landscape frame editor. The editor
 * button opens the curvy text screen, which gets the editor's class name as "caller". That screen
 * sets text and colour and finishes. After the editor resumes, one new curve view appears whose
 * line follows a simulated finger. The tests then check the cancel button sits at the lift point
 * and the editor's shared text paint matches the preview's colour and size.
 */
package com.briledor.loveframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briledor.loveframe.activity.CurvyTextLandscapeActivity;
import com.briledor.loveframe.activity.CurvyTextPotraitActivity;
import com.briledor.loveframe.activity.EffectOnLoveGreetingsPortraitActivity;
import com.briledor.loveframe.activity.EffectOnPhotoFrameLandscapeActivity;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.DrawingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CurvyTextTest {

    @Test
    public void portraitGreetingsEditorDrawsTextAlongFinger() {
        // The static is cleared so that state left by another test cannot affect the later
        // assertNull.
        EffectOnLoveGreetingsPortraitActivity.cury_text = null;
        ActivityController<EffectOnLoveGreetingsPortraitActivity> editor =
                Robolectric.buildActivity(EffectOnLoveGreetingsPortraitActivity.class).setup();
        DrawingView first = curvy(editor, R.id.btn_curvy_text, CurvyTextPotraitActivity.class, Color.BLUE);
        // A snapshot of the first line is taken while it is blue.
        Bitmap blue = draw(first);
        curvy(editor, R.id.btn_curvy_text, CurvyTextPotraitActivity.class, 0xFFFF8000);
        // Adding an orange line must leave the first line's pixels unchanged, which relies on each
        // DrawingView copying its paints.
        assertTrue(blue.sameAs(draw(first)));
        editor.get().findViewById(R.id.btn_next).performClick();
        // The line's grandparent is the curve view that holds btn_can, and pressing next must hide
        // that button.
        assertEquals(View.INVISIBLE, ((View) first.getParent().getParent()).findViewById(R.id.btn_can).getVisibility());
        assertNull(EffectOnLoveGreetingsPortraitActivity.cury_text);
        assertStyled(EffectOnLoveGreetingsPortraitActivity.mPainttext);
    }

    @Test
    public void landscapeFrameEditorDrawsTextAlongFinger() {
        EffectOnPhotoFrameLandscapeActivity.cury_text = null;
        // The frame editor needs a "position" extra, and 0 selects the first frame.
        curvy(Robolectric.buildActivity(EffectOnPhotoFrameLandscapeActivity.class, new Intent().putExtra("position", 0)).setup(),
                R.id.btn_add_curve_text, CurvyTextLandscapeActivity.class, Color.BLUE);
        assertNull(EffectOnPhotoFrameLandscapeActivity.cury_text);
        assertStyled(EffectOnPhotoFrameLandscapeActivity.mPainttext);
    }

    @Test
    public void recreatedCurvyTextScreensKeepTheShadowColour() {
        // Both curvy text screens must keep the text shadow colour through recreation.
        TextTest.recreatedWithShadow(CurvyTextPotraitActivity.class);
        TextTest.recreatedWithShadow(CurvyTextLandscapeActivity.class);
    }

    private DrawingView curvy(ActivityController<? extends Activity> controller, int button,
                              Class<? extends Activity> screen, int color) {
        Activity editor = controller.get();
        ViewGroup container = editor.findViewById(R.id.image_container);
        // Taken before the click so the new curve can be found at this index later.
        int before = container.getChildCount();
        editor.findViewById(button).performClick();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The curvy screen learns which editor to return to from this extra, which must be the
        // editor's simple class name.
        assertEquals(editor.getClass().getSimpleName(), started.getStringExtra("caller"));

        Activity curvy = Robolectric.buildActivity(screen, started).setup().get();
        ((EditText) curvy.findViewById(R.id.et_data)).setText("Always");
        ((TextView) curvy.findViewById(R.id.tv_data)).setTextColor(color);
        curvy.findViewById(R.id.color_dn).performClick();
        // Pressing done must end the curvy screen at once.
        assertTrue(curvy.isFinishing());

        // Two pause and resume cycles make sure the curve is added once, not once per resume: the
        // count must be exactly before + 1.
        controller.pause().resume().pause().resume();
        // Work posted to the main looper during resume runs here, before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, container.getChildCount());
        View curve = container.getChildAt(before);
        // The DrawingView must be the first child of ll_parent inside the new curve view.
        DrawingView line = (DrawingView) ((ViewGroup) curve.findViewById(R.id.ll_parent)).getChildAt(0);
        Bitmap blank = draw(line);
        line.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 60, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 40, 0));
        // A stroke runs from (10, 60) up through (120, 40) and lifts at (250, 60).
        line.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 250, 60, 0));
        assertFalse(blank.sameAs(draw(line)));
        View cancel = curve.findViewById(R.id.btn_can);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // The cancel button is moved to the reported lift point, so it sits exactly at x 250 and y
        // 60.
        assertEquals(250f, cancel.getX(), 0);
        assertEquals(60f, cancel.getY(), 0);
        return line;
    }

    private static void assertStyled(Paint paint) {
        // The curvy screen's static preview is the reference for the paint's colour and text size.
        TextView preview = CurvyTextPotraitActivity.tv_data;
        assertEquals(preview.getCurrentTextColor(), paint.getColor());
        assertEquals(preview.getTextSize(), paint.getTextSize(), 0);
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out, since Bitmap.createBitmap throws when the width or
        // height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
