/*
 * One car in a manager's fleet listing, deserialized by Gson and returned inside the cars array of
 * DtoResponseDataManagerFlota.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseDataManagerCar
{
    @SerializedName(value = "id_car")
    public int idCar;

    @SerializedName(value = "id_conductor")
    public int idConductor;

    @SerializedName(value = "modelo")
    public String modelo;

    @SerializedName(value = "placa")
    public String placa;

    @SerializedName(value = "tipo_vehiculo")
    public int tipoCar;

    /**
     * Year kept as text, so a numeric anio in the JSON is read as its digit string.
     */
    @SerializedName(value = "anio")
    public String anio;

    @SerializedName(value = "url_photo")
    public String urlPhoto;

    @SerializedName(value = "habilitado")
    public boolean habilitado;
}
