/*
 * A token string under token_gcm_owner and a List<Integer> under grupos_escogidos, which Gson
 * writes as a JSON number array; by default a null list is omitted.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DtoRequestGetPositionsDriver {
    @SerializedName("token_gcm_owner")
    public String gcmOwner;

    @SerializedName("grupos_escogidos")
    public List<Integer> gruposEscogidos;
}
