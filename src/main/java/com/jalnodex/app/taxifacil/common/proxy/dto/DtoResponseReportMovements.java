/*
 * Movements report: order and attended totals, amount charged, credits spent and the list of
 * DtoResponseDataMovement entries.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DtoResponseReportMovements
{
    @SerializedName(value = "total_pedidos")
    public int totalPedidos;

    @SerializedName(value = "total_atendidos")
    public int totalAtendidos;

    /**
     * Charged total is a double while credits spent is an int.
     */
    @SerializedName(value = "total_cobrado")
    public double cobradoTotal;

    @SerializedName(value = "credito_gastado")
    public int creditosGastados;

    @SerializedName(value = "movements")
    public List<DtoResponseDataMovement> movements;
}
