/*
 * Reply to selecting a driver: result code, order id and the number of notifications sent.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseSelectDriver
{
    @SerializedName(value = "result")
    public int result;

    @SerializedName(value = "id_order")
    public int idOrder;

    @SerializedName(value = "cant_notification")
    public int cantNotification;
}
