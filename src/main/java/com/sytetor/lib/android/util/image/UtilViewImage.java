/*
 * Shows a drawable resource in an AlertDialog with an OK button; setAdjustViewBounds keeps the
 * image's aspect ratio when the view scales it.
 */
package com.sytetor.lib.android.util.image;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ImageView;

/*
 * Shows a drawable in a dialog.
 */
public class UtilViewImage {

    public static void showImageFromDrawable(int drawableRes, Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(drawableRes);
        imageView.setAdjustViewBounds(true);
        new AlertDialog.Builder(context)
                .setView(imageView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
