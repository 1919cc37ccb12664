/*
 * Retrofit GET endpoints on order/WsOrder.php cover an order from start to finish. They create the
 * order, fetch driver positions, select a driver, take the driver's confirmation and acceptance,
 * and report wait expiry. They also mark the order taken, let either side cancel, and send a
 * position to the owner. Each one passes its payload as the detalle query parameter and gets a
 * typed DTO, a bare Integer or untyped JSON.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseAcceptRace;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseConfirmationDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponsePositionDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseSelectDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseSendLocToOwner;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ServiceOder {

    String RUTA_1 = "order/WsOrder.php?peticion=";
    String RUTA_2 = "&detalle=";

    @GET(RUTA_1 + "new")
    Call<DtoResponseNewOrder> getNewOrder(@Query("detalle") String detalle);

    /**
     * Call<Object> lets Gson accept any JSON shape, so callers get maps, lists or primitives
     * instead of a typed DTO.
     */
    @GET(RUTA_1 + "cancelOrder")
    Call<Object> cancelOrder(@Query("detalle") String detalle);

    @GET(RUTA_1 + "positionsDrivers")
    Call<DtoResponsePositionDriver> getPositionsDrivers(@Query("detalle") String detalle);

    @GET(RUTA_1 + "selectDriver")
    Call<DtoResponseSelectDriver> selectDriver(@Query("detalle") String detalle);

    /**
     * The reply is a bare JSON number, parsed as an Integer.
     */
    @GET(RUTA_1 + "waitTimeExpired")
    Call<Integer> waitTimeExpired(@Query("detalle") String detalle);

    @GET(RUTA_1 + "confirmationDriver")
    Call<DtoResponseConfirmationDriver> confirmationOrderDriver(@Query("detalle") String detalle);

    /**
     * The peticion value is acceptRace even though the method is named acceptOrder; the server
     * sees only the path.
     */
    @GET(RUTA_1 + "acceptRace")
    Call<DtoResponseAcceptRace> acceptOrder(@Query("detalle") String detalle);

    @GET(RUTA_1 + "orderTaked")
    Call<Object> orderTaked(@Query("detalle") String detalle);

    @GET(RUTA_1 + "driverCancelOrder")
    Call<Object> driverCancelOrder(@Query("detalle") String detalle);

    @GET(RUTA_1 + "sendPositionToOwner")
    Call<DtoResponseSendLocToOwner> sendPositionToOwner(@Query("detalle") String detalle);

}
