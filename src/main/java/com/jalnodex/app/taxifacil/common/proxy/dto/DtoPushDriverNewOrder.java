/*
 * Gson fills idOrder from id_order and parses order and passenger as nested objects, each by its
 * own class's mappings; if a key is missing, that reference stays null.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPushDriverNewOrder {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("order")
    public DtoResponseDataOrder order;
    @SerializedName("passenger")
    public DtoResponseDataPassenger passenger;
}
