/*
 * Wraps LocationManager for one activity. onCreateLocation fetches the service, and until it runs
 * the other calls do nothing. onStart and onResume register one shared listener with each enabled
 * provider except the passive one, and onStop removes it. Each fix is stored and forwarded to the
 * ILocationMonitor when one is set, and getCurrentLocation compares that fix with every provider's
 * last known fix.
 */
package com.sytetor.lib.android.util.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/*
 * Follows the device location for an activity: updates are requested from the enabled providers
 * between start/resume and stop, and each one is passed to the ILocationMonitor set.
 */
public class LocationMonitor {

    /**
     * Asks for updates at most every 5 s, and with a 0 m distance a device that stays still still
     * reports.
     */
    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 0;

    private Activity activity;
    private LocationManager locationManager;
    private ILocationMonitor iLocationMonitor;
    private Location lastLocation;
    /**
     * True once any provider has accepted the listener; it stops onStart and onResume from
     * registering twice.
     */
    private boolean requesting;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
            if (iLocationMonitor != null) {
                iLocationMonitor.onLocationUpdate(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationMonitor(Activity activity) {
        this.activity = activity;
    }

    public void onCreateLocation() {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void onStart() {
        requestUpdates();
    }

    public void onResume() {
        requestUpdates();
    }

    public void onStop() {
        if (locationManager != null && requesting) {
            locationManager.removeUpdates(listener);
        }
        // Reset even when nothing was registered, so the next start or resume requests again.
        requesting = false;
    }

    public void setLocationMonitor(ILocationMonitor iLocationMonitor) {
        this.iLocationMonitor = iLocationMonitor;
    }

    /**
     * The newest of the providers' last known fixes and the last update received, or null.
     */
    public Location getCurrentLocation() {
        Location best = lastLocation;
        if (locationManager != null) {
            for (String provider : locationManager.getAllProviders()) {
                try {
                    Location location = locationManager.getLastKnownLocation(provider);
                    // Keeps the newest fix by time, e.g. a fix at 5000 ms beats the stored one at
                    // 3000 ms.
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException e) {
                    // no location permission
                } catch (IllegalArgumentException e) {
                    // provider not available
                }
            }
        }
        return best;
    }

    private void requestUpdates() {
        if (locationManager == null || requesting) {
            return;
        }
        for (String provider : locationManager.getProviders(true)) {
            // The passive provider is skipped because it only passes on fixes that other apps
            // request.
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            try {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, listener);
                // If every provider throws SecurityException the flag stays false, so a later
                // start or resume tries again.
                requesting = true;
            } catch (SecurityException e) {
                // no location permission: no updates
            }
        }
    }
}
