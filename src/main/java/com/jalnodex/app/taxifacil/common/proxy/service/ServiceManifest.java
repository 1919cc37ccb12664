/*
 * A single GET, getManifest on manifest/WsManifest.php, sends detalle as a query parameter and
 * parses the reply into DtoResponseManifest.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseManifest;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ServiceManifest {

    String RUTA_1 = "manifest/WsManifest.php?peticion=";

    @GET(RUTA_1 + "getManifest")
    Call<DtoResponseManifest> getManifest(@Query("detalle") String detalle);

}
