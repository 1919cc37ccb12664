/*
 * Runs the ride-in-progress screen. On creation it reads the order and driver ids from the intent,
 * shows the stored driver, and registers for location updates that feed the SOS text. Ending the
 * ride sends a passenger-finish request through ProxyRace. On success it either opens the rating
 * screen or, depending on ConfigGeneral.raiceWhitTest(), fetches the passenger-finish quiz through
 * ProxyQuiz and answers it with the first option. Both proxies report to the same onSuccess and
 * onFailure, which tell calls apart by the type of the request.
 */
package com.jalnodex.app.taxifacil.client.presenter.impl;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.client.aplication.ConfigGeneral;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterDriverInRaice;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityDriverInRaice;
import com.jalnodex.app.taxifacil.client.mapper.MapperModel;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoDriver;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelClientSesion;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelDriverFound;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelQuiz;
import com.jalnodex.app.taxifacil.common.proxy.ProxyQuiz;
import com.jalnodex.app.taxifacil.common.proxy.ProxyRace;
import com.jalnodex.app.taxifacil.common.proxy.constants.QuizCons;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestQuiz;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestQuizAnswer;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseQuizData;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.sytetor.lib.android.util.location.ILocationMonitor;
import com.sytetor.lib.android.util.mvc.presenter.anotation.InstanceByDefault;
import com.sytetor.lib.android.util.mvc.presenter.anotation.ObservableCycleMain;
import com.sytetor.lib.android.util.mvc.presenter.observer.ObserverLocation;
import com.sytetor.lib.android.util.notification.UtilToast;
import com.sytetor.lib.android.util.sms.UtilSendSMS;

import java.lang.reflect.InvocationTargetException;

public class PresenterDriverInRaice extends BasePresenterSesion implements IPresenterDriverInRaice, IListenerServiceTaxiResponse,ILocationMonitor {

    @InstanceByDefault
    private DaoDriver daoDriver;

    private String MsgSOS="SOS ";
    private AlertDialog progressDialog;
    private int idOrder;
    private int idConductor;
    @ObservableCycleMain
    private ObserverLocation observerLocation;


    private IActivityDriverInRaice iActivity;
    private ProxyRace proxyRace;
    private ProxyQuiz proxyQuiz;

    private ModelDriverFound modelDriverFound;
    /**
     * Written by onLocationUpdate and read when the SOS text is built.
     */
    double lat=-1,lon=-1;

    public PresenterDriverInRaice(IActivityDriverInRaice iActivity) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        super(iActivity);
        this.iActivity=iActivity;
        proxyRace=new ProxyRace(this);
        proxyQuiz=new ProxyQuiz(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this presenter as the location listener, so onLocationUpdate starts filling
        // lat and lon.
        observerLocation.getLocationMonitor().setLocationMonitor(this);
        idOrder=getContext().getIntent().getIntExtra("DriverInRaice.ID_ORDER",-1);
        idConductor=getContext().getIntent().getIntExtra("DriverInRaice.ID_CONDUCTOR",-1);
        UtilLog.i("DriverInRaice.modelNewOrder.ID:"+
                new Gson().toJson(idOrder));

        // The driver is read from the DAO by the conductor id from the intent, which is -1 when
        // that extra is absent.
        modelDriverFound=MapperModel.MModelDriverFound.map(daoDriver.getDriverById(idConductor));
        iActivity.setDataDriver(modelDriverFound);
    }

