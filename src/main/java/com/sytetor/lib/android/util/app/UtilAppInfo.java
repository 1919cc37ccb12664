package com.sytetor.lib.android.util.app;

import android.content.Context;
import android.content.pm.PackageManager;

/*
 * Package name and version code of the running app.
 */
public class UtilAppInfo {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * versionCode from the PackageManager (0 if the package cannot be found).
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
