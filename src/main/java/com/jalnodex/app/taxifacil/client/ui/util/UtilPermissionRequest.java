/*
 * Helpers for Android runtime-permission flows built on the PermissionsDispatcher
 * PermissionRequest. The rationale dialog's two buttons either resume or abandon a pending
 * request. The never-ask-again dialog's confirm button opens this app's system settings screen
 * through launchAppSettings. That screen is started for result with REQUEST_CODE_APP_SETTING, so
 * the calling activity can recognise its return in onActivityResult.
 */
package com.jalnodex.app.taxifacil.client.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jalnodex.app.taxifacil.client.R;

import permissions.dispatcher.PermissionRequest;

public class UtilPermissionRequest {
    /**
     * Request code passed to startActivityForResult so the caller's onActivityResult can tell the
     * settings screen's return apart from other results.
     */
    public final static int REQUEST_CODE_APP_SETTING = 1212;


    public static void launchAppSettings(Activity context) {
        // A null activity makes the call do nothing rather than throw.
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The "package:" URI makes the details screen open on this app's own entry.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // NO_HISTORY together with EXCLUDE_FROM_RECENTS keeps the settings screen off the back
            // stack and out of the recents list once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivityForResult(intent, REQUEST_CODE_APP_SETTING);
        }
    }

    public static void showDialogPermissionRattionaly(Context context, final PermissionRequest request, int stringIdRationaly) {
        // Each listener keeps the request in its own field, set by build(), which returns the
        // listener itself so it can be created and assigned in one expression.
        DialogInterface.OnClickListener listenerPositive = new DialogInterface.OnClickListener() {
            PermissionRequest request;

            public DialogInterface.OnClickListener build(PermissionRequest request) {
                this.request = request;
                return this;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // proceed lets the library go on to the system permission prompt.
                request.proceed();
            }
        }.build(request);

        DialogInterface.OnClickListener listenerNegative = new DialogInterface.OnClickListener() {
            PermissionRequest request;

            public DialogInterface.OnClickListener build(PermissionRequest request) {
                this.request = request;
                return this;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel abandons the pending request instead of showing the system prompt.
                request.cancel();
            }
        }.build(request);
        new AlertDialog.Builder(context)
                .setMessage(stringIdRationaly)
                .setPositiveButton(R.string.permission_button_allow, listenerPositive)
                .setNegativeButton(R.string.permission_button_denied, listenerNegative)
                .show();
    }

    public static void showDialogNeverAskAgain(final Activity context, final int stringIdPermissionRationaly) {
        // The message is the rationale text followed directly by the never-ask-again text, with no
        // separator added between them.
        UtilBuildDialog.showDialogWarningConfirm(context,
                context.getString(R.string.permision_never_ask_again_title),
                context.getString(stringIdPermissionRationaly) + context.getString(R.string.permision_never_ask_again_msg),
                context.getString(R.string.permission_never_ask_again_button_config),
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The dialog is dismissed before leaving for the settings screen.
                        sweetAlertDialog.dismiss();
                        launchAppSettings(context);
                    }
                },null,null);
    }
}
