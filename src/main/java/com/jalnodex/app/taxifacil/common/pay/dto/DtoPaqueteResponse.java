/*
 * One package from the server, mapped by Gson. The JSON key titulo lands in the field nombre, so
 * renaming either side breaks the mapping.
 */
package com.jalnodex.app.taxifacil.common.pay.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPaqueteResponse {
    @SerializedName("id")
    public int id;
    @SerializedName("titulo")
    public String nombre;
    @SerializedName("descripcion")
    public String descripcion;
    @SerializedName("credito")
    public int credito;
    @SerializedName("precio")
    public double precio;
    @SerializedName("moneda")
    public int moneda;
}
