/*
 * Asks the user for a set of Android runtime permissions: permissions are added to a list, then
 * showRequestPermission checks which are still missing and either requests them or first explains
 * through a dialog. The first call that finds a missing permission goes straight to the system
 * prompt; later calls show a dialog first, since a permission marked never-ask-again gets no
 * prompt. The Activity's onRequestPermissionsResult receives the outcome under the given request
 * code.
 */
package com.jalnodex.app.taxifacil.client.ui.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jalnodex.app.taxifacil.client.R;

import java.util.ArrayList;
import java.util.List;

public class MyUtilPermision {

    /**
     * Kept per instance, so the direct request happens at most once per object.
     */
    private boolean isFisrtTime = true;

    public Activity context;
    public List<String> listManifestPermission = new ArrayList<>();

    public MyUtilPermision(Activity context)
    {
        this.context = context;
    }

    public void addPermission(String manifestPermisison)
    {
        listManifestPermission.add(manifestPermisison);
    }

    public boolean showRequestPermission(final int activityRequestCode)
    {
        boolean result = false;

        final List<String> permissionsNeeded=new ArrayList<>();
        for(String manifestPermission : listManifestPermission){
            if (ActivityCompat.checkSelfPermission(context,manifestPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(manifestPermission);
            }
        }

        // Returns false only when every listed permission is granted, including an empty list; any
        // missing one makes the result true whichever branch runs.
        if (permissionsNeeded.size()>=1) {
            if(isFisrtTime)
            {
                isFisrtTime = false;
                ActivityCompat.requestPermissions(context,
                        permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                        activityRequestCode);
            }
            else {

                // Rationale is false both before the first request and after the user chose
                // never-ask-again; the first case was handled above, so false for every permission
                // here is treated as never-ask-again.
                boolean existShouldRational=false;
                for(String manifestPermission : listManifestPermission){
                    if (ActivityCompat.shouldShowRequestPermissionRationale(context, manifestPermission)) {
                        existShouldRational=  true;
                    }
                }
                if (!existShouldRational){
                    UtilPermissionRequest.showDialogNeverAskAgain(context, R.string.permission_ALL_rationaly);
                }
                else{
                    //Show an explanation to the user *asynchronously* -- don't block
                    //this thread waiting for the user's response! After the user
                    //sees the explanation, try again to request the permission.
                    String message =         "Necesitamos que acepte algunos permisos para poder funcionar correctamente";

                    UtilBuildDialog.showDialogSuccessConfirm(context, "Permisos", message,
                            "Aceptar", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // The dialog cannot be cancelled, so it is dismissed here.
                                    sweetAlertDialog.dismiss();
                                    ActivityCompat.requestPermissions(context,
                                            permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                                            activityRequestCode);
                                }
                            }, null, null);

                }
            }

            result = true;
        }

        return result;
    }

    /**
     * Runs the same check with the given code; once a first request has been made, a permission
     * still missing leads to a dialog instead of a direct request.
     */
    public boolean showRequestPermissionResult(int requestCode)
    {
        return showRequestPermission(requestCode);
    }
}
