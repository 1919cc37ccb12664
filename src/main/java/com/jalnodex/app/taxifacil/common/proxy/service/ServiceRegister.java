/*
 * Registration endpoints. recoverPassword and registerNewPassenger are GETs on
 * register/WsRegister.php with detalle as a query. registerNewDriver POSTs a form to a separate
 * registerCar script and includes both a car image and a driver image.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseRegisterDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseRegisterPassenger;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ServiceRegister {

    String RUTA_1 = "register/WsRegister.php?peticion=";

    /**
     * This uses a different folder from RUTA_1 and has no query string, because peticion travels
     * as a form field.
     */
    String RUTA_REGISTER_DRIVER = "registerCar/WsRegister.php";

    @GET(RUTA_1 + "recoverPassword")
    Call<Boolean> recoverPassword(@Query("detalle") String detalle);

    /**
     * This is a form-encoded POST, so the two image strings go in the body rather than the URL.
     */
    @FormUrlEncoded
    @POST(RUTA_REGISTER_DRIVER)
    Call<DtoResponseRegisterDriver> registerNewDriver(@Field("peticion") String peticion,
                                                      @Field("detalle") String detalle,
                                                      @Field("image_data_car") String imageCar,
                                                      @Field("image_data_driver") String imageDriver);

    @GET(RUTA_1 + "newPassenger")
    Call<DtoResponseRegisterPassenger> registerNewPassenger(@Query("detalle") String detalle);

}
