/*
 * A shared Retrofit callback that turns each HTTP answer into one listener call. Status 200 gives
 * onSuccess with the parsed body and ResponseCode.OK, any other status gives onSuccess with the
 * raw error body string and ResponseCode.ERROR, and transport failures give onFailure with a
 * TaxiExpection of code -1. The request object, stored at construction or through setRequest, is
 * handed back with every result so callers can tell which call answered.
 */
package com.jalnodex.app.taxifacil.common.proxy.callback;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.client.BuildConfig;
import com.jalnodex.app.taxifacil.common.proxy.constants.ResponseCode;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.util.UtilLog;

import java.net.HttpURLConnection;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CallBackServiceTaxi<T> implements Callback<T> {

    private IListenerServiceTaxiResponse listener;
    /**
     * Null when the one-argument constructor is used, unless setRequest runs before the answer
     * arrives.
     */
    private Object request;

    public CallBackServiceTaxi(IListenerServiceTaxiResponse listener) {
        this.listener = listener;
    }

    public CallBackServiceTaxi(IListenerServiceTaxiResponse listener, Object request) {
        this.listener = listener;
        this.request = request;
    }

    public void setRequest(Object request) {
        this.request = request;
    }

    @Override
    public void onResponse(Response<T> response, Retrofit retrofit) {

        // Any exception here, for example an IOException while reading the error body, is logged
        // and swallowed, and the listener then gets no callback at all.
        try {
            if (BuildConfig.DEBUG) UtilLog.i(">Response Body:" + new Gson().toJson(response.body()));
            if (response.raw().code() == HttpURLConnection.HTTP_OK) {
                listener.onSuccess(response.body(), request, ResponseCode.OK);
            } else {
                Crashlytics.getInstance().core.log(new Gson().toJson(response.body()));
                // errorBody().string() reads the whole error payload as text, so when the code is
                // ERROR the listener must expect a String rather than T.
                listener.onSuccess(response.errorBody().string(), request, ResponseCode.ERROR);
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        UtilLog.i("INI>>>Trowable Service");
        t.printStackTrace();
        UtilLog.i("FIN>>>Trowable Service");
        Crashlytics.logException(t);
        TaxiExpection exception = new TaxiExpection();
        exception.setCause(t);
        exception.message = t.getMessage() == null ? "" : t.getMessage();
        // Falls back to the cause's message when the throwable's own message is null or empty;
        // that fallback may itself be null.
        if (exception.message.isEmpty() && t.getCause() != null) {
            exception.message = t.getCause().getMessage();
        }
        exception.code = -1;
        listener.onFailure(exception, request);
    }
}
