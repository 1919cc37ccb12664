/*
 * A conductor id, an int status and a pos_lat and pos_long pair; DtoRequestEndDriver uses the same
 * keys.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestUpdateSesionDriver {
    @SerializedName("id_conductor")
    public int idConductor;
    @SerializedName("status")
    public int status;
    @SerializedName("pos_lat")
    public double posLat;
    @SerializedName("pos_long")
    public double posLong;
}
