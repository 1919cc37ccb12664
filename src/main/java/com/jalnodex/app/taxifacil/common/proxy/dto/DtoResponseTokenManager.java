/*
 * Login reply for a manager: result code, session token, manager and group ids and session id,
 * each filled by Gson.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

public class DtoResponseTokenManager
{
    @SerializedName(value = "result")
    public int result;

    @SerializedName(value = "token_generated")
    public String tokenGenerated;

    @SerializedName(value = "id_manager")
    public int idManager;

    @SerializedName(value = "id_grupo")
    public int idGrupo;

    @SerializedName(value = "id_token_sesion")
    public int idTokenSesion;
}
