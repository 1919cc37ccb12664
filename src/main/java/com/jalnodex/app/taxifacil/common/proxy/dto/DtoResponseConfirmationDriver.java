/*
 * Reply to a driver confirmation, read by Gson into the order state, notification count and order
 * id.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseConfirmationDriver
{
    @SerializedName(value = "cant_notificate")
    public int cantNotificates;

    @SerializedName(value = "state_order")
    public int stateOrder;

    @SerializedName(value = "id_order")
    public int idOrder;
}
