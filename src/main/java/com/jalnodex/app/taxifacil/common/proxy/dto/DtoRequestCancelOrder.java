/*
 * An order id and a String array, ids_token_gcm, which Gson writes as a JSON array; by default a
 * null array is left out.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestCancelOrder {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("ids_token_gcm")
    public String[] idsTokenGcm;
}
