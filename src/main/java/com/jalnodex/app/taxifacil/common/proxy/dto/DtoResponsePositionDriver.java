package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The field names cross over: cantNotificates reads cant_driver_notificates, and
 * cantOtherNotificates reads cant_notificates.
 */
public class DtoResponsePositionDriver
{
    @SerializedName(value = "result")
    public int result;

    /**
     * Cantidad de otros conductores a los que se les notifico
     */
    @SerializedName(value = "cant_driver_notificates")
    public int cantNotificates;

    /**
     * La cantidad de notificaciones enviadas al resto de pasajeros
     */
    @SerializedName(value = "cant_notificates")
    public int cantOtherNotificates;
}
