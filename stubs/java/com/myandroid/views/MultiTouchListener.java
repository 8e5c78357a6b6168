// Stand-in for the com.myandroid.views multi-touch library (not served by any registry here): one finger drags
// the touched view, two fingers pinch-scale it between minimumScale and maximumScale.
package com.myandroid.views;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {
    public float minimumScale = 0.5f;
    private float maximumScale = 10.0f;
    private int activePointerId;
    private float lastX, lastY, startDistance, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDistance = 0;
                track(view, event, 0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = distance(view, event);
                    startScale = view.getScaleX();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                startDistance = 0;
                track(view, event, event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && startDistance > 0) {
                    float scale = startScale * distance(view, event) / startDistance;
                    scale = Math.max(minimumScale, Math.min(maximumScale, scale));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else {
                    int index = Math.max(0, event.findPointerIndex(activePointerId));
                    float[] p = inParent(view, event, index);
                    view.setTranslationX(view.getTranslationX() + p[0] - lastX);
                    view.setTranslationY(view.getTranslationY() + p[1] - lastY);
                    lastX = p[0];
                    lastY = p[1];
                }
                break;
        }
        return true;
    }

    private void track(View view, MotionEvent event, int index) {
        activePointerId = event.getPointerId(index);
        float[] p = inParent(view, event, index);
        lastX = p[0];
        lastY = p[1];
    }

    private float distance(View view, MotionEvent event) {
        float[] a = inParent(view, event, 0);
        float[] b = inParent(view, event, 1);
        return (float) Math.hypot(a[0] - b[0], a[1] - b[1]);
    }

    // the finger's place in the parent's coordinates, which do not change while the view moves or scales
    private float[] inParent(View view, MotionEvent event, int index) {
        float[] p = {event.getX(index), event.getY(index)};
        view.getMatrix().mapPoints(p);
        p[0] += view.getLeft();
        p[1] += view.getTop();
        return p;
    }
}
