/*
 * A single int read from id_order; if the key is absent from the JSON, it stays 0.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPushDriverTimeExpired {
    @SerializedName("id_order")
    public int idOrder;
}
