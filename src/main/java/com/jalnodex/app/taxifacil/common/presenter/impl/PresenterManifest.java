/*
 * Startup presenter that fetches the app manifest from the server, then either continues to login
 * or asks the user to update. setAppTipo must be called before getManifest, because the request
 * sends the stored tipoApp. ProxyManifest reports back to this same object through onSuccess and
 * onFailure. On an OK response it stores the web-service version in the static
 * ConstServices.BASE_URL_VERSION, shared with other callers, and then compares the server's app
 * version with the installed version code. Non-OK codes and failures both show an alert that
 * closes the activity.
 */
package com.jalnodex.app.taxifacil.common.presenter.impl;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jalnodex.app.taxifacil.common.interfaces.presenter.IPresenterManifest;
import com.jalnodex.app.taxifacil.common.interfaces.ui.IActivityManifest;
import com.jalnodex.app.taxifacil.common.proxy.ProxyManifest;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.jalnodex.app.taxifacil.common.proxy.constants.DeviceSoCons;
import com.jalnodex.app.taxifacil.common.proxy.constants.ResponseCode;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestManifest;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseManifest;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.sytetor.lib.android.util.app.UtilAppInfo;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.mvc.presenter.BasePresenter;

import java.lang.reflect.InvocationTargetException;

public class PresenterManifest extends BasePresenter implements IPresenterManifest, IListenerServiceTaxiResponse {
    private ProxyManifest proxyManifest;
    private IActivityManifest iActivity;
    private int tipoApp;

    public PresenterManifest(IActivityManifest iActivity) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        super(iActivity);
        this.iActivity = iActivity;
        // The proxy receives this presenter as its listener, so its results come back to onSuccess
        // or onFailure below.
        proxyManifest = new ProxyManifest(this);
    }

    @Override
    public void getManifest() {
        callGetManifest();
    }

    @Override
    public void setAppTipo(int tipoApp) {
        this.tipoApp = tipoApp;
    }

    private void callGetManifest() {
        DtoRequestManifest dtoRequestManifest = new DtoRequestManifest();
        // If setAppTipo was never called, tipoApp is still 0 and 0 is what gets sent.
        dtoRequestManifest.appTipo = this.tipoApp;
        dtoRequestManifest.so = DeviceSoCons.SO_ANDROID;
        // The client's package name goes to the server alongside the app type and operating
        // system.
        dtoRequestManifest.packageClient = UtilAppInfo.getPackageName(getContext());
        proxyManifest.getManifest(dtoRequestManifest);
    }

    @Override
    public void onSuccess(Object response, Object request, int codeResponse) {
        Log.d("GET MANIFEST", "OK");
        // Any code other than OK falls into the same error alert as a failure, even when a
        // response object is present.
        if (codeResponse == ResponseCode.OK) {
            DtoResponseManifest dtoResponse = (DtoResponseManifest) response;
            // The version is stored before the update check, so it is kept even when the update
            // dialog follows.
            ConstServices.BASE_URL_VERSION = dtoResponse.wsVersion;
            // The comparison is strictly greater: server 13 against installed 12 opens the update
            // dialog, while server 12 against installed 12 goes straight to login.
            if (dtoResponse.appVersion > UtilAppInfo.getAppVersionCode(getContext())) {
                makeDialogInstall(dtoResponse.msg,dtoResponse.obligatorio, dtoResponse.linkInstall);
            } else {
                iActivity.launchLogin();
            }
        } else {
            Log.d("GET MANIFEST", "ERROR");
            UtilDialogAlert.showAlertYes(getContext(), "Inicio", "No se pudo sincronizar la aplicación, por favor intente luego", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Closing the activity ends startup, because there is no retry path from this
                    // alert.
                    getContext().finish();
                }
            });
        }
    }

    @Override
    public void onFailure(TaxiExpection taxiExpection, Object o) {
        Log.d("GET MANIFEST", "ERROR");
        UtilDialogAlert.showAlertYes(getContext(), "Inicio", "No se pudo sincronizar la aplicación, por favor intente luego", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getContext().finish();
            }
        });
    }

    private void makeDialogInstall(String msg,boolean obligatorio, final String linkInstall) {
        // A mandatory update offers only one button, and that button always closes the activity
        // after opening the store.
        if(obligatorio){
            UtilDialogAlert.showAlertYes(getContext(), "Actualización", msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + UtilAppInfo.getPackageName(getContext()))));
                    } catch (ActivityNotFoundException anfe) {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + UtilAppInfo.getPackageName(getContext()))));
                    }
                    // finish runs after either store branch, so the old version cannot be used
                    // past this dialog.
                    getContext().finish();
                }
            });
        }else {

            // An optional update offers "Actualizar", which opens the store and closes the
            // activity, and "Continuar", which goes on to login.
            UtilDialogAlert.showAlertYesNo(getContext(), "Actualización",msg , "Actualizar", "Continuar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + UtilAppInfo.getPackageName(getContext()))));
                    } catch (ActivityNotFoundException anfe) {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + UtilAppInfo.getPackageName(getContext()))));
                    }
                    getContext().finish();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Choosing to continue leads to the same login path taken when no newer
                    // version exists.
                    iActivity.launchLogin();
                }
            });
        }
    }
}
