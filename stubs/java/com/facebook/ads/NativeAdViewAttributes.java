// Stand-in for the Facebook Audience Network SDK's native ad colours (chained setters); an ad never loads here,
// so nothing reads them.
package com.facebook.ads;

/**
 * These setters drop their colours here, unlike the SDK.
 */
public class NativeAdViewAttributes {
    public NativeAdViewAttributes setBackgroundColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        return this;
    }
}
