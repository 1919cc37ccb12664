/*
 * A driver id, the car ids old_id_car and new_id_car, and a habilitado flag; unset ints are
 * written as 0, not omitted.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestSetCarToDriver {
    @SerializedName("id_driver")
    public int idDriver;
    @SerializedName("old_id_car")
    public int idOldCar;
    @SerializedName("new_id_car")
    public int idNewCar;
    @SerializedName("habilitado")
    public boolean habilitado;
}
