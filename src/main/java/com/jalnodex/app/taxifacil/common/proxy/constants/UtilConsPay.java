/*
 * Result codes for storing an order: 0 is success, 1 means not inserted and 2 means not updated.
 */
package com.jalnodex.app.taxifacil.common.proxy.constants;

public class UtilConsPay {

    public static class UtilResultOrder {

        public static final int OK = 0;
        public static final int NO_INSERT = 1;
        public static final int NO_UPDATE = 2;
    }
}
