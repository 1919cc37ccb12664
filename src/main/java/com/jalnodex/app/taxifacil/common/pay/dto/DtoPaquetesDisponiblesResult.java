package com.jalnodex.app.taxifacil.common.pay.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper: the package list sits under the PaquetesDisponiblesResult key of the response
 * object.
 */
public class DtoPaquetesDisponiblesResult {
    @SerializedName("PaquetesDisponiblesResult")
    public List<DtoPaqueteResponse> PaquetesDisponiblesResult;
}
