/*
 * Uses the same keys as DtoPushPassengerAlert plus token_gcm_passenger, but here id_order is an
 * int and the coordinates are doubles rather than Strings.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestDriveAlert {
    @SerializedName("id_order")
    public int idOrder;

    @SerializedName("pos_lat")
    public double posLat;

    @SerializedName("pos_long")
    public double posLong;

    @SerializedName("token_gcm_passenger")
    public String tokenGcmPassenger;

    @SerializedName("msg")
    public String msg;
}
