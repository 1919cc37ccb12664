package com.sytetor.lib.android.util.connection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*
 * Checks, on the UI thread and without network I/O, that the device has an active connection.
 * When it has none, an alert with the "no connection" text is shown and isConnected returns false.
 * baseUrl and resNoServer are accepted for the callers' sake; no server check is made.
 */
public class UtilConnectionDialogValid {

    private Activity activity;
    private int resNoFound;

    public UtilConnectionDialogValid(Activity activity, String baseUrl, int resNoServer, int resNoFound) {
        this.activity = activity;
        this.resNoFound = resNoFound;
    }

    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(resNoFound))
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return false;
    }
}
