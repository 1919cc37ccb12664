package com.jalnodex.app.taxifacil.client;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Equals APPLICATION_ID followed by ".permission.C2D_MESSAGE".
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.jalnodex.app.taxifacil.client.goapp.permission.C2D_MESSAGE";
    }
}
