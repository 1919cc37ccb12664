/*
 * A conductor id, an int status and a pos_lat and pos_long pair; these are the same keys
 * DtoRequestUpdateSesionDriver uses.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestEndDriver {
    @SerializedName("id_conductor")
    public int idConductor;
    @SerializedName("status")
    public int status;

    @SerializedName("pos_lat")
    public double posLat;
    @SerializedName("pos_long")
    public double posLong;
}
