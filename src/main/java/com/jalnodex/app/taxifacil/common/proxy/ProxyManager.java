/*
 * Client calls for the manager side of the app, all following one pattern. Each public method
 * turns its argument into a JSON string with Gson, passes it to the matching method of a
 * ServiceManager that ServiceGenerator builds in the constructor, and enqueues the call
 * asynchronously. Every call gets a CallBackServiceTaxi built from the shared listener and the
 * original argument, so that argument travels with the response. No method returns a result, and
 * the constructor must have set both fields before any call is made.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.common.proxy.callback.CallBackServiceTaxi;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestEnableDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestNewCar;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestNewDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestReportMovements;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestSetCarToDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestSetDriverToCar;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestTokenManager;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceGenerator;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceManager;

public class ProxyManager {
    private ServiceManager service;
    /**
     * Public and reassignable. Each method reads this field when it builds its callback, so a new
     * listener applies only to calls enqueued afterwards.
     */
    public IListenerServiceTaxiResponse listener;

    public ProxyManager(IListenerServiceTaxiResponse listener) {
        this.service = ServiceGenerator.createService(ServiceManager.class);
        this.listener = listener;
    }

    public void resetImeiUser(DtoRequestNewDriver dto) {
        String json = new Gson().toJson(dto);

        this.service.resetImeiUser(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void getReportMovements(DtoRequestReportMovements dto) {
        String json = new Gson().toJson(dto);

        this.service.getReportMovements(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void getSaldoCurrent(int idManager) {
        // The id is sent as decimal text built by string concatenation rather than by Gson. For an
        // int the text is the same either way: 42 becomes "42". The int is boxed to Integer to
        // serve as the callback context.
        this.service.getSaldoCurrent(""+idManager).enqueue(new CallBackServiceTaxi<>(listener, idManager));
    }

    public void setCarToDriver(DtoRequestSetCarToDriver dto) {
        String json = new Gson().toJson(dto);

        this.service.setCarToDriver(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void setDriverToCar(DtoRequestSetDriverToCar dto) {
        String json = new Gson().toJson(dto);

        this.service.setDriverToCar(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void enableDriver(DtoRequestEnableDriver dto) {
        String json = new Gson().toJson(dto);

        this.service.enableDriver(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void listFlota(int  idGrupo) {
        // Boxing once means the same Integer object is both serialized (7 becomes "7") and handed
        // to the callback as context.
        Integer objGrupo = idGrupo;
        String json = new Gson().toJson(objGrupo);

        this.service.listFlota(json).enqueue(new CallBackServiceTaxi<>(listener, objGrupo));
    }

    public void requesNewSesion(DtoRequestTokenManager dto) {
        String json = new Gson().toJson(dto);

        this.service.requestNewSesion(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void registerNewDriver(DtoRequestNewDriver dto, String dataImageDriver) {
        String json = new Gson().toJson(dto);

        // The fixed "newDriver" string goes ahead of the JSON. The image data is passed as given,
        // not serialized.
        this.service.registerNewDriver("newDriver", json, dataImageDriver).enqueue(new CallBackServiceTaxi<>(listener,dto));
    }

    public void registerNewCar(DtoRequestNewCar dto, String dataImageCar) {
        String json = new Gson().toJson(dto);
        this.service.registerNewCar("newCar",json,dataImageCar).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void recoverPassword(String email) {
        String json = new Gson().toJson(email);
        this.service.recoverPassword(json).enqueue(new CallBackServiceTaxi<>(listener, email));
    }
}
