// Stand-in for the maker's ad library (com.rythm.adslib), which no registry serves. There are no ad services here:
// no banner or native ad ever loads, and a full-screen ad has nothing to show, so the screen that was to open when
// the ad closed opens at once.
package com.rythm.adslib;

import android.content.Context;
import android.content.Intent;

import com.facebook.ads.NativeAd;

public class AdUtils {
    public static void LoadBannerAdsFB(Context context, String adUnitId) {
    }

    public static NativeAd LoadNative300Ads(Context context, String adUnitId) {
        return new NativeAd(context, adUnitId);
    }

    public static void openOnAdDismiss(Intent intent) {
    }

    public static void showFullAd(Context context, Intent intent, String adUnitId) {
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
