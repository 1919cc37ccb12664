/*
 * Reply to accepting an order, filled by Gson from the JSON keys named in each annotation.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseAcceptRace
{
    /**
     * Estado de la orden
     */
    @SerializedName(value = "order_state")
    public int orderStatus;

    @SerializedName(value = "test")
    public String test;

    /**
     * Cantidad de notificaciones
     */
    @SerializedName(value = "cant_notificates")
    public int cantNotificate;

    /**
     * Left at 0 when id_order is absent.
     */
    @SerializedName(value = "id_order")
    public int idOrder;
}
