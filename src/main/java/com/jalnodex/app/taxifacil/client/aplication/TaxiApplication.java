package com.jalnodex.app.taxifacil.client.aplication;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

/*
 * Application class (declared in AndroidManifest.xml): opens the DBFlow database before any screen uses it.
 */
public class TaxiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
    }
}
