/*
 * One driver in a manager's fleet listing, returned inside the drivers array of
 * DtoResponseDataManagerFlota and filled by Gson from the reply's JSON keys.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DtoResponseDataManagerDriver
{
    @SerializedName(value = "id_driver")
    public int idDriver;

    /**
     * Car id as sent by the service, and 0 when id_car is missing.
     */
    @SerializedName(value = "id_car")
    public int idCar;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "ap_patern")
    public String apPatern;

    @SerializedName(value = "ap_matern")
    public String apMatern;

    @SerializedName(value = "email")
    public String email;

    @SerializedName(value = "user")
    public String user;

    @SerializedName(value = "password")
    public String password;

    /**
     * Parsed into java.util.Date by the Gson instance's date handling, so the date text must match
     * a format that instance accepts.
     */
    @SerializedName(value = "birth_date")
    public Date birthDate;

    @SerializedName(value = "phone")
    public String phone;

    @SerializedName(value = "dni")
    public String dni;

    @SerializedName(value = "dni_verificador")
    public String dniVerificador;

    @SerializedName(value = "licencia")
    public String licencia;

    @SerializedName(value = "confirmado")
    public boolean confirmado;

    @SerializedName(value = "habilitado")
    public boolean habilitado;

    /**
     * Booleans such as this stay false when their key is absent.
     */
    @SerializedName(value = "en_sesion")
    public boolean enSesion;

    @SerializedName(value = "token_gcm")
    public String tokenGcm;

    @SerializedName(value = "url_photo")
    public String urlPhoto;

    @SerializedName(value = "estado")
    public int estado;
}
