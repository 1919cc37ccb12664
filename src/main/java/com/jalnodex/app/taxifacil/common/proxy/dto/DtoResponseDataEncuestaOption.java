package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Same shape as DtoResponseQuizOption but with different JSON keys, so parsing one payload into
 * the other leaves the fields empty.
 */
public class DtoResponseDataEncuestaOption
{
    /**
     * Identificador de la opcion
     */
    @SerializedName(value = "id_option")
    public int idOption;

    /**
     * Nombre de la opcion en la encuesta
     */
    @SerializedName(value = "nombre")
    public String nombre;

    /**
     * Indica si la opcion permite visualizar un comentario
     */
    @SerializedName(value = "con_detalle")
    public boolean conDetalle;
}
