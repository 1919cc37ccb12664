/*
 * Retrofit GETs on pay/WsPay.php, each sending detalle as a query. getPayOrder returns one payment
 * order DTO, while getUbicaciones and getPlanes each parse a JSON array into a list.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.jalnodex.app.taxifacil.common.pay.dto.DtoPaqueteResponse;
import com.jalnodex.app.taxifacil.common.pay.dto.DtoPayResponseOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.misc.DtoPayUbicacion;

import java.util.List;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ServicePay {


    String RUTA_1 = "pay/WsPay.php?peticion=";

    @GET(RUTA_1 + "getPayOrden")
    Call<DtoPayResponseOrder> getPayOrder(@Query("detalle") String detalle);

    /**
     * Each array element maps onto DtoPayUbicacion by key_str, nombre and id. The generic List
     * type gives Gson the element type.
     */
    @GET(RUTA_1 + "getUbicaciones")
    Call<List<DtoPayUbicacion>> getUbicaciones(@Query("detalle") String detalle);

    @GET(RUTA_1 + "getPlanes")
    Call<List<DtoPaqueteResponse>> getPlanes(@Query("detalle") String detalle);

}
