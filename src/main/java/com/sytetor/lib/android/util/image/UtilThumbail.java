/*
 * Loads an image file into an ImageView at reduced size to save memory, choosing a power-of-two
 * sample factor from the image bounds.
 */
package com.sytetor.lib.android.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class UtilThumbail {
    public static void setThumbailToImageView(ImageView ivImage, String selectedImagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectedImagePath, options);

        final int REQUIRED_SIZE = 200;
        int width_tmp = options.outWidth, height_tmp = options.outHeight;
        int scale = 1;
        // Halves both sides while each half stays at least 200. Example: 1000x800 gives 500x400
        // (scale 2), then 250x200 (scale 4); 125 is below 200, so it stops at 4. An undecodable
        // file reports -1 sizes and keeps scale 1.
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        // Second pass decodes the real pixels at 1/scale per side; for an undecodable file this is
        // null and the ImageView is cleared.
        Bitmap bm = BitmapFactory.decodeFile(selectedImagePath, options);
        ivImage.setImageBitmap(bm);
    }
}
