/*
 * Runs the rating survey shown after a ride ends. onCreate reads the order and driver ids from the
 * launching intent, shows a loading dialog and requests the passenger-finish quiz; a successful
 * reply is mapped into modelQuiz. The activity's click handlers then send the first positive
 * option, list the negative options, ask for detail text when an option needs it, and send the
 * chosen option id through ProxyQuiz. Both the answer's success and its failure close the screen.
 * onSuccess and onFailure tell the two calls apart by the type of the request object.
 */
package com.jalnodex.app.taxifacil.client.presenter.impl;

import android.app.AlertDialog;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterRaiceFinished;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityRaiceFinished;
import com.jalnodex.app.taxifacil.client.mapper.MapperModel;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelQuiz;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelQuizOption;
import com.jalnodex.app.taxifacil.common.proxy.ProxyQuiz;
import com.jalnodex.app.taxifacil.common.proxy.constants.QuizCons;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestQuiz;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestQuizAnswer;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseQuizData;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.sytetor.lib.android.util.notification.UtilToast;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class PresenterRaiceFinished extends BasePresenterSesion implements IPresenterRaiceFinished,IListenerServiceTaxiResponse {
    private IActivityRaiceFinished iActivity;
    private ModelQuiz modelQuiz;
    private ProxyQuiz proxyQuiz;
    /**
     * -1 when the launching intent carries no order id; this value is sent as idAsociado1 with the
     * answer.
     */
    private int idOrder;
    /**
     * Replaced by a new dialog before an answer is sent, so the answer callbacks dismiss the
     * current one.
     */
    private AlertDialog progressDialog;
    private  int idConductor;

    public PresenterRaiceFinished(IActivityRaiceFinished iActivity) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        super(iActivity);
        this.iActivity = iActivity;
        this.proxyQuiz = new ProxyQuiz (this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        idOrder = getContext().getIntent().getIntExtra("RaiceFinished.ID_ORDER", -1);
        UtilLog.i("DriverOnWay.modelNewOrder.ID:" + new Gson().toJson(idOrder));
        idConductor=getContext().getIntent().getIntExtra("RaiceFinished.ID_CONDUCTOR",-1);
        // Dismissed when the quiz reply arrives, whether it succeeds or fails.
        progressDialog = iActivity.showProgressDialog("Encuesta", "Cargando..");
        callDataQuiz();
    }

    @Override
    public void clicPositiveCalification() {
        processPositiveCalification();
    }

    @Override
    public void clicPNegativeCalification() {
        processNegativeCalification();
    }

    @Override
    public void clicNegativeOption(int which) {
        processChoiseNegativeOption(which);
    }

    @Override
    public void clicDetailOk(int indexNegOption, String detail) {
        processNegativeDetail(indexNegOption,detail);
    }

    private void processPositiveCalification(){
        // A failed quiz load leaves modelQuiz null, and quizLoaded closes the screen instead of
        // sending anything.
        if (!quizLoaded()) return;
        progressDialog = iActivity.showProgressDialog("Calificación", "Enviando calificación...");
        // Option 0 of the positive list stands for a plain positive rating.
        callCalification(modelQuiz.posOotions.get(0).id,null);
    }

    private void processNegativeCalification(){
        if (!quizLoaded()) return;
        List<String> names = new ArrayList<>();
        // Names are added in negOptions order, so the index the dialog returns through
        // clicNegativeOption selects the same option.
        for (ModelQuizOption option : modelQuiz.negOptions) names.add(option.name);
        iActivity.showDialogNegativeListOption(names);
    }

    /**
     * Without the quiz (its load failed) no option can be sent, so the screen closes as after a
     * failed answer.
     */
    private boolean quizLoaded(){
        if (modelQuiz == null) {
            UtilToast.mostrarToastCentroPantalla(getContext(),"Gracias por su preferencia.");
            getContext().finish();
        }
        return modelQuiz != null;
    }

    private void processChoiseNegativeOption(int index){
        // Options flagged whitDetail open a text dialog with the index; clicDetailOk returns that
        // index with the text to processNegativeDetail.
        if (modelQuiz.negOptions.get(index).whitDetail){
            iActivity.showDialogInputDetail(index);
        }else{
            callCalification(modelQuiz.negOptions.get(index).id,null);
        }
    }

    private void processNegativeDetail(int indexNegOption,String detail){
        callCalification(modelQuiz.negOptions.get(indexNegOption).id, detail );
    }

    private void callCalification(int idOption,String detail){
        DtoRequestQuizAnswer dtoRequest = new DtoRequestQuizAnswer();
        dtoRequest.detail=detail;
        // The order id links the answer to the ride; the second association is left null.
        dtoRequest.idAsociado1=idOrder;
        dtoRequest.idAsociado2=null;
        dtoRequest.idOption=idOption;
        // Needs the loaded quiz; every call path into this method passes through quizLoaded or an
        // option list built from modelQuiz.
        dtoRequest.idQuiz=modelQuiz.id;
        proxyQuiz.answerQuiz(dtoRequest);
    }

    private void callDataQuiz() {
        DtoRequestQuiz dtoQuiz = new DtoRequestQuiz();
        dtoQuiz.idQuiz = QuizCons.IdQuiz.ID_PASSENGER_FINISH;
        proxyQuiz.getQuiz(dtoQuiz);
    }

    @Override
    public void onSuccess(Object response, Object request, int codeResponse) {
        // Both request types are checked separately, so one callback serves the quiz load and the
        // answer.
        if (request instanceof DtoRequestQuiz) {
            progressDialog.dismiss();
            DtoResponseQuizData dtoResponseQuizData = (DtoResponseQuizData)response;
            onSuccessQuizData(dtoResponseQuizData);
        }
        if (request instanceof DtoRequestQuizAnswer){
            UtilToast.mostrarToastCentroPantalla(getContext(),"Se envio su calificación.");
            progressDialog.dismiss();
            onSuccessQuizAnswer();
        }
    }

    private void onSuccessQuizAnswer(){
        getContext().finish();
    }

    private void onSuccessQuizData(DtoResponseQuizData dtoResponseQuizData) {
        // Only stores the mapped quiz; the rating buttons read it later.
        modelQuiz = MapperModel.MQuiz.map(dtoResponseQuizData);

    }

    @Override
    public void onFailure(TaxiExpection taxiExpection, Object request) {
        // A failed quiz load only closes the loading dialog; modelQuiz stays null and is handled
        // at the next rating click.
        if (request instanceof DtoRequestQuiz) {
            progressDialog.dismiss();
        }

        // A failed answer ends the same way as a successful one, closing the screen, but with a
        // thank-you toast.
        if (request instanceof DtoRequestQuizAnswer){
            UtilToast.mostrarToastCentroPantalla(getContext(),"Gracias por su preferencia.");
            progressDialog.dismiss();
            getContext().finish();
        }

    }






}