    @Override
    public void sendSmsAlert() {
        ModelClientSesion modelClientSesion=getModelClientSesion();
        // The warning toast appears only when all three numbers are empty. Otherwise each number
        // goes through the single-number overload, which skips empty ones: with only numberAlert2
        // set, one SMS is sent and the sent toast still appears.
        if(
                TextUtils.isEmpty(modelClientSesion.numberAlert1)&&
                TextUtils.isEmpty(modelClientSesion.numberAlert2)&&
                TextUtils.isEmpty(modelClientSesion.numberAlert3)) {
            Toast.makeText(getContext(), "No tiene registrado ning\u00fan n\u00famero de alerta", Toast.LENGTH_LONG).show();
        }
        else {
            sendSmsAlert(modelClientSesion.numberAlert1);
            sendSmsAlert(modelClientSesion.numberAlert2);
            sendSmsAlert(modelClientSesion.numberAlert3);
            Toast.makeText(getContext(), "Se enviaron las alertas", Toast.LENGTH_LONG).show();
        }

    }
    public void sendSmsAlert(String number){
        String sms=MsgSOS+"Tengo una emergencia";
        // -1 means no location update received yet
        if(lat!=-1&&lon!=-1)
            sms=sms+ ", mi ubicacion es https://maps.google.com/?q="+lat+","+lon;
        if(!TextUtils.isEmpty(number))
            UtilSendSMS.sendSMS(number,sms);
    }

    @Override
    public void raiceFinished() {
        endRaiceFromPassenger();
    }

    private void launchDriverFinished(){
        // Both branches finish the activity right after starting the next step. In the else
        // branch, the quiz request and its answer complete after the screen is gone.
        if(ConfigGeneral.raiceWhitTest()) {
            Intent i = new Intent();
            i.putExtra("RaiceFinished.ID_ORDER", idOrder);
            i.putExtra("RaiceFinished.ID_CONDUCTOR", idConductor);
            iActivity.launchCalification(i);
            iActivity.getContext().finish();
        }
        else {
            callDataQuiz();
            iActivity.getContext().finish();
        }
    }

    private void callDataQuiz() {
        DtoRequestQuiz dtoQuiz=new DtoRequestQuiz();
        dtoQuiz.idQuiz=QuizCons.IdQuiz.ID_PASSENGER_FINISH;
        proxyQuiz.getQuiz(dtoQuiz);
    }

    private void callCalification(int idOption,String detail,int idQuiz) {
        DtoRequestQuizAnswer dtoRequest=new DtoRequestQuizAnswer();
        dtoRequest.detail=detail;
        // The answer is tied to the current order through idAsociado1, and idAsociado2 is left
        // null.
        dtoRequest.idAsociado1=idOrder;
        dtoRequest.idAsociado2=null;
        dtoRequest.idOption=idOption;
        dtoRequest.idQuiz=idQuiz;

        proxyQuiz.answerQuiz(dtoRequest);
    }


    private void endRaiceFromPassenger() {
        // onSuccess and onFailure recognise this call by its Integer request.
        proxyRace.passengerFinshRace(idOrder);
        // The dialog is created after the request is fired, and the callbacks dismiss it.
        progressDialog=iActivity.showProgressDialog("Carrera","Finalizando carrera");
    }

    @Override
    public void onSuccess(Object response, Object request, int codeResponse) {
        if (request instanceof Integer){
            iActivity.dissmissDialog(progressDialog);
            launchDriverFinished();
        }
        else if (request instanceof DtoRequestQuiz) {
            ModelQuiz modelQuiz= MapperModel.MQuiz.map(
                    (DtoResponseQuizData)response);
            // Answers the quiz automatically with the first option and no detail text.
            callCalification(modelQuiz.posOotions.get(0).id,null,modelQuiz.id);
        }
        else if (request instanceof DtoRequestQuizAnswer){

        }
    }

    @Override
    public void onFailure(TaxiExpection taxiExpection, Object request) {
        // Only a failed finish request is shown to the user. Quiz and answer failures are only
        // logged to Crashlytics.
        if (request instanceof Integer){
            progressDialog.dismiss();
            UtilToast.mostrarToastCentroPantalla(getContext(),"Tuvimos un problema, por favor intente luego.");
        }
        else if (request instanceof DtoRequestQuiz)
            Crashlytics.logException(taxiExpection);
        else if (request instanceof DtoRequestQuizAnswer)
            Crashlytics.logException(taxiExpection);
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Keeps only the latest fix. Nothing is sent until an SOS is triggered.
        lat=location.getLatitude();
        lon=location.getLongitude();
    }
}
