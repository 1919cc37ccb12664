/*
 * Order-flow client. Most methods serialize their DTO with Gson and enqueue the matching
 * ServiceOderPost call with a CallBackServiceTaxi that carries the shared listener and the request
 * DTO. getPositionsDriver and confirmationDriver instead use inline Retrofit callbacks that report
 * to the listener themselves: a status of exactly 200 delivers the typed body with
 * ResponseCode.OK, any other status delivers a null body with ResponseCode.ERROR, and a call that
 * yields no response delivers a TaxiExpection. Every call is asynchronous, and results arrive only
 * through the listener.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.common.proxy.callback.CallBackServiceTaxi;
import com.jalnodex.app.taxifacil.common.proxy.constants.ResponseCode;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestAcceptRace;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestCancelOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestConfirmationDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestDriverCancelOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestGetPositionsDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestOrderTaked;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestPassTimeExpired;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestSelectDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestSendLocToOwner;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseConfirmationDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponsePositionDriver;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceGenerator;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceOderPost;

import java.net.HttpURLConnection;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ProxyOrder {
    private ServiceOderPost service;
    public IListenerServiceTaxiResponse listener;

    public ProxyOrder(IListenerServiceTaxiResponse listener) {
        this.service = ServiceGenerator.createService(ServiceOderPost.class);
        this.listener = listener;
    }

    public void getPositionsDriver(DtoRequestGetPositionsDriver dto) {
        String json = new Gson().toJson(dto);

        Call<DtoResponsePositionDriver> call = this.service.getPositionsDrivers(json);
        // The anonymous callback captures dto, which must stay effectively final, so the listener
        // receives the same request object this method was given.
        call.enqueue(new Callback<DtoResponsePositionDriver>() {
            @Override
            public void onResponse(Response<DtoResponsePositionDriver> response, Retrofit retrofit) {
                // Only 200 counts as success: a 201 or 204 takes the error branch even though it
                // is a 2xx status. The code is read from the raw HTTP response, not from the body.
                if(response.raw().code() == HttpURLConnection.HTTP_OK) {
                    listener.onSuccess(response.body(),dto, ResponseCode.OK);
                } else {
                    // Error statuses still go through onSuccess, not onFailure. Listeners must
                    // check the ResponseCode and expect a null body.
                    listener.onSuccess(null,dto,ResponseCode.ERROR);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // This path runs when no HTTP response arrives, for example on an I/O error. The
                // throwable is kept as the cause, and code -1 marks the exception as coming from
                // this path rather than from an HTTP status.
                TaxiExpection expection = new TaxiExpection();
                expection.setCause(t);
                expection.message = "Error al obtener la posición de los conductores";
                expection.code = -1;
                listener.onFailure(expection,dto);
            }
        });
    }

    public void setLocationToOwner(DtoRequestSendLocToOwner dto) {
        String json = new Gson().toJson(dto);
        this.service.sendPositionToOwner(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void confirmationDriver(DtoRequestConfirmationDriver dto) {
        String json = new Gson().toJson(dto);

        // Uses the same three-way mapping as getPositionsDriver (200, other status, failure), with
        // a DtoResponseConfirmationDriver body in place of positions.
        Call<DtoResponseConfirmationDriver> call = this.service.confirmationOrderDriver(json);
        call.enqueue(new Callback<DtoResponseConfirmationDriver>() {
            @Override
            public void onResponse(Response<DtoResponseConfirmationDriver> response, Retrofit retrofit) {
                if(response.raw().code() == HttpURLConnection.HTTP_OK) {
                    listener.onSuccess(response.body(),dto, ResponseCode.OK);
                } else {
                    listener.onSuccess(null,dto,ResponseCode.ERROR);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                TaxiExpection expection = new TaxiExpection();
                expection.setCause(t);
                expection.message = "Error en el login";
                expection.code = -1;
                listener.onFailure(expection,dto);
            }
        });
    }

    public void getNewOrder(DtoRequestNewOrder dto) {
        String json = new Gson().toJson(dto);

        this.service.getNewOrder(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void cancelOrder(DtoRequestCancelOrder dto) {
        String json = new Gson().toJson(dto);

        this.service.cancelOrder(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void selectDriver(DtoRequestSelectDriver dto) {
        String json = new Gson().toJson(dto);

        this.service.selectDriver(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void orderTaked(DtoRequestOrderTaked dto) {
        String json = new Gson().toJson(dto);

        this.service.orderTaked(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void sendAcceptOrder(DtoRequestAcceptRace dto) {
        String json = new Gson().toJson(dto);

        this.service.acceptOrder(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void cancelDriverOrder(DtoRequestDriverCancelOrder dto) {
        String json = new Gson().toJson(dto);

        this.service.driverCancelOrder(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void waitTimeExpired(DtoRequestPassTimeExpired dto) {
        String json = new Gson().toJson(dto);

        this.service.waitTimeExpired(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }
}
