/*
 * One per-message result entry, carrying only its error text if any.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseGoogleGCMResult {

    @SerializedName(value = "error")
    public String error;
}
