package com.jalnodex.app.taxifacil.common.pay.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Order request for Gson. direccion is a nullable Integer, so under Gson's default settings a null
 * value is left out of the JSON.
 */
public class DtoRequestOrden {
    @SerializedName("id_plan")
    public int idPLan;
    @SerializedName("TipoOrden")
    public int TipoOrden;
    @SerializedName("direccion")
    public Integer direccion;
    @SerializedName("DatosPago")
    public DtoDatosPago DatosPago;
}
