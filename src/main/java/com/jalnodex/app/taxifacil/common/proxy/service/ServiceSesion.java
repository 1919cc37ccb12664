/*
 * Session calls on sesion/WsSesion.php, each sending detalle as a query. Opening a passenger or
 * driver session returns a typed token DTO. Closing a driver session returns an integer, and
 * updating one returns untyped JSON.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseTokenClient;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseTokenDriver;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ServiceSesion {

    String RUTA_1 = "sesion/WsSesion.php?peticion=";
    String RUTA_2 = "&detalle=";

    @GET(RUTA_1 + "passenger")
    Call<DtoResponseTokenClient> getSesionClient(@Query("detalle") String detalle);

    @GET(RUTA_1 + "driver")
    Call<DtoResponseTokenDriver> getSesionDriver(@Query("detalle") String detalle);

    @GET(RUTA_1 + "closeSesionDriver")
    Call<Integer> closeSesionDriver(@Query("detalle") String detalle);

    /**
     * Call<Object> accepts any JSON reply without mapping it to a DTO.
     */
    @GET(RUTA_1 + "updateSesionDriver")
    Call<Object> updateSesionDriver(@Query("detalle") String detalle);

}
