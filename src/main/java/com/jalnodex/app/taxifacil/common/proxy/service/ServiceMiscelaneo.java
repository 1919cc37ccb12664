/*
 * A single Retrofit GET asks the miscelaneo script for getOptionsToRegister, with detalle as a
 * query, and parses the reply into DtoResponseDataToRegister.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseDataToRegister;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ServiceMiscelaneo {


    String RUTA_1 = "miscelaneo/WsMiscelaneo.php?peticion=";

    @GET(RUTA_1 + "getOptionsToRegister")
    Call<DtoResponseDataToRegister> getOptionsToRegister(@Query("detalle") String detalle);

}
