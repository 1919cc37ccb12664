package com.sytetor.lib.android.util.device;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/*
 * Device identity and form factor.
 */
public class UtilDeviceInfo {

    /**
     * IMEI (device id) reported by the TelephonyManager, or null when there is none or it may not be
     * read (no READ_PHONE_STATE permission, or a system that no longer gives it to apps).
     */
    private static String readDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return (id == null || id.length() == 0) ? null : id;
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean imeiAvailable(Context context) {
        return readDeviceId(context) != null;
    }

    /**
     * The IMEI, or the Android ID when no IMEI can be read ("" if that is missing too).
     */
    public static String getImei(Context context) {
        String imei = readDeviceId(context);
        if (imei != null) {
            return imei;
        }
        String androidId = getAndroidId(context);
        return androidId == null ? "" : androidId;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Manufacturer and model, e.g. "samsung SM-G900F"; only the model when it already names the maker.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }
}
