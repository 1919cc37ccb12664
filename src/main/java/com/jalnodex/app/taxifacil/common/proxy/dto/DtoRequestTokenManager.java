/*
 * Has the same keys and types as DtoRequestToken, except that there is no gps_activated field, so
 * its JSON carries no GPS flag.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestTokenManager {
    @SerializedName("user")
    public String user;
    @SerializedName("pass")
    public String pass;

    /**
     * Uses the same short lat and long keys as DtoRequestToken, not pos_lat and pos_long.
     */
    @SerializedName("lat")
    public double latitud;
    @SerializedName("long")
    public double longitud;

    @SerializedName("imei")
    public String imei;
    @SerializedName("device_model")
    public String deviceModel;
    @SerializedName("device_is_tablet")
    public boolean deviceIsTabler;
    @SerializedName("device_whit_chip")
    public boolean deviceWhitChip;
    @SerializedName("so_device")
    public int soDevice;
    @SerializedName("so_version")
    public String soVersion;
    /**
     * key_gcm is a plain String; if it is left null, Gson's default drops the key from the JSON.
     */
    @SerializedName("key_gcm")
    public String keyGcm;

    @SerializedName("app_version")
    public int appVersion;

}
