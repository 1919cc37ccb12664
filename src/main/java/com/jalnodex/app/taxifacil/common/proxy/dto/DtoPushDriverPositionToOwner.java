/*
 * Two doubles keyed latitud and longitud, spelled exactly that way rather than lat or pos_lat as
 * in other classes.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPushDriverPositionToOwner {
    @SerializedName("latitud")
    public double latitud;
    @SerializedName("longitud")
    public double longitud;
}
