package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The key is numeric, so a non-integer key in the JSON fails parsing.
 */
public class DtoResponseDataKeyValue
{
    /**
     * Identificador del valor
     */
    @SerializedName(value = "key")
    public int key;

    /**
     * Valor asociado a la clave
     */
    @SerializedName(value = "value")
    public String value;
}
