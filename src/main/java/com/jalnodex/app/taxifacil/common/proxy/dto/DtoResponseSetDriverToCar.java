/*
 * Driver data returned when a driver is set on a car, with the same keys and field types as
 * DtoResponseSetCarToDriver.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseSetDriverToCar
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

    /**
     * Status code as an int, and 0 when the status key is absent.
     */
    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "posicion_actual_lat")
    public double posicionActualLat;

    @SerializedName(value = "posicion_actual_long")
    public double posicionActualLong;
}
