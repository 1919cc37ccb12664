/*
 * Reply to creating a car: result code, new car id and photo URL.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseNewCar
{
    @SerializedName(value = "result")
    public int result;

    @SerializedName(value = "id_car")
    public int idCar;

    @SerializedName(value = "url_photo")
    public String urlPhoto;
}
