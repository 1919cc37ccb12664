/*
 * Carries type and object; with no SerializedName on either field, Gson uses the field names
 * themselves as the JSON keys.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

public class DtoGcmMessage {
    public int type;
    public String object;
}
