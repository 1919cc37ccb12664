/*
 * Declares the origin screen contract. It covers launching the destiny or location search for a
 * result, showing session user data, displaying an address with coordinates, reference and
 * country, and reporting the current position as a LatLng.
 */
package com.jalnodex.app.taxifacil.client.interfaces.ui;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelClientSesion;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

public interface IActivityRiderOrigin extends IBaseActivity {

    void launchSearchDestiny(Intent intent, int requestCode);

    void launchSearchLocation(Intent intent, int requestCode);

    void setDataUser(ModelClientSesion modelClientSesion);

    void updateLocalization(String addess, double lat, double lon, String ref, String country);

    LatLng getCurrentLocation();
}
