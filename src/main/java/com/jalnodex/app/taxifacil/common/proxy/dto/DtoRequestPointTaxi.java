/*
 * Two ints, id_conductor and id_grupo; Gson writes them even when they are 0.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestPointTaxi {
    @SerializedName("id_conductor")
    public int idConductor;
    @SerializedName("id_grupo")
    public int idGrupo;
}
