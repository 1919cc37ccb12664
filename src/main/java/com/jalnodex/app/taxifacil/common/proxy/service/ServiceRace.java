/*
 * Retrofit GETs on race/WsRace.php for a ride in progress. They cover driver and passenger
 * location updates, finishing by either side, an on-board notice, a driver alert, and fetching and
 * answering a survey. Each sends detalle as a query, and most results are untyped JSON.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseEncuesta;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ServiceRace {

    String RUTA_1 = "race/WsRace.php?peticion=";
    String RUTA_2 = "&detalle=";

    @GET(RUTA_1 + "updateDriver")
    Call<Object> updateLocationDriver(@Query("detalle") String detalle);

    @GET(RUTA_1 + "updatePassenger")
    Call<Object> updateLocationPassenger(@Query("detalle") String detalle);

    @GET(RUTA_1 + "endDriver")
    Call<Object> endDriver(@Query("detalle") String detalle);

    @GET(RUTA_1 + "endPassenger")
    Call<Object> passengerFinishRace(@Query("detalle") String detalle);

    /**
     * The reply is a bare JSON number, parsed as an Integer.
     */
    @GET(RUTA_1 + "passengerOnBoard")
    Call<Integer> notificateOnBoardPassenger(@Query("detalle") String detalle);

    @GET(RUTA_1 + "driverAlert")
    Call<Object> driverAlert(@Query("detalle") String detalle);

    @GET(RUTA_1+"getEncuesta")
    Call<DtoResponseEncuesta> getEncuesta(@Query("detalle") String detalle);

    /**
     * This shares the answerQuiz peticion with ServiceQuiz but goes to the race script, and its
     * reply parses as a Boolean, not an Integer.
     */
    @GET(RUTA_1+"answerQuiz")
    Call<Boolean> answerQuiz(@Query("detalle") String detalle);

}
