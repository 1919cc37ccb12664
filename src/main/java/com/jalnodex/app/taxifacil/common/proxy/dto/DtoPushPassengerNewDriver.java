/*
 * Gson maps an order id, an accept flag, a cost and two nested objects, data_driver and data_car,
 * each parsed by its own class's mappings.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPushPassengerNewDriver {
    @SerializedName("id_order")
    public int idOrder;
    @SerializedName("accept")
    public boolean accept;
    @SerializedName("cost")
    public double cost;
    @SerializedName("data_driver")
    public DtoResponseDataDriver dataDriver;
    @SerializedName("data_car")
    public DtoResponseDataCar dataCar;
}
