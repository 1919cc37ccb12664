/*
 * Payment client that mixes two call styles. getPlanes enqueues an asynchronous call whose outcome
 * reaches the listener through CallBackServiceTaxi. getUbicacionesSincronus and getPayOrder run
 * their calls with execute, which blocks the caller until the HTTP exchange ends, and return the
 * deserialized body directly. The blocking methods never use the listener, so the no-argument
 * constructor is enough for them.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.common.pay.dto.DtoOrdenCompra;
import com.jalnodex.app.taxifacil.common.pay.dto.DtoPayRequestPlanes;
import com.jalnodex.app.taxifacil.common.pay.dto.DtoPayResponseOrder;
import com.jalnodex.app.taxifacil.common.proxy.callback.CallBackServiceTaxi;
import com.jalnodex.app.taxifacil.common.proxy.dto.misc.DtoPayUbicacion;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceGenerator;
import com.jalnodex.app.taxifacil.common.proxy.service.ServicePay;

import java.io.IOException;
import java.util.List;

import retrofit.Call;
import retrofit.Response;

public class ProxyPay {

    private ServicePay service;
    public IListenerServiceTaxiResponse listener;

    public ProxyPay(IListenerServiceTaxiResponse listener) {
        this.service = ServiceGenerator.createService(ServicePay.class);
        this.listener = listener;
    }

    public ProxyPay() {
        this.service = ServiceGenerator.createService(ServicePay.class);
        this.listener = null;
    }

    public void getPlanes(DtoPayRequestPlanes dto) {
        String json = new Gson().toJson(dto);

        this.service.getPlanes(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public List<DtoPayUbicacion> getUbicacionesSincronus(String param) throws IOException {
        Call<List<DtoPayUbicacion>> call = this.service.getUbicaciones(param);
        // execute blocks the calling thread, so on Android this must run off the main thread. I/O
        // failures reach the caller as IOException.
        Response<List<DtoPayUbicacion>> response = call.execute();
        // In Retrofit, a response with an unsuccessful status has a null body, so an error
        // response reaches the caller as null rather than as an exception.
        List<DtoPayUbicacion> result =response.body();
        return result;
    }

    public DtoPayResponseOrder getPayOrder(DtoOrdenCompra dto) throws IOException {
        String json = new Gson().toJson(dto);

        // The DTO goes out as a Gson JSON string, as in the asynchronous methods. The same rule
        // applies: the result is null when the status is unsuccessful.
        Call<DtoPayResponseOrder> call = this.service.getPayOrder(json);
        Response<DtoPayResponseOrder> response = call.execute();
        DtoPayResponseOrder result = response.body();
        return result;
    }

}
