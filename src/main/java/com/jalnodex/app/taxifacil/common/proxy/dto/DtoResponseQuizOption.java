/*
 * One quiz option with its id, its name and the flag read from the whit_detail key.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseQuizOption
{
    @SerializedName(value = "id_option")
    public int idOption;

    @SerializedName(value = "name_option")
    public String name;

    @SerializedName(value = "whit_detail")
    public boolean whitDetail;
}
