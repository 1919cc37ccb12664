/*
 * Passenger profile sent to the app: person and passenger ids, name, phone, rating counts and push
 * token.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseDataPassenger
{
    @SerializedName(value = "id_persona")
    public int idPerson;

    @SerializedName(value = "id_pasajero")
    public int idPassenger;

    @SerializedName(value = "nombre")
    public String name;

    /**
     * Rating counts arrive as ints, and each reads 0 when calificacion_total or
     * calificacion_positiva is missing.
     */
    @SerializedName(value = "calificacion_total")
    public int calificacionTotal;

    @SerializedName(value = "calificacion_positiva")
    public int calificacionPos;

    @SerializedName(value = "numero_telefonico")
    public String numeroTelefonico;

    @SerializedName(value = "id_calificacion")
    public int idCalificacion;

    @SerializedName(value = "token_gcm")
    public String tokenGcm;
}
