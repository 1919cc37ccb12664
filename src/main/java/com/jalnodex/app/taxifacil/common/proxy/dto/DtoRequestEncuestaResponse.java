/*
 * Four int ids and one text field; iOption is keyed id_option and detalles is keyed detalle, so
 * the JSON names differ from the Java ones.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestEncuestaResponse {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("id_passenger")
    public int idPassenger;
    @SerializedName("id_option")
    public int iOption;
    @SerializedName("id_driver")
    public int idDriver;
    @SerializedName("detalle")
    public String detalles;
}
