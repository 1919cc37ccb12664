/*
 * Event names for a driver added, a driver removed and an order taken.
 */
package com.jalnodex.app.taxifacil.client.ui.util;

public class EventConst {

    public static final String NEW_DRIVER = "EventConst.NEW_DRIVER";
    public static final String DELETE_DRIVER = "EventConst.DELETE_DRIVER";
    public static final String ORDER_TAKED = "EventConst.ORDER_TAKED";
}
