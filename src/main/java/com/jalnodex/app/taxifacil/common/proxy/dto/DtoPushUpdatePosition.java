/*
 * A pos_lat and pos_long coordinate pair together with an id_order int, all mapped by Gson.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPushUpdatePosition {
    @SerializedName("pos_lat")
    public double posLat;
    @SerializedName("pos_long")
    public double posLong;
    @SerializedName("id_order")
    public int idOrder;
}
