/*
 * Animates a marker by reposting one Runnable on the main looper about every FRAME_MS. Each frame
 * works out its progress from elapsed uptime and asks the interpolator for the point between start
 * and target.
 */
package com.sytetor.lib.android.util.gmap.marker;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Moves a marker to a new position over DURATION_MS on the main looper. The last frame puts the
 * marker exactly on finalPosition.
 */
public class MarkerAnimation {

    public static final long DURATION_MS = 1000;
    private static final long FRAME_MS = 16;

    public static void animateMarkerToGB(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator) {
        // Captured once, so every frame interpolates from where the marker stood when the call was
        // made.
        final LatLng startPosition = marker.getPosition();
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Progress comes from time, not a frame count: after 500 ms the fraction is 0.5,
                // and a late frame simply jumps further.
                float fraction = (float) (SystemClock.uptimeMillis() - start) / DURATION_MS;
                if (fraction >= 1) {
                    marker.setPosition(finalPosition);
                } else {
                    marker.setPosition(latLngInterpolator.interpolate(fraction, startPosition, finalPosition));
                    // Only unfinished frames repost, so the Runnable stops by itself after placing
                    // the marker on finalPosition.
                    handler.postDelayed(this, FRAME_MS);
                }
            }
        });
    }
}
