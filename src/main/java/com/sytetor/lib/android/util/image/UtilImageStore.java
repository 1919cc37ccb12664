/*
 * Writes a Bitmap to a media file and returns that file's path, or null on any failure.
 */
package com.sytetor.lib.android.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sytetor.lib.android.util.storage.UtilFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UtilImageStore {
    /**
     * Returns null when the target file can't be obtained, compression reports failure, or opening
     * or writing the stream throws; only a fully written file yields a path.
     */
    public static String getPathBitmapToFile(Bitmap image, Context context, String phothoName) {
        String filePath = null;
        File pictureFile = UtilFile.getOutputMediaFile(context, phothoName);
        if (pictureFile == null) {
            Log.d(
                    "UTIL_TAG",
                    "Error creating media file, check storage permissions: ");
            return filePath;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // PNG is lossless, so Android ignores the quality value 90 here.
            boolean written = image.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            if (!written) {
                return filePath;
            }
        } catch (FileNotFoundException e) {
            Log.d("TAG_UTIL", "File not found: " + e.getMessage());
            e.printStackTrace();
            return filePath;
        } catch (IOException e) {
            Log.d("TAG_UTIL", "Error accessing file: " + e.getMessage());
            e.printStackTrace();
            return filePath;
        }
        // The path is set only after the stream is closed and compression succeeded.
        filePath=pictureFile.getPath();
        return filePath;
    }
}
