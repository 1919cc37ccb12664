/*
 * Gson maps ids, a conductor state, a GPS flag, coordinates, a cost, a vehicle type and two token
 * strings under snake_case keys. Unset primitive fields are written as 0 or false rather than left
 * out, so a caller must fill them.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestAcceptRace {
    @SerializedName("id_conductor")
    public int idConductor;
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("state_conductor")
    public int stateConductor;
    @SerializedName("gps_enabled")
    public boolean gpsEnabled;
    @SerializedName("pos_long")
    public double posLong;
    @SerializedName("pos_lat")
    public double posLat;
    @SerializedName("cost")
    public double cost;

    /**
     * tipoVehiculo goes out under tipo_vehiculo, the same key DtoRequestNewOrder uses for its
     * vehicle type.
     */
    @SerializedName("tipo_vehiculo")
    public int tipoVehiculo;
    @SerializedName("token_gcm_driver")
    public String tokenGcmDriver;
    @SerializedName("token_gcm_passenger")
    public String tokenGcmPassenger;

}
