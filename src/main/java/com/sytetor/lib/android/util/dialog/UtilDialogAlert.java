package com.sytetor.lib.android.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/*
 * Simple AlertDialog helpers: an informative alert, an alert with one button and an alert with two.
 */
public class UtilDialogAlert {

    public static void showAlert(Context context, String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showAlertYes(Context context, String title, String msg, DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, onYes)
                .show();
    }

    /**
     * onNo may be null: the negative button then only closes the dialog.
     */
    public static void showAlertYesNo(Context context, String title, String msg, String yesText, String noText,
                                      DialogInterface.OnClickListener onYes, DialogInterface.OnClickListener onNo) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(yesText, onYes)
                .setNegativeButton(noText, onNo)
                .show();
    }
}
