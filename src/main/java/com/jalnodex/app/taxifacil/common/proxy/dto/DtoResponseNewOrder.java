/*
 * Reply to creating an order: result code, order id, how many drivers were notified, and the
 * drivers' push tokens.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseNewOrder
{
    @SerializedName(value = "result")
    public int result;

    @SerializedName(value = "id_order")
    public int idOrder;

    @SerializedName(value = "cant_driver_notificates")
    public int cantDriverSuccessNotificates;

    @SerializedName(value = "tokens_gcm")
    public String[] tokensDriverGcm;
}
