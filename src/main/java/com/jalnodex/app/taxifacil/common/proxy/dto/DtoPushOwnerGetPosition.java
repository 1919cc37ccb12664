/*
 * Holds one String, read from the key toke_gcm_owner exactly as it is spelled.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPushOwnerGetPosition {
    @SerializedName("toke_gcm_owner")
    public String tokenGcmOwner;

}
