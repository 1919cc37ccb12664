/*
 * A package_client string and two ints, app_tipo and so; unset ints are written as 0.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestManifest {
    @SerializedName("package_client")
    public String packageClient;
    @SerializedName("app_tipo")
    public int appTipo;
    @SerializedName("so")
    public int so;
}
