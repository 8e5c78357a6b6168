// Stand-in for the com.zomato.photofilters library (not served by any registry here): the filters offered in the
// filter strip, each a named list of native per-pixel steps (see NativeImageProcessor).
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.NativeImageProcessor;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {
    /**
     * The library ships a different set of filters; these six exist only here.
     */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Bright").addStep(p -> NativeImageProcessor.brightness(p, 30)));
        filters.add(new Filter("Punch").addStep(p -> NativeImageProcessor.contrast(p, 1500)));
        filters.add(new Filter("Vivid").addStep(p -> NativeImageProcessor.saturation(p, 1500)));
        filters.add(new Filter("Mono").addStep(p -> NativeImageProcessor.saturation(p, 0)));
        filters.add(new Filter("Sepia").addStep(p -> NativeImageProcessor.sepia(p)));
        filters.add(new Filter("Rose").addStep(p -> NativeImageProcessor.overlay(p, 0xFFFF4080, 250)));
        return filters;
    }
}
