package com.sytetor.lib.android.util.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class UtilPermissionsCheck {

    public static final String TAG = "Permiss_check";

    /**
     * @param context context
     * @param permission permission string
     * @return true if the permission is granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        // Starts at PERMISSION_GRANTED, so below Android M this always reports granted,
        // matching install-time permissions there.
        int res = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)  {
            res = context.checkSelfPermission(permission);
        }
        Log.v(TAG, "permission: " + permission + " = \t\t" + (res == PackageManager.PERMISSION_GRANTED ? "GRANTED" : "DENIED"));
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @param context context
     * @param permissions permissions string
     *
     * @return true if all request has grant perms
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // There is no early exit, so every permission is checked and logged. An empty list returns
        // true.
        boolean sucess = true;
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                sucess = false;
            }
        }
        return sucess;
    }
}
