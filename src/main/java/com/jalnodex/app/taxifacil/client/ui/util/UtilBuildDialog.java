/*
 * Static helpers that build a SweetAlertDialog of a given kind, set its texts and listeners, and
 * show it at once. Only createProgressDialog returns its dialog; the others give the caller no
 * handle, so closing them is left to the user or to the listeners passed in.
 */
package com.jalnodex.app.taxifacil.client.ui.util;

import android.content.Context;
import android.graphics.Color;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class UtilBuildDialog {

    /**
     * Not cancelable, so back presses and outside taps don't close it; the caller keeps the
     * returned dialog and must dismiss it itself.
     */
    public static SweetAlertDialog createProgressDialog(Context context) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
        return pDialog;
    }

    public static void showErrorDialog(Context context, String message) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Alerta")
                .setContentText(message);
        pDialog.show();
    }

    public static void showSuccessDialog(Context context, String title, String msg, SweetAlertDialog.OnSweetClickListener onSweetConfirmClickListener) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(msg)
                .setConfirmClickListener(onSweetConfirmClickListener);
        pDialog.show();
    }

    /**
     * Uses the success icon like showSuccessDialog, only without a confirm listener.
     */
    public static void showDialogInfo(Context context, String title, String msg) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(msg);
        pDialog.show();
    }

    /**
     * Each null argument skips its setter, so the library's default text or behavior stays;
     * MyUtilPermision passes null for both cancel arguments.
     */
    public static void showDialogSuccessConfirm(Context context, String title, String msg,
                                                String confirmText, SweetAlertDialog.OnSweetClickListener listenerConfirm,
                                                String cancelText, SweetAlertDialog.OnSweetClickListener listenerCancel) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title);
        if(msg!=null)
            pDialog.setContentText(msg);
        if(confirmText!=null)
            pDialog.setConfirmText(confirmText);
        if(listenerConfirm!=null)
            pDialog.setConfirmClickListener(listenerConfirm);
        if(cancelText!=null)
            pDialog.setCancelText(cancelText);
        if(listenerCancel!=null)
            pDialog.setCancelClickListener(listenerCancel);

        // Back presses and outside taps can't close the dialog, so it ends only through its
        // buttons, and a confirm listener that is given is responsible for dismissing it, as
        // MyUtilPermision's does.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Same as showDialogSuccessConfirm but with the warning icon.
     */
    public static void showDialogWarningConfirm(Context context, String title, String msg,
                                                String confirmText, SweetAlertDialog.OnSweetClickListener listenerConfirm,
                                                String cancelText, SweetAlertDialog.OnSweetClickListener listenerCancel) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title);
        if(msg!=null)
            pDialog.setContentText(msg);
        if(confirmText!=null)
            pDialog.setConfirmText(confirmText);
        if(listenerConfirm!=null)
            pDialog.setConfirmClickListener(listenerConfirm);
        if(cancelText!=null)
            pDialog.setCancelText(cancelText);
        if(listenerCancel!=null)
            pDialog.setCancelClickListener(listenerCancel);

        pDialog.setCancelable(false);
        pDialog.show();
    }
}
