// Stand-in for the native part of the com.zomato.photofilters library (not served by any registry here):
// per-pixel colour rules over int[] ARGB pixels. Factors come in thousandths and the sums are exact integers
// (millionths), so every machine gives the same result: each channel is rounded half up and clamped to 0..255;
// alpha is kept.
#include <jni.h>

#define ONE 1000000LL

typedef void (*Rule)(jlong *c, const jlong *k);

static jint clamp(jlong v) {
    return v <= 0 ? 0 : v >= 255 * ONE ? 255 : (jint) ((v + ONE / 2) / ONE);
}

static void run(JNIEnv *env, jintArray pixels, Rule rule, const jlong *k) {
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jsize i = 0; i < n; i++) {
        jlong c[3] = {(p[i] >> 16) & 255, (p[i] >> 8) & 255, p[i] & 255};
        rule(c, k);
        p[i] = (p[i] & (jint) 0xFF000000) | (clamp(c[0]) << 16) | (clamp(c[1]) << 8) | clamp(c[2]);
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

static void brightness(jlong *c, const jlong *k) {
    for (int i = 0; i < 3; i++) c[i] = (c[i] + k[0]) * ONE;
}

static void contrast(jlong *c, const jlong *k) {
    for (int i = 0; i < 3; i++) c[i] = ((c[i] - 128) * k[0] + 128000) * 1000;
}

static void saturation(jlong *c, const jlong *k) {
    jlong lum = 299 * c[0] + 587 * c[1] + 114 * c[2];
    for (int i = 0; i < 3; i++) c[i] = lum * 1000 + (c[i] * 1000 - lum) * k[0];
}

static void sepia(jlong *c, const jlong *k) {
    jlong r = c[0], g = c[1], b = c[2];
    (void) k;
    c[0] = (393 * r + 769 * g + 189 * b) * 1000;
    c[1] = (349 * r + 686 * g + 168 * b) * 1000;
    c[2] = (272 * r + 534 * g + 131 * b) * 1000;
}

static void overlay(jlong *c, const jlong *k) {
    for (int i = 0; i < 3; i++) c[i] = (c[i] * 1000 + (k[i] - c[i]) * k[3]) * 1000;
}

JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_brightness(
        JNIEnv *env, jclass cls, jintArray pixels, jint value) {
    jlong k[] = {value};
    run(env, pixels, brightness, k);
}

JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_contrast(
        JNIEnv *env, jclass cls, jintArray pixels, jint factor) {
    jlong k[] = {factor};
    run(env, pixels, contrast, k);
}

JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_saturation(
        JNIEnv *env, jclass cls, jintArray pixels, jint level) {
    jlong k[] = {level};
    run(env, pixels, saturation, k);
}

JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_sepia(
        JNIEnv *env, jclass cls, jintArray pixels) {
    run(env, pixels, sepia, NULL);
}

JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_overlay(
        JNIEnv *env, jclass cls, jintArray pixels, jint color, jint amount) {
    jlong k[] = {(color >> 16) & 255, (color >> 8) & 255, color & 255, amount};
    run(env, pixels, overlay, k);
}
