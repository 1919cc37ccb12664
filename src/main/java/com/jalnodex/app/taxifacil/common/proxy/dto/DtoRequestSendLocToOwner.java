/*
 * A token under token_gcm_owner plus a pair keyed latitud and longitude, unlike the longitud key
 * in DtoPushDriverPositionToOwner.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestSendLocToOwner {
    @SerializedName("token_gcm_owner")
    public String tokenGcmOwner;
    @SerializedName("latitud")
    public double latitud;
    @SerializedName("longitude")
    public double longitude;
}
