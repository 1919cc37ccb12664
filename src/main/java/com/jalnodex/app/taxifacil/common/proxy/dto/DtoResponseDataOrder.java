/*
 * One past order as returned by the service: ids, start and end references, coordinates and place
 * names, final state and request date, all filled by Gson.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DtoResponseDataOrder
{
    @SerializedName(value = "id_log_pedido")
    public int idLogPedido;

    @SerializedName(value = "id_servicio")
    public int idServicio;

    @SerializedName(value = "reference_ini")
    public String referenceIni;

    @SerializedName(value = "reference_fin")
    public String referenceFin;

    /**
     * Coordinates are doubles that default to 0.0 when a key is missing, so an absent point reads
     * as latitude 0, longitude 0.
     */
    @SerializedName(value = "posicion_inicial_lat")
    public double posicionInicialLat;

    @SerializedName(value = "posicion_inicial_long")
    public double posicionInicialLong;

    @SerializedName(value = "posicion_final_lat")
    public double posicionFinalLat;

    @SerializedName(value = "posicion_final_long")
    public double posicionFinalLong;

    @SerializedName(value = "posicion_inicial_name")
    public String posicionInicialName;

    @SerializedName(value = "posicion_final_name")
    public String posicionFinalName;

    @SerializedName(value = "estado_final")
    public int estadoFinal;

    /**
     * Parsed by Gson's date handling.
     */
    @SerializedName(value = "fecha_pedido")
    public Date fechaPedido;
}
