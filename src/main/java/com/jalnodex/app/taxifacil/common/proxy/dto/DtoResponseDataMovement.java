/*
 * One entry in a movements report, giving the driver, the start and end place names, and the cost
 * and timestamp of an order.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DtoResponseDataMovement
{
    @SerializedName(value = "conductor_id_persona")
    public int idPersona;

    @SerializedName(value = "conductor_nombre")
    public String conductorName;

    @SerializedName(value = "conductor_dni")
    public String conductorDni;

    @SerializedName(value = "posicion_inicial_name")
    public String posicionInicialName;

    @SerializedName(value = "posicion_final_name")
    public String posicionFinalName;

    /**
     * Cost is read as a double, so fractional amounts keep their decimals.
     */
    @SerializedName(value = "order_cost")
    public double orderCost;

    /**
     * Needs Gson's date handling to accept the service's timestamp text.
     */
    @SerializedName(value = "fecha_hora")
    public Date fechaHora;
}
