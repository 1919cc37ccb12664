/*
 * Driver profile returned by the service, with contact data, photo, starting coordinates, rating
 * counts and push token, all filled by Gson.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseDataDriver
{

    @SerializedName(value = "phone")
    public String phone;

    @SerializedName(value = "id_conductor")
    public int idConductor;

    @SerializedName(value = "nombre")
    public String nombre;

    @SerializedName(value = "photo_url")
    public String photoUrl;

    @SerializedName(value = "posicion_inicial_lat")
    public double p1Latitud;

    @SerializedName(value = "posicion_inicial_long")
    public double p1Longitud;

    /**
     * Paired with calTotal below, and like it reads 0 when its key is missing.
     */
    @SerializedName(value = "calificaciones_pos")
    public int calPos;

    @SerializedName(value = "calificaciones_total")
    public int calTotal;

    @SerializedName(value = "token_gcm")
    public String tokenGcm;
}
