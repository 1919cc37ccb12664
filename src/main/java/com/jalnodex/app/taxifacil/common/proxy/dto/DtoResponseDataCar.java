/*
 * Car data returned to the app: plate, model, id and photo URL, mapped by Gson from Spanish and
 * English JSON keys.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseDataCar
{
    @SerializedName(value = "placa")
    public String plaque;

    @SerializedName(value = "modelo")
    public String model;

    @SerializedName(value = "id_carro")
    public int idCar;

    @SerializedName(value = "photo_url")
    public String photoUrl;
}
