/*
 * Sends session requests for passengers and drivers to the server. Each public method serializes
 * its request object to JSON with Gson, passes that string to the ServiceSesion call built by
 * ServiceGenerator, and enqueues it so the answer arrives later through the shared listener. The
 * two login methods use inline callbacks: HTTP 200 with a body is reported as OK, and every other
 * answer goes to onSuccess with ResponseCode.ERROR and a null body. The update and close methods
 * delegate to CallBackServiceTaxi. Network failures become a TaxiExpection with code -1 passed to
 * listener.onFailure, and each callback hands back the original request so the listener can match
 * answers to calls.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.common.proxy.callback.CallBackServiceTaxi;
import com.jalnodex.app.taxifacil.common.proxy.constants.ResponseCode;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestSesionDriverClose;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestToken;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestUpdateSesionDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseTokenClient;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseTokenDriver;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceGenerator;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceSesion;

import java.net.HttpURLConnection;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Proxy Sesiones
 */
public class ProxySesion {

    private ServiceSesion service;
    /**
     * Public, and the inline login callbacks read it only when the answer arrives, so replacing it
     * after a call is enqueued redirects that answer. CallBackServiceTaxi instead keeps the
     * listener it was given at enqueue time.
     */
    public IListenerServiceTaxiResponse listener;

    public ProxySesion(IListenerServiceTaxiResponse listener) {

        // The service proxy is created once per ProxySesion and reused by all four calls.
        this.service = ServiceGenerator.createService(ServiceSesion.class);
        this.listener = listener;
    }

    public void getSesionClient(final DtoRequestToken dtoRequestToken) {

        String jsonStr = new Gson().toJson(dtoRequestToken);

        // The request travels as a single JSON string argument rather than as a typed body.
        Call<DtoResponseTokenClient> loginPasajeroServiceCall = service.getSesionClient(jsonStr);
        loginPasajeroServiceCall.enqueue(new Callback<DtoResponseTokenClient>() {
            @Override
            public void onResponse(Response<DtoResponseTokenClient> response, Retrofit retrofit) {
                // Only status 200 counts as success. A 200 whose body is null still reaches the
                // listener through onSuccess, with ERROR and a null object, so listeners must
                // check the code passed to onSuccess rather than rely on onSuccess being called.
                if (response.raw().code() == HttpURLConnection.HTTP_OK) {
                    DtoResponseTokenClient dtoResponse;
                    dtoResponse = response.body();
                    if (dtoResponse == null)
                        listener.onSuccess(dtoResponse, dtoRequestToken, ResponseCode.ERROR);
                    else
                        listener.onSuccess(dtoResponse, dtoRequestToken, ResponseCode.OK);
                } else {
                    // Unlike CallBackServiceTaxi, this path does not read the error body text; the
                    // listener receives null.
                    listener.onSuccess(null, dtoRequestToken, ResponseCode.ERROR);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport errors such as no connection or a timeout land here, and code -1
                // separates them from answers the server actually sent.
                TaxiExpection exception = new TaxiExpection();
                exception.setCause(t);
                exception.message = "Error en el login";
                exception.code = -1;
                listener.onFailure(exception, dtoRequestToken);
            }
        });
    }

    public void getSesionDriver(final DtoRequestToken dtoRequestToken) {

        String jsonStr = new Gson().toJson(dtoRequestToken);
        Call<DtoResponseTokenDriver> loginConductorServiceCall = service.getSesionDriver(jsonStr);
        loginConductorServiceCall.enqueue(new Callback<DtoResponseTokenDriver>() {
            @Override
            public void onResponse(Response<DtoResponseTokenDriver> response, Retrofit retrofit) {
                if (response.raw().code() == HttpURLConnection.HTTP_OK) {
                    DtoResponseTokenDriver dtoResponse;
                    dtoResponse = response.body();
                    if (dtoResponse == null)
                        listener.onSuccess(dtoResponse, dtoRequestToken, ResponseCode.ERROR);
                    else
                        listener.onSuccess(dtoResponse, dtoRequestToken, ResponseCode.OK);
                } else {
                    listener.onSuccess(null, dtoRequestToken, ResponseCode.ERROR);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                TaxiExpection exception = new TaxiExpection();
                exception.setCause(t);
                // The cause's message is appended with no separator, so a cause saying "timeout"
                // yields "Error en el logintimeout"; when t has no cause, only the fixed text
                // remains.
                exception.message = "Error en el login" + (t.getCause() != null ? t.getCause().getMessage() : "");
                exception.code = -1;
                listener.onFailure(exception, dtoRequestToken);
            }
        });

    }

    /**
     * The result type is left as Object, so the listener receives whatever Gson produced for the
     * body. A non-200 answer comes back as the raw error body text through CallBackServiceTaxi.
     */
    public void updateSesionDriver(DtoRequestUpdateSesionDriver dto) {
        String jsonStr = new Gson().toJson(dto);

        Call<Object> service_call = service.updateSesionDriver(jsonStr);

        service_call.enqueue(new CallBackServiceTaxi<Object>(listener, dto));
    }

    public void closeSesionDriver(DtoRequestSesionDriverClose dto) {
        String jsonStr = new Gson().toJson(dto);

        // The server answers the close with an integer, and the dto is passed back to the listener
        // as the request.
        Call<Integer> service_call = service.closeSesionDriver(jsonStr);

        service_call.enqueue(new CallBackServiceTaxi<Integer>(listener, dto));

    }

}
