package com.jalnodex.app.taxifacil.common.proxy.interfaces;

import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;

/**
 * Shared callback for service calls; request hands back the original input, and codeResponse is
 * ResponseCode.OK or ResponseCode.ERROR.
 */
public interface IListenerServiceTaxiResponse {

    public void onSuccess(Object response, Object request, int codeResponse);

    public void onFailure(TaxiExpection e, Object request);
}
