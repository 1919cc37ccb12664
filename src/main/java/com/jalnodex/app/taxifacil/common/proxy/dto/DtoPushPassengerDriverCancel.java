/*
 * Two ints read from id_order and id_conductor; missing keys leave them at 0.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPushPassengerDriverCancel {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("id_conductor")
    public int idConductor;
}
