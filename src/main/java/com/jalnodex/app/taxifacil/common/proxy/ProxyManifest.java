/*
 * Fetches a manifest asynchronously. The constructor builds a ServiceManifest through
 * ServiceGenerator and stores the listener. getManifest serializes the request DTO with Gson and
 * enqueues the call with a CallBackServiceTaxi that carries the listener and the same DTO.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.common.proxy.callback.CallBackServiceTaxi;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestManifest;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceGenerator;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceManifest;

public class ProxyManifest {
    private ServiceManifest service;
    public IListenerServiceTaxiResponse listener;

    public ProxyManifest(IListenerServiceTaxiResponse listener) {
        this.service = ServiceGenerator.createService(ServiceManifest.class);
        this.listener = listener;
    }

    public void getManifest(DtoRequestManifest dto) {
        String json = new Gson().toJson(dto);
        this.service.getManifest(json).enqueue(new CallBackServiceTaxi<>(listener,dto));
    }
}
