/*
 * Has the same shape as DtoRequestUpdateSesionDriver, except that the longitude key is pos_lon
 * rather than pos_long.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestSesionDriverClose {
    @SerializedName("id_conductor")
    public int idConductor;
    @SerializedName("status")
    public int status;
    @SerializedName("pos_lat")
    public double posLat;
    @SerializedName("pos_lon")
    public double posLon;
}
