/*
 * Gson maps eleven Strings and one Date: the same keys as DtoRequestNewDriver from dni to
 * licencia, plus placa, anio and modelo as in DtoRequestNewCar.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DtoRequestRegisterDriver {
    @SerializedName("dni")
    public String dni;
    @SerializedName("name")
    public String name;
    @SerializedName("ap_patern")
    public String apPatern;
    @SerializedName("ap_matern")
    public String apMatern;
    /**
     * The text form of this Date in the JSON comes from the date settings of the Gson instance.
     */
    @SerializedName("birth_date")
    public Date birthDate;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;
    @SerializedName("licencia")
    public String licencia;
    @SerializedName("placa")
    public String placa;
    @SerializedName("anio")
    public String anio;
    @SerializedName("modelo")
    public String modelo;
}
