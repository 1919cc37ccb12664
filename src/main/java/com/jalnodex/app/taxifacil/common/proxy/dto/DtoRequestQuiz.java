/*
 * A single int keyed id_quiz; if unset, it is written as 0.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoRequestQuiz {
    @SerializedName("id_quiz")
    public int idQuiz;
}
