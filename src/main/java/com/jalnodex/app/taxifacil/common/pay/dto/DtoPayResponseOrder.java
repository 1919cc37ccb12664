package com.jalnodex.app.taxifacil.common.pay.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Order result read by Gson; the JSON key token_order maps to field CIP, and url maps to Url.
 */
public class DtoPayResponseOrder {
    @SerializedName("result")
    public int result;
    @SerializedName("token_order")
    public String CIP;
    @SerializedName("url")
    public String Url;
}
