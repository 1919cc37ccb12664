/* Stand-in for Google Play services' OnMapReadyCallback (not served by any registry here). */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
