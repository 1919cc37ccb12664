/*
 * Sends a driver's tracking data to the server. trackerDriver turns the DtoTrackerDriver into a
 * JSON string with Gson, calls ServiceTracker with it and enqueues the call with a
 * CallBackServiceTaxi. The listener then gets a DtoTrackerResponse with ResponseCode.OK on HTTP
 * 200, the error body text with ERROR otherwise, or a TaxiExpection on network failure.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.common.proxy.callback.CallBackServiceTaxi;
import com.jalnodex.app.taxifacil.common.proxy.dto.tracker.DtoTrackerDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.tracker.DtoTrackerResponse;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceGenerator;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceTracker;

import retrofit.Call;

public class ProxyTracker {

    private ServiceTracker service;
    public IListenerServiceTaxiResponse listener;

    public ProxyTracker(IListenerServiceTaxiResponse listener) {
        this.service = ServiceGenerator.createService(ServiceTracker.class);
        this.listener = listener;
    }

    public void trackerDriver(DtoTrackerDriver dtoTrackerDriver) {

        String jsonStr = new Gson().toJson(dtoTrackerDriver);
        Call<DtoTrackerResponse> response_call = service.trackerDriver(jsonStr);
        response_call.enqueue(new CallBackServiceTaxi<DtoTrackerResponse>(listener, dtoTrackerDriver));
    }
}
