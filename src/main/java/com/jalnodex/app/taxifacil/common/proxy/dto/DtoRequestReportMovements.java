/*
 * The date bounds are plain Strings, so their format is whatever the caller supplies; id_user and
 * id_grupo are ints.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestReportMovements {
    @SerializedName("date_from")
    public String dateFrom;
    @SerializedName("date_to")
    public String dateTo;
    @SerializedName("id_user")
    public int idUser;
    @SerializedName("id_grupo")
    public int idGrupo;
}
