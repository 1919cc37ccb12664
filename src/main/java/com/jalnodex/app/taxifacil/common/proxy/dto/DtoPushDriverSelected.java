/*
 * Gson maps an order id, a coordinate pair and a token string; the pos_lat and pos_long keys land
 * in the fields ending in Client.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPushDriverSelected {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("pos_lat")
    public double posLatClient;
    @SerializedName("pos_long")
    public double posLongClient;
    @SerializedName("token_gcm_passenger")
    public String tokenGcmPassenger;
}
