package com.jalnodex.app.taxifacil.client;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jalnodex.app.taxifacil.client.goapp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "clientGoAppService";
    public static final int VERSION_CODE = 10;
    public static final String VERSION_NAME = "0.0.10";
    // Fields from product flavor: clientGoAppService
    public static final boolean SHOW_CALIFICATION_DRIVER = true;
    public static final boolean SELECT_FIRST_DRIVER = false;
    public static final boolean WHIT_DESTINY = true;
    public static final boolean SHOW_COST = true;
    public static final boolean RACE_WHIT_TEST = true;
    public static final int GROUP_ID = 3;
    public static final int ID_CLIENT_CONTRAT = 2;
    public static final boolean MODO_DELIVERY = false;
    // Register
    public static final boolean REGISTER_PASSENGER_WHIT_EMAIL_CONFIRMATION = false;
    public static final boolean REGISTERE_WHIT_DNI_CONFIRMATION = false;
    public static final boolean REGISTERE_WHIT_DATE_BIRD = false;
    public static final boolean REGISTERE_WHIT_NUMBER_ALERT = false;
}
