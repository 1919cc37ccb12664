/*
 * Callback that receives each new Location reported by a location monitor.
 */
package com.sytetor.lib.android.util.location;

import android.location.Location;

public interface ILocationMonitor {
    void onLocationUpdate(Location location);
}
