package com.jalnodex.app.taxifacil.common.proxy.interfaces;

import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;

/**
 * Shared callback for service calls; request hands back the original input, and action lets one
 * listener tell several calls apart.
 */
public interface IListenerServiceTaxiResponse {

    public void onSuccess(Object response, Object request, int action);

    public void onFailure(TaxiExpection e, Object request);
}
