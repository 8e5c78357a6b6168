// Stand-in for the Facebook Audience Network SDK's native ad view: an ad that never loads renders as an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type { HEIGHT_300 }

    /**
     * Always an empty view here, not the SDK's rendered ad.
     */
    public static View render(Context context, NativeAd ad, Type type, NativeAdViewAttributes attributes) {
        return new View(context);
    }
}
