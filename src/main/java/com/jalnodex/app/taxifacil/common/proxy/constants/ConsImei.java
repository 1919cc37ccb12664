/*
 * Deprecated codes telling whether a device identifier is an IMEI (0) or an Android ID (1).
 */
package com.jalnodex.app.taxifacil.common.proxy.constants;

@Deprecated
public class ConsImei {

    public static class TypeId {

        public static final int IMEI = 0;
        public static final int ANDROID_ID = 1;
    }
}
