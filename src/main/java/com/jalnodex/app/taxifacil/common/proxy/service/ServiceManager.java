/*
 * Retrofit interface for the manager web service. Most calls are GETs to manager/WsManager.php,
 * where the peticion value is fixed in the path and a single detalle query parameter carries the
 * request. The two registration calls POST form fields to the same script instead and pass
 * peticion themselves, along with an image data field. Results are typed DTOs, or bare JSON
 * booleans for the recover, enable and reset calls.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseCreditCurrent;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseDataManagerFlota;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseNewCar;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseNewDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseReportMovements;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseSetCarToDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseSetDriverToCar;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseTokenManager;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ServiceManager {

    String RUTA_1 = "manager/WsManager.php?peticion=";
    /**
     * This has no query string, because registerNewCar and registerNewDriver send peticion as a
     * form field.
     */
    String RUTA_REGISTER_NEW = "manager/WsManager.php";

    @GET(RUTA_1 + "newSesion")
    Call<DtoResponseTokenManager> requestNewSesion(@Query("detalle") String detalle);

    @GET(RUTA_1 + "listFlota")
    Call<DtoResponseDataManagerFlota> listFlota(@Query("detalle") String detalle);

    @GET(RUTA_1 + "getSaldoCurrent")
    Call<DtoResponseCreditCurrent> getSaldoCurrent(@Query("detalle") String detalle);

    @GET(RUTA_1 + "getReportMovements")
    Call<DtoResponseReportMovements> getReportMovements(@Query("detalle") String detalle);

    /**
     * This uses the same recoverPassword peticion as ServiceRegister but is routed to the manager
     * script.
     */
    @GET(RUTA_1 + "recoverPassword")
    Call<Boolean> recoverPassword(@Query("detalle") String detalle);

    /**
     * Form encoding puts the image string in the request body, so it adds nothing to the URL
     * length.
     */
    @FormUrlEncoded
    @POST(RUTA_REGISTER_NEW)
    Call<DtoResponseNewCar> registerNewCar(@Field("peticion") String peticion,
                                                  @Field("detalle") String detalle,
                                                  @Field("image_data_car") String imageCar);

    @FormUrlEncoded
    @POST(RUTA_REGISTER_NEW)
    Call<DtoResponseNewDriver> registerNewDriver(@Field("peticion") String peticion,
                                               @Field("detalle") String detalle,
                                               @Field("image_data_driver") String imageDriver);

    @GET(RUTA_1 + "setDriverToCar")
    Call<DtoResponseSetDriverToCar> setDriverToCar(@Query("detalle") String detalle);

    @GET(RUTA_1 + "setCarToDriver")
    Call<DtoResponseSetCarToDriver> setCarToDriver(@Query("detalle") String detalle);

    /**
     * Gson parses the reply as a bare JSON true or false.
     */
    @GET(RUTA_1 + "enableDriver")
    Call<Boolean> enableDriver(@Query("detalle") String detalle);

    @GET(RUTA_1 + "resetImei")
    Call<Boolean> resetImeiUser(@Query("detalle") String detalle);

}
