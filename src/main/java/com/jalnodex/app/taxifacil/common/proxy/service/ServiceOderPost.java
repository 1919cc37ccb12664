/*
 * POST twin of ServiceOder, with the same peticion paths and result types. Here detalle is the
 * request body instead of a query parameter, so long payloads do not grow the URL.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseAcceptRace;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseConfirmationDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponsePositionDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseSelectDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseSendLocToOwner;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

public interface ServiceOderPost {

    String RUTA_1 = "order/WsOrder.php?peticion=";
    String RUTA_2 = "&detalle=";

    @POST(RUTA_1 + "new")
    Call<DtoResponseNewOrder> getNewOrder(@Body String detalle);

    @POST(RUTA_1 + "cancelOrder")
    Call<Object> cancelOrder(@Body String detalle);

    @POST(RUTA_1 + "positionsDrivers")
    Call<DtoResponsePositionDriver> getPositionsDrivers(@Body String detalle);

    @POST(RUTA_1 + "selectDriver")
    Call<DtoResponseSelectDriver> selectDriver(@Body String detalle);

    @POST(RUTA_1 + "waitTimeExpired")
    Call<Integer> waitTimeExpired(@Body String detalle);

    @POST(RUTA_1 + "confirmationDriver")
    Call<DtoResponseConfirmationDriver> confirmationOrderDriver(@Body String detalle);

    /**
     * The peticion is acceptRace here as well, to match ServiceOder.acceptOrder.
     */
    @POST(RUTA_1 + "acceptRace")
    Call<DtoResponseAcceptRace> acceptOrder(@Body String detalle);

    @POST(RUTA_1 + "orderTaked")
    Call<Object> orderTaked(@Body String detalle);

    @POST(RUTA_1 + "driverCancelOrder")
    Call<Object> driverCancelOrder(@Body String detalle);

    /**
     * The result type matches the GET version, so callers can switch between the two interfaces
     * without changing how they handle replies.
     */
    @POST(RUTA_1 + "sendPositionToOwner")
    Call<DtoResponseSendLocToOwner> sendPositionToOwner(@Body String detalle);

}
