package com.sytetor.lib.android.util.sms;

import android.telephony.SmsManager;

/*
 * Sends a text message directly (needs SEND_SMS).
 */
public class UtilSendSMS {

    public static void sendSMS(String number, String text) {
        SmsManager.getDefault().sendTextMessage(number, null, text, null, null);
    }
}
