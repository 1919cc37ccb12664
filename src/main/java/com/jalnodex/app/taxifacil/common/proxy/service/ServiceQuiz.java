/*
 * Two GETs on quiz/WsQuiz.php: getQuiz returns quiz data and answerQuiz returns a bare integer.
 * Both send detalle as a query.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseQuizData;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ServiceQuiz {

    String RUTA_1 = "quiz/WsQuiz.php?peticion=";
    String RUTA_2 = "&detalle=";

    @GET(RUTA_1+"getQuiz")
    Call<DtoResponseQuizData> getQuiz(@Query("detalle") String detalle);

    @GET(RUTA_1+"answerQuiz")
    Call<Integer> answerQuiz(@Query("detalle") String detalle);

}
