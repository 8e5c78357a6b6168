/*
 * Each touch sequence builds one Path that is stroked and then carries the text along it from its
 * start. The static canDraw flag is shared by every instance and is set true whenever a view is
 * built.
 */
package com.briledor.loveframe.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.briledor.loveframe.interfaces.CurvyPostnListener;

// A finger draws one line; the text is written along it. Lifting the finger reports the end point.
public class DrawingView extends View {
    // true while the newest view may still draw its line
    public static boolean canDraw;
    private Paint pathPaint, textPaint;
    private CurvyPostnListener listener;
    private String text;
    private Path path = new Path();

    public DrawingView(Context context, Paint pathPaint, Paint textPaint, CurvyPostnListener listener, String text) {
        super(context);
        // The copy constructor detaches these paints from the caller's, so restyling later text
        // leaves this line unchanged; CurvyTextTest checks that a blue line stays blue after an
        // orange one is added.
        this.pathPaint = new Paint(pathPaint);
        this.textPaint = new Paint(textPaint);
        this.listener = listener;
        this.text = text;
        canDraw = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, pathPaint);
        canvas.drawTextOnPath(text, path, 0, 0, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the gesture, so the event can go to other views.
        if (!canDraw || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Resetting on each press drops the previous line, so only the latest stroke is
                // drawn.
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // The float point is truncated, so a lift at (250.7, 60.2) is reported as (250,
                // 60).
                listener.position((int) x, (int) y);
                break;
        }
        invalidate();
        return true;
    }
}
