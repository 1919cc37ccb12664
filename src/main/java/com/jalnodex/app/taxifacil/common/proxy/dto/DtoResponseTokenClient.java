/*
 * Login reply for a passenger client: result code, session token, user id, email, surnames,
 * session id, three alert numbers, phone and name.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseTokenClient
{
    @SerializedName(value = "result")
    public int result;

    @SerializedName(value = "token_generated")
    public String tokenGenerated;

    @SerializedName(value = "id_usuario")
    public int idUsuario;

    @SerializedName(value = "correo_usuario")
    public String correoUsuario;

    @SerializedName(value = "apellido_paterno")
    public String apellidoPaterno;

    @SerializedName(value = "apellido_materno")
    public String apellidoMaterno;

    /**
     * Session id is an int here, while the driver login reply reads id_token_sesion as a String.
     */
    @SerializedName(value = "id_token_sesion")
    public int idTokenSesion;

    /**
     * Each alert number is text, and null when its key is missing.
     */
    @SerializedName(value = "numero_alert_1")
    public String numberAlert1;

    @SerializedName(value = "numero_alert_2")
    public String numberAlert2;

    @SerializedName(value = "numero_alert_3")
    public String numberAlert3;

    @SerializedName(value = "number_passenger")
    public String number;

    @SerializedName(value = "nombre_passenger")
    public String nombre;
}
