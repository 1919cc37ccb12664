package com.jalnodex.app.taxifacil.common.pay.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for a single string under the key token.
 */
public class DtoTokenMarket {
    @SerializedName("token")
    public String token;
}
