/*
 * Handles passenger login. It validates the form, sends a session request with credentials,
 * location and device details, and stores the session when the server accepts it. validateToLogin
 * triggers the validator built in onCreate. Its callbacks either mark invalid fields or call
 * performRequest. The proxy answers through onSuccess or onFailure, which always hide the progress
 * shown before the request. An accepted login saves session and client data and then launches the
 * next screen. A rejected one shows a message chosen by the server's result code.
 */
package com.jalnodex.app.taxifacil.client.presenter.impl;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityLogin;
import com.jalnodex.app.taxifacil.client.mapper.MapperDto;
import com.jalnodex.app.taxifacil.client.peristence.ConstPreference;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoClientData;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelLogin;
import com.jalnodex.app.taxifacil.common.proxy.ProxySesion;
import com.jalnodex.app.taxifacil.common.proxy.constants.ResponseCode;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestToken;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseTokenClient;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.sytetor.lib.android.util.device.UtilDeviceInfo;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.keyboard.UtilKeyBoard;
import com.sytetor.lib.android.util.location.UtilGps;
import com.sytetor.lib.android.util.mvc.presenter.anotation.ObservableCycleMain;
import com.sytetor.lib.android.util.mvc.presenter.observer.ObserverLocation;
import com.sytetor.lib.android.util.preference.UtilPreferences;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class PresenterLogin extends BasePresenterSesion implements Validator.ValidationListener, IListenerServiceTaxiResponse {


    /**
     * Created in onCreate, so validateToLogin must not run before onCreate.
     */
    private Validator validator;
    private IActivityLogin iActivityLogin;
    /**
     * Not assigned in this class; performRequest and onSuccess dereference it, so it must be set
     * before a login starts.
     */
    @ObservableCycleMain
    private ObserverLocation observerLocation;
    private ProxySesion proxy;

    private DaoClientData daoClientData;

    /**
     * The proxy gets this presenter as listener, so login replies arrive in onSuccess or
     * onFailure.
     */
    public PresenterLogin(IActivityLogin iActivityLogin) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        super(iActivityLogin);
        this.iActivityLogin = iActivityLogin;
        proxy = new ProxySesion(this);
        daoClientData = new DaoClientData();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        validator = new Validator(iActivityLogin.getContext());
        validator.setValidationListener(this);
    }

    public void validateToLogin() {
        // Saripaar's async flag runs the rules in the background; the outcome arrives in
        // onValidationSucceeded or onValidationFailed.
        validator.validate(true);
    }

    private void launchNextActivity() {
        Intent i = new Intent();
        iActivityLogin.launchStarApp(i);
    }

    @Override
    public void onValidationSucceeded() {
        // Reached only when every rule passes; the activity supplies the entered data.
        performRequest(iActivityLogin.getLoginData());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown inline on its EditText; a view of any other type falls back to a
        // toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setError(message);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void performRequest(ModelLogin modelLogin) {
        UtilKeyBoard.hideKeyBoard(getContext());
        // Whatever token is stored under KEY_GSM goes into the request.
        modelLogin.tokenGcm = UtilPreferences.getString(getContext(), ConstPreference.KEY_GSM);

        // Without a current fix, the fixed fallback pair below is sent instead, and onSuccess may
        // later store it.
        Location location = observerLocation.getLocationMonitor().getCurrentLocation();

        if (location != null) {
            modelLogin.latitud = observerLocation.getLocationMonitor().getCurrentLocation().getLatitude();
            modelLogin.longitud = observerLocation.getLocationMonitor().getCurrentLocation().getLongitude();
        } else {
            // fallback position when no location fix is available
            modelLogin.latitud = -12.016896;
            modelLogin.longitud = -77.064412;
        }
        // Hidden again by onSuccess or onFailure.
        iActivityLogin.showProgress();
        DtoRequestToken dtoRequest = MapperDto.MDtoRequestLogin.map(modelLogin);

        String imei;
        // With an IMEI available, the device is flagged as having a chip. Otherwise the Android ID
        // goes in the same imei field with the flag false.
        if (UtilDeviceInfo.imeiAvailable(getContext())) {
            dtoRequest.deviceWhitChip = true;
            imei = UtilDeviceInfo.getImei(getContext());
        } else {
            dtoRequest.deviceWhitChip = false;
            imei = UtilDeviceInfo.getAndroidId(getContext());
        }
        dtoRequest.imei = imei;
        dtoRequest.soVersion = Build.VERSION.RELEASE;
        dtoRequest.deviceIsTabler = UtilDeviceInfo.isTablet(getContext());
        dtoRequest.deviceModel = UtilDeviceInfo.getDeviceName();
        dtoRequest.gpsActive = UtilGps.isEnableGps(getContext());

        proxy.getSesionClient(dtoRequest);
    }

    @Override
    public void onSuccess(Object response, Object request, int responseCode) {
        iActivityLogin.dismissProgress();
        // Only an OK transport code reaches the result check; any other code just shows a toast.
        if (responseCode == ResponseCode.OK) {
            DtoRequestToken dtoRequestToken = (DtoRequestToken) request;
            DtoResponseTokenClient result = (DtoResponseTokenClient) response;
            if (result.result != UtilStates.UtilResultSesionPassenger.OK) {
                // Default for result codes not listed below. For example, NO_COINCIDE selects
                // sesion_no_coincide, while an unlisted code keeps sesion_no_ok.
                int idMSg = R.string.sesion_no_ok;

                switch (result.result) {
                    case UtilStates.UtilResultSesionPassenger.NOT_EMAIL_CONFIRMATE:
                        idMSg = R.string.sesion_no_confirmate;
                        break;
                    case UtilStates.UtilResultSesionPassenger.NOT_PASSENGER:
                        idMSg = R.string.sesion_no_passenger;
                        break;
                    case UtilStates.UtilResultSesionPassenger.NO_COINCIDE:
                        idMSg = R.string.sesion_no_coincide;
                        break;

                    case UtilStates.UtilResultSesionPassenger.UPDATE_IMEI:
                        idMSg = R.string.sesion_update_imei;
                        break;

                    case UtilStates.UtilResultSesionPassenger.OTHER_IMEI:
                        idMSg = R.string.sesion_other_imei;
                        break;
                }
                UtilDialogAlert.showAlert(getContext(), "Sesión", getContext().getString(idMSg));
            } else {
                // The session is saved before the client data, and both are saved before the next
                // screen launches.
                getDaoClientSesion().saveSesion(result.nombre,
                        result.number,
                        result.tokenGenerated,
                        result.idTokenSesion,
                        result.numberAlert1,
                        result.numberAlert2,
                        result.numberAlert3,
                        result.apellidoPaterno,
                        result.apellidoMaterno,
                        result.correoUsuario,
                        result.idUsuario);

                Location location = observerLocation.getLocationMonitor().getCurrentLocation();
                double latitud;
                double longitud;


                // Prefers a fresh fix. Otherwise it reuses the coordinates sent in the request,
                // which may be the fallback pair.
                if (location != null) {
                    latitud = observerLocation.getLocationMonitor().getCurrentLocation().getLatitude();
                    longitud = observerLocation.getLocationMonitor().getCurrentLocation().getLongitude();
                } else {
                    latitud = dtoRequestToken.latitud;
                    longitud = dtoRequestToken.longitud;
                }

                daoClientData.saveClientData(result.idTokenSesion, result.nombre, latitud, longitud);
                launchNextActivity();
            }
        } else {
            Toast.makeText(getContext(), "OK:ERROR CODE", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(TaxiExpection taxiExpection, Object request) {
        // Progress is hidden before the alert shows the exception's message.
        iActivityLogin.dismissProgress();
        UtilDialogAlert.showAlert(getContext(), "Alerta", taxiExpection.message);
    }
}
