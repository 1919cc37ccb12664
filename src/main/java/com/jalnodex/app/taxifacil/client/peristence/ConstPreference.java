/*
 * Holds one shared static string that any code can reassign at runtime.
 */
package com.jalnodex.app.taxifacil.client.peristence;

public class ConstPreference {
    public static String KEY_GSM = "";
}
