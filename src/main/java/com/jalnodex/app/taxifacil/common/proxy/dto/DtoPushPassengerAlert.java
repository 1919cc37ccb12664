/*
 * Keeps id_order, pos_long, pos_lat and msg as Strings, so the id and the coordinates stay text
 * rather than the int and doubles other classes use for these keys.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPushPassengerAlert {
    @SerializedName("id_order")
    public String id_order;

    @SerializedName("pos_long")
    public String pos_long;

    @SerializedName("pos_lat")
    public String pos_lat;

    @SerializedName("msg")
    public String msg;
}
