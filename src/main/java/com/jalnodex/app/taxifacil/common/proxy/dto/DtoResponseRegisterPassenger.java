/*
 * Reply to passenger registration, carrying only the service's result code.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseRegisterPassenger
{
    @SerializedName(value = "result")
    public int result;
}
