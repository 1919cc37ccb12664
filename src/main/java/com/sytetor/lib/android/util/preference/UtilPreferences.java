package com.sytetor.lib.android.util.preference;

import android.content.Context;
import android.preference.PreferenceManager;

/*
 * String values in the app-wide default SharedPreferences.
 */
public class UtilPreferences {

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns null when the key was never stored.
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
