/*
 * Listener result flags, ERROR 0 and OK 1. They are not final, so they cannot be used as switch
 * case labels.
 */
package com.jalnodex.app.taxifacil.common.proxy.constants;

public class ResponseCode {

    public static int ERROR = 0;
    public static int OK = 1;

}
