// Stand-in for the com.rtugeek.android.colorseekbar library (not served by any registry here): a horizontal bar
// of seed colours with a thumb; touching it moves the thumb and reports the colour under it.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private int[] colors = {Color.BLACK};
    private float thumbFraction;
    private int thumbHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThumbHeight(30);
    }

    public void setColorSeeds(int arrayResId) {
        TypedArray array = getResources().obtainTypedArray(arrayResId);
        colors = new int[Math.max(1, array.length())];
        for (int i = 0; i < array.length(); i++) {
            colors[i] = array.getColor(i, 0);
        }
        array.recycle();
        invalidate();
    }

    // thumb height in dp, as the library takes it
    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = (int) (thumbHeight * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public int getColor() {
        return colors[Math.min(colors.length - 1, (int) (thumbFraction * colors.length))];
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = thumbHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float barLeft() {
        return getPaddingLeft() + thumbHeight / 2f;
    }

    private float barWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - thumbHeight / 2f - barLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float segment = barWidth() / colors.length;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = thumbHeight / 6f;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(barLeft() + i * segment, centerY - half, barLeft() + (i + 1) * segment, centerY + half, paint);
        }
        float thumbX = barLeft() + thumbFraction * barWidth();
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, centerY, thumbHeight / 2f, paint);
        paint.setColor(getColor());
        canvas.drawCircle(thumbX, centerY, thumbHeight / 2f - 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        thumbFraction = Math.max(0, Math.min(1, (event.getX() - barLeft()) / barWidth()));
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener((int) (thumbFraction * 100), 0, getColor());
        }
        return true;
    }
}
