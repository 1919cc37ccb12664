/*
 * Gson target for a created address. It holds the address text, a numeric Id and three
 * DtoPayUbicacion objects, each read from the JSON key of the same name.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto.misc;

import com.google.gson.annotations.SerializedName;

public class DireccionCreadaDto {

    @SerializedName("Direccion")
    public String Direccion;
    @SerializedName("Id")
    public int Id;
    @SerializedName("Departamento")
    public DtoPayUbicacion Departamento;
    @SerializedName("Provincia")
    public DtoPayUbicacion Provincia;
    @SerializedName("Distrito")
    public DtoPayUbicacion Distrito;

}
