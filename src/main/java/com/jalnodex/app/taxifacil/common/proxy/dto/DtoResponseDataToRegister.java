/*
 * Options offered at registration, which Gson fills from optionTipoVehiculo or leaves null when
 * that key is absent.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DtoResponseDataToRegister
{
    @SerializedName(value = "optionTipoVehiculo")
    public List<DtoResponseDataKeyValue> optionsTipoVehiculo;
}
