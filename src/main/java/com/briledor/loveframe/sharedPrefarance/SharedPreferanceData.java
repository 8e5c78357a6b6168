package com.briledor.loveframe.sharedPrefarance;

import android.content.Context;

import java.util.Set;

public class SharedPreferanceData {

    // the app's default preferences file; null when the key was never stored
    public static Set<String> getStringSetFromSharedpreference(Context context, String key) {
        // "<package>_preferences" is the file PreferenceManager.getDefaultSharedPreferences uses,
        // so values stored there are read here.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getStringSet(key, null);
    }
}
