/*
 * Callback a listener implements to hear that the GPS providers changed.
 */
package com.sytetor.lib.android.util.location;

public interface IGpsLocationReceiver {
    void changedGpsProviders();
}
