/*
 * Two ints, id_conductor and id_order; if unset, both are written as 0.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestOnBoard {
    @SerializedName("id_conductor")
    public int idConductor;
    @SerializedName("id_order")
    public int idOrder;
}
