package com.jalnodex.app.taxifacil.common.proxy.constants;

public class ConstServices {

    public static String BASE_URL_VERSION = "v4_chimbote";
    public static String BASE_URL = "http://203.0.113.10/~appuser/taxi/taxiapp/api/";


    public static String getBaseUrl() {
        return BASE_URL + BASE_URL_VERSION + "/ws/";
    }

}
