package com.sytetor.lib.android.util.storage;

import android.content.Context;

import java.io.File;

/*
 * Files owned by the app.
 */
public class UtilFile {

    /**
     * A File named name in the app's external files dir (its internal files dir when there is no
     * external storage), or null when the directory cannot be made.
     */
    public static File getOutputMediaFile(Context context, String name) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        return new File(dir, name);
    }
}
