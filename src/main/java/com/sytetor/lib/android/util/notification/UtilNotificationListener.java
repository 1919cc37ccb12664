package com.sytetor.lib.android.util.notification;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/*
 * Class for app notification access
 */
public class UtilNotificationListener {

    /**
     * Verify if the pckgname has notification access.
     *
     * @param ctx context
     * @param pkgName com.sytetor....
     * @return true is have perms
     */
    public static boolean isNotificationServiceRunning(Context ctx, String pkgName) {
        ContentResolver contentResolver = ctx.getContentResolver();
        // A null value here is treated as no access.
        String enabledNotificationListeners =
                Settings.Secure.getString(contentResolver, "enabled_notification_listeners");
        // This is a plain substring test, so pkgName counts as enabled wherever it appears inside
        // any entry, not only as an exact package match.
        return enabledNotificationListeners != null && enabledNotificationListeners.contains(pkgName);
    }

    /**
     * @param ctx context
     * @return true if have permiss notif
     */
    public static boolean isNotificationServiceRunning(Context ctx) {
        return  isNotificationServiceRunning(ctx, ctx.getPackageName());
    }

    /**
     * Intent that redirect to {@link android.app.Activity} Settings
     * with notification access activity
     *
     * @return Intent to Notification Access Settings Activity
     */
    public static Intent makeIntentSettingNotificaionListener() {
        return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
    }

    /**
     * Launches the {@link android.app.Activity} Settings
     * with notification access activity
     *
     * @param ctx context
     */
    public static void launchSettingNotificationListener(Context ctx) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so ctx should be an Activity; Android needs that
        // flag when starting from other contexts.
        ctx.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
