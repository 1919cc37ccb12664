/*
 * Gson maps a coordinate pair, user and pass strings, device details and flags, OS fields, a
 * key_gcm string and an app version.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestToken {
    /**
     * The coordinate keys are the short lat and long, not pos_lat and pos_long.
     */
    @SerializedName("lat")
    public double latitud;
    @SerializedName("long")
    public double longitud;
    @SerializedName("user")
    public String user;
    @SerializedName("pass")
    public String pass;

    @SerializedName("imei")
    public String imei;
    @SerializedName("device_model")
    public String deviceModel;
    /**
     * deviceIsTabler and deviceWhitChip are written under the device_is_tablet and
     * device_whit_chip keys, so renaming the fields leaves the JSON unchanged.
     */
    @SerializedName("device_is_tablet")
    public boolean deviceIsTabler;
    @SerializedName("device_whit_chip")
    public boolean deviceWhitChip;
    @SerializedName("gps_activated")
    public boolean gpsActive;
    @SerializedName("so_device")
    public int soDevice;
    @SerializedName("so_version")
    public String soVersion;
    @SerializedName("key_gcm")
    public String keyGcm;

    @SerializedName("app_version")
    public int appVersion;

}
