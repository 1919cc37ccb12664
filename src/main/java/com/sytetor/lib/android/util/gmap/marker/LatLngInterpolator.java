package com.sytetor.lib.android.util.gmap.marker;

import com.google.android.gms.maps.model.LatLng;

/**
 * Gives the point at a fraction (0 to 1) of the way from a to b.
 */
public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * Straight-line interpolation of latitude and longitude; the longitude takes the short way
     * across the 180th meridian.
     */
    class LinearFixed implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = a.latitude + (b.latitude - a.latitude) * fraction;
            double lngDelta = b.longitude - a.longitude;
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = a.longitude + lngDelta * fraction;
            return new LatLng(lat, lng);
        }
    }
}
