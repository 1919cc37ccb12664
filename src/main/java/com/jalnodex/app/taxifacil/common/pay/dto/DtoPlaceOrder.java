package com.jalnodex.app.taxifacil.common.pay.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper that unpacks the order result from the PlaceOrderPagoEfectivoResult key.
 */
public class DtoPlaceOrder {
    @SerializedName("PlaceOrderPagoEfectivoResult")
    public DtoPayResponseOrder PlaceOrderPagoEfectivoResult;
}
