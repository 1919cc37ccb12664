/*
 * Mutable holder for five public strings: a message, plus a contact and phone for each of the
 * receiving and sending sides.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto.misc;

public class DeliveryDetailDto {

    public String msg;
    public String phoneReceive;
    public String contactReceive;
    public String phoneSend;
    public String contactSend;

}
