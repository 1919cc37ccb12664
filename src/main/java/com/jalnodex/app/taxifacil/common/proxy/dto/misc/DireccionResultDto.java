/*
 * Wrapper whose only field takes the object under the key CrearDireccionResult and parses it as a
 * DireccionCreadaDto.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto.misc;

import com.google.gson.annotations.SerializedName;

public class DireccionResultDto {

    @SerializedName("CrearDireccionResult")
    public DireccionCreadaDto CrearDireccionResult;

}
