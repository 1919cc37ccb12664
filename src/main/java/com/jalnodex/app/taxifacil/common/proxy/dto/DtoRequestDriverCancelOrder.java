/*
 * Order and conductor ids, a conductor state, a pos_long and pos_lat pair and a passenger token
 * string, all mapped by Gson. Primitive fields are written even when unset, as 0 or 0.0.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestDriverCancelOrder {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("id_conductor")
    public int idConductor;
    @SerializedName("state_conductor")
    public int stateConductor;

    @SerializedName("pos_long")
    public double posLong;
    @SerializedName("pos_lat")
    public double posLat;
    @SerializedName("token_gcm_passenger")
    public String tokenGcmPassenger;
}
