/*
 * The field idConductor is keyed id_driver, not id_conductor, and is paired with a habilitado
 * boolean.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestEnableDriver {
    @SerializedName("id_driver")
    public int idConductor;
    @SerializedName("habilitado")
    public boolean habilitado;
}
