// Stand-in for the com.zomato.photofilters library (not served by any registry here): a named list of steps over
// the photo's ARGB pixels; a Filter with no steps gives back the photo unchanged.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private String name;
    private final List<Step> steps = new ArrayList<>();

    public Filter() {
    }

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Filter addStep(Step step) {
        steps.add(step);
        return this;
    }

    // works in place on a mutable ARGB_8888 bitmap
    public Bitmap processFilter(Bitmap bitmap) {
        if (steps.isEmpty()) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (Step step : steps) step.apply(pixels);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public interface Step {
        void apply(int[] pixels);
    }
}
