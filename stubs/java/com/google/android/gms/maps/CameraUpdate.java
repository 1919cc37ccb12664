/* Stand-in for Google Play services' CameraUpdate (not served by any registry here): the target (and zoom,
   when given) the camera moves to. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
