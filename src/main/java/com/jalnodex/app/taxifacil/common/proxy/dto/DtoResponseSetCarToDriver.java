/*
 * Driver data returned when a car is assigned to a driver: name, dni, phone, id, push token,
 * status and current coordinates, all filled by Gson.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseSetCarToDriver
{
    @SerializedName(value = "nombre")
    public String nombre;

    @SerializedName(value = "dni")
    public String dni;

    @SerializedName(value = "telefono")
    public String telefono;

    @SerializedName(value = "id_conductor")
    public int idConductor;

    @SerializedName(value = "token_gcm")
    public String tokenGcm;

    @SerializedName(value = "status")
    public int status;

    /**
     * Current position, which reads 0.0 when its key is missing.
     */
    @SerializedName(value = "posicion_actual_lat")
    public double posicionActualLat;

    @SerializedName(value = "posicion_actual_long")
    public double posicionActualLong;
}
