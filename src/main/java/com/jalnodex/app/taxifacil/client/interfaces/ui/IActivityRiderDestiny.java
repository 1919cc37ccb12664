/*
 * Declares the calls for launching a location search for a result and for showing an address with
 * its coordinates, reference and country.
 */
package com.jalnodex.app.taxifacil.client.interfaces.ui;

import android.content.Intent;

import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

public interface IActivityRiderDestiny extends IBaseActivity {
    void launchSearchLocation(Intent intent, int requestCode);

    void updateLocalization(String addess, double lat, double lon, String ref, String country);
}
