/*
 * An order id and one token string under token_gcm_driver, mapped by Gson.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestPassTimeExpired {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("token_gcm_driver")
    public String tokenGcmDriver;
}
