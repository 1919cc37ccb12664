/*
 * Class with only an empty no-argument constructor and no state or behaviour.
 */
package com.jalnodex.app.taxifacil.client.ui.Places;

public class PlacesNearbyFragment {

    public PlacesNearbyFragment() {
    }

}
