package com.jalnodex.app.taxifacil.common.pay.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped property with a type tag, id, name, description and numeric type. Valor is Object,
 * so Gson picks its runtime type (string, number, map or list) from the JSON.
 */
public class DtoPropiedades {
    @SerializedName("__type")
    public String __type;
    @SerializedName("Id")
    public String Id;
    @SerializedName("Nombre")
    public String Nombre;
    @SerializedName("Descripcion")
    public String Descripcion;
    @SerializedName("Tipo")
    public int Tipo;
    @SerializedName("Valor")
    public Object Valor;
}
