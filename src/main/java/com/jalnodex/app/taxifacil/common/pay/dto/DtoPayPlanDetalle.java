package com.jalnodex.app.taxifacil.common.pay.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One order line for Gson: a plan id and how many units.
 */
public class DtoPayPlanDetalle {
    @SerializedName("id_plan")
    public int idPlan;
    @SerializedName("cantidad")
    public int cantidad;
}
