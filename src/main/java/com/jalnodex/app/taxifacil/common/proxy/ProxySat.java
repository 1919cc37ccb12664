/*
 * Requests point data asynchronously through a ServiceSat built in either constructor.
 * getPointsData serializes the DTO with Gson and enqueues the call with a CallBackServiceTaxi that
 * carries the listener and the DTO.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.common.proxy.callback.CallBackServiceTaxi;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestPointTaxi;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceGenerator;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceSat;

public class ProxySat {
    private ServiceSat service;
    public IListenerServiceTaxiResponse listener;

    public ProxySat(IListenerServiceTaxiResponse listener) {
        this.service = ServiceGenerator.createService(ServiceSat.class);
        this.listener = listener;
    }

    /**
     * Leaves listener null. Because the public field is read when the call is enqueued, it can be
     * set before getPointsData is called.
     */
    public ProxySat() {
        this.service = ServiceGenerator.createService(ServiceSat.class);
        this.listener = null;
    }

    public void getPointsData(DtoRequestPointTaxi dto) {
        String json = new Gson().toJson(dto);

        this.service.getPointsData(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }
}
