/*
 * Version manifest: service version text, numeric app version, install link, message and a
 * mandatory flag, which stays false when obligatorio is absent.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseManifest {
    @SerializedName(value = "ws_version")
    public String wsVersion;

    @SerializedName(value = "app_version")
    public int appVersion;

    @SerializedName(value = "link_install")
    public String linkInstall;

    @SerializedName(value = "msg")
    public String msg;

    @SerializedName(value = "obligatorio")
    public boolean obligatorio;
}
