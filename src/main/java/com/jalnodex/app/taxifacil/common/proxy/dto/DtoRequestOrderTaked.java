/*
 * An order id, a token_selected string and a tokens_gcm String array, which Gson writes as a JSON
 * array.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestOrderTaked {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("token_selected")
    public String tokenSelected;
    @SerializedName("tokens_gcm")
    public String[] tokensGcm;
}
