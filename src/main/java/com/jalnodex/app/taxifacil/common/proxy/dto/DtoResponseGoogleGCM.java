package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Every field but results is text, so numeric JSON values arrive as their digit strings.
 */
public class DtoResponseGoogleGCM
{
    @SerializedName(value = "failure")
    public String failure;

    @SerializedName(value = "multicast_id")
    public String multicast_id;

    @SerializedName(value = "results")
    public DtoResponseGoogleGCMResult[] results;

    @SerializedName(value = "success")
    public String success;

    @SerializedName(value = "canonical_ids")
    public String canonical_ids;

}
