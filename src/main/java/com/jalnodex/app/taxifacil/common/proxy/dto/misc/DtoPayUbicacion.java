/*
 * Location entry parsed by Gson, with a name, a string key and a numeric id.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto.misc;

import com.google.gson.annotations.SerializedName;

public class DtoPayUbicacion {

    @SerializedName("nombre")
    public String Nombre;
    /**
     * Id is read from key_str, not from the JSON id; the numeric id goes into idUbicacion.
     */
    @SerializedName("key_str")
    public String Id;
    @SerializedName("id")
    public int idUbicacion;

    /**
     * Any code that prints or lists this object shows the name; this returns null when the nombre
     * key was absent.
     */
    @Override
    public String toString() {
        return Nombre;
    }
}
