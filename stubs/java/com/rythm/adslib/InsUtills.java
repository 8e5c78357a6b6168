// Stand-in for the maker's ad library (com.rythm.adslib), which no registry serves: its install helpers.
// The maker's reminder notifications need its servers, so none is scheduled here.
package com.rythm.adslib;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class InsUtills {
    public static void scheduleRepeatingLocalNotification(Context context) {
    }

    public static void printAndroidID(Context context) {
        Log.d("InsUtills", "android id: " + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
