package com.jalnodex.app.taxifacil.common.pay.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson request body that selects plans by group id and app id.
 */
public class DtoPayRequestPlanes {
    @SerializedName("id_grupo")
    public int idGrupo;
    @SerializedName("id_app")
    public int idApp;
}
