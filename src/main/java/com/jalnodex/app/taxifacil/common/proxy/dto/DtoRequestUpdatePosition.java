/*
 * Uses the same pos_lat, pos_long and id_order keys as DtoPushUpdatePosition, plus a to_gcm token
 * string.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestUpdatePosition {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("pos_lat")
    public double posLat;
    @SerializedName("pos_long")
    public double posLong;
    @SerializedName("to_gcm")
    public String toGcm;
}
