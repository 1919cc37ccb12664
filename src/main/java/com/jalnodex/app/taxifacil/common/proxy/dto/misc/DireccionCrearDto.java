/*
 * Request wrapper that pairs a token string with a DireccionRequestDto, written by Gson under the
 * keys token and direccion.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto.misc;

import com.google.gson.annotations.SerializedName;

public class DireccionCrearDto {

    @SerializedName("token")
    public String token;
    @SerializedName("direccion")
    public DireccionRequestDto direccion;

}
