/*
 * Three Integer ids, an int quiz id, a detail string and an int option id.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestQuizAnswer {
    /**
     * These ids are Integer rather than int, so they can be null, and by default Gson leaves null
     * fields out of the JSON instead of sending 0.
     */
    @SerializedName("id_asociado_1")
    public Integer idAsociado1;
    @SerializedName("id_asociado_2")
    public Integer idAsociado2;
    @SerializedName("id_asociado_3")
    public Integer idAsociado3;
    @SerializedName("id_quiz")
    public int idQuiz;
    @SerializedName("detail")
    public String detail;
    @SerializedName("id_option")
    public int idOption;


}
