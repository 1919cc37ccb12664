package com.jalnodex.app.taxifacil.common.proxy.constants;

public class ConstServices {

    public static String BASE_URL_VERSION = "v4_chimbote";
    // The setting taxi.base.url points the app at another server (the stand-in on this machine).
    public static String BASE_URL = System.getProperty("taxi.base.url", "http://203.0.113.10/~appuser/taxi/taxiapp/api/");


    public static String getBaseUrl() {
        return BASE_URL + BASE_URL_VERSION + "/ws/";
    }

}
