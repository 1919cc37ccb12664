/*
 * Fleet listing for a manager holding separate driver and car arrays, and either array is null
 * when its key is absent.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseDataManagerFlota
{
    @SerializedName(value = "drivers")
    public DtoResponseDataManagerDriver[] drivers;

    @SerializedName(value = "cars")
    public DtoResponseDataManagerCar[] cars;
}
