/*
 * Receives GCM push messages, reads the JSON string under the "message" key, and hands it to
 * processNotification. That method decodes the JSON twice: first as a DtoGcmMessage envelope to
 * learn its type, then the envelope's object field into the DTO class matching that type. The
 * result is posted on the default EventBus, where subscribers choose events by tag, so a tag and
 * its DTO class must change together with their listeners.
 */
package com.jalnodex.app.taxifacil.client.gcm;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalnodex.app.taxifacil.common.proxy.constants.GcmCons;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoGcmMessage;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoPushDriverCancelOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoPushDriverNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoPushPassengerAcceptRice;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoPushPassengerDriverCancel;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoPushPassengerNewDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoPushUpdatePosition;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.sytetor.lib.android.util.parser.DateTypeDeserializer;

import java.util.Date;

import org.simple.eventbus.EventBus;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Only the "message" extra is read; other keys in the bundle are ignored.
        String message = data.getString("message");
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Message: " + message);
        // Topic messages get no separate handling and go through the same path as direct ones.
        if (from.startsWith("/topics/")) {
            // message received from some topic.
        }

        processNotification(message);
    }

    /**
     * Parses the push by its type and posts the payload on the event bus under the "GCM_TAXI:<type>" tag.
     */
    private void processNotification(String jsonMessage) {

        UtilLog.i("New Push:" + jsonMessage);

        // Registering DateTypeDeserializer makes every Date field in the push DTOs parse through
        // that adapter instead of Gson's default date handling.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeDeserializer());
        Gson gson = gsonBuilder.create();

        // A null message string makes Gson return null here, and the switch below then throws;
        // malformed JSON makes Gson throw before any post.
        DtoGcmMessage dtoGcmMessage = gson.fromJson(jsonMessage, DtoGcmMessage.class);
        // A type matching no case posts nothing. Tags skip 4, and two pairs of types share a DTO
        // class, so for those the tag is all that separates them.
        switch (dtoGcmMessage.type) {
            case GcmCons.DRIVER_NEW_ORDER: {
                DtoPushDriverNewOrder dtoPushDriverNewOrder = gson.fromJson(dtoGcmMessage.object, DtoPushDriverNewOrder.class);
                EventBus.getDefault().post(dtoPushDriverNewOrder, "GCM_TAXI:1");
                break;
            }
            case GcmCons.CONFIRMATION_DRIVER: {
                DtoPushPassengerNewDriver dtoPushPassengerNewDriver = gson.fromJson(dtoGcmMessage.object, DtoPushPassengerNewDriver.class);
                EventBus.getDefault().post(dtoPushPassengerNewDriver, "GCM_TAXI:2");
                break;
            }
            case GcmCons.DRIVER_CANCEL_ORDER: {
                DtoPushPassengerDriverCancel dtoPushPassengerDriverCancel = gson.fromJson(dtoGcmMessage.object, DtoPushPassengerDriverCancel.class);
                EventBus.getDefault().post(dtoPushPassengerDriverCancel, "GCM_TAXI:3");
                break;
            }
            // Alerts decode into DtoPushUpdatePosition like position updates; only tag 5 versus 6
            // tells them apart.
            case GcmCons.ALERT_TO_PASSENGER: {
                DtoPushUpdatePosition dtoAlert = gson.fromJson(dtoGcmMessage.object, DtoPushUpdatePosition.class);
                EventBus.getDefault().post(dtoAlert, "GCM_TAXI:5");
                break;
            }
            case GcmCons.NOTIFICATION_POSITION: {
                DtoPushUpdatePosition dtoPushUpdatePosition = gson.fromJson(dtoGcmMessage.object, DtoPushUpdatePosition.class);
                EventBus.getDefault().post(dtoPushUpdatePosition, "GCM_TAXI:6");
                break;
            }
            // Cases 7 and 8 decode the same DtoPushPassengerAcceptRice class; the tag carries
            // whether the push arrived as ACCEPT_RACE__DRIVER_NO_FREE or ACCEPT_RACE__IN_WAY.
            case GcmCons.ACCEPT_RACE__DRIVER_NO_FREE: {
                DtoPushPassengerAcceptRice dtoPushPassengerAcceptRice_NO_FREE = gson.fromJson(dtoGcmMessage.object, DtoPushPassengerAcceptRice.class);
                EventBus.getDefault().post(dtoPushPassengerAcceptRice_NO_FREE, "GCM_TAXI:7");
                break;
            }
            case GcmCons.ACCEPT_RACE__IN_WAY: {
                DtoPushPassengerAcceptRice dtoPushPassengerAcceptRice_IN_WAY = gson.fromJson(dtoGcmMessage.object, DtoPushPassengerAcceptRice.class);
                EventBus.getDefault().post(dtoPushPassengerAcceptRice_IN_WAY, "GCM_TAXI:8");
                break;
            }
            case GcmCons.CANCEL_ORDER: {
                DtoPushDriverCancelOrder dtoPushDriverCancelOrder = gson.fromJson(dtoGcmMessage.object, DtoPushDriverCancelOrder.class);
                EventBus.getDefault().post(dtoPushDriverCancelOrder, "GCM_TAXI:9");
                break;
            }
        }
    }
}
