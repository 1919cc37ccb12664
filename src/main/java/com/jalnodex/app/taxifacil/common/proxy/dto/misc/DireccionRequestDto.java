/*
 * Address payload with text, a Ubigeo string and a Principal flag, serialized under capitalised
 * keys.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto.misc;

import com.google.gson.annotations.SerializedName;

public class DireccionRequestDto {

    @SerializedName("Direccion")
    public String Direccion;
    @SerializedName("Ubigeo")
    public String Ubigeo;
    /**
     * If the JSON has no Principal key, this keeps the boolean default, false.
     */
    @SerializedName("Principal")
    public boolean Principal;

}
