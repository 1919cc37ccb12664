/*
 * A single GET, trackerDriver on tracker/WsTracker.php, sends detalle as a query. The reply is
 * read into DtoTrackerResponse, which holds only responseCode.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.jalnodex.app.taxifacil.common.proxy.dto.tracker.DtoTrackerResponse;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ServiceTracker {

    String RUTA_1 = "tracker/WsTracker.php?peticion=";

    @GET(RUTA_1 + "trackerDriver")
    Call<DtoTrackerResponse> trackerDriver(@Query("detalle") String detalle);

}
