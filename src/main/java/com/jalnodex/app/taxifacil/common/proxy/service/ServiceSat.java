/*
 * A single GET, get_points_sat on sat/WsSat.php, sends detalle and reads back a bare integer.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ServiceSat {

    String RUTA_1 = "sat/WsSat.php?peticion=";

    @GET(RUTA_1 + "get_points_sat")
    Call<Integer> getPointsData(@Query("detalle") String detalle);

}
