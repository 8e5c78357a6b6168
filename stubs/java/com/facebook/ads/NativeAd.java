// Stand-in for the Facebook Audience Network SDK's native ad: there are no ad services here, so it never loads.
package com.facebook.ads;

import android.content.Context;

public class NativeAd {
    public NativeAd(Context context, String placementId) {
    }

    /**
     * Always false here; the SDK returns true once an ad loads.
     */
    public boolean isAdLoaded() {
        return false;
    }
}
