/*
 * Quiz sent by the service with its id, its name, and positive and negative arrays of
 * DtoResponseQuizOption, each null when absent.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseQuizData
{
    @SerializedName(value = "id_quiz")
    public int id;

    @SerializedName(value = "name_quiz")
    public String name;

    @SerializedName(value = "positive_options")
    public DtoResponseQuizOption[] positiveOptions;

    @SerializedName(value = "negative_options")
    public DtoResponseQuizOption[] negativeOptions;
}
