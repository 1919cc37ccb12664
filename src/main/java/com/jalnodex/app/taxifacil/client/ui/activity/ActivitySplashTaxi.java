/*
 * Splash screen for the client app. It wires a PresenterManifest to itself, registers the device
 * with Google Cloud Messaging on a background thread, and only after that asks the presenter for
 * the manifest. A failed registration shows an alert that closes the screen, and a successful one
 * is stored in preferences. The route to ActivityLogin passes through a runtime permission check.
 * launchLogin asks MyUtilPermision to request the permissions queued in initViews, and the login
 * screen opens at once, after the permission result, or after a return from the app settings
 * screen.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.peristence.ConstPreference;
import com.jalnodex.app.taxifacil.client.ui.util.MyUtilPermision;
import com.jalnodex.app.taxifacil.client.ui.util.UtilPermissionRequest;
import com.jalnodex.app.taxifacil.common.interfaces.presenter.IPresenterManifest;
import com.jalnodex.app.taxifacil.common.interfaces.ui.IActivityManifest;
import com.jalnodex.app.taxifacil.common.presenter.impl.PresenterManifest;
import com.jalnodex.app.taxifacil.common.proxy.constants.ClientCons;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.sytetor.lib.android.util.connection.UtilConnectionDialogValid;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.mvc.ui.activity.BaseActivity;
import com.sytetor.lib.android.util.preference.UtilPreferences;

import java.util.List;

public class ActivitySplashTaxi extends BaseActivity implements IActivityManifest {

    /**
     * Package-visible rather than private because the view binder in this package assigns it
     * directly.
     */
    @Bind(R.id.tv_msg)
    TextView tvMsgLoad;
    /**
     * Created lazily inside the background task on the first registration and reused afterwards.
     */
    GoogleCloudMessaging gcm;
    public MyUtilPermision myUtilPermision;
    private IPresenterManifest iPresenter;
    private UtilConnectionDialogValid utilConnectionValid;
    /**
     * Ties the permission request made in launchLogin to the matching branch in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged to Crashlytics and printed, and the activity stays
        // open instead of crashing.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash_taxi);
            // The presenter gets this activity as its view and is registered with the base
            // activity. It is told it serves the client app type before its own onCreate runs.
            iPresenter = new PresenterManifest(this);
            setiBasePresenter(iPresenter);
            iPresenter.setAppTipo(ClientCons.Tipo.CLIENT);
            iPresenter.onCreate();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            ex.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        // Connection checker built against the service base URL, with one message for an
        // unreachable server and one for no network.
        utilConnectionValid = new UtilConnectionDialogValid(this, ConstServices.getBaseUrl(), R.string.connection_no_server, R.string.connection_no_found);
        tvMsgLoad.setText("...sincronizando");
        // The permissions queued here are the ones launchLogin later asks MyUtilPermision to
        // request.
        myUtilPermision = new MyUtilPermision(this);
        myUtilPermision.addPermission(Manifest.permission.GET_ACCOUNTS);
        myUtilPermision.addPermission(Manifest.permission.READ_PHONE_STATE);
        myUtilPermision.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        myUtilPermision.addPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        getRegId();

    }

    public void getRegId() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // Starts empty, so a register call that yields nothing still counts as a failure
                // in onPostExecute.
                String msg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
                    }
                    msg = gcm.register("YOUR_GCM_SENDER_ID");
                    Log.i("GCM", msg);

                } catch (Exception ex) {
                    msg = "Error :" + ex.getMessage();
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                UtilLog.i("GSM KEY:" + msg);
                tvMsgLoad.setText("...verificando versión");
                // An empty result, or any text containing "Error", takes the failure branch. The
                // dialog's only button closes the splash screen.
                if (msg.equals("") || msg.contains("Error")) {
                    UtilDialogAlert.showAlertYes(ActivitySplashTaxi.this, "Inicio", "Lo sentimos hubo un problema la cargar los datos, por favor verifique su conección e inicie nuevamente", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                } else {
                    // The registration ID is stored under KEY_GSM before the manifest is
                    // requested, so it is saved whenever that request starts.
                    UtilPreferences.putString(getBaseContext(), ConstPreference.KEY_GSM, msg);
                    iPresenter.getManifest();
                }

            }
        }.execute();
    }

    @Override
    public void launchLogin() {
        // When showRequestPermission returns false, the login screen opens at once. When it
        // returns true, opening it is left to onRequestPermissionsResult or onActivityResult.
        boolean permissionRequested = myUtilPermision.showRequestPermission(REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
        if (!permissionRequested)
            launchLoginWrapped();
    }

    /**
     * Adds the permission to the list when it is not yet granted, and in that case returns false
     * only if the system would not show a rationale for it. A granted permission leaves the list
     * unchanged and returns true.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Handles only the request started by launchLogin. The result is passed back to
            // MyUtilPermision, and a false answer opens the login screen.
            case (REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS): {
                boolean permissionRequested = myUtilPermision.showRequestPermissionResult(REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                if (!permissionRequested)
                    launchLoginWrapped();
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from the app settings screen runs the permission check from launchLogin
        // again.
        if (requestCode == UtilPermissionRequest.REQUEST_CODE_APP_SETTING) {
            launchLogin();
        }
    }

    public void launchLoginWrapped() {
        // Calling finish after startActivity removes the splash from the back stack, so Back from
        // the login screen does not return here.
        Intent i = new Intent(ActivitySplashTaxi.this, ActivityLogin.class);
        startActivity(i);
        finish();
    }


}
