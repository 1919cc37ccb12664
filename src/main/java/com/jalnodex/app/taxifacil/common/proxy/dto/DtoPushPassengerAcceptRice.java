/*
 * Gson maps order and conductor ids, a coordinate pair and a boolean; here pos_lat and pos_long
 * fill the fields ending in Driver, and a missing driver_available reads as false.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPushPassengerAcceptRice {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("pos_lat")
    public double posLatDriver;
    @SerializedName("pos_long")
    public double posLongDriver;
    @SerializedName("id_conductor")
    public int idConductor;
    @SerializedName("driver_available")
    public boolean driverAvailable;
}
