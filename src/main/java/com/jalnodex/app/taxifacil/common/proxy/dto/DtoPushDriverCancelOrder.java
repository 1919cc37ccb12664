/*
 * Two ints that Gson reads from id_order and state_order; statusOrder takes the state_order key,
 * not a status key.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPushDriverCancelOrder {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("state_order")
    public int statusOrder;
}
