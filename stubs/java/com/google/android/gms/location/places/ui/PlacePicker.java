/* Stand-in for Google Play services' PlacePicker (not served by any registry here): builds the picker Intent
   and reads the picked place back from the result Intent's extras; no picker screen exists. */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";

    private static final String EXTRA_NAME = "place_name";
    private static final String EXTRA_ADDRESS = "place_address";
    private static final String EXTRA_LATITUDE = "place_latitude";
    private static final String EXTRA_LONGITUDE = "place_longitude";

    public static class IntentBuilder {

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION_PICK_PLACE);
        }
    }

    /** The result Intent a picker would return for this place (for tests and hosts). */
    public static Intent newResultIntent(String name, String address, LatLng latLng) {
        return new Intent()
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_ADDRESS, address)
                .putExtra(EXTRA_LATITUDE, latLng.latitude)
                .putExtra(EXTRA_LONGITUDE, latLng.longitude);
    }

    public static Place getPlace(Intent intent, Context context) {
        final String name = intent.getStringExtra(EXTRA_NAME);
        final String address = intent.getStringExtra(EXTRA_ADDRESS);
        final LatLng latLng = new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0));
        return new Place() {
            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }
}
