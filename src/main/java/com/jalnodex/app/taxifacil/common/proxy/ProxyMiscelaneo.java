/*
 * Asks the service for the options used during registration. The call is asynchronous and its
 * outcome goes to the listener through CallBackServiceTaxi.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.jalnodex.app.taxifacil.common.proxy.callback.CallBackServiceTaxi;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceGenerator;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceMiscelaneo;

public class ProxyMiscelaneo {
    private ServiceMiscelaneo service;
    public IListenerServiceTaxiResponse listener;

    public ProxyMiscelaneo(IListenerServiceTaxiResponse listener) {
        this.service = ServiceGenerator.createService(ServiceMiscelaneo.class);
        this.listener = listener;
    }

    public void getOptionsToRegister() {
        // The fixed "dumi" string is the only argument sent. The callback context is null because
        // this call has no request object.
        this.service.getOptionsToRegister("dumi").enqueue(new CallBackServiceTaxi<>(listener, null));
    }
}
