/*
 * Two shared string constants, registrationComplete and sentTokenToServer, kept in one place so
 * callers use identical values.
 */
package com.jalnodex.app.taxifacil.client.gcm;

public class QuickstartPreferences {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}
