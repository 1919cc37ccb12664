/*
 * Login reply for a driver: session token and ids, car type and address, group and credit data,
 * location codes and a session flag.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseTokenDriver
{
    @SerializedName(value = "result")
    public int result;

    @SerializedName(value = "token_generated")
    public String tokenGenerated;

    @SerializedName(value = "id_persona")
    public int idPersona;

    @SerializedName(value = "id_conductor")
    public int idConductor;

    @SerializedName(value = "id_car")
    public int idCar;

    /**
     * Read as a String, unlike the int session id in the client and manager login replies.
     */
    @SerializedName(value = "id_token_sesion")
    public String idTokenSesion;

    @SerializedName(value = "tipo_car")
    public int tipoCar;

    @SerializedName(value = "direccion")
    public String direccion;

    @SerializedName(value = "independiente")
    public boolean esIndependiente;

    @SerializedName(value = "id_grupo")
    public int idGrupo;

    @SerializedName(value = "tipo_descarga")
    public int tipoDescarga;

    @SerializedName(value = "credito_actual")
    public int creditoActual;

    /**
     * Boxed Integers stay null when departamento, provincia or distrito is absent, so callers must
     * check before unboxing.
     */
    @SerializedName(value = "departamento")
    public Integer departamento;

    @SerializedName(value = "provincia")
    public Integer provincia;

    @SerializedName(value = "distrito")
    public Integer distrito;

    @SerializedName(value = "en_sesion")
    public boolean enSesion;
}
