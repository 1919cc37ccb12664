/*
 * Integer message-type codes for order, driver and position events. They run from 1 to 15 with no
 * constant for 13, so each value maps to exactly one name.
 */
package com.jalnodex.app.taxifacil.common.proxy.constants;

public class GcmCons {

    public final static int DRIVER_NEW_ORDER = 1;
    public final static int CONFIRMATION_DRIVER = 2;
    public final static int DRIVER_CANCEL_ORDER = 3;

    public final static int SELECT_DRIVER = 4;
    public final static int ALERT_TO_PASSENGER = 5;
    public final static int NOTIFICATION_POSITION = 6;


    public final static int ACCEPT_RACE__DRIVER_NO_FREE = 7;
    public final static int ACCEPT_RACE__IN_WAY = 8;
    public final static int CANCEL_ORDER = 9;
    public final static int SELECT_NO_DRIVER = 10;
    public final static int TIME_EXPIRED_WAIT = 11;
    public final static int MENOS_CREDITO = 12;
    public final static int REQUEST_POSITION = 14;
    public final static int DRIVER_SENT_POSITIONS_TO_OWNER = 15;



}
