package com.jalnodex.app.taxifacil.common.util;

import android.util.Log;

/*
 * App log at info level under one tag.
 */
public class UtilLog {

    private static final String TAG = "TAXI_FACIL";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
