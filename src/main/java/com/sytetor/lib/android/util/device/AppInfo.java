/*
 * Holds the name, package, version name and code, and icon of one installed app.
 */
package com.sytetor.lib.android.util.device;

import android.graphics.drawable.Drawable;
import android.util.Log;

public class AppInfo {
    public String appname = "";
    public String pname = "";
    public String versionName = "";
    public int versionCode = 0;
    public Drawable icon;

    public void prettyPrint() {
        // Logs the four text fields tab-separated under the "APPS" tag; the icon is not logged.
        Log.i("APPS", appname + "\t" + pname + "\t" + versionName + "\t" + versionCode);
    }
}
