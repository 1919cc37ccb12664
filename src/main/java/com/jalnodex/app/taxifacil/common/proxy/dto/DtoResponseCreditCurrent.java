package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A missing key leaves its field at 0, which cannot be told apart from a 0 sent by the server.
 */
public class DtoResponseCreditCurrent
{
    /**
     * Resultado sobre la obtencion del credito actual
     */
    @SerializedName(value = "result")
    public int result;
    /**
     * Credito total
     */
    @SerializedName(value = "credit_total")
    public int creditotal;
    /**
     * Tipo de descarga del credito
     */
    @SerializedName(value = "tipo_descarga")
    public int tipoDescarga;
}
