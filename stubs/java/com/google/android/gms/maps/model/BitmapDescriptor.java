/* Stand-in for Google Play services' BitmapDescriptor (not served by any registry here): remembers the drawable id. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
