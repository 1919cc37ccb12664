/*
 * Gson maps personal strings and a Date, three alert number strings, a coordinate pair, and device
 * and version fields.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DtoRequestRegisterPassenger {
    @SerializedName("dni")
    public String dni;
    @SerializedName("name")
    public String name;
    @SerializedName("ap_patern")
    public String apPatern;
    @SerializedName("ap_matern")
    public String apMatern;
    @SerializedName("birth_date")
    public Date birthDate;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;
    @SerializedName("number_alert_1")
    public String numberAlert1;
    @SerializedName("number_alert_2")
    public String numberAlert2;
    @SerializedName("number_alert_3")
    public String numberAlert3;

    /**
     * The longitude key here is pos_lon, as in DtoRequestSesionDriverClose, and not pos_long.
     */
    @SerializedName("pos_lat")
    public double posLat;
    @SerializedName("pos_lon")
    public double posLon;
    @SerializedName("imei")
    public String imei;
    /**
     * dni_number_verificador is an int here but a String in DtoRequestNewDriver, so the same key
     * carries a number from this class and text from that one.
     */
    @SerializedName("dni_number_verificador")
    public int numberVerficator;

    /**
     * app_version, so_device and so_version have the same keys and types as in DtoRequestToken.
     */
    @SerializedName("app_version")
    public int appVersion;
    @SerializedName("so_device")
    public int soDevice;
    @SerializedName("so_version")
    public String soVersion;

}
