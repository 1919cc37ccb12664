/*
 * placa, anio and modelo are Strings, so anio goes out as text rather than a number; id_tipo and
 * id_grupo are ints.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestNewCar {
    @SerializedName("placa")
    public String placa;
    @SerializedName("anio")
    public String anio;
    @SerializedName("modelo")
    public String modelo;
    @SerializedName("id_tipo")
    public int idTipo;
    @SerializedName("id_grupo")
    public int idGrupo;
}
