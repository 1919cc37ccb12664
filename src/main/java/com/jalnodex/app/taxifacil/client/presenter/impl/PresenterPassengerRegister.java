/*
 * Registers a new passenger. registerPassenger first checks the birth date and age, then adds
 * device data, shows a progress dialog and starts the Saripaar Validator. The validator's
 * callbacks either mark the invalid fields, or map the stored model to a request DTO and send it
 * through ProxyRegister. The proxy answers through onSuccess or onFailure, which close the same
 * dialog and show the outcome; a successful registration finishes the activity once the user
 * confirms. modelRegisterPassenger and dialogProgressRegistration are set in registerPassenger and
 * read by every later callback, so that method has to run first.
 */
package com.jalnodex.app.taxifacil.client.presenter.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterPassengerRegister;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityPassengerRegister;
import com.jalnodex.app.taxifacil.client.mapper.MapperDto;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelPassengerRegister;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityPassengerRegister;
import com.jalnodex.app.taxifacil.common.proxy.ProxyRegister;
import com.jalnodex.app.taxifacil.common.proxy.constants.DeviceSoCons;
import com.jalnodex.app.taxifacil.common.proxy.constants.ResponseCode;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestRegisterPassenger;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseRegisterPassenger;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.sytetor.lib.android.util.app.UtilAppInfo;
import com.sytetor.lib.android.util.device.UtilDeviceInfo;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.mvc.presenter.anotation.ObservableCycleMain;
import com.sytetor.lib.android.util.mvc.presenter.observer.ObserverLocation;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Years;

public class PresenterPassengerRegister extends BasePresenterSesion implements Validator.ValidationListener, IPresenterPassengerRegister, IListenerServiceTaxiResponse {
    private IActivityPassengerRegister iActivity;
    private Validator validator;
    @ObservableCycleMain
    public ObserverLocation observerLocation;
    private ProxyRegister proxyRegister;
    /**
     * Holds the model between the validation request and the service call; it is only assigned
     * after the birth-date and age checks pass.
     */
    private ModelPassengerRegister modelRegisterPassenger;
    /**
     * Shown before validation starts. It is dismissed on validation failure or on the proxy's
     * answer; after validation succeeds it stays open until the service replies.
     */
    private AlertDialog dialogProgressRegistration;

