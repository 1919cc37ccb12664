/*
 * Gson maps ids, two booleans, two token strings, a coordinate pair and a cost. Several Java names
 * differ from their keys: gpsActived is gps_activated, positionLatitud is pos_lat and
 * positionLongitude is pos_long. To change the wire format, change the annotation, not the field
 * name.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestConfirmationDriver {
    @SerializedName("id_conductor")
    public int idConductor;
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("accept_order")
    public boolean acceptOrder;
    @SerializedName("gps_activated")
    public boolean gpsActived;
    @SerializedName("id_gcm_driver")
    public String idGcmDriver;
    @SerializedName("token_gcm_user")
    public String tokenGcmUser;
    @SerializedName("pos_lat")
    public double positionLatitud;
    @SerializedName("pos_long")
    public double positionLongitude;
    @SerializedName("cost")
    public double cost;
}
