/*
 * Reply to creating a driver: result code, new driver id and photo URL, filled by Gson.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseNewDriver
{
    @SerializedName(value = "result")
    public int result;

    @SerializedName(value = "id_conductor")
    public int idConductor;

    @SerializedName(value = "url_photo")
    public String urlPhoto;
}
