/*
 * Gson maps conductor and order ids, puts the pos_lat and pos_long pair into the fields ending in
 * Client, and adds two single tokens and a tokens_gcm array.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestSelectDriver {
    @SerializedName("id_conductor")
    public int idConductor;
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("pos_lat")
    public double posLatClient;
    @SerializedName("pos_long")
    public double posLongClient;
    @SerializedName("token_gcm_driver")
    public String tokenGcmDriver;
    /**
     * This key is token_gcm_cliente, not the token_gcm_passenger used in other classes.
     */
    @SerializedName("token_gcm_cliente")
    public String tokenGcmCliente;
    @SerializedName("tokens_gcm")
    public String[] tokensGcm;
}
