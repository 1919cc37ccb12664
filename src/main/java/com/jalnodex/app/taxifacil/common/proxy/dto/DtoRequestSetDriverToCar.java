/*
 * A car id with old_id_driver and new_id_driver, mirroring DtoRequestSetCarToDriver but without
 * the habilitado flag.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestSetDriverToCar {
    @SerializedName("id_car")
    public int idCar;
    @SerializedName("old_id_driver")
    public int idOldDriver;
    @SerializedName("new_id_driver")
    public int idNewDriver;
}
