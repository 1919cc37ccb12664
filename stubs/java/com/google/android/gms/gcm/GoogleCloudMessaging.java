/* Stand-in for Google Play services' GoogleCloudMessaging (not served by any registry here): no Google server;
   register() gives this install one token, made once and kept in the private preferences "gcm_stand_in". */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GoogleCloudMessaging {

    static final String PREFS = "gcm_stand_in";
    static final String KEY_TOKEN = "token";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    /** Returns the install's token, "gcm-" + a random UUID the first time, the same one afterwards. */
    public synchronized String register(String... senderIds) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = "gcm-" + UUID.randomUUID();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}
