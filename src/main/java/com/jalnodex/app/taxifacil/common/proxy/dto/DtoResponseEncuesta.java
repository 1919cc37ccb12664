/*
 * Survey sent by the service, with its id, its name and two arrays of positive and negative
 * options, each element a DtoResponseDataEncuestaOption.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseEncuesta
{
    @SerializedName(value = "id_encuesta")
    public int idEncuesta;

    @SerializedName(value = "nombre")
    public String nombre;

    @SerializedName(value = "opciones_positivas")
    public DtoResponseDataEncuestaOption[] optionsPostives;

    @SerializedName(value = "opciones_negatives")
    public DtoResponseDataEncuestaOption[] opciotnsNegatives;
}
