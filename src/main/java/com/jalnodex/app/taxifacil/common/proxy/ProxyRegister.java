/*
 * Registration calls. Registering a driver or a passenger serializes the DTO with Gson and
 * enqueues an asynchronous call whose outcome reaches the listener through CallBackServiceTaxi.
 * recoverPassword instead blocks with execute and returns a boolean directly, without using the
 * listener.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.common.proxy.callback.CallBackServiceTaxi;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestRegisterDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestRegisterPassenger;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceGenerator;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceRegister;

import java.io.IOException;

import retrofit.Call;
import retrofit.Response;

public class ProxyRegister {
    private ServiceRegister service;
    public IListenerServiceTaxiResponse listener;

    public ProxyRegister(IListenerServiceTaxiResponse listener) {
        this.service = ServiceGenerator.createService(ServiceRegister.class);
        this.listener = listener;
    }

    public void registerNewDriver(DtoRequestRegisterDriver dto, String dataImageCar, String dataImageDriver) {
        String json = new Gson().toJson(dto);

        // The fixed "newDriver" string comes first, then the JSON, then the car image and the
        // driver image in that order. Swapping the two image arguments would send each image in
        // the other's position.
        this.service.registerNewDriver("newDriver", json, dataImageCar, dataImageDriver).enqueue(new CallBackServiceTaxi<>(listener,dto));
    }

    public void registerNewPassenger(DtoRequestRegisterPassenger dto) {
        String json = new Gson().toJson(dto);

        this.service.registerNewPassenger(json).enqueue(new CallBackServiceTaxi<>(listener,dto));
    }

    public boolean recoverPassword(String email) throws IOException {
        // The email is passed as given, with no Gson encoding, unlike
        // ProxyManager.recoverPassword. execute blocks until a reply arrives or an IOException is
        // thrown.
        Call<Boolean> call = this.service.recoverPassword(email);
        Response<Boolean> response = call.execute();
        // An error status or an empty body has no Boolean: it counts as not recovered.
        return Boolean.TRUE.equals(response.body());

    }
}