    /**
     * The validator is bound to the activity's context and the proxy gets this presenter as its
     * listener, so validation results and service replies both come back to methods of this class.
     */
    public PresenterPassengerRegister(IActivityPassengerRegister iActivity) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        super(iActivity);
        this.iActivity = iActivity;
        this.onCreate();
        validator = new Validator(iActivity.getContext());
        validator.setValidationListener(this);
        proxyRegister = new ProxyRegister(this);
    }


    @Override
    public void registerPassenger(ModelPassengerRegister model) {
        // A missing birth date only raises an alert; no model is stored and no dialog is opened.
        if (model.dateBirth == null) {
            UtilDialogAlert.showAlert(getContext(), "Fecha de Nacimiento", "Por favor indique su fecha de nacimiento.");
        } else {
            DateTime start = new DateTime(model.dateBirth);
            DateTime end = new DateTime(new Date());
            // yearsBetween counts whole years only, so a birth date 17 years and 11 months before
            // today gives 17 and is rejected below.
            Years years = Years.yearsBetween(start, end);
            int numberOfYears = years.getYears();
            if (numberOfYears < 18) {
                UtilDialogAlert.showAlert(getContext(), "Fecha de Nacimiento", "Debe ser mayor de edad para usar nuestros servicios. ( su edad " + numberOfYears+" )");
            } else {
                // 1 identifies an Android device
                model.soDevice = DeviceSoCons.SO_ANDROID;
                model.appVersion = UtilAppInfo.getAppVersionCode(getContext());
                model.soVersion = Build.VERSION.RELEASE;
                model.imei = UtilDeviceInfo.getImei(getContext());
                modelRegisterPassenger = model;
                // The dialog must exist before validate is called, because onValidationFailed and
                // the later service callbacks dismiss it.
                dialogProgressRegistration = iActivity.showProgressDialog("Registrando", "Validando datos..");
                dialogProgressRegistration.show();
                // Passing true asks Saripaar to validate asynchronously; the outcome arrives
                // through onValidationSucceeded or onValidationFailed.
                validator.validate(true);

            }
        }
    }


    @Override
    public void onValidationSucceeded() {
        // The progress dialog is left open here and is closed when the proxy answers.
        callServiceRegisterPassenger();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown on its own field when that field is an EditText, otherwise as a
        // toast; a summary alert follows after all of them.
        dialogProgressRegistration.dismiss();
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
        UtilDialogAlert.showAlert(getContext(), "Registro", "Algunos datos no son validos, por favor reviselo");
    }


    private void callServiceRegisterPassenger(){
        // Reads the model stored by registerPassenger, which is only set after the age check
        // passes.
        DtoRequestRegisterPassenger dto= MapperDto.MDtoRequestRegisterPassenger.map(modelRegisterPassenger);
        proxyRegister.registerNewPassenger(dto);
    }

    @Override
    public void onSuccess(Object response, Object request, int codeResponse) {
        // Only replies to a passenger-registration request are handled, since the listener
        // interface receives responses by request object.
        if (request instanceof DtoRequestRegisterPassenger) {
            dialogProgressRegistration.dismiss();
            onSuccessRegisterPassenger(response,codeResponse);
        }
    }

    private void onSuccessRegisterPassenger(Object response,int codeResponse){
        // With an ERROR code the reply is the error body, not a DtoResponseRegisterPassenger.
        if ( codeResponse== ResponseCode.ERROR){
            UtilDialogAlert.showAlert(getContext(),"Registro","Lo sentimos, no se pudo registrar, por favor intente luego.");
        }else{
            String msg="";
            // When the code is not ERROR, the reply is cast to DtoResponseRegisterPassenger and
            // its result picks the message.
            switch (((DtoResponseRegisterPassenger) response).result){
                case UtilStates.UtilResultRegisterPassenger.OK:
                    //MUESTRA MENSAJE DE EXITO AL REGISTRO CON ENVIO DE CORREO Y AL FINALIZAR CIERRA LA ACTIVIDAD
                    UtilDialogAlert.showAlertYes(getContext(), "Registro", "Bienvenido!, su registro fue exitosó, le enviamos un correo de confirmación para activar su cuenta.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getContext().finish();
                        }
                    });
                    // Returning skips the shared alert below, so the success case shows only the
                    // confirmation dialog and then closes the screen.
                    return ;
                case UtilStates.UtilResultRegisterPassenger.PHONE:
                    msg="Ya existe una cuenta con el número que indica, por favor revíselo";
                    break;
                case UtilStates.UtilResultRegisterPassenger.EMAIL:
                    msg="Ya existe una cuenta con el correo que indica, por favor revíselo";
                    break;
                case UtilStates.UtilResultRegisterPassenger.NAME_COMPLETE:
                    msg="Ya existe una cuenta con el nombre que indica, por favor revíselo";
                    break;
                case UtilStates.UtilResultRegisterPassenger.AGE:
                    msg="Debe ser mayor de 14 años para poder registrarse en nuestros servicios.";
                    break;
                case UtilStates.UtilResultRegisterPassenger.ALONE_CONFIRMATE:
                    msg="Ya existe una cuenta con sus datos, falta confirmar la dirección, por favor revise su correo.";
                    break;
                case UtilStates.UtilResultRegisterPassenger.NO_SEND_MAIL:
                    msg="Lo sentimos hubo un error, al enviarle el correo de confirmación, por favor contacte con soporte para atenderlo inmediatamente";
                    break;
            }

            // One alert serves every non-OK result with the message chosen in the switch.
            UtilDialogAlert.showAlert(getContext(),"Registro",msg);

        }
    }

    @Override
    public void onFailure(TaxiExpection taxiExpection, Object request) {
        // Failures of other request types are ignored and leave the dialog as it is.
        if (request instanceof DtoRequestRegisterPassenger) {
            dialogProgressRegistration.dismiss();
            UtilDialogAlert.showAlert(getContext(),"Registro","Ocurrió un error en el registro, por favor intente luego");
        }
    }


    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // The base class handles its own request codes first; only the e-mail picker result is
        // processed here.
        super.onResult(requestCode, resultCode, data);
        // 881: request code of the e-mail selection
        if (requestCode == ActivityPassengerRegister.REQUEST_CODE_EMAIL) {
            // A cancelled picker leaves the e-mail field unchanged.
            if (resultCode == Activity.RESULT_OK) {
                iActivity.setEmail(data);
            }
        }
    }


}
