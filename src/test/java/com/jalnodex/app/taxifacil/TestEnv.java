package com.jalnodex.app.taxifacil;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnodex.app.taxifacil.client.gcm.MyGcmListenerService;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedLooper;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.TaxiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the server stand-in on a free local port, main-looper idling, push delivery. */
public final class TestEnv {

    private static TaxiServer server;

    public static synchronized TaxiServer server() throws Exception {
        if (server == null) {
            server = TaxiServer.start(0);
            System.setProperty("taxi.base.url", server.getBaseUrl());
        }
        ConstServices.BASE_URL = server.getBaseUrl();
        return server;
    }

    /** Runs what opens a screen with the server out of reach: the proxies the screen makes find no one listening. */
    public static <T> T offline(Callable<T> open) throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            ConstServices.BASE_URL = "http://127.0.0.1:" + free.getLocalPort() + "/";
        }
        try {
            return open.call();
        } finally {
            ConstServices.BASE_URL = server().getBaseUrl();
        }
    }

    /** Runs the main looper until the condition holds (replies and AsyncTask results come through it). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 15000;
        main.idle();
        while (!condition.call()) {
            assertTrue("condition not reached within 15 s", System.currentTimeMillis() < deadline);
            main.poll(50);
            main.idle();
        }
    }

    /** Opens the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Grants what the activity asked for, as a user would, and hands it the answer. */
    public static void grant(Activity activity, ShadowActivity.PermissionsRequest request) {
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The activity's name and the texts its screen shows. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Takes the pushes queued for the token and hands each to the app's GCM listener, as the phone's push service does. */
    public static int deliverPushes(String token) throws Exception {
        List<String> messages = server().takePushes(token);
        for (String message : messages) {
            deliver(message);
        }
        return messages.size();
    }

    /** Hands one push message to the app's GCM listener, as the phone's push service does. */
    public static void deliver(String message) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message).putExtra("from", "gcm");
        Robolectric.buildService(MyGcmListenerService.class, intent).create().startCommand(0, 1);
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        main.idle();
    }
}
