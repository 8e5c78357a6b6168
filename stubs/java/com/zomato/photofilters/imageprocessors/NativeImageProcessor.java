// Stand-in for the com.zomato.photofilters library (not served by any registry here): the native per-pixel rules
// (stubs/native/NativeImageProcessor.c) over ARGB pixel arrays. Factors are in thousandths (1500 = 1.5); each
// channel c is rounded half up and clamped to 0..255; alpha is kept.
package com.zomato.photofilters.imageprocessors;

public class NativeImageProcessor {
    static {
        System.loadLibrary("NativeImageProcessor");
    }

    // c + value
    public static native void brightness(int[] pixels, int value);

    // (c - 128) * factor + 128
    public static native void contrast(int[] pixels, int factor);

    // lum + (c - lum) * level, lum = 0.299 r + 0.587 g + 0.114 b
    public static native void saturation(int[] pixels, int level);

    // r' = .393r + .769g + .189b, g' = .349r + .686g + .168b, b' = .272r + .534g + .131b
    public static native void sepia(int[] pixels);

    // c + (channel of color - c) * amount
    public static native void overlay(int[] pixels, int color, int amount);
}
